/*
 * Product category screen: a search field and buttons in a toolbar, with FragmentCategoryProduct
 * hosted in the content3 container. initView adds that child fragment. initOnClick wires the
 * category button to ActivityClassifyProduct, and the search button and Enter key both pass the
 * field's text to the child's search. Focus changes on the field call translationLeft with the new
 * focus state.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityClassifyProduct;
import com.base.BaseFragment;
import com.common.CommonUtil;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.Fragment3Binding;

public class Fragment3 extends BaseFragment {

    private Fragment3Binding mBinding = null;

    /**
     * Created in initView. Both search paths call it, so those listeners rely on initView having
     * run.
     */
    private FragmentCategoryProduct fragmentCategoryProduct;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment3, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        initFocusChangeView();
        initView();
        initOnClick();
    }


    private void initView() {
        fragmentCategoryProduct = new FragmentCategoryProduct();
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is already in content3. commitAllowingStateLoss does
        // not throw after state is saved, but the transaction may then be lost if the activity is
        // restored.
        fragmentTransaction.replace(R.id.content3, fragmentCategoryProduct);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 搜索
     */
    private void initFocusChangeView() {

        // Passes true on gaining focus and false on losing it, which equals
        // translationLeft(hasFocus).
        mBinding.edittext.setOnFocusChangeListener((View view, boolean hasFocus) -> {
            if (hasFocus) {
                mBinding.edittext.translationLeft(true);
            } else {
                mBinding.edittext.translationLeft(false);
            }
        });
    }


    private void initOnClick() {
        mBinding.btnFenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityClassifyProduct.class);
            }
        });

        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button search is skipped when CommonUtil.onClick returns true. The Enter key
                // path below has no such check.
                if (CommonUtil.onClick()) {
                    return;
                }
                // An empty field gives an empty string, which is passed to search unchanged.
                String title = mBinding.edittext.getText().toString();
                fragmentCategoryProduct.search(title);
            }
        });

        mBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key code is checked, not the event action, so search runs for every
                // ENTER event delivered.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {

                    String title = mBinding.edittext.getText().toString();
                    fragmentCategoryProduct.search(title);
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // key itself.
                return false;
            }
        });
    }
}
