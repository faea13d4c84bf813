/*
 * Screen that inflates the ask-to-buy layout and sets up the toolbar with its title; it makes no
 * requests of its own.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

/**
 * 发布/编辑求购 (extras: productid 求购 id, flag)。
 */
public class ActivityAddAskToBuy extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ask_to_buy);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.circle_add_ask_to_buy_title));
    }
}
