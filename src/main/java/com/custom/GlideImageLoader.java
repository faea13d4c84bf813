/*
 * Banner image loader that stretches each image to fill its view with FIT_XY and passes the page's
 * path as a string to ImageLoad.glideLoader, using "" when the path is null.
 */
package com.custom;

import android.content.Context;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图 (Banner) 的图片加载器: 每页的图片地址交给 ImageLoad。
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoad.glideLoader(context, imageView, path == null ? "" : path.toString());
    }
}
