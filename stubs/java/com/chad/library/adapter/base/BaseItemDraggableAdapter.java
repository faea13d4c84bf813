// Stand-in for com.chad.library (BaseRecyclerViewAdapterHelper 2.x): only the members this app calls.
package com.chad.library.adapter.base;

import java.util.List;

/** Quick adapter for lists whose rows may be dragged; the app only binds rows through it. */
public abstract class BaseItemDraggableAdapter<T> extends BaseQuickAdapter<T> {

    /**
     * No drag or swipe support is added here; only rows are bound.
     */
    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
