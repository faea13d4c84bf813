/*
 * Lists messages with title, content, time and avatar, plus a checkbox per row for choosing
 * several at once. Opearable shows or hides the checkboxes. isCheckMap records each position's
 * checked state, and the static mDataId collects the reply ids of checked rows. After every
 * toggle, the external select-all CheckBox passed to the constructor is synced to whether all
 * recorded positions are checked.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.base.BaseCommonAdapter;
import com.entity.NewsMessageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.obvimex.R;

public class NewsMessageAdapter extends BaseCommonAdapter<NewsMessageEntity.ListBean.NewsMessageBean> {

    private List<NewsMessageEntity.ListBean.NewsMessageBean> mDatas;
    /**
     * Keyed by adapter position, not by message. A position gets its first entry either when
     * configCheckMap runs or when its row is first bound.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    private boolean flag = false;
    private CheckBox mCheckbox;
    /**
     * Static, so it is one list shared by every instance and kept while the class stays loaded.
     */
    public static List<String> mDataId = new ArrayList<String>();

    public NewsMessageAdapter(Context mContext, List<NewsMessageEntity.ListBean.NewsMessageBean> mDatas, int mLayoutId, CheckBox checkbox) {
        super(mContext, mDatas, mLayoutId);
        this.mDatas = mDatas;
        this.mCheckbox = checkbox;
    }

    /**
     * The flag is read in convert, so the checkboxes only appear or disappear when rows are
     * rebound.
     */
    public void Opearable(boolean flag) {
        this.flag = flag;
    }

    /**
     * Sets every position from 0 to mDatas.size() - 1 to bool. Nothing is redrawn here; the boxes
     * show the new state on their next bind.
     */
    public void configCheckMap(boolean bool) {
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, bool);
        }
    }

    public Map<Integer, Boolean> getIsCheckMap() {
        return isCheckMap;
    }

    @Override
    public void convert(CommonViewolder holder, final NewsMessageEntity.ListBean.NewsMessageBean newsMessageBean, int position) {

        holder.setText(R.id.tv_title,newsMessageBean.getName());
        holder.setText(R.id.tv_content,newsMessageBean.getContent());
        holder.setText(R.id.tv_time,newsMessageBean.getCtime());
        holder.setLoadImage(R.id.iv_head, newsMessageBean.getHead_pic());

        CheckBox cbx = (CheckBox) holder.getView(R.id.cbx);

        if (flag) {
            cbx.setVisibility(View.VISIBLE);
        } else {
            cbx.setVisibility(View.GONE);
        }

        // The new listener is set before setChecked below. A recycled checkbox then fires this
        // row's listener rather than the previous row's, which would have written the new state
        // into the old position.
        cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckMap.put(position, true);
                    // An id already in the list is not added again, so remove takes it out fully.
                    if (!mDataId.contains(newsMessageBean.getReply_id())) {
                        mDataId.add(newsMessageBean.getReply_id());
                    }
                } else {
                    isCheckMap.put(position, false);
                    mDataId.remove(newsMessageBean.getReply_id());
                }

                // 如果所有子item都未选中，则 顶部按钮也为未选中状态
                if (isCheckMap.containsValue(true) && isCheckMap.containsValue(false)) {
                    mCheckbox.setChecked(false);
                } else if (isCheckMap.containsValue(true)) {
                    mCheckbox.setChecked(true);
                } else if (isCheckMap.containsValue(false)) {
                    mCheckbox.setChecked(false);
                }

            }
        });

        // A position seen for the first time counts as unchecked, so get below never returns null
        // when it is unboxed.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }

        cbx.setChecked(isCheckMap.get(position));
    }

}
