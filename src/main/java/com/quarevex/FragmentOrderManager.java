package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.OrderManagerAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUtil;
import com.entity.OrderManagerEntity;
import com.telbelix.presenter.OrderManagePresenter;
import com.telbelix.view.OrderManageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.FragmentOrderManagerBinding;

/**
 * 订单管理
 */

public class FragmentOrderManager extends BaseFragment implements IHttpRequest, OrderManageView {

    private FragmentOrderManagerBinding binding;
    private String id;
    /**
     * Starts at 1. It is reset for fresh loads and incremented for load-more.
     */
    private int page = 1;
    private OrderManagerEntity orderManagerEntity = new OrderManagerEntity();
    private List<OrderManagerEntity.ListBean.OrderListBean> list = new ArrayList<>();

    /**
     * True only while a load-more is in flight. It decides whether a reply is appended or replaces
     * the list.
     */
    private boolean flag = false;
    private OrderManagerAdapter adapter = null;
    private OrderManagePresenter mPresenter;

    /**
     * Message 1 shows the loading indicator. It is posted, not called directly, from
     * setUserVisibleHint.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startLoad(1);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_manager, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before any reply, because each page-1 reply passes it to the
        // new adapter.
        mPresenter = new OrderManagePresenter(this, context);
        initClick();
    }

    private void initData() {
        // "id" from the arguments is sent as the state filter.
        String url = "apps/merchantsOrder/index?token=" + UserUtil.getToken(context) + "&page=" + page + "&state=" + id;
        httpGetRequset(this, url, OrderManagerEntity.class, null, 0);
    }

    private void initClick() {
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                if (list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                startLoad(1);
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
    }

    /**
     * Lets a parent scrolling container ask whether the order list can scroll further in the given
     * direction.
     */
    public boolean canScrollVertically(int direction) {
        return ViewCompat.canScrollVertically(binding.rvorder, direction);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        orderManagerEntity = JSON.parseObject(s, OrderManagerEntity.class);
        if (orderManagerEntity.getList() == null) {
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            return;
        }

        // The appended branch relies on an adapter built by an earlier page-1 reply. The reply's
        // code field is not checked here.
        if (flag) {

            if (orderManagerEntity.getList().getOrder_list().size() == 0) {
                binding.refresh.setLoadMore(false);
            } else {
                list.addAll(orderManagerEntity.getList().getOrder_list());
                adapter.notifyDataSetChanged();
            }

        } else {
            list = orderManagerEntity.getList().getOrder_list();
            // The close-reason list comes only from page-1 replies, so appended pages reuse the
            // reasons the adapter already holds.
            adapter = new OrderManagerAdapter(context, mPresenter, list, orderManagerEntity.getList().getOrder_close_reason_list());
            binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
            binding.rvorder.setAdapter(adapter);
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        if (flag) {
            page = page - 1;
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
            }

            flag = false;
            page = 1;
            // Unlike FragmentOrder, the loading indicator is shown when the tab becomes visible.
            handler.sendEmptyMessage(1);
            initData();
        }
    }

    @Override
    public void refreshData() {
        flag = false;
        page = 1;
        startLoad(1);
        initData();
    }

    /**
     * Reloads page 1 without showing the loading indicator.
     */
    public void refresh() {
        flag = false;
        page = 1;
        initData();

    }
}
