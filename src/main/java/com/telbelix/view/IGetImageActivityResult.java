/*
 * One callback carries the whole result of a pick-and-upload round, along with a requestCode and a
 * carousel URL string.
 */
package com.telbelix.view;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 选图上传后的结果: the chosen paths and bitmaps, what was uploaded, and the uploaded image URLs.
 */
public interface IGetImageActivityResult {
    void getImageResult(List<String> imgurl, List<Bitmap> bitmapList, String requestData, String imgname, int requestCode, List<String> list, String mCarouselUrl);
}
