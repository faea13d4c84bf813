/*
 * Shows the user's points-exchange records as a paged list with pull-to-refresh and load-more.
 * Each request asks for the current page. flag records whether the reply replaces the list (first
 * load or refresh) or is appended to it (load-more), and responseSucceed reads it to choose. page
 * and flag are shared by both listeners and both callbacks, so they must be set before initData is
 * called.
 */
package com.module.SignIn.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUtil;
import com.custom.FullyLinearLayoutManager;
import com.module.SignIn.adapter.WyqScoreHistoryAdapter;
import com.module.SignIn.entity.WyqScoreHistoryEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityWyqScoreHistoryBinding;

public class ActivityWyqScoreHistory extends BaseActivity implements IHttpRequest,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    private ActivityWyqScoreHistoryBinding mBinding = null;

    private WyqScoreHistoryEntity mEntity = new WyqScoreHistoryEntity();

    private WyqScoreHistoryAdapter adapter;
    private int page = 1;
    /**
     * True for the first load and for refreshes, false while a load-more is pending.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context,R.layout.activity_wyq_score_history);
        initToolBar(mBinding.toolbar);
        initAdapter();
        startLoad(1);
        initData();
    }

    private void initAdapter() {
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);
        // The adapter starts with no data and is attached to the RecyclerView only when a first
        // page arrives with records.
        adapter = new WyqScoreHistoryAdapter(context,null);
        adapter.setOnLoadMoreListener(this);
        mBinding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
    }

    private void initData(){
        String url = "apps/member/scoreExchange?token="+ UserUtil.getToken(context)+"&page="+page;
        httpGetRequset(this,url,null,mBinding.swipe,0);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1 and switches back to replacing the list.
        page=1;
        flag=true;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request. If that request fails, the page is
        // rolled back.
        page=page+1;
        flag=false;
        initData();
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        stopLoad();
        mEntity = JSONObject.parseObject(result,WyqScoreHistoryEntity.class);

        if(flag) {
            // An empty first page leaves the previous list and the adapter as they were.
            if(mEntity.getList().getRecordList().size()>0) {
                adapter.setNewData(mEntity.getList().getRecordList());
                mBinding.recyclerview.setAdapter(adapter);
            }
        }else{
            // An empty extra page ends loading through loadComplete instead of adding rows.
            if(mEntity.getList().getRecordList().size()==0) {
                adapter.loadComplete();
            }else {
                adapter.addData(mEntity.getList().getRecordList());
            }
        }
        mBinding.recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On failure the loader is stopped, a failed extra page is rolled back, and the list stays as it was.
        stopLoad();
        // A failed refresh keeps page at 1, while a failed load-more steps back, e.g. from page 4
        // to 3.
        if(!flag && page>1) {
            page=page-1;
        }
    }
}
