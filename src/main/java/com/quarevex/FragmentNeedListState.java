package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.NeedListStateAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUtil;
import com.entity.AskToBuyEntity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.FragmentNeedListStateBinding;

/**
 * 需求列表状态
 */

@NBSInstrumented
public class FragmentNeedListState extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Stays null until onCreateView runs; responseSucceed and the list setup write to it, so
     * responses must only arrive after the view exists.
     */
    private FragmentNeedListStateBinding mBinding = null;

    /**
     * Page number sent to the server. Refresh and becoming visible reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;


    private AskToBuyEntity
            mEntity = new AskToBuyEntity();
    private String mCompanyId = "";
    private String mState = "1";

    private NeedListStateAdapter mAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_need_list_state, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * The query is built by plain concatenation, so a null id, token or state goes into the URL as
     * the text "null".
     */
    private void initData() {
        String url = "apps/company/needList?id=" + mCompanyId + "&token=" + UserUtil.getToken(context) + "&page=" + page+ "&state=" + mState;
        httpGetRequset(this, url, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
            // Only code "40000" counts as success. Any other code shows the "hint" text and leaves
            // the list unchanged.
            if (jsonObject.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(s, AskToBuyEntity.class);

                // Page 1 builds a new adapter and replaces the old one, so refresh throws away all
                // earlier pages. The listeners and layout manager are attached again on every
                // page-1 reply.
                if (page == 1) {
                    mAdapter = new NeedListStateAdapter(context, null, mState);
                    mAdapter.setOnLoadMoreListener(this);
                    mAdapter.setNewData(mEntity.getList().getNeed_list());
                    mBinding.rvView.setAdapter(mAdapter);
                    mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
                    mBinding.swipe.setOnRefreshListener(this);
                    mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
                    mAdapter.removeAllFooterView();
                } else {
                    // Later pages append to the current adapter, which exists only if a page-1
                    // reply came first.
                    mAdapter.addData(mEntity.getList().getNeed_list());
                    // An empty page marks loading as complete and adds the item_head footer as an
                    // end marker. The next page-1 reply removes it through removeAllFooterView.
                    if (mEntity.getList().getNeed_list().size() == 0) {
                        mAdapter.loadComplete();
                        View view = View.inflate(context, R.layout.item_head, null);
                        mAdapter.addFooterView(view);

                    }
                }
            } else {
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        if (page > 1) {
            page--;
            mAdapter.loadComplete();
        }
    }

    /**
     * Arguments are read, and page 1 requested, each time the fragment becomes visible. Switching
     * back to this tab therefore reloads from the start.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mCompanyId = bundle.getString("id");
                // Overwrites the default "1", and becomes null if the bundle has no "state" key.
                mState = bundle.getString("state");
            }

            page = 1;
            initData();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        initData();
    }
}
