// Stand-in for com.cjj (MaterialRefreshLayout): only the members this app calls.
package com.cjj;

/** Callbacks of MaterialRefreshLayout: pull down to refresh, pull up at the end to load more. */
public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
