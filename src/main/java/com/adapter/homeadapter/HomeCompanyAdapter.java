/*
 * Renders each company theme as a wide logo image above a horizontal strip of that company's
 * products, and a tap on the row opens the company page with the company id under "id". Each bind
 * builds a fresh horizontal LinearLayoutManager and a fresh HomeCompanyProductsAdapter for the
 * nested list, fed from the theme's product list.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.entity.HomeShopEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 公司专题适配器
 */
public class HomeCompanyAdapter  extends BaseQuickAdapter<HomeShopEntity.ListBean.CompanyThemeBean> {

    private Context mContext;
   /**
    * Overwritten on every bind, so it only refers to the nested adapter of the row bound last.
    */
   private HomeCompanyProductsAdapter homeThemProductsAdapter;

    public HomeCompanyAdapter(Context mContext, List<HomeShopEntity.ListBean.CompanyThemeBean> data) {
        super(R.layout.recycleview_home_them,data);
        this.mContext=mContext;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeShopEntity.ListBean.CompanyThemeBean productThemeBean) {
        // The image is requested at full screen width and at half the width minus 6dp of height;
        // on a 1080-pixel screen where 6dp is 18 pixels, that is 1080 by 522.
        ImageLoad.getInstance().displayImage((ImageView)baseViewHolder.getView(R.id.ivImage),productThemeBean.getLogo(), CommonUtil.getScreenWidth(mContext),CommonUtil.getScreenWidth(mContext)/2- CommonUtil.dip2px(mContext,6));
        RecyclerView rv_them=baseViewHolder.getView(R.id.rv_them);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_them.setLayoutManager(layoutManager);

        // A new adapter per bind keeps a reused row from showing the products of the theme it held
        // before.
        homeThemProductsAdapter=new HomeCompanyProductsAdapter(mContext,productThemeBean.getProduct_list());

        rv_them.setAdapter(homeThemProductsAdapter);

        View view= baseViewHolder.getConvertView();
        // Every tap calls gotoCompany; this handler has no CommonUtil.onClick() check.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Bundle bundle = new Bundle();
                bundle.putString("id",productThemeBean.getCompany_id());
                GoToActivity.gotoCompany(mContext,bundle);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
