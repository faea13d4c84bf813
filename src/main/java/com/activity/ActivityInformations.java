/*
 * Shows the information list screen: a toolbar titled for information plus one FragmentInformation
 * placed in the content container. The fragment receives the caller's "id" extra unchanged, which
 * is null when the extra is absent.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;
import com.quarevex.FragmentInformation;

import org.obvaren.obvimex.R;

/**
 * 资讯列表 (首页 news_list 链接进入全部资讯, artcategory_category 带分类 id): 一页 FragmentInformation。
 */
public class ActivityInformations extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informations);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.home_title_informations));
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing fragment, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", getIntent().getStringExtra("id"));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.informations_content, FragmentInformation.FragmentInformation(bundle)).commit();
        }
    }
}
