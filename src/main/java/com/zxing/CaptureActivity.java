/*
 * Single-screen activity with a toolbar titled by home_title_scan, one EditText, and a button that
 * forwards the text.
 */
package com.zxing;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

/**
 * 扫一扫 (首页扫码图标进入). 相机是设备, 这是它的替身: 扫到的内容填在输入框里, "识别" 把它放在
 * "string" 里交给 ActivityString 显示, 并关闭本页。
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.home_title_scan));
        EditText content = findViewById(R.id.et_content);
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The text is read when the button is tapped, so it reflects the latest edit.
            bundle.putString("string", content.getText().toString());
            StartActivity(ActivityString.class, bundle);
            // Finishing after the start means Back from ActivityString does not return to this
            // screen.
            finish();
        });
    }
}
