/*
 * Shows a paged list of score records for one record type, passed in as the "id" argument, fetched
 * from the myScore endpoint with the user's token. Loading is lazy: onActivityCreated readies the
 * views and sets temp, and getData then runs when the fragment is or becomes visible.
 * Pull-to-refresh resets to page 1 and replaces the list, while load-more moves to the next page
 * and appends. The flag field tells the shared success and failure callbacks which kind of request
 * they are answering.
 */
package com.module.SignIn.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUtil;
import com.custom.FullyLinearLayoutManager;
import com.module.SignIn.adapter.WyqMyScoreAdapter;
import com.module.SignIn.entity.WyqMyScoreEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.FragmentMyScoreBinding;

public class FragmentMyScore extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    // 视图绑定
    private FragmentMyScoreBinding mBinding = null;
    // MODEL
    private WyqMyScoreEntity mEntity = new WyqMyScoreEntity();
    // 适配器
    private WyqMyScoreAdapter adapter;
    // 标识
    private int page = 1;
    /**
     * True while the pending request loads the first page (refresh or first show) and false for
     * load-more; both response callbacks read it to choose between replacing and appending.
     */
    private boolean flag = true;
    /**
     * Read from the fragment arguments and sent as the type query parameter of every request.
     */
    private String id = "";
    /**
     * Stays false until onActivityCreated has built the adapter, so a visibility hint that arrives
     * earlier cannot start a request before the views exist.
     */
    private boolean temp = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_score, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fragment must be created with an arguments Bundle; getArguments() returning null
        // would throw here.
        id = getArguments().getString("id");
        initAdapter();
        // temp is set before the check so that getData passes its guard; if the fragment is not
        // visible yet, the first request waits for setUserVisibleHint(true).
        temp = true;
        if (getUserVisibleHint()) {
            getData();
        }

    }

    /*===========================================
               初始数据
    =============================================*/
    // 初始适配器
    private void initAdapter() {
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);
        // Created with no data; it is attached to the RecyclerView only once a first-page response
        // brings records.
        adapter = new WyqMyScoreAdapter(context, null);
        adapter.setOnLoadMoreListener(this);
        // 设置规格
        mBinding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
    }

    private void initData() {
        // Page and type can change between calls, so the URL is rebuilt for each request; for
        // example page 2 with id "1" ends in &page=2&type=1.
        String url = "apps/member/myScore?token=" + UserUtil.getToken(context) + "&page=" + page + "&type=" + id;
        // This fragment is passed as the callback, so the reply arrives in responseSucceed or
        // requestFailure.
        httpGetRequset(this, url, null, mBinding.swipe, 0);
    }

    @Override
    public void onRefresh() {
        // Hidden while loading and shown again once the request succeeds or fails.
        mBinding.recyclerview.setVisibility(View.INVISIBLE);
        page = 1;
        flag = true;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        mBinding.recyclerview.setVisibility(View.INVISIBLE);
        // The page advances before the request is sent; requestFailure undoes the step if this
        // page fails to load.
        page++;
        flag = false;
        initData();
    }

    @Override
    public void responseSucceed(int type, String success, Object mClass) {
        stopLoad();
        mEntity = JSONObject.parseObject(success, WyqMyScoreEntity.class);
        // On a first-page load a non-empty list replaces the adapter data, while an empty one
        // leaves whatever the RecyclerView already showed.
        if (flag) {
            if (mEntity.getList().getRecordList().size() > 0) {
                adapter.setNewData(mEntity.getList().getRecordList());
                mBinding.recyclerview.setAdapter(adapter);
            }
        } else {
            // An empty load-more page tells the adapter that loading is complete; otherwise its
            // records are appended after the current ones.
            if (mEntity.getList().getRecordList().size() == 0) {
                adapter.loadComplete();
            } else {
                adapter.addData(mEntity.getList().getRecordList());
            }
        }
        mBinding.recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        // Only load-more rolls back: if page 3 fails, page returns to 2, so the next load-more
        // asks for page 3 again.
        if (!flag) {
            page--;
        }
        mBinding.recyclerview.setVisibility(View.VISIBLE);
    }

    private void getData() {
        if (temp) {
            // Starts the base fragment's loading state, which both callbacks end with stopLoad,
            // and then reloads from page 1.
            startLoad(1);
            page = 1;
            flag = true;
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the fragment becomes visible, so every show reloads page 1 once temp has
        // been set.
        if (isVisibleToUser) {
            getData();
        }
    }
}
