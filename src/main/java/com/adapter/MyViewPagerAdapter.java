/*
 * Serves BaseCompanyFragment pages from a list, and reports to the outer container whether a given
 * page can still scroll vertically in a direction.
 */
package com.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseCompanyFragment;

import java.util.List;

/**
 * 店铺页的分页适配器: 每页是一个 BaseCompanyFragment, 并把当前页能否竖向滚动告诉外层的 ScrollableLayout。
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseCompanyFragment> mFragments;

    public MyViewPagerAdapter(FragmentManager fm, List<BaseCompanyFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public BaseCompanyFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * A page whose view is not created yet cannot scroll.
     */
    public boolean canScrollVertically(int position, int direction) {
        // An index outside 0 to count-1 answers false instead of throwing; for example, position 3
        // with 3 pages gives false.
        if (position < 0 || position >= getCount()) {
            return false;
        }
        BaseCompanyFragment fragment = getItem(position);
        // The && short-circuits, so the fragment's own check runs only once its view exists;
        // direction is passed through unchanged.
        return fragment.getView() != null && fragment.canScrollVertically(direction);
    }
}
