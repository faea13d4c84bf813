// Stand-in for TSnackbar (com.androidadvance.topsnackbar): only the members this app calls.
package com.androidadvance.topsnackbar;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A snackbar pinned to the top of its parent, built on the design library's Snackbar, so its view
 * holds the message in the TextView with id snackbar_text.
 */
public class TSnackbar {
    private final Snackbar snackbar;
    private Callback callback;

    private TSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                if (callback != null) {
                    callback.onDismissed(TSnackbar.this, event);
                }
            }
        });
    }

    /** duration is a Snackbar length: -1 short, 0 long, -2 until dismissed, or milliseconds. */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        TSnackbar tSnackbar = new TSnackbar(Snackbar.make(view, text, duration));
        ViewGroup.LayoutParams lp = tSnackbar.getView().getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) lp).gravity = Gravity.TOP;
        } else if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.TOP;
        }
        return tSnackbar;
    }

    public View getView() {
        return snackbar.getView();
    }

    public TSnackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        snackbar.show();
    }

    /**
     * This stub's Callback has only onDismissed, while TSnackbar's own Callback also has onShown,
     * which is never called here.
     */
    public static class Callback {
        /** event is one of Snackbar.Callback's DISMISS_EVENT_ values. */
        public void onDismissed(TSnackbar snackbar, int event) {
        }
    }
}
