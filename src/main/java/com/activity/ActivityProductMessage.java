/*
 * Hosts FragmentCompany in a container built in code, passing on the caller's company "id"
 * together with the flag "activity".
 */
package com.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.base.BaseActivity;

import obvimex.fragment.FragmentCompany;

import org.obvaren.obvimex.R;

/**
 * 公司首页导航的 "公司产品" (调用方传公司 "id"): 以独立页面 (flag "activity") 显示该公司的店铺页 FragmentCompany,
 * 即公司头部和可排序的商品列表。
 */
public class ActivityProductMessage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The container needs an id so the fragment transaction can target it and the fragment can
        // be restored into it.
        root.setId(R.id.container);
        setContentView(root);
        // After recreation, the fragment manager restores the existing fragment, so adding a new
        // one here would create a second copy.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", getIntent().getStringExtra("id"));
            bundle.putString("flag", "activity");
            FragmentCompany fragment = new FragmentCompany();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commit();
        }
    }
}
