/*
 * Shows a list of courier entries that arrive as a JSON array in the intent extras, titled with a
 * name from the same extras. The two position extras are passed to the adapter. The OK button only
 * closes the screen.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.FreightAddTemplateItemSelectCourierAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.custom.Loger;
import com.entity.FreightAddTemplateEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityAddFreightTemplateSelestCourierBinding;

public class ActivityAddFreightTemplateSelestCourier extends BaseActivity {

    private ActivityAddFreightTemplateSelestCourierBinding mBinding = null;
    private String toolbar = "";
    private FreightAddTemplateItemSelectCourierAdapter mAdapter = null;
    /**
     * Static and replaced by the parsed list whenever extras are present. Without extras, the list
     * left by a previous opening is shown.
     */
    public static List<FreightAddTemplateEntity.ListBean.SectionBean.ChildBean> mChildBean = new ArrayList<>();
    private int mPosition, mPosition0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_freight_template_selest_courier);
        // Must run before initData, because the adapter is built from the parsed list, the
        // positions and the title that initView sets.
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets no result and posts no event. The screen just closes.
                finish();
            }
        });
    }

    private void initData() {
        initToolBar(mBinding.toolbar, toolbar);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new FreightAddTemplateItemSelectCourierAdapter(context, mChildBean, mPosition, mPosition0);
        mBinding.rvView.setAdapter(mAdapter);
    }

    private void initView() {
        Intent i = getIntent();
        Bundle b = i.getExtras();
        if (b != null) {
            String value = b.getString("productlist");
            Loger.e("0909--" + value);
            toolbar = b.getString("productname");
            mPosition = b.getInt("product_position");
            // getInt yields 0 when a key is absent, so missing positions point at index 0.
            mPosition0 = b.getInt("product_position0");
            mChildBean = JSON.parseArray(value, FreightAddTemplateEntity.ListBean.SectionBean.ChildBean.class);

        }
    }

}
