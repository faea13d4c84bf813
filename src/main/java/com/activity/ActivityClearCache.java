/*
 * Shows the size of the app's external cache directory and lets the user clear it or open the
 * system app-details settings. caches() is run on create and again after each clean, so the label
 * always reflects the latest size.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.common.CacheUtill;

import java.io.File;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityClearCacheBinding;

/**
 * 清除缓存界面
 *
 */
public class ActivityClearCache extends BaseActivity implements View.OnClickListener {
    private ActivityClearCacheBinding mBinding = null;//清除缓存
    private File file2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_clear_cache);
        initToolBar(mBinding.toolbar, getString(R.string.title_clear_cache));
        caches();
        initClick();
    }
    /**
     * 初始化点击
     */
    private void initClick() {
        mBinding.btnOk.setOnClickListener(this);
        mBinding.btnGetSettings.setOnClickListener(this);
    }

    /**
     * 获取应用程序的缓存大小并显示
     */
    public void caches() {
        try {
            // getExternalCacheDir() can return null when external storage is unavailable; the
            // exception is caught and the size label keeps its previous text.
            file2 = new File(context.getExternalCacheDir().toString());
            // A missing directory is created so that the size computation has a folder to walk.
            if (!file2.exists()) {
                file2.mkdirs();
            }
            long folderSize2 = CacheUtill.getFolderSize(file2);
            String cacheSize = CacheUtill.getFormatSize(folderSize2);
            mBinding.tvName.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                CleanUtils.cleanExternalCache();
                // The size is recomputed after cleaning so the label updates.
                caches();
                break;
            case R.id.btn_getSettings:
                AppUtils.launchAppDetailsSettings();
                break;
            default:
        }
    }
}
