package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

/**
 * 资讯列表 (首页 news_list / artcategory_category 链接进入); 只有标题栏。
 */
public class ActivityInformations extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informations);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.area6_title_informations));
    }
}
