/*
 * Shows a text string passed by the launching intent under the extra key "string", in a screen
 * with a toolbar whose title is white. Without extras, the text view keeps its layout default.
 */
package com.zxing;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityStringBinding;

public class ActivityString extends BaseActivity {
    private ActivityStringBinding mBinding = null;
    private String mString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_string);
        initToolBar(mBinding.toolbar);
        mBinding.toolbar.setTitle(context.getString(R.string.detail));
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_white));
        
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log("-----------ActivityString");
            // Bundle.getString returns null when the key is absent, so mString can become null
            // here even though it starts as "".
            mString = bundle.getString("string");
            mBinding.tvName.setText(mString);
        }
    }
}
