/*
 * Lets a RecyclerView item be dragged sideways to reveal a strip on its right by scrolling the
 * item view itself. On DOWN, onInterceptTouchEvent picks the touched item, and on MOVE it decides
 * whether the gesture is a horizontal drag. Once it returns true, onTouchEvent gets the rest of
 * the gesture, moves the scroll, and on UP or CANCEL animates the item fully open or closed. The
 * target view, the down and last x positions and mDragging are shared by both callbacks for the
 * current gesture.
 */
package com.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 列表项左滑露出右侧按钮 (如删除): 拖动时横向滚动该项, 松手后过半就展开, 否则收回。
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    /**
     * 由列表提供: 某项可滑动的宽度, 视图对应的 ViewHolder, 触点下的项。
     */
    public interface Callback {
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }

    private final Callback mCallback;
    private final int mTouchSlop;
    private View mTargetView;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;

    public ItemSlideHelper(Context context, Callback callback) {
        mCallback = callback;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The width the target may slide, as given by the callback; it is 0 when there is no target,
     * which also keeps a drag from starting.
     */
    private int range() {
        return mTargetView == null ? 0 : mCallback.getHorizontalRange(mCallback.getChildViewHolder(mTargetView));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View view = mCallback.findTargetView(x, y);
                // 点到别处时先收回已展开的项, 这次触摸不再往下传
                if (mTargetView != null && mTargetView != view && mTargetView.getScrollX() != 0) {
                    settle(mTargetView, 0);
                    // mTargetView is now null, so onTouchEvent ignores every later event of this
                    // gesture.
                    mTargetView = null;
                    return true;
                }
                // Touching the item that is already open keeps its scroll, so a new drag continues
                // from where it stands.
                mTargetView = view;
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mTargetView != null) {
                    float dx = x - mDownX, dy = y - mDownY;
                    // A drag starts only when the finger has passed the touch slop, moved more
                    // sideways than vertically, and the item has a range; e.g. with slop 16, dx
                    // -30 and dy 10 start it, but dx -30 and dy 40 do not.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && range() > 0) {
                        mDragging = true;
                        // Stops a parent scrolling container from taking the gesture once the drag
                        // belongs to this helper.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Updated even before a drag starts, so the first move in onTouchEvent measures
                // from the last intercepted position, not from the down point.
                mLastX = x;
                return mDragging;
            default:
                // UP or CANCEL without a drag returns false, so taps still reach the item.
                return mDragging;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mTargetView == null) {
            return;
        }
        int range = range();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX and reveals the right side; e.g. scrollX
                // 50, mLastX 300 and x 260 give 90, which is then clamped to 0..range.
                int scroll = (int) (mTargetView.getScrollX() + mLastX - e.getX());
                mTargetView.scrollTo(Math.max(0, Math.min(range, scroll)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens only past half the range: with range 200, scrollX 120 settles to 200,
                // while 100 settles back to 0.
                settle(mTargetView, mTargetView.getScrollX() > range / 2 ? range : 0);
                mDragging = false;
                break;
        }
    }

    private void settle(View view, int scrollX) {
        ObjectAnimator.ofInt(view, "scrollX", scrollX).setDuration(200).start();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
