/*
 * Wraps a ListView in a PopupWindow whose rows show each SearchBean's type name. refreshData swaps
 * the backing list in place, and tapping an item closes the window before reporting the tapped
 * index to one listener.
 */
package com.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.entity.SearchBean;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 商品搜索结果里选择基地 (分类) 的下拉窗口, 点一项后关闭并回调位置。
 */
public class PopWindowJidi extends PopupWindow implements AdapterView.OnItemClickListener {

    private final Context mContext;
    /**
     * This is the adapter's own backing list, so it is cleared and refilled rather than replaced,
     * which keeps the adapter pointed at it.
     */
    private final List<SearchBean> mList = new ArrayList<>();
    private ArrayAdapter<SearchBean> mAdapter;
    private IOnItemSelectListener mItemSelectListener;

    public PopWindowJidi(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void setItemListener(IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_popwindows, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a transparent background, so a tap outside closes
        // the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        ListView listView = view.findViewById(R.id.lv_search_pop);
        mAdapter = new ArrayAdapter<SearchBean>(mContext, R.layout.list_search_item, R.id.tv_pop, mList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The next line overwrites the text ArrayAdapter set from toString with the type
                // name, and the shared row layout's icon is hidden in every row.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.tv_pop)).setText(getItem(position).getTypeName());
                row.findViewById(R.id.iv_pop).setVisibility(View.GONE);
                return row;
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * 换成新的分类列表。
     */
    public void refreshData(List<SearchBean> list) {
        mList.clear();
        // A null list just empties the popup.
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closes first, then reports a position that indexes the list last given to refreshData.
        dismiss();
        if (mItemSelectListener != null) {
            mItemSelectListener.onItemClick(position);
        }
    }

    /**
     * 选中一项的回调。
     */
    public interface IOnItemSelectListener {
        void onItemClick(int position);
    }
}
