/*
 * Builds the member's personal page as a pull-to-refresh list whose adapter is rebuilt from a
 * MyNewEntity on each successful load. Loads start from onResume, pull-to-refresh, the retry
 * button, matching onActivityResult codes and FragmentMy events of type "1". Each calls initData,
 * which passes the token to the presenter. Results return through the onMyView callbacks:
 * onSuccess handles only type 7, onError shows the error layout, and onLoginOut hands off to
 * UserUtil. The fragment registers with EventBus in onActivityCreated and unregisters in
 * onDestroy. initView runs in onActivityCreated before onResume first calls initData, so
 * mMyPresenter is set by then.
 */
package com.quarevex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.MyNewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.Loger;
import com.entity.MyNewEntity;
import com.friendcicle.RefreshFriendCircleEvent;
import com.telbelix.presenter.MyPresenter;
import com.telbelix.presenter.MyPresenterImpl;
import com.telbelix.view.onMyView;
import com.view.event.FragmentMy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.FragmentMyNewBinding;

public class FragmentMyNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,onMyView {
    /**
     * Request and result code pairs checked in onActivityResult; a reload happens only when both
     * codes of a pair match, such as request 2 with result 3.
     */
    private static final int REQUEST_FRAGMENTMY = 0;
    private static final int RESULT_FRAGMENTMY = 1;
    private static final int REQUEST_MSG_NUM = 2;
    private static final int RESULT_MSG_NUM = 3;
    private static final int REQUEST_APPLY = 4;
    private static final int RESULT_APPLY = 5;
    private MyPresenter mMyPresenter;
    private FragmentMyNewBinding mBinding =null;
    private MyNewEntity mEntity = null;
    private MyNewAdapter mAdapter = null;
    private int rongcount=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_new,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration lets onEventMainThread receive FragmentMy events on the main thread;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        // The loading indicator is stopped by stopLoad in onSuccess, onError or onLoginOut once
        // the first load, started from onResume, returns.
        startLoad(1);
        // When the stored index_template is "1" and getGuideMy returns an empty string, loading
        // stops, the guide image is hidden and the guide flag is set, so this branch is not taken
        // again while that flag stays set.
        if (LSharePreference.getInstance(context).getString("index_template").equals("1")&&UserUtil.getGuideMy(context).equals("")){
            stopLoad();
            mBinding.ivImage.setVisibility(View.GONE);
            UserUtil.setGuideMy(context,"guidemy");

        }
        initView();
        initClick();
    }
    private void initClick() {
        // The retry button sits in the included error layout that onError makes visible; pressing
        // it shows loading and requests the data again.
        mBinding.include.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLoad(1);
                initData();
            }
        });
        mBinding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.ivImage.setVisibility(View.GONE);
            }
        });
    }
    public void initData(){
        // The presenter answers through the onMyView callbacks of this fragment: onSuccess,
        // onError or onLoginOut.
        mMyPresenter.getMyUrlData(UserUtil.getToken(context));
    }

    private void initView() {
        // The presenter receives this fragment as its view so that it can call those callbacks.
        mMyPresenter = new MyPresenterImpl(this);
        mEntity = new MyNewEntity();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context,R.color.app_home_color));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }
    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initNum() {
        try {
            // A non-empty count other than "0" posts "1", a count of "0" posts "0", and a null or
            // empty count posts nothing. Exceptions from a missing list or member info are caught
            // and printed, so onSuccess still completes.
            if (mEntity.getList().getMember_info().getMessage_count()!=null&&!mEntity.getList().getMember_info().getMessage_count().equals("")){
                if (!mEntity.getList().getMember_info().getMessage_count().equals("0")){
                    EventBus.getDefault().post(new RefreshFriendCircleEvent("1"));
                }else {
                    EventBus.getDefault().post(new RefreshFriendCircleEvent("0"));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FRAGMENTMY&& resultCode==RESULT_FRAGMENTMY){
            initData();
            Log("xx\u5237\u65b0\u65b9\u6cd5initData");
        }else if (requestCode == REQUEST_MSG_NUM&& resultCode==RESULT_MSG_NUM){
            initData();
            Log("xx\u5237\u65b0\u6d88\u606f\u6570\u76ee  ");
        }else if (requestCode == REQUEST_APPLY&& resultCode==RESULT_APPLY){
            initData();
            Log("xx\u63d0\u4ea4\u7533\u8bf7\u5237\u65b0  ");
        }
        // stopLoad runs after every result, whether or not a code pair matched.
        stopLoad();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FragmentMy event) {
        // Only events of type "1" reload the data; any other type is ignored.
        if (event.getType().equals("1")){
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(int type, String url) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        mBinding.include.layout.setVisibility(View.GONE);
        // Results of other types still stop loading and hide the error layout but leave the list
        // unchanged.
        if (type == 7){
            mEntity = JSON.parseObject(url,MyNewEntity.class);
            // Each success builds a new adapter from the section list and the whole entity,
            // replacing the previous one.
            mAdapter = new MyNewAdapter(context,mEntity.getList().getSection(),mEntity);
            mBinding.rvView.setAdapter(mAdapter);
            initNum();
        }

    }

    @Override
    public void onLoginOut() {
        Loger.e("onLoginOut");
        stopLoad();
        UserUtil.OutLogin(context);
    }

    @Override
    public void onError() {
        stopLoad();
        // Shows the included error layout, whose button starts a retry through initClick.
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }

}
