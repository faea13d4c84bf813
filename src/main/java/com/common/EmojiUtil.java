/*
 * Turns known "[name]" tokens into ImageSpans and stops EditTexts from taking system emoji. Both
 * replaceEmoticons calls go through replace, which scans a text with the bracket pattern, looks
 * each token up in EMOTICONS and puts a scaled image span at the matching range of the Spannable.
 * The typing variant scans only a window around the new characters and shifts the positions by
 * that window's start.
 */
package com.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.obvaren.obvimex.R;

/**
 * 表情工具: 把文字里的 "[名字]" 表情换成图片, 并禁止输入框输入系统 emoji。
 */
public class EmojiUtil {
    /**
     * An opening bracket, at least one non-bracket character, then a closing bracket: in "[[微笑]"
     * only "[微笑]" matches.
     */
    private static final Pattern EMOTICON = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final Map<String, Integer> EMOTICONS = new LinkedHashMap<>();

    static {
        String[] names = {"[微笑]", "[大笑]", "[害羞]", "[难过]", "[生气]", "[惊讶]", "[点赞]", "[鼓掌]", "[握手]", "[玫瑰]"};
        for (String name : names) {
            // Every name maps to the same drawable; LinkedHashMap keeps the names in their listed
            // order.
            EMOTICONS.put(name, R.drawable.circle_emoji);
        }
    }

    /**
     * 输入框不接受系统 emoji (代理对和 "其他符号" 类字符), 原有的过滤器保留。
     */
    public static void setProhibitEmoji(EditText editText) {
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    // Returning "" rejects the whole inserted chunk when any character is a
                    // surrogate or an other symbol; returning null keeps the input as typed.
                    return "";
                }
            }
            return null;
        };
        InputFilter[] old = editText.getFilters();
        // The new filter is added after the existing ones, so those, a length limit for example,
        // still apply.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = emojiFilter;
        editText.setFilters(filters);
    }

    /**
     * 输入时调用: 只替换刚输入的 [start, start + count) 一段里的表情。
     */
    public static void replaceEmoticons(Context context, Spannable spannable, int start, int count) {
        // Deletions report count 0, so there is nothing to scan.
        if (count <= 0) {
            return;
        }
        // 表情名可能跨过输入段的边界, 所以向两边扩到最近的方括号
        int from = Math.max(0, start - 10);
        // The window reaches 10 characters past each side: start 5 and count 1 in a 20-character
        // text scan [0, 16), and from is passed on so matches map back to spannable positions.
        int to = Math.min(spannable.length(), start + count + 10);
        replace(context, spannable, spannable.subSequence(from, to).toString(), from, 0.5f, ImageSpan.ALIGN_BASELINE);
    }

    /**
     * 显示时调用: 替换 text (与 spannable 的文字相同) 中所有的表情。
     *
     * @param scale             图片相对原图的大小
     * @param verticalAlignment ImageSpan 的对齐方式
     */
    public static void replaceEmoticons(Context context, Spannable spannable, String text, float scale, int verticalAlignment) {
        replace(context, spannable, text, 0, scale, verticalAlignment);
    }

    private static void replace(Context context, Spannable spannable, String text, int offset, float scale, int verticalAlignment) {
        Matcher matcher = EMOTICON.matcher(text);
        while (matcher.find()) {
            Integer res = EMOTICONS.get(matcher.group());
            if (res == null) {
                // Bracketed text that is not a known name stays plain text.
                continue;
            }
            int s = offset + matcher.start();
            int e = offset + matcher.end();
            // A range that already has an image span is skipped, so scanning the same window again
            // does not stack images.
            if (spannable.getSpans(s, e, ImageSpan.class).length > 0) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, res);
            if (drawable == null) {
                continue;
            }
            // Scale 0.5 halves the intrinsic width and height.
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));
            // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the token out of the
            // span.
            spannable.setSpan(new ImageSpan(drawable, verticalAlignment), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
