/*
 * Cycles through one-line headlines, each a TextView made from a SectionDatasBean title, fading
 * one out and the next in every 3 seconds. startWithList replaces all items and restarts flipping.
 * A click on the shown item passes that item's data_id to the listener.
 */
package com.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.entity.HomeNewEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 首页快报: 板块里每一项的标题一行, 每 3 秒换一条; 点击当前一条回调它的 data_id。
 */
public class MarqueeViewHome extends ViewFlipper {
    /**
     * Milliseconds each headline stays before the next one flips in.
     */
    private static final int INTERVAL = 3000;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(String dataId);
    }

    public MarqueeViewHome(Context context) {
        this(context, null);
    }

    public MarqueeViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(context, R.anim.fade_in_center);
        setOutAnimation(context, R.anim.fade_out_center);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public void startWithList(List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> list) {
        // Flipping is stopped first and restarted below only when there are at least two items, so
        // a single or empty list never keeps cycling.
        stopFlipping();
        removeAllViews();
        for (final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item : list) {
            TextView textView = new TextView(getContext());
            textView.setText(item.getTitle());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_text_dark));
            // The listener field is read at click time, so a listener set after startWithList
            // still works; each lambda keeps its own item.
            textView.setOnClickListener(v -> {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(item.getData_id());
                }
            });
            addView(textView);
        }
        // With one item or none, nothing flips and the single headline just stays.
        if (list.size() > 1) {
            startFlipping();
        }
    }
}
