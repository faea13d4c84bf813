// Stand-in for Amap input tips (com.amap.api.services): Amap's servers can't be had, so it suggests from the small PlaceList; only the members this app calls.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Looks up places whose name, pinyin or address holds the keyword; reports later on the main thread with code 1000. */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (PlaceList.Place p : PlaceList.PLACES) {
            if (PlaceList.matches(p, query.keyword) && PlaceList.inArea(p, query.city)) {
                tips.add(new Tip(p.name, p.address, p.area(), p.point()));
            }
        }
        final InputtipsListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onGetInputtips(tips, 1000);
                }
            });
        }
    }
}
