// Stand-in for Umeng share (com.umeng.socialize): only the member this app sets; nothing is sent.
package com.umeng.socialize;

import android.app.Dialog;

public final class Config {
    private Config() {
    }

    /** The progress dialog the app hands to the share SDK; this stand-in only keeps it. */
    public static Dialog dialog;
}
