// Stand-in for Tingyun/NetworkBench monitoring (com.networkbench): only the member this app calls; the connection is returned untouched.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public final class NBSInstrumentation {
    private NBSInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        // The real agent returns a wrapper that records the traffic.
        return connection;
    }
}
