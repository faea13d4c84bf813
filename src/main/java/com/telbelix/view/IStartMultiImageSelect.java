/*
 * Opens the picker for up to maxcount images. Results come back through the
 * IGetImageActivityResult passed in.
 */
package com.telbelix.view;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 打开多图选择
 */
public interface IStartMultiImageSelect {
    void startMultiImageSelectorActivityForResult(int maxcount, int requestCode, ArrayList<String> base64List, IGetImageActivityResult activityResult, Activity activitys);
}
