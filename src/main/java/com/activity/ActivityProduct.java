/*
 * Hosts a product category fragment under a search bar. The fragment is placed into the content3
 * container once on creation, and the search button or the Enter key passes the EditText's current
 * text to the fragment's search method. Focus changes on the search field call translationLeft
 * with the new focus state, and the category button closes the screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.base.BaseActivity;
import com.quarevex.FragmentCategoryProduct;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityProductBinding;

public class ActivityProduct extends BaseActivity {

    private ActivityProductBinding mBinding = null;
    /**
     * Kept after the transaction so both search handlers call search on the same instance that is
     * shown.
     */
    private FragmentCategoryProduct fragmentCategoryProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product);
        initToolBar(mBinding.toolbar, "");
        initFocusChangeView();
        // Creates the fragment that the search listeners registered next will call.
        initView();
        initOnClick();
    }

    /**
     * 初始化内容View
     */
    private void initView() {
        fragmentCategoryProduct = new FragmentCategoryProduct();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content3, fragmentCategoryProduct);
        // commitAllowingStateLoss lets the commit go ahead even after the activity state has been
        // saved, at the cost of the change not being kept on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * EditText焦点变化监听
     */
    private void initFocusChangeView() {
        mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The flag passed always matches hasFocus: true on gaining focus, false on
                    // losing it.
                    mBinding.edittext.translationLeft(true);
                } else {
                    mBinding.edittext.translationLeft(false);
                }
            }
        });
    }

    /**
     * 事件监听
     */
    private void initOnClick() {
        //返回
        mBinding.btnFenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索
        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed untrimmed, so spaces reach the fragment as typed, and an
                // empty field searches with an empty title.
                String title = mBinding.edittext.getText().toString();
                fragmentCategoryProduct.search(title);
            }
        });
        //搜索
        mBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false lets the EditText still handle the key, and the listener fires
                // for both down and up events, so Enter can search twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String title = mBinding.edittext.getText().toString();
                    fragmentCategoryProduct.search(title);
                }
                return false;
            }
        });
    }
}
