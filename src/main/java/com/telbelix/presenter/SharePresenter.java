/*
 * Builds and shows a centered share dialog that offers WeChat, WeChat Moments, QQ, Qzone, an
 * optional Sina entry and link copying. A caller creates the presenter with an Activity context,
 * and optionally an IShare callback, then calls initShare. initShare stores the title, text, link
 * and image in fields, inflates the layout and wires every button. The four platform entries hand
 * the stored fields to a new Umeng ShareAction, and their outcomes come back through the shared
 * umShareListener as toasts. Every button click dismisses the dialog.
 */
package com.telbelix.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.BaseActivity;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.telbelix.view.IShare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.obvaren.obvimex.R;

@SuppressWarnings("ALL")
public class SharePresenter extends BaseActivity {
    /**
     * Set on each initShare call and read by the four platform click handlers when they fire.
     */
    private UMImage image = null;
    private Dialog mDialog;
    private String mShareUrl = "";
    private String mShareTitle = "";
    private String mShareContent = "";
    private Context mContext;
    /**
     * Only the two-argument constructor sets this; the Sina entry's click handler calls it.
     */
    private IShare mInformationsShare = null;
    private Activity mActivity;

    /**
     * The context must be an Activity, since the cast throws ClassCastException for any other
     * Context.
     */
    public SharePresenter(Context context) {
        this.mContext = context;
        this.mActivity = (Activity) context;
    }

    public SharePresenter(Context context, IShare informationsShare) {
        this.mContext = context;
        this.mActivity = (Activity) context;
        this.mInformationsShare = informationsShare;
    }

    /**
     * Each call replaces the shared fields and builds a fresh dialog. The handlers read the fields
     * at click time, so they use the values from the latest call.
     */
    public void initShare(final String title, final String content, final String url, String shareimage, boolean showSina) {
        mShareTitle = title;
        mShareContent = content;
        mShareUrl = url;

        // Calls equals on shareimage, so it must be non-null. An empty string selects the bundled
        // logo bitmap, and any other value is passed to UMImage as a remote image address.
        if (shareimage.equals("")) {
            image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo));//本地添加
        } else {
            image = new UMImage(mContext, shareimage);//网络
        }

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_share, null);
        mDialog.setContentView(view);

        Window dialogWindow = mDialog.getWindow();
        WindowManager m = mActivity.getWindowManager();

        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is a fraction of the display width, truncated to int. For example, with a
        // factor of 0.8 on a 1080-pixel display the dialog gets 864 pixels.
        p.width = (int) (d.getWidth() * Constant.WIDTH);
        dialogWindow.setGravity(Gravity.CENTER);
        // The updated attributes are applied through both the dialog callback and the window
        // itself.
        mDialog.onWindowAttributesChanged(p);
        dialogWindow.setAttributes(p);

        LinearLayout llWEIXIN = view.findViewById(R.id.llWEIXIN);
        LinearLayout llWEIXIN_CIRCLE = view.findViewById(R.id.llWEIXIN_CIRCLE);

        LinearLayout LLQQ = view.findViewById(R.id.LLQQ);
        LinearLayout llQZINE = view.findViewById(R.id.llQZINE);
        LinearLayout llSINA = view.findViewById(R.id.llSINA);
        LinearLayout llCopy = view.findViewById(R.id.llCopy);

        if (!showSina) {
            llSINA.setVisibility(View.GONE);
        }

        // Hides Sina when the stored index_template is "3" or "4", whatever showSina says. A null
        // stored value would throw here.
        if (LSharePreference.getInstance(mContext).getString("index_template").equals("3") || LSharePreference.getInstance(mContext).getString("index_template").equals("4")) {
            llSINA.setVisibility(View.GONE);
        }

        Button btnCancel = view.findViewById(R.id.btnCancel);

        llWEIXIN.setOnClickListener(v -> {
            // A space is appended to the title and text before they are passed on. The URL and
            // image go through unchanged.
            new ShareAction(mActivity)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener)
                    .withTitle(mShareTitle + " ")
                    .withText(mShareContent + " ")
                    .withTargetUrl(mShareUrl)
                    .withMedia(image)
                    .share();
            mDialog.dismiss();
        });

        llWEIXIN_CIRCLE.setOnClickListener(v -> {
            new ShareAction(mActivity)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .withTitle(mShareTitle + " ")
                    .withText(mShareContent + " ")
                    .withTargetUrl(mShareUrl)
                    .withMedia(image)
                    .share();
            mDialog.dismiss();
        });

        LLQQ.setOnClickListener(v -> {
            new ShareAction(mActivity)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(umShareListener)
                    .withTitle(mShareTitle + " ")
                    .withText(mShareContent + " ")
                    .withTargetUrl(mShareUrl)
                    .withMedia(image)
                    .share();
            mDialog.dismiss();
        });

        llQZINE.setOnClickListener(v -> {
            new ShareAction(mActivity)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(umShareListener)
                    .withTitle(mShareTitle + " ")
                    .withText(mShareContent + " ")
                    .withTargetUrl(mShareUrl)
                    .withMedia(image)
                    .share();

            mDialog.dismiss();
        });

        llSINA.setOnClickListener(v -> {
            // The Sina entry does not use Umeng and delegates entirely to the IShare callback.
            mInformationsShare.shareIndustryCircle();
            mDialog.dismiss();
        });

        llCopy.setOnClickListener(v -> {
            // Only the link is copied to the clipboard, not the title or text.
            CommonUtil.copy(mShareUrl, mContext);
            CommonUtil.Toast(mContext, mContext.getString(R.string.tips_copy_success));
            mDialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> mDialog.dismiss());
        mDialog.show();
    }


    /**
     * Forwards the result to UMShareAPI after the base handling, so the SDK can finish platform
     * logins and shares that return through an activity result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shared by all four platform actions. Success and error each show a toast, while onCancel is
     * empty, so a cancelled share shows nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            CommonUtil.Toast(mContext, mContext.getString(R.string.tips_share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonUtil.Toast(mContext, mContext.getString(R.string.tips_share_fail));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

}
