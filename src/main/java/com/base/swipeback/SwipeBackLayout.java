/*
 * Lets a rightward drag that starts near the left edge finish the host activity. attachToActivity
 * must run once, after the activity's content is set, to move that content inside this layout.
 * onInterceptTouchEvent records in mDownX where an edge touch began and takes over the gesture
 * once it has moved far enough. onTouchEvent then finishes the activity if the finger lifts far
 * enough to the right.
 */
package com.base.swipeback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps a screen's content: a swipe to the right that starts at the left edge closes the screen,
 * unless the gesture is turned off.
 */
public class SwipeBackLayout extends FrameLayout {
    private final int edge;
    private final int slop;
    private Activity mActivity;
    private boolean mEnable = true;
    private float mDownX = -1;

    public SwipeBackLayout(Context context) {
        super(context);
        // 20dp in pixels, e.g. 40px at density 2; only touches that start this close to the left
        // edge count.
        edge = (int) (20 * context.getResources().getDisplayMetrics().density);
        // With a scaled touch slop of 16px this is 128px, the rightward distance needed at lift to
        // finish the activity.
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 8;
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /** Moves the activity's content into this layout. */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Always takes index 0 because each removal shifts the rest down; the child is removed
        // first because a view that still has a parent cannot be added elsewhere.
        while (content.getChildCount() > 0) {
            android.view.View child = content.getChildAt(0);
            content.removeView(child);
            addView(child);
        }
        content.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled nothing is intercepted, so children get every touch.
        if (!mEnable) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Every new touch resets the start point: a touch outside the edge gives -1, and the
            // rest of that gesture is ignored.
            mDownX = ev.getX() <= edge ? ev.getX() : -1;
        }
        // Takes over once the finger is more than slop / 4 to the right of the start, 32px for a
        // slop of 128; vertical movement is not checked.
        return mDownX >= 0 && ev.getAction() == MotionEvent.ACTION_MOVE && ev.getX() - mDownX > slop / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A lift point more than slop to the right of the start finishes the activity; a shorter
        // drag just ends.
        if (mEnable && mDownX >= 0 && ev.getAction() == MotionEvent.ACTION_UP && ev.getX() - mDownX > slop) {
            mActivity.finish();
        }
        // Returning true for an edge gesture keeps the following events coming here until the
        // lift.
        return mDownX >= 0;
    }
}
