package com.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.common.ImageLoad;

/**
 * 查看单张大图 (公司标志): 图片地址在 "imgurl"; 点一下关闭。
 */
public class ActivityImageSingleShow extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        String url = getIntent().getStringExtra("imgurl");
        ImageLoad.getInstance().displayImage(context, imageView, url);
        imageView.setOnClickListener(v -> finish());
    }
}
