/*
 * Builds the sections of a "mine" page. Each section row gets a title, an optional subtitle with
 * an arrow, and a nested RecyclerView whose layout manager and item adapter are chosen from the
 * section type. Grid and column types get a MyNewItemAdapter with a matching item layout. The
 * member_info type gets a MyNewInfoAdapter that is handed the whole section list and the full
 * entity, and that adapter hides every section that is not member_info. Tapping the header strip
 * routes through initClick by the section's href.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityOrder;
import com.common.CommonUtil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MyNewEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * Describe:我的--全部
 */

public class MyNewAdapter extends BaseQuickAdapter<MyNewEntity.ListBean.SectionBean> {

    private Context mContext;
    /**
     * The same section list passed to super; kept so the member_info branch can hand all sections
     * to the nested info adapter.
     */
    List<MyNewEntity.ListBean.SectionBean> mData;
    /**
     * Holds only the nested adapter of the most recently bound non-member section; each such bind
     * replaces it.
     */
    private MyNewItemAdapter mAdapter = null;
    /**
     * The full page entity, passed through to MyNewInfoAdapter for member details.
     */
    private MyNewEntity mEntity;
    public MyNewAdapter(Context context, List<MyNewEntity.ListBean.SectionBean> datas, MyNewEntity entity) {
        super(context, R.layout.rv_my_new_item, datas);
        this.mContext = context;
        this.mData = datas;
        this.mEntity=entity;

    }

    @Override
    protected void convert(BaseViewHolder helper, final MyNewEntity.ListBean.SectionBean item, int pisition) {
        // Each section row keeps its own views, so the one-way visibility changes below (arrow
        // shown, header parts hidden) never carry over to another section.
        helper.setIsRecyclable(false);
        TextView tvTitle = helper.getView(R.id.tv_title);
        RecyclerView recyclerView = helper.getView(R.id.rv_view);
        TextView tvlins= helper.getView(R.id.tv_lins);
        TextView tvlin= helper.getView(R.id.tv_lin);
        tvTitle.setText(item.getSection_title());
        LinearLayout llitem=helper.getView(R.id.ll_item);
        TextView tv_name=helper.getView(R.id.tv_name);
        tv_name.setText(item.getSection_sub().toString());
        ImageView iv_arrows=helper.getView(R.id.iv_arrows);
        // The arrow appears only when the section has a subtitle.
        if(!item.getSection_sub().equals("")){
            iv_arrows.setVisibility(View.VISIBLE);
        }

        // A blank or non-positive section_bottom hides both divider lines and the tappable header
        // strip. For example, "" or "0" hides them and "1" keeps them. A non-empty value is parsed
        // as an integer.
        if(item.getSection_bottom().equals("")||Integer.valueOf(item.getSection_bottom())<=0){
            tvlins.setVisibility(View.GONE);
            tvlin.setVisibility(View.GONE);
            llitem.setVisibility(View.GONE);
        }
        // An untitled section also loses its title, header strip and the tv_lin divider, leaving
        // only the nested list.
        if(item.getSection_title().equals("")){
            tvTitle.setVisibility(View.GONE);
            llitem.setVisibility(View.GONE);
            tvlin.setVisibility(View.GONE);
        }


        // row_five, row_four, row_three and row_two use 5-, 4-, 3- and 2-column grids, and column
        // and member_info use a vertical list. Any other type leaves the nested RecyclerView
        // without an adapter.
        if (item.getSection_type().equals("row_five")) {//5列
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            mAdapter= new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_row_five_item, item.getSection_items(),"我的订单");
            recyclerView.setAdapter(mAdapter);
        } else if (item.getSection_type().equals("row_four")) {//4列
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            mAdapter= new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_row_four_item, item.getSection_items(),"常用工具");
            recyclerView.setAdapter(mAdapter);
        }

        else if(item.getSection_type().equals("member_info")){//会员模块
            tvTitle.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // This local adapter shadows the field, so mAdapter keeps whatever an earlier section
            // set. It receives every section, and MyNewInfoAdapter draws only the member_info one.
            MyNewInfoAdapter mAdapter= new MyNewInfoAdapter(mContext,R.layout.rv_my_new_item_member_info_item,mData,mEntity);
            recyclerView.setAdapter(mAdapter);
        }
        else if(item.getSection_type().equals("row_two")){//2列
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            // Nothing is attached when a row_two section has no items. Otherwise the first item's
            // bgimg decides between the plain and the background two-column layout for the whole
            // section.
            if(item.getSection_items().size()>0){
                if( item.getSection_items().get(0).getBgimg().equals("")){
                    mAdapter= new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_row_two_item, item.getSection_items(),"我的主页");
                }else{
                    mAdapter= new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_two_bg_item, item.getSection_items(),"我的主页有背景");
                }

                recyclerView.setAdapter(mAdapter);
            }

        }
        else if(item.getSection_type().equals("row_three")){//3列
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mAdapter= new MyNewItemAdapter(mContext, R.layout.rv_my_new_item_row_three_item, item.getSection_items(),"我的店铺");
            recyclerView.setAdapter(mAdapter);
        }
        else if(item.getSection_type().equals("column")){
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter=new MyNewItemAdapter(mContext,R.layout.rv_my_new_item_row_one_item,item.getSection_items(),"测试入口");
            recyclerView.setAdapter(mAdapter);
        }


        llitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from CommonUtil.onClick() drops the tap; otherwise the section is
                // routed by its href.
                if (CommonUtil.onClick()) {
                    return;
                } else {
                    initClick(item);
                }
            }
        });

    }
    private  void initClick(final MyNewEntity.ListBean.SectionBean item){
        // Only the all_order href is handled, passing ActivityOrder to the base adapter's
        // StartActivity; other hrefs do nothing.
        if(item.getSection_href().equals("all_order")){
            StartActivity(ActivityOrder.class);
        }



    }

}
