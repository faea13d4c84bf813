// Stand-in for Umeng share (com.umeng.socialize): only the members this app calls; nothing is sent, the outcome is reported to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    /**
     * "Sends" the share: later, on the main thread, the callback gets onError when there is no
     * platform, no live activity or nothing to share, otherwise onResult.
     */
    public void share() {
        // onResult here means only that these checks passed, and onCancel is never called; the
        // real library reports after the platform's own screen returns.
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        final String problem;
        if (target == null) {
            problem = "no platform set";
        } else if (activity == null || activity.isFinishing()) {
            problem = "no activity to share from";
        } else if (isEmpty(title) && isEmpty(text) && isEmpty(targetUrl) && media == null) {
            problem = "nothing to share";
        } else {
            problem = null;
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (problem == null) {
                    listener.onResult(target);
                } else {
                    listener.onError(target, new IllegalStateException(problem));
                }
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
