// Stand-in for Blankj utilcode (com.blankj.utilcode.util.ToastUtils): only the member this app calls; shows a real Toast.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows text in a short Toast, on the main thread. */
    public static void showShort(final CharSequence text) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // Each call makes a new Toast, so calls queue; the library cancels the previous
                // toast first.
                Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
