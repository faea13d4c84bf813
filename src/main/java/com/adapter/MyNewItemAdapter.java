/*
 * Binds one section of the "my" page entries into a recycler list. It picks the row binder by the
 * type string given at construction and routes each tap by the item's href. convert sends each row
 * to one of the init methods, which fill the icon and title views and attach a click listener;
 * most of those listeners end in initClick, but the order row handles taps itself. initClick
 * compares the href with fixed keys and then starts the matching activity, opens a dialog or
 * clears caches. For phone binding it posts a form whose reply comes back through responseSucceed
 * as request code 0.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityAboutApp;
import com.activity.ActivityAddProduct;
import com.activity.ActivityAddress;
import com.activity.ActivityAdvertisement;
import com.activity.ActivityApplyCompany;
import com.activity.ActivityAskToBuy;
import com.activity.ActivityCompanyAdd;
import com.activity.ActivityFeedBack;
import com.activity.ActivityFocusPerson;
import com.activity.ActivityFreightTemplate;
import com.activity.ActivityFriendCicleHistoryNew;
import com.activity.ActivityMarketingActivity;
import com.activity.ActivityMyCollect;
import com.activity.ActivityMyCommission;
import com.activity.ActivityMyCoupon;
import com.activity.ActivityMyShopWithdrawal;
import com.activity.ActivityMywallet;
import com.activity.ActivityOrder;
import com.activity.ActivityOrderManager;
import com.activity.ActivityPcBackstage;
import com.activity.ActivityProductManageComment;
import com.activity.ActivityProductManageGroupSetting;
import com.activity.ActivityProductManageNew;
import com.activity.ActivityShopManagement;
import com.activity.ActivityWeb;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.util.CleanUtils;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.ACache;
import com.custom.DialogCode;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MyNewEntity;
import com.module.SignIn.activity.ActivityMyScore;
import com.view.event.FragmentMy;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 我的新版适配器
 */

public class MyNewItemAdapter extends BaseQuickAdapter<MyNewEntity.ListBean.SectionBean.SectionItemsBean> implements IHttpRequest {
    /**
     * convert compares mType with these values; the caller's type string must equal one of them
     * exactly, or no binder runs for the row.
     */
    private static final String ROW_TWO = "我的主页";
    private static final String ROW_TWO_BG = "我的主页有背景";
    private static final String ROW_THREE = "我的店铺";
    private static final String ROW_FOUR = "常用工具";
    private static final String ROW_FIVE = "我的订单";
    private static final String COLUMN = "测试入口";
    private static final String MEMBER_INFO = "member_info";
    private String Section_icon;
    private String Section_title;
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime, so every row goes through the same binder.
     */
    private String mType = "";
    /**
     * Created once per adapter and reused by every tap on the fill_invite_code entry.
     */
    private DialogCode mDialogCode;

    /**
     * layoutResId has to fit type, because each binder looks up view ids that belong to one
     * particular row layout.
     */
    public MyNewItemAdapter(Context context, int layoutResId, List<MyNewEntity.ListBean.SectionBean.SectionItemsBean> data, String type) {
        super(context, layoutResId, data);
        this.mContext = context;
        this.mType = type;
        this.mDialogCode = new DialogCode(mContext);
    }

    /**
     * Runs for each bound row; plain string comparisons against the constants choose the binder,
     * tried in the order written. A type matching no constant leaves the row's views as the layout
     * provides them.
     */
    @Override
    protected void convert(BaseViewHolder helper, com.entity.MyNewEntity.ListBean.SectionBean.SectionItemsBean item, int position) {
        //显示布局
        if (mType.equals(ROW_FIVE)) {   //第五行,我的订单
            initOrder(helper, item);
        } else if (mType.equals(ROW_FOUR)) {   //第四行,常用工具
            initFour(helper, item);
        } else if (mType.equals(MEMBER_INFO)) {

        } else if (mType.equals(ROW_TWO)) {   //第二行
            initRow_two(helper, item);
        } else if (mType.equals(ROW_TWO_BG)) {   //第二行有背景
            initRow_two_bg(helper, item);
        } else if (mType.equals(ROW_THREE)) {  //第3行
            initRow_three(helper, item);
        } else if (mType.equals(COLUMN)) {  //测试入口
            initColumn(helper, item);
        }
    }

    /**
     * 显示测试入口
     */
    private void initColumn(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        // An empty icon string skips the image load.
        if (!item.getIcon().equals("")) {
            ImageLoad.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.item_icon), item.getIcon());
        }
        // Here the item's num field is shown as plain text under tv_name rather than as a badge
        // count.
        helper
                .setText(R.id.item_title, item.getTitle())
                .setText(R.id.tv_name, item.getNum());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUtil.onClick() returns true the tap is dropped before any navigation;
                // the same guard wraps every row listener in this adapter.
                if (CommonUtil.onClick())
                    return;
                initClick(item);
            }
        });
    }

    /**
     * 显示第三行
     */
    private void initRow_three(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        if (!item.getIcon().equals("")) {
            ImageLoad.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_image_three), item.getIcon());
        }
        helper.setText(R.id.tv_title_three, item.getTitle());
        // The listener is set again on each bind, so a recycled row always acts on the item it
        // currently shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick())
                    return;
                initClick(item);
            }
        });
    }

    /**
     * 显示第二行
     */
    private void initRow_two(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        if (!item.getIcon().equals("")) {
            ImageLoad.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_image_two), item.getIcon());
        }
        helper.setText(R.id.tv_title_two, item.getTitle());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick())
                    return;
                initClick(item);
            }
        });
    }

    /**
     * Same as initRow_two plus a background image; the icon and background loads are each skipped
     * on their own when their string is empty.
     */
    private void initRow_two_bg(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        if (!item.getIcon().equals("")) {
            ImageLoad.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_image_two), item.getIcon());
        }

        if (!item.getBgimg().equals("")) {
            ImageLoad.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_bgimg), item.getBgimg());
        }

        helper.setText(R.id.tv_title_two, item.getTitle());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick())
                    return;
                initClick(item);
            }
        });
    }

    /**
     * 点击事件
     */
    private void initClick(MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        // These are separate if statements rather than an else chain, so every key is compared on
        // each tap; because the key literals are all distinct, at most one branch runs.
        if (item.getHref().equals("company_home")) {//我的店铺
            CommonUtil.StartActivity(mContext, ActivityShopManagement.class);
        }

        if (item.getHref().equals("company_index")) {//公司详情
            Bundle bundle = new Bundle();
            // For company_index the num field carries the company id, not a count.
            bundle.putString("id", item.getNum());
            GoToActivity.gotoCompany(mContext, bundle);
        }

        if (item.getHref().equals("company_product_add")) {//发布产品
            Bundle bundle = new Bundle();
            // An empty id is sent together with a fixed API path and a localized title string.
            bundle.putString("id", "");
            bundle.putString("url", "apps/company/productAdd");
            bundle.putString("name", mContext.getString(R.string.add_product_msg));
            CommonUtil.StartActivity(mContext, ActivityAddProduct.class, bundle);
        }

        if (item.getHref().equals("backstage")) {//PC后台
            Bundle bundle = new Bundle();
            // For backstage the num field holds the URL to open.
            bundle.putString("url", item.getNum());
            StartActivity(ActivityPcBackstage.class, bundle);
        }

        if (item.getHref().equals("address")) {//地址管理
            mContext.startActivity(new Intent(mContext, ActivityAddress.class));
        }

        if (item.getHref().equals("product_collect")) {//产品收藏
            Intent intent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            // All collect entries open ActivityMyCollect with the item title under the id key;
            // they differ only in favorite_category, which is 2 here and 1, 5, 3, 4, 6 and 7 in
            // the entries below.
            bundle.putString("id", item.getTitle());
            bundle.putInt("favorite_category", 2);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }

        if (item.getHref().equals("new_collect")) {//资讯收藏
            Intent intent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getTitle());
            bundle.putInt("favorite_category", 1);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }

        if (item.getHref().equals("circle_collect")) {//圈子收藏
            Intent intent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getTitle());
            bundle.putInt("favorite_category", 5);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }

        if (item.getHref().equals("company_collect")) {//公司收藏
            Intent intent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getTitle());
            bundle.putInt("favorite_category", 3);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }

        if (item.getHref().equals("need_collect")) {//需求收藏
            Intent intent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getTitle());
            bundle.putInt("favorite_category", 4);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }

        if (item.getHref().equals("supply_collect")) {//供给收藏
            Intent intent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getTitle());
            bundle.putInt("favorite_category", 6);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }

        if (item.getHref().equals("groupon_collect")) {//拼团收藏
            Intent intent = new Intent(mContext, ActivityMyCollect.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getTitle());
            bundle.putInt("favorite_category", 7);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }

        if (item.getHref().equals("company_status")) {//公司状态
            Bundle bund = new Bundle();
            // company_status and company_apply open the same activity and differ only in the
            // company_apply extra.
            bund.putString("company_apply", "company_status");
            CommonUtil.StartActivity(mContext, ActivityCompanyAdd.class, bund);
        }

        if (item.getHref().equals("wallet")) {//我的钱包
            CommonUtil.StartActivity(mContext, ActivityMywallet.class);
        }

        if (item.getHref().equals("coupon")) {//优惠券
            CommonUtil.StartActivity(mContext, ActivityMyCoupon.class);
        }

        if (item.getHref().equals("commission")) {//佣金管理
            CommonUtil.StartActivity(mContext, ActivityMyCommission.class);
        }

        if (item.getHref().equals("invite_code")) {//邀请码
            Bundle bundle = new Bundle();
            bundle.putString("flag", "invitecode");
            // The invite-code page gets the num field as its uid.
            bundle.putString("uid", item.getNum());
            CommonUtil.StartActivity(mContext, ActivityWeb.class, bundle);
        }

        if (item.getHref().equals("about")) {//关于我们
            mContext.startActivity(new Intent(mContext, ActivityAboutApp.class));
        }

        if (item.getHref().equals("welcome")) {//导航页
            Bundle bundle = new Bundle();
            bundle.putString("stringurl", "guide");
            CommonUtil.StartActivity(mContext, ActivityAdvertisement.class, bundle);
        }

        if (item.getHref().equals("company_apply")) {//公司申请
            Bundle bund = new Bundle();
            bund.putString("company_apply", "company_apply");
            StartActivity(ActivityCompanyAdd.class, bund);
        }

        if (item.getHref().equals("fill_invite_code")) {//填写邀请码
            // Shows the dialog built in the constructor instead of creating one per tap.
            mDialogCode.dialogShow();
        }

        if (item.getHref().equals("bind_phone")) {
            // Inflated with a null parent because the AlertDialog supplies the container view.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_bind_phone, null);
            EditText new_group_name = inflate.findViewById(R.id.et_group_name);
            EditText new_group_paw = inflate.findViewById(R.id.et_group_paw);
            new android.support.v7.app.AlertDialog.Builder(mContext)
                    .setTitle("请绑定手机号")
                    .setView(inflate)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The phone and password fields are read when OK is pressed, not when the
                        // dialog opens. The item's num goes out as utype, and the stored token
                        // goes with the form.
                        FormBody.Builder builder1 = new FormBody.Builder();
                        builder1.add("mphone", new_group_name.getText().toString());
                        builder1.add("utype", item.getNum());
                        builder1.add("password", new_group_paw.getText().toString());
                        builder1.add("token", UserUtil.getToken(mContext));
                        // Request code 0 with this adapter as the callback routes the reply to the
                        // code-0 branch of responseSucceed.
                        OkHttp.PostRequset(this, "apps/member/memberInfoEdit", builder1, null, null, 0);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }

        if (item.getHref().equals("clear_cache")) {
            // Empties the ACache store, then the external cache, internal cache and internal files
            // directories, and confirms with a toast; no network call is made.
            ACache mAcache = ACache.get(mContext);
            mAcache.clear();
            CleanUtils.cleanExternalCache();
            CleanUtils.cleanInternalCache();
            CleanUtils.cleanInternalFiles();
            CommonUtil.Toast(mContext, mContext.getString(R.string.tips_clear_cache_success));
        }

        if (item.getHref().equals("opinion")) {//意见反馈
            StartActivity(ActivityFeedBack.class);
        }

        if (item.getHref().equals("mine_home")) {//我的主页
            Bundle bundle = new Bundle();
            bundle.putString("id", "");
            StartActivity(ActivityFriendCicleHistoryNew.class, bundle);
        }

        if (item.getHref().equals("mine_focus")) {//我的关注
            StartActivity(ActivityFocusPerson.class);
        }

        if (item.getHref().equals("pintuandingdan")) {//拼团订单

            Bundle bundle = new Bundle();
            // pintuandingdan uses num as the page URL, while weburl below uses the item's separate
            // weburl field.
            bundle.putString("url", item.getNum());
            StartActivity(ActivityWeb.class, bundle);
        }

        if (item.getHref().equals("weburl")) {//网页链接

            Bundle bundle = new Bundle();
            bundle.putString("url", item.getWeburl());
            StartActivity(ActivityWeb.class, bundle);
        }

        if (item.getHref().equals("myScore")) {//我的积分
            StartActivity(ActivityMyScore.class);
        }

        if (item.getHref().equals("all_order")) {//全部订单
            StartActivity(ActivityOrder.class);
        }

        if (item.getHref().equals("wait_pay")) {//待支付
            // wait_pay through refund map to order tab indexes 1 to 5, the same mapping
            // initOrder's listener uses.
            startOrder(1);
        }
        if (item.getHref().equals("wait_delivery")) {//待发货
            startOrder(2);
        }
        if (item.getHref().equals("wait_receive")) {//待收货
            startOrder(3);
        }
        if (item.getHref().equals("wait_comment")) {//待评价
            startOrder(4);
        }
        if (item.getHref().equals("refund")) {//退款
            startOrder(5);
        }


        // The merchant keys form one else-if chain; several of them send the company id stored for
        // the current user rather than a value taken from the item.
        if (item.getHref().equals("merchants_product")) {//商家产品管理
            StartActivity(ActivityProductManageNew.class);
        } else if (item.getHref().equals("merchants_order")) {//商家订单管理
            StartActivity(ActivityOrderManager.class);
        } else if (item.getHref().equals("merchants_assets")) {//商家资产管理
            StartActivity(ActivityMyShopWithdrawal.class);
        } else if (item.getHref().equals("merchants_comment")) {//商家评论管理
            StartActivity(ActivityProductManageComment.class);
        } else if (item.getHref().equals("merchants_freight")) {//商家运费管理
            StartActivity(ActivityFreightTemplate.class);
        } else if (item.getHref().equals("merchants_show")) {//商家公司详情
            Bundle bundle = new Bundle();
            bundle.putString("id", UserUtil.getCompanyId(mContext));
            GoToActivity.gotoCompany(mContext, bundle);
        } else if (item.getHref().equals("merchants_need")) {//商家求购管理
            Bundle bundle = new Bundle();
            bundle.putString("id", UserUtil.getCompanyId(mContext));
            StartActivity(ActivityAskToBuy.class, bundle);
        } else if (item.getHref().equals("merchants_marketing")) {//商家营销管理
            Bundle bundle = new Bundle();
            bundle.putString("id", UserUtil.getCompanyId(mContext));
            StartActivity(ActivityMarketingActivity.class, bundle);
        } else if (item.getHref().equals("merchants_setting")) {//商家设置管理
            Bundle bundle = new Bundle();
            // The settings screen gets the id under cid rather than id, with editable true and an
            // empty company_apply.
            bundle.putString("cid", UserUtil.getCompanyId(mContext));
            bundle.putBoolean("editable", true);
            bundle.putString("company_apply", "");
            StartActivity(ActivityApplyCompany.class, bundle);
        } else if (item.getHref().equals("merchants_group")) {//商家分组设置
            Bundle bundle = new Bundle();
            bundle.putString("title", mContext.getString(R.string.tips_group_seeting));
            bundle.putString("type", "true");
            bundle.putString("id", UserUtil.getCompanyId(mContext));
            StartActivity(ActivityProductManageGroupSetting.class, bundle);

        } else if (item.getHref().equals("curve_show")) {//统计曲线图
            Bundle bundle = new Bundle();
            // A fixed statistics page address, sent with from set to statistics.
            bundle.putString("url", "https://m.shop.example/app/apps/curvepv");
            bundle.putString("from", "statistics");
            StartActivity(ActivityWeb.class, bundle);
        }
    }

    /**
     * 打开订单列表的对应页
     */
    private void startOrder(int index) {
        // Opens the order list at the tab given by index; for example wait_receive in initClick
        // passes 3.
        Intent intent = new Intent(mContext, ActivityOrder.class);
        intent.putExtra("index", index);
        mContext.startActivity(intent);
    }

    /**
     * 显示第四行
     */
    private void initFour(BaseViewHolder helper, final com.entity.MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {

        // An empty icon skips the load; the title goes into the common-tools text view.
        if (!item.getIcon().equals("")) {
            ImageLoad.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_common_logo), item.getIcon());
        }
        helper.setText(R.id.tv_common_title, item.getTitle());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick())
                    return;
                initClick(item);
            }
        });
    }

    /**
     * 显示第五行,我的订单
     */
    private void initOrder(BaseViewHolder helper, final com.entity.MyNewEntity.ListBean.SectionBean.SectionItemsBean item) {
        if (!item.getIcon().equals("")) {
            ImageLoad.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.ivImage), item.getIcon());
        }
        helper.setText(R.id.tvName, item.getTitle());
        // Badge rules: a non-empty num is shown, or shown as "99+" at text size 10 when above 99,
        // and an empty num hides the badge. A non-empty num must parse as an integer because
        // Integer.valueOf reads it. For example "120" becomes "99+", "7" stays "7", and "" is
        // hidden.
        TextView text = (TextView) helper.getView(R.id.tv_wait_num);
        // Visibility is set again on every bind because a recycled view may have been hidden by an
        // earlier empty count.
        text.setVisibility(View.VISIBLE);
        if (!item.getNum().equals("")) {
            if (Integer.valueOf(item.getNum()) > 99) {
                text.setTextSize(10);
                text.setText("99+");
            } else {
                text.setText(item.getNum());
            }
        } else {
            text.setVisibility(View.GONE);
            text.setText(item.getNum());
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick())
                    return;
                // This listener maps href to the tab by itself instead of calling initClick. An
                // href outside the five order keys, such as all_order, leaves index 0.
                Intent intent = new Intent(mContext, ActivityOrder.class);
                int index = 0;
                if (item.getHref().equals("wait_pay")) {
                    index = 1;
                } else if (item.getHref().equals("wait_delivery")) {
                    index = 2;
                } else if (item.getHref().equals("wait_receive")) {
                    index = 3;
                } else if (item.getHref().equals("wait_comment")) {
                    index = 4;
                } else if (item.getHref().equals("refund")) {
                    index = 5;
                }
                intent.putExtra("index", index);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object mClass) {
        // Only request code 0, the bind-phone form, is handled. A code field of 40000 posts a
        // FragmentMy event carrying "1" on EventBus; any other code shows the server's hint text
        // as a toast. A reply that is not JSON is only logged.
        if (requestCode == 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals("40000")) {
                    EventBus.getDefault().post(new FragmentMy("1"));
                } else {
                    CommonUtil.Toast(mContext, jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
