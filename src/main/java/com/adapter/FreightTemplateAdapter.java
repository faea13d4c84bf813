/*
 * Binds freight template rows that each have a check box. The checked state lives on the template
 * itself through isCheck and setCheck, so it survives view recycling. Opearable switches between
 * edit mode, where boxes show and row taps do nothing, and browse mode, where a tap opens
 * ActivityAddFreightTemplate with the template's freightid. openLoadAnimation and isFirstOnly
 * control a fade-in that is tracked by lastAnimatedPosition.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddFreightTemplate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.entity.FreightTemplateEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 运费模板列表: 点一行进入编辑; 编辑状态 (Opearable(true)) 显示复选框, 选中状态记在每个模板上,
 * 每次改变都通知 CheckBoxChangeListener。
 */
public class FreightTemplateAdapter extends BaseQuickAdapter<FreightTemplateEntity.ListBean.FreightListBean> {
    private Context context;
    /**
     * Starts false, which is browse mode: boxes hidden and row taps open the editor.
     */
    private boolean operable = false;
    private CheckBoxChangeListener checkBoxChangeListener;
    /**
     * Rows fade in when bound; 0 means no animation. With firstOnly, a row fades in only the first
     * time its position is shown.
     */
    private int animationType = 0;
    private boolean firstOnly = true;
    /**
     * The highest position that has faded in so far. Starting at -1 lets position 0 animate.
     */
    private int lastAnimatedPosition = -1;

    public FreightTemplateAdapter(Context context, List<FreightTemplateEntity.ListBean.FreightListBean> data) {
        super(R.layout.item_freight_template, data);
        this.context = context;
    }

    /**
     * Notified whenever a row's check state is changed by the user.
     */
    public interface CheckBoxChangeListener {
        void checkBoxChange();
    }

    public void setCheckBoxChangeListener(CheckBoxChangeListener checkBoxChangeListener) {
        this.checkBoxChangeListener = checkBoxChangeListener;
    }

    /**
     * true shows the check boxes (edit mode); the list must be refreshed afterwards.
     */
    public void Opearable(boolean operable) {
        // No notify happens here, so rows already bound keep the old mode until they are rebound.
        this.operable = operable;
    }

    public void openLoadAnimation(int animationType) {
        // Any non-zero value turns on the same 300 ms fade, and the value chooses nothing else.
        this.animationType = animationType;
    }

    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final FreightTemplateEntity.ListBean.FreightListBean item) {
        final int position = baseViewHolder.getLayoutPosition();
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        TextView title = baseViewHolder.getView(R.id.title);
        LinearLayout lin = baseViewHolder.getView(R.id.lin);
        title.setText(item.getTitle());

        // The box is hidden in browse mode, but its checked state is still restored below, so
        // marks on items last between edit sessions.
        checkbox.setVisibility(operable ? View.VISIBLE : View.GONE);
        // Cleared first, so restoring the state does not reach the listener of the row this view showed before.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(item.isCheck());
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The item is updated before the listener runs, so the listener sees current states
            // when it reads the data list.
            item.setCheck(isChecked);
            if (checkBoxChangeListener != null) {
                checkBoxChangeListener.checkBoxChange();
            }
        });

        lin.setOnClickListener(v -> {
            // In edit mode a row tap does nothing, and only a tap on the box changes its state.
            if (!operable) {
                Bundle bundle = new Bundle();
                bundle.putString("freightid", item.getFreight_id());
                CommonUtil.StartActivity(context, ActivityAddFreightTemplate.class, bundle);
            }
        });

        // Example with firstOnly true: binding rows 0 to 5 fades each one in and leaves the mark
        // at 5. Scrolling back to row 2 shows no fade, and row 6 fades. With firstOnly false,
        // every bind fades.
        if (animationType != 0 && (!firstOnly || position > lastAnimatedPosition)) {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            baseViewHolder.itemView.startAnimation(animation);
            // Math.max keeps the mark from dropping when rows are bound out of order.
            lastAnimatedPosition = Math.max(lastAnimatedPosition, position);
        }
    }
}
