package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.base.BaseActivity;
import com.common.CommonUtil;
import com.entity.CompanyEditDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 选择分类: 行业分类可多选; 带标题打开的 (供应商分类、基地分类) 单选。
 * Extras: "cate_array" (the choices), "company_category_id" (ids already chosen), "title".
 * Answers result code 7 with "category_id" and "category_name" (comma lists).
 */
public class ActivityCategory extends BaseActivity {
    private List<CompanyEditDetailEntity.ListBean.CategoryBean> mCategory = new ArrayList<>();
    private ListView mListView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        String title = null;
        List<String> checkedIds = new ArrayList<>();
        if (bundle != null) {
            title = bundle.getString("title");
            if (bundle.getSerializable("cate_array") != null) {
                mCategory = (List<CompanyEditDetailEntity.ListBean.CategoryBean>) bundle.getSerializable("cate_array");
            }
            if (bundle.getSerializable("company_category_id") != null) {
                checkedIds = (List<String>) bundle.getSerializable("company_category_id");
            }
        }
        // 行业分类是逗号分隔的多个 id, 供应商和基地只有一个 id
        boolean multiple = title == null;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(this, 56)));
        mListView = new ListView(this);
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button btnOk = new Button(this);
        btnOk.setText(getString(R.string.shop_confirm));
        root.addView(btnOk, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        initToolBar(toolbar, multiple ? getString(R.string.shop_category_title) : title);

        List<String> names = new ArrayList<>();
        for (CompanyEditDetailEntity.ListBean.CategoryBean bean : mCategory) {
            names.add(bean.getName());
        }
        mListView.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(new ArrayAdapter<>(this, multiple ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < mCategory.size(); i++) {
            if (checkedIds.contains(mCategory.get(i).getCategory_id())) {
                mListView.setItemChecked(i, true);
            }
        }
        btnOk.setOnClickListener(v -> submit());
    }

    /**
     * 选中的 id 和名称按列表顺序用逗号连接, 例如 "3,7" 与 "农业,林业"。
     */
    private void submit() {
        String ids = "";
        String names = "";
        for (int i = 0; i < mCategory.size(); i++) {
            if (mListView.isItemChecked(i)) {
                ids += (ids.isEmpty() ? "" : ",") + mCategory.get(i).getCategory_id();
                names += (names.isEmpty() ? "" : ",") + mCategory.get(i).getName();
            }
        }
        if (ids.isEmpty()) {
            Toast(getString(R.string.shop_category_none));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("category_id", ids);
        intent.putExtra("category_name", names);
        setResult(7, intent);
        finish();
    }
}
