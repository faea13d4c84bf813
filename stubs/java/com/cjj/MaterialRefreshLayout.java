// Stand-in for com.cjj (MaterialRefreshLayout): only the members this app calls.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one content view. Pulling down while the content is at its top calls onRefresh; pulling
 * up while it is at its end (and load-more is on) calls onRefreshLoadMore. Each stays busy until
 * the matching finish method is called.
 */
public class MaterialRefreshLayout extends FrameLayout {

    private static final int NONE = 0;
    private static final int DOWN = 1;
    private static final int UP = -1;

    private final int mTouchSlop;
    private final float mTrigger;
    private MaterialRefreshListener mListener;
    private boolean mLoadMore;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;
    private int mPull = NONE;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 64 * getResources().getDisplayMetrics().density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    public void finishRefresh() {
        mRefreshing = false;
        settle();
    }

    public void finishRefreshLoadMore() {
        mLoadingMore = false;
        settle();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void settle() {
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    /** Decides, once the finger has moved past the slop, whether this drag is a pull. */
    private void choosePull(float dy, View content) {
        if (mPull != NONE) {
            return;
        }
        if (dy > mTouchSlop && !mRefreshing && !content.canScrollVertically(-1)) {
            mPull = DOWN;
        } else if (dy < -mTouchSlop && mLoadMore && !mLoadingMore && !content.canScrollVertically(1)) {
            mPull = UP;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || !isEnabled()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            choosePull(ev.getY() - mDownY, content);
        }
        return mPull != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || !isEnabled()) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                choosePull(dy, content);
                if (mPull == DOWN) {
                    // Only the content view moves, at half the finger's distance and at most twice
                    // the trigger; no wave or progress header is drawn, unlike the library.
                    content.setTranslationY(Math.min(Math.max(dy, 0) / 2, mTrigger * 2));
                } else if (mPull == UP) {
                    content.setTranslationY(Math.max(Math.min(dy, 0) / 2, -mTrigger * 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
                int pull = mPull;
                mPull = NONE;
                // The content snaps back on release even while a refresh is running; the library
                // keeps its header showing until the matching finish call.
                settle();
                if (pull == DOWN && dy >= mTrigger) {
                    mRefreshing = true;
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (pull == UP && -dy >= mTrigger) {
                    mLoadingMore = true;
                    if (mListener != null) {
                        mListener.onRefreshLoadMore(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPull = NONE;
                settle();
                return true;
            default:
                return true;
        }
    }
}
