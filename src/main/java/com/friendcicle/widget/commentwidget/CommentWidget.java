/*
 * One comment row as a TextView. setCommentText keeps the bean and renders "name: content" with
 * the name coloured and emoji replaced. getData hands the same bean back, for example to show the
 * input box for a reply.
 */
package com.friendcicle.widget.commentwidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.common.EmojiUtil;
import com.entity.FriendCicleItemEntity;

import org.obvaren.obvimex.R;

/**
 * 一条评论: 显示 "用户名: 内容" (用户名着色, 表情换成图片), 并记住它的评论数据。
 */
public class CommentWidget extends TextView {
    /**
     * Null until setCommentText is first called; it always holds the bean of the text currently
     * shown.
     */
    private FriendCicleItemEntity.CommentBean mData;

    public CommentWidget(Context context) {
        super(context);
    }

    public CommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCommentText(FriendCicleItemEntity.CommentBean data) {
        mData = data;
        // Null name or content is shown as empty, but data itself must not be null.
        String name = data.getUsername() == null ? "" : data.getUsername();
        String content = data.getContent() == null ? "" : data.getContent();
        SpannableStringBuilder text = new SpannableStringBuilder(name + ": " + content);
        // The span covers only the name, for example 0 to 3 in "Tom: hi". With an empty name the
        // span has zero length and nothing is coloured.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.friendcicle_companyname)),
                0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Runs over the whole string, so emoji codes in the name are replaced as well as those in
        // the content.
        EmojiUtil.replaceEmoticons(getContext(), text, text.toString(), 0.5f, 1);
        setText(text);
    }

    public FriendCicleItemEntity.CommentBean getData() {
        return mData;
    }
}
