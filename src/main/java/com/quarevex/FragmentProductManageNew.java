package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.adapter.ProductManageNewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.ProductManageNewEntity;
import com.friendcicle.RefreshProductManageEvent;
import com.telbelix.presenter.ProductManagePresenter;
import com.telbelix.view.ProductManageView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.FragmentProductManageNewBinding;

/**
 * 我的商品
 */
@NBSInstrumented
public class FragmentProductManageNew extends BaseFragment implements IHttpRequest, ProductManageView, ProductManageNewAdapter.CheckBoxChangeListener {


    private FragmentProductManageNewBinding binding;
    private ProductManagePresenter mPresenter;
    /**
     * group_id and sort_id are read again from shared preferences on every request, so filters
     * changed elsewhere apply to the next page.
     */
    private String id = "", group_id = "", sort_id = "";
    /**
     * page, list and flag are public, so code outside this class can change the paging state.
     */
    public int page = 1;
    private ProductManageNewEntity entity = new ProductManageNewEntity();
    public List<ProductManageNewEntity.ListBean.ProductListBean> list = new ArrayList<>();
    public boolean flag = false;
    private ProductManageNewAdapter adapter = null;
    private String title = "";
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startLoad(1);
            }
        }
    };

    /**
     * Arguments are read once here, not on each visibility change as in the other fragments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_manage_new, container, false);
        return binding.getRoot();
    }

    /**
     * Loads page 1 here, and onResume loads it again, so a first display sends two requests.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRefrshClick();
        flag = false;
        page = 1;
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        flag = false;
        page = 1;
        initData();
    }

    public void initData() {
        group_id = LSharePreference.getInstance(context).getString("product_group_id");
        sort_id = LSharePreference.getInstance(context).getString("product_sort_id");
        String url = "apps/merchantsProduct/index?token=" + UserUtil.getToken(context) + "&page=" + page + "&type=" + id + "&flag=" + sort_id + "&group_id=" + group_id;
        httpGetRequset(this, url, ProductManageNewEntity.class, null, 0);
    }

    private void initRefrshClick() {
        // Load-more starts off. Each reply turns it on or off according to the page it returns.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                if (list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                page = page + 1;
                initData();
            }
        });

        // Checking "all" marks every row. Unchecking clears the rows only if every row was
        // checked, so checkBoxChange can uncheck the box after one row is deselected without
        // clearing the others.
        binding.checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.checkboxAll.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Becomes true only when the loop reaches the last index without finding an
                    // unchecked row. An empty list leaves it false.
                    Boolean type = false;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck()) {
                            if (i == list.size() - 1) {
                                type = true;
                            }
                        } else {
                            break;
                        }
                    }
                    if (type) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCheck(false);
                        }

                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            stopLoad();
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
            if (jsonObject.getString("code").equals("40000")) {
                entity = JSON.parseObject(s, ProductManageNewEntity.class);

                //没有更多数据时，关闭加载更多
                if (entity.getList().getProduct_list().size() == 0) {
                    binding.refresh.setLoadMore(false);
                } else {
                    // New rows follow the current select-all state, so appended rows match rows
                    // already shown.
                    for (int i = 0; i < entity.getList().getProduct_list().size(); i++) {
                        if (binding.checkboxAll.isChecked()) {
                            entity.getList().getProduct_list().get(i).setCheck(true);
                        } else {
                            entity.getList().getProduct_list().get(i).setCheck(false);
                        }
                    }
                    binding.refresh.setLoadMore(true);
                }

                if (flag) {
                    list.addAll(entity.getList().getProduct_list());
                    adapter.notifyDataSetChanged();

                } else {
                    // A fresh load leaves edit mode. The event restores the view pager when the
                    // edit bar was showing.
                    if (binding.relEdit.getVisibility() == View.VISIBLE) {
                        binding.relEdit.setVisibility(View.GONE);
                        binding.linBottom.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_TRUE"));
                    }
                    list = entity.getList().getProduct_list();
                    // Fewer than 10 items is treated as the last page. This overrides the
                    // load-more state set above.
                    if(list.size()<10){
                        binding.refresh.setLoadMore(false);
                    }else{
                        binding.refresh.setLoadMore(true);
                    }
                    adapter = new ProductManageNewAdapter(context, list, id);
                    // The presenter is rebuilt with every page-1 reply, so it always holds the
                    // current adapter and entity.
                    mPresenter = new ProductManagePresenter(context, this, binding, title, adapter, entity.getList().getType(), entity);
                    adapter.setPresenter(mPresenter);
                    adapter.setCheckBoxChangeListener(this);
                    binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
                    binding.rvorder.setAdapter(adapter);
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            } else {
                if (flag && page > 1) {
                    page = page - 1;
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        if (flag && page > 1) {
            page = page - 1;
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void refreshData(int type, int position) {
        // Types 1 to 4 with position -1 reload from page 1. Any other position removes only that
        // row. Type 6 always reloads, and other types do nothing.
        if (type == 1 || type == 2 || type == 3 || type == 4) {
            if (position == -1) {
                page = 1;
                flag = false;
                startLoad(1);
                initData();
            } else {
                list.remove(position);
                adapter.notifyDataSetChanged();
            }

        } else if (type == 6) {
            flag = false;
            page = 1;
            startLoad(1);
            initData();
        }
    }

    @Override
    public void refreshAdapter(boolean isFlag) {
        adapter.flag = isFlag;
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps select-all in step with the rows. It is unchecked if any row is unchecked, and checked
     * only when the loop reaches the last row with every row checked.
     */
    @Override
    public void checkBoxChange() {
        if (binding.checkboxAll.isChecked()) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isCheck()) {
                    binding.checkboxAll.setChecked(false);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    if (i == list.size() - 1) {
                        binding.checkboxAll.setChecked(true);
                    }
                } else {
                    break;
                }
            }
        }
    }
}
