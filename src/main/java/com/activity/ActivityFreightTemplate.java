/*
 * Shows a merchant's freight templates in a swipe-to-refresh list, with an edit mode for selecting
 * and deleting several at once. onCreate binds the layout, builds the adapter in initView, loads
 * the list through onRefresh and wires the listeners, and onResume calls onRefresh again. Both
 * network replies come back to responseSucceed, told apart by request type: 0 replaces the list
 * data and 1 is a delete result that triggers a reload. The per-item check flags and the
 * select-all checkbox cbCheckBox are kept in step by cbCheckBox's listener and checkBoxChange, and
 * getId joins the checked ids for deletion.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.FreightTemplateAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.FreightTemplateEntity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityFreightTemplateBinding;

@NBSInstrumented
public class ActivityFreightTemplate extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, FreightTemplateAdapter.CheckBoxChangeListener {

    private ActivityFreightTemplateBinding mBinding = null;
    /**
     * Ends in "token=", so initData appends the token and then "&page=N".
     */
    private static final String MURL = "apps/merchants/freightList?token=";
    private static final String MURLDEL = "apps/merchants/freightDel";
    private boolean flag = false;
    /**
     * onRefresh resets this to 1 and initData sends it as the page query value.
     */
    private int page = 1;
    private FreightTemplateAdapter mAdapter = null;
    /**
     * Replaced by each successful list response.
     */
    private FreightTemplateEntity mEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_freight_template);
        initToolBar(mBinding.toolbar, getString(R.string.title_freight_list));

        initView();
        // Must come after initView, because onRefresh calls removeAllFooterView on mAdapter, which
        // is null until initView creates it.
        onRefresh();
        initClick();
    }

    private void initClick() {
        // Edit-mode toggle: checked shows llLayout, hides tvAdd and puts the adapter into operable
        // mode; notifyDataSetChanged redraws every row in the new mode.
        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.llLayout.setVisibility(View.VISIBLE);
                    mBinding.tvAdd.setVisibility(View.GONE);
                    mAdapter.Opearable(true);
                } else {
                    mBinding.llLayout.setVisibility(View.GONE);
                    mBinding.tvAdd.setVisibility(View.VISIBLE);
                    mAdapter.Opearable(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mBinding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddFreightTemplate.class);
            }
        });

        // Checking selects every item. Unchecking also runs when checkBoxChange clears the box
        // because one item was unchecked, so a blanket clear here would wipe the user's other
        // selections.
        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mBinding.cbCheckBox.isChecked()) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setCheck(true);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Only clear every item when all of them were checked
                    Boolean type = false;
                    // type becomes true only if the loop reaches the last index without meeting an
                    // unchecked item. For checked, checked, unchecked it breaks at index 2 and
                    // nothing is cleared. An empty list skips the loop and leaves type false.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).isCheck()) {
                            if (i == mAdapter.getData().size() - 1) {
                                type = true;
                            }
                            continue;
                        } else {
                            break;
                        }
                    }
                    if (type) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mAdapter.getData().get(i).setCheck(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getId returns "" when no item is checked, so the user gets a prompt and no
                // request is sent.
                if (CommonUtil.isEmpty(getId())) {
                    Toast(getString(R.string.tips_choose));
                } else {
                    delList();
                }
            }
        });
    }

    /**
     * Posts the token and the comma-joined ids. Request type 1 routes the reply to the delete
     * branch of responseSucceed.
     */
    private void delList() {
        FormBody.Builder params = new FormBody.Builder();
        params.add("token", UserUtil.getToken(context));
        params.add("id", getId());
        httpPostRequset(this, MURLDEL, params, null, null, 1);
    }

    private void initData(int page) {
        // For page 1 this is MURL + token + "&page=1". Type 0 selects the list branch of
        // responseSucceed.
        String url = MURL + UserUtil.getToken(context) + "&page=" + page;
        httpGetRequset(this, url, null, mBinding.swipe, 0);
    }

    private void initView() {
        mEntity = new FreightTemplateEntity();
        // Starts with no data; setNewData fills it once the list arrives.
        mAdapter = new FreightTemplateAdapter(context, null);
        mAdapter.setCheckBoxChangeListener(this);
        mBinding.swipe.setOnRefreshListener(this);
        mAdapter.openLoadAnimation(2);
        mAdapter.isFirstOnly(false);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        // Shows the refresh spinner before the first request starts.
        CommonUtil.setRefreshing(mBinding.swipe, true);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // Only the string "40000" counts as success; any other code shows the server's
                // hint text.
                if (jsonObject.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(s, FreightTemplateEntity.class);
                    // Each loaded item takes the current select-all state, so a reload while
                    // select-all is on keeps every row selected.
                    for (int i = 0; i < mEntity.getList().getFreight_list().size(); i++) {
                        if (mBinding.cbCheckBox.isChecked()) {
                            mEntity.getList().getFreight_list().get(i).setCheck(true);
                        } else {
                            mEntity.getList().getFreight_list().get(i).setCheck(false);
                        }
                    }
                    mAdapter.setNewData(mEntity.getList().getFreight_list());
                    mBinding.rvView.setAdapter(mAdapter);
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                    // After a successful delete, the list is reloaded from page 1.
                    onRefresh();
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void onRefresh() {
        // Resets paging and removes footers before asking for page 1 again.
        page = 1;
        flag = false;
        mAdapter.removeAllFooterView();
        initData(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Collects freight_id of each checked item in list order and joins them with commas, e.g.
     * checked ids "7" and "9" give "7,9". With none checked it returns "".
     */
    private String getId() {
        String id = "";
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isCheck()) {
                list.add(mAdapter.getData().get(i).getFreight_id());
            }
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    id = list.get(i);
                } else {
                    id = id + "," + list.get(i);
                }
            }
        }
        return id;
    }

    @Override
    public void checkBoxChange() {
        if (mBinding.cbCheckBox.isChecked()) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (!mAdapter.getData().get(i).isCheck()) {
                    mBinding.cbCheckBox.setChecked(false);
                }
            }
        } else {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).isCheck()) {
                    if (i == mAdapter.getData().size() - 1) {
                        mBinding.cbCheckBox.setChecked(true);
                    }
                    continue;
                } else {
                    break;
                }
            }
        }
    }
}
