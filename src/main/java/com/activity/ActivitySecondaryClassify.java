/*
 * Hosts FragmentCategoryProduct for one category and passes the search box text to it. The
 * fragment gets the "cid" extra and an optional "company_id" as arguments. onCreate colours the
 * toolbar, attaches the fragment and the back and search listeners, then adds a focus listener
 * that calls the edit text's translationLeft with true on focus gain and false on focus loss.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.base.BaseActivity;
import com.quarevex.FragmentCategoryProduct;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivitySecondaryClassifyBinding;

public class ActivitySecondaryClassify extends BaseActivity {
    private ActivitySecondaryClassifyBinding binding;
    private FragmentCategoryProduct fragmentCategoryProduct;
    private String company_id="";
    private String cid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secondary_classify);
        initBar();
        initView();
        initFocusChangeView();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.app_bar));
    }

    private void initFocusChangeView() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    binding.edittext.translationLeft(true);
                }else {
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initView() {
        // Needs launch extras: cid is read from getExtras() with no null check or default.
        cid = getIntent().getExtras().getString("cid");
        if(getIntent().hasExtra("company_id")){
            company_id = getIntent().getStringExtra("company_id");
        }else {
            // Without the extra, the fragment receives an empty company_id.
            company_id="";
        }
        fragmentCategoryProduct = new FragmentCategoryProduct();
        Bundle bundle = new Bundle();
        bundle.putString("cid",cid);
        bundle.putString("company_id",company_id);
        fragmentCategoryProduct.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragmentCategoryProduct);
        // commitAllowingStateLoss lets the replace go ahead even after the activity's state is
        // saved; that state then does not include the transaction.
        fragmentTransaction.commitAllowingStateLoss();

        binding.back.setOnClickListener(v -> finish());
        binding.btnSearch.setOnClickListener(v -> {
            // The raw text, untrimmed and possibly empty, goes to the fragment's search.
            String title1 = binding.edittext.getText().toString();
            fragmentCategoryProduct.search(title1);
        });
    }
}
