/*
 * Renders each section of the new home page as a header plus a nested RecyclerView whose
 * arrangement depends on section_type. convert first sets up the header through initView, then
 * picks a setup method by type. Each setup method installs a layout manager and a new
 * HomeNewItemAdapter built from the section's data, an item layout and a type string, which tells
 * the inner adapter how to draw. A header tap is routed by section_title_href through initClick.
 * The limited-time bar opens the limited-time sale screen for logged-in users. The mAdapter field
 * is shared by every bind and ends up holding whichever inner adapter was set up last.
 */
package com.adapter.homeadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.activity.ActivityApplyClassify;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityGetCoupon;
import com.activity.ActivityInformations;
import com.activity.ActivityMywallet;
import com.activity.ActivityProduct;
import com.activity.ActivityShopClassify;
import com.activity.ActivityTimelimit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.HomeNewEntity;
import com.entity.HomeNewPageEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 最新首页公共Adapter
 */

public class HomeNewAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean> {

    private Context mContext;
    private Activity mActivity;
    private List<HomeNewPageEntity.ListBean.SectionBean> mDatapage;
    /**
     * Replaced by each setup method, so it is only valid for the section most recently bound.
     */
    private HomeNewItemAdapter mAdapter =null;
    public HomeNewAdapter(Context mContext, List<HomeNewEntity.ListBean.SectionBean> data,List<HomeNewPageEntity.ListBean.SectionBean> data1) {
        super(R.layout.rv_home_carousel_item, data);
        this.mContext = mContext;
        // The cast means the context passed in must be an Activity, or construction throws
        // ClassCastException.
        this.mActivity = (Activity) mContext;

        this.mDatapage=data1;


    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeNewEntity.ListBean.SectionBean item) {
        // Keeping the holder out of the recycle pool means a view set up for one section is never
        // handed to a different section. initView only ever turns the divider lines visible, and
        // initTable skips a list that already has an adapter, so both depend on this.
        holder.setIsRecyclable(false);
        LinearLayout llnews = (LinearLayout) holder.getView(R.id.llnews);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);//栏目名称
        TextView tv_title_sub = (TextView) holder.getView(R.id.tv_title_sub);//栏目副标
        TextView tv_lin = (TextView) holder.getView(R.id.tv_lin);
        TextView tv_lins = (TextView) holder.getView(R.id.tv_lins);
        ImageView iv_arrow=(ImageView) holder.getView(R.id.iv_arrow);
        RecyclerView rv_view=(RecyclerView) holder.getView(R.id.rv_view);
        LinearLayout llrusp = (LinearLayout) holder.getView(R.id.llrusp);
        CountdownView cv_countdownView = (CountdownView) holder.getView(R.id.cv_countdownView);
        // The header is set up for every section type before the type-specific list setup.
        initView(item,  llnews,   tv_title,   tv_title_sub,   tv_lin,   tv_lins,   iv_arrow);
        // Both column types share the news column item layout and pass "news_column" as the type,
        // so product columns are drawn like news columns.
        if (item.getSection_type().equals("news_column")||item.getSection_type().equals("product_column")) {//资讯列表
            initLinearLayoutManager(item, R.layout.rv_home_new_news_column_item,rv_view,"news_column");
        }else if (item.getSection_type().equals("table_row")){//免密专区
            initHORIZONTAL(item, R.layout.rv_home_new_rable_row_item,rv_view,"table_row");
        }else if (item.getSection_type().equals("page")){//翻页banner
            initGridLayout(item, R.layout.rv_home_new_page_item,rv_view,"page",2);
        }else if (item.getSection_type().equals("scroll")){//竖屏幕广告
            initLinearLayoutManager(item, R.layout.rv_home_new_scroll_item,rv_view,"scroll");
        }else if (item.getSection_type().equals("table")){//图标标题列表 菜单面板
             initTable(item, rv_view);
        }else if (item.getSection_type().equals("grid")){//分类管理
             initGridLayout(item, R.layout.rv_home_grid_item,rv_view,"grid",2);
        }else if (item.getSection_type().equals("carousel")){//横版幻灯片轮播
        }else if (item.getSection_type().equals("theme")){//公司专题
             initLinearLayoutManager(item, R.layout.rv_home_new_theme_item,rv_view,"theme");
        }else if (item.getSection_type().equals("product_row")){//产品列表栏目 适用于未登录
             initHORIZONTAL(item, R.layout.rv_home_new_product_row_item,rv_view,"product_row");
        }else if (item.getSection_type().equals("activity_row")){//活动列表栏目 适用于未登录
             initLinearLayoutManager(item, R.layout.rv_home_new_activity_row_item,rv_view,"activity_row");
        }else if (item.getSection_type().equals("activity")) {//限时购  title下有公司
             // The limited-time type hides the normal header and shows the countdown bar in its
             // place.
             initActivity(item, llnews,rv_view,llrusp,cv_countdownView);
        }else if (item.getSection_type().equals("activity_three")){//活动列表栏目 适用于已登录
             initLinearLayoutManager(item, R.layout.rv_home_new_activity_row_item,rv_view,"activity_three");
        }else if (item.getSection_type().equals("activity_row")){//活动列表栏目 适用于已登录
             initLinearLayoutManager(item, R.layout.home_carousel,rv_view,"activity_row");
        }else if (item.getSection_type().equals("row_two")){//最热推荐
             initGridLayout(item, R.layout.rv_home_row_two_item,rv_view,"row_two",2);
        }else if (item.getSection_type().equals("window")){//橱窗
             initLinearLayoutManager(item, R.layout.rv_home_window_item,rv_view,"window");
        }else if (item.getSection_type().equals("activity_diverse")){//多样活动 应用不同类型的活动组合显示
             initLinearLayoutManager(item, R.layout.rv_home_activity_diverse_item,rv_view,"activity_diverse");
        }
        llnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // A true result from CommonUtil.onClick() means the tap is ignored; otherwise the
                // header's link is followed.
                if (CommonUtil.onClick()) {
                } else {
                   initClick(item);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        llrusp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (CommonUtil.onClick()) {
                } else {
                    // The limited-time screen opens only when logged in; otherwise the tap does
                    // nothing here.
                    if (UserUtil.isLogin(mContext)){
                        CommonUtil.StartActivity(mContext, ActivityTimelimit.class);
                    }

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    /**
     * 九宫格布局
     */
    private void initGridLayout(HomeNewEntity.ListBean.SectionBean items,int items_layout,RecyclerView recyclerView,String type,int size) {
        // The cast to LinearLayout.LayoutParams requires the nested list to sit inside a
        // LinearLayout. "grid" gets a 6dp margin on all four sides.
        if (type.equals("grid")) {
            //获取布局参数
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            //重置边距
            layoutParams.leftMargin = CommonUtil.dip2px(mContext, 6);
            layoutParams.rightMargin = CommonUtil.dip2px(mContext, 6);
            layoutParams.topMargin = CommonUtil.dip2px(mContext, 6);
            layoutParams.bottomMargin = CommonUtil.dip2px(mContext, 6);
            //重设布局参数
            recyclerView.setLayoutParams(layoutParams);
        }
        // "page" gets a negative 4dp right margin, which pulls the list 4dp past its parent's
        // right edge.
        if (type.equals("page")) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            //重置边距
            layoutParams.rightMargin = CommonUtil.dip2px(mContext,-4);
            //重设布局参数
            recyclerView.setLayoutParams(layoutParams);
        }
        // The size argument is the column count; every call in this class passes 2.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, size);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new HomeNewItemAdapter(mContext, items_layout, items.getSection_datas(), type, items);
        recyclerView.setAdapter(mAdapter);
    }
    /**
     * 横向 横向滚动虚拟列表栏目
     */
    private void initHORIZONTAL(HomeNewEntity.ListBean.SectionBean items,int items_layout,RecyclerView recyclerView,String type) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new HomeNewItemAdapter(mContext, items_layout, items.getSection_datas(), type, items);
        // Horizontal rows get a white background behind the scrolling items.
        recyclerView.setBackgroundResource(R.color.app_text_white);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * 线型 类型的栏目展示
     */
    private void initLinearLayoutManager(HomeNewEntity.ListBean.SectionBean items,int items_layout,RecyclerView recyclerView,String type) {
        //构建线型布局参数
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));//线型布局
        mAdapter = new HomeNewItemAdapter(mContext, items_layout, items.getSection_datas(), type, items);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Each getter result is compared with equals, so every one of these section fields must be
     * non-null or binding throws NullPointerException. A top or bottom value of "10" shows the
     * matching divider line. A title show value of "1" shows the header, and any other value
     * removes it with GONE. The arrow uses INVISIBLE rather than GONE, so its space is kept when
     * hidden.
     */
    private void initView(HomeNewEntity.ListBean.SectionBean items, LinearLayout llnews, TextView tv_title, TextView tv_title_sub, TextView tv_lin, TextView tv_lins, ImageView iv_arrow) {
        if (items.getSection_bottom().equals("10")) {
            tv_lins.setVisibility(View.VISIBLE);
        }
        if (items.getSection_top().equals("10")) {
            tv_lin.setVisibility(View.VISIBLE);
        }
        if (items.getSection_title_show().equals("1")) {
            llnews.setVisibility(View.VISIBLE);
            if (items.getSection_title_arrow().equals("1")){
                iv_arrow.setVisibility(View.VISIBLE);
            }else {
                iv_arrow.setVisibility(View.INVISIBLE);
            }
        } else {
            llnews.setVisibility(View.GONE);
        }
        tv_title.setText(items.getSection_title_text());//栏目名 title
        tv_title_sub.setText(items.getSection_title_sub());//副title
    }

    private void initActivity(HomeNewEntity.ListBean.SectionBean items, LinearLayout llnews, RecyclerView recyclerView, LinearLayout llrusp, CountdownView cv_countdownView) {
        llnews.setVisibility(View.GONE);
        llrusp.setVisibility(View.VISIBLE);
        // section_magic is read as seconds and turned into milliseconds: "3600" starts a 3,600,000
        // ms, one-hour countdown. A non-numeric value throws NumberFormatException, and each bind
        // restarts the countdown from the full value.
        cv_countdownView.start( 1 * Long.valueOf(items.getSection_magic()) * 1000);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The countdown section reuses the horizontal product row layout and type for its items.
        mAdapter = new HomeNewItemAdapter(mContext, R.layout.rv_home_new_product_row_item, items.getSection_datas(), "product_row", items);
        recyclerView.setBackgroundResource(R.color.app_text_white);
        recyclerView.setAdapter(mAdapter);
    };

    /**
     * Picks the column count from the number of items. Three or fewer use 3 columns, 4 uses 4, and
     * 5 uses 5. Six uses 3, giving two rows of 3. Seven and 8 use 4, and 9 and 10 use 5, so 9
     * items fill rows of 5 and 4. Twelve, 11 and anything above use 4.
     */
    private void initTable(HomeNewEntity.ListBean.SectionBean items, RecyclerView recyclerView) {
        int mNumber;
        if (items.getSection_datas().size()<=3){
            mNumber=3;
        }else if (items.getSection_datas().size()==4){
            mNumber=4;
        }else if (items.getSection_datas().size()==5){
            mNumber=5;
        }else if (items.getSection_datas().size()==6){
            mNumber=3;
        }else if (items.getSection_datas().size()==7){
            mNumber=4;
        }else if (items.getSection_datas().size()==8){
            mNumber=4;
        }else if (items.getSection_datas().size()==9){
            mNumber=5;
        }else if (items.getSection_datas().size()==10){
            mNumber=5;
        }else if (items.getSection_datas().size()==12){
            mNumber=4;
        }else {
            mNumber=4;
        }
        // Setup only happens when the list has no adapter yet; a list that already has one keeps
        // its existing grid and items.
        if (recyclerView.getAdapter() ==null){
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, mNumber));
            mAdapter = new HomeNewItemAdapter(mContext, R.layout.rv_home_new_table_item, items.getSection_datas(), "table", items);
            recyclerView.setAdapter(mAdapter);
        }
    };

    /**
     * The href is compared against fixed keys in separate checks; the keys differ, so at most one
     * screen opens. An unknown href does nothing. The coupon, wallet and limited-time links need a
     * logged-in user, while the others open directly.
     */
    private void initClick(HomeNewEntity.ListBean.SectionBean items) {
        if (items.getSection_title_href().equals("product_list")){
            CommonUtil.StartActivity(mContext, ActivityProduct.class);
        }
        if (items.getSection_title_href().equals("news_list")){
            CommonUtil.StartActivity(mContext, ActivityInformations.class);
        }
        if (items.getSection_title_href().equals("company_list")){
            CommonUtil.StartActivity(mContext, ActivityShopClassify.class);
        }
        if (items.getSection_title_href().equals("need_list")){
            CommonUtil.StartActivity(mContext, ActivityAskToBuyClassify.class);
        }
        if (items.getSection_title_href().equals("coupon_receive_list")){
            if (UserUtil.isLogin(mContext)){
                Bundle bundle = new Bundle();
                // Like the coupon card, the coupon screen is opened with an empty "companyid".
                bundle.putString("companyid", "");
                CommonUtil.StartActivity(mContext, ActivityGetCoupon.class,bundle);
            }

        }
        if (items.getSection_title_href().equals("mine_wallet")){
            if (UserUtil.isLogin(mContext)) {
                CommonUtil.StartActivity(mContext, ActivityMywallet.class);
            }
        }
        if (items.getSection_title_href().equals("flash_list")){
            if (UserUtil.isLogin(mContext)){
                CommonUtil.StartActivity(mContext, ActivityTimelimit.class);
            }
        }
        if (items.getSection_title_href().equals("apply_list")){
            CommonUtil.StartActivity(mContext, ActivityApplyClassify.class);
        }
    }
}
