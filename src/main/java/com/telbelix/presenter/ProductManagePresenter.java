/*
 * Drives a product management screen by wiring click handlers on the screen binding, showing
 * confirmation, add-to-group and add-stock dialogs, and passing each confirmed action to
 * ProductManageModel with an action code, a list position and one or more product ids. Bulk
 * actions take their ids from the checked rows of the adapter, joined by commas in getId. Only the
 * add-to-group flow fetches data here. getGroupTitle builds the group dialog, requestGroupData
 * sends a paged GET through HttpRequestPresenter, responseSucceed parses the reply into entity and
 * posts a message, and the handler fills or extends the group list and shows the dialog. The flag
 * and page fields carry paging state between those steps.
 */
package com.telbelix.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.activity.ActivityAddProduct;
import com.activity.ActivityApplyCompany;
import com.activity.ActivityProductManageComment;
import com.adapter.ProductManageGroupSelectAdapter;
import com.adapter.ProductManageNewAdapter;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.ProductManageGroupSettingEntity;
import com.entity.ProductManageNewEntity;
import com.friendcicle.RefreshProductManageEvent;
import com.telbelix.model.ProductManageModel;
import com.telbelix.view.ProductManageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import obvimex.fragment.ActivityReleaseFee;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.DialogProductManageAddGroupBinding;
import org.obvaren.obvimex.databinding.DialogProductManageAddProductNumBinding;
import org.obvaren.obvimex.databinding.DialogProductManageShowBinding;
import org.obvaren.obvimex.databinding.FragmentProductManageNewBinding;

@NBSInstrumented
public class ProductManagePresenter implements IHttpRequest {
    /**
     * Receives every confirmed action and is built with this presenter and the view.
     */
    private ProductManageModel mModel;
    /**
     * Sends the group-list requests and reports back through the IHttpRequest callbacks
     * implemented at the end of this class.
     */
    private HttpRequestPresenter httpRequestPresenter;
    private Context context;
    /**
     * Chooses where the add-product button leads: "1" opens the product form, "0" opens the
     * company application, and any other value opens nothing.
     */
    private String type;
    /**
     * Supplies the agent_type and price that the add-product button checks when clicked.
     */
    ProductManageNewEntity mProductManageNewEntity;

    private FragmentProductManageNewBinding binding;

    /**
     * Compared with three string resources in the manage handler to decide which button row edit
     * mode shows.
     */
    private String title;
    /**
     * Its data list holds the rows whose checked state getId reads.
     */
    private ProductManageNewAdapter adapter;

    private View dialog_tips_view;
    private Dialog dialog_tips;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;

    private View dialog_addgroup_view;
    /**
     * Unlike the tips and stock dialogs, this one is rebuilt by each getGroupTitle call, so it
     * stays null until that method first runs.
     */
    private Dialog dialog_addgroup;
    private DialogProductManageAddGroupBinding dialogProductManageAddGroupBinding = null;

    //加库存
    private View dialog_addstock_view;
    private Dialog dialog_addstock;
    private DialogProductManageAddProductNumBinding dialogProductManageAddProductNumBinding = null;

    /**
     * True only while a load-more request is pending, so responseSucceed posts message 2 (append)
     * instead of message 1 (replace and show).
     */
    private boolean flag = false;
    /**
     * Sent with each group request. Refresh, cancel and confirm reset it to 1 and load-more
     * increments it, so after two load-mores the next request asks for page 3.
     */
    private int page = 1;
    /**
     * Backs adapter_select. After a first-page reply it is the parsed entity's own group list, and
     * later pages are appended to it.
     */
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> list = new ArrayList<>();
    /**
     * Holds the latest parsed group response and is replaced on each successful reply before the
     * handler reads it.
     */
    private ProductManageGroupSettingEntity entity = new ProductManageGroupSettingEntity();
    /**
     * Position and ids of the pending add-to-group action, kept because the dialog opens only
     * after the asynchronous reply arrives.
     */
    private int ADDPOSITION = 0;
    private String ADDID = "";
    /**
     * Created when message 1 is handled. Its hashmap holds the chosen group, which the confirm
     * button reads under key 0.
     */
    private ProductManageGroupSelectAdapter adapter_select = null;

    public ProductManagePresenter(Context context, ProductManageView mView, FragmentProductManageNewBinding binding, String title, ProductManageNewAdapter adapter, String type, ProductManageNewEntity entity) {
        this.context = context;
        this.mProductManageNewEntity = entity;
        this.type = type;

        // Passing this makes the presenter the receiver of responseSucceed and requestFailure.
        httpRequestPresenter = new HttpRequestPresenter(this);

        mModel = new ProductManageModel(context, this, mView);

        this.binding = binding;
        this.title = title;
        this.adapter = adapter;
        // initClick reads binding, title and adapter, so it runs after they are assigned. The
        // handlers read mProductManageNewEntity and type only at click time.
        initClick();

        //下架、删除、上架弹框
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        // Built once and reused for every action; showDialogTips only swaps its texts and
        // listeners.
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        // Outside touches do not close the dialog, so it ends only through the cancel or confirm
        // buttons.
        dialog_tips.setCanceledOnTouchOutside(false);

        //加库存
        dialog_addstock_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_product_num, null);
        dialogProductManageAddProductNumBinding = DataBindingUtil.bind(dialog_addstock_view);
        dialog_addstock = new AlertDialog.Builder(context).setView(dialog_addstock_view).create();
        // As with the tips dialog, only the buttons close it, and the cancel button also clears
        // the typed count.
        dialog_addstock.setCanceledOnTouchOutside(false);

    }

    //下架、上架、删除、移动库房弹框
    public void showDialogTips(int TYPE, int position, String id) {
        // Action codes: 1 deletes, 2 takes down, 3 puts up, 4 moves to the warehouse. Any other
        // code shows nothing but still replaces the listeners below.
        if (TYPE == 1) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.tips_confirm_delete1));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_delete));
            dialog_tips.show();
        } else if (TYPE == 2) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_down));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_down));
            dialog_tips.show();
        } else if (TYPE == 3) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_up));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_up));
            dialog_tips.show();
        } else if (TYPE == 4) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_move));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_move));
            dialog_tips.show();
        }


        // The listeners are reassigned on every call so the confirm button captures this call's
        // TYPE, position and id, replacing the ones from the previous opening.
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                dialog_tips.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Dispatches on the same code as the texts above, hands the request to the model,
                // then closes the dialog.
                if (TYPE == 1) {
                    delete(TYPE, position, id);
                } else if (TYPE == 2) {
                    downSale(TYPE, position, id);
                } else if (TYPE == 3) {
                    upSale(TYPE, position, id);
                } else if (TYPE == 4) {
                    moveStoreHouse(TYPE, position, id);
                }
                dialog_tips.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }


    //添加到分组的点击事件-----------------------------------------------------------------------------------
    public void showDialogAddGroupFirst(int position, String id) {
        showDialogAddGrop(5, position, id);
    }


    /**
     * Only code 5 shows the dialog, but any code rewires its buttons. getGroupTitle must run first
     * because it creates dialog_addgroup and its binding.
     */
    public void showDialogAddGrop(int TYPE, int position, String id) {
        if (TYPE == 5) {
            dialog_addgroup.show();
        }

        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Resetting the paging state means the next opening starts from page 1 as a
                // first-page load.
                flag = false;
                page = 1;
                dialog_addgroup.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // A group must be selected; otherwise a toast appears and the dialog stays open.
                if (adapter_select.hashmap.size() == 0) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_please_select_group));
                } else {
                    flag = false;
                    page = 1;
                    addGroup(TYPE, position, id, adapter_select.hashmap.get(0));
                    dialog_addgroup.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    //加库存的点击事件-----------------------------------------------------------------------------------------
    public void showDialogAddStock(int TYPE, int position, String id) {
        // Code 6 opens the dialog and forces the soft keyboard visible so a count can be typed at
        // once.
        if (TYPE == 6) {
            dialog_addstock.show();
            dialog_addstock.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        }
        dialogProductManageAddProductNumBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog_addstock.dismiss();
                // The input is cleared on cancel and after a successful confirm, so each opening
                // starts empty.
                dialogProductManageAddProductNumBinding.etNum.setText("");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        dialogProductManageAddProductNumBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Empty text and exactly "0" are rejected with a toast and keep the dialog open.
                // Any other text is passed unchanged as the count.
                if (dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("")) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_input_add_stock));
                } else if (dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("0")) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_input_add_stock_0));
                } else {
                    addStock(TYPE, position, id, dialogProductManageAddProductNumBinding.etNum.getText().toString());
                    dialog_addstock.dismiss();
                    dialogProductManageAddProductNumBinding.etNum.setText("");

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }




    //上架
    public void upSale(int TYPE, int position, String id) {
        // This and the following five action methods pass their arguments unchanged to the model.
        // Position is -1 when they come from the bulk buttons.
        mModel.upSale(TYPE, position, id);
    }

    //下架
    public void downSale(int TYPE, int position, String id) {
        mModel.downSale(TYPE, position, id);
    }

    //删除商品
    public void delete(int TYPE, int position, String id) {
        mModel.delete(TYPE, position, id);
    }

    //添加分组
    public void addGroup(int TYPE, int position, String id, String groupid) {
        mModel.addGroup(TYPE, position, id, groupid);
    }

    //移到仓库
    public void moveStoreHouse(int TYPE, int position, String id) {
        mModel.moveStoreHouse(TYPE, position, id);
    }

    //加库存
    public void addStock(int TYPE, int position, String id, String num) {
        mModel.addStock(TYPE, position, id, num);
    }


    /**
     * Wires the fixed buttons of the screen binding once, from the constructor.
     */
    private void initClick() {

        binding.addProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Agent_type "0" allows adding directly. Any other value shows a paid-release
                // dialog quoting the yearly price from the entity; its negative button opens
                // ActivityReleaseFee and its positive button only closes it.
                if (mProductManageNewEntity.getList().getAgent_type().equals("0")) {
                    if (type.equals("1")) {
                        Bundle bundle = new Bundle();
                        // Sends an empty id along with the productAdd path and the screen title.
                        bundle.putString("id", "");
                        bundle.putString("url", "apps/company/productAdd");
                        bundle.putString("name", context.getString(R.string.add_product_msg));
                        CommonUtil.StartActivity(context, ActivityAddProduct.class, bundle);
                    } else if (type.equals("0")) {
                        Bundle bundle = new Bundle();
                        // Opens the application screen for the current user's company, marked
                        // editable with an empty apply value.
                        bundle.putString("cid", UserUtil.getCompanyId(context));
                        bundle.putBoolean("editable", true);
                        bundle.putString("company_apply", "");
                        CommonUtil.StartActivity(context, ActivityApplyCompany.class, bundle);
                    }
                } else {
                    CustomDialog customDialog = new CustomDialog.Builder(context)
                            .setMessage("发布商品需要付费，您需支付" + mProductManageNewEntity.getList().getPrice() + "元/年")
                            .setTitle("付费发布")
                            .setNegativeButton("前去付费", (dialog, which) -> {
                                dialog.dismiss();
                                CommonUtil.StartActivity(context, ActivityReleaseFee.class);
                            }).setPositiveButton("稍后", (dialog, which) -> {
                                dialog.dismiss();

                            }).create();
                    customDialog.show();

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        binding.manageComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                CommonUtil.StartActivity(context, ActivityProductManageComment.class);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        binding.manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Switches the adapter into edit mode and replaces the bottom bar with the edit
                // bar. Up and sold-out lists get the four-button row and the warehouse list gets
                // the three-button row. Any other title leaves both rows unchanged.
                mModel.refreshAdapter(true);
                if (title.equals(context.getString(R.string.tips_product_up))) {
                    binding.linBottom.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    binding.relThreeButton.setVisibility(View.GONE);
                    binding.relFourButton.setVisibility(View.VISIBLE);
                } else if (title.equals(context.getString(R.string.tips_product_sold_out))) {
                    binding.linBottom.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    binding.relThreeButton.setVisibility(View.GONE);
                    binding.relFourButton.setVisibility(View.VISIBLE);
                } else if (title.equals(context.getString(R.string.tips_product_warehouse))) {
                    binding.linBottom.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    binding.relThreeButton.setVisibility(View.VISIBLE);
                    binding.relFourButton.setVisibility(View.GONE);
                }
                // Posts VIEW_PAGER_FALSE when edit mode starts; both confirm buttons post
                // VIEW_PAGER_TRUE when it ends.
                EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_FALSE"));
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //确认
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Leaves edit mode and restores the bottom bar. confirm2 below does exactly the
                // same.
                mModel.refreshAdapter(false);
                binding.linBottom.setVisibility(View.VISIBLE);
                binding.relEdit.setVisibility(View.GONE);
                EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_TRUE"));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        binding.confirm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mModel.refreshAdapter(false);
                binding.linBottom.setVisibility(View.VISIBLE);
                binding.relEdit.setVisibility(View.GONE);
                EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_TRUE"));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //下架
        binding.downSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // An empty result means no row is checked, so only a toast appears. Otherwise the
                // take-down confirmation opens with position -1 and the comma-joined ids.
                String id = getId();
                if (id.equals("")) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_choose_down_product));
                } else {
                    showDialogTips(2, -1, id);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //删除
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // getId runs twice here, once to test and once to pass, and both calls read the
                // same checked rows.
                if (getId().equals("")) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_choose_delete_product));
                } else {
                    showDialogTips(1, -1, getId());
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //添加到分组
        binding.addGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String id = getId();
                if (id.equals("")) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_choose_addgroup_product));
                } else {
                    // Clears the previous group rows before fetching. The dialog itself opens only
                    // when the reply is handled.
                    list.clear();
                    getGroupTitle(-1, id);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //上架
        binding.upSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (getId().equals("")) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_choose_delete_product));
                } else {
                    showDialogTips(3, -1, getId());

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //删除
        binding.delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String id = getId();
                if (id.equals("")) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_choose_delete_product));
                } else {
                    showDialogTips(1, -1, id);

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Collects the product_id of each checked row in adapter order and joins them with commas.
     * With rows "12" checked, "15" unchecked and "30" checked, the result is "12,30". With nothing
     * checked it returns "".
     */
    private String getId() {
        String id = "";
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.data.size(); i++) {
            if (adapter.data.get(i).isCheck())
                list.add(adapter.data.get(i).getProduct_id());
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    id = list.get(i);
                } else {
                    id = id + "," + list.get(i);
                }
            }
        }
        return id;

    }


    /**
     * 以下是添加分组
     */

    public void getGroupTitle(int position, String id) {
        //数据Binding
        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        // Each call inflates a fresh dialog and binding, so the listeners, refresh setup and
        // adapter from an earlier opening are dropped.
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialog_addgroup = new AlertDialog.Builder(context).setView(dialog_addgroup_view).create();
        dialog_addgroup.setCanceledOnTouchOutside(false);
        ADDPOSITION = position;
        ADDID = id;
        // The refresh listener needs the new binding, so it is set after binding and before the
        // request.
        initAddGroupRefresh();
        //请求数据
        requestGroupData();
    }

    /**
     * Bound to the looper of the thread that builds the presenter, so dialog and list updates run
     * there. Message 1 handles a first page or refresh, and message 2 handles a further page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // First page: an empty group list only shows a toast. Otherwise the check marks
                // are cleared, list becomes the parsed list, a new adapter is attached, and the
                // dialog opens with the stored position and ids.
                dialogProductManageAddGroupBinding.refresh.finishRefresh();
                if (entity.getList().getGroup_list().size() == 0) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_no_group_data));
                } else {
                    for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    list = entity.getList().getGroup_list();
                    adapter_select = new ProductManageGroupSelectAdapter(context, list);
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setLayoutManager(new LinearLayoutManager(context));
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setAdapter(adapter_select);
                    showDialogAddGroupFirst(ADDPOSITION, ADDID);
                }

            } else if (msg.what == 2) {
                // Further page: both indicators stop. An empty page disables load-more so no more
                // pages are requested; otherwise the rows are unchecked, appended and the adapter
                // is notified.
                dialogProductManageAddGroupBinding.refresh.finishRefresh();
                dialogProductManageAddGroupBinding.refresh.finishRefreshLoadMore();
                if (entity.getList().getGroup_list().size() == 0) {
                    CommonUtil.Toast(context, context.getString(R.string.no_data));
                    dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                } else {
                    for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    list.addAll(entity.getList().getGroup_list());
                    adapter_select.notifyDataSetChanged();

                }

            }
        }
    };

    //初始化刷新
    private void initAddGroupRefresh() {
        // Load-more is enabled at setup and again on each pull-to-refresh, because an empty page
        // turns it off.
        dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
        dialogProductManageAddGroupBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
                // A pull-to-refresh empties the shown rows, resets paging and requests page 1,
                // which is handled as message 1.
                if (list.size() > 0) {
                    list.clear();
                    adapter_select.notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                requestGroupData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Setting flag and incrementing page before the request routes the reply to
                // message 2. For example, from page 1 it asks for page 2.
                flag = true;
                page++;
                requestGroupData();
            }
        });
    }

    //请求分组数据
    private void requestGroupData() {
        // The token and page travel in the query string. The request tag is 0 and the reply is
        // parsed into ProductManageGroupSettingEntity.
        String url = "apps/merchantsProduct/groupList?token=" + UserUtil.getToken(context) + "&page=" + page;
        httpRequestPresenter.httpGetRequset(url, ProductManageGroupSettingEntity.class, null, 0);
    }


    /**
     * The body is empty, so a failed request changes no state here.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        // The type argument is not read, so every successful reply is treated as a group list. The
        // text is parsed twice: first with org.json to read code, then with fastjson into entity.
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
            // Only code "40000" leads to parsing and a handler message. Any other code reads hint
            // without using it, and malformed JSON only prints a stack trace.
            if (jsonObject.getString("code").equals("40000")) {
                entity = com.alibaba.fastjson.JSONObject.parseObject(result, ProductManageGroupSettingEntity.class);
                // The flag set when the request was made decides whether the rows are replaced or
                // appended.
                if (flag) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
                }
            } else {
                jsonObject.getString("hint");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
