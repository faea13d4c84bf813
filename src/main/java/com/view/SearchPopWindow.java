/*
 * A focusable popup that lists search categories and reports which row was tapped. The caller
 * fills it through refreshData, which hands the list to the inner adapter. The adapter draws each
 * SearchBean as its type name plus an icon chosen by its type. A row tap closes the popup and then
 * passes the row position to the listener from setItemListener, if one is set. The position
 * indexes the list last passed to refreshData, so the caller needs that list to map it back to an
 * item.
 */
package com.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.entity.SearchBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

@NBSInstrumented
public class SearchPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private Context mContext;
    private ListView mListView;
    private listAdapter mAdapter;
    private IOnItemSelectListener mItemSelectListener;

    public SearchPopWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * 设置PopupWindow子Item点击事件
     */
    public void setItemListener(IOnItemSelectListener listener) {
        // Only one listener is held: a later call replaces it, and null turns off reporting.
        mItemSelectListener = listener;
    }


    /**
     * 初始化PopupWindow
     */
    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_popwindows, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可获得焦点
        setFocusable(true);
        // 设置PopupWindow外部可触摸
        setOutsideTouchable(true);
        // 透明背景，使点击外部可关闭PopupWindow
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        mListView = view.findViewById(R.id.lv_search_pop);
        mAdapter = new listAdapter(mContext);
        mListView.setAdapter(mAdapter);
        // The popup itself receives row clicks, so onItemClick below runs for every tap on the
        // list.
        mListView.setOnItemClickListener(this);
    }

    /**
     * Swaps the adapter's list; the adapter tells the list view of the change.
     */
    public void refreshData(List<SearchBean> list) {
        mAdapter.refreshData(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The popup is dismissed before the listener runs, so the listener sees it already closed.
        dismiss();
        if (mItemSelectListener != null) {
            // Only the position is passed on, not the bean, so the receiver must look the item up
            // itself.
            mItemSelectListener.onItemClick(position);
        }
        NBSEventTraceEngine.onItemClickExit();
    }


    /**
     * The adapter starts with an empty list, so getCount is 0 and no rows show until refreshData
     * is called.
     */
    class listAdapter extends BaseAdapter {

        private List<SearchBean> mObjects = new ArrayList<>();
        private Context mContext;
        private TextView tvPop;
        private ImageView ivPop;

        public listAdapter(Context context) {
            mContext = context;
        }

        public void refreshData(List<SearchBean> objects) {
            // The given list is kept by reference, so later changes the caller makes to it show on
            // the next redraw; null here would make getCount throw.
            mObjects = objects;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mObjects.size();
        }

        @Override
        public Object getItem(int position) {
            return mObjects.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they do not follow an item when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row already carries its holder in the tag, so inflation and view lookups
            // run only for new rows.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.list_search_item, null);
                viewHolder = new ViewHolder();
                viewHolder.mTextView = convertView.findViewById(R.id.tv_pop);
                viewHolder.mImageView = convertView.findViewById(R.id.iv_pop);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            SearchBean mBean = mObjects.get(position);
            viewHolder.mTextView.setText(mBean.getTypeName());
            // Six type strings map to icons; any other type sets no background on the image view.
            if (mBean.getType().equals("circle")) {
                viewHolder.mImageView.setBackgroundResource(R.mipmap.ic_search_hyq);
            } else if (mBean.getType().equals("need")) {
                viewHolder.mImageView.setBackgroundResource(R.mipmap.ic_search_qg);
            } else if (mBean.getType().equals("company")) {
                viewHolder.mImageView.setBackgroundResource(R.mipmap.ic_search_qy);
            } else if (mBean.getType().equals("product")) {
                viewHolder.mImageView.setBackgroundResource(R.mipmap.ic_search_sp);
            } else if (mBean.getType().equals("news")) {
                viewHolder.mImageView.setBackgroundResource(R.mipmap.ic_search_zx);
            } else if (mBean.getType().equals("apply")) {
                viewHolder.mImageView.setBackgroundResource(R.mipmap.ic_search_gy);
            }
            return convertView;
        }

        class ViewHolder {
            TextView mTextView;
            ImageView mImageView;
        }
    }

    /**
     * pop子Item的监听器
     */
    public interface IOnItemSelectListener {
        /**
         * Receives the zero-based position of the tapped row.
         */
        void onItemClick(int pos);
    }
}
