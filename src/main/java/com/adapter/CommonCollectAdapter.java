/*
 * Shows collected items in a RecyclerView with an edit mode that reveals a checkbox on each row
 * and a per-row delete button. Selection is tracked twice: by adapter position in selected, which
 * binding uses to tick checkboxes, and by collect id in the static mDataId, which callers read to
 * act on the chosen items. The select field overrides per-row state when it is 1 or 0, and any
 * checkbox click returns it to 2. Delete posts the id to the collectDel endpoint and removes the
 * row locally at once, and the server's hint text later appears as a toast. An ItemSlideHelper
 * touch listener uses the callbacks at the end of the class to find rows and their horizontal
 * range.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.ItemSlideHelper;
import com.common.UserUtil;
import com.entity.CollectEntity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.view.TextViewPrice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

@NBSInstrumented
public class CommonCollectAdapter extends RecyclerView.Adapter<CommonCollectAdapter.MyViewHolder> implements
        ItemSlideHelper.Callback, View.OnClickListener, IHttpRequest {

    private List<CollectEntity.ListBean.CollectBean> mList;
    private Context context;
    /**
     * Static, so every instance of this adapter shares it. It holds the collect ids of checked
     * rows in the order they were checked.
     */
    public static List<String> mDataId = new ArrayList<>();
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Chooses which fields a row shows in initData. Values 1 through 7 each have a branch, and any
     * other value leaves the layout's defaults.
     */
    private int favorite_category;
    private LayoutInflater mLayoutInflater;
    private boolean flag = false;// 是否显示编辑模式
    /**
     * Holds adapter positions, not ids. They are shifted when a row is deleted so they keep
     * pointing to the same rows.
     */
    private LinkedList<Integer> selected = new LinkedList<>();
    private RecyclerView mRecyclerView;
    public CheckBoxChangeInterface checkBoxChangeInterface;

    /**
     * 此选项，1全选0全不选2自由选
     */
    private int select = 2;
    /**
     * Kept so that Toast(String) reuses one Toast object. Each message replaces the view of that
     * object instead of creating a new Toast.
     */
    private Toast toast = null;

    public CommonCollectAdapter(List<CollectEntity.ListBean.CollectBean> mList, Context mContext, int favorite_category) {
        this.mList = mList;
        this.context = mContext;
        this.favorite_category = favorite_category;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setCheckBoxChangeInterface(CheckBoxChangeInterface checkBoxChangeInterface) {
        this.checkBoxChangeInterface = checkBoxChangeInterface;
    }

    /**
     * 1全选0全不选2自由选
     *
     * @param select
     */
    public void setSelect(int select) {
        // Only rows bound after this call are affected, because nothing here triggers a refresh.
        this.select = select;
    }

    /**
     * 全选
     */
    public void selectOfAddAll() {
        // Rebuilds both lists from empty so repeated calls add no duplicates. Afterwards selected
        // holds 0 to size-1, and mDataId holds every row's collect id in list order; select itself
        // is not changed.
        mDataId.clear();
        selected.clear();
        for (int i = 0; i < mList.size(); i++) {
            selected.add(i);
            mDataId.add(mList.get(i).getCollect_id());
        }
    }

    /**
     * 取消全选
     */
    public void selectOfRemoveAll() {
        // Empties both selection lists but leaves select and the displayed checkboxes as they are
        // until the next bind.
        selected.clear();
        mDataId.clear();
    }

    @Override
    public void responseSucceed(int requestType, String requestPath, Object o) {
        try {
            JSONObject jb = new JSONObject(requestPath);
            if (jb.getString("code").equals("40000")) {
                Toast(jb.getString("hint"));
                Log("删除成功！");
            } else {
                Toast(jb.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    /**
     * recyclerview 点击监听事件的回调
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * checkbox状态改变的回调
     */
    public interface CheckBoxChangeInterface {
        void checkBoxChange();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        MyViewHolder holder = new MyViewHolder(mLayoutInflater.inflate(R.layout.recyclerview_common_collect_item,
                parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        CollectEntity.ListBean.CollectBean collectBean = mList.get(position);
        initData(holder, collectBean, position);
        // Click listeners are attached only if a listener was already set when the row was bound.
        // Rows bound earlier get listeners only when they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time instead of using the bound position, so
                    // the callback gets the row's current place even after earlier rows were
                    // removed.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returns false, which reports the long press as not consumed.
                    return false;
                }
            });
        }

    }

    private void initData(MyViewHolder holder, CollectEntity.ListBean.CollectBean collectBean, final int position) {

        holder.tvTitle.setText(collectBean.getTitle());
        holder.tvShortTitle.setText(collectBean.getShort_title());

        // Each category toggles its own set of views. For example, category 3 hides the short
        // title, shows its text in tvComment instead and hides the comment icon, while 2 and 7
        // hide the news block and show the price view.
        if (favorite_category == 1) {
            holder.ivComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(collectBean.getComment_count());
            holder.tvTime.setText(collectBean.getCtime());
        } else if (favorite_category == 2 || favorite_category == 7) {
            holder.llNews.setVisibility(View.GONE);
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mPrice.setmPrice(collectBean.getPrice());
        } else if (favorite_category == 5) {
            holder.tvShortTitle.setVisibility(View.GONE);
            holder.tvComment.setText(collectBean.getShort_title());
        } else if (favorite_category == 3) {
            holder.tvShortTitle.setVisibility(View.GONE);
            holder.tvComment.setText(collectBean.getShort_title());
            holder.ivComment.setVisibility(View.GONE);
        } else if (favorite_category == 6 || favorite_category == 4) {
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mPrice.setmPrice(collectBean.getPrice());
        }
        // Rows with no image string hide the image view. Otherwise the image is loaded and
        // stretched to fill the view.
        if (CommonUtil.isEmpty(collectBean.getImg())) {
            holder.ivCollectImg.setVisibility(View.GONE);
        } else {
            holder.ivCollectImg.setVisibility(View.VISIBLE);
            LoadImage(holder.ivCollectImg, collectBean.getImg());
            holder.ivCollectImg.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // The flag is read only here, at bind time, so changing it through Opearable shows no
        // effect until rows are bound again.
        if (flag) {
            holder.rlCbx.setVisibility(View.VISIBLE);
        } else {
            holder.rlCbx.setVisibility(View.GONE);
        }

        // A select of 1 or 0 forces every row checked or unchecked whatever selected holds. A
        // select of 2 checks a row only when its position is in selected.
        if (select == 1) {
            holder.cbx.setChecked(true);
        } else if (select == 0) {
            holder.cbx.setChecked(false);
        } else {
            if (selected.contains(position)) {
                holder.cbx.setChecked(true);
            } else {
                holder.cbx.setChecked(false);
            }
        }
        // Stores the position as the tag so the single shared onClick(View), which is this
        // adapter, can tell which row's checkbox was clicked.
        holder.cbx.setTag(position);
        holder.cbx.setOnClickListener(this);

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. The notifyDataSetChanged below rebinds
                // every row, so each row's captured position and checkbox tag match the shortened
                // list again.
                String id = mList.get(position).getCollect_id();
                deleteDataId(id);
                mDataId.remove(id);
                // Integer.valueOf makes this call List.remove(Object), so it removes the position
                // value rather than the element at that index.
                selected.remove(Integer.valueOf(position));
                // Positions after the deleted row move down by one so they still point at the same
                // rows. For example, with selected as [1,4,6] and row 4 deleted, removing 4 gives
                // [1,6], and shifting gives [1,5].
                for (int i = 0; i < selected.size(); i++) {
                    if (selected.get(i) > position) {
                        selected.set(i, selected.get(i) - 1);
                    }
                }
                // The row is removed from mList only after its id has been read above.
                mList.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView is kept for getChildViewHolder and findTargetView, which
        // ItemSlideHelper calls back through this adapter.
        this.mRecyclerView = recyclerView;
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(context, this));
    }

    public void Opearable(boolean isFlag) {
        // Only stores the flag; rows reflect it when they are next bound.
        flag = isFlag;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbx:
                // A manual click leaves all-or-none mode so later binds follow selected. After
                // selectOfAddAll, selected already holds every position, so the ticked rows carry
                // over into free mode.
                if (select != 2) {
                    select = 2;
                }
                // CompoundButton toggles its state before calling click listeners, so isChecked
                // here is the new state.
                CheckBox cb = (CheckBox) view;
                Object tag = view.getTag();
                if (tag instanceof Integer) {
                    Integer position = (Integer) tag;
                    if (cb.isChecked()) {
                        mDataId.add(mList.get(position).getCollect_id());
                        selected.add(position);
                        Log("xxgetCollect_id=" + mList.get(position).getCollect_id());
                        Log("xxposition=" + position);
                        Log("xxmDataId=" + mDataId);
                    } else {
                        mDataId.remove(mList.get(position).getCollect_id());
                        // position is an Integer, so this removes that value rather than the
                        // element at that index.
                        selected.remove(position);
                        Log("xxmDataID=" + mList.get(position).getCollect_id());
                        Log("xxposition=" + position);
                        Log("xxmDataId=" + mDataId);
                    }
                }
                // Called on every checkbox click, so checkBoxChangeInterface must be set before
                // the first click.
                checkBoxChangeInterface.checkBoxChange();
                break;
        }
    }

    private void deleteDataId(String id) {
        FormBody.Builder formBody = new FormBody.Builder();
        // Sends the user token and collect id. The reply arrives in responseSucceed, or in
        // requestFailure if the request fails.
        formBody.add("token", UserUtil.getToken(context));
        formBody.add("id", id);
        Log("xxid" + id);
        OkHttp.PostRequset(this, "apps/member/collectDel", formBody, null, null, 0);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected void Log(Object object) {
        if (MyApplication.isLog) {
            Log.e("LOG", "" + object);
        }
    }

    protected void Log(String string, Object object) {
        if (MyApplication.isLog) {
            Log.e(string, "" + object);
        }
    }

    protected void Toast(String string) {
        // A fresh toast view is inflated on every call, filled with the text, and set on the
        // shared Toast, which is then shown centered for a short duration.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        TextView title = view.findViewById(R.id.tv_toast);
        title.setText(string);
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
        } else {
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
        }
        toast.show();
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        // Returns the layout-params width of the second child when the row root is a LinearLayout
        // with exactly two children. Any other row shape gives 0.
        if (holder.itemView instanceof LinearLayout) {
            ViewGroup vg = (ViewGroup) holder.itemView;
            if (vg.getChildCount() == 2) {
                return vg.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }


    /**
     * Looks up each row's views once when the row is inflated, so binding does not repeat
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlCbx;
        CheckBox cbx;
        ImageView ivCollectImg;
        TextView tvTitle;
        TextView tvShortTitle;
        LinearLayout llLayout;
        TextView tvDelete;
        LinearLayout llNews;
        TextView tvTime;
        TextView tvComment;
        ImageView ivComment;
        LinearLayout llCollectPrice;
        LinearLayout llPrice;
        TextView tvPrice3;
        TextView tvPrice1;
        TextView tvPrice2;
        TextView tvPrice4;
        TextView tvPrice;
        TextViewPrice mPrice;

        MyViewHolder(View itemView) {
            super(itemView);
            mPrice = itemView.findViewById(R.id.tvmPrice);
            rlCbx = itemView.findViewById(R.id.rl_cbx);
            cbx = itemView.findViewById(R.id.cbx);
            ivCollectImg = itemView.findViewById(R.id.iv_collect_img);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvShortTitle = itemView.findViewById(R.id.tv_short_title);
            llLayout = itemView.findViewById(R.id.ll_layout);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            llNews = itemView.findViewById(R.id.ll_news);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvComment = itemView.findViewById(R.id.tv_comment);
            ivComment = itemView.findViewById(R.id.iv_commment);
            llCollectPrice = itemView.findViewById(R.id.ll_collect_price);
            llPrice = itemView.findViewById(R.id.llPrice);
            tvPrice3 = itemView.findViewById(R.id.tvPrice3);
            tvPrice1 = itemView.findViewById(R.id.tvPrice1);
            tvPrice2 = itemView.findViewById(R.id.tvPrice2);
            tvPrice4 = itemView.findViewById(R.id.tvPrice4);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }

    protected void LoadImage(ImageView image, String string) {
        ImageLoad imageload = new ImageLoad(context);
        imageload.displayImage(image, string);
    }

    /**
     * Same as the two-argument form, but passes a target width and height on to ImageLoad.
     */
    protected void LoadImage(ImageView image, String string, int w, int h) {
        ImageLoad imageload = new ImageLoad(context);
        imageload.displayImage(image, string, w, h);
    }
}
