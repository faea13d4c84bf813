/*
 * Keeps the last picked images in static fields shared by every caller. getImageWay reads the
 * paths from the picker's result Intent, decodes each file, and rebuilds together the bitmap list,
 * the comma-joined Base64 text and the matching comma-joined suffixes. The getters hand these to
 * the upload code, while the setters replace only the paths or the bitmaps and leave base64 and
 * suffix as they are.
 */
package com.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.activity.MultiImageSelectorActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选中的图片: their paths and bitmaps, and their Base64 text and suffixes (comma separated) for
 * apps/general/uploadImage.
 */
public class GetImgUrlBase64 {
    private static ArrayList<String> mSelectPath = new ArrayList<>();
    private static List<Bitmap> list = new ArrayList<>();
    private static String base64 = "";
    private static StringBuilder suffix = new StringBuilder();

    /** Reads the picker's answer, decodes each chosen image and builds the upload text. */
    public static List<Bitmap> getImageWay(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
        // A missing extra becomes an empty list, so every result comes out empty.
        mSelectPath = paths == null ? new ArrayList<>() : paths;
        list = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        suffix = new StringBuilder();
        for (String path : mSelectPath) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 halves the width and height, a quarter of the pixels, before
            // encoding.
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                // A file that fails to decode adds nothing anywhere, so the i-th Base64 entry and
                // the i-th suffix always describe the same image.
                continue;
            }
            list.add(bitmap);
            boolean png = path.toLowerCase().endsWith(".png");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG stays PNG, where the quality of 80 is ignored; everything else is encoded as
            // JPEG.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
            // NO_WRAP keeps line breaks out of the Base64, so commas are the only separators:
            // a.jpg then b.png give "X,Y" and "jpg,png".
            text.append(text.length() > 0 ? "," : "").append(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            suffix.append(suffix.length() > 0 ? "," : "").append(png ? "png" : "jpg");
        }
        base64 = text.toString();
        return list;
    }

    public static String getBase64() {
        return base64;
    }

    /**
     * Returns the live builder, so appending to it changes the stored suffixes.
     */
    public static StringBuilder getSuffix() {
        return suffix;
    }

    public static List<String> getmSelectPath() {
        return mSelectPath;
    }

    public static void setmSelectPath(ArrayList<String> paths) {
        mSelectPath = paths;
    }

    public static List<Bitmap> getList() {
        return list;
    }

    public static void setList(List<Bitmap> bitmaps) {
        list = bitmaps;
    }
}
