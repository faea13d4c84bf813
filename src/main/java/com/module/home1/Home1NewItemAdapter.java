/*
 * Binds one home-page section into a vlayout DelegateAdapter, so that each section is placed by
 * its own LayoutHelper and drawn from one layout resource. The type string given to the
 * constructor selects one init method per bind in onBindViewHolder. Single-entry templates fill
 * the holder from the entry at the bound position. Multi-slot templates (window, activity_row,
 * activity_three, carousel, scroll) read the section's section_datas list at fixed indices and
 * fill it only at position 0. Tap handling goes through shared routers (initClick, initClickQy,
 * getActivitySet, OnBannerClick), which map an href_model string to an activity launch through
 * StartActivity.
 */
package com.module.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.activity.ActivityApplyClassify;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityCategoryProduct;
import com.activity.ActivityClassifyProduct;
import com.activity.ActivityCompanyAdd;
import com.activity.ActivityCompanyIntroduce;
import com.activity.ActivityFriendCicle;
import com.activity.ActivityGetCoupon;
import com.activity.ActivityInformations;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityMyTopUp;
import com.activity.ActivityMywallet;
import com.activity.ActivityProduct;
import com.activity.ActivityProductDetail;
import com.activity.ActivityShopClassify;
import com.activity.ActivityShopManagement;
import com.activity.ActivityTimelimit;
import com.activity.ActivityWeb;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.PhoneUtils;
import com.common.ClassUtils;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.DialogTool;
import com.custom.GlideImageLoader;
import com.custom.MarqueeViewHome;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HomeNewEntity;
import com.view.TextViewPrice;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

/**
 * Also acts as the banner click listener, so a carousel built in initCarousel reports taps back to
 * OnBannerClick on this adapter.
 */
public class Home1NewItemAdapter extends DelegateAdapter.Adapter<Home1NewItemAdapter.VH> implements OnBannerClickListener {
    /**
     * Entries bound one per position; its size is the item count for every type except product_row
     * and guide, which report a single item.
     */
    private List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data;
    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller decides how this section is
     * arranged (grid, linear, single view and so on).
     */
    private LayoutHelper layoutHelper;
    /**
     * Layout resource id inflated for every holder, so it must contain the view ids that the
     * chosen init method looks up.
     */
    private int layout;
    private Context mContext;
    private Activity mActivity;
    /**
     * The whole section. Fixed-slot templates, the carousel, the marquee and the guide header read
     * from this object instead of from data.
     */
    private HomeNewEntity.ListBean.SectionBean datasBeen;
    /**
     * Template key compared with the constants below. A key that matches no branch leaves the
     * inflated layout unbound.
     */
    private String mType;
    /**
     * Recreated on every phone-slot tap in initClickQy; only the newest dialog is referenced.
     */
    private DialogTool mDialogTool = null;
    /**
     * Template keys matched against mType by equals, so the comparison is case-sensitive.
     * TABLE_COLUMN holds the value "news_column".
     */
    private static final String ACTIVITY_DIVERSE = "activity_diverse";
    private static final String WINDOW = "window";//窗口
    private static final String ROW_TWO = "row_two";
    private static final String ACTIVITY_ROW = "activity_row";//一行两列活动
    private static final String ACTIVITY_THREE = "activity_three";//一行三列活动
    private static final String TABLE_COLUMN = "news_column";//新闻栏
    private static final String TABLE_ROW = "table_row";//表格行
    private static final String PAGE = "page";
    private static final String SCROLL = "scroll";//滚动新闻
    private static final String TABLE = "table";//表格列
    private static final String CAROUSEL = "carousel";//轮播图
    private static final String THEME = "theme";
    private static final String PRODUCT_ROW = "product_row";

    /**
     * Stores every argument as given. The context is cast to Activity, so a Context that is not an
     * Activity throws ClassCastException here. The same context is later used to inflate views,
     * load images and start activities.
     */
    public Home1NewItemAdapter(Context context, LayoutHelper layoutHelper, int layout, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data, String type, HomeNewEntity.ListBean.SectionBean datasBeen) {
        super();
        this.mType = type;
        this.mContext = context;
        this.mActivity = (Activity) context;
        this.datasBeen = datasBeen;
        this.layoutHelper = layoutHelper;
        this.layout = layout;
        this.data = data;

    }

    /**
     * Same dispatch as onBindViewHolder for a caller that passes the holder, entry and position
     * itself. Here product_row binds nothing, and there are no branches for guide or line.
     */
    protected void convert(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item, int pos) {
        if (mType.equals(TABLE_COLUMN)) {
            initTableColumn(helper, item);
        } else if (mType.equals(TABLE_ROW)) {
            initTableRow(helper, item);
        } else if (mType.equals(PAGE)) {
            initPage(helper, item);
        } else if (mType.equals(SCROLL)) {
            initScroll(helper, pos, item);
        } else if (mType.equals(TABLE)) {
            initTable(helper, item);
        } else if (mType.equals(CAROUSEL)) {
            initCarousel(helper, pos);
        } else if (mType.equals(THEME)) {
            initTheme(helper, item);
        } else if (mType.equals(PRODUCT_ROW)) {

        } else if (mType.equals(ACTIVITY_THREE)) {
            initActivityThree(helper, pos);
        } else if (mType.equals(ACTIVITY_ROW)) {
            initActivityRow(helper, pos);
        } else if (mType.equals(ROW_TWO)) {
            initRowTwo(helper, item);
        } else if (mType.equals(WINDOW)) {
            initWindow(helper, pos);
        } else if (mType.equals(ACTIVITY_DIVERSE)) {
            initActivityDiverse(helper, item);
        }


    }

    /**
     * Shows the title, starts a countdown when a time is present, and loads the image at screen
     * width by (half screen width minus 6dp). Example: a 1080px screen at density 3 gives a 1080
     * by 522 request.
     */
    private void initActivityDiverse(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        CountdownView tv_time = helper.getView(R.id.tv_time);
        helper.setText(R.id.tv_title, item.getTitle());
        // getTime must not be null. An empty string skips the countdown; any other non-numeric
        // string makes Long.valueOf throw NumberFormatException.
        if (!item.getTime().equals("")) {
            // The time is in seconds and the countdown takes milliseconds: "3600" becomes
            // 3,600,000 ms, which is one hour.
            tv_time.start(1L * Long.valueOf(item.getTime()) * 1000);
        }
        ImageLoad.getInstance().displayImage(helper.getView(R.id.iv_image), item.getImg(), CommonUtil.getScreenWidth(mContext), CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6));
        // The whole item view is the tap target. When CommonUtil.onClick() returns true the tap is
        // ignored; otherwise the entry goes to initClick.
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * Only position 0 draws the three-slot block, using section_datas entries 0, 1 and 2. With
     * fewer than three entries, get throws IndexOutOfBoundsException. Holders at other positions
     * keep their inflated state.
     */
    private void initWindow(BaseViewHolder helper, int pos) {
        if (pos == 0) {
            LinearLayout layout = helper.getView(R.id.lllayout);
            layout.setVisibility(View.VISIBLE);
            LinearLayout layout1 = helper.getView(R.id.ll_item1);
            LinearLayout layout2 = helper.getView(R.id.ll_item2);
            LinearLayout layout3 = helper.getView(R.id.ll_item3);

            ImageView view = helper.getView(R.id.iv_image1);
            ImageView view1 = helper.getView(R.id.iv_image2);
            ImageView view2 = helper.getView(R.id.iv_image3);
            // setText returns the helper, so the three titles are set in one chain, in slot order.
            helper.setText(R.id.tv_name1, datasBeen.getSection_datas().get(0).getTitle()).setText(R.id.tv_name2, datasBeen.getSection_datas().get(1).getTitle())
                    .setText(R.id.tv_name3, datasBeen.getSection_datas().get(2).getTitle());
            // Each slot passes its fixed index, so slot n always routes section_datas entry n.
            layout1.setOnClickListener(v -> {
                if (!CommonUtil.onClick()) {
                    initClickQy(0);
                }


            });
            layout2.setOnClickListener(v -> {
                if (!CommonUtil.onClick()) {
                    initClickQy(1);
                }
            });
            layout3.setOnClickListener(v -> {
                if (!CommonUtil.onClick()) {
                    initClickQy(2);
                }
            });
        }
    }

    /**
     * Routes a window slot by the href_model of section_datas entry pos. The checks are separate
     * ifs, but one string can equal only one of the literals, so at most one branch acts. For the
     * three page models, href "2" opens a native screen with data_id as "id"; any other href opens
     * ActivityWeb with data_id as "url".
     */
    private void initClickQy(int pos) {
        /**
         * 拨打电话
         */
        if (datasBeen.getSection_datas().get(pos).getHref_model().equals("service_phone")) {
            // For service_phone, data_id holds the number. An empty number returns from the whole
            // method, so no dialog is shown.
            if (datasBeen.getSection_datas().get(pos).getData_id().equals(""))
                return;
            mDialogTool = new DialogTool(mContext);
            // The dialog message is the confirmation string followed directly by the number, e.g.
            // the prompt text then "4001234567".
            mDialogTool.dialogShow(mContext.getString(R.string.Review_tips), mContext.getString(R.string.Determine_the_call) + datasBeen.getSection_datas().get(pos).getData_id());
            mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    // Permission is requested only after the user confirms in the dialog. Denial
                    // runs the empty onFailed, so nothing is dialled and nothing is shown.
                    AndPermission.with(mContext).permission("android.permission.CALL_PHONE").callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                            // Reads the entry at pos again when permission is granted, so the
                            // number comes from the list as it is at that moment.
                            PhoneUtils.dial(datasBeen.getSection_datas().get(pos).getData_id());
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                        }
                    }).start();
                }

                @Override
                public void onDialogCancelClick() {
                }
            });
        }
        // Example: href_model "recruitment", href "2", data_id "15" opens
        // ActivityInformationsDetails with id "15". With href "1", "15" is sent to ActivityWeb as
        // its url.
        if (datasBeen.getSection_datas().get(pos).getHref_model().equals("recruitment")) {

            if (datasBeen.getSection_datas().get(pos).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(pos).getData_id());
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(pos).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        if (datasBeen.getSection_datas().get(pos).getHref_model().equals("company_introduce")) {

            if (datasBeen.getSection_datas().get(pos).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(pos).getData_id());
                StartActivity(ActivityCompanyIntroduce.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(pos).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // weburl with href "2" opens ActivityCompanyIntroduce, the same screen as
        // company_introduce; otherwise data_id is the web address.
        if (datasBeen.getSection_datas().get(pos).getHref_model().equals("weburl")) {

            if (datasBeen.getSection_datas().get(pos).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(pos).getData_id());
                StartActivity(ActivityCompanyIntroduce.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(pos).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
    }

    /**
     * Loads the image only when a radius is set, then sets the title and routes taps through
     * initClick.
     */
    private void initRowTwo(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {

            // The radius string is parsed as an integer corner value: "8" passes 8. A non-numeric
            // value throws NumberFormatException.
            ImageLoad.glideLoader(mContext, helper.getView(R.id.iv_image), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tv_name, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * Only position 0 builds the banner, collecting the img of every section_datas entry in list
     * order. Each later bind of position 0 rebuilds the list and calls start again.
     */
    private void initCarousel(BaseViewHolder helper, int pos) {
        if (pos == 0) {
            Banner banner = helper.getView(R.id.banner);
            banner.setOnBannerClickListener(this);
            // The height is half the screen width, so a 1080px-wide screen gives a 540px banner, a
            // 2:1 shape.
            banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenWidth(mContext) / 2));
            List<String> mlist = new ArrayList<>();
            for (int i = 0; i < datasBeen.getSection_datas().size(); i++) {
                mlist.add(datasBeen.getSection_datas().get(i).getImg());
            }
            // GlideImageLoader is handed each image string from mlist; start begins the banner's
            // display.
            banner.setImages(mlist).setImageLoader(new GlideImageLoader()).start();
        }

    }

    /**
     * Only position 0 fills the two-slot activity block from entries 0 and 1, so the section needs
     * at least two entries. The first slot shows either a live countdown or a day count, chosen by
     * its href_model. The second slot always shows a day count.
     */
    private void initActivityRow(BaseViewHolder helper, int pos) {
        if (pos == 0) {
            LinearLayout llrusp3 = helper.getView(R.id.llrusp3);
            llrusp3.setVisibility(View.VISIBLE);
            TextView tv_title1_rusp3 = helper.getView(R.id.tv_title1_rusp3);
            TextView tv_title2_rusp3 = helper.getView(R.id.tv_title2_rusp3);
            LinearLayout rl_1_rusp3 = helper.getView(R.id.rl_1_rusp3);
            LinearLayout rl_2_rusp3 = helper.getView(R.id.rl_2_rusp3);
            LinearLayout rl_3_rusp3 = helper.getView(R.id.rl_3_rusp3);
            LinearLayout rl_4_rusp3 = helper.getView(R.id.rl_4_rusp3);
            TextView tv_desc3_rusp3 = helper.getView(R.id.tv_desc3_rusp3);
            TextView tv_desc2_rusp3 = helper.getView(R.id.tv_desc2_rusp3);
            TextView tv_desc1_rusp3 = helper.getView(R.id.tv_desc1_rusp3);
            ImageView iv_iamge2_rusp3 = helper.getView(R.id.iv_iamge2_rusp3);
            ImageView iv_iamge1_rusp3 = helper.getView(R.id.iv_iamge1_rusp3);
            TextView tv_time2_rusp3 = helper.getView(R.id.tv_time2_rusp3);
            TextView tv_time3_rusp3 = helper.getView(R.id.tv_time3_rusp3);
            CountdownView tv_time1_rusp3 = helper.getView(R.id.tv_time1_rusp3);
            //设置title
            tv_title1_rusp3.setText(datasBeen.getSection_datas().get(0).getTitle());
            tv_title2_rusp3.setText(datasBeen.getSection_datas().get(1).getTitle());
            //设置副标题
            if (datasBeen.getSection_datas().get(0).getHref_model().equals("flash_list")) {
                rl_4_rusp3.setVisibility(View.VISIBLE);
                tv_desc1_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
                //设置时间
                tv_time1_rusp3.start(1 * Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1000);
            } else {
                rl_3_rusp3.setVisibility(View.VISIBLE);
                //设置时间
                int time = (int) (Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) / 60 / 60 / 24);
                tv_time3_rusp3.setText(String.valueOf(time));
                tv_desc3_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
            }
            // The second slot's subtitle and day count are set with no check of its href_model.
            tv_desc2_rusp3.setText(datasBeen.getSection_datas().get(1).getSub_title());


            int time2 = (int) (Long.valueOf(datasBeen.getSection_datas().get(1).getTime()) / 60 / 60 / 24);
            tv_time2_rusp3.setText(String.valueOf(time2));
            //设置图片
            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge1_rusp3, datasBeen.getSection_datas().get(0).getImg());
            }
            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge2_rusp3, datasBeen.getSection_datas().get(1).getImg());
            }

            // rl_1 routes entry 0 and rl_2 routes entry 1 through getActivitySet, after the
            // CommonUtil.onClick check.
            rl_1_rusp3.setOnClickListener(v -> {
                if (!CommonUtil.onClick()) {
                    getActivitySet(0);
                }
            });
            rl_2_rusp3.setOnClickListener(v -> {
                if (!CommonUtil.onClick()) {
                    getActivitySet(1);
                }
            });
        }
    }

    /**
     * Routes an activity slot: mine_wallet opens the wallet, coupon_receive_list opens the coupon
     * screen, and any other model opens ActivityTimelimit. Each branch starts its screen only when
     * UserUtil.isLogin returns true.
     */
    private void getActivitySet(int pos) {
        if (datasBeen.getSection_datas().get(pos).getHref_model().equals("mine_wallet")) {
            if (UserUtil.isLogin(mContext)) {
                StartActivity(ActivityMywallet.class);
            }
        } else if (datasBeen.getSection_datas().get(pos).getHref_model().equals("coupon_receive_list")) {
            if (UserUtil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                // The coupon screen always gets a companyid extra here, set to an empty string.
                bundle.putString("companyid", "");
                StartActivity(ActivityGetCoupon.class, bundle);
            }

        } else {
            if (UserUtil.isLogin(mContext)) {
                StartActivity(ActivityTimelimit.class);
            }

        }
    }

    /**
     * Only position 0 fills the three-slot block from entries 0 to 2, so the section needs at
     * least three entries. Slot 0 always gets a countdown and slots 1 and 2 always get day counts,
     * whatever their href_model.
     */
    private void initActivityThree(BaseViewHolder helper, final int pos) {
        if (pos == 0) {
            LinearLayout llrusp5 = helper.getView(R.id.llrusp5);
            LinearLayout rl_1_rusp5 = helper.getView(R.id.rl_1_rusp5);
            RelativeLayout rl_3_rusp5 = helper.getView(R.id.rl_3_rusp5);
            RelativeLayout rl_2_rusp5 = helper.getView(R.id.rl_2_rusp5);
            TextView tv_title1_rusp5 = helper.getView(R.id.tv_title1_rusp5);
            TextView tv_title2_rusp5 = helper.getView(R.id.tv_title2_rusp5);
            TextView tv_title3_rusp5 = helper.getView(R.id.tv_title3_rusp5);
            TextView tv_desc3_rusp5 = helper.getView(R.id.tv_desc3_rusp5);
            TextView tv_desc2_rusp5 = helper.getView(R.id.tv_desc2_rusp5);
            TextView tv_desc1_rusp5 = helper.getView(R.id.tv_desc1_rusp5);
            ImageView iv_iamge3_rusp5 = helper.getView(R.id.iv_iamge3_rusp5);
            ImageView iv_iamge2_rusp5 = helper.getView(R.id.iv_iamge2_rusp5);
            ImageView iv_iamge1_rusp5 = helper.getView(R.id.iv_iamge1_rusp5);
            CountdownView tv_time1_rusp5 = helper.getView(R.id.tv_time1_rusp5);
            TextView tv_time2_rusp5 = helper.getView(R.id.tv_time2_rusp5);
            TextView tv_time3_rusp5 = helper.getView(R.id.tv_time3_rusp5);
            llrusp5.setVisibility(View.VISIBLE);
            //设置title
            tv_title1_rusp5.setText(datasBeen.getSection_datas().get(0).getTitle());
            tv_title2_rusp5.setText(datasBeen.getSection_datas().get(1).getTitle());
            tv_title3_rusp5.setText(datasBeen.getSection_datas().get(2).getTitle());
            //设置副标题
            tv_desc1_rusp5.setText(datasBeen.getSection_datas().get(0).getSub_title());
            tv_desc2_rusp5.setText(datasBeen.getSection_datas().get(1).getSub_title());
            tv_desc3_rusp5.setText(datasBeen.getSection_datas().get(2).getSub_title());

            //设置时间
            int time1 = (int) (Long.valueOf(datasBeen.getSection_datas().get(1).getTime()) / 60 / 60 / 24);
            tv_time2_rusp5.setText(String.valueOf(time1));
            int time2 = (int) (Long.valueOf(datasBeen.getSection_datas().get(2).getTime()) / 60 / 60 / 24);
            tv_time3_rusp5.setText(String.valueOf(time2));
            // Entry 0's seconds are turned into milliseconds for the countdown, so its time must
            // be numeric or this line throws.
            tv_time1_rusp5.start(1L * Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1000);
            //设置图片
            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge1_rusp5, datasBeen.getSection_datas().get(0).getImg());
            }

            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge2_rusp5, datasBeen.getSection_datas().get(1).getImg());
            }
            if (!datasBeen.getSection_datas().get(2).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge3_rusp5, datasBeen.getSection_datas().get(2).getImg());
            }

            // These listeners call getActivitySet directly, without the CommonUtil.onClick check
            // used by the other templates.
            rl_1_rusp5.setOnClickListener(v -> getActivitySet(0));
            rl_2_rusp5.setOnClickListener(v -> getActivitySet(1));
            rl_3_rusp5.setOnClickListener(v -> getActivitySet(2));
        }
    }

    /**
     * Runs once, because getItemCount returns 1 for product_row. It builds one row view per data
     * entry inside the single container.
     */
    private void initProductROW(BaseViewHolder helper, int pos) {
        LinearLayout container = helper.getView(R.id.container);
        // Clearing first stops a rebind from appending a second copy of every row.
        container.removeAllViews();

        for (int i = 0; i < data.size(); i++) {
            HomeNewEntity.ListBean.SectionBean.SectionDatasBean item = data.get(i);
            // Each row is inflated with no parent; the row is then added to the container below.
            final View itemView = LayoutInflater.from(mContext).inflate(R.layout.rv_home_new_product_row_item, null);
            TextView title = itemView.findViewById(R.id.tvTitle);
            title.setText(item.getTitle());

            TextViewPrice tv = itemView.findViewById(R.id.tvmName);
            tv.setmPrice(item.getPrice());

            // As in the other templates, the image is loaded only when a numeric radius is
            // present.
            if (item.getRadius() != null && !item.getRadius().equals("")) {
                ImageLoad.glideLoader(mContext, (ImageView) itemView.findViewById(R.id.iv_image), item.getImg(), Integer.valueOf(item.getRadius()));
            }
            // Each row captures its own entry and routes taps straight to initClick, with no
            // CommonUtil.onClick check.
            itemView.setOnClickListener(v -> initClick(item));
            container.addView(itemView);
        }


    }

    /**
     * recharge entries load their image with glideLoader at no set size. Every other entry is
     * loaded at screen width by (half width minus 6dp). Taps go to initClick.
     */
    private void initTheme(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getHref_model().equals("recharge")) {
            ImageLoad.glideLoader(mContext, helper.getView(R.id.iv_image), item.getImg());
        } else {
            // The returned instance is not kept; the next line calls displayImage through the
            // class.
            ImageLoad.getInstance();
            ImageLoad.displayImage(mContext, helper.getView(R.id.iv_image), item.getImg(), CommonUtil.getScreenWidth(mContext), CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6));
        }
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * Binds an image with optional radius and a name into ivImage and tvName; the tap goes to
     * initClick.
     */
    private void initTable(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {

            ImageLoad.glideLoader(mContext, helper.getView(R.id.ivImage), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvName, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * Builds the scrolling news strip. The header llTop is visible only at position 0 of a
     * non-empty section and is hidden at every other position. The marquee gets the full
     * section_datas list, so one holder shows every entry.
     */
    private void initScroll(BaseViewHolder helper, int pos, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        LinearLayout texView = helper.getView(R.id.llTop);
        if (datasBeen.getSection_datas().size() > 0) {

            if (pos == 0) {
                texView.setVisibility(View.VISIBLE);
                ImageView imageView = helper.getView(R.id.iv_image);
                // The header icon comes from the section's title icon, not from an entry.
                ImageLoad.getInstance().displayImage(mContext, imageView, datasBeen.getSection_title_icon());
                MarqueeViewHome viewfli = helper.getView(R.id.viewfli);
                viewfli.startWithList(datasBeen.getSection_datas());
                // href_model, href_type and href come from the position-0 entry captured as item.
                // Only the "id" extra comes from the marquee callback's position argument.
                viewfli.setOnItemClickLitener((position) -> {

                    if (item.getHref_model().equals("news_detail")) {
                        if (item.getHref_type().equals("2")) {
                            Bundle bundle = new Bundle();
                            // putString stores the callback value as the id, so it is passed as a
                            // String.
                            bundle.putString("id", position);
                            StartActivity(ActivityInformationsDetails.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getHref());
                            StartActivity(ActivityWeb.class, bundle);
                        }
                    }
                });
            } else {
                // Positions after the first hide the header, so only one marquee is shown per
                // section.
                texView.setVisibility(View.GONE);
            }
        } else {
            texView.setVisibility(View.GONE);
        }

    }

    /**
     * Shows title, subtitle and price, and loads a square image whose side is half the screen
     * width minus 6dp: 1080px at density 3 gives 522 by 522.
     */
    private void initPage(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getSub_title());
        TextViewPrice view = helper.getView(R.id.tvmPrice);
        view.setmPrice(item.getPrice());
        ImageLoad.glideLoader(mContext, helper.getView(R.id.ivImage), item.getImg(), CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6),
                CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6));
        // In this template href holds a label image address drawn over the item; an empty href
        // skips the label.
        if (!item.getHref().equals("")) {
            ImageLoad.getInstance().displayImage(mContext, helper.getView(R.id.iv_image_label), item.getHref());
        }
        View convertView = helper.getConvertView();
        convertView.setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * Same binding as initTable: an image with optional radius, a name in tvName, and taps routed
     * to initClick.
     */
    private void initTableRow(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {

            ImageLoad.glideLoader(mContext, helper.getView(R.id.ivImage), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvName, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * The radius is passed to glideLoader as it comes. A non-numeric radius throws.
     */
    private void initTableColumn(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {

            ImageLoad.glideLoader(mContext, helper.getView(R.id.ivImage), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        // tvTime shows the raw time string as delivered, unlike the activity templates, which turn
        // it into days or a countdown.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvStitle, item.getSub_title())
                .setText(R.id.tvTime, item.getTime());
        TextViewPrice mPrice = helper.getView(R.id.tvmPrice);
        mPrice.setmPrice(item.getPrice());

        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * Maps an entry's href_model to a screen. The checks are independent ifs, so each literal has
     * its own branch. Most models open a native screen when href_type is "2", passing data_id as
     * "id", and otherwise open ActivityWeb with href as "url". Some branches also require
     * UserUtil.isLogin.
     */
    private void initClick(HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // weburl takes the address from data_id, not href, and also adds an empty "flag" extra.
        if (item.getHref_model().equals("weburl")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getData_id());
            bundle.putString("flag", "");
            StartActivity(ActivityWeb.class, bundle);
        }
        // isLogin is checked only after the model matches, because && stops at the first false
        // operand.
        if (item.getHref_model().equals("flash_list") && UserUtil.isLogin(mContext)) {
            CommonUtil.StartActivity(mContext, ActivityTimelimit.class);
        }
        if (item.getHref_model().equals("news_detail")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        //跳转资讯列表
        if (item.getHref_model().equals("news_list")) {
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityInformations.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        //跳转资讯栏目
        if (item.getHref_model().equals("artcategory_category")) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getData_id());
            StartActivity(ActivityInformations.class, bundle);
        }
        //跳转朋友圈
        if (item.getHref_model().equals("circle_list")) {
            StartActivity(ActivityFriendCicle.class);
        }
        //跳转需求详情
        if (item.getHref_model().equals("need_detail")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        //跳转需求列表
        if (item.getHref_model().equals("need_list")) {
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityAskToBuyClassify.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        //跳转企业主页
        if (item.getHref_model().equals("company_home")) {
            // An empty data_id shows a toast and opens nothing. Otherwise href_type "2" hands the
            // id to GoToActivity.gotoCompany.
            if (item.getData_id().equals("")) {
                CommonUtil.Toast(mContext, "暂无企业");
            } else {
                if (item.getHref_type().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getData_id());
                    GoToActivity.gotoCompany(mContext, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getHref());
                    StartActivity(ActivityWeb.class, bundle);
                }
            }

        }
        //跳转企业列表
        if (item.getHref_model().equals("company_list")) {
            StartActivity(ActivityShopClassify.class);
        }
        //跳转我的企业
        if (item.getHref_model().equals("company_member") && UserUtil.isLogin(mContext)) {
            // Writes "onRefresh1" under the "onRefresh" preference before opening the screen.
            // company_apply and company_status write the same value.
            LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
            StartActivity(ActivityShopManagement.class);
        }
        //入驻企业
        if (item.getHref_model().equals("company_apply") && UserUtil.isLogin(mContext)) {
            LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
            Bundle bund = new Bundle();
            // The value of the company_apply extra tells ActivityCompanyAdd which page to show:
            // "company_apply" here, "company_status" below.
            bund.putString("company_apply", "company_apply");
            StartActivity(ActivityCompanyAdd.class, bund);
        }
        //跳转企业入驻状态页
        if (item.getHref_model().equals("company_status")) {
            LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
            Bundle bund = new Bundle();
            bund.putString("company_apply", "company_status");
            StartActivity(ActivityCompanyAdd.class, bund);
        }
        //跳转商品详情
        if (item.getHref_model().equals("product_detail")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityProductDetail.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        //跳转商品列表
        if (item.getHref_model().equals("product_list")) {
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityProduct.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        //跳转商品分类
        if (item.getHref_model().equals("product_category")) {
            // The category screen gets both the category id under "cid" and the entry title under
            // "title".
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", item.getData_id());
                bundle.putString("title", item.getTitle());
                StartActivity(ActivityCategoryProduct.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        //跳转主营分类
        if (item.getHref_model().equals("category_detail")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityClassifyProduct.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        //跳转企业分类
        if (item.getHref_model().equals("company_category")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityShopClassify.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        //跳转招聘分类
        if (item.getHref_model().equals("apply_list")) {
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityApplyClassify.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        //跳转充值列表
        if ((item.getHref_model().equals("recharge"))) {
            StartActivity(ActivityMyTopUp.class);
        }
        //跳转我的钱包
        if ((item.getHref_model().equals("mine_wallet")) && UserUtil.isLogin(mContext)) {
            StartActivity(ActivityMywallet.class);
        }
        //优惠券
        if ((item.getHref_model().equals("coupon_receive_list")) && UserUtil.isLogin(mContext)) {
            Bundle bundle = new Bundle();
            bundle.putString("companyid", "");
            CommonUtil.StartActivity(mContext, ActivityGetCoupon.class, bundle);
        }
        // Dials the string in the entry's time field as soon as CALL_PHONE is granted. No
        // confirmation dialog is shown here, unlike the window slots.
        if ((item.getHref_model().equals("service_phone"))) {
            AndPermission.with(mContext).permission("android.permission.CALL_PHONE").callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    PhoneUtils.dial(item.getTime());
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                }
            }).start();
        }
    }

    /**
     * Subtracts one from the reported position before calling ClassUtils.ivCarouselHome with the
     * section list: position 1 maps to index 0.
     */
    @Override
    public void OnBannerClick(int position) {
        if (!CommonUtil.onClick()) {
            ClassUtils.ivCarouselHome(mContext, datasBeen.getSection_datas(), position - 1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public Home1NewItemAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder inflates the same layout with no parent, whatever viewType is.
        return new Home1NewItemAdapter.VH(mContext, LayoutInflater.from(mContext).inflate(layout, null));
    }

    /**
     * data.get(position) runs before dispatch, even for templates that ignore the entry. So guide
     * and product_row, which report one item, still need data to be non-empty.
     */
    @Override
    public void onBindViewHolder(Home1NewItemAdapter.VH holder, int position) {
        HomeNewEntity.ListBean.SectionBean.SectionDatasBean item = data.get(position);

        if (mType.equals(TABLE_COLUMN)) {
            initTableColumn(holder, item);
        } else if (mType.equals(TABLE_ROW)) {
            initTableRow(holder, item);
        } else if (mType.equals(PAGE)) {
            initPage(holder, item);
        } else if (mType.equals(SCROLL)) {
            initScroll(holder, position, item);
        } else if (mType.equals(TABLE)) {
            initTable(holder, item);
        } else if (mType.equals(CAROUSEL)) {
            initCarousel(holder, position);
        } else if (mType.equals(THEME)) {
            initTheme(holder, item);
        } else if (mType.equals(PRODUCT_ROW)) {
            initProductROW(holder, position);
        } else if (mType.equals(ACTIVITY_THREE)) {
            initActivityThree(holder, position);
        } else if (mType.equals(ACTIVITY_ROW)) {
            initActivityRow(holder, position);
        } else if (mType.equals(ROW_TWO)) {
            initRowTwo(holder, item);
        } else if (mType.equals(WINDOW)) {
            initWindow(holder, position);
        } else if (mType.equals(ACTIVITY_DIVERSE)) {
            initActivityDiverse(holder, item);
        } else if (mType.equals("guide")) {
            initTop(holder);
        } else if (mType.equals("line")) {

        }
    }

    @Override
    public int getItemCount() {
        // Example: a product_row section with 5 entries reports 1 item holding 5 rows; a table
        // section with 5 entries reports 5 items.
        return mType.equals(PRODUCT_ROW) || mType.equals("guide") ? 1 : data.size();
    }

    //跳转activity封装方法
    private void StartActivity(Class cls) {
        StartActivity(cls, null);
    }

    /**
     * Starts the screen from the stored context. A null bundle adds no extras; otherwise every key
     * in the bundle is copied into the Intent.
     */
    private void StartActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    /**
     * Concrete holder type for the adapter's generic parameter. It adds nothing to BaseViewHolder.
     */
    public class VH extends BaseViewHolder {

        protected VH(Context mContext, View itemView) {
            super(mContext, itemView);
        }

    }

    /**
     * Looks up the four header views in the holder and fills them from the section itself, not
     * from an entry.
     */
    private void initTop(VH holder) {
        LinearLayout llnews = holder.getView(R.id.llnews);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_title_sub = holder.getView(R.id.tv_title_sub);
        ImageView iv_arrow = holder.getView(R.id.iv_arrow);
        initGuideView(datasBeen, llnews, tv_title, tv_title_sub, iv_arrow);
    }

    /**
     * section_title_show "1" shows the header row. Any other value hides it with GONE, so it takes
     * no space. Inside a shown header, the arrow is visible only when section_title_arrow is "1".
     */
    private void initGuideView(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, TextView tv_title, TextView tv_title_sub, ImageView iv_arrow) {
        if (item.getSection_title_show().equals("1")) {
            llnews.setVisibility(View.VISIBLE);
            switch (item.getSection_title_arrow()) {
                case "1":
                    iv_arrow.setVisibility(View.VISIBLE);
                    break;
                default:
                    // INVISIBLE keeps the arrow's space, so the title row stays the same width
                    // with or without the arrow.
                    iv_arrow.setVisibility(View.INVISIBLE);
            }
        } else {
            llnews.setVisibility(View.GONE);
        }
        // Title texts are set even when the header is hidden, so the views hold the current
        // section's text if they are shown later.
        tv_title.setText(item.getSection_title_text());
        tv_title_sub.setText(item.getSection_title_sub());
    }

}
