/*
 * Gives each subclass a SwipeBackLayout that is built in onCreate and attached in onPostCreate, so
 * getSwipeBackLayout returns it from onCreate onward.
 */
package com.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.base.swipeback.SwipeBackLayout;

/**
 * A screen that closes with a swipe from its left edge.
 */
public abstract class BaseBackActiviy extends AppCompatActivity {
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attaching waits until here, after the activity's own onCreate, including any
        // setContentView, has finished.
        mSwipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
