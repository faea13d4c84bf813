// Stand-in for Amap POI search (com.amap.api.services): Amap's servers can't be had, so it searches the small PlaceList; only the members this app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** keyword (in name, pinyin or address), type (ignored: the list has no types), city ("" = whole country). */
    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum = 0;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Page index, counted from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle of radiusInMeters around center; results in it always come nearest first. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Searches now and reports later on the main thread with code 1000 (success). */
    public void searchPOIAsyn() {
        final Query q = query;
        final ArrayList<PoiItem> page = new ArrayList<>();
        List<PlaceList.Place> candidates = PlaceList.PLACES;
        if (bound != null && bound.center != null) {
            candidates = PlaceList.within(bound.center.getLatitude(), bound.center.getLongitude(), bound.radius);
        }
        List<PlaceList.Place> hits = new ArrayList<>();
        for (PlaceList.Place p : candidates) {
            if (PlaceList.matches(p, q.keyword) && PlaceList.inArea(p, q.city)) {
                hits.add(p);
            }
        }
        int size = Math.max(1, q.pageSize);
        for (int i = Math.max(0, q.pageNum) * size; i < hits.size() && page.size() < size; i++) {
            PlaceList.Place p = hits.get(i);
            PoiItem item = new PoiItem(p.id, p.point(), p.name, p.address);
            item.setCityName(p.city);
            page.add(item);
        }
        final OnPoiSearchListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onPoiSearched(new PoiResult(q, page), 1000);
                }
            });
        }
    }
}
