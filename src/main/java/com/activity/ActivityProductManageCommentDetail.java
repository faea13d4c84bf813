/*
 * Shows the comment detail layout under its toolbar title; the class reads no extras and starts no
 * request.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

/**
 * 评价详情 (由评价列表带 "id" 打开): 只有标题栏。
 */
public class ActivityProductManageCommentDetail extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manage_comment_detail);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.merchant_title_comment_detail));
    }
}
