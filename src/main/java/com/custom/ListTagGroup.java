/*
 * Shows a list of strings as rounded text tags that flow left to right and wrap onto new rows,
 * with at most one tag picked by a click. setTags rebuilds both the child views and mTagViews.
 * Clicks go through onTagClick, which updates the selection and then calls the listener.
 * CanNotChooseList marks a chosen value and greys out values that cannot be picked. Every state
 * change is followed by applyState, which redraws the tag's border, fill and text color from its
 * selected and enabled flags.
 */
package com.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 一组规格标签, 自动换行排列; 组内单选, 不可选的标签置灰且点不动。
 */
public class ListTagGroup extends ViewGroup {

    /**
     * 标签点击: ischecked 是点击后的状态, name 是标签文字, index 是它在组内的位置。
     */
    public interface OnTagViewClickListener {
        /**
         * ischecked is false when a click clears the tag that was already selected.
         */
        void onClick(boolean ischecked, String name, int index);
    }

    /**
     * Holds the same TextViews as the children, in the same order, so selection and enabling can
     * be walked without casting children; only setTags clears and refills it.
     */
    private final List<TextView> mTagViews = new ArrayList<>();
    /**
     * 8dp in pixels, used both between tags in a row and between rows; onMeasure and onLayout must
     * use the same value or rows would overlap or leave gaps.
     */
    private final int mSpacing;
    private OnTagViewClickListener mListener;

    public ListTagGroup(Context context) {
        this(context, null);
    }

    public ListTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = CommonUtil.dip2px(context, 8);
    }

    public void setTagViewOnClick(OnTagViewClickListener listener) {
        mListener = listener;
    }

    /**
     * 重建全部标签, 都未选中、可选。
     */
    public void setTags(List<String> tags) {
        // Both the children and mTagViews are cleared first, so a null list leaves an empty group.
        removeAllViews();
        mTagViews.clear();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            // Copied to a final local so each click lambda keeps its own position.
            final int index = i;
            final TextView tv = new TextView(getContext());
            int pad = CommonUtil.dip2px(getContext(), 6);
            // Horizontal padding is twice the vertical: 6dp top and bottom, 12dp left and right.
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            tv.setText(tags.get(i));
            tv.setOnClickListener(v -> onTagClick(tv, index));
            mTagViews.add(tv);
            addView(tv);
            // A new tag is neither selected nor disabled, so it gets the white fill with dark text
            // and border.
            applyState(tv);
        }
    }

    private void onTagClick(TextView tv, int index) {
        // Disabled tags ignore clicks, so values greyed out by CanNotChooseList can't be picked.
        if (!tv.isEnabled()) {
            return;
        }
        boolean checked = !tv.isSelected();
        // Other tags are cleared only when selecting, so at most one tag stays selected; clearing
        // a tag touches just that tag.
        if (checked) {
            for (TextView other : mTagViews) {
                other.setSelected(false);
                applyState(other);
            }
        }
        tv.setSelected(checked);
        applyState(tv);
        if (mListener != null) {
            // Called after the new look is applied, with the text and position of the clicked tag.
            mListener.onClick(checked, tv.getText().toString(), index);
        }
    }

    /**
     * key 是已选中的规格值 (在本组里就标为选中), notChoose 是它带来的不可选值。
     */
    public void CanNotChooseList(String key, List<String> notChoose) {
        for (TextView tv : mTagViews) {
            // A tag whose text equals key is selected and enabled again; other tags keep their
            // current selected flag.
            if (tv.getText().toString().equals(key)) {
                tv.setSelected(true);
                tv.setEnabled(true);
            }
            applyState(tv);
        }
        // Runs after the selection step, so the tag matching key is already selected and is never
        // disabled.
        CanNotChooseList(notChoose);
    }

    /**
     * 把 notChoose 里的值置为不可选 (已选中的除外)。
     */
    public void CanNotChooseList(List<String> notChoose) {
        // A null list changes nothing.
        if (notChoose == null) {
            return;
        }
        for (TextView tv : mTagViews) {
            // Selected tags are skipped. Tags are only ever disabled here, and only the key match
            // above or a new setTags enables them again.
            if (!tv.isSelected() && notChoose.contains(tv.getText().toString())) {
                tv.setEnabled(false);
                applyState(tv);
            }
        }
    }

    private void applyState(TextView tv) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(CommonUtil.dip2px(getContext(), 4));
        int color;
        // Selected wins over disabled: a selected tag always gets the app_btn fill and white text.
        if (tv.isSelected()) {
            color = ContextCompat.getColor(getContext(), R.color.app_btn);
            bg.setColor(color);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.app_text_white));
        } else {
            // Unselected tags keep a white fill; border and text share one color, dark when
            // enabled and app_text_b3 when disabled.
            color = ContextCompat.getColor(getContext(), tv.isEnabled() ? R.color.app_text_dark : R.color.app_text_b3);
            bg.setColor(ContextCompat.getColor(getContext(), R.color.app_backgroud_white));
            tv.setTextColor(color);
        }
        // Stroke width is 1 raw pixel, not dp, in the text color for unselected tags and the fill
        // color for selected ones.
        bg.setStroke(1, color);
        tv.setBackground(bg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps and all tags sit on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // 放不下就换行
            if (!unbounded && lineWidth > 0 && lineWidth + w > maxWidth) {
                // The wrap needs lineWidth > 0, so a tag wider than maxWidth still gets a row of
                // its own rather than leaving an empty row.
                height += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // lineWidth includes the spacing after each tag. Example with 8px spacing, maxWidth
            // 300 and tags 120 wide: 0 becomes 128; 128+120=248 fits, giving 256; 256+120=376 >
            // 300 wraps, so the third tag starts a new row at 128.
            lineWidth += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
            // The widest row's width, including its trailing spacing.
            width = Math.max(width, lineWidth);
        }
        // The last row is added here, since the loop only adds a row's height when it wraps.
        height += lineHeight;
        // resolveSize gives the spec size for EXACTLY and the smaller of content and limit for
        // AT_MOST.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows break with the same test as onMeasure, using the laid-out width, so tags land where
        // the measured height expects them; positions start at 0,0.
        int maxWidth = r - l;
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
