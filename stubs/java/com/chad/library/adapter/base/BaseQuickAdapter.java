// Stand-in for com.chad.library (BaseRecyclerViewAdapterHelper 2.x): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout per data row, bound by convert(). Header views come before the rows and footer views
 * after them, each as its own item. With a load-more listener set, binding the last data row asks
 * for the next page once; addData/setNewData end that request, loadComplete() stops asking.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_HEADER = 0x10000111;
    private static final int TYPE_FOOTER = 0x10000333;

    /** Set from the RecyclerView when the adapter is attached. */
    protected Context mContext;
    /** The list passed in is kept, not copied; subclasses may hold and change the same list. */
    protected List<T> mData;
    private final int mLayoutResId;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoading;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnable = mLoadMoreListener != null;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        mLoading = false;
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = getHeaderLayoutCount() + mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    /** Removes the item at this data index. */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    /**
     * Counts every header view, since each is its own item in this stub; the library's 2.x adapter
     * holds all headers in one layout, so its count there is only 0 or 1.
     */
    public int getHeaderLayoutCount() {
        return mHeaders.size();
    }

    public void addHeaderView(View header) {
        mHeaders.add(header);
        notifyItemInserted(mHeaders.size() - 1);
    }

    public void addFooterView(View footer) {
        mFooters.add(footer);
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeAllFooterView() {
        int count = mFooters.size();
        if (count > 0) {
            mFooters.clear();
            notifyItemRangeRemoved(getHeaderLayoutCount() + mData.size(), count);
        }
    }

    /** Turns load-more on: binding the last data row will call the listener. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mLoadMoreEnable = listener != null;
    }

    /** Loading finished and there is no more data: stop asking until setNewData. */
    public void loadComplete() {
        mLoading = false;
        mLoadMoreEnable = false;
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mData.size() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER;
        }
        return position < mHeaders.size() + mData.size() ? TYPE_ROW : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            // Header/footer views are placed into this box when bound, so a holder can show any of them.
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(box);
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int headers = mHeaders.size();
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER) {
            putInBox((ViewGroup) holder.itemView, mHeaders.get(position));
        } else if (type == TYPE_FOOTER) {
            putInBox((ViewGroup) holder.itemView, mFooters.get(position - headers - mData.size()));
        } else {
            int index = position - headers;
            convert(holder, mData.get(index));
            // This stub shows no loading row and asks when the last data row is bound; the library
            // adds a load-more view at the end and asks when that view is bound.
            if (index == mData.size() - 1) {
                requestLoadMore();
            }
        }
    }

    private static void putInBox(ViewGroup box, View view) {
        if (view.getParent() == box) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        box.removeAllViews();
        box.addView(view);
    }

    private void requestLoadMore() {
        if (!mLoadMoreEnable || mLoading || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        final RequestLoadMoreListener listener = mLoadMoreListener;
        // Posted so that data added by the listener is not notified in the middle of a layout pass.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager
                && !(((GridLayoutManager) manager).getSpanSizeLookup() instanceof FullSpan)) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new FullSpan(recyclerView, grid, grid.getSpanSizeLookup()));
        }
    }

    /** In a grid, headers and footers take a whole row; rows keep the span the grid had before. */
    private static final class FullSpan extends GridLayoutManager.SpanSizeLookup {
        private final RecyclerView mList;
        private final GridLayoutManager mGrid;
        private final GridLayoutManager.SpanSizeLookup mRows;

        FullSpan(RecyclerView list, GridLayoutManager grid, GridLayoutManager.SpanSizeLookup rows) {
            mList = list;
            mGrid = grid;
            mRows = rows;
        }

        @Override
        public int getSpanSize(int position) {
            RecyclerView.Adapter adapter = mList.getAdapter();
            if (adapter instanceof BaseQuickAdapter) {
                int type = adapter.getItemViewType(position);
                if (type == TYPE_HEADER || type == TYPE_FOOTER) {
                    return mGrid.getSpanCount();
                }
            }
            return mRows.getSpanSize(position);
        }
    }
}
