/*
 * Maps a dialog gravity to the animation resource for showing or hiding it: bottom slides, center
 * fades, and any other gravity returns -1.
 */
package com.view.alertview;

import android.view.Gravity;

import org.obvaren.obvimex.R;

/**
 * AlertView动画
 * The helper class to get animation resource id by gravity
 *
 */
public class AlertAnimateUtil {

    private static final int INVALID = -1;

    static int getAnimationResource(int gravity, boolean isInAnimation) {
        int animationResource = INVALID;

        // Gravity is matched exactly, so combined flags such as BOTTOM|CENTER_HORIZONTAL fall
        // through to INVALID.
        switch (gravity) {
            case Gravity.BOTTOM:
                animationResource = isInAnimation? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
            case Gravity.CENTER:
                animationResource = isInAnimation? R.anim.fade_in_center : R.anim.fade_out_center;
                break;
        }

        return animationResource;
    }
}
