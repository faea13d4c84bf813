/*
 * Lays out one inflated TagView per Tag from left to right, wrapping to a new row when the next
 * tag would pass the right edge. mTags and the child views stay in step by index: addTag appends
 * to both, clearAllTag empties both, and setCheckedTag relies on child i belonging to mTags i.
 * initStyle has to run before the first addTag, because the layout id it stores is what gets
 * inflated. onMeasure and onLayout apply the same wrap rule, so the measured height matches the
 * rows actually placed.
 */
package com.custom.tagGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表 (搜索历史): 每个 Tag 用 initStyle 给的布局 (根为 TagView) 显示, 从左到右排, 放不下换行;
 * 点标签回调 OnTagClickListener, setCheckedTag 把它设为唯一选中的一个。
 */
public class TagListView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }

    private final List<Tag> mTags = new ArrayList<>();
    private int mTagLayoutId;
    private int mTagBackgroundId;
    private OnTagClickListener mOnTagClickListener;

    public TagListView(Context context) {
        super(context);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param layoutId     一个标签的布局, 根为 TagView
     * @param backgroundId 标签的背景
     */
    public void initStyle(int layoutId, int backgroundId) {
        mTagLayoutId = layoutId;
        mTagBackgroundId = backgroundId;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void addTag(final Tag tag) {
        mTags.add(tag);
        // Passing this as parent with attachToRoot false lets the root's margin attributes be read
        // through generateLayoutParams(AttributeSet); while mTagLayoutId is still 0, the inflation
        // fails.
        final TagView view = (TagView) LayoutInflater.from(getContext()).inflate(mTagLayoutId, this, false);
        view.setText(tag.getTitle());
        view.setChecked(tag.isChecked());
        if (mTagBackgroundId != 0) {
            view.setBackgroundResource(mTagBackgroundId);
        }
        // A CheckBox toggles itself before this listener runs, and reading tag.isChecked() back
        // undoes that toggle.
        view.setOnClickListener(v -> {
            // 选中状态由 setCheckedTag 决定, 点击本身不切换
            view.setChecked(tag.isChecked());
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(view, tag);
            }
        });
        addView(view);
    }

    public void clearAllTag() {
        mTags.clear();
        removeAllViews();
    }


    /**
     * 把 tagView 设为唯一选中的标签: 它用选中背景和文字色, 其余标签用未选中的。
     */
    public void setCheckedTag(TagView tagView, Tag tag, int checkedBackground, int uncheckedBackground,
                              int checkedColor, int uncheckedColor) {
        // Pairs child i with mTags.get(i) and stops at the shorter of the two; matching is by view
        // identity, so a tagView that is not a child leaves every tag here unchecked.
        for (int i = 0; i < getChildCount() && i < mTags.size(); i++) {
            TagView view = (TagView) getChildAt(i);
            boolean checked = view == tagView;
            // Updating the Tag as well means later clicks, which restore the view from
            // tag.isChecked(), keep showing this selection.
            mTags.get(i).setChecked(checked);
            view.setChecked(checked);
            view.setBackgroundResource(checked ? checkedBackground : uncheckedBackground);
            view.setTextColor(checked ? checkedColor : uncheckedColor);
        }
        tag.setChecked(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unlimited = widthMode == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full width with nothing marked as used, so a
            // single tag may be as wide as the whole row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wraps only when the row already holds something, so a tag wider than
            // maxWidth sits alone on its own row. Example: with maxWidth 300 and widths 120, 120
            // and 100, the rows are 240 and 100, height is the sum of both row heights, and
            // usedWidth is 240.
            if (!unlimited && lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight;
        // Under AT_MOST, the full spec size is taken only when a lone oversized tag pushed
        // usedWidth past maxWidth; otherwise the width is the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY || (widthMode == MeasureSpec.AT_MOST && usedWidth > maxWidth)
                ? MeasureSpec.getSize(widthMeasureSpec) : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x above the left padding means the row is not empty, which is the same test as
            // lineWidth > 0 in onMeasure.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Together with the generateLayoutParams overrides, this gives every child MarginLayoutParams,
     * which both onMeasure and onLayout cast to.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
