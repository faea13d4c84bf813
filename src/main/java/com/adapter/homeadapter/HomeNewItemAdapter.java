/*
 * Binds one home-page section into list rows, with the layout chosen by a section type string
 * passed in once at construction. The framework calls convert for each row, and convert sends it
 * to one binder for that type. Simple types bind each row from its own entry. The window, activity
 * and scroll types build the whole block on row 0 by reading fixed entries of the shared section
 * object. Taps are routed by each entry's href_model to an in-app screen or a web page, and some
 * routes first need login, a call permission or a confirmation dialog.
 */
package com.adapter.homeadapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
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
 * Each row holds one SectionDatasBean. The adapter also listens for banner clicks so carousel taps
 * can be sent to a section entry by index.
 */
public class HomeNewItemAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean.SectionDatasBean>  implements OnBannerClickListener {

    /**
     * The context is reused for image loading, screen-size math, preferences, dialogs and starting
     * screens.
     */
    private Context mContext;

    /**
     * Type keys compared with mType in convert. The value must match the section type exactly,
     * including case, or nothing is bound.
     */
    private static final String TABLE_COLUMN="news_column";
    private static final String TABLE_ROW="table_row";
    private static final String PAGE="page";
    private static final String SCROLL="scroll";
    private static final String TABLE="table";
    private static final String GRID="grid";
    private static final String CAROUSEL="carousel";
    private static final String THEME="theme";
    private static final String PRODUCT_ROW="product_row";
    private static final String ROW_TWO = "row_two";
    private static final String ACTIVITY_THREE="activity_three";
    private static final String ACTIVITY_DIVERSE="activity_diverse";
    private static final String ACTIVITY_ROW="activity_row";
    private static final String WINDOW="window";


    /**
     * Replaced with a new dialog each time a call confirmation is shown in initClickQy, so it only
     * ever refers to the latest dialog.
     */
    private DialogTool mDialogTool=null;
    /**
     * Holds the same object as mContext, cast once in the constructor.
     */
    private Activity mActivity;
    /**
     * Fixed for the adapter's lifetime, so every row in one adapter uses the same layout family.
     * It must be non-null, because convert calls equals on it.
     */
    private String mType;
    /**
     * The whole section that owns the row list. The position-0 binders and the index-based tap
     * handlers read its entries by fixed index instead of using the bound row item.
     */
    private HomeNewEntity.ListBean.SectionBean datasBeen;

    /**
     * The type and section are stored before any binding happens, and convert and the binders
     * depend on both.
     */
    public HomeNewItemAdapter(Context context,  int layoutResId, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data,String type,HomeNewEntity.ListBean.SectionBean datasBeen) {
        super(context, layoutResId, data);
        this.mType = type;
        this.mContext = context;
        // The context must really be an Activity, or this cast throws ClassCastException while the
        // adapter is being built.
        this.mActivity=(Activity)context;
        this.datasBeen=datasBeen;
    }

    /**
     * Picks the binder by comparing mType with each key in turn. The carousel key and any unknown
     * type bind nothing here, and the row keeps whatever the layout shows by default.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item,int position) {
        if(this.mType.equals(TABLE_COLUMN)){ //资讯大图
            initTableColumn(helper,item);
        }else if(this.mType.equals(TABLE_ROW)){
            initTableRow(helper,item);
        }else if(this.mType.equals(PAGE)){ //商品
            initPage(helper,item);
        }else if(this.mType.equals(SCROLL)){ //快报
            initScroll(helper,position,item);
        }else if(this.mType.equals(TABLE)){
            initTable(helper,item);
        }else if(this.mType.equals(GRID)){  //网格
            initGrid(helper,item);
        }else if(this.mType.equals(CAROUSEL)){ //轮播: items are not bound here
        }else if(this.mType.equals(THEME)){ //图片
            initTheme(helper,item);
        }else if(this.mType.equals(PRODUCT_ROW)){ //商品
            initProductROW(helper,item);
        }else if(this.mType.equals(ACTIVITY_THREE)){ //活动
            initActivityThree(helper,position);
        }else if(this.mType.equals(ACTIVITY_ROW)){  //活动
            initActivityRow(helper,position);
        }else if(this.mType.equals(ROW_TWO)){ //橱窗
            initRowTwo(helper,item);
        }else if(this.mType.equals(WINDOW)){ //橱窗
            initWindow(helper,position);
        }else if(this.mType.equals(ACTIVITY_DIVERSE)){  //活动
            initActivityDiverse(helper,item);
        }
    }

    /**
     * Binds one activity card with a title, an optional countdown, an image and a tap handler.
     */
    private void initActivityDiverse(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        CountdownView tv_time=helper.getView(R.id.tv_time);
        helper.setText(R.id.tv_title,item.getTitle());
        // An empty time string skips the countdown. Any other value must parse as a whole number,
        // or Long.valueOf throws NumberFormatException.
        if(!item.getTime().equals("")){
            // The server time is in seconds and CountdownView.start takes milliseconds, so "3600"
            // becomes 3,600,000 ms, a one-hour countdown.
            tv_time.start(Long.valueOf(item.getTime())*1000);
        }
        // Width is the full screen width and height is half of it less dip2px(6). For a 1080 px
        // screen where dip2px(6) is 18, that gives 1080 by 522.
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_image), item.getImg(),CommonUtil.getScreenWidth(mContext),CommonUtil.getScreenWidth(mContext)/2- CommonUtil.dip2px(mContext,6));
        // The tap is handled only when CommonUtil.onClick() returns false. It then goes to the
        // shared router initClick with this entry.
        helper.getConvertView().setOnClickListener(v -> {
            if(!CommonUtil.onClick()){
                initClick(item);
            }
        });
    }


    /**
     * 橱窗
     */
    private void initWindow(BaseViewHolder helper, int position) {
         // Only row 0 builds the window block, and it builds all three tiles from the section's
         // entries 0, 1 and 2. The section needs at least three entries, or get throws
         // IndexOutOfBoundsException. Other positions are not touched here.
         if(position==0){
             LinearLayout layout=helper.getView(R.id.lllayout);
             layout.setVisibility(View.VISIBLE);
             LinearLayout layout1=helper.getView(R.id.ll_item1);
             LinearLayout layout2=helper.getView(R.id.ll_item2);
             LinearLayout layout3=helper.getView(R.id.ll_item3);
             ImageView iv_image1=helper.getView(R.id.iv_image1);
             ImageView iv_image2=helper.getView(R.id.iv_image2);
             ImageView iv_image3=helper.getView(R.id.iv_image3);
             // Titles and images are read by index from the shared section and not from the bound
             // item, so tile n always shows entry n.
             helper.setText(R.id.tv_name1,datasBeen.getSection_datas().get(0).getTitle()).
                    setText(R.id.tv_name2,datasBeen.getSection_datas().get(1).getTitle()).
                    setText(R.id.tv_name3,datasBeen.getSection_datas().get(2).getTitle());
                LoadImage(iv_image1,datasBeen.getSection_datas().get(0).getImg());
                LoadImage(iv_image2,datasBeen.getSection_datas().get(1).getImg());
                LoadImage(iv_image3,datasBeen.getSection_datas().get(2).getImg());
                // Each tile passes its fixed index to initClickQy, which reads that entry again at
                // tap time.
                layout1.setOnClickListener(v -> {
                    if(!CommonUtil.onClick()){
                        initClickQy(0);
                    }
                });
                 layout2.setOnClickListener(v -> {
                     if(!CommonUtil.onClick()){
                       initClickQy(1);
                     }
                 });
                 layout3.setOnClickListener(v -> {
                     if(!CommonUtil.onClick()){
                         initClickQy(2);
                     }
                 });
         }
    }



    /**
     * Routes a window tile tap by the href_model of section entry po. The checks are separate if
     * blocks rather than an else-if chain, but at most one matches because href_model has a single
     * value.
     */
    private void initClickQy(int po) {
        if(datasBeen.getSection_datas().get(po).getHref_model().equals("service_phone")){
            // For service_phone, data_id holds the phone number. An empty number shows a toast and
            // returns before any dialog appears.
            if (datasBeen.getSection_datas().get(po).getData_id().equals("")){
                Toast(mContext.getString(R.string.No_contact));
                return;
            }
            // A confirmation dialog shows the number first. Only the OK button goes on to request
            // the permission.
            mDialogTool=new DialogTool(mContext);
            mDialogTool.dialogShow(mContext.getString(R.string.Review_tips),
                    mContext.getString(R.string.Determine_the_call)+datasBeen.getSection_datas().get(po).getData_id());
            mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    // AndPermission asks for CALL_PHONE, and dialing happens only in onSucceed. A
                    // denial does nothing.
                    AndPermission.with(mContext)
                            .permission(Manifest.permission.CALL_PHONE)
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                    PhoneUtils.dial(datasBeen.getSection_datas().get(po).getData_id());
                                }

                                @Override
                                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                                }
                            })
                            .start();
                }

                @Override
                public void onDialogCancelClick() {

                }
            });
        }
        // For recruitment and company_introduce, href "2" means data_id is an id sent to an in-app
        // screen. Any other href means data_id is a URL for ActivityWeb.
        if(datasBeen.getSection_datas().get(po).getHref_model().equals("recruitment")){
            if(datasBeen.getSection_datas().get(po).getHref().equals("2")){
                Bundle bundle=new Bundle();
                bundle.putString("id",datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityInformationsDetails.class,bundle);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url",datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityWeb.class,bundle);
            }
        }
        if(datasBeen.getSection_datas().get(po).getHref_model().equals("company_introduce")){
            if(datasBeen.getSection_datas().get(po).getHref().equals("2")){
                Bundle bundle=new Bundle();
                bundle.putString("id",datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityCompanyIntroduce.class,bundle);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url",datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityWeb.class,bundle);
            }
        }
        // weburl follows the same href rule. With "2" it opens the company introduction screen,
        // passing data_id as "id".
        if(datasBeen.getSection_datas().get(po).getHref_model().equals("weburl")){
            if(datasBeen.getSection_datas().get(po).getHref().equals("2")){
                Bundle bundle=new Bundle();
                bundle.putString("id",datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityCompanyIntroduce.class,bundle);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url",datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityWeb.class,bundle);
            }
        }
    }




    /**
     * 橱窗
     */
    private void initRowTwo(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item ) {
        // The image is loaded only when radius is present and non-empty. Radius must parse as an
        // integer, for example "8", which is passed to glideLoader as 8.
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext,(ImageView) helper.getView(R.id.iv_image),item.getImg(),Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tv_name,item.getTitle());
        helper.getConvertView().setOnClickListener(
                v->{if(!CommonUtil.onClick()){initClick(item);}
                });
    }


    /**
     * Builds the banner from every section entry's image, but only on row 0. Clicks come back
     * through OnBannerClick.
     */
    private void initCarousel(BaseViewHolder helper, int p) {
        if(p==0){
            Banner banner=helper.getView(R.id.banner);
            banner.setOnBannerClickListener(this);
            // Banner height is half the screen width, for example 540 px on a 1080 px screen, and
            // its width fills the parent.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,CommonUtil.getScreenWidth(mContext)/2);
            banner.setLayoutParams(linearParams);
            // Image order follows the section entry order, which OnBannerClick depends on to map a
            // click back to an entry.
            List<String> mlist = new ArrayList<>();
            for(int i=0;i<datasBeen.getSection_datas().size();i++){
                mlist.add(datasBeen.getSection_datas().get(i).getImg());
            }
            banner.setImages(mlist).setImageLoader(new GlideImageLoader()).start();
        }
    }


    /**
     * Only row 0 builds this two-card block from section entries 0 and 1, so the section needs at
     * least two entries. Every time value used here must parse as a long.
     */
    private void initActivityRow(BaseViewHolder helper, int position) {
        if(position==0){
            LinearLayout llrusp3=(LinearLayout) helper.getView(R.id.llrusp3);
            llrusp3.setVisibility(View.VISIBLE);
            TextView tv_title1_rusp3=(TextView)helper.getView(R.id.tv_title1_rusp3);
            TextView tv_title2_rusp3=(TextView)helper.getView(R.id.tv_title2_rusp3);
            LinearLayout rl_1_rusp3=helper.getView(R.id.rl_1_rusp3);
            LinearLayout rl_2_rusp3=helper.getView(R.id.rl_2_rusp3);
            LinearLayout rl_3_rusp3=helper.getView(R.id.rl_3_rusp3);
            LinearLayout rl_4_rusp3=helper.getView(R.id.rl_4_rusp3);
            TextView tv_desc3_rusp3=(TextView)helper.getView(R.id.tv_desc3_rusp3);
            TextView tv_desc2_rusp3=(TextView)helper.getView(R.id.tv_desc2_rusp3);
            TextView tv_desc1_rusp3=(TextView)helper.getView(R.id.tv_desc1_rusp3);
            ImageView iv_iamge2_rusp3=(ImageView)helper.getView(R.id.iv_iamge2_rusp3);
            ImageView iv_iamge1_rusp3=(ImageView)helper.getView(R.id.iv_iamge1_rusp3);
            TextView tv_time2_rusp3=(TextView)helper.getView(R.id.tv_time2_rusp3);
            TextView tv_time3_rusp3=(TextView)helper.getView(R.id.tv_time3_rusp3);
            CountdownView tv_time1_rusp3=(CountdownView)helper.getView(R.id.tv_time1_rusp3);
                tv_title1_rusp3.setText(datasBeen.getSection_datas().get(0).getTitle());
                tv_title2_rusp3.setText(datasBeen.getSection_datas().get(1).getTitle());
            // If entry 0 is a flash sale, its card shows a live countdown in rl_4. Otherwise rl_3
            // shows a whole-day count.
            if(datasBeen.getSection_datas().get(0).getHref_model().equals("flash_list")){
                rl_4_rusp3.setVisibility(View.VISIBLE);
                tv_desc1_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
                tv_time1_rusp3.start(Long.valueOf(datasBeen.getSection_datas().get(0).getTime())*1000);
            }else{
                rl_3_rusp3.setVisibility(View.VISIBLE);
                // Converts seconds to whole days with integer division, so 172800 gives 2 and
                // 90000 gives 1.
                int time3= (int) (Long.valueOf(datasBeen.getSection_datas().get(0).getTime())/60/60/24) ;
                tv_time3_rusp3.setText(String.valueOf(time3));
                tv_desc3_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
            }
            tv_desc2_rusp3.setText(datasBeen.getSection_datas().get(1).getSub_title());
            // Entry 1 always shows a day count, worked out the same way as entry 0's non-flash
            // case.
            int time2= (int) (Long.valueOf(datasBeen.getSection_datas().get(1).getTime())/60/60/24) ;
            tv_time2_rusp3.setText(String.valueOf(time2));
            // An empty image string leaves that card's image view unloaded.
            if(!datasBeen.getSection_datas().get(0).getImg().equals("")){
                ImageLoad.glideLoader(mContext,iv_iamge1_rusp3,datasBeen.getSection_datas().get(0).getImg());
            }
            if(!datasBeen.getSection_datas().get(1).getImg().equals("")){
                ImageLoad.glideLoader(mContext,iv_iamge2_rusp3,datasBeen.getSection_datas().get(1).getImg());
            }
            // Each card passes its fixed index to getActivitySet. The tap is handled only when
            // CommonUtil.onClick() returns false.
            rl_1_rusp3.setOnClickListener(v -> {
                if(!CommonUtil.onClick()){
                    getActivitySet(0);
                }
            });
            rl_2_rusp3.setOnClickListener(v -> {
                if(!CommonUtil.onClick()){
                    getActivitySet(1);
                }
            });
        }
    }
    /**
     * Routes an activity card tap by the href_model of entry po: wallet, coupon list, or the
     * time-limited sale screen for any other value. Each route starts a screen only when
     * UserUtil.isLogin returns true.
     */
    private void getActivitySet(int po ){
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("mine_wallet")){
            if (UserUtil.isLogin(mContext)){
                StartActivity(ActivityMywallet.class);
            }
        }else if (datasBeen.getSection_datas().get(po).getHref_model().equals("coupon_receive_list")){
            if (UserUtil.isLogin(mContext)){
                Bundle bundle=new Bundle();
                // The coupon screen gets an empty companyid.
                bundle.putString("companyid","");
                StartActivity(ActivityGetCoupon.class,bundle);
            }
        }else{
            if (UserUtil.isLogin(mContext)){
                StartActivity(ActivityTimelimit.class);
            }
        }
    }

    /**
     * Only row 0 builds this three-card block from section entries 0, 1 and 2, so the section
     * needs at least three entries. Card 1 always gets the countdown, and cards 2 and 3 get
     * whole-day counts.
     */
    private void initActivityThree(BaseViewHolder helper,int position) {
        if(position==0){
            LinearLayout llrusp5=(LinearLayout) helper.getView(R.id.llrusp5);
            LinearLayout rl_1_rusp5=helper.getView(R.id.rl_1_rusp5);
            RelativeLayout rl_3_rusp5=helper.getView(R.id.rl_3_rusp5);
            RelativeLayout rl_2_rusp5=helper.getView(R.id.rl_2_rusp5);
            TextView tv_title1_rusp5=(TextView)helper.getView(R.id.tv_title1_rusp5);
            TextView tv_title2_rusp5=(TextView)helper.getView(R.id.tv_title2_rusp5);
            TextView tv_title3_rusp5=(TextView)helper.getView(R.id.tv_title3_rusp5);
            TextView tv_desc3_rusp5=(TextView)helper.getView(R.id.tv_desc3_rusp5);
            TextView tv_desc2_rusp5=(TextView)helper.getView(R.id.tv_desc2_rusp5);
            TextView tv_desc1_rusp5=(TextView)helper.getView(R.id.tv_desc1_rusp5);
            ImageView iv_iamge3_rusp5=(ImageView)helper.getView(R.id.iv_iamge3_rusp5);
            ImageView iv_iamge2_rusp5=(ImageView)helper.getView(R.id.iv_iamge2_rusp5);
            ImageView iv_iamge1_rusp5=(ImageView)helper.getView(R.id.iv_iamge1_rusp5);
            CountdownView tv_time1_rusp5=(CountdownView) helper.getView(R.id.tv_time1_rusp5);
            TextView tv_time2_rusp5=(TextView)helper.getView(R.id.tv_time2_rusp5);
            TextView tv_time3_rusp5=(TextView)helper.getView(R.id.tv_time3_rusp5);
            llrusp5.setVisibility(View.VISIBLE);
            tv_title1_rusp5.setText(datasBeen.getSection_datas().get(0).getTitle());
            tv_title2_rusp5.setText(datasBeen.getSection_datas().get(1).getTitle());
            tv_title3_rusp5.setText(datasBeen.getSection_datas().get(2).getTitle());
            tv_desc1_rusp5.setText(datasBeen.getSection_datas().get(0).getSub_title());
            tv_desc2_rusp5.setText(datasBeen.getSection_datas().get(1).getSub_title());
            tv_desc3_rusp5.setText(datasBeen.getSection_datas().get(2).getSub_title());
            // Day count for entry 1 uses integer division of seconds, so 259200 gives 3. The
            // result is shown in the second card's time view.
            int time1= (int) (Long.valueOf(datasBeen.getSection_datas().get(1).getTime())/60/60/24) ;
            tv_time2_rusp5.setText(String.valueOf(time1));
            int time2= (int) (Long.valueOf(datasBeen.getSection_datas().get(2).getTime())/60/60/24) ;
            tv_time3_rusp5.setText(String.valueOf(time2));
            // Entry 0's seconds are scaled to milliseconds for the countdown, so 60 becomes 60,000
            // ms.
            tv_time1_rusp5.start(Long.valueOf(datasBeen.getSection_datas().get(0).getTime())*1L*1000);
            if(!datasBeen.getSection_datas().get(0).getImg().equals("")){
                ImageLoad.glideLoader(mContext,iv_iamge1_rusp5, datasBeen.getSection_datas().get(0).getImg());
            }
            if(!datasBeen.getSection_datas().get(1).getImg().equals("")){
                ImageLoad.glideLoader(mContext,iv_iamge2_rusp5,datasBeen.getSection_datas().get(1).getImg());
            }
            if(!datasBeen.getSection_datas().get(2).getImg().equals("")){
                ImageLoad.glideLoader(mContext,iv_iamge3_rusp5,datasBeen.getSection_datas().get(2).getImg());
            }
            // These three listeners call getActivitySet directly with no CommonUtil.onClick()
            // check in front.
            rl_1_rusp5.setOnClickListener(v -> {getActivitySet(0);
            });
            rl_2_rusp5.setOnClickListener(v -> {getActivitySet(1);
            });
            rl_3_rusp5.setOnClickListener(v -> {getActivitySet(2);
            });
        }
    }




    /**
     * Binds a product tile with a title, a price through TextViewPrice, an optional rounded image,
     * and a tap that goes straight to initClick.
     */
    private void initProductROW(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        TextViewPrice tv=(TextViewPrice) helper.getView(R.id.tvmName);
        tv.setmPrice(item.getPrice());
        // The image is loaded only when radius is set, using the same integer-parsing rule as the
        // other rounded tiles.
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext,(ImageView) helper.getView(R.id.iv_image),item.getImg(),Integer.valueOf(item.getRadius()));
        }
        helper.getConvertView().setOnClickListener(v -> {
            initClick(item);
        });
    }


    /**
     * Binds an image-only theme row whose sizing depends on href_model and line_height, then
     * routes taps through initClick.
     */
    private void initTheme(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        ImageView imageView=helper.getView(R.id.iv_image);
        // Recharge images load at their natural layout size, and any line_height is ignored.
        if(item.getHref_model().equals("recharge")){
            ImageLoad.glideLoader(mContext,(ImageView) helper.getView(R.id.iv_image),item.getImg());
        }else{
            // A non-empty line_height sets a fixed height in dp. The image view's layout params
            // must be LinearLayout.LayoutParams, or the cast throws ClassCastException.
            if(!item.getLine_height().equals("")){ //height
                LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)imageView.getLayoutParams();
                // line_height is parsed as a float, so "120.5" works, and dip2px turns it into
                // pixels for the view height.
                params.height=CommonUtil.dip2px(mContext,Float.parseFloat(item.getLine_height()));
                imageView.setLayoutParams(params);
                ImageLoad.glideLoader(mContext,imageView,item.getImg());
            }else{
                // With no line_height, the image gets the full screen width and a height of half
                // the width less dip2px(6).
                ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_image), item.getImg(),CommonUtil.getScreenWidth(mContext),CommonUtil.getScreenWidth(mContext)/2-CommonUtil.dip2px(mContext,6));
            }
        }
        helper.getConvertView().setOnClickListener(
                v->{if(!CommonUtil.onClick()){initClick(item);}
                });
    }

    /**
     * Binds a table cell with an optional rounded image and a name. Taps go through initClick
     * after the CommonUtil.onClick() check.
     */
    private void initTable(BaseViewHolder helper,HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext,(ImageView) helper.getView(R.id.ivImage),item.getImg(),Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvName,item.getTitle());
        helper.getConvertView().setOnClickListener(
                v->{if(!CommonUtil.onClick()){initClick(item);}
                });
    }



    /**
     * Builds the news ticker header, but only on row 0 of a non-empty section. Every other row
     * hides the header.
     */
    private void initScroll(BaseViewHolder helper,int position,HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        LinearLayout layout=helper.getView(R.id.llTop);
        // Both the empty-section branch and the non-zero-position branch set GONE explicitly, so
        // each bound row ends up with a definite visibility.
        if(datasBeen.getSection_datas().size()>0){
            if(position==0){
                layout.setVisibility(View.VISIBLE);
                ImageView imageView=helper.getView(R.id.iv_image);
                ImageLoad.getInstance().displayImage(mContext, imageView, datasBeen.getSection_title_icon());
                MarqueeViewHome viewfli=helper.getView(R.id.viewfli);
                // The marquee gets the whole section list, so one row shows every entry in turn.
                viewfli.startWithList(datasBeen.getSection_datas());
                // The clicked marquee entry is reported as a string and used as the id. Routing
                // still uses href_model, href_type and href from the row-0 item captured here, not
                // from the clicked entry.
                viewfli.setOnItemClickLitener(string -> {
                    if(item.getHref_model().equals("news_detail")){
                        if(item.getHref_type().equals("2")){
                            Bundle bundle=new Bundle();
                            bundle.putString("id", string);
                            StartActivity(ActivityInformationsDetails.class,bundle);
                        }else{
                            Bundle bundle= new Bundle();
                            bundle.putString("url", item.getHref());
                            StartActivity(ActivityWeb.class,bundle);
                        }
                    }else{
                        StartActivity(ActivityInformations.class);
                    }
                });
            }else{
                layout.setVisibility(View.GONE);
            }
        }else{
            layout.setVisibility(View.GONE);
        }
    }



    /**
     * Binds a product card with a title, a subtitle, a price, a square image, an optional corner
     * label image from href, and a tap routed through initClick.
     */
    private void initPage(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        helper.setText(R.id.tvTitle,item.getTitle())
                .setText(R.id.tvContent,item.getSub_title());
        TextViewPrice view=(TextViewPrice) helper.getView(R.id.tvmPrice);
        view.setmPrice(item.getPrice());
        // The image is square, with each side half the screen width less dip2px(6). For a 1080 px
        // screen where dip2px(6) is 18, that is 522 by 522.
        ImageLoad.glideLoader(mContext,(ImageView) helper.getView(R.id.ivImage),item.getImg(),CommonUtil.getScreenWidth(mContext)/2 - CommonUtil.dip2px(mContext,6),CommonUtil.getScreenWidth(mContext)/2 - CommonUtil.dip2px(mContext,6));
        // Here href carries the label image address. An empty href skips the label load.
        if(!item.getHref().equals("")){
            ImageLoad.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_image_label), item.getHref());
        }
       View convertView= helper.getConvertView();
        convertView.setOnClickListener(
                v->{if(!CommonUtil.onClick()){initClick(item);}
                });
    }


    /**
     * Binds a grid cell as a square image of the same half-width size as the product card. Taps go
     * straight to initClick with no onClick() check.
     */
    private void initGrid(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        LoadImage((ImageView) helper.getView(R.id.ivImage),item.getImg(),CommonUtil.getScreenWidth(mContext)/2 - CommonUtil.dip2px(mContext,6),CommonUtil.getScreenWidth(mContext)/2 - CommonUtil.dip2px(mContext,6));
        View convertView=helper.getConvertView();
        convertView.setOnClickListener(v -> {
            initClick(item);
        });
    }

    /**
     * Same binding as initTable, using the table_row layout's ivImage and tvName views.
     */
    private void initTableRow(BaseViewHolder helper,HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext,(ImageView) helper.getView(R.id.ivImage),item.getImg(),Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvName,item.getTitle());
        helper.getConvertView().setOnClickListener(
                v->{if(!CommonUtil.onClick()){initClick(item);}
                });
    }

    /**
     * Binds a news row with an optional rounded image, a title, a subtitle, a price, and the time
     * string shown as raw text with no conversion.
     */
    private void initTableColumn(BaseViewHolder helper,HomeNewEntity.ListBean.SectionBean.SectionDatasBean item ) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext,(ImageView) helper.getView(R.id.ivImage),item.getImg(),Integer.valueOf(item.getRadius()));
        }
        // getTime is shown unparsed here, unlike the countdown binders that treat it as seconds.
        helper.setText(R.id.tvTitle,item.getTitle())
        .setText(R.id.tvStitle,item.getSub_title())
        .setText(R.id.tvTime,item.getTime());
        TextViewPrice mPrice=(TextViewPrice) helper.getView(R.id.tvmPrice);
        mPrice.setmPrice(item.getPrice());
        helper.getConvertView().setOnClickListener(
                v->{if(!CommonUtil.onClick()){initClick(item);}
        });
    }


    /**
     * Central tap router for single-entry rows. Each href_model value has its own independent if
     * block, and an unknown value does nothing. For most models, href_type "2" opens an in-app
     * screen with data_id as the id, and any other href_type opens ActivityWeb with href as the
     * URL.
     */
    private void initClick(HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // For weburl, data_id carries the URL, and an empty "flag" extra goes along with it.
        if(item.getHref_model().equals("weburl")){
            Bundle bundle=new Bundle();
            bundle.putString("url",item.getData_id());
            bundle.putString("flag","");
            CommonUtil.StartActivity(mContext, ActivityWeb.class,bundle);
        }
        if(item.getHref_model().equals("flash_list")){  //限时抢购
            if(UserUtil.isLogin(mContext)){
                CommonUtil.StartActivity(mContext, ActivityTimelimit.class);
            }
        }
        if(item.getHref_model().equals("news_detail")){
            // href_type "2" sends data_id to the detail screen. Any other value sends href to
            // ActivityWeb.
            if(item.getHref_type().equals("2")){
                Bundle bundle=new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityInformationsDetails.class,bundle);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class,bundle);

            }
        }
        if(item.getHref_model().equals("news_list")){  //跳转所有
            if(item.getHref_type().equals("2")){
                StartActivity(ActivityInformations.class);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class,bundle);
            }
        }
        if(item.getHref_model().equals("artcategory_category")){  //资讯一级
            Bundle bundle=new Bundle();
            bundle.putString("id",item.getData_id());
            StartActivity(ActivityInformations.class,bundle);
        }
        if(item.getHref_model().equals("news_category")){ //资讯二级
            Bundle bundle=new Bundle();
            bundle.putString("id",item.getData_id());
            StartActivity(ActivityInformations.class,bundle);
        }


        if(item.getHref_model().equals("circle_list")){ //朋友圈
            StartActivity(ActivityFriendCicle.class);
        }

        if(item.getHref_model().equals("need_detail")){ //求购详情
            if(item.getHref_type().equals("2")){
                Bundle bundle=new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityAsToBuyDetail.class,bundle);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class,bundle);
            }
        }

        if(item.getHref_model().equals("need_list")){ //跳转所有
            if(item.getHref_type().equals("2")){
                StartActivity(ActivityAskToBuyClassify.class);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class,bundle);
            }
        }
        if(item.getHref_model().equals("company_home")){ //公司
            // An empty data_id shows a toast and skips both the company screen and the web
            // fallback.
            if(item.getData_id().equals("")){
                CommonUtil.Toast(mContext,"暂无企业");
            }else{
                if(item.getHref_type().equals("2")){
                    Bundle bundle=new Bundle();
                    bundle.putString("id", item.getData_id());
                    GoToActivity.gotoCompany(mContext,bundle);
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putString("url", item.getHref());
                    StartActivity(ActivityWeb.class,bundle);
                }
            }
        }

        if(item.getHref_model().equals("company_list")){ //跳转所有企业
            StartActivity(ActivityShopClassify.class);
        }

        // The member, apply and status routes first store "onRefresh1" under "onRefresh" in
        // preferences, then open their screen.
        if(item.getHref_model().equals("company_member")){ //跳转成员管理
            if(UserUtil.isLogin(mContext)){
                LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
                StartActivity(ActivityShopManagement.class);
            }
        }

        if(item.getHref_model().equals("company_apply")){ //创建企业
            if(UserUtil.isLogin(mContext)){
                LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
                Bundle bund=new Bundle();
                bund.putString("company_apply","company_apply");
                StartActivity(ActivityCompanyAdd.class,bund);
            }
        }
        // Opens the same screen as company_apply, but with "company_status" in the company_apply
        // extra so that screen can tell the two cases apart.
        if(item.getHref_model().equals("company_status")){ //查看企业
                LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
                Bundle bund=new Bundle();
                bund.putString("company_apply","company_status");
                StartActivity(ActivityCompanyAdd.class,bund);
        }
        if(item.getHref_model().equals("product_detail")){ //产品详情
            if(item.getHref_type().equals("2")){
                Bundle bundle=new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityProductDetail.class,bundle);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class,bundle);
            }
        }
        if(item.getHref_model().equals("product_list")){ //产品所有
            if(item.getHref_type().equals("2")){
                StartActivity(ActivityProduct.class);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class,bundle);
            }
        }
        // The category screen gets both the category id as "cid" and the entry title as "title".
        if(item.getHref_model().equals("product_category")){ //商品分类
            if(item.getHref_type().equals("2")){
                Bundle bundle=new Bundle();
                bundle.putString("cid", item.getData_id());
                bundle.putString("title", item.getTitle());
                StartActivity(ActivityCategoryProduct.class,bundle);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class,bundle);
            }
        }
        if(item.getHref_model().equals("category_detail")){ //产品分类
            if(item.getHref_type().equals("2")){
                Bundle bundle=new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityClassifyProduct.class,bundle);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class,bundle);
            }
        }


        if(item.getHref_model().equals("company_category")){  //公司分类
            if(item.getHref_type().equals("2")){
             Bundle bundle=new Bundle();
             bundle.putString("id",item.getData_id());
             StartActivity(ActivityShopClassify.class,bundle);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class,bundle);
            }
        }
        if(item.getHref_model().equals("apply_list")){ //应用列表
            if(item.getHref_type().equals("2")){
                StartActivity(ActivityApplyClassify.class);
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class,bundle);
            }
        }
        if(item.getHref_model().equals("recharge")){ //充值
            StartActivity(ActivityMyTopUp.class);
        }

        if (item.getHref_model().equals("mine_wallet")){
            if (UserUtil.isLogin(mContext)){
                StartActivity(ActivityMywallet.class);
            }
        }

        if (item.getHref_model().equals("coupon_receive_list")){
            if (UserUtil.isLogin(mContext)){
                Bundle bundle=new Bundle();
                bundle.putString("companyid","");
                CommonUtil.StartActivity(mContext, ActivityGetCoupon.class,bundle);
            }
        }
        // Requests CALL_PHONE and dials the number returned by getTime only when permission is
        // granted. A denial does nothing.
        if(item.getHref_model().equals("service_phone")){
            AndPermission.with(mContext)
                    .permission(Manifest.permission.CALL_PHONE)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                            PhoneUtils.dial(item.getTime());
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                        }
                    })
                    .start();
        }
    }

    /**
     * Banner callback, registered in initCarousel, that passes the tapped slot to
     * ClassUtils.ivCarouselHome along with the full section list.
     */
    @Override
    public void OnBannerClick(int position) {
        // One is subtracted from the reported position before the lookup, so a reported position
        // of 1 refers to section entry 0.
        ClassUtils.ivCarouselHome(mContext,datasBeen.getSection_datas(),position-1);
    }
}
