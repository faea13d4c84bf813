/*
 * Shows photo URLs as image rows, each with a checkbox for picking photos, and keeps the picked
 * positions in checkPositionlist. addCheck and removeCheck fill or clear that list for every
 * position, and each row's checkbox listener changes one position at a time. Whether checkboxes
 * are shown is read from the static ActivityCompanyPhoto.activityCompanyPhoto instance, and that
 * instance's select-all box is ticked or cleared to match, so the activity instance must be set
 * before rows bind. Row clicks go to an optional listener.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.activity.ActivityCompanyPhoto;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

public class CompanyPhotoAdapter extends RecyclerView.Adapter<CompanyPhotoAdapter.MyHodler> {
    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private LayoutInflater mInflater;
    /**
     * Image URLs, one per row; an empty string means no image is loaded for that row.
     */
    private List<String> list;
    private Context context;
    /**
     * Positions of checked rows as Integer values, in the order they were checked; callers read it
     * to learn which photos are picked.
     */
    public List<Integer> checkPositionlist;
    private Boolean show;

    public CompanyPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
        checkPositionlist = new ArrayList<>();
        // The position list was just created empty, so this removes nothing and every row starts
        // unchecked.
        removeCheck(list);
    }

    /**
     * 设置全选
     */
    public void addCheck(List<String> list) {
        if (checkPositionlist == null)
            checkPositionlist = new ArrayList<>();
        // Adds each index from 0 to size-1 once; the contains check prevents duplicates. Example:
        // with 3 photos and [1] already held, the loop adds 0 and then 2, giving [1, 0, 2].
        for (int i = 0; i < list.size(); i++) {
            if (!checkPositionlist.contains(i))
                checkPositionlist.add(new Integer(i));
        }
    }

    /**
     * 取消全选
     */
    public void removeCheck(List<String> list) {
        if (checkPositionlist != null)
            for (int i = 0; i < list.size(); i++) {
                // Passing an Integer object calls remove(Object), which removes by value;
                // remove(int) would remove whatever sits at index i instead.
                if (checkPositionlist.contains(i))
                    checkPositionlist.remove(new Integer(i));
            }
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHodler myHodler = new MyHodler(mInflater.inflate(R.layout.recyclerview_company_photo_item, parent, false));
        return myHodler;
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, final int position) {
        final MyHodler viewHolder = (MyHodler) holder;
        // Read again on every bind, so rows follow the activity's current flag when they are
        // redrawn; INVISIBLE keeps the checkbox's space in the layout.
        show = ActivityCompanyPhoto.activityCompanyPhoto.show;
        // The tag holds the position as an Integer so the checked-change listener can look it up
        // in checkPositionlist by value.
        viewHolder.checkBox.setTag(new Integer(position));
        if (show)
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        else
            viewHolder.checkBox.setVisibility(View.INVISIBLE);
        // With an empty URL Picasso is not called and the ImageView keeps whatever image it
        // already had.
        if (!list.get(position).equals(""))
            Picasso.with(context).load(list.get(position)).into(viewHolder.iv);

        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not run the previous row's listener and change checkPositionlist for the wrong position.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        if (checkPositionlist != null) {
            viewHolder.checkBox.setChecked(checkPositionlist.contains(new Integer(position)));
        } else
            viewHolder.checkBox.setChecked(false);
        //设置checkbox状态
        oncheckd(viewHolder, position);

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Passes the position captured at bind time, not one read when the click
                    // happens.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 设置checkbox的选中状态
     */
    private void oncheckd(final MyHodler viewHolder, final int position) {
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A check adds the position only if it is absent; once the count equals the
                    // number of photos, the activity's select-all box is ticked. Example: with 4
                    // photos and 3 checked, checking the fourth makes the size 4 and ticks it.
                    if (!checkPositionlist.contains(viewHolder.checkBox.getTag()))
                        checkPositionlist.add(new Integer(position));
                    if (checkPositionlist.size() == list.size())
                        ActivityCompanyPhoto.activityCompanyPhoto.mBinding.cbCheckBox.setChecked(true);
                } else {
                    // Unchecking removes the position by value and clears the select-all box if it
                    // was ticked, so select-all is never left on while a row is unchecked.
                    if (checkPositionlist.contains(viewHolder.checkBox.getTag()))
                        checkPositionlist.remove(new Integer(position));
                    if (ActivityCompanyPhoto.activityCompanyPhoto.mBinding.cbCheckBox.isChecked())
                        ActivityCompanyPhoto.activityCompanyPhoto.mBinding.cbCheckBox.setChecked(false);
                }
            }
        });
    }

    /**
     * Holds the image and checkbox views found once when a row is inflated.
     */
    class MyHodler extends RecyclerView.ViewHolder {
        public ImageView iv;
        public CheckBox checkBox;

        public MyHodler(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.ivImage);
            checkBox = itemView.findViewById(R.id.cbCheckBox);
        }
    }

    /**
     * Item点击事件
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
