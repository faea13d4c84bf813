/*
 * Shows a paged list of connection members of type 1, with pull-to-refresh, load-more and a
 * contribution total. onRefresh and onLoadMoreRequested set page and flag, then initData sends a
 * GET request built from the stored token, the type and the page. responseSucceed parses the reply
 * into a ConnectionEntity and uses flag to choose between replacing the list in getUrlData and
 * appending to it in getUrlAddData. requestFailure undoes the page step of a failed load-more.
 * onActivityCreated runs initView before the first onRefresh, so the adapter exists when the reply
 * arrives.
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

import com.adapter.MyConnectionAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUtil;
import com.entity.ConnectionEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.FragmentMyConnectionOneBinding;

public class FragmentMyConnectionOne extends BaseFragment implements IHttpRequest,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {
    private static final String MURL = "apps/member/connection?token=";
    /**
     * Shared instance: once it has been created, every later call to newFragmentMyConnectionOne
     * returns this same object.
     */
    private static FragmentMyConnectionOne mFragmentMyConnectionOne=null;
    private FragmentMyConnectionOneBinding mBinding =null;
    private int page = 1;
    /**
     * false means the pending reply replaces the list and true means it is appended;
     * responseSucceed and requestFailure both read it.
     */
    private boolean flag = false;
    private MyConnectionAdapter mAdapter = null;
    private ConnectionEntity mEntity = null;

    public static FragmentMyConnectionOne newFragmentMyConnectionOne() {
        if (mFragmentMyConnectionOne==null){
            mFragmentMyConnectionOne = new FragmentMyConnectionOne();
        }
        return mFragmentMyConnectionOne;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_my_connection_one,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        onRefresh();
    }

    private void initView() {
        mEntity = new ConnectionEntity();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context,R.color.app_swipe_color));
        mBinding.swipe.setOnRefreshListener(this);
        // The adapter starts with null data and is attached to the list view only in getUrlData,
        // after the first successful reply.
        mAdapter = new MyConnectionAdapter(context,null);
        mAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void responseSucceed(int type, String url, Object mClass) {
        stopLoad();
        // The url parameter carries the reply body, which is parsed here as JSON.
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
        if (flag) {
            // Only a failed load-more steps back: page 3 failing returns page to 2, so the next
            // load-more asks for page 3 again.
            page -= 1;
            mAdapter.loadComplete();
        }
        Toast("网络请求失败");
    }

    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getMember_list());
        // An empty page marks the end: loading stops and a footer view is added, while rows
        // already appended stay.
        if (mEntity.getList().getMember_list().size() == 0) {
            mAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }
    private void getUrlData(){
        mAdapter.setNewData(mEntity.getList().getMember_list());
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.tvPrice.setText(mEntity.getList().getContribute_total().toString());
        // A refresh clears the end-of-list footer that getUrlAddData may have added.
        mAdapter.removeAllFooterView();
    }

    private void initData(int page) {
        // With page 2 the path is apps/member/connection?token= followed by the token, then
        // &type=1&page=2; the swipe layout and request type 1 go to the base class helper.
        httpGetRequset(this, MURL +UserUtil.getToken(context) + "&type=" + 1+ "&page="+page,null,mBinding.swipe, 1);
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
        // The page is raised before the request is sent and lowered again if the request fails.
        page += 1;
        initData(page);
    }


}
