// Stand-in for Umeng share (com.umeng.socialize): only the members this app calls; nothing is sent, so no result is waited for.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public final class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Results from other share apps would come back here; this stand-in never starts one, so it ignores them. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
