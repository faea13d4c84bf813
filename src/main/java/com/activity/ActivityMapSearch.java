/*
 * Builds its layout in code: a vertical LinearLayout holding only a Toolbar that is 56 dp high,
 * converted to pixels with CommonUtil.dip2px. The toolbar is then titled with the shop search
 * string; nothing else is shown or requested.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.base.BaseActivity;
import com.common.CommonUtil;

import org.obvaren.obvimex.R;

/**
 * 附近地图的搜索页; 只有标题栏。
 */
public class ActivityMapSearch extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(this, 56)));
        setContentView(root);
        initToolBar(toolbar, getString(R.string.shop_search));
    }
}
