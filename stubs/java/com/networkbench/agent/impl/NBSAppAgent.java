// Stand-in for Tingyun/NetworkBench monitoring (com.networkbench): only the members this app calls; nothing is monitored or sent.
package com.networkbench.agent.impl;

import android.content.Context;

public final class NBSAppAgent {
    private NBSAppAgent() {
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent();
    }

    public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
        return this;
    }

    /**
     * Does nothing in this stub; the real agent starts collecting data here.
     */
    public void start(Context context) {
    }
}
