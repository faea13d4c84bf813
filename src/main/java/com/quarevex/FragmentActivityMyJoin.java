/*
 * Shows one tab of a merchant's products, chosen by the "pos" argument, and runs batch actions on
 * the rows the user selects. Pages of products come from merchantsProduct/index. A refresh
 * replaces the shown rows and a load-more appends to them. In tabs other than 4 the batch action
 * pauses the selected products. Tab 4 can instead add them to an activity with a chosen type, or
 * delete them. The adapter watches BottomClickListener for select-all and leave-batch-mode
 * signals, and every request carries a tag from 1 to 4 that tells responseSucceed which branch
 * handles the reply.
 */
package com.quarevex;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import com.activity.ActivityAddProduct;
import com.adapter.AddActivityProductAdapter;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.util.ToastUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.ProductManageNewEntity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.DialogActivityJoinDeleteBinding;
import org.obvaren.obvimex.databinding.DialogActivityJoinSelectBinding;
import org.obvaren.obvimex.databinding.FragmentActivityMyJoinBinding;

@NBSInstrumented
public class FragmentActivityMyJoin extends BaseFragment implements IHttpRequest, View.OnClickListener, CompoundButton.OnCheckedChangeListener, AddActivityProductAdapter.OnOptionsClickListener {

    /**
     * Tab index read from the arguments; switchType turns it into the list type, and 4 switches
     * the batch buttons to join and delete instead of pause.
     */
    private int pos;

    private FragmentActivityMyJoinBinding mBinding;
    /**
     * One-based page sent with each list request; it goes up on load-more and back to 1 in
     * reloadFromFirstPage.
     */
    private int page = 1;
    private AddActivityProductAdapter mAdapter;
    /**
     * Filled with clear and addAll instead of being reassigned, and each change is followed by
     * mAdapter.notifyDataSetChanged().
     */
    private List<ProductManageNewEntity.ListBean.ProductListBean> data = new ArrayList<>();
    /**
     * Decides, in both responseSucceed and requestFailure, whether a list reply replaces the rows
     * or adds to them.
     */
    private boolean isRefresh = true;
    /**
     * Must be built after mAdapter, because its constructor registers mAdapter as an observer and
     * Observable.addObserver rejects null.
     */
    public BottomClickListener mBottomClickListener;
    /**
     * Set by the first successful list reply; until then every time the tab becomes visible it
     * requests data again.
     */
    private boolean isGetData;

    /**
     * Bound to the looper of the thread that creates the fragment; requestFailure posts its view
     * updates here.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == 1){

                startLoad(0);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_my_join, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, since a null Bundle would throw here; a Bundle without the "pos" key
        // gives 0.
        pos = getArguments().getInt("pos");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Runs from onActivityCreated, after onCreateView has set mBinding, so every binding field
     * used here already exists.
     */
    private void initView() {
        mBinding.refreshLayout.setMaterialRefreshListener(new RefreshListener());
        mAdapter = new AddActivityProductAdapter(context, data, pos);
        mAdapter.setOnOptionsClickListener(this);
        mBinding.mainRv.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mainRv.setAdapter(mAdapter);
        mBottomClickListener = new BottomClickListener();
        mBinding.tvBatchManager.setOnClickListener(this);
        mBinding.cksBottom.setOnCheckedChangeListener(this);
        mBinding.tvAddProduct.setOnClickListener(this);
        mBinding.tvComplete.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // An empty list ignores this button. Outside tab 4 it enters batch mode: Complete is
        // shown, this button is hidden, the add button becomes the pause button, and false is sent
        // to clear the selections.
        if (view.getId() == R.id.tv_batch_manager) {
            if (data.size() == 0) {
                return;
            }
            if (pos != 4){
                mBinding.tvComplete.setVisibility(View.VISIBLE);
                mBinding.tvBatchManager.setVisibility(View.GONE);
                mBinding.tvAddProduct.setText(getResources().getString(R.string.pause_activity));
                mBinding.cksBottom.setVisibility(View.VISIBLE);
                mBottomClickListener.onCkxClick(false);
            } else {
                // Tab 4 treats a visible Complete button as the batch-mode flag, so the first tap
                // relabels this button to delete and the second tap opens the confirmation dialog.
                if (mBinding.tvComplete.getVisibility() == View.VISIBLE) {
                    final Dialog dialog = new Dialog(context);
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_activity_join_delete, null);
                    DialogActivityJoinDeleteBinding binding = DataBindingUtil.bind(dialogView);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(dialogView);
                    binding.delete.setOnClickListener(v -> {
                        // The loading indicator is shown only once there are ids to delete.
                        String id = "";
                        List<Integer> idsList = mAdapter.getIds();
                        if (idsList.size() == 0) {
                            dialog.dismiss();
                            return;
                        }
                        startLoad(0);
                        // The ids are joined with a trailing comma, so [3, 7] becomes "3,7,".
                        for (int i = 0; i < idsList.size(); i++) {
                            id = id + String.valueOf(idsList.get(i)) + ",";
                        }
                        FormBody.Builder body = new FormBody.Builder();
                        body.add("id", id);
                        // Tag 3 sends the reply to the delete branch of responseSucceed.
                        httpPostRequset(this, "/apps/merchantsProduct/shutdownDel?token=" + UserUtil.getToken(context), body, null, null, 3);
                        dialog.dismiss();
                    });
                    binding.cancel.setOnClickListener(v -> dialog.dismiss());
                    dialog.show();
                } else {
                    mBinding.tvComplete.setVisibility(View.VISIBLE);
                    mBinding.tvBatchManager.setVisibility(View.VISIBLE);
                    mBinding.tvBatchManager.setText(getResources().getString(R.string.delete));
                    mBinding.tvAddProduct.setVisibility(View.GONE);
                    mBinding.cksBottom.setVisibility(View.VISIBLE);
                    mBottomClickListener.onCkxClick(false);
                }
            }


        } else if (view.getId() == R.id.tv_add_product) {
            // In batch mode this button runs the batch action; otherwise it opens the add-product
            // screen.
            if (mBinding.tvComplete.getVisibility() == View.VISIBLE) {
                if (pos != 4) {
                    String id = "";
                    List<Integer> idsList = mAdapter.getIds();
                    if (idsList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < idsList.size(); i++) {
                        id = id + String.valueOf(idsList.get(i)) + ",";
                    }
                    FormBody.Builder body = new FormBody.Builder();
                    body.add("id", id);
                    startLoad(0);
                    // Tag 2 sends the reply to the pause branch.
                    httpPostRequset(this, "/apps/merchantsProduct/shutdownActivity?token=" + UserUtil.getToken(context), body, null, null, 2);
                } else { //加入活动
                    final Dialog dialog = new Dialog(context);
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_activity_join_select, null);
                    DialogActivityJoinSelectBinding binding = DataBindingUtil.bind(dialogView);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(dialogView);
                    // rb1, rb2 and rb3 map to type "1", "4" and "5". With no option checked the
                    // dialog closes without a request. With no rows selected it returns before
                    // dismiss, so the dialog stays open.
                    binding.confirm.setOnClickListener(v -> {
                        String type = "";
                        if (binding.rb1.isChecked()) {
                            type = "1";
                        } else if (binding.rb2.isChecked()) {
                            type = "4";
                        } else if (binding.rb3.isChecked()) {
                            type = "5";
                        }
                        String id = "";
                        List<Integer> idsList = mAdapter.getIds();
                        if (idsList.size() == 0) {
                            return;
                        }
                        for (int i = 0; i < idsList.size(); i++) {
                            id = id + String.valueOf(idsList.get(i)) + ",";
                        }
                        if (!type.equals("")) {
                            FormBody.Builder body = new FormBody.Builder();
                            body.add("id", id);
                            body.add("type", type);
                            startLoad(0);
                            // Tag 4 sends the reply to the join branch.
                            OkHttp.PostRequset(this, "/apps/merchantsProduct/participationActivity?token=" + UserUtil.getToken(context), body, null, null, 4);
                        }
                        dialog.dismiss();
                    });
                    binding.cancle.setOnClickListener(v -> dialog.dismiss());
                    dialog.show();
                }
            } else {
                // Not in batch mode, so the button opens ActivityAddProduct with an empty id.
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                bundle.putString("url", "apps/company/productAdd");
                bundle.putString("name", context.getString(R.string.add_product_msg));
                CommonUtil.StartActivity(context, ActivityAddProduct.class, bundle);
            }
        } else if (view.getId() == R.id.tv_complete) {
            // Notifies the observers with a null argument, which the adapter receives separately
            // from the Boolean select-all signals.
            mBottomClickListener.onCompleteClick();
            // In tab 4 the batch button never left view, so only its label is restored.
            if (pos != 4){
                mBinding.tvBatchManager.setVisibility(View.VISIBLE);
            } else{
                mBinding.tvBatchManager.setText(getResources().getString(R.string.batch_manager));
            }
            mBinding.tvAddProduct.setText(getResources().getString(R.string.activity_add));
            mBinding.tvAddProduct.setVisibility(View.VISIBLE);
            // If the box was checked, this fires onCheckedChanged, which also sends false to the
            // adapter.
            mBinding.cksBottom.setChecked(false);
            mBinding.cksBottom.setVisibility(View.GONE);
            mBinding.tvComplete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cks_bottom) {
            mBottomClickListener.onCkxClick(isChecked);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The loading indicator is shown through the handler, then the current page is requested;
        // isRefresh starts out true, so the first reply replaces the rows.
        if (getUserVisibleHint() && !isGetData){
            handler.sendEmptyMessage(1);
            initData(pos);
        }

    }

    /**
     * setChanged must come before each notifyObservers, otherwise Observable delivers nothing.
     */
    public class BottomClickListener extends Observable {
        public BottomClickListener() {
            addObserver(mAdapter);
        }

        public void onCkxClick(boolean isCheck) {
            setChanged();
            // Passes the checkbox state as a Boolean, so the adapter can select or clear every
            // row.
            notifyObservers(isCheck);
        }
        public void onCompleteClick() {
            setChanged();
            notifyObservers();
        }
    }

    private class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Load-more stays off during a pull refresh; the list reply or a failure turns it back
            // on while isRefresh is true.
            mBinding.refreshLayout.setLoadMore(false);
            reloadFromFirstPage();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            isRefresh = false;
            // The page is advanced before the request and is rolled back if the request fails.
            page++;
            initData(pos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps the tab index to the list type: 0 to 5, 1 to 6, 2 to 7, 3 to 8 and 4 to 4. Any other
     * value gives 0, so pos 2 sends type=7.
     */
    private int switchType(int pos) {
        int type = 0;
        switch (pos) {
            case 0:
                type = 5;
                break;
            case 1:
                type = 6;
                break;
            case 2:
                type = 7;
                break;
            case 3:
                type = 8;
                break;
            case 4:
                type = 4;
                break;
        }
        return type;
    }

    private void initData(int pos) {
        // Tag 1 marks a list request, so pos 0 on page 2 asks for "&type=5&page=2".
        httpGetRequset(this, "apps/merchantsProduct/index?token=" + UserUtil.getToken(context) + "&type=" + switchType(pos) + "&page=" + page, null, null, 1);
    }

    @Override
    public void responseSucceed(int type, String response, Object tag) {
        // A refresh clears the rows, ends the spinner, turns load-more back on and adds the new
        // page. A load-more ends its spinner and appends.
        if (type == 1) {
            isGetData = true;
            Gson gson = new Gson();
            ProductManageNewEntity entity = gson.fromJson(response, ProductManageNewEntity.class);
            if (isRefresh) {
                data.clear();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.setLoadMore(true);
                data.addAll(entity.getList().getProduct_list());
                mAdapter.notifyDataSetChanged();
            } else {
                mBinding.refreshLayout.finishRefreshLoadMore();
                // An empty page swaps the footers for the item_head view as an end marker, and
                // page stays at its advanced value.
                if (entity.getList().getProduct_list().size() == 0) {
                    mAdapter.removeAllFooterView();
                    final View view = View.inflate(context, R.layout.item_head, null);
                    mAdapter.addFooterView(view);
                }
                data.addAll(entity.getList().getProduct_list());
                mAdapter.notifyDataSetChanged();
            }
        } else if (type == 2) {
            try {
                JSONObject obj = new JSONObject(response);
                // The code is compared as the string "40000". Any other code shows nothing and
                // leaves the list as it is; success reloads from page 1 so paused items drop out.
                if (obj.getString("code").equals("40000")) {
                    ToastUtils.showShort("暂停成功");
                    reloadFromFirstPage();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 3){
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.getString("code").equals("40000")) {
                    ToastUtils.showShort("删除成功");
                    reloadFromFirstPage();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Only tag 4 is handled here; any other tag just falls through to stopLoad.
            try {
                if (type == 4) {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("code").equals("40000")) {
                        ToastUtils.showShort("参加成功");
                        reloadFromFirstPage();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached for every tag unless parsing the list throws first. requestFailure hides the
        // indicator on its own.
        stopLoad();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Posted to the handler so the spinner and view changes run on its looper thread, whatever
        // thread reports the failure.
        handler.post(() -> {
            stopLoad();
            if (isRefresh) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.setLoadMore(true);
            } else {
                mBinding.refreshLayout.finishRefreshLoadMore();
                // Only a failed list request past page 1 undoes the increment, so a failed
                // load-more of page 3 sets page back to 2. Failed action requests leave page
                // alone.
                if (page > 1 && request.url().toString().contains("merchantsProduct/index")) {
                    page--;
                }
            }
            ToastUtils.showShort("网络异常，请重试");
        });
    }

    @Override
    public void onOptionsClick() {
        reloadFromFirstPage();
    }

    /** Reloads from the first page as a refresh, so the list is replaced. */
    private void reloadFromFirstPage() {
        // Setting isRefresh makes the reply replace the rows instead of appending to them.
        isRefresh = true;
        page = 1;
        initData(pos);
    }
}
