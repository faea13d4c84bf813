// Stand-in for Tingyun/NetworkBench monitoring (com.networkbench): only the member this app calls; it parses with android's org.json.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class NBSJSONObjectInstrumentation {
    private NBSJSONObjectInstrumentation() {
    }

    /** Parses json into a JSONObject, as new JSONObject(json) does. */
    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }
}
