/*
 * A CheckBox subclass with no behaviour of its own; TagListView casts each inflated tag root to it
 * and drives its checked state.
 */
package com.custom.tagGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 标签列表里的一个可选中的标签 (布局 tag_search 的根)。
 */
public class TagView extends CheckBox {

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
