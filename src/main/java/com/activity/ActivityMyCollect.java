/*
 * Lists one category of the user's collected items page by page and lets the user delete several
 * at once. List and delete requests share responseSucceed and are told apart by TYPE_LIST and
 * TYPE_DELETE. Selected ids live in the adapter's static mDataId collection, which is cleared when
 * the screen opens and read to build the delete request. The manage toggle switches edit mode,
 * always starting with nothing selected; a successful delete turns edit mode off and reloads from
 * page 1.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.adapter.CommonCollectAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUtil;
import com.entity.CollectEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityMyCollectBinding;

/**
 * 我的收藏: 一类收藏 ("favorite_category" 1 资讯, 2 产品, 3 公司, 4 需求, 5 圈子, 6 供给, 7 拼团),
 * 标题是调用方传的 "id"。列表来自 apps/member/collect, 分页; 管理模式下可全选、批量删除
 * (apps/member/collectDel, id 为逗号分隔)。
 */
public class ActivityMyCollect extends BaseActivity implements IHttpRequest {
    private static final int TYPE_LIST = 0;
    private static final int TYPE_DELETE = 1;
    /** 各类收藏的详情页, 下标是 favorite_category (拼团没有详情页) */
    private static final Class<?>[] DETAILS = {null, ActivityInformationsDetails.class, ActivityProductDetail.class,
            ActivityCompany.class, ActivityAsToBuyDetail.class, ActivityFriendCicleDetail.class, ActivityApplyDetail.class};
    private ActivityMyCollectBinding mBinding = null;
    private CommonCollectAdapter mAdapter = null;
    private List<CollectEntity.ListBean.CollectBean> mList = new ArrayList<>();
    /**
     * Defaults to 2 when there are no extras or no "favorite_category" extra.
     */
    private int mCategory = 2;
    /**
     * 1-based page to request next. It is reset to 1 on refresh and after a delete, and raised by
     * one on load-more.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect);
        initToolBar(mBinding.toolbar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "id" extra is used only as the title text here.
            mBinding.tvCollectTitleId.setText(bundle.getString("id", ""));
            mCategory = bundle.getInt("favorite_category", 2);
        }
        initView();
        initClick();
        startLoad(1);
        initData();
    }

    private void initView() {
        // mDataId is static on the adapter class, so ids left over from an earlier visit are
        // cleared before this list is built.
        CommonCollectAdapter.mDataId.clear();
        mAdapter = new CommonCollectAdapter(mList, context, mCategory);
        // Keeps "select all" in step with the rows; setChecked does not fire its click listener.
        mAdapter.setCheckBoxChangeInterface(() -> mBinding.cbxCollectAll.setChecked(
                mList.size() > 0 && CommonCollectAdapter.mDataId.size() == mList.size()));
        mAdapter.setOnItemClickLitener(new CommonCollectAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int pos) {
                // DETAILS has 7 entries (0 to 6), so category 7 opens nothing. For example,
                // category 2 opens ActivityProductDetail with the row's aid as "id".
                if (mCategory < DETAILS.length) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList.get(pos).getAid());
                    StartActivity(DETAILS[mCategory], bundle);
                }
            }

            @Override
            public void onItemLongClick(View view, int pos) {
            }
        });
        mBinding.rvCollect.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvCollect.setAdapter(mAdapter);
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // page is raised before the request. The returned row count then decides whether
                // load-more stays enabled.
                page += 1;
                initData();
            }
        });
    }

    private void initClick() {
        // Turning manage on and turning it off both go through setEditMode, which also resets the
        // selection.
        mBinding.btnManageOrComplete.setOnCheckedChangeListener((buttonView, isChecked) -> setEditMode(isChecked));
        mBinding.cbxCollectAll.setOnClickListener(v -> {
            // The click listener reads the state after the toggle: checked selects every row,
            // unchecked clears all. setSelect gets 1 or 0 here and 2 from setEditMode.
            if (mBinding.cbxCollectAll.isChecked()) {
                mAdapter.selectOfAddAll();
                mAdapter.setSelect(1);
            } else {
                mAdapter.selectOfRemoveAll();
                mAdapter.setSelect(0);
            }
            mAdapter.notifyDataSetChanged();
        });
        mBinding.tvDelete.setOnClickListener(v -> {
            // Nothing is sent when no row is selected.
            if (CommonCollectAdapter.mDataId.isEmpty()) {
                Toast(getString(R.string.me_select_delete));
                return;
            }
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token", UserUtil.getToken(context));
            // Selected ids are joined with commas, e.g. ids 5 and 9 become "5,9".
            builder.add("id", TextUtils.join(",", CommonCollectAdapter.mDataId));
            httpPostRequset(this, "apps/member/collectDel", builder, null, null, TYPE_DELETE);
        });
    }

    private void setEditMode(boolean edit) {
        // The bottom bar with select-all and delete is visible only in edit mode.
        mBinding.llLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        mAdapter.Opearable(edit);
        mAdapter.selectOfRemoveAll();
        mAdapter.setSelect(2);
        // setChecked does not fire the click listener, so this only resets the box's look without
        // touching the selection again.
        mBinding.cbxCollectAll.setChecked(false);
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        // The same call serves refresh, load-more and the reload after a delete; page decides
        // which slice comes back.
        httpGetRequset(this, "apps/member/collect?token=" + UserUtil.getToken(context) + "&favorite_category=" + mCategory + "&page=" + page, null, null, TYPE_LIST);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // Both refresh states are finished on every response, so neither spinner is left running.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Any code other than "40000" shows the hint and stops, for list and delete alike. An
            // unparsable body is only logged.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (type == TYPE_DELETE) {
            Toast(getString(R.string.me_delete_success));
            // The delete bar is shown only in edit mode, so the manage button is checked here.
            // Unchecking it fires its change listener, which leaves edit mode and clears the
            // selection before the list reloads from page 1.
            mBinding.btnManageOrComplete.setChecked(false);
            page = 1;
            initData();
            return;
        }
        CollectEntity entity = JSON.parseObject(s, CollectEntity.class);
        // A missing list or collect array counts as an empty page.
        List<CollectEntity.ListBean.CollectBean> rows = entity.getList() == null || entity.getList().getCollect() == null
                ? new ArrayList<CollectEntity.ListBean.CollectBean>() : entity.getList().getCollect();
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(rows);
        // An empty page turns load-more off. For example, if page 3 returns 0 rows, no further
        // load-more happens until a later response brings rows.
        mBinding.refresh.setLoadMore(rows.size() > 0);
        // The no-data view depends on the whole list, not just the page that arrived.
        mBinding.rlNodata.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only the loading states are closed. The list stays as it was, and no message is shown.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }
}
