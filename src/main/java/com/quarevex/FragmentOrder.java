package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.OrderAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUtil;
import com.entity.OrderEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.FragmentFragmentOrderBinding;

/**
 * 会员订单
 */
public class FragmentOrder extends BaseFragment implements IHttpRequest, OrderAdapter.RefreshData {

    private FragmentFragmentOrderBinding binding = null;
    private String id;
    private int page = 1;
    private OrderEntity orderEntity = new OrderEntity();
    /**
     * Backs the adapter. A fresh page replaces it with the server's list, so the adapter must be
     * rebuilt with it at the same time.
     */
    private List<OrderEntity.ListBean.OrderListBean> list = new ArrayList<>();
    /**
     * Set to true only during load-more, so responseSucceed appends. When false, the reply
     * replaces the list and a new adapter is built.
     */
    private boolean flag = false;
    private OrderAdapter adapter = null;
    /**
     * Message 1 shows the loading indicator.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_order, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initClick();
    }

    private void initData() {
        // "id" from the arguments is sent as the state filter.
        String url = "apps/order/index?token=" + UserUtil.getToken(context) + "&page=" + page + "&state=" + id;
        httpGetRequset(this, url, OrderEntity.class, null, 0);
    }

    private void initClick() {
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                // Clearing the list empties the adapter's current data before the page-1 reply
                // replaces it.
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

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        orderEntity = JSON.parseObject(s, OrderEntity.class);
        if (orderEntity == null || orderEntity.getList() == null || orderEntity.getList().getOrder_list() == null) {
            if (flag) {
                page = page - 1;
            }
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            return;
        }
        // When flag is true, adapter must already exist from an earlier page-1 reply, or this
        // throws a NullPointerException.
        if (flag) {

            // An empty page turns off load-more. Only a pull-to-refresh turns it back on.
            if (orderEntity.getList().getOrder_list().size() == 0) {
                binding.refresh.setLoadMore(false);
            } else {
                list.addAll(orderEntity.getList().getOrder_list());
                adapter.notifyDataSetChanged();
            }

        } else {
            list = orderEntity.getList().getOrder_list();
            adapter = new OrderAdapter(context, list);
            adapter.setRefreshData(this);
            binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
            binding.rvorder.setAdapter(adapter);
        }
        // Both spinners are stopped, since the reply could come from either a refresh or a
        // load-more.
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
            initData();

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Called back by OrderAdapter after an item changes, and reloads from page 1.
     */
    @Override
    public void refreshData() {
        flag = false;
        page = 1;
        startLoad(1);
        initData();
    }


}
