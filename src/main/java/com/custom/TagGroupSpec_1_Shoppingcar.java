/*
 * Holds one group of spec values as TagView children that flow left to right and wrap, each child
 * keeping its own margins. setTags builds the tags, and a click goes through onTagClick. In
 * three-spec mode onTagClick only calls notifyItemClick and leaves checking to the listener.
 * Otherwise it keeps at most one tag checked and reports its position, or -1, through
 * reportCheckIndex to the presenter from setInfoAndBinding. Subclasses reuse the layout and tags,
 * and override notifyItemClick and reportCheckIndex to route clicks to their own listener or
 * presenter method.
 */
package com.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.CommonUtil;
import com.entity.ShoppingCarTypeEntity;
import com.telbelix.presenter.modifyspec.ModifySpecPresenter;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 购物车改规格面板的第一组规格标签, 自动换行排列。
 * 三规格模式 (setThree_spec(true)) 下点标签只回调 OnTagChangeListener, 选中由调用方处理;
 * 否则组内单选 (再点取消), 并把选中位置 (-1 为未选) 交给 setInfoAndBinding 给的 ModifySpecPresenter。
 * 第二、三组 (TagGroupSpec_2/3_ShoppingCar) 沿用这里的排列和标签。
 */
public class TagGroupSpec_1_Shoppingcar extends ViewGroup {

    public interface OnTagChangeListener {
        void onAppend(TagGroupSpec_1_Shoppingcar tagGroup, String tag);

        /**
         * Gets the clicked TagView and its position; called only in three-spec mode.
         */
        void onItemClick(TagView tag, int index);
    }

    /**
     * Set by setThree_spec; decides in onTagClick whether a click just notifies or also changes
     * checks.
     */
    private boolean mThreeSpec;
    private OnTagChangeListener mOnTagChangeListener;
    /**
     * Null until setInfoAndBinding. While it is null, clicks outside three-spec mode still toggle
     * checks but report nothing.
     */
    protected ModifySpecPresenter mPresenter;

    public TagGroupSpec_1_Shoppingcar(Context context) {
        super(context);
    }

    public TagGroupSpec_1_Shoppingcar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 换成这组规格值, 都未选中 */
    public void setTags(List<String> tags) {
        // All children are removed first; a null list leaves the group empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        // A 5dp margin on every side, so neighboring tags are 10dp apart and rows are too.
        int margin = CommonUtil.dip2px(getContext(), 5);
        for (int i = 0; i < tags.size(); i++) {
            final int index = i;
            final TagView view = new TagView(getContext());
            view.setText(tags.get(i));
            view.setOnClickListener(v -> onTagClick(view, index));
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(view, lp);
        }
    }

    public TagView getTagViewAt(int index) {
        // The cast holds as long as children come only from setTags; any other child type throws
        // here and in getCheckTags.
        return (TagView) getChildAt(index);
    }

    /** 选中的标签文字 */
    public String[] getCheckTags() {
        // Texts are collected in child order, giving an empty array when nothing is checked; in
        // three-spec mode they reflect whatever the listener checked.
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            TagView view = getTagViewAt(i);
            if (view.getChecked()) {
                checked.add(view.getText().toString());
            }
        }
        return checked.toArray(new String[0]);
    }

    public void setThree_spec(boolean threeSpec) {
        mThreeSpec = threeSpec;
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        mOnTagChangeListener = listener;
    }

    /** 一、二规格模式下选中位置交给 presenter */
    public void setInfoAndBinding(ShoppingCarTypeEntity typeEntity, View view, Context context, ModifySpecPresenter presenter) {
        // Only the presenter is kept; it must be set before clicks for reportCheckIndex to have a
        // target.
        mPresenter = presenter;
    }

    private void onTagClick(TagView tag, int index) {
        if (mThreeSpec) {
            // Checks are not touched here; the listener decides.
            notifyItemClick(tag, index);
            return;
        }
        int checkedIndex = -1;
        // Clicking an unchecked tag clears all tags and then checks this one; clicking a checked
        // tag leaves checkedIndex at -1, which unchecks it. Example: with tag 2 checked, clicking
        // tag 2 reports -1, and clicking tag 0 then checks it and reports 0.
        if (!tag.getChecked()) {
            for (int i = 0; i < getChildCount(); i++) {
                getTagViewAt(i).setChecked(false);
            }
            checkedIndex = index;
        }
        tag.setChecked(checkedIndex >= 0);
        // reportCheckIndex uses mPresenter directly, so this null check has to stay here.
        if (mPresenter != null) {
            reportCheckIndex(checkedIndex);
        }
    }

    /** 三规格模式的点击回调 */
    protected void notifyItemClick(TagView tag, int index) {
        if (mOnTagChangeListener != null) {
            mOnTagChangeListener.onItemClick(tag, index);
        }
    }

    /** 一、二规格模式: 本组选中位置交给 presenter */
    protected void reportCheckIndex(int index) {
        mPresenter.setTagSpec_1_CheckIndex(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The usable row width excludes padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unlimited = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Needs MarginLayoutParams, which the layout-params overrides below guarantee.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Margins count as part of each tag's width and height, so no extra spacing is added
            // between tags or rows.
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row wraps only once it already holds a tag, so an oversized tag gets its own row.
            // Example: maxWidth 200 with tags 80 wide and 5 margins (w = 90) gives 90, then 180,
            // then 270 > 200, which wraps.
            if (!unlimited && lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row's height is added here, since the loop adds a row only when it wraps.
        height += lineHeight;
        // Padding is added back around the widest row before resolving against the spec.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same break rule as onMeasure, counted from the left padding to the right
        // padding edge.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The child sits inside its margins, within the slot of width w.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, so margins set in layout files are
        // honored.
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

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Any other params passed to addView are replaced through
        // generateLayoutParams(LayoutParams), keeping the casts in onMeasure and onLayout valid.
        return p instanceof MarginLayoutParams;
    }

    /**
     * 一个规格标签: 选中红框红字, 未选灰框黑字, 不可选 (setTagEnableFalse) 灰字。
     */
    public static class TagView extends TextView {
        /**
         * Checked state is kept apart from the View's selected flag; only setChecked changes it,
         * and every change redraws.
         */
        private boolean mChecked;

        public TagView(Context context) {
            super(context);
            int h = CommonUtil.dip2px(context, 12);
            int v = CommonUtil.dip2px(context, 5);
            setPadding(h, v, h, v);
            setGravity(Gravity.CENTER);
            // 13 in the default sp unit.
            setTextSize(13);
            // Draws the initial unchecked, enabled look.
            refresh();
        }

        public boolean getChecked() {
            return mChecked;
        }

        public void setChecked(boolean checked) {
            mChecked = checked;
            refresh();
        }

        /** 可选: index 为标签在组内的位置 */
        public void setTagEnableTrue(int index) {
            setEnabled(true);
            refresh();
        }

        /** 不可选 (与已选的其他规格没有组合) */
        public void setTagEnableFalse(int index) {
            // A disabled view gets no click callbacks, so the tag can't be checked by tapping
            // until it is enabled again.
            setEnabled(false);
            refresh();
        }

        private void refresh() {
            int line = ContextCompat.getColor(getContext(), R.color.app_lin);
            int red = ContextCompat.getColor(getContext(), R.color.app_text_price);
            int color;
            // Disabled beats checked: a disabled tag gets grey text and the plain line border even
            // when mChecked is true.
            if (!isEnabled()) {
                color = ContextCompat.getColor(getContext(), R.color.app_text_b3);
            } else if (mChecked) {
                color = red;
            } else {
                color = ContextCompat.getColor(getContext(), R.color.app_text_dark);
            }
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(CommonUtil.dip2px(getContext(), 3));
            // The border is red only when the tag is checked and enabled; otherwise it is app_lin,
            // 1dp wide.
            background.setStroke(CommonUtil.dip2px(getContext(), 1), mChecked && isEnabled() ? red : line);
            setBackground(background);
            setTextColor(color);
        }
    }
}
