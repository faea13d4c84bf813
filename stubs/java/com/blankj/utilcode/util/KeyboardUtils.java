// Stand-in for Blankj utilcode (com.blankj.utilcode.util.KeyboardUtils): only the member this app calls, done with InputMethodManager.
package com.blankj.utilcode.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Shows the soft keyboard when it is hidden, hides it when it is shown. */
    public static void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) AppContext.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
