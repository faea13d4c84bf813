// Stand-in for com.chad.library (BaseRecyclerViewAdapterHelper 2.x): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Touch listener for RecyclerView.addOnItemTouchListener: a tap on a data row of a BaseQuickAdapter
 * calls SimpleOnItemClick with the row's data index (headers not counted).
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mDetector;
    private RecyclerView mList;

    public abstract void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mList = rv;
        if (mDetector == null) {
            mDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    tap(ev);
                    return false;
                }
            });
        }
        mDetector.onTouchEvent(e);
        return false;
    }

    /**
     * This stub only reports the click and never sets the row view pressed, whereas the library's
     * listener presses the touched row for visual feedback before it dispatches the click.
     */
    private void tap(MotionEvent e) {
        View child = mList.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(mList.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) mList.getAdapter();
        int index = mList.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
        if (index >= 0 && index < adapter.getData().size()) {
            SimpleOnItemClick(adapter, child, index);
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
