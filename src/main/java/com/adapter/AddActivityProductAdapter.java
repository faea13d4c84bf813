/*
 * Binds each product row of a list that manages store activities, and offers per-row buttons to
 * pause a product's activity, join one, edit the product or delete it. Row actions post form
 * requests through OkHttp with this adapter as the callback. responseSucceed tells them apart by
 * request id 1, 2 or 3, and on a success code it calls the registered OnOptionsClickListener so
 * the owner can reload. As an Observer, update() switches a multi-select mode on or off. convert,
 * update and getIds share checkedItems and selectMode, so rows bound later follow the current
 * mode.
 */
package com.adapter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddProduct;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.entity.ProductManageNewEntity;
import com.view.TextViewPrice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.DialogActivityJoinDeleteBinding;
import org.obvaren.obvimex.databinding.DialogActivityJoinSelectBinding;

public class AddActivityProductAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> implements Observer, IHttpRequest {
    private Context mContext;
    /**
     * Holders bound so far, kept so update() can change their views directly without rebinding.
     */
    private List<BaseViewHolder> baseViewHolders;
    private int pos;
    private List<ProductManageNewEntity.ListBean.ProductListBean> data;
    private Dialog loadingDialog;
    /**
     * Null means select mode is off; true or false means it is on, with every item checked or none
     * checked when it was switched on.
     */
    private Boolean selectMode;
    /**
     * Membership depends on the bean's equals and hashCode, since this is a HashSet keyed by the
     * item objects.
     */
    private Set<ProductManageNewEntity.ListBean.ProductListBean> checkedItems = new HashSet<>();

    /**
     * pos selects the row mode (4 means products not yet in an activity), and data is kept so
     * getIds() can collect the checked items in list order.
     */
    public AddActivityProductAdapter(Context mContext, List<ProductManageNewEntity.ListBean.ProductListBean> data, int pos) {
        super(R.layout.rv_add_ctivity_product, data);
        this.mContext = mContext;
        baseViewHolders = new ArrayList<>();
        this.pos = pos;
        this.data = data;
        initDialog(mContext);
    }

    /**
     * The loading dialog cannot be dismissed by touching outside; it is closed in
     * responseSucceed and requestFailure.
     */
    private void initDialog(Context mContext) {
        loadingDialog = new Dialog(mContext, R.style.dialog_load);
        loadingDialog.setContentView(R.layout.dialog_load);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ProductManageNewEntity.ListBean.ProductListBean item) {
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
        TextView tvOptions = (TextView) baseViewHolder.getView(R.id.tv_activity_option);
        // equals is called on activity_type, so it must be non-null; a value other than "1", "4"
        // or "5" leaves tv_status with whatever text the holder already had.
        if (item.getActivity_type().equals("1")) {
            baseViewHolder.setText(R.id.tv_status, "该商品已参与限时抢购");
        } else if (item.getActivity_type().equals("4")) {
            baseViewHolder.setText(R.id.tv_status, "该商品已参与拼团");
        } else if (item.getActivity_type().equals("5")) {
            baseViewHolder.setText(R.id.tv_status, "该商品已参与砍价");
        }
        // Each holder is recorded once so update() can reach every checkbox that has
        // been bound; RecyclerView reuses holders, so the list stays bounded by the number of
        // holders created, not by the item count.
        if (!baseViewHolders.contains(baseViewHolder)) {
            baseViewHolders.add(baseViewHolder);
        }
        CheckBox cbxItem = baseViewHolder.getView(R.id.cbx_item);
        // The old listener is removed first so that restoring the checked state of a reused holder
        // does not fire the previous item's listener and add or remove the wrong item in
        // checkedItems.
        cbxItem.setOnCheckedChangeListener(null);
        // The checkbox shows for both true and false select modes; only null hides it.
        cbxItem.setVisibility(selectMode != null ? View.VISIBLE : View.GONE);
        cbxItem.setChecked(checkedItems.contains(item));
        cbxItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedItems.add(item);
            } else {
                checkedItems.remove(item);
            }
        });
        // The action bar is the opposite of the checkbox: hidden in select mode and shown
        // otherwise.
        baseViewHolder.getView(R.id.ll_item_bottom).setVisibility(selectMode != null ? View.GONE : View.VISIBLE);
        // Tapping anywhere on the row opens the edit screen with the same bundle that the ll_edit
        // button builds.
        baseViewHolder.convertView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getProduct_id());
            bundle.putString("url", "apps/company/productAdd");
            bundle.putString("name", mContext.getString(R.string.title_edit_product));
            CommonUtil.StartActivity(mContext, ActivityAddProduct.class, bundle);
        });
        TextViewPrice tv = baseViewHolder.getView(R.id.tvmPrice);
        tv.setmPrice(item.getPrice());
        baseViewHolder.getView(R.id.ll_pause).setOnClickListener(v -> {
            // Request id 1 marks a pause so responseSucceed can pick its toast; the token goes in
            // the query string and the product id goes in the form body.
            if (pos != 4) {//暂停活动
                FormBody.Builder body = new FormBody.Builder();
                body.add("id", item.getProduct_id());
                loadingDialog.show();
                OkHttp.PostRequset(this, "/apps/merchantsProduct/shutdownActivity?token=" + UserUtil.getToken(mContext), body, null, null, 1);
            } else {//参与活动
                // The join dialog maps rb1, rb2 and rb3 to types "1", "4" and "5", the same codes
                // convert() reads from activity_type, and posts the request with id 3.
                Dialog dialog = new Dialog(mContext);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_activity_join_select, null);
                DialogActivityJoinSelectBinding binding = DataBindingUtil.bind(inflate);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(inflate);
                dialog.setCancelable(true);
                binding.confirm.setOnClickListener(v1 -> {
                    loadingDialog.show();
                    String type = "";
                    if (binding.rb1.isChecked()) {
                        type = "1";
                    } else if (binding.rb2.isChecked()) {
                        type = "4";
                    } else if (binding.rb3.isChecked()) {
                        type = "5";
                    }
                    // If no radio button is checked, type stays "" and no request is sent, but the
                    // selection dialog is still dismissed.
                    if (!type.equals("")) {
                        FormBody.Builder body = new FormBody.Builder();
                        body.add("id", item.getProduct_id());
                        body.add("type", type);
                        OkHttp.PostRequset(this, "/apps/merchantsProduct/participationActivity?token=" + UserUtil.getToken(mContext), body, null, null, 3);
                    }
                    dialog.dismiss();
                });
                binding.cancle.setOnClickListener(v2 -> dialog.dismiss());
                dialog.show();
            }
        });
        baseViewHolder.getView(R.id.ll_edit).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getProduct_id());
            bundle.putString("url", "apps/company/productAdd");
            bundle.putString("name", mContext.getString(R.string.title_edit_product));
            CommonUtil.StartActivity(mContext, ActivityAddProduct.class, bundle);
        });
        // Delete asks for confirmation in its own dialog, then posts shutdownDel with request id
        // 2.
        baseViewHolder.getView(R.id.ll_delete).setOnClickListener(v -> {
            Dialog dialog = new Dialog(mContext);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_activity_join_delete, null);
            DialogActivityJoinDeleteBinding binding = DataBindingUtil.bind(inflate);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(inflate);
            binding.delete.setOnClickListener(v1 -> {
                FormBody.Builder body = new FormBody.Builder();
                body.add("id", item.getProduct_id());
                loadingDialog.show();
                OkHttp.PostRequset(this, "/apps/merchantsProduct/shutdownDel?token=" + UserUtil.getToken(mContext), body, null, null, 2);
                dialog.dismiss();
            });
            binding.cancel.setOnClickListener(v2 -> dialog.dismiss());
            dialog.show();
        });
        // Both modes show ll_pause and hide ll_edit. They differ in the delete button and the
        // option label: with pos 4 the row shows delete and "参与活动"; with any other pos it hides
        // delete and shows "暂停活动".
        if (pos != 4) {
            baseViewHolder.getView(R.id.ll_pause).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ll_edit).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ll_delete).setVisibility(View.GONE);
            tvOptions.setText("暂停活动");
        } else {
            baseViewHolder.getView(R.id.ll_pause).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ll_edit).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ll_delete).setVisibility(View.VISIBLE);
            tvOptions.setText("参与活动");
        }
        // The image gets the screen width and half the screen width minus the pixel size of 6dp;
        // for example, on a 1080-pixel-wide screen the second value is 540 minus dip2px(6).
        ImageLoad.getInstance().displayImage(mContext, baseViewHolder.getView(R.id.iv_image), item.getImg(), CommonUtil.getScreenWidth(mContext), CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6));
    }

    // A non-null Boolean shows the checkboxes checked or unchecked; null hides them again
    @Override
    public void update(Observable o, Object arg) {
        // The Boolean cast expects arg to be a Boolean whenever it is non-null; any other type
        // throws ClassCastException. Bound holders are updated here, and rows bound later take
        // the mode and checked state from convert().
        selectMode = (Boolean) arg;
        // Turning select mode on with true fills checkedItems from the whole data list, even rows
        // never bound, so getIds returns every id; false starts from an empty selection.
        if (arg != null) {
            if ((Boolean) arg) {
                checkedItems.addAll(data);
            } else {
                checkedItems.clear();
            }
            // Setting the checkbox here fires the listener from convert(), which adds or removes
            // that holder's item again; this only repeats what the addAll or clear above already
            // did.
            for (BaseViewHolder baseViewHolder : baseViewHolders) {
                CheckBox cbx_item = (CheckBox) baseViewHolder.getView(R.id.cbx_item);
                cbx_item.setVisibility(View.VISIBLE);
                cbx_item.setChecked((Boolean) arg);
                LinearLayout llIteBottom = (LinearLayout) baseViewHolder.getView(R.id.ll_item_bottom);
                llIteBottom.setVisibility(View.GONE);
            }
        } else {
            // Leaving select mode hides the checkboxes but keeps checkedItems, so getIds still
            // reports the last selection.
            for (BaseViewHolder baseViewHolder : baseViewHolders) {
                CheckBox cbx_item = (CheckBox) baseViewHolder.getView(R.id.cbx_item);
                cbx_item.setVisibility(View.GONE);
                LinearLayout llIteBottom = (LinearLayout) baseViewHolder.getView(R.id.ll_item_bottom);
                llIteBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void responseSucceed(int Id, String result, Object t) {
        try {
            if (Id == 1 && new JSONObject(result).getString("code").equals("40000")) {
                ToastUtils.showShort("暂停成功");
                if (onOptionsClickListener != null) {
                    onOptionsClickListener.onOptionsClick();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (Id == 2 && new JSONObject(result).getString("code").equals("40000")) {
                ToastUtils.showShort("删除成功");
                if (onOptionsClickListener != null) {
                    onOptionsClickListener.onOptionsClick();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (Id == 3 && new JSONObject(result).getString("code").equals("40000")) {
                ToastUtils.showShort("参加成功");
                if (onOptionsClickListener != null) {
                    onOptionsClickListener.onOptionsClick();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after all three checks, so the spinner closes for every response, including
        // failed ones and unknown ids.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtils.showShort("网络错误");
    }

    /**
     * Optional; every call site checks for null, so the adapter works without one.
     */
    private OnOptionsClickListener onOptionsClickListener;

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setOnOptionsClickListener(OnOptionsClickListener checkBoxChangeListener) {
        this.onOptionsClickListener = checkBoxChangeListener;
    }

    /**
     * Called after a pause, delete or join succeeds, so the owner can refetch the list.
     */
    public interface OnOptionsClickListener {
        void onOptionsClick();
    }

    /**
     * Collects product ids of checked items in list order, whether or not their rows have been
     * bound. The id must parse as an int or parseInt throws NumberFormatException.
     */
    public List<Integer> getIds() {
        // Walking data rather than checkedItems keeps list order; for example, with data [A, B, C]
        // and C then A checked, the result is [id of A, id of C].
        List<Integer> ids = new ArrayList<>();
        for (ProductManageNewEntity.ListBean.ProductListBean item : data) {
            if (checkedItems.contains(item)) {
                ids.add(Integer.parseInt(item.getProduct_id()));
            }
        }
        return ids;
    }
}
