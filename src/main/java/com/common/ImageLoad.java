/*
 * Every displayImage, glideLoader and glideL variant goes through the static load method. load
 * picks the context, handles blank URLs, and builds one Picasso request with an optional
 * placeholder, a center-cropped resize and rounded corners. Instance methods use the stored
 * context when one was given and otherwise the ImageView's own; the shared instance from
 * getInstance has none, so it always uses the view's context.
 */
package com.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import org.obvaren.obvimex.R;

/**
 * 网络图片加载到 ImageView (Picasso): 空地址显示占位图, 可指定尺寸或圆角.
 */
public class ImageLoad {
    private static final int PLACEHOLDER = R.mipmap.ic_launcher;
    private static ImageLoad sInstance;
    private Context mContext;

    public ImageLoad(Context context) {
        mContext = context;
    }

    /**
     * synchronized, so concurrent first calls cannot create two instances; the instance is built
     * with a null context.
     */
    public static synchronized ImageLoad getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoad(null);
        }
        return sInstance;
    }

    public void displayImage(ImageView imageView, String url) {
        load(context(imageView), imageView, url, 0, 0, 0, true);
    }

    public void displayImage(ImageView imageView, String url, int w, int h) {
        load(context(imageView), imageView, url, w, h, 0, true);
    }

    public void displayImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url, 0, 0, 0, true);
    }

    // 调用方既有 ImageLoad.displayImage(...) 也有 getInstance().displayImage(...), 故为 static
    public static void displayImage(Context context, ImageView imageView, String url, int w, int h) {
        load(context, imageView, url, w, h, 0, true);
    }

    public static void glideLoader(Context context, ImageView imageView, String url) {
        load(context, imageView, url, 0, 0, 0, true);
    }

    /** 圆角图片, radius 为像素 */
    public static void glideLoader(Context context, ImageView imageView, String url, int radius) {
        load(context, imageView, url, 0, 0, radius, true);
    }

    public static void glideLoader(Context context, ImageView imageView, String url, int w, int h) {
        load(context, imageView, url, w, h, 0, true);
    }

    /** 不带占位图的加载(广告、规格图) */
    public static void glideL(Context context, ImageView imageView, String url) {
        load(context, imageView, url, 0, 0, 0, false);
    }

    private Context context(ImageView imageView) {
        return mContext != null ? mContext : imageView.getContext();
    }

    private static void load(Context context, ImageView imageView, String url, int w, int h,
                             int radius, boolean placeholder) {
        // A null view is ignored, and a null context falls back to the view's, so the static
        // variants accept a null context too.
        if (imageView == null) {
            return;
        }
        if (context == null) {
            context = imageView.getContext();
        }
        Picasso picasso = Picasso.with(context);
        if (url == null || url.trim().isEmpty()) {
            // Picasso 对空路径抛异常: 取消旧请求并显示占位图
            picasso.cancelRequest(imageView);
            if (placeholder) {
                imageView.setImageResource(PLACEHOLDER);
            } else {
                // glideL clears the image instead of showing the launcher icon.
                imageView.setImageDrawable(null);
            }
            return;
        }
        // The URL is trimmed, so surrounding spaces never reach the request.
        RequestCreator request = picasso.load(url.trim());
        if (placeholder) {
            // The launcher icon shows while loading and replaces a failed load.
            request.placeholder(PLACEHOLDER).error(PLACEHOLDER);
        }
        if (w > 0 && h > 0) {
            // Resizing happens only when both sizes are positive; Picasso's centerCrop needs the
            // target size that resize gives.
            request.resize(w, h).centerCrop();
        }
        if (radius > 0) {
            request.transform(new RoundTransform(radius));
        }
        request.into(imageView);
    }

    /** 圆角变换 */
    private static class RoundTransform implements Transformation {
        /**
         * Corner radius in pixels; it is also part of key().
         */
        private final int radius;

        RoundTransform(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The radius is capped at half the shorter side: a 100x60 image with radius 50 gets
            // 30, so the ends come out fully round instead of overlapping.
            float r = Math.min(radius, Math.min(source.getWidth(), source.getHeight()) / 2f);
            new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), r, r, paint);
            // out is always a new bitmap here, so the source is recycled, as Picasso requires of a
            // transformation that returns a different bitmap.
            if (out != source) {
                source.recycle();
            }
            return out;
        }

        @Override
        public String key() {
            // Picasso caches transformed results by key, so each radius gets its own cache entry.
            return "round(" + radius + ")";
        }
    }
}
