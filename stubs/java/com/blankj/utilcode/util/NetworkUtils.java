// Stand-in for Blankj utilcode (com.blankj.utilcode.util.NetworkUtils): only the member this app calls.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.provider.Settings;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** Opens the system wireless and network settings screen. */
    public static void openWirelessSettings() {
        AppContext.get().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
