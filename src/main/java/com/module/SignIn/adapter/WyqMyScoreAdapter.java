/*
 * Binds each score record row by copying its title, time and score strings unchanged into three
 * text views of layout_wyq_my_score.
 */
package com.module.SignIn.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.SignIn.entity.WyqMyScoreEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class WyqMyScoreAdapter extends BaseQuickAdapter<WyqMyScoreEntity.ListBean.RecordListBean> {

    private Context context;
    public WyqMyScoreAdapter(Context context, List<WyqMyScoreEntity.ListBean.RecordListBean> data) {
        super(R.layout.layout_wyq_my_score,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WyqMyScoreEntity.ListBean.RecordListBean recordListBean) {
        TextView tv_content = baseViewHolder.getView(R.id.tv_content);
        TextView tv_date = baseViewHolder.getView(R.id.tv_time);
        TextView tv_score = baseViewHolder.getView(R.id.tv_score);

        tv_content.setText(recordListBean.getTitle());
        tv_date.setText(recordListBean.getCtime());
        // The score is shown as given, with no unit suffix, unlike the exchange history rows.
        tv_score.setText(recordListBean.getScore());
    }
}
