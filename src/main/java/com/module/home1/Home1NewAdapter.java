/*
 * Renders the home page as a vertical list of sections, one row per section in data, each row
 * holding a title bar, divider lines, a nested RecyclerView and a flash-sale bar. getItemViewType
 * maps a section's section_type string to an integer, and onBindViewHolder uses that integer to
 * pick a layout manager, an item layout and a type key for a new Home1NewItemAdapter that fills
 * the nested list. Position 0 is always treated as the carousel section. Tapping a section's title
 * bar opens a screen chosen from section_title_href, and some of those screens open only for a
 * logged-in user.
 */
package com.module.home1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ClassUtils;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.HomeNewEntity;
import com.entity.HomeNewPageEntity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.obvimex.R;

public class Home1NewAdapter extends RecyclerView.Adapter<Home1NewAdapter.HomeViewHolder> {

    /**
     * Type keys handed to Home1NewItemAdapter to tell it how to bind each nested item;
     * TABLE_COLUMN carries the value "news_column".
     */
    private static final String PAGE = "page";
    private static final String CAROUSEL = "carousel";
    private static final String TABLE = "table";
    private static final String SCROLL = "scroll";
    private static final String TABLE_ROW = "table_row";
    private static final String ACTIVITY_ROW = "activity_row";
    private static final String ACTIVITY_THREE = "activity_three";
    private static final String TABLE_COLUMN = "news_column";
    private static final String WINDOW = "window";
    private static final String THEME = "theme";
    private static final String PRODUCT_ROW = "product_row";
    private static final String ACTIVITY_DIVERSE = "activity_diverse";
    private static final String ROW_TWO = "row_two";
    private Context mContext;
    private Activity mActivity;
    /**
     * 首页板块数据
     */
    private List<HomeNewEntity.ListBean.SectionBean> data;
    private List<HomeNewPageEntity.ListBean.SectionBean> mDatapage;
    /**
     * Reassigned on every bind, so it refers only to the item adapter created most recently, not
     * to any particular row.
     */
    private Home1NewItemAdapter mAdapter = null;

    public Home1NewAdapter(Context mContext, List<HomeNewEntity.ListBean.SectionBean> data, List<HomeNewPageEntity.ListBean.SectionBean> mDatapage) {
        this.mContext = mContext;
        // The context must be an Activity, or this cast throws ClassCastException when the adapter
        // is built.
        this.mActivity = (Activity) mContext;
        this.mDatapage = mDatapage;
        this.data = data;
    }


    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types inflate the same row layout; the view type only decides which parts
        // onBindViewHolder fills and how the nested list is set up.
        return new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rv_home_carousel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        LinearLayout llnews = (LinearLayout) holder.getView(R.id.llnews);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_title_sub = (TextView) holder.getView(R.id.tv_title_sub);
        TextView tv_lin = (TextView) holder.getView(R.id.tv_lin);
        TextView tv_lins = (TextView) holder.getView(R.id.tv_lins);
        ImageView iv_arrow = (ImageView) holder.getView(R.id.iv_arrow);
        RecyclerView rv_view = (RecyclerView) holder.getView(R.id.rv_view);
        LinearLayout llrusp = (LinearLayout) holder.getView(R.id.llrusp);
        CountdownView cv_countdownView = (CountdownView) holder.getView(R.id.cv_countdownView);
        // The section at this position supplies the header texts, click target and nested items
        // for the row.
        HomeNewEntity.ListBean.SectionBean item = data.get(position);

        /** 初始运营位置 **/
        initView(item, llnews, tv_title, tv_title_sub, tv_lin, tv_lins, iv_arrow);
        /** 点击运营位置 **/
        llnews.setOnClickListener(v -> {
            // The click goes on only when CommonUtil.onClick() returns false.
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });
        /** 点击限时抢购 **/
        llrusp.setOnClickListener(v -> {
            // Opens the flash-sale screen only if onClick() returns false and UserUtil.isLogin
            // reports a logged-in user.
            if (!CommonUtil.onClick() && UserUtil.isLogin(mContext)) {
                CommonUtil.StartActivity(mContext, ActivityTimelimit.class);
            }
        });
        // A view type of -2 (an unknown section_type) matches no case, so such a row gets only its
        // header and click listeners and an unchanged nested list.
        switch (holder.getItemViewType()) {
            // Position 0 is shown as a plain vertical list of carousel items using the carousel
            // item layout.
            case -1:
                /** 轮播图 **/
                initLinearLayoutManager(data.get(position), R.layout.home_carousel, holder.getView(R.id.rv_view), CAROUSEL);
                break;
            case 0:
                /** 文章栏 **/
                initLinearLayoutManager(item, R.layout.rv_home_new_news_column_item, rv_view, TABLE_COLUMN);
                break;
            case 1:
                /** 推广位表格 **/
                initHORIZONTAL(item, R.layout.rv_home_new_rable_row_item, rv_view, TABLE_ROW);
                break;
            case 2:
                /** 推广位板块 **/
                initGridLayout(item, R.layout.rv_home_new_page_item, rv_view, PAGE, 2);
                break;
            case 3:
                /** 推广位滚动栏 **/
                initLinearLayoutManager(item, R.layout.rv_home_new_scroll_item, rv_view, SCROLL);
                break;
            case 4:
                /** 表格，列数按数量而定 **/
                initTable(item, rv_view);
                break;
            case 5:
                /** 专题活动 **/
                initLinearLayoutManager(item, R.layout.rv_home_new_theme_item, rv_view, THEME);
                break;
            case 6:
                /** 商品横栏 **/
                initHORIZONTAL(item, R.layout.home_test_product_container, rv_view, PRODUCT_ROW);
                break;
            case 7:
                /** 三个运营位 **/
                initLinearLayoutManager(item, R.layout.rv_home_new_activity_row_item, rv_view, ACTIVITY_THREE);
                break;
            case 8:
                /** 广告横栏 **/
                initLinearLayoutManager(item, R.layout.rv_home_new_activity_row_item, rv_view, ACTIVITY_ROW);
                break;
            case 9:
                /** 两列板块 **/
                initGridLayout(item, R.layout.rv_home_row_two_item, rv_view, ROW_TWO, 2);
                break;
            case 10:
                /** 橱窗模块 **/
                initLinearLayoutManager(item, R.layout.rv_home_window_item, rv_view, WINDOW);
                break;
            case 11:
                /** 不同布局的活动板块 **/
                initLinearLayoutManager(item, R.layout.rv_home_activity_diverse_item, rv_view, ACTIVITY_DIVERSE);
                break;
            case 12:
                /** 限时抢购 **/
                initActivity(item, llnews, rv_view, llrusp, cv_countdownView);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The first position is always the carousel, whatever its section_type says.
        if (position == 0)
            return -1;
        else {
            // section_type must be non-null for every position after 0, since equals is called on
            // it.
            String mType = data.get(position).getSection_type();
            // Both "news_column" and "product_column" sections share view type 0 and so are bound
            // with the TABLE_COLUMN key.
            if (mType.equals("news_column") || mType.equals("product_column"))
                return 0;
            else if (mType.equals("table_row"))
                return 1;
            else if (mType.equals("page"))
                return 2;
            else if (mType.equals("scroll"))
                return 3;
            else if (mType.equals("table"))
                return 4;
            else if (mType.equals("theme"))
                return 5;
            else if (mType.equals("product_row"))
                return 6;
            else if (mType.equals("activity_three"))
                return 7;
            else if (mType.equals("activity_row"))
                return 8;
            else if (mType.equals("row_two"))
                return 9;
            else if (mType.equals("window"))
                return 10;
            else if (mType.equals("activity_diverse"))
                return 11;
            else if (mType.equals("activity"))
                return 12;
        }
        // Reached when no known type matches; onBindViewHolder has no case for -2.
        return -2;
    }

    @Override
    public int getItemCount() {
        // One row per section, counting the carousel section at index 0.
        return data.size();
    }

    /**
     * Sets up the title bar and both click listeners the same way onBindViewHolder does, but
     * through a BaseViewHolder and without filling the nested list.
     */
    protected void convert(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean item) {

        LinearLayout llnews = helper.getView(R.id.llnews);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_title_sub = helper.getView(R.id.tv_title_sub);
        TextView tv_lin = helper.getView(R.id.tv_lin);
        TextView tv_lins = helper.getView(R.id.tv_lins);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        RecyclerView view = helper.getView(R.id.rv_view);
        LinearLayout llrusp = helper.getView(R.id.llrusp);
        CountdownView view1 = helper.getView(R.id.cv_countdownView);
        initView(item, llnews, tv_title, tv_title_sub, tv_lin, tv_lins, iv_arrow);
        llnews.setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                initClick(item);
            }
        });
        llrusp.setOnClickListener(v -> {
            if (!CommonUtil.onClick() && UserUtil.isLogin(mContext)) {
                CommonUtil.StartActivity(mContext, ActivityTimelimit.class);
            }
        });
    }


    /**
     * 轮播图
     */

    private void initCarousel(Banner banner) {
        // Copies each item of the first section into a map with the keys data_id, href_type, img,
        // href_model and href, in item order, for ClassUtils.CommonCarouse to fill the banner.
        ArrayList<Map<String, String>> list = new ArrayList();
        for (int i = 0; i < data.get(0).getSection_datas().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", data.get(0).getSection_datas().get(i).getData_id());
            map.put("href_type", data.get(0).getSection_datas().get(i).getHref_type());
            map.put("img", data.get(0).getSection_datas().get(i).getImg());
            map.put("href_model", data.get(0).getSection_datas().get(i).getHref_model());
            map.put("href", data.get(0).getSection_datas().get(i).getHref());
            list.add(map);
        }
        /**设置轮播图**/
        ClassUtils.CommonCarouse(mContext, banner, list);
    }

    /**
     * 表格
     */
    private void initGridLayout(HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view, String type, int spanCount) {
        // Each inner list gets its own item adapter over the section, with the given row layout and type.
        rv_view.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        // The item adapter gets the section's item list and the section itself, along with the
        // item layout and the type key.
        mAdapter = new Home1NewItemAdapter(mContext, null, layout, item.getSection_datas(), type, item);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * 横栏
     */
    private void initHORIZONTAL(HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view, String type) {
        // Items scroll sideways in one row on a white background.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_view.setLayoutManager(linearLayoutManager);
        rv_view.setBackgroundResource(R.color.app_text_white);
        mAdapter = new Home1NewItemAdapter(mContext, null, layout, item.getSection_datas(), type, item);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * 列表
     */
    private void initLinearLayoutManager(HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view, String type) {
        // Items are stacked vertically, one per line.
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Home1NewItemAdapter(mContext, null, layout, item.getSection_datas(), type, item);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * 头部
     *
     * @param item
     * @param llnews
     * @param tv_title
     * @param tv_title_sub
     * @param tv_lin
     * @param tv_lins
     * @param iv_arrow
     */
    private void initView(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, TextView tv_title, TextView tv_title_sub
            , TextView tv_lin, TextView tv_lins, ImageView iv_arrow) {
        // Each divider line is shown when its value is the string "10"; any other value sets
        // nothing, so the line keeps whatever visibility it already had.
        if (item.getSection_bottom().equals("10")) {
            tv_lins.setVisibility(View.VISIBLE);
        }
        if (item.getSection_top().equals("10")) {
            tv_lin.setVisibility(View.VISIBLE);
        }
        // The title bar is shown only when section_title_show is "1", and its arrow only when
        // section_title_arrow is also "1"; the hidden arrow is INVISIBLE so it still keeps its
        // space, while a hidden title bar is GONE and takes no space.
        if (item.getSection_title_show().equals("1")) {
            llnews.setVisibility(View.VISIBLE);
            if (item.getSection_title_arrow().equals("1")) {
                iv_arrow.setVisibility(View.VISIBLE);
            } else {
                iv_arrow.setVisibility(View.INVISIBLE);
            }
        } else {
            llnews.setVisibility(View.GONE);
        }
        // Title texts are set even when the title bar is hidden.
        tv_title.setText(item.getSection_title_text());
        tv_title_sub.setText(item.getSection_title_sub());
    }

    /**
     * 限时抢购
     *
     * @param item
     * @param llnews
     * @param rv_view
     * @param llrusp
     * @param cv_countdownView
     */
    private void initActivity(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, RecyclerView rv_view, LinearLayout llrusp, CountdownView cv_countdownView) {
        llnews.setVisibility(View.GONE);
        llrusp.setVisibility(View.VISIBLE);

        // section_magic holds a count of seconds as a numeric string and is converted to
        // milliseconds for the countdown; for example "3600" starts a 3,600,000 ms (one hour)
        // countdown. A non-numeric value makes Long.valueOf throw NumberFormatException.
        cv_countdownView.start(1 * (Long.valueOf(item.getSection_magic())) * 1000);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_view.setLayoutManager(linearLayoutManager);
        rv_view.setBackgroundResource(R.color.app_text_white);
        // Flash-sale items reuse the product row layout and the PRODUCT_ROW key, scrolling
        // sideways like a product row.
        mAdapter = new Home1NewItemAdapter(mContext, null, R.layout.home_test_product_container, item.getSection_datas(), PRODUCT_ROW, item);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * 推广位表格，列数按数据条数而定
     */
    private void initTable(HomeNewEntity.ListBean.SectionBean item, RecyclerView rv_view) {
        int mNumber = 0;
        // Counts of up to 3 use 3 columns, so a short section still fills the width in thirds.
        if (item.getSection_datas().size() <= 3) {
            mNumber = 3;
        } else if (item.getSection_datas().size() == 4) {
            mNumber = 4;
        } else if (item.getSection_datas().size() == 5) {
            mNumber = 5;
        } else if (item.getSection_datas().size() == 6) {
            // From 6 items on, the column count gives two rows: 6 gives 3+3, 7 gives 4+3, 8 gives
            // 4+4, 9 gives 5+4 and 10 gives 5+5.
            mNumber = 3;
        } else if (item.getSection_datas().size() == 7) {
            mNumber = 4;
        } else if (item.getSection_datas().size() == 8) {
            mNumber = 4;
        } else if (item.getSection_datas().size() == 9) {
            mNumber = 5;
        } else if (item.getSection_datas().size() == 10) {
            mNumber = 5;
        } else if (item.getSection_datas().size() == 12) {
            mNumber = 4;
        } else {
            // 11 items and anything above 12 also fall back to 4 columns; 12 items make three full
            // rows of 4.
            mNumber = 4;
        }
        rv_view.setLayoutManager(new GridLayoutManager(mContext, mNumber));
        mAdapter = new Home1NewItemAdapter(mContext, null, R.layout.rv_home_new_table_item, item.getSection_datas(), TABLE, item);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * 点击页
     *
     * @param item
     */
    private void initClick(HomeNewEntity.ListBean.SectionBean item) {
        // section_title_href is checked against each known key in turn; only the screen for the
        // matching key opens, and an unknown key does nothing.
        if (item.getSection_title_href().equals("product_list")) {
            CommonUtil.StartActivity(mContext, ActivityProduct.class);
        }
        if (item.getSection_title_href().equals("news_list")) {
            CommonUtil.StartActivity(mContext, ActivityInformations.class);
        }
        if (item.getSection_title_href().equals("company_list")) {
            CommonUtil.StartActivity(mContext, ActivityShopClassify.class);
        }
        if (item.getSection_title_href().equals("need_list")) {
            CommonUtil.StartActivity(mContext, ActivityAskToBuyClassify.class);
        }
        if (item.getSection_title_href().equals("coupon_receive_list")) {
            // The coupon, wallet and flash-sale screens open only when UserUtil.isLogin reports a
            // logged-in user.
            if (UserUtil.isLogin(mContext)) {
                Bundle mBundle = new Bundle();
                // An empty company id is passed with the coupon screen request.
                mBundle.putString("companyid", "");
                CommonUtil.StartActivity(mContext, ActivityGetCoupon.class, mBundle);
            }
        }
        if (item.getSection_title_href().equals("mine_wallet")) {
            if (UserUtil.isLogin(mContext))
                CommonUtil.StartActivity(mContext, ActivityMywallet.class);
        }
        if (item.getSection_title_href().equals("flash_list")) {
            if (UserUtil.isLogin(mContext))
                CommonUtil.StartActivity(mContext, ActivityTimelimit.class);
        }
        if (item.getSection_title_href().equals("apply_list")) {
            CommonUtil.StartActivity(mContext, ActivityApplyClassify.class);
        }
    }

    /**
     * Adds no behavior of its own; BaseViewHolder supplies the getView lookups used in
     * onBindViewHolder.
     */
    public class HomeViewHolder extends BaseViewHolder {

        public HomeViewHolder(View view) {
            super(view);
        }
    }
}
