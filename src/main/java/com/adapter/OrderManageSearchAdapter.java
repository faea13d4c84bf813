/*
 * Passes the search presenter, the orders and the string list straight to the OrderManagerAdapter
 * constructor and adds nothing of its own.
 */
package com.adapter;

import android.content.Context;

import com.entity.OrderManagerEntity;
import com.telbelix.presenter.OrderManageSearchPresenter;

import java.util.List;

/**
 * 商家订单搜索结果的一行: 与订单列表同样的行和操作栏, 操作交给搜索页的 presenter。
 */
public class OrderManageSearchAdapter extends OrderManagerAdapter {

    public OrderManageSearchAdapter(Context context, OrderManageSearchPresenter mPresenter, List<OrderManagerEntity.ListBean.OrderListBean> data, List<String> list) {
        super(context, mPresenter, data, list);
    }
}
