// Stand-in for Umeng share (com.umeng.socialize): the share board that b.java (this package) serves; a Dialog with one row per platform; nothing is sent.
package com.umeng.socialize.shareboard.a;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.List;

public class a {
    final Context b;
    final Dialog c;
    private final ShareAction d;

    /** A board offering platforms; a tapped row shares action with that platform (see b.java). */
    public a(Context context, List<SnsPlatform> platforms, ShareAction action) {
        this.b = context;
        this.d = action;
        // A plain Dialog of text rows named after the enum constants; the real board shows
        // platform icons.
        this.c = new Dialog(context);
        c.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        for (SnsPlatform platform : platforms) {
            TextView row = new TextView(context);
            row.setText(platform.mPlatform.name());
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new b(this, platform));
            rows.addView(row);
        }
        c.setContentView(rows);
    }

    public void show() {
        c.show();
    }

    // Called by b.java once the board is closed and the network check passed.
    static void access$5900(a board, SnsPlatform platform, SHARE_MEDIA media) {
        board.d.setPlatform(media).share();
    }
}
