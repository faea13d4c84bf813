/*
 * Shows the add-standards screen as a vertical RecyclerView driven by AddStandardsAdapter. The
 * adapter receives a list holding one entry, so the screen starts with a single panel.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.adapter.AddStandardsAdapter;
import com.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 添加规格: AddStandardsAdapter 的规格面板列表, 开始时一个面板。
 */
public class ActivityAddStandards extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_standards);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.me_add_standards));
        // The adapter is handed this list itself, so the list's size is the number of panels
        // shown; 0 is its only starting element.
        List<Integer> rows = new ArrayList<>();
        rows.add(0);
        RecyclerView rvView = findViewById(R.id.rv_view);
        rvView.setLayoutManager(new LinearLayoutManager(context));
        rvView.setAdapter(new AddStandardsAdapter(context, rows));
    }
}
