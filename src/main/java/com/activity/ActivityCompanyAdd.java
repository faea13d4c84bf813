/*
 * Runs a company application screen that either opens an editable form straight away or first asks
 * the server for the current application status and shows a matching result panel. Every network
 * reply arrives in responseSucceed, tagged by request type: 0 is status, 1 is submit and 2 is form
 * detail. The reply is stored in fields, and a Handler message (1, 2, 3 or 9) then switches which
 * panel is visible and fills the form. postApply submits the values collected from the text
 * fields, the category picker, the map picker and the uploaded certificate images. The shared
 * status string decides both the layout and what the apply button does. EventBus registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.activity.mapactivity.ActivitySetAddressMap;
import com.adapter.ListViewImageViewsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.CompanyEditDetailEntity;
import com.entity.CompanyStatusEntity;
import com.entity.GetImageUrlEntity;
import com.friendcicle.RefreshFriendCircleEvent;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityCompanyAddBinding;

/**
 * Suppresses the lint warning about the anonymous Handler field below, which keeps an implicit
 * reference to this activity.
 */
@SuppressLint("HandlerLeak")
public class ActivityCompanyAdd extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    /**
     * onActivityResult uses this request code to send picker results to the image presenter, so it
     * must differ from 0 (map) and 6 (category).
     */
    private static final int REQUEST_IMAGE_CERT = 5;


    private ActivityCompanyAddBinding mBinding = null;
    /**
     * Replaced by each status reply. Handler message 1 and the call button both read
     * getList().getInfo() from it.
     */
    private CompanyStatusEntity mStatusEntity = new CompanyStatusEntity();

    /**
     * Decides the apply button's action and the panel shown. "-1" reveals the form, "1" finishes,
     * "2" opens login and finishes, and "3" shows the failure panel.
     */
    private String status = "";
    private String service_phone = "";
    private String notice = "";
    private String reason = "";

    /**
     * Sent as "id" by requestDetail and postApply. It stays empty until a status reply (message 1)
     * copies the company id into it.
     */
    private String cid = "";

    /**
     * Taken from the intent extras, or from UserUtil when the extra is absent. It is added to
     * every request.
     */
    private String token;
    private CompanyEditDetailEntity companyEditDetailEntity = new CompanyEditDetailEntity();
    private String company_category_name;

    private List<Bitmap> list = new ArrayList<>();
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    /**
     * Certificate image URLs as one string, sent as "cert". postApply recomputes it from the
     * adapter's list whenever an adapter exists.
     */
    private String mCarouselUrl = "";
    private GetMultiImagePresenter getMultiImagePresenter;
    /**
     * This same list instance is given to the adapter, so adding to it and calling
     * notifyDataSetChanged updates the image row.
     */
    private List<String> mData = new ArrayList<>();
    private ListViewImageViewsAdapter adapter;
    private ArrayList<String> mSelectPath;

    private String company_apply = "";

    private String companyName = "";
    private String etCompanybusiness = "";
    private String etContactMy = "";
    private String etPhone1 = "";
    private String lng = "";
    private String lat = "";
    private String company_category_id = "";

    private String logo = "";
    private String bgimg = "";
    private String introduction_bgimg = "";
    private String summary = "";
    private String linkid = "";
    private String address = "";
    private String site = "";
    private String telephone = "";
    private String wechat = "";
    /**
     * Upper limit on certificate images. The add button asks the picker only for the slots left,
     * so with 3 images shown it requests 2.
     */
    private int mMaxNum = 5;
    /**
     * Selected category ids. They come from splitting the comma-joined company_category_id, or are
     * replaced by the category screen's result, and are sent back to that screen as the
     * preselection.
     */
    private List<String> idlist = new ArrayList<>();

    /**
     * The binding must exist before the presenter and toolbar use it. EventBus is registered
     * before initBundle so that map events reach this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_company_add);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initToolBar(mBinding.toolbar);
        EventBus.getDefault().register(this);

        initBundle();
    }

    /**
     * Does nothing when the intent has no extras. When extras exist, company_apply must be present
     * because equals is called on it. A value other than the two recognised ones leaves the screen
     * with no listeners and no request.
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            company_apply = bundle.getString("company_apply");
            token = bundle.getString("token");
            if (token == null) {
                token = UserUtil.getToken(context);
            }

            // "company_apply" opens the form and loads its detail. "company_status" first queries
            // the status and lets the reply choose the panel. Both paths wire the click listeners.
            if (company_apply.equals("company_apply")) {
                initData();
                initClick();
            } else if (company_apply.equals("company_status")) {
                getCompanyStatus();
                initClick();
            }
        }
    }

    /**
     * Starts from the coordinates cached in preferences, falling back to the literals. A
     * successful detail reply later overwrites lat and lng with the server's values.
     */
    private void initData() {
        lat = LSharePreference.getInstance(context).getString("locLat", "39.909381");
        lng = LSharePreference.getInstance(context).getString("loclng", "116.404838");

        // Marks the screen as in the form state, matching the visible form and submit button.
        status = "-1";
        mBinding.toButton.setVisibility(View.VISIBLE);
        mBinding.scroll.setVisibility(View.VISIBLE);
        requestDetail();
    }

    /**
     * Called again after a successful submit. Each setOnClickListener replaces the previous
     * listener, so the listeners do not stack.
     */
    private void initClick() {
        mBinding.tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map screen's reply is accepted in onActivityResult only with request code 0
                // and result code 1.
                StartActivityForResult(ActivitySetAddressMap.class, 0);
            }
        });
        mBinding.llCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Categories come from the detail reply (type 2). When the list is null or empty,
                // only a toast is shown.
                if (companyEditDetailEntity.getList().getCategory() != null
                        && !companyEditDetailEntity.getList().getCategory().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cate_array", (Serializable) companyEditDetailEntity.getList().getCategory());
                    bundle.putSerializable("company_category_id", (Serializable) idlist);
                    Loger.e("xx 企业分类" + companyEditDetailEntity.getList().getCategory().size());
                    // The result is accepted only when the category screen answers with result
                    // code 7 to request code 6.
                    StartActivityForResult(ActivityCategory.class, bundle, 6);
                } else {
                    Toast("暂无分类！");
                }
            }
        });

        mBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts on the last known status. A status with no branch here makes the button do
                // nothing.
                if (status.equals("-1")) {
                    mBinding.rlApply.setVisibility(View.GONE);
                    mBinding.scroll.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.VISIBLE);
                } else if (status.equals("1")) {
                    finish();
                } else if (status.equals("2")) {
                    StartActivity(ActivityLogin.class);
                    finish();
                }
            }
        });

        mBinding.btnFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the form at once through message 2, while the re-requested detail fills
                // its fields later through message 3.
                requestDetail();
                handler.sendEmptyMessage(2);
            }
        });

        mBinding.imgAddCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no adapter yet, all mMaxNum slots are offered. With a full adapter only a
                // toast appears. Otherwise only the remaining count is requested, for example 5 −
                // 4 = 1.
                if (adapter == null) {
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE_CERT, null, ActivityCompanyAdd.this, context);
                } else if (adapter.getCount() >= mMaxNum) {
                    Toast(getString(R.string.tips_imgmorechoose) + adapter.getCount() + getString(R.string.tips_zhang));
                } else {
                    int mNum = mMaxNum - adapter.getCount();
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mNum, REQUEST_IMAGE_CERT, null, ActivityCompanyAdd.this, context);
                }
            }
        });

        mBinding.btnServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The negative button, labelled confirm, starts the call. The positive button,
                // labelled cancel, only dismisses the dialog.
                CustomDialog customDialog = new CustomDialog.Builder(context)
                        .setMessage(getString(R.string.tips_callphone))
                        .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // The call is placed only after the outer permission request and
                                // the nested second request both succeed. A denial at either level
                                // does nothing.
                                AndPermission.with(context)
                                        .permission("android.permission.CALL_PHONE")
                                        .callback(new PermissionListener() {
                                            @Override
                                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                                AndPermission.with(context)
                                                        .permission("android.permission.CALL_PHONE")
                                                        .callback(new PermissionListener() {
                                                            @SuppressLint("MissingPermission")
                                                            @Override
                                                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                                                // The service number is read again from the status
                                                                // reply at the moment of the call, not from the
                                                                // field set by message 1.
                                                                service_phone = mStatusEntity.getList().getInfo().getService_phone();
                                                                Log("ss 拨打电话 " + service_phone);
                                                                Intent intent = new Intent(Intent.ACTION_CALL);
                                                                Uri data = Uri.parse("tel:" + service_phone);
                                                                intent.setData(data);
                                                                startActivity(intent);
                                                            }

                                                            @Override
                                                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                                                            }
                                                        }).start();
                                            }

                                            @Override
                                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                                            }
                                        }).start();
                            }
                        }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                customDialog.show();
            }
        });

        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 发送申请请求
                 */
                postApply();
            }
        });


    }

    /**
     * Collects the typed fields and pairs them with the values the detail reply stored: logo,
     * images, summary, link, address, site, telephone, wechat and coordinates. Fields not editable
     * on this screen are therefore resent as the server gave them. The reply arrives as type 1.
     */
    private void postApply() {
        // Without an adapter no image has been picked, and mCarouselUrl keeps its current value,
        // which starts empty.
        if (adapter != null) {
            mCarouselUrl = getMultiImagePresenter.updatemCarouselUrl(adapter.getList());
        }
        companyName = mBinding.etCompanyName.getText().toString().trim();
        etContactMy = mBinding.etContactMy.getText().toString().trim();
        etPhone1 = mBinding.etPhone1.getText().toString().trim();

        // OkHttp's FormBody builder rejects null names and values, so each value added here must
        // be non-null when the user submits.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", token);
        builder.add("id", cid);
        builder.add("name", companyName);
        builder.add("logo", logo);
        builder.add("bgimg", bgimg);
        builder.add("introduction_bgimg", introduction_bgimg);
        builder.add("company_category_id", company_category_id);
        builder.add("business", mBinding.etYe.getText().toString());
        builder.add("summary", summary);
        builder.add("linkid", linkid);
        builder.add("address", address);
        builder.add("contact_user", etContactMy);
        builder.add("site", site);
        builder.add("subphone", etPhone1);
        builder.add("telephone", telephone);
        builder.add("lng", lng);
        builder.add("lat", lat);
        builder.add("wechat", wechat);
        builder.add("cert", mCarouselUrl);
        builder.add("alipay", mBinding.etAliPhone.getText().toString());
        builder.add("alipay_name", mBinding.etAliName.getText().toString());

        OkHttp.PostRequset(this, "apps/company/add", builder, null, null, 1);
    }


    /**
     * Created on the UI thread, so its messages run on the main looper. Message 1 shows the status
     * panel, 2 shows the form, 3 fills the form from the detail reply, and 9 shows the
     * not-a-member notice.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The status fields are copied here so that the button listeners and later
                // requests (through cid) use this reply.
                status = mStatusEntity.getList().getInfo().getStatus();
                service_phone = mStatusEntity.getList().getInfo().getService_phone();
                notice = mStatusEntity.getList().getInfo().getNotice();
                reason = mStatusEntity.getList().getInfo().getReason();
                cid = mStatusEntity.getList().getInfo().getCompany_id();
                Log(status + "ddd");

                // Each status shows exactly one of three panels: rlApply for "-1", "1" and "2", or
                // rlFail for "3". The form and submit button are hidden in every case. Only "1"
                // and "2" change the button text and the image.
                if (status.equals("-1")) {
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.tvNotice.setText(notice);

                } else if (status.equals("1")) {
                    mBinding.tvNotice.setText(notice);
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.btnApply.setText(getString(R.string.confirm));
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_post_suc);

                } else if (status.equals("2")) {
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.btnApply.setText(getString(R.string.confirm));
                    mBinding.tvNotice.setText(notice);
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_suc);

                } else if (status.equals("3")) {
                    // The failure panel shows the server's reason. btnFail then reloads the detail
                    // and reopens the form.
                    mBinding.rlFail.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.tvFailReson.setText(reason);
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.ivFail.setBackgroundResource(R.mipmap.ic_apply_fail);
                }
            } else if (msg.what == 2) {
                mBinding.scroll.setVisibility(View.VISIBLE);
                mBinding.toButton.setVisibility(View.VISIBLE);
            } else if (msg.what == 3) {
                // Fills the form from the detail reply. A text field is overwritten only when the
                // server value is non-empty, so text already typed stays in place otherwise.
                mBinding.toButton.setVisibility(View.VISIBLE);
                companyName = companyEditDetailEntity.getList().getDetail().getName();
                if (!CommonUtil.isEmpty(companyName)) {
                    mBinding.etCompanyName.setText(companyName);
                }

                company_category_id = companyEditDetailEntity.getList().getDetail().getCompany_category_id();
                if (!CommonUtil.isEmpty(company_category_id)) {

                    // "3,7" becomes the ids ["3","7"]. A single id such as "3" is appended to the
                    // existing list.
                    if (company_category_id.contains(",")) {
                        String[] ids = company_category_id.split(",");
                        idlist = Arrays.asList(ids);
                    } else {
                        idlist.add(company_category_id);
                    }

                    //便利多选分类
                    if (!companyEditDetailEntity.getList().getCategory().isEmpty()) {
                        for (int i = 0; i < idlist.size(); i++) {
                            String com_id = idlist.get(i);

                            for (int j = 0; j < companyEditDetailEntity.getList().getCategory().size(); j++) {
                                String bean_id = companyEditDetailEntity.getList().getCategory().get(j).getCategory_id();
                                if (bean_id.equals(com_id)) {
                                    if (i == 0) {
                                        company_category_name = companyEditDetailEntity.getList().getCategory().get(j).getName();
                                    } else {
                                        company_category_name = company_category_name + "," + companyEditDetailEntity.getList().getCategory().get(j).getName();
                                    }
                                }
                            }
                        }
                    }

                    mBinding.tvCompanyCategory.setText(company_category_name);
                } else {
                    mBinding.tvCompanyCategory.setText(getString(R.string.please_choose) );
                }

                etCompanybusiness = companyEditDetailEntity.getList().getDetail().getBusiness();
                if (!CommonUtil.isEmpty(etCompanybusiness)) {
                    mBinding.etYe.setText(etCompanybusiness);
                }

                etContactMy = companyEditDetailEntity.getList().getDetail().getContact_user();
                if (!CommonUtil.isEmpty(etContactMy)) {
                    mBinding.etContactMy.setText(etContactMy);
                }

                etPhone1 = companyEditDetailEntity.getList().getDetail().getSubphone();
                if (!CommonUtil.isEmpty(etPhone1)) {
                    mBinding.etPhone1.setText(etPhone1);
                }


            } else if (msg.what == 9) {
                // Reached when the status reply's code is not "40000". status has already been set
                // to "-1", so the apply button then opens the form.
                mBinding.scroll.setVisibility(View.GONE);
                mBinding.toButton.setVisibility(View.GONE);
                mBinding.rlApply.setVisibility(View.VISIBLE);
                mBinding.tvNotice.setText(getString(R.string.tips_not_company_member));
            }
        }
    };

    /**
     * Routes results by request code: the certificate picker (5, needs RESULT_OK), the category
     * screen (6 with result 7) and the map screen (0 with result 1).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_CERT) {
            if (resultCode == RESULT_OK) {
                getMultiImagePresenter.getBaseActivityRequestCodeAndData(requestCode, data);
            }
        } else if (requestCode == 6 && resultCode == 7) {
            company_category_id = data.getStringExtra("category_id");
            company_category_name = data.getStringExtra("category_name");
            // A fresh ArrayList replaces idlist, so it stays mutable. An empty category id leaves
            // it empty.
            idlist = new ArrayList<>();
            if (!CommonUtil.isEmpty(company_category_id)) {
                idlist.addAll(Arrays.asList(company_category_id.split(",")));
            }
            Log("xx  company_category_id " + company_category_id);
            mBinding.tvCompanyCategory.setText(company_category_name);
        } else if (requestCode == 0 && resultCode == 1) {
            // The same fields can also be set by the EventBus event from the map screen, and
            // whichever arrives last wins.
            address = data.getStringExtra("map_address");

            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            Log("xxlat  " + lat);
            Log("xxlng  " + lng);
            Log("xxaddress   " + address);

            mBinding.etAddress.setText(address);
        }
    }

    /**
     * This handles only events tagged "ActivityCompanyAdd". It takes the address and coordinates
     * that the map screen saved in preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshFriendCircleEvent event) {
        if (event.getMsg().equals("ActivityCompanyAdd")) {
            Loger.e("aaa ActivityCompanyAdd onEventMainThread line:350  ");

            // Reads the preference keys map_address, map_lat and map_lng, not the keys initData
            // reads.
            address = LSharePreference.getInstance(context).getString("map_address");
            mBinding.etAddress.setText(address);

            lat = LSharePreference.getInstance(context).getString("map_lat");
            lng = LSharePreference.getInstance(context).getString("map_lng");
        }

    }

    /**
     * Uses a GET on the same path that postApply POSTs to. In the company_apply flow cid is still
     * empty at this point. The reply arrives as type 2.
     */
    private void requestDetail() {
        String url = "apps/company/add?token=" + token
                + "&id=" + cid;
        OkHttp.GetRequset(this, url, null, null, 2);
    }

    /**
     * The base activity's GET helper is used with type 0, so the reply is handled by the status
     * branch of responseSucceed.
     */
    private void getCompanyStatus() {
        httpGetRequset(this, "apps/company/status?token=" + token, null, null, 0);

    }


    /**
     * Stops the loading indicator and then branches on the request type. A code of "40000" marks
     * success in every branch.
     */
    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();

        if (type == 0) {
            // The whole status reply is parsed into the entity before its code is checked, so the
            // entity is replaced even when the code is not "40000".
            mStatusEntity = JSON.parseObject(s, CompanyStatusEntity.class);
            if (mStatusEntity.getCode().equals("40000")) {
                handler.sendEmptyMessage(1);
            } else {
                status = "-1";
                handler.sendEmptyMessage(9);
            }
        }

        if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(s);

                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                    Log("xx提交成功  " + jsonObject.optString("hint"));

                    // After a successful submit, the status is queried again so that its reply
                    // switches to the result panel. The listeners are wired again as well.
                    getCompanyStatus();
                    initClick();

                } else {
                    // On failure the server's hint is shown, and the form stays open for
                    // correction.
                    Toast(jsonObject.optString("hint"));
                    Log("xx返回提示信息  " + jsonObject.optString("hint"));
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            if (type == 2) {
                // The code is checked with org.json before the full entity is parsed. A reply with
                // any other code is ignored, and the form keeps its current values.
                if (new JSONObject(s).optString("code").equals("40000")) {
                    companyEditDetailEntity = JSON.parseObject(s, CompanyEditDetailEntity.class);

                    company_category_id = companyEditDetailEntity.getList().getDetail().getCompany_category_id();
                    logo = companyEditDetailEntity.getList().getDetail().getLogo();
                    bgimg = companyEditDetailEntity.getList().getDetail().getBgimg();
                    introduction_bgimg = companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();
                    summary = companyEditDetailEntity.getList().getDetail().getSummary();
                    linkid = companyEditDetailEntity.getList().getDetail().getLinkid();
                    address = companyEditDetailEntity.getList().getDetail().getAddress();
                    site = companyEditDetailEntity.getList().getDetail().getSite();
                    telephone = companyEditDetailEntity.getList().getDetail().getTelephone();
                    wechat = companyEditDetailEntity.getList().getDetail().getWechat();
                    lat = companyEditDetailEntity.getList().getDetail().getLat();
                    lng = companyEditDetailEntity.getList().getDetail().getLng();

                    // The UI work is posted to the handler, which fills the form fields from the
                    // entity stored above.
                    handler.sendEmptyMessage(3);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stops the loading indicator. The screen keeps its current panel, and no request is
     * retried.
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix,
                               int REQUEST_IMAGE, List<String> networkImgUrlList, String mCarouselUrl) {
        // The first batch builds the adapter around the presenter's URL list. Later batches append
        // to that list, and their URL string is concatenated onto the existing one.
        if (adapter == null) {
            mData = networkImgUrlList;
            this.mCarouselUrl = mCarouselUrl;
            adapter = new ListViewImageViewsAdapter(context, mData);
            mBinding.horizontialListviewcert.setAdapter(adapter);
        } else {
            this.mCarouselUrl = this.mCarouselUrl + mCarouselUrl;
            mData.addAll(networkImgUrlList);
            adapter.notifyDataSetChanged();
        }
    }
}
