// Stand-in for Tingyun/NetworkBench monitoring (com.networkbench): only the members this app calls; no events are traced.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public final class NBSEventTraceEngine {
    private NBSEventTraceEngine() {
    }

    /**
     * Empty, as are the other methods here; the real engine records click timing.
     */
    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object listener) {
    }

    public static void onItemClickExit() {
    }
}
