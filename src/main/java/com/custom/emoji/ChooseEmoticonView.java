/*
 * Shows a fixed set of bracketed emoticon names in a six-column grid, with one delete cell after
 * them, and turns a tap on any cell into a single string callback. Construction only styles the
 * grid and wires the click handler. Nothing is shown and no callback fires until initView supplies
 * the listener and the adapter. The click handler and the adapter map a position to a value with
 * the same rule, so the two must change together.
 */
package com.custom.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.common.CommonUtil;

import org.obvaren.obvimex.R;

/**
 * 表情面板: 表情 "[名字]" 排成网格, 末尾一个删除键; 点选回调 IEmojiSelectedListener,
 * 删除键回调 "/DEL"。表情名与 EmojiUtil 换图用的名字一致。
 */
public class ChooseEmoticonView extends GridView {

    /** 删除键的回调值 */
    public static final String DELETE = "/DEL";
    /**
     * Array order is display order: cell i is EMOTICONS[i], and the cell at index EMOTICONS.length
     * (10) is the delete cell.
     */
    private static final String[] EMOTICONS = {"[微笑]", "[大笑]", "[害羞]", "[难过]", "[生气]", "[惊讶]", "[点赞]", "[鼓掌]", "[握手]", "[玫瑰]"};
    private static final int COLUMNS = 6;

    public interface IEmojiSelectedListener {
        void onEmojiSelected(String key);
    }

    private IEmojiSelectedListener mListener;

    public ChooseEmoticonView(Context context) {
        super(context);
        init();
    }

    public ChooseEmoticonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setNumColumns(COLUMNS);
        setGravity(Gravity.CENTER);
        setSelector(android.R.color.transparent);
        setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                // With 10 names, positions 0 to 9 report a bracketed name and position 10 reports
                // DELETE; while mListener is null, taps do nothing.
                mListener.onEmojiSelected(position < EMOTICONS.length ? EMOTICONS[position] : DELETE);
            }
        });
    }

    /** 设置点选的回调, 并填入表情 */
    public void initView(IEmojiSelectedListener listener) {
        mListener = listener;
        setAdapter(new EmoticonAdapter());
    }

    /**
     * Replaces the height limit with AT_MOST of a very large size, so the grid measures tall
     * enough for every row instead of scrolling inside a bounded height; shifting by 2 keeps the
     * size within the bits MeasureSpec leaves beside the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 面板高度容下所有表情行
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private class EmoticonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One more than the names, for the trailing delete cell; 11 cells over 6 columns make
            // two rows.
            return EMOTICONS.length + 1;
        }

        @Override
        public String getItem(int position) {
            return position < EMOTICONS.length ? EMOTICONS[position] : DELETE;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused only when it is a TextView, so every property is set again
            // below.
            TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            int padding = CommonUtil.dip2px(getContext(), 6);
            item.setPadding(padding, padding, padding, padding);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(11);
            if (position < EMOTICONS.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.circle_emoji, 0, 0);
                // The label drops the first and last characters, so "[微笑]" shows as "微笑".
                item.setText(EMOTICONS[position].substring(1, EMOTICONS[position].length() - 1));
            } else {
                // Cleared explicitly because a recycled emoticon cell still carries its icon.
                item.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                item.setText(R.string.common_delete);
            }
            return item;
        }
    }
}
