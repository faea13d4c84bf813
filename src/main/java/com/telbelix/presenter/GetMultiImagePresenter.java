/*
 * Lets a screen pick several images, decode them, upload them and get back both the local
 * selection and the uploaded URLs. A screen calls getInstance, then
 * startMultiImageSelectorActivityForResult, which requests camera and storage permission and opens
 * the selector; the screen's activity result is fed back through the static
 * getBaseActivityRequestCodeAndData. getResultData decodes the images on a worker thread, the
 * handler calls uploadImage when bitmaps were produced, and getbackImageUrl passes paths, bitmaps,
 * Base64 data and URLs to the stored IGetImageActivityResult. The activity, the view and the
 * single instance are static, so all callers share them and the latest call's values win.
 */
package com.telbelix.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.activity.MultiImageSelectorActivity;
import com.base.BaseActivity;
import com.common.GetImgUrlBase64;
import com.telbelix.model.GetMultiImageModel;
import com.telbelix.view.IBaseView;
import com.telbelix.view.IGetImageActivityResult;
import com.telbelix.view.IGetUploadBackImgUrl;
import com.telbelix.view.IStartMultiImageSelect;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class GetMultiImagePresenter extends BaseActivity implements IStartMultiImageSelect, IGetUploadBackImgUrl {
    private GetMultiImageModel getMultiImageModel;
    /**
     * Static and shared; replaced by getInstance and again by each selector start.
     */
    private static IBaseView iBaseView;
    private IGetImageActivityResult iGetImageActivityResult;
    /**
     * -1 until a selector is started; afterwards the request code of the latest start, which is
     * reported with every result.
     */
    private int REQUEST_IMAGE = -1;
    static Activity activity;

    /**
     * Creates the shared instance on the first call only, but replaces the static activity and
     * view on every call, so the existing instance then reports loading state to the newest view.
     */
    public static GetMultiImagePresenter getInstance(Activity activityContext, IBaseView iViews) {
        activity = activityContext;
        iBaseView = iViews;
        if (instance == null) {
            instance = new GetMultiImagePresenter();
        }
        return instance;


    }

    public static GetMultiImagePresenter instance;
    ArrayList<String> mSelectPath1;

    /**
     * 多图 选择器
     */
    @Override
    public void startMultiImageSelectorActivityForResult(int maxcount, int requestCode, ArrayList<String> base64List, IGetImageActivityResult activityResult, Activity activitys) {
        REQUEST_IMAGE = requestCode;
        iGetImageActivityResult = activityResult;
        // activityResult must also implement IBaseView, or this cast throws ClassCastException.
        iBaseView = (IBaseView) activityResult;
        activity = activitys;
        mSelectPath1 = base64List;
        // A null list means nothing is preselected; an empty list keeps default_list off the
        // intent below.
        if (mSelectPath1 == null) {
            mSelectPath1 = new ArrayList<String>();
        }
        AndPermission.with(activity).permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int permissionCode, @NonNull List<String> grantPermissions) {
                        // Runs when the permission request succeeds; the intent asks for the
                        // camera entry, the caller's maximum count and a select mode of 1.
                        int count = maxcount;
                        int selectedMode = 1;
                        Intent intent = new Intent(activitys, MultiImageSelectorActivity.class);
                        intent.putExtra("show_camera", true);
                        intent.putExtra("max_select_count", count);
                        intent.putExtra(
                                "select_count_mode",
                                selectedMode);
                        if (mSelectPath1 != null && mSelectPath1.size() > 0) {
                            intent.putExtra("default_list", mSelectPath1);
                        }
                        // Starts from the activity passed to this call, so the result arrives
                        // there under requestCode rather than at the static activity set by
                        // getInstance.
                        activitys.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    }
                }).start();
    }

    public int getREQUEST_IMAGE() {
        return REQUEST_IMAGE;
    }

    /**
     * 获取选择的图片
     */
    public void getResultData(final int requestCode, final Intent data) {
        // requestCode is not read here; the code stored by the latest selector start is the one
        // reported later. With no callback registered or a null data, nothing happens and the
        // loader is never started.
        GetMultiImagePresenter.this.getREQUEST_IMAGE();
        if (iGetImageActivityResult != null) {
            if (data != null) {
                iBaseView.startLoad(1);
                // Images are decoded off the main thread. The upload is posted through the handler
                // only when at least one bitmap was produced. The loader started above is stopped
                // in getbackImageUrl, or through the handler when no bitmap was produced.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        List<Bitmap> lists = GetImgUrlBase64.getImageWay(data);
                        if (lists.size() > 0) {
                            getImageHandler.sendEmptyMessage(1);
                        } else {
                            getImageHandler.sendEmptyMessage(2);
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * The no-argument Handler delivers messages on the looper of the thread that constructed this
     * presenter; what 1 starts the upload, what 2 only stops the loader.
     */
    Handler getImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String baseb4 = GetImgUrlBase64.getBase64();
                String suffix = GetImgUrlBase64.getSuffix().toString();
                uploadImage(baseb4, suffix);
            } else if (msg.what == 2) {
                iBaseView.stopLoad();
            }
        }
    };

    /**
     * 上传商品图片
     */
    public void uploadImage(String base64, String suffix) {
        // A new model is built for each upload, with this presenter given as its callback.
        getMultiImageModel = new GetMultiImageModel(this);
        getMultiImageModel.uploadImage(base64, suffix, activity, iBaseView);
    }

    /**
     * 返回商品图片地址
     */
    @Override
    public void getbackImageUrl(List<String> listUrl, String mCarouselUrl) {
        // Stops the loader started in getResultData, then reports the current GetImgUrlBase64
        // state together with the uploaded URL list and the joined URL string.
        iBaseView.stopLoad();
        List<String> mSelectPath = GetImgUrlBase64.getmSelectPath();
        List<Bitmap> list = GetImgUrlBase64.getList();
        String baseb4String = GetImgUrlBase64.getBase64();
        String baseb4Suffix = GetImgUrlBase64.getSuffix().toString();
        int REQUEST_IMAGE_CODE = REQUEST_IMAGE;
        iGetImageActivityResult.getImageResult(mSelectPath, list, baseb4String, baseb4Suffix, REQUEST_IMAGE_CODE, listUrl, mCarouselUrl);

    }

    /**
     * 接收传过来的request
     */
    public static void getBaseActivityRequestCodeAndData(int REQUEST_IMAGE, Intent data) {
        // Does nothing until getInstance has created the shared instance.
        if (instance != null)
            instance.getResultData(REQUEST_IMAGE, data);
    }

    /**
     * 删除指定位置的图片
     */
    public void notifyDataSetChangedBackNew(int pos, List<String> listUrl) {
        // pos must be a valid index in the selected paths, the bitmap list and listUrl; an
        // out-of-range pos throws IndexOutOfBoundsException, possibly after an earlier list was
        // already shortened. The selected path list must be an ArrayList for the cast below, and
        // listUrl is changed in place for the caller.
        List<String> mSelectPath = GetImgUrlBase64.getmSelectPath();
        List<Bitmap> list = GetImgUrlBase64.getList();
        mSelectPath.remove(pos);
        GetImgUrlBase64.setmSelectPath((ArrayList<String>) mSelectPath);
        list.remove(pos);
        GetImgUrlBase64.setList(list);
        String baseb4 = GetImgUrlBase64.getBase64();
        String suffix = GetImgUrlBase64.getSuffix().toString();
        listUrl.remove(pos);
        String mCarouselUrl = updatemCarouselUrl(listUrl);
        int REQUEST_IMAGE_CODE = REQUEST_IMAGE;
        iGetImageActivityResult.getImageResult(mSelectPath, list, baseb4, suffix, REQUEST_IMAGE_CODE, listUrl, mCarouselUrl);
    }

    /**
     * 删除之后刷新地址
     */
    public String updatemCarouselUrl(List<String> listUrl) {
        //刷新之后的地址
        String mCarouselUrl = "";
        // Joins with commas and no trailing comma: ["a","b","c"] gives "a,b,c", ["a"] gives "a",
        // and an empty list gives "".
        for (int j = 0; j < listUrl.size(); j++) {
            if (j == listUrl.size() - 1) {
                mCarouselUrl += listUrl.get(j).toString();
            } else {
                mCarouselUrl += listUrl.get(j).toString() + ",";
            }
        }
        return mCarouselUrl;
    }


}
