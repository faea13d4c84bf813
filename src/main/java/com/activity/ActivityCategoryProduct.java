package com.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;
import com.quarevex.FragmentCategoryProduct;

import org.obvaren.obvimex.R;

/**
 * 分类 (或店铺) 的商品列表: 标题栏显示 title, 内容是 FragmentCategoryProduct。
 * extras: cid 分类 id (首页分类链接), company_id 店铺 id (店铺页), title 标题。
 */
public class ActivityCategoryProduct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_product);
        Bundle extras = getIntent().getExtras();
        String cid = "";
        String companyId = "";
        String title = "";
        if (extras != null) {
            cid = extras.getString("cid", "");
            companyId = extras.getString("company_id", "");
            title = extras.getString("title", "");
        }
        initToolBar((Toolbar) findViewById(R.id.toolbar), title);

        FragmentCategoryProduct fragment = new FragmentCategoryProduct();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("company_id", companyId);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commitAllowingStateLoss();
    }
}
