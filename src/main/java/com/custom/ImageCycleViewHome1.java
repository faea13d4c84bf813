/*
 * Image carousel made of a ViewPager with a row of dot views over its bottom. setImageResources
 * copies the maps, installs a new adapter, rebuilds the dots and restarts the timer, and the page
 * listener keeps the highlighted dot in step with the current page. The timer Runnable advances
 * one page and posts itself again. It is started on attach and on new data and removed on detach,
 * so it does not keep running once the view leaves the window.
 */
package com.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 轮播图: 每项是一个 map ("image" 为图片地址), 图片由 ImageCycleViewListener.displayImage 加载,
 * 点击回调 onImageClick; 多于一张时每 CYCLE_MILLIS 自动翻页, 底部圆点指示当前页。
 */
public class ImageCycleViewHome1 extends FrameLayout {
    private static final long CYCLE_MILLIS = 4000;

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(Map<String, String> info, int position, View imageView);
    }

    private final ViewPager mPager;
    private final LinearLayout mDots;
    /**
     * A copy of the caller's list, so later changes to that list do not reach the adapter.
     */
    private final List<Map<String, String>> mInfos = new ArrayList<>();
    private ImageCycleViewListener mListener;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mInfos.size() > 1) {
                // Wraps to the first page after the last: with 3 images, page 2 goes to (2+1)%3 =
                // 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mInfos.size(), true);
                // Posts itself again for the next step; it stops once the list holds one image or
                // none.
                postDelayed(this, CYCLE_MILLIS);
            }
        }
    };

    public ImageCycleViewHome1(Context context) {
        this(context, null);
    }

    public ImageCycleViewHome1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        dotsParams.bottomMargin = CommonUtil.dip2px(context, 8);
        addView(mDots, dotsParams);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /** 换成这组图片, 从第一张开始 */
    public void setImageResources(List<Map<String, String>> infos, ImageCycleViewListener listener) {
        mListener = listener;
        mInfos.clear();
        if (infos != null) {
            mInfos.addAll(infos);
        }
        // A new adapter each time makes the pager drop the old pages and start at page 0.
        mPager.setAdapter(new CycleAdapter());
        mDots.removeAllViews();
        int size = CommonUtil.dip2px(getContext(), 6);
        // Zero or one image gets no dots at all.
        for (int i = 0; mInfos.size() > 1 && i < mInfos.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // e.g. 6 dp dots get 3 dp margin on each side, which leaves 6 dp between neighbors.
            params.leftMargin = params.rightMargin = size / 2;
            mDots.addView(dot, params);
        }
        // The dots are colored here because onPageSelected does not fire for the initial page.
        selectDot(0);
        startCycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ViewPager 不支持 wrap_content: 高度没给定时取宽度的一半 (与首页轮播同比例)
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // e.g. a width of 1080 gives a height of 540.
            int height = MeasureSpec.getSize(widthMeasureSpec) / 2;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            // Each dot gets a new oval: white for the current page, half-transparent white for the
            // others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mDots.getChildAt(i).setBackground(dot);
        }
    }

    private void startCycle() {
        // Removed first, so repeated calls never queue two copies of mNext.
        removeCallbacks(mNext);
        // Skipped while detached; onAttachedToWindow starts the timer later.
        if (mInfos.size() > 1 && isAttachedToWindow()) {
            postDelayed(mNext, CYCLE_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    private class CycleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final Map<String, String> info = mInfos.get(position);
            if (mListener != null) {
                // The listener loads the "image" value; with no listener the page stays empty.
                mListener.displayImage(info.get("image"), image);
            }
            image.setOnClickListener(v -> {
                if (mListener != null) {
                    // info and position are captured when the page is created, so a click reports
                    // that page's data.
                    mListener.onImageClick(info, position, v);
                }
            });
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
