/*
 * Shows the type 2 connection list with the same refresh, load-more and append logic as the type 1
 * page, bound to rvView1 and swipe1. Loading is lazy: onActivityCreated loads only if the page is
 * visible, and setUserVisibleHint rebuilds and reloads each time it becomes visible after the view
 * exists. Requests go through initData and replies come back to responseSucceed. There, flag
 * decides whether getUrlData replaces the list and total or getUrlAddData appends a page. A failed
 * request shows no message; it only rolls back a failed load-more.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.MyConnectionTwoAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUtil;
import com.entity.ConnectionEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.FragmentMyConnectionTwoBinding;

public class FragmentMyConnectionTwo extends BaseFragment implements IHttpRequest,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {
    private static final String MURL = "apps/member/connection?token=";
    /**
     * Shared instance: once it has been created, newFragmentMyConnectionTwo returns this same
     * object on every later call.
     */
    private static FragmentMyConnectionTwo mFragmentMyConnectionTwo=null;
    private FragmentMyConnectionTwoBinding mBinding =null;
    /**
     * Page sent with the next request; onRefresh resets it to 1 and each load-more adds one.
     */
    private int page = 1;
    /**
     * false means the next reply replaces the list and true means it is appended.
     */
    private boolean flag = false;
    private MyConnectionTwoAdapter mAdapter = null;
    private ConnectionEntity mEntity = null;
    public static FragmentMyConnectionTwo newFragmentMyConnectionTwo() {
        if (mFragmentMyConnectionTwo==null){
            mFragmentMyConnectionTwo = new FragmentMyConnectionTwo();
        }
        return mFragmentMyConnectionTwo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_my_connection_two,container,false);
        return mBinding.getRoot();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads here only if the page is already visible; otherwise setUserVisibleHint loads it.
        initView();
        if (getUserVisibleHint()) {
            onRefresh();
        }

    }

    private void initView() {
        mEntity = new ConnectionEntity();
        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe1.setColorSchemeColors(ContextCompat.getColor(context,R.color.app_swipe_color));
        mBinding.swipe1.setOnRefreshListener(this);
        // Built with null data; it is attached to rvView1 only when the first refresh reply
        // arrives in getUrlData.
        mAdapter = new MyConnectionTwoAdapter(context,null);
        mAdapter.setOnLoadMoreListener(this);
    }
    @Override
    public void responseSucceed(int type, String url, Object mClass) {
        stopLoad();
        // The url parameter holds the reply body, which is parsed here into the entity that both
        // display paths read.
        mEntity = JSON.parseObject(url,ConnectionEntity.class);
        if (flag == false) {
            getUrlData();
        } else {
            getUrlAddData();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // The rollback is skipped when no adapter has been built yet. Otherwise a failed page 3
        // returns page to 2, so the retry requests 3 again.
        if (flag && mAdapter != null) {
            page -= 1;
            mAdapter.loadComplete();
        }
    }
    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getMember_list());
        // A page with no members ends loading and adds the footer view; members from earlier pages
        // stay in the list.
        if (mEntity.getList().getMember_list().size() == 0) {
            mAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }
    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getMember_list());
        mBinding.rvView1.setAdapter(mAdapter);
        mBinding.tvPrice.setText(mEntity.getList().getContribute_total());
        // Removes any end-of-list footer left from an earlier load-more, so a refreshed list can
        // page again.
        mAdapter.removeAllFooterView();
    }
    private void initData(int page) {
        // The same endpoint as the type 1 page with type=2; for page 1 the query ends
        // &type=2&page=1.
        httpGetRequset(this,MURL +UserUtil.getToken(context) + "&type=" + 2+ "&page="+page,null,mBinding.swipe1,1);

    }


    @Override
    public void onRefresh() {
        flag = false;
        page=1;
        initData(page);
    }
    @Override
    public void onLoadMoreRequested() {
        flag = true;
        // Raised before sending; requestFailure lowers it again if the load-more fails.
        page += 1;
        initData(page);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mBinding != null){
            // Each time the page becomes visible it builds a new adapter and entity and reloads
            // page 1, which drops any pages loaded so far. Before onCreateView it is skipped, and
            // onActivityCreated loads instead.
            initView();
            onRefresh();
        }

    }
}
