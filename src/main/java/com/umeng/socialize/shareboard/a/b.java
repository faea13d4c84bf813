/*
 * Handles a tap on one platform entry from the share list. It first dismisses this.b.c, then stops
 * with a short toast when the device has no network and the platform is not SMS. Otherwise it
 * passes the stored platform to a.access$5900.
 */
package com.umeng.socialize.shareboard.a;

import android.view.View;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.DeviceConfig;

@NBSInstrumented
class b implements View.OnClickListener {
    final a b;
    final SnsPlatform a_3;

    b(final a shareBoard, final SnsPlatform snsPlatform) {
        super();
        this.b = shareBoard;
        this.a_3 = snsPlatform;
    }

    @Override
    public void onClick(View paramView) {
        NBSEventTraceEngine.onClickEventEnter(paramView, this);
        this.b.c.dismiss();
        SHARE_MEDIA mPlatform = this.a_3.mPlatform;
        // SMS is exempt from the network check, so an SMS share goes ahead offline while every
        // other platform stops here.
        if ((!DeviceConfig.isNetworkAvailable(this.b.b)) && (mPlatform != SHARE_MEDIA.SMS)) {
            Toast.makeText(this.b.b, "您的网络不可用,请检查网络连接...", Toast.LENGTH_SHORT).show();
            // The trace exit call must also run on this early return, so each enter call is paired
            // with an exit.
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        a.access$5900(this.b, this.a_3, mPlatform);
        NBSEventTraceEngine.onClickEventExit();

    }
}
