/*
 * Shows a company's contact details in read-only fields and lets the user act on them: open the
 * website, navigate to the address, or call either phone number. onActivityCreated reads the
 * user's saved position, takes the company id from UserUtil, and sends a GET request whose type-0
 * reply is parsed in responseSucceed. The parsed object is kept in jsonObject, lat, lng and
 * company_name, and message 1 on mHandler then copies it into the views. The click handlers read
 * those fields and the view texts later, so they act on real data only after that reply. editData
 * posts the field texts as request type 1, whose reply is shown as a toast.
 */
package obvimex.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.activity.ActivityApplyCompany;
import com.activity.ActivityWeb;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityCompanyContactMyBinding;

/**
 * 公司详情 联系我们
 */


public class FragmentContactUs extends BaseFragment implements IHttpRequest {
    private ActivityCompanyContactMyBinding mBinding = null;
    private String mCompanyId = "";
    /**
     * The "list" object from the last accepted load; mHandler reads it when filling the views.
     */
    private JSONObject jsonObject;
    /**
     * Company coordinates as strings from the server; they are the navigation destination and are
     * parsed with Double.valueOf for the coordinate conversion.
     */
    private String lat;
    private String lng;
    private String company_name = "";
    /**
     * The user's position from shared preferences, used as the route origin; replaced by the
     * company coordinates when it is empty.
     */
    private String locLat, locLng;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_company_contact_my, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolBar(mBinding.toolbar);
        // The keys are read exactly as written, "locLat" and "loclng", and must match the keys
        // used when the values were stored.
        locLat = LSharePreference.getInstance(context).getString("locLat");
        locLng = LSharePreference.getInstance(context).getString("loclng");
        mBinding.top.setVisibility(View.GONE);
        // initBundle must run before initData, because the request URL is built from mCompanyId.
        initBundle();
        initData();
        // Sets every field to TYPE_NULL so the shown details take no keyboard input.
        initEtTYPE_NULL();
        initClick();
    }

    /**
     * Reports whether the scroll view can still move in the given direction, negative for up and
     * positive for down, as ViewCompat defines it.
     */
    public boolean canScrollVertically(int direction){
        return ViewCompat.canScrollVertically(mBinding.zsvView, direction);
    }

    private void initData() {
        // Loads the contact details as request type 0, with id and token in the query string; the
        // reply arrives in responseSucceed.
        OkHttp.GetRequset(this, "apps/company/contact?id=" + mCompanyId + "&token=" + UserUtil.getToken(context), null, null, 0);
    }


    @Override
    public void responseSucceed(int type, String body, Object mClass) {
        // Stops the loading indicator for every reply, before either branch parses it.
        stopLoad();
        if (type == 0) {
            try {
                JSONObject jsonObject1 = new JSONObject(body);
                // Only code "40000" is accepted; any other code leaves the fields and views as
                // they were.
                if (jsonObject1.optString("code").equals("40000")) {
                    jsonObject = jsonObject1.optJSONObject("list");
                    // getString throws when lat or lng is absent, and the catch then skips the
                    // view update; optString for name falls back to an empty string instead.
                    lat = jsonObject.getString("lat");
                    lng = jsonObject.getString("lng");
                    company_name = jsonObject.optString("name");
                    // The views are filled in mHandler rather than here; 1 is the only what value
                    // it handles.
                    mHandler.sendEmptyMessage(1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reply to the editData post: the server's hint is shown whether or not the code is
        // "40000".
        if (type == 1) {
            try {
                JSONObject returnObj = new JSONObject(body);
                if (returnObj.optString("code").equals("40000")) {
                    Toast(returnObj.optString("hint"));
                } else {
                    Toast(returnObj.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    private void initClick() {
        mBinding.llWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web page only when the text contains "http" anywhere, so a bare
                // domain without a scheme does nothing.
                if (mBinding.etWebsite.getText().toString().trim().contains("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mBinding.etWebsite.getText().toString().trim());
                    StartActivity(ActivityWeb.class, bundle);
                }
            }
        });
        mBinding.linAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the map app checked here first, then the one checked below, and falls back
                // to a web route page when neither is installed.
                if (isPkgInstalled("com.autonavi.minimap")) {
                    Log("xx 该手机安装高德地图  ");
                    // Destination is the company name with the raw lat and lng; setPackage keeps
                    // the intent from resolving to any other app.
                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://navi?sourceApplication=ExampleSoft&poiname=" + company_name + "&lat=" + lat + "&lon=" + lng + "&dev=1&style=2"));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);
                } else {
                    Log("xx 没有安装高德地图  ");
                    if (isPkgInstalled("com.baidu.BaiduMap")) {
                        Log("xx 百度地图  ");
                        // Without a saved position the origin becomes the company itself, so the
                        // route starts and ends at the same point.
                        if (CommonUtil.isEmpty(locLat)) {
                            locLat = lat;
                            locLng = lng;
                        }
                        // The server coordinates are taken as GCJ-02 and converted to BD-09 for
                        // Baidu. Double.valueOf throws on a null or non-numeric lat or lng, and
                        // that falls through to the toast below.
                        try {
                            double[] dst = CommonUtil.gcj02_To_Bd09(Double.valueOf(lat), Double.valueOf(lng));
                            double[] origin = CommonUtil.gcj02_To_Bd09(Double.valueOf(locLat), Double.valueOf(locLng));
                            // Intent.getIntent parses the intent: URI form, whose part after
                            // #Intent carries the bdapp scheme and the target package; each point
                            // is written as index 0 then index 1 of the converted pair.
                            Intent intent = Intent.getIntent("intent://map/direction?" +
                                    "origin=latlng:" + origin[0] + "," + origin[1] + "|name:我的位置&" +   //起点
                                    "destination=latlng:" + dst[0] + "," + dst[1] + "|name:" + company_name + "&" +   //终点
                                    "mode=driving&" +
                                    "src=ExampleSoft#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            context.startActivity(intent); //启动调用
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, context.getString(R.string.tips_address_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log("xx 高德，百度等地图都没装  ");
                        Bundle bundle = new Bundle();
                        // Coordinates go in as plain strings with no conversion, e.g. locLat 31.2,
                        // locLng 121.4, lat 31.3, lng 121.5 gives
                        // from=31.2,121.4(from)&to=31.3,121.5(to).
                        String url = "http://m.amap.com/?from=" + locLat + "," + locLng + "(from)&to=" + lat + "," + lng + "(to)&type=0&opt=0";
                        Log("xx url   " + url);
                        bundle.putString("url", url);
                        StartActivity(ActivityWeb.class, bundle);
                    }
                }
            }
        });
        // Both phone rows pass the trimmed field text to setPhone, so an empty field shows
        // nothing.
        mBinding.llPhone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhone(mBinding.etPhone1.getText().toString().trim());
            }
        });
        mBinding.llPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhone(mBinding.etPhone2.getText().toString().trim());
            }
        });
        mBinding.relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.isKeyboard(context, mBinding.etCompanyName);
            }
        });
        // Shown only after a load reported edit_code "40012"; opens the apply screen in editable
        // mode for this company with an empty company_apply value.
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putBoolean("editable", true);
                b.putString("cid", mCompanyId);
                b.putString("company_apply", "");
                StartActivity(ActivityApplyCompany.class, b);
            }
        });
    }

    /**
     * Asks before calling and shows no dialog for an empty number. The confirm label sits on the
     * negative button and cancel on the positive one, so the negative listener is the one that
     * dials.
     */
    private void setPhone(final String string) {
        if (!string.equals("")) {
            CustomDialog customDialog = new CustomDialog.Builder(context)
                    .setMessage(getString(R.string.tips_callphone))
                    .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_CALL places the call directly rather than opening the dialer,
                            // which on the platform needs the CALL_PHONE permission.
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + string)));
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            customDialog.show();
        }
    }

    /**
     * Sends each field's current text, untrimmed, with the company id and token as request type 1;
     * the reply goes to the type-1 branch of responseSucceed.
     */
    private void editData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", mCompanyId);
        builder.add("token", UserUtil.getToken(context));
        builder.add("name", mBinding.etCompanyName.getText().toString());
        builder.add("address", mBinding.etAddress.getText().toString());
        builder.add("subphone", mBinding.etPhone1.getText().toString());
        builder.add("telephone", mBinding.etPhone2.getText().toString());
        builder.add("site", mBinding.etWebsite.getText().toString());
        builder.add("wechat", mBinding.etWinxin.getText().toString());
        builder.add("contact_user", mBinding.etContactMy.getText().toString());
        OkHttp.PostRequset(this, "apps/company/contactEdit", builder, null, null, 1);
    }

    /**
     * TYPE_NULL makes the fields display-only with no soft keyboard; initEtT turns text input back
     * on.
     */
    private void initEtTYPE_NULL() {
        mBinding.etCompanyName.setInputType(InputType.TYPE_NULL);
        mBinding.etAddress.setInputType(InputType.TYPE_NULL);
        mBinding.etContactMy.setInputType(InputType.TYPE_NULL);
        mBinding.etPhone1.setInputType(InputType.TYPE_NULL);
        mBinding.etPhone2.setInputType(InputType.TYPE_NULL);
        mBinding.etWinxin.setInputType(InputType.TYPE_NULL);
        mBinding.etWebsite.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Restores plain text input on the same seven fields, phone fields included, so they get the
     * text keyboard rather than a number pad.
     */
    private void initEtT() {
        mBinding.etCompanyName.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etAddress.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etContactMy.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etPhone1.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etPhone2.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etWinxin.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etWebsite.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void initBundle() {
        // The company id comes from UserUtil whatever arguments the fragment was given.
        getArguments();
        mCompanyId = UserUtil.getCompanyId(context);
    }

    /**
     * getPackageInfo serves as a probe: a NameNotFoundException leaves packageInfo null, so the
     * method returns false instead of throwing.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Built with no looper argument, so messages run on the looper of the thread that constructs
     * the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The edit button is made visible here and not hidden again in this class, so it
                // stays shown once a load reports "40012".
                if (jsonObject.optString("edit_code").equals("40012")) {
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }
                // A missing or empty bgimg shows the bundled background; otherwise the URL goes to
                // LoadImage.
                if (jsonObject.optString("bgimg").equals("")) {
                    mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
                } else {
                    LoadImage(mBinding.ivImage, jsonObject.optString("bgimg"));
                }
                // The name fills both the read-only field and the title text view.
                mBinding.etCompanyName.setText(jsonObject.optString("name"));
                mBinding.tvName.setText(jsonObject.optString("name"));
                mBinding.etAddress.setText(jsonObject.optString("address"));
                mBinding.etContactMy.setText(jsonObject.optString("contact_user"));
                mBinding.etPhone1.setText(jsonObject.optString("subphone"));
                mBinding.etPhone2.setText(jsonObject.optString("telephone"));
                mBinding.etWinxin.setText(jsonObject.optString("wechat"));
                mBinding.etWebsite.setText(jsonObject.optString("site"));
            }
        }
    };
}
