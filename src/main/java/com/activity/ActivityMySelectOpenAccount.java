/*
 * Shows a list of strings fetched from the server and returns the one the user taps to the calling
 * screen. onCreate sets up the list's layout manager and sends one GET request. responseSucceed
 * parses the reply into mEntity, builds the adapter from its bank list, and only then wires the
 * item click, because the click handler is attached to that adapter. Tapping a row puts the string
 * under "backname", sets result code 0 and closes the screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.WithdrawalsAccountEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivitySelectOpenAccountBinding;

/**
 * @description: 选择银行卡
 */

public class ActivityMySelectOpenAccount extends BaseActivity implements IHttpRequest{

    private ActivitySelectOpenAccountBinding mBinding = null;

    /**
     * Replaced wholesale in responseSucceed; it is read only in initData and the click handler,
     * both of which run after that replacement.
     */
    private WithdrawalsAccountEntity mEntity = new WithdrawalsAccountEntity();
    private static final String MURL_ADD = "apps/member/withdrawalsAccountAdd";

    private BaseQuickAdapter<String> mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(ActivityMySelectOpenAccount.this, R.layout.activity_select_open_account);
        initToolBar(mBinding.toolbar, getString(R.string.title_select_open_account));
        initView();
        // The token is appended as a query parameter; responseSucceed ignores the trailing 3 and
        // handles every reply the same way.
        httpGetRequset(ActivityMySelectOpenAccount.this,MURL_ADD+"?token="+UserUtil.getToken(context), null,null,3);
    }

    private void initData(){

        // The adapter is created only here, after data arrives, so mAdapter stays null until the
        // first successful reply.
        mAdapter = new BaseQuickAdapter<String>(context, R.layout.recyclerview_my_select_open_account_item, mEntity.getList().getDetail().getBank_list()) {
            @Override
            protected void convert(BaseViewHolder helper, String item, int position) {
                helper.setText(R.id.tv_back_name,item.toString());
            }
        };

        mBinding.rvView.setAdapter(mAdapter);
    }

    private void initClick(){
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the same list the adapter was built from, so the returned
                // string matches the tapped row.
                bundle.putString("backname",mEntity.getList().getDetail().getBank_list().get(position));
                SetResult(0,bundle);
                finish();
            }
        });
    }


    private void initView(){
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void responseSucceed(int types, String s, Object mClass) {
        mEntity = JSON.parseObject(s,WithdrawalsAccountEntity.class);
        // initClick must run after initData because it registers the listener on the adapter that
        // initData has just created.
        initData();
        initClick();
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
