/*
 * Post body view made of a content TextView and a toggle TextView stacked vertically. Text is
 * either replaced with setText or extended through append, and either path runs emoji replacement
 * and then resets to the collapsed state. setExpanded switches the line limit and the toggle
 * label, then checks the real line count after layout to decide whether the toggle is shown at
 * all.
 */
package com.friendcicle.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUtil;
import com.common.EmojiUtil;

import org.obvaren.obvimex.R;

/**
 * 动态正文: 超过 MAX_LINES 行时先收起, 下方 "全文 / 收起" 切换; 文字里的表情换成图片。
 * addTextNoSee / addTextHasSee 追加 "#分类# 内容", 后者再加一个 "查看" 提示 (点整块打开分享的原内容)。
 */
public class ClickShowMoreLayout extends LinearLayout {
    /**
     * Collapsed height in lines, and also the threshold above which the toggle appears.
     */
    private static final int MAX_LINES = 6;
    private final TextView mContent;
    private final TextView mMore;
    private boolean mExpanded;

    public ClickShowMoreLayout(Context context) {
        this(context, null);
    }

    public ClickShowMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
        mContent.setMaxLines(MAX_LINES);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMore = new TextView(context);
        mMore.setTextColor(ContextCompat.getColor(context, R.color.friendcicle_companyname));
        mMore.setText(R.string.common_show_all);
        mMore.setVisibility(GONE);
        // The toggle flips between collapsed and expanded each time it is clicked.
        mMore.setOnClickListener(v -> setExpanded(!mExpanded));
        addView(mMore, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** 换成这段文字 (表情换成图片) */
    public void setText(CharSequence text) {
        // A null text becomes empty, so the emoji pass and the line count always have a string to
        // work on.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        EmojiUtil.replaceEmoticons(getContext(), builder, builder.toString(), 0.5f, 1);
        mContent.setText(builder);
        // New text always starts collapsed, even if the previous text had been expanded.
        setExpanded(false);
    }

    /** 追加 "#分类# 内容" */
    public void addTextNoSee(String cname, String content, Context context) {
        append(cname, content, context, false);
    }

    /** 追加 "#分类# 内容 查看" (分享的商品 / 求购, 点整块查看原内容) */
    public void addTextHasSee(String cname, String content, Context context) {
        append(cname, content, context, true);
    }

    private void append(String cname, String content, Context context, boolean see) {
        int color = ContextCompat.getColor(context, R.color.friendcicle_companyname);
        // Starts from the current content, so each call adds to what is already shown instead of
        // replacing it.
        SpannableStringBuilder builder = new SpannableStringBuilder(mContent.getText());
        if (!CommonUtil.isEmpty(cname)) {
            int start = builder.length();
            builder.append("#").append(cname).append("# ");
            // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto the content appended right
            // after the tag.
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(content == null ? "" : content);
        // Emoji replacement runs before the see label is added, so the label text itself is never
        // scanned for emoji.
        EmojiUtil.replaceEmoticons(context, builder, builder.toString(), 0.5f, 1);
        // The see label is coloured like the category tag; it only shows the text, and no click
        // handling is attached here.
        if (see) {
            builder.append(" ");
            int start = builder.length();
            builder.append(context.getString(R.string.common_see));
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mContent.setText(builder);
        setExpanded(false);
    }

    private void setExpanded(boolean expanded) {
        mExpanded = expanded;
        // Integer.MAX_VALUE lifts the line limit when expanded. For example, an 8-line post shows
        // 6 lines with the show-all label, and after a tap it shows all 8 lines with the collapse
        // label.
        mContent.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        mMore.setText(expanded ? R.string.common_collapse : R.string.common_show_all);
        // 行数要等排版后才知道 (maxLines 只限高度, getLineCount 是全文行数)
        mContent.post(() -> mMore.setVisibility(mContent.getLineCount() > MAX_LINES ? View.VISIBLE : View.GONE));
    }
}
