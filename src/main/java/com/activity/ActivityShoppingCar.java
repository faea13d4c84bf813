/*
 * Shows the user's cart grouped by shop and keeps a set of checked cart-line ids (subid) that
 * survives reloads. Every change goes to the server as a request: quantity, spec, delete, and move
 * to favourites. Edit and delete replies then reload the whole list through initData. Each list
 * reply replaces mList, drops checked ids that are gone, and redraws through showList and
 * refreshChecked. The request type constants route each reply in responseSucceed, and every
 * startLoad is matched by the stopLoad at the top of responseSucceed or requestFailure. A spec
 * change runs in two steps: loadSpec fetches the specs, then showSpecDialog builds the dialog and
 * hands it to ModifySpecPresenter, which calls back into setModifySpecData and showModifyDialog.
 */
package com.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarTypeEntity;
import com.telbelix.presenter.modifyspec.ModifySpecInterface;
import com.telbelix.presenter.modifyspec.ModifySpecPresenter;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityShoppingCarBinding;
import org.obvaren.obvimex.databinding.DialogChangeNumBinding;
import org.obvaren.obvimex.databinding.DialogShoppingChangetypeBinding;

/**
 * 购物车: 按店铺分组的商品 (apps/cart/index); 勾选、改数量、改规格 (ModifySpecPresenter)、删除、移入收藏,
 * 合计勾选的商品, 结算时带着勾选的 subid 打开确认订单。
 */
public class ActivityShoppingCar extends BaseActivity implements IHttpRequest, ModifySpecInterface {
    /**
     * These request type codes are sent with each call and come back to responseSucceed to pick
     * the handler. TYPE_COLLECT replies match no branch there and are ignored.
     */
    private static final int TYPE_LIST = 0;
    private static final int TYPE_EDIT = 1;
    private static final int TYPE_DELETE = 2;
    private static final int TYPE_COLLECT = 3;
    private static final int TYPE_SPEC = 4;

    private ActivityShoppingCarBinding mBinding = null;
    /**
     * Replaced in full on every list reply. After responseSucceed, every ShopBean in it has a
     * non-null product_list, which the adapter and refreshChecked rely on.
     */
    private List<ShopBean> mList = new ArrayList<>();
    /** 勾选的购物车行 (subid) */
    private Set<String> mChecked = new LinkedHashSet<>();
    private CarAdapter mAdapter;
    /** false 结算模式, true 编辑模式 (删除、移入收藏) */
    private boolean mEditMode = false;
    /**
     * Totals always show two decimals; for example, 12.5 shows as 12.50.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    //修改规格
    private Dialog mSpecDialog;
    private DialogShoppingChangetypeBinding mSpecBinding;
    /**
     * The line whose spec is being changed. loadSpec sets it before the request, and the spec
     * reply reads it, so only one spec change at a time is expected.
     */
    private ShoppingCarChildEntity mSpecChild;
    /**
     * Starts as the line's current spec, is overwritten by setModifySpecData when the presenter
     * reports a pick, and is sent when btnOk is pressed.
     */
    private String mSpecid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_car);
        initToolBar(mBinding.bar, getString(R.string.order_title_shopping_car));
        initView();
        initClick();
        // 未登录时打开登录页, 回来后在 onResume 加载
        UserUtil.isLogin(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到购物车都重新加载 (下单后购物车的行会被移除)
        if (UserUtil.getLogin(context)) {
            initData();
        }
    }

    private void initView() {
        mAdapter = new CarAdapter();
        mBinding.expandlist.setAdapter(mAdapter);
        mBinding.expandlist.setGroupIndicator(null);
        // 店铺一直展开
        mBinding.expandlist.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        // Only pull-down refresh is used here; the load-more callback is empty.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
        // Called while mList is still empty, so the empty-cart panel shows until the first list
        // reply arrives.
        showMode();
        showList();
    }

    private void initClick() {
        mBinding.icBack.setOnClickListener(v -> finish());
        mBinding.editAll.setOnClickListener(v -> {
            // Switching mode keeps mChecked, so the same ticks apply to settle, delete and move.
            mEditMode = !mEditMode;
            showMode();
        });
        mBinding.checkboxAll.setOnClickListener(v -> {
            // Select-all rebuilds the set from scratch: when ticked it adds every subid of every
            // shop, and when unticked it leaves the set empty.
            mChecked.clear();
            if (mBinding.checkboxAll.isChecked()) {
                for (ShopBean shop : mList) {
                    for (ShoppingCarChildEntity child : shop.getProduct_list()) {
                        mChecked.add(child.getSubid());
                    }
                }
            }
            refreshChecked();
        });
        // 结算
        mBinding.btnTotalNumber.setOnClickListener(v -> {
            if (mChecked.isEmpty()) {
                Toast(getString(R.string.order_cart_choose_product));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("subid", join(mChecked));
            bundle.putString("operate", "1");
            StartActivity(ActivityConfirmOrder.class, bundle);
        });
        mBinding.btnDelete.setOnClickListener(v -> {
            if (mChecked.isEmpty()) {
                Toast(getString(R.string.tips_choose_delete_product));
                return;
            }
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage(getString(R.string.order_cart_confirm_delete))
                    .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                        dialog.dismiss();
                        deleteChecked();
                    })
                    .setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });
        // 移入收藏: 收藏勾选的商品并从购物车移除
        mBinding.btnMove.setOnClickListener(v -> {
            if (mChecked.isEmpty()) {
                Toast(getString(R.string.order_cart_choose_product));
                return;
            }
            // Sends one collectAdd POST per checked line, with favorite_category "2" and the
            // product id as aid. Their replies are ignored, and deleteChecked runs right away
            // without waiting for them.
            for (ShopBean shop : mList) {
                for (ShoppingCarChildEntity child : shop.getProduct_list()) {
                    if (mChecked.contains(child.getSubid())) {
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("token", UserUtil.getToken(context));
                        builder.add("title", child.getGoodname());
                        builder.add("favorite_category", "2");
                        builder.add("aid", child.getId());
                        httpPostRequset(this, "apps/general/collectAdd", builder, null, null, TYPE_COLLECT);
                    }
                }
            }
            deleteChecked();
        });
        // 购物车是空的: 去逛逛
        mBinding.btnEmpty.setOnClickListener(v -> {
            StartActivity(ActivityMainHome.class);
            finish();
        });
    }

    private void initData() {
        // No swipe view is passed here; the MaterialRefreshLayout is stopped by finishRefresh in
        // responseSucceed and requestFailure.
        httpGetRequset(this, "apps/cart/index?token=" + UserUtil.getToken(context), null, null, TYPE_LIST);
    }

    private void deleteChecked() {
        // The loading state set here is cleared by stopLoad in responseSucceed or requestFailure.
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        // All checked lines go in one request as a comma list. The reload after the reply removes
        // their ids from mChecked through retainAll.
        builder.add("subid", join(mChecked));
        httpPostRequset(this, "apps/cart/del", builder, null, null, TYPE_DELETE);
    }

    /** 改购物车的一行: 数量和规格 */
    private void editLine(ShoppingCarChildEntity child, String nums, String specid) {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("subid", child.getSubid());
        builder.add("nums", nums);
        // A null specid is sent as an empty string. The quantity is sent as given, with no check
        // in this method.
        builder.add("specid", specid == null ? "" : specid);
        httpPostRequset(this, "apps/cart/edit", builder, null, null, TYPE_EDIT);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // stopLoad runs for every reply, including list replies that never started a load.
        stopLoad();
        JSONObject json;
        try {
            // A body that is not JSON is only logged, and no branch below runs.
            json = JSON.parseObject(s);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // "40000" marks success. Any other code shows the server's hint text.
        boolean ok = "40000".equals(json.getString("code"));
        if (type == TYPE_LIST) {
            // The refresh is finished before the code check, so the spinner also stops when the
            // server reports an error.
            mBinding.refresh.finishRefresh();
            if (!ok) {
                Toast(json.getString("hint"));
                return;
            }
            JSONObject list = json.getJSONObject("list");
            // A missing list or cart_list gives an empty cart rather than null, so showList shows
            // the empty panel.
            mList = list == null || list.getJSONArray("cart_list") == null ? new ArrayList<ShopBean>()
                    : JSON.parseArray(list.getJSONArray("cart_list").toJSONString(), ShopBean.class);
            // 只保留仍在购物车里的勾选
            Set<String> subids = new LinkedHashSet<>();
            for (ShopBean shop : mList) {
                // Null product lists are replaced with empty ones here, because the adapter,
                // refreshChecked and select-all all iterate them without checks.
                if (shop.getProduct_list() == null) {
                    shop.setProduct_list(new ArrayList<ShoppingCarChildEntity>());
                }
                for (ShoppingCarChildEntity child : shop.getProduct_list()) {
                    subids.add(child.getSubid());
                }
            }
            // For example, checked {11, 15} with reloaded lines {11, 20} leaves {11}, so the total
            // never counts lines that are gone.
            mChecked.retainAll(subids);
            showList();
        } else if (type == TYPE_SPEC) {
            if (!ok) {
                Toast(json.getString("hint"));
                return;
            }
            showSpecDialog(JSON.parseObject(s, ShoppingCarTypeEntity.class));
        } else if (type == TYPE_EDIT || type == TYPE_DELETE) {
            if (!ok) {
                Toast(json.getString("hint"));
            }
            initData();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Handles every request type the same way: clears loading, stops the refresh and shows a
        // network error.
        stopLoad();
        mBinding.refresh.finishRefresh();
        Toast(getString(R.string.order_network_error));
    }

    /** 有商品显示列表和底栏, 没有显示空购物车 */
    private void showList() {
        boolean empty = mList.isEmpty();
        mBinding.relCenter.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.expandlist.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBinding.linBottom.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBinding.editAll.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBinding.tv.setText(getString(R.string.order_cart_empty));
        mBinding.btnEmpty.setText(getString(R.string.order_cart_go_shopping));
        mAdapter.notifyDataSetChanged();
        // Groups are expanded after every data change because the group click listener blocks
        // expanding by tap.
        for (int i = 0; i < mList.size(); i++) {
            mBinding.expandlist.expandGroup(i);
        }
        refreshChecked();
    }

    /** 结算模式显示合计和结算, 编辑模式显示删除和移入收藏 */
    private void showMode() {
        mBinding.editAll.setText(getString(mEditMode ? R.string.order_cart_done : R.string.order_cart_edit));
        mBinding.relNomal.setVisibility(mEditMode ? View.GONE : View.VISIBLE);
        mBinding.relEdit.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        mBinding.btnDelete.setText(getString(R.string.delete));
        mBinding.btnMove.setText(getString(R.string.order_cart_move_collect));
    }

    /** 勾选变化后: 全选框、合计和结算件数 */
    private void refreshChecked() {
        // BigDecimal keeps prices exact. For example, unit price "19.90" times nums "3" adds
        // exactly 59.70.
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        int all = 0;
        for (ShopBean shop : mList) {
            for (ShoppingCarChildEntity child : shop.getProduct_list()) {
                all++;
                if (mChecked.contains(child.getSubid())) {
                    count++;
                    total = total.add(number(child.getUnitprice()).multiply(number(child.getNums())));
                }
            }
        }
        // The all > 0 check keeps select-all unticked for an empty cart, where count == all would
        // otherwise be 0 == 0.
        mBinding.checkboxAll.setChecked(all > 0 && count == all);
        mBinding.tvTotalPrice.setText(getString(R.string.order_total) + "\u00A5 " + mDecimalFormat.format(total));
        mBinding.btnTotalNumber.setText(getString(R.string.order_cart_settle, count));
        // Redraws so the group and child checkboxes follow mChecked.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A null or malformed string counts as zero, so a bad price or quantity adds nothing instead
     * of throwing.
     */
    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Joins with commas in the set's iteration order. An empty set gives "".
     */
    private static String join(Set<String> set) {
        StringBuilder sb = new StringBuilder();
        for (String s : set) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /** 改数量弹框 */
    private void showNumDialog(final ShoppingCarChildEntity child) {
        final Dialog dialog = new Dialog(context);
        final DialogChangeNumBinding numBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_change_num, null, false);
        dialog.setContentView(numBinding.getRoot());
        numBinding.tvCountEdit.setText(child.getNums());
        numBinding.linSub.setOnClickListener(v -> {
            // Minus never goes below 1. Unreadable text counts as 0 and becomes 1.
            int n = toInt(numBinding.tvCountEdit.getText().toString());
            numBinding.tvCountEdit.setText(String.valueOf(n > 1 ? n - 1 : 1));
        });
        numBinding.linAdd.setOnClickListener(v -> {
            int n = toInt(numBinding.tvCountEdit.getText().toString());
            numBinding.tvCountEdit.setText(String.valueOf(n + 1));
        });
        numBinding.cancle.setOnClickListener(v -> dialog.dismiss());
        numBinding.confirm.setOnClickListener(v -> {
            // For example, text "abc" gives 0 and shows the error. "3" on a line that already has
            // "3" sends nothing, so no reload happens.
            int n = toInt(numBinding.tvCountEdit.getText().toString());
            dialog.dismiss();
            if (n < 1) {
                Toast(getString(R.string.order_cart_num_error));
            } else if (!String.valueOf(n).equals(child.getNums())) {
                editLine(child, String.valueOf(n), child.getSpecid());
            }
        });
        dialog.show();
    }

    /**
     * Returns 0 for null, blank or non-numeric text, and for numbers beyond the int range.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 改规格: 先取这个商品的全部规格 */
    private void loadSpec(ShoppingCarChildEntity child) {
        // Stored before the request, because showSpecDialog runs from the reply and has no other
        // way to know the line.
        mSpecChild = child;
        startLoad(1);
        httpGetRequset(this, "apps/cart/spec?token=" + UserUtil.getToken(context) + "&id=" + child.getId(), null, null, TYPE_SPEC);
    }

    private void showSpecDialog(ShoppingCarTypeEntity typeEntity) {
        // A new binding and dialog are built for each spec reply and replace the previous ones in
        // the fields.
        mSpecBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_shopping_changetype, null, false);
        mSpecDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        mSpecDialog.setContentView(mSpecBinding.getRoot());
        Window window = mSpecDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.Dialog_animstyle);
        }
        // Reset to the line's own spec, so confirming without a new pick keeps the current spec.
        mSpecid = mSpecChild.getSpecid();
        mSpecBinding.tvTitleName.setText(mSpecChild.getGoodname());
        mSpecBinding.tvSize.setText("\u00A5 " + mSpecChild.getUnitprice());
        mSpecBinding.etNum.setText(mSpecChild.getNums());
        ImageLoad.glideL(context, mSpecBinding.image, mSpecChild.getGpic());
        mSpecBinding.btnClose.setOnClickListener(v -> mSpecDialog.dismiss());
        mSpecBinding.btnL.setOnClickListener(v -> {
            int n = toInt(mSpecBinding.etNum.getText().toString());
            mSpecBinding.etNum.setText(String.valueOf(n > 1 ? n - 1 : 1));
        });
        mSpecBinding.btnR.setOnClickListener(v -> {
            int n = toInt(mSpecBinding.etNum.getText().toString());
            mSpecBinding.etNum.setText(String.valueOf(n + 1));
        });
        mSpecBinding.btnOk.setOnClickListener(v -> {
            mSpecDialog.dismiss();
            // The quantity text is sent as typed; unlike the quantity dialog, there is no below-1
            // check here.
            editLine(mSpecChild, mSpecBinding.etNum.getText().toString(), mSpecid);
        });
        // 按购物车里的规格预选, 然后 showModifyDialog 或 stopLoadModify
        new ModifySpecPresenter(context, this).dataProcessing(typeEntity, mSpecBinding.getRoot(), mSpecChild);
    }

    @Override
    public void setModifySpecData(String spectitle, String specid, String specimg, String specprice, String specnum) {
        // Only specid is kept. The title, image, price and count from the presenter are not used.
        mSpecid = specid;
    }

    @Override
    public void showModifyDialog() {
        stopLoad();
        // The dialog appears only when the presenter calls this, and only after the loading state
        // is cleared.
        mSpecDialog.show();
    }

    @Override
    public void stopLoadModify() {
        // Called when the presenter does not show the dialog; it only clears the loading state.
        stopLoad();
    }

    /**
     * 购物车里的一个店铺和它的商品
     */
    public static class ShopBean {
        private String company_id;
        private String company_name;
        private List<ShoppingCarChildEntity> product_list;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public List<ShoppingCarChildEntity> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ShoppingCarChildEntity> product_list) {
            this.product_list = product_list;
        }
    }

    /**
     * 店铺 (组) 和商品 (子项)
     */
    private class CarAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return mList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Depends on product_list never being null, which responseSucceed ensures.
            return mList.get(groupPosition).getProduct_list().size();
        }

        @Override
        public ShopBean getGroup(int groupPosition) {
            return mList.get(groupPosition);
        }

        @Override
        public ShoppingCarChildEntity getChild(int groupPosition, int childPosition) {
            return mList.get(groupPosition).getProduct_list().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled view keeps its old listener until setOnClickListener below replaces it
            // with one for this shop.
            View view = convertView != null ? convertView : View.inflate(context, R.layout.item_shopping_car_group, null);
            final ShopBean shop = getGroup(groupPosition);
            // A shop shows ticked only when it has lines and every line is checked; a shop with no
            // lines never shows ticked.
            boolean all = !shop.getProduct_list().isEmpty();
            for (ShoppingCarChildEntity child : shop.getProduct_list()) {
                all = all && mChecked.contains(child.getSubid());
            }
            final CheckBox checkBox = view.findViewById(R.id.cb_group);
            checkBox.setChecked(all);
            // Click listeners fire only on user taps, so the setChecked call above never changes
            // mChecked.
            checkBox.setOnClickListener(v -> {
                for (ShoppingCarChildEntity child : shop.getProduct_list()) {
                    // At click time, isChecked already holds the new state, so one value decides
                    // whether every line of the shop is added or removed.
                    if (checkBox.isChecked()) {
                        mChecked.add(child.getSubid());
                    } else {
                        mChecked.remove(child.getSubid());
                    }
                }
                refreshChecked();
            });
            ((TextView) view.findViewById(R.id.tv_group_name)).setText(shop.getCompany_name());
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : View.inflate(context, R.layout.item_shopping_car_child, null);
            final ShoppingCarChildEntity child = getChild(groupPosition, childPosition);
            final CheckBox checkBox = view.findViewById(R.id.cb_child);
            checkBox.setChecked(mChecked.contains(child.getSubid()));
            checkBox.setOnClickListener(v -> {
                if (checkBox.isChecked()) {
                    mChecked.add(child.getSubid());
                } else {
                    mChecked.remove(child.getSubid());
                }
                refreshChecked();
            });
            ImageLoad.getInstance().displayImage((ImageView) view.findViewById(R.id.iv_child), child.getGpic());
            ((TextView) view.findViewById(R.id.tv_child_name)).setText(child.getGoodname());
            ((TextView) view.findViewById(R.id.tv_child_price)).setText("\u00A5 " + child.getUnitprice());
            TextView tvSpec = view.findViewById(R.id.tv_child_spec);
            tvSpec.setText(child.getSpec_info());
            // 有规格的商品才能改规格
            boolean hasSpec = child.getSpecid() != null && !child.getSpecid().equals("") && !child.getSpecid().equals("0");
            tvSpec.setOnClickListener(hasSpec ? (View.OnClickListener) v -> loadSpec(child) : null);
            TextView tvNum = view.findViewById(R.id.tv_child_num);
            tvNum.setText("x" + child.getNums());
            // Tapping the quantity opens the dialog for this line only; no request is sent until
            // the user confirms a changed number.
            tvNum.setOnClickListener(v -> showNumDialog(child));
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
