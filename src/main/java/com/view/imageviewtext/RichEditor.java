/*
 * One TextWatcher, registered by both constructors, styles newly typed text and reports every edit
 * as HTML. mBold and mColor hold the styling for text still to be typed and are applied in
 * onTextChanged. mLoading is raised around setHtml and insertImage so their text is not restyled.
 * Spans on the Editable are the only record of formatting, and getHtml converts them through
 * Html.toHtml.
 */
package com.view.imageviewtext;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import org.obvaren.obvimex.R;

/**
 * 图文编辑框, 内容是 HTML: setHtml 读入, 每次修改把 HTML 回调给 OnTextChangeListener。
 * setBold / setTextColor 作用于选中的文字, 没有选中时作用于接着输入的文字; insertImage 在光标处插入图片
 * (显示占位图, HTML 里是 &lt;img src=url&gt;)。
 */
public class RichEditor extends EditText {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private OnTextChangeListener mOnTextChangeListener;
    /** 接着输入的文字是否加粗 / 用什么颜色 (null 为默认色) */
    private boolean mBold;
    private Integer mColor;
    /**
     * True only while setHtml or insertImage changes the text, so onTextChanged leaves those
     * characters unstyled.
     */
    private boolean mLoading;

    public RichEditor(Context context) {
        super(context);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so deletions have count 0 and
                // get no span. Typing "a" at index 5 with mBold set adds a bold span over 5 to 6.
                // The exclusive flags stop that span from growing into the next character, which
                // gets its own span.
                if (!mLoading && count > 0) {
                    Editable text = getText();
                    if (mBold) {
                        text.setSpan(new StyleSpan(Typeface.BOLD), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (mColor != null) {
                        text.setSpan(new ForegroundColorSpan(mColor), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This callback does not check mLoading, so text loaded through setHtml is
                // reported to the listener as well.
                if (mOnTextChangeListener != null) {
                    mOnTextChangeListener.onTextChange(getHtml());
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mOnTextChangeListener = listener;
    }

    public void setHtml(String html) {
        mLoading = true;
        // Every img tag is shown with the same placeholder drawable, and its source is not used
        // for display.
        setText(html == null ? "" : Html.fromHtml(html, source -> placeholder(), null));
        mLoading = false;
    }

    public String getHtml() {
        return Html.toHtml(getText());
    }

    /** 编辑区最小高度 (dp) */
    public void setEditorHeight(int dp) {
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /** 正文字号 (sp) */
    public void setEditorFontSize(int sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /** 正文颜色 */
    public void setEditorFontColor(int color) {
        // Calls the EditText version directly, because the override below only colors a selection
        // or upcoming text, never the whole view.
        super.setTextColor(color);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    /** 选中的文字 (或接着输入的文字) 改用这个颜色 */
    @Override
    public void setTextColor(int color) {
        Editable text = getText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        // A non-empty selection, made in either direction, is colored now. Otherwise the color is
        // stored and applies to typed text until it is changed.
        if (text != null && start >= 0 && start != end) {
            text.setSpan(new ForegroundColorSpan(color), Math.min(start, end), Math.max(start, end), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            mColor = color;
        }
    }

    /** 切换粗体: 选中的文字全是粗体时去掉, 否则加上; 没有选中时切换接着输入的文字 */
    public void setBold() {
        Editable text = getText();
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start < 0 || start == end) {
            mBold = !mBold;
            return;
        }
        boolean allBold = true;
        // A character counts as bold only if a Typeface.BOLD span strictly covers it; bold-italic
        // does not count. The loop stops at the first plain character.
        for (int i = start; i < end && allBold; i++) {
            boolean bold = false;
            for (StyleSpan span : text.getSpans(i, i + 1, StyleSpan.class)) {
                if (span.getStyle() == Typeface.BOLD && text.getSpanStart(span) <= i && text.getSpanEnd(span) > i) {
                    bold = true;
                }
            }
            allBold = bold;
        }
        if (!allBold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return;
        }
        // Removing bold splits any covering span. For example, a bold span over 0 to 8 with a
        // selection of 2 to 6 becomes spans over 0 to 2 and 6 to 8, keeping the original flags.
        StyleSpan[] spans = text.getSpans(start, end, StyleSpan.class);
        for (StyleSpan span : spans) {
            if (span.getStyle() == Typeface.BOLD) {
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                int flags = text.getSpanFlags(span);
                text.removeSpan(span);
                if (spanStart < start) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), spanStart, start, flags);
                }
                if (spanEnd > end) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), end, spanEnd, flags);
                }
            }
        }
    }

    /** 获得焦点, 光标放到末尾 */
    public void focusEditor() {
        requestFocus();
        setSelection(getText().length());
    }

    /** 在光标处插入一张图片 */
    public void insertImage(String url, String alt) {
        Editable text = getText();
        // With no cursor the selection is -1, so the image is inserted at the start of the text.
        int start = Math.max(getSelectionStart(), 0);
        // The span needs at least one character to cover; U+FFFC, the object replacement
        // character, is used when no alt text is given.
        String mark = alt == null || alt.isEmpty() ? "\uFFFC" : alt;
        mLoading = true;
        text.insert(start, mark);
        // The URL is stored as the span's source, which is what Html.toHtml writes into the img
        // tag.
        text.setSpan(new ImageSpan(placeholder(), url), start, start + mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLoading = false;
        // The insert above already fired afterTextChanged before this span existed, so the
        // listener is called again with HTML that includes the image.
        if (mOnTextChangeListener != null) {
            mOnTextChangeListener.onTextChange(getHtml());
        }
    }

    private Drawable placeholder() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_launcher);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
