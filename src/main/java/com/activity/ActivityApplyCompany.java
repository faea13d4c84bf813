/*
 * Shows a company's membership application state and a form that creates or edits the company's
 * profile. onCreate reads the launch extras to choose a mode: first application, status check, or
 * editing a given cid. It then requests the company detail, whose JSON fills the form, while a
 * separate status request decides which panel is visible. Network callbacks parse JSON and pass
 * message codes to a main-thread Handler that updates the views. Shared fields such as status,
 * cid, image URLs, category ids and lat/lng carry the state that postApply later sends in one form
 * POST; pickers report back through onActivityResult, getImageResult and an EventBus subscription.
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
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.activity.mapactivity.ActivitySetAddressMap;
import com.adapter.ListViewImageViewsAdapter;
import com.adapter.ListViewImageViewsAdapter2;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.ApplyBackBean;
import com.entity.CompanyEditDetailEntity;
import com.entity.CompanyStatusEntity;
import com.friendcicle.RefreshFriendCircleEvent;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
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
import org.obvaren.obvimex.databinding.ActivityApplyCompanyBinding;

/**
 * Acts as the image-presenter callback through IGetImageActivityResult and as the HTTP callback
 * through IHttpRequest for the detail GET and the form POST. The status GET uses its own anonymous
 * callback instead.
 */
@NBSInstrumented
public class ActivityApplyCompany extends BaseActivity implements IGetImageActivityResult, IHttpRequest {
    /**
     * Application state as a string. The handler and btnApply compare it with "-1", "1", "2" and
     * "3". It stays "" until initBundle or a status reply sets it, and while it is "" a click on
     * btnApply matches no branch and does nothing.
     */
    private              String                              status                  = "";
    /**
     * Read from the status reply. The call permission listener reads the phone again from
     * companyStatusEntity when it dials, rather than using this field.
     */
    private              String                              service_phone           = "";
    /**
     * Text shown in tvNotice once the status reply arrives.
     */
    private              String                              notice                  = "";
    /**
     * Rejection reason, shown in tvFailReson when status is "3".
     */
    private              String                              reason                  = "";
    private              ActivityApplyCompanyBinding         mBinding                = null;
    /**
     * Starts as an empty entity and is replaced by each successful status reply. Message 1 and the
     * call permission listener both read it through getList().getInfo().
     */
    private              CompanyStatusEntity                 companyStatusEntity     = new CompanyStatusEntity();

    // 企业图片参数
    private              String                              mCarouselUrl            = "";
    /**
     * Set by a detail reply and replaced by an upload result from the matching picker. postApply
     * sends it as it stands at that moment.
     */
    private              String                              bgimg                   = "";
    /**
     * Same life cycle as bgimg: filled from the detail reply, overwritten by the logo picker, and
     * sent in the form.
     */
    private              String                              logo                    = "";
    /**
     * Filled from the detail reply (message 8) or the intro-background picker. Only this field is
     * posted; the local intro_bg in message 8 serves just to load the image.
     */
    private              String                              introduction_bgimg      = "";
    /**
     * Backing list for the new-certificate strip. The first upload batch replaces it outright, and
     * later batches are appended to it.
     */
    private              List<String>                        mData                   = new ArrayList<>();
    /**
     * Null until the first certificate upload returns. postApply only builds mCarouselUrl when it
     * exists, and imgAddCert uses its count to limit further picks.
     */
    private              ListViewImageViewsAdapter           adapter;
    /**
     * Shows the certificates already stored on the server, built from the detail reply. It is
     * separate from the strip of newly added certificates.
     */
    private              ListViewImageViewsAdapter2          horizonListadapter;
    /**
     * Display names of the chosen industry categories, comma-joined in id order. Built in message
     * 8 or taken from the category picker, and posted alongside the ids.
     */
    private              String                              company_category_name   = "";
    // 设置默认地址为北京
    private              String                              lat                     = "39.909381";
    /**
     * Paired with lat; every writer of one also writes the other.
     */
    private              String                              lng                     = "116.404838";
    /**
     * Company id. It comes from the extras in edit mode or from a status reply. It is used in the
     * detail URL, as "id" in the POST, and passed to the company photo screen.
     */
    private              String                              cid                     = "";

    /**
     * Starts image pick-and-upload flows. It later calls back getImageResult with what equal to
     * the request code that was passed in.
     */
    private              GetMultiImagePresenter              getMultiImagePresenter;
    /**
     * Snapshot fields for the form's text, refreshed from the edit texts each time postApply runs.
     */
    private              String                              etAddress;
    private              String                              etCompanyName;
    private              String                              etCompanybusiness;
    private              String                              etContactMy;
    private              String                              etPhone1;
    private              String                              etPhone2;
    private              String                              etWeChat;
    private              String                              etWebsite;
    private              String                              etContent;
    /**
     * Placeholder until a detail reply with code "40000" replaces it. The three category click
     * handlers and postApply's linkid read getList() from it, so they depend on that reply having
     * been parsed.
     */
    private              CompanyEditDetailEntity             companyEditDetailEntity = new CompanyEditDetailEntity();
    /**
     * Comma-separated industry category ids, for example "3,7". Set by message 8 or the category
     * picker, and posted as is.
     */
    private              String                              company_category_id     = "";
    /**
     * Going by the code, base_id is matched against the supply list, and picker 61 sets it.
     */
    private              String                              base_id                 = "";
    private              String                              base_id_name            = "";
    /**
     * Matched against base_list, and picker 611 sets it.
     */
    private              String                              base_category_id        = "";
    private              String                              base_category_id_name   = "";

    /**
     * True only when initBundle took the edit branch. After a successful post it selects between
     * broadcasting events and finishing, or setting result 5 for the caller.
     */
    private              boolean                             flag                    = false;
    /**
     * Read only in the edit branch of initBundle. It decides whether the save button and the two
     * image edit buttons stay visible.
     */
    private              boolean                             editable                = false;

    /**
     * Launch mode string from the extras: "company_apply", "company_status", or anything else for
     * edit mode.
     */
    private              String                              company_apply           = "";
    private              ArrayList<String>                   mSelectPath;
    /**
     * These four codes double as the what value in getImageResult. They differ from 0, 6, 61 and
     * 611, which onActivityResult uses for the map and category pickers.
     */
    private static final int                                 REQUEST_IMAGE_LOGO      = 2;
    private static final int                                 REQUEST_IMAGE_COMPANY_BG= 3;
    private static final int                                 REQUEST_IMAGE_INTRODUCE_BG = 4;
    private static final int                                 REQUEST_IMAGE_CERT      = 5;
    /**
     * Total number of certificate images allowed in the new-certificate strip. imgAddCert only
     * requests the slots still free.
     */
    private              int                                 mMaxNum                 = 5;
    // 行业分类id
    private              List<String>                        idlist                  = new ArrayList<>();
    // 基地分类 ID
    private              List<String>                        idlist_jd               = new ArrayList<>();
    // 供需分类
    private              List<String>                        idlist_gy               = new ArrayList<>();


    /**
     * Order matters here. The binding must exist before initBundle touches views, and
     * requestDetail runs after initBundle so that a cid from the extras is already in its URL. A
     * cid learned later from the async status reply is not included; btnFail re-requests the
     * detail once that cid is known.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_company);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(this, this);
        initToolBar(mBinding.toolbar);
        // Registers for onEventMainThread. onDestroy unregisters to keep this pairing balanced.
        EventBus.getDefault().register(this);
        initBundle();
        requestDetail();
        initClick();
    }

    // 接收传递过来的 company_status 状态
    private void initBundle() {
        // Three modes are decided here. "company_apply" prepares a fresh application locally with
        // no status request. "company_status", or no extras at all, asks the server for the state.
        // Any other value opens an existing company whose cid must be in the extras.
        Intent intent = getIntent();            //接收Intent对象
        Bundle bundle = intent.getExtras(); //接收传递过来的参数包
        if (bundle != null) {
            editable =             bundle.getBoolean("editable");
            Log("xx editable  " + editable);

            company_apply =        bundle.getString("company_apply");
            Log("xx company_apply " + company_apply);

            // 首次申请企业入驻
            if (company_apply.equals("company_apply")) {
                // Setting status here lets a later btnApply click send message 11, which reveals
                // the empty form.
                status = "-1";
                mBinding.rlApply.setVisibility(View.VISIBLE);
                mBinding.btnApply.setText(getString(R.string.tips_apply_member));
                mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);
                mBinding.tvNotice.setText(getString(R.string.tips_not_member));
                mBinding.toolTitle.setText(getString(R.string.tips_company_member));

                // 申请中、申请失败  需要回调该界面
            } else if (company_apply.equals("company_status")) {
                // The panels stay in their layout state until the status reply posts message 1 or
                // 9.
                getCompanyStatus();
                // 从二级页面进入编辑
            } else {
                // Must be read here because onCreate calls requestDetail right after this method
                // returns.
                cid = bundle.getString("cid");
                // Both branches show the form and the background row. The read-only branch
                // additionally hides the save button and the logo and background edit buttons, so
                // nothing can be changed or posted.
                if (editable) {
                    mBinding.toolTitle.setText(getString(R.string.tips_manage_company_member));
                    mBinding.zsvView.setVisibility(View.VISIBLE);
                    mBinding.rlBgimg.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.VISIBLE);
                } else {
                    mBinding.toolTitle.setText(getString(R.string.tips_manage_company_member));
                    mBinding.zsvView.setVisibility(View.VISIBLE);
                    mBinding.rlBgimg.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.editCompanyBgimg.setVisibility(View.GONE);
                    mBinding.editLogoHead.setVisibility(View.GONE);
                }

                // Marks edit mode so message 13 broadcasts ApplyBackBean instead of setting result
                // 5.
                flag = true;
            }
            // 首次进入界面
        } else {
            // Launching without extras behaves like the "company_status" mode.
            getCompanyStatus();
        }
    }

    /**
     * GET of the company detail with the user token and the current cid; an empty cid yields "id="
     * with no value. The reply reaches this activity's responseSucceed with what 0, and a code of
     * "40000" leads to message 8.
     */
    private void requestDetail() {
        String url = "apps/company/add?token=" + UserUtil.getToken(context) + "&id=" + cid;
        OkHttp.GetRequset(this, url, null, null, 0);
    }

    /**
     * Status GET with its own anonymous callback, so stopLoad in this activity's responseSucceed
     * is not called for it. Code "40000" stores the parsed entity and sends message 1. Any other
     * code marks status "-1" and sends message 9. A JSON parse error only prints a stack trace,
     * and a network failure is ignored, leaving the panels unchanged.
     */
    private void getCompanyStatus() {
        String url = "apps/company/status?token=" + UserUtil.getToken(context);
        Log("xx getCompanyStatus apps/company/status");
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int what, String result, Object obj) {
                Log("xxjson   " + result);
                try {
                    if (NBSJSONObjectInstrumentation.init(result).optString("code").equals("40000")) {
                        // The entity must be assigned before the message is sent, because message
                        // 1 reads it on the main thread.
                        companyStatusEntity = JSON.parseObject(result, CompanyStatusEntity.class);
                        handler.sendEmptyMessage(1);
                    } else {
                        status = "-1";
                        handler.sendEmptyMessage(9);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
            }
        }, url, null, null, 0);
    }

    /**
     * Created during construction on the main thread, so handleMessage runs on the main thread.
     * Message codes: 1 status reply, 8 detail reply, 9 not applied, 11 show form, 12 close, 13
     * after a successful post.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 申请状态进入初始界面
            if (msg.what == 1) {
                // All five values are copied from the entity before branching. A status outside
                // "-1", "1", "2" and "3" changes only the notice text and leaves the panels as
                // they were.
                status = companyStatusEntity.getList().getInfo().getStatus();
                service_phone = companyStatusEntity.getList().getInfo().getService_phone();
                notice = companyStatusEntity.getList().getInfo().getNotice();
                reason = companyStatusEntity.getList().getInfo().getReason();
                cid = companyStatusEntity.getList().getInfo().getCompany_id();

                Log("ss cid " + cid);
                Log("ss status " + status);
                Log("ss service_phone " + service_phone);
                Log("ss notice " + notice);
                Log("ss reason " + reason);

                mBinding.tvNotice.setText(notice);

                // 申请状态=未申请
                if (status.equals("-1")) {
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.btnApply.setText(getString(R.string.tips_apply_company_member));
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);
                    // 申请状态=审核中
                } else if (status.equals("1")) {
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.zsvView.setVisibility(View.INVISIBLE);
                    mBinding.btnApply.setText(getString(R.string.confirm));
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_post_suc);
                    // 申请状态=通过
                } else if (status.equals("2")) {
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.zsvView.setVisibility(View.INVISIBLE);
                    mBinding.btnApply.setText(getString(R.string.confirm));
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_suc);
                    // 申请状态=拒绝
                } else if (status.equals("3")) {
                    mBinding.rlFail.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.rlApply.setVisibility(View.GONE);
                    mBinding.zsvView.setVisibility(View.GONE);
                    mBinding.tvFailReson.setText(reason);
                    mBinding.ivFail.setBackgroundResource(R.mipmap.ic_apply_fail);
                }
                // 企业详情返回后填充界面
            } else if (msg.what == 8) {
                // Only agent "3" shows the industry category and Alipay rows. Their values are
                // still posted when the rows are hidden.
                if (companyEditDetailEntity.getList().getAgent().equals("3")) {
                    mBinding.rlCompanyCategory.setVisibility(View.VISIBLE);
                    mBinding.llAliName.setVisibility(View.VISIBLE);
                    mBinding.llAliPhone.setVisibility(View.VISIBLE);
                } else {
                    mBinding.rlCompanyCategory.setVisibility(View.GONE);
                    mBinding.llAliName.setVisibility(View.GONE);
                    mBinding.llAliPhone.setVisibility(View.GONE);
                }

                // logo, bgimg, lat, lng and introduction_bgimg are overwritten with whatever the
                // server returns. Images are only loaded when the value is non-empty.
                logo = companyEditDetailEntity.getList().getDetail().getLogo();
                if (!CommonUtil.isEmpty(logo)) {
                    LoadImage(mBinding.ivHead, logo);
                }

                bgimg = companyEditDetailEntity.getList().getDetail().getBgimg();
                if (!CommonUtil.isEmpty(bgimg)) {
                    LoadImage(mBinding.ivBgimg, bgimg);
                }
                String intro_bg=companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();
                if(!TextUtils.isEmpty(intro_bg)){
                    LoadImage(mBinding.ivIntroductionBgimg, intro_bg);

                }
                etContactMy = companyEditDetailEntity.getList().getDetail().getContact_user();
                if (!CommonUtil.isEmpty(etContactMy)) {
                    mBinding.etContactMy.setText(etContactMy);
                }

                // Replaces the default coordinates with the server's values, which postApply then
                // sends back unchanged unless the map picker or the address event supplies new
                // ones.
                lat = companyEditDetailEntity.getList().getDetail().getLat();
                lng = companyEditDetailEntity.getList().getDetail().getLng();

                introduction_bgimg = companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();
                etCompanybusiness = companyEditDetailEntity.getList().getDetail().getBusiness();
                mBinding.etCompanybusiness.setText(etCompanybusiness);

                company_category_id = companyEditDetailEntity.getList().getDetail().getCompany_category_id();
                company_category_id = companyEditDetailEntity.getList().getDetail().getCompany_category_id();
                // For ids "3,7" with categories 3 named A and 7 named B, the loop gives "A,B". The
                // i == 0 test depends on the id's position in idlist, not on whether an earlier id
                // matched, and each match is looked up across the whole category list.
                if (!CommonUtil.isEmpty(company_category_id)) {
                    if (company_category_id.contains(",")) {
                        String[] ids = company_category_id.split(",");
                        idlist = Arrays.asList(ids);
                    } else {
                        idlist.add(company_category_id);
                    }

                    // With an empty category list, company_category_name keeps its previous value
                    // (initially ""), which is then shown.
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
                    mBinding.tvCompanyCategory.setText(getString(R.string.please_choose));
                }

                // 基地分类
                base_category_id = companyEditDetailEntity.getList().getDetail().getBase_category_id();
                idlist_jd.add(base_category_id);

                if (!CommonUtil.isEmpty(base_category_id)) {
                    if (!companyEditDetailEntity.getList().getBase_list().isEmpty()) {
                        for (int i = 0; i < companyEditDetailEntity.getList().getBase_list().size(); i++) {
                            if (base_category_id.equals(companyEditDetailEntity.getList().getBase_list().get(i).getId())) {
                                base_category_id_name = companyEditDetailEntity.getList().getBase_list().get(i).getName();
                                break;
                            }
                        }
                        mBinding.tvBaseCategoryName.setText(base_category_id_name);
                    } else {
                        mBinding.tvBaseCategoryName.setText(getString(R.string.please_choose));
                    }
                } else {
                    mBinding.tvBaseCategoryName.setText(getString(R.string.please_choose));
                }

                // Same lookup as the base category, but against the supply list. idlist_gy becomes
                // the supply picker's preselection.
                base_id = companyEditDetailEntity.getList().getDetail().getBase_id();
                idlist_gy.add(base_id);

                if (!CommonUtil.isEmpty(base_id)) {
                    if (!companyEditDetailEntity.getList().getSupply().isEmpty()) {
                        for (int i = 0; i < companyEditDetailEntity.getList().getSupply().size(); i++) {
                            if (base_id.equals(companyEditDetailEntity.getList().getSupply().get(i).getId())) {
                                base_id_name = companyEditDetailEntity.getList().getSupply().get(i).getName();
                                break;
                            }
                        }
                        mBinding.tvBaseName.setText(base_id_name);
                    } else {
                        mBinding.tvBaseName.setText(getString(R.string.please_choose));
                    }
                } else {
                    mBinding.tvBaseName.setText(getString(R.string.please_choose));
                }

                // 无供应商分类时隐藏
                if (companyEditDetailEntity.getList().getSupply().isEmpty()) {
                    mBinding.rlCompanyCategorygongyng.setVisibility(View.GONE);
                }

                // Each text field is only written when the server value is non-empty, so empty
                // values leave the field's current content in place.
                if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getName())) {
                    mBinding.etCompanyName.setText(companyEditDetailEntity.getList().getDetail().getName());
                }

                if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getAddress())) {
                    mBinding.etAddress.setText(companyEditDetailEntity.getList().getDetail().getAddress());
                }

                if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getSummary())) {
                    mBinding.etContent.setText(companyEditDetailEntity.getList().getDetail().getSummary());
                }

                if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getSubphone())) {
                    mBinding.etPhone1.setText(companyEditDetailEntity.getList().getDetail().getSubphone());
                }

                if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getTelephone())) {
                    mBinding.etPhone2.setText(companyEditDetailEntity.getList().getDetail().getTelephone());
                }

                if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getWechat())) {
                    mBinding.etWeChat.setText(companyEditDetailEntity.getList().getDetail().getWechat());
                }

                if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getSite())) {
                    mBinding.etWebsite.setText(companyEditDetailEntity.getList().getDetail().getSite());
                }
                // getCert() is expected to be a list. A size of zero hides the
                // existing-certificate strip, and otherwise a fresh adapter is built on each
                // detail reply.
                if (companyEditDetailEntity.getList().getDetail().getCert().size() == 0) {
                    mBinding.llCert.setVisibility(View.GONE);
                } else {
                    mBinding.llCert.setVisibility(View.VISIBLE);
                    horizonListadapter = new ListViewImageViewsAdapter2(context, companyEditDetailEntity.getList().getDetail().getCert());
                    mBinding.horizontialListview1.setAdapter(horizonListadapter);
                }

                if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getAlipay())) {
                    mBinding.etAliPhone.setText(companyEditDetailEntity.getList().getDetail().getAlipay());
                }

                if (!CommonUtil.isEmpty(companyEditDetailEntity.getList().getDetail().getAlipay_name())) {
                    mBinding.etAliName.setText(companyEditDetailEntity.getList().getDetail().getAlipay_name());
                }

                // 未提交申请
            } else if (msg.what == 9) {
                mBinding.rlApply.setVisibility(View.VISIBLE);
                mBinding.btnApply.setText(getString(R.string.tips_apply_company_member));
                mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);

// 重新申请提交
            } else if (msg.what == 11) {
                mBinding.rlFail.setVisibility(View.GONE);
                mBinding.rlApply.setVisibility(View.GONE);
                mBinding.zsvView.setVisibility(View.VISIBLE);
                mBinding.toButton.setVisibility(View.VISIBLE);
                mBinding.zsvView.fullScroll(View.FOCUS_UP);

                // 审核中、审核成功
            } else if (msg.what == 12) {
                finish();
            } else if (msg.what == 13) {
                if (flag) {
                    ApplyBackBean bean = new ApplyBackBean(true);
                    bean.setStatus(true);
                    EventBus.getDefault().post(bean);
                    String type = LSharePreference.getInstance(context).getString("ActivityApplyCompany", "");
                    if (!TextUtils.isEmpty(type)) {
                        Loger.e("aaa ActivityApplyCompany handleMessage line:409 ");
                        EventBus.getDefault().post(new RefreshFriendCircleEvent("ActivityApplyCompany"));
                    }
                    finish();
                    Log("xx  提交成功 返回企业主页 ");
                } else {
                    Log("xx  提交成功 返回刷新 ");
                    setResult(5);
                    finish();
                }
            }
        }
    };

    /**
     * 提交企业资料
     */
    private void postApply() {
        // The certificate string is built only when new certificates were uploaded in this
        // session; otherwise mCarouselUrl keeps its current value, "" unless set earlier.
        if (adapter != null) {
            mCarouselUrl = getMultiImagePresenter.updatemCarouselUrl(adapter.getList());
        }
        // Most text fields are trimmed before sending, while "business" and the two Alipay fields
        // are read again and sent as typed.
        etCompanyName = mBinding.etCompanyName.getText().toString().trim();
        etCompanybusiness = mBinding.etCompanybusiness.getText().toString().trim();
        etAddress = mBinding.etAddress.getText().toString().trim();
        etContactMy = mBinding.etContactMy.getText().toString().trim();
        etPhone1 = mBinding.etPhone1.getText().toString().trim();
        etPhone2 = mBinding.etPhone2.getText().toString().trim();
        etWeChat = mBinding.etWeChat.getText().toString().trim();
        etWebsite = mBinding.etWebsite.getText().toString().trim();
        etContent = mBinding.etContent.getText().toString().trim();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", cid);
        builder.add("company_category_id", company_category_id);
        builder.add("company_category_name", company_category_name);
        builder.add("name", etCompanyName);
        builder.add("logo", logo);
        builder.add("bgimg", bgimg);
        builder.add("introduction_bgimg", introduction_bgimg);
        builder.add("business", mBinding.etCompanybusiness.getText().toString());
        builder.add("summary", etContent);
        // linkid comes from the detail entity, so the detail reply must have been parsed before
        // posting.
        builder.add("linkid", companyEditDetailEntity.getList().getDetail().getLinkid());
        builder.add("address", etAddress);
        builder.add("contact_user", etContactMy);
        builder.add("site", etWebsite);
        builder.add("subphone", etPhone1);
        builder.add("telephone", etPhone2);
        builder.add("lng", lng);
        builder.add("lat", lat);
        builder.add("wechat", etWeChat);
        builder.add("cert", mCarouselUrl);
        builder.add("alipay", mBinding.etAliPhone.getText().toString());
        builder.add("alipay_name", mBinding.etAliName.getText().toString());
        // 供应商
        builder.add("base_id", base_id);
        // 基地分类
        builder.add("base_category_id", base_category_id);

        Log("cert---" + mCarouselUrl);
        // The POST reply reaches responseSucceed with what 1, where a "40000" code triggers
        // message 13.
        OkHttp.PostRequset(this, "apps/company/add", builder, null, null, 1);
    }


    /**
     * Wires the pickers and buttons. The three category rows all open ActivityCategory with a
     * "cate_array" list and a "company_category_id" preselection, and are told apart by request
     * codes 6, 61 and 611, each answered with result code 7.
     */
    private void initClick() {
        // 行业分类
        mBinding.rlCompanyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing category list only shows a toast, so the picker never opens
                // with nothing to choose.
                if (companyEditDetailEntity.getList().getCategory() == null || companyEditDetailEntity.getList().getCategory().isEmpty()) {
                    Toast("暂无分类！");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cate_array", (Serializable) companyEditDetailEntity.getList().getCategory());
                    bundle.putSerializable("company_category_id", (Serializable) idlist);
                    Loger.e("xx 企业分类" + companyEditDetailEntity.getList().getCategory().size());
                    StartActivityForResult(ActivityCategory.class, bundle, 6);
                }
            }
        });

        // 供应商
        mBinding.rlCompanyCategorygongyng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyEditDetailEntity.getList().getSupply() == null || companyEditDetailEntity.getList().getSupply().isEmpty()) {
                    Toast("暂无分类！");
                } else {
                    // Supply items are copied into CategoryBean objects so the same picker screen
                    // can show them. Each item's id becomes category_id.
                    List<CompanyEditDetailEntity.ListBean.CategoryBean> categoryBeenList = new ArrayList<>();
                    for (int i = 0; i < companyEditDetailEntity.getList().getSupply().size(); i++) {
                        CompanyEditDetailEntity.ListBean.CategoryBean categoryBean = new CompanyEditDetailEntity.ListBean.CategoryBean();
                        categoryBean.setCategory_id(companyEditDetailEntity.getList().getSupply().get(i).getId());
                        categoryBean.setName(companyEditDetailEntity.getList().getSupply().get(i).getName());
                        categoryBeenList.add(categoryBean);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "供应商分类");
                    bundle.putSerializable("cate_array", (Serializable) categoryBeenList);
                    bundle.putSerializable("company_category_id", (Serializable) idlist_gy);
                    StartActivityForResult(ActivityCategory.class, bundle, 61);
                }

            }
        });

        // 基地分类
        mBinding.rlCompanyCategorybase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyEditDetailEntity.getList().getBase_list() == null || companyEditDetailEntity.getList().getBase_list().isEmpty()) {
                    Toast("暂无分类！");
                } else {
                    // Base items are converted the same way and go to the picker with request code
                    // 611 and the idlist_jd preselection.
                    List<CompanyEditDetailEntity.ListBean.CategoryBean> categoryBeenList = new ArrayList<>();
                    for (int i = 0; i < companyEditDetailEntity.getList().getBase_list().size(); i++) {
                        CompanyEditDetailEntity.ListBean.CategoryBean categoryBean = new CompanyEditDetailEntity.ListBean.CategoryBean();
                        categoryBean.setCategory_id(companyEditDetailEntity.getList().getBase_list().get(i).getId());
                        categoryBean.setName(companyEditDetailEntity.getList().getBase_list().get(i).getName());
                        categoryBeenList.add(categoryBean);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "基地分类");
                    bundle.putSerializable("cate_array", (Serializable) categoryBeenList);
                    bundle.putSerializable("company_category_id", (Serializable) idlist_jd);
                    StartActivityForResult(ActivityCategory.class, bundle, 611);
                }

            }
        });

        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postApply();
            }
        });

        mBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log("xxx点击申请企业会员");
                // Dispatches on the current status: "-1" opens the form (11), and "1" or "2"
                // closes the screen (12). Any other value, including "" before the status reply or
                // "3", does nothing.
                if (status.equals("-1")) {
                    handler.sendEmptyMessage(11);
                } else if (status.equals("1")) {
                    handler.sendEmptyMessage(12);
                } else if (status.equals("2")) {
                    handler.sendEmptyMessage(12);
                }
            }
        });

        mBinding.btnFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is shown at once, before the detail reply arrives. Message 8 then fills
                // the fields when the reply lands, using the cid learned from the status reply.
                requestDetail();
                handler.sendEmptyMessage(11);
            }
        });

        mBinding.btnServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm label sits on the dialog's negative button and starts the CALL_PHONE
                // permission request. The positive button only dismisses the dialog.
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(getString(R.string.tips_callphone));
                builder.setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AndPermission.with(context)
                                .permission("android.permission.CALL_PHONE")
                                .requestCode(0)
                                .callback(permissionListener)
                                .start();
                    }
                });
                builder.setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        mBinding.imgAddCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Limits picks so the strip never exceeds mMaxNum. With mMaxNum 5 and 3 images
                // shown, up to 2 more may be picked; at 5 a toast reports the current count.
                if (adapter == null) {
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE_CERT, null, ActivityApplyCompany.this, context);
                } else {
                    if (adapter.getCount() >= mMaxNum) {
                        Toast(getString(R.string.tips_imgmorechoose) + adapter.getCount() + getString(R.string.tips_zhang));
                    } else {
                        int mNum = mMaxNum - adapter.getCount();
                        getMultiImagePresenter.startMultiImageSelectorActivityForResult(mNum, REQUEST_IMAGE_CERT, null, ActivityApplyCompany.this, context);
                    }
                }
            }
        });

        mBinding.ivIntroductionBgimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option 0 picks one local image with request code 4. Any other option opens the
                // company photo screen for cid, and nothing here reads a result back from it.
                String[] list =new String[]{getString(R.string.tips_local_choose), getString(R.string.tips_company_photo)};
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                mBuilder.setTitle(getString(R.string.tips_bg_choose))
                        .setItems(list, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log("xx which  " + which);
                                if (which == 0) {
                                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE_INTRODUCE_BG, null, ActivityApplyCompany.this, context);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", cid);
                                    StartActivity(ActivityCompanyPhoto.class, bundle);
                                }
                            }
                        }).show();
            }
        });
        mBinding.editLogoHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks exactly one image; its upload URL arrives in getImageResult under
                // REQUEST_IMAGE_LOGO.
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE_LOGO, null, ActivityApplyCompany.this, context);
            }
        });
        mBinding.editCompanyBgimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same single-image flow for the header background, under
                // REQUEST_IMAGE_COMPANY_BG.
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE_COMPANY_BG, null, ActivityApplyCompany.this, context);
            }
        });
        mBinding.tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map picker uses request code 0, and onActivityResult only accepts its reply
                // when the result code is 1.
                StartActivityForResult(ActivitySetAddressMap.class, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image request codes are passed to the presenter, which ends in a getImageResult call.
        // The other pickers are matched on request and result code together, and their branches
        // read data without a null check.
        if (requestCode == REQUEST_IMAGE_LOGO || requestCode == REQUEST_IMAGE_COMPANY_BG || requestCode == REQUEST_IMAGE_INTRODUCE_BG || requestCode == REQUEST_IMAGE_CERT) {
            GetMultiImagePresenter.getBaseActivityRequestCodeAndData(requestCode, data);
        }
        // Sets lat, lng and the address field together, so the posted coordinates match the chosen
        // address.
        if (requestCode == 0 && resultCode == 1) {
            String address = data.getStringExtra("map_address");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            Log("xxlat  " + lat);
            Log("xxlng  " + lng);

            Log("xxaddress   " + address);
            mBinding.etAddress.setText(address);

        } else if (requestCode == 6 && resultCode == 7) {
            company_category_id = data.getStringExtra("category_id");
            company_category_name = data.getStringExtra("category_name");
            // Rebuilds the preselection as a new mutable list from the comma-split ids. For "3,7"
            // the list becomes ["3","7"], and an empty id string leaves it empty.
            idlist = new ArrayList<>();
            if (!CommonUtil.isEmpty(company_category_id)) {
                idlist.addAll(Arrays.asList(company_category_id.split(",")));
            }
            Log("xx  company_category_id " + company_category_id + " " + company_category_name);
            mBinding.tvCompanyCategory.setText(company_category_name);

        } else if (requestCode == 61 && resultCode == 7) {
            // Updates the posted supply id and its displayed name from the picker.
            base_id = data.getStringExtra("category_id");
            base_id_name = data.getStringExtra("category_name");
            Loger.e("aaa ActivityApplyCompany onActivityResult line:767  " + base_id_name);
            mBinding.tvBaseName.setText(base_id_name);
        } else if (requestCode == 611 && resultCode == 7) {
            // Updates the posted base category id and its displayed name from the picker.
            base_category_id = data.getStringExtra("category_id");
            base_category_id_name = data.getStringExtra("category_name");
            Loger.e("aaa ActivityApplyCompany onActivityResult line:771  " + base_category_id_name);
            mBinding.tvBaseCategoryName.setText(base_category_id_name);
        }
    }

    /**
     * When permission is granted, the phone is read again from the status entity and an
     * ACTION_CALL intent is started with the tel prefix string resource followed by that number. A
     * denial does nothing.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @SuppressLint("MissingPermission")
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            service_phone = companyStatusEntity.getList().getInfo().getService_phone();
            Log("ss 拨打电话 " + service_phone);
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse(getString(R.string.tips_tel) + service_phone);
            intent.setData(data);
            startActivity(intent);
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus stops delivering events after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the "ActivityCompanyAdd" message is handled. The address and coordinates then come from
     * the shared preference keys map_address, map_lat and map_lng rather than from the event
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshFriendCircleEvent event) {
        if (event.getMsg().equals("ActivityCompanyAdd")) {
            Loger.e("aaa ActivityCompanyAdd onEventMainThread line:350  ");
            etAddress = LSharePreference.getInstance(context).getString("map_address");
            mBinding.etAddress.setText(etAddress);
            lat = LSharePreference.getInstance(context).getString("map_lat");
            lng = LSharePreference.getInstance(context).getString("map_lng");
        }
    }

    // 图片回调
    @Override
    public void getImageResult(List<String> imgPathList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int what, List<String> networkImgUrlList, String mCarouselUrl) {
        // what is the request code passed when picking, and networkImgUrlList holds the uploaded
        // URLs. Single-image cases take element 0, and only the logo is checked for emptiness
        // before it is displayed.
        switch (what) {
            case REQUEST_IMAGE_LOGO://插入企业头像回来后的逻辑
                logo = networkImgUrlList.get(0);
                if (!CommonUtil.isEmpty(logo)) {
                    ImageLoad.getInstance().displayImage(context, mBinding.ivHead, logo);
                    Log("xx logo设置完成 " + logo);
                }
                break;
            case REQUEST_IMAGE_COMPANY_BG://插入企业背景图片回来后的逻辑
                bgimg = networkImgUrlList.get(0);
                Log("xx  bgimg设置完成 " + bgimg);
                LoadImage(mBinding.ivBgimg, bgimg);
                break;
            case REQUEST_IMAGE_INTRODUCE_BG://插入介绍背景图片回来后的逻辑
                introduction_bgimg = networkImgUrlList.get(0);
                Log("xx introduction_bgimg设置完成 " + introduction_bgimg);
                LoadImage(mBinding.ivIntroductionBgimg, introduction_bgimg);
                break;
            case REQUEST_IMAGE_CERT://插入多张图片回来后的逻辑
                // The first batch becomes mData and the strip's adapter. Later batches are
                // appended to mData and the adapter is told to refresh, with imgAddCert keeping
                // the total at or below mMaxNum.
                if (adapter == null) {
                    mData = networkImgUrlList;
                    adapter = new ListViewImageViewsAdapter(context, mData);
                    mBinding.horizontialListviewcert.setAdapter(adapter);
                } else {
                    mData.addAll(networkImgUrlList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void responseSucceed(int what, String string, Object obj) {
        // Hides the loading indicator first, whatever the outcome. what 0 is the detail GET and
        // what 1 is the form POST.
        stopLoad();
        if (what == 0) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(string);
                // Only code "40000" replaces the detail entity. Any other code leaves the form as
                // it is without telling the user.
                if (jsonObject.optString("code").equals("40000")) {
                    companyEditDetailEntity = JSON.parseObject(string, CompanyEditDetailEntity.class);
                    handler.sendEmptyMessage(8);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (what == 1) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(string);
                // The server's hint text is shown whether or not the post succeeds, but only
                // success sends message 13 to close or return.
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                    handler.sendEmptyMessage(13);
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only the loading indicator is stopped; the user gets no message and the request is not
        // retried.
        stopLoad();
    }


}
