/*
 * Lists the user's news messages page by page and lets them select and delete messages. GET
 * requests (code 0) fetch a page, and a POST (code 1) deletes the selected reply ids.
 * responseSucceed parses each reply and sends a Handler message: 1 rebuilds the adapter for a
 * fresh first page, 2 refreshes after appending a page, 3 handles an empty page, and 4 reloads
 * page 1 after a delete. The page and flag fields decide whether the next page replaces or extends
 * mList. Selected ids live in the static NewsMessageAdapter.mDataId, which is cleared around
 * select-all and after every delete.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CommonCollectAdapter;
import com.adapter.NewsMessageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.NewsMessageEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityNewsMessageBinding;

public class ActivityNewsMessage extends BaseActivity implements IHttpRequest {

    private ActivityNewsMessageBinding mBinding = null;
    private NewsMessageEntity mEntity = new NewsMessageEntity();
    private List<NewsMessageEntity.ListBean.NewsMessageBean> mList = new ArrayList<>();
    private NewsMessageAdapter newsMessageAdapter;
    /**
     * One-based page number sent as a query parameter; reset to 1 by pull-to-refresh and after a
     * delete, incremented by load-more.
     */
    private int page = 1;
    /**
     * When true, the next list response is appended to mList (load-more); when false, it replaces
     * mList and the adapter is rebuilt.
     */
    private boolean flag = false;
    /**
     * Comma-separated reply ids built by getCheckBoxId and sent as the "id" field of the delete
     * request.
     */
    private String mDataId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_news_message);
        super.onCreate(savedInstanceState);
        initToolBar(mBinding.toolbar);
        // Hides the new-message marker on the ActivityMyMessage screen through its static
        // instance, when that screen exists.
        if (ActivityMyMessage.activityMyMessage != null) {
            ActivityMyMessage.activityMyMessage.mBindng.tvnewsMessage.setVisibility(View.GONE);
        }
        initView();
        startLoad(4);
        initData();
        initClick();
    }

    private void initClick() {
        // Edit mode shows the bottom action bar (llLayout) and switches the adapter into its
        // selectable mode; with an empty list the toggle changes nothing else.
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Edit mode toggles only when the list has items.
                if (mList.size() != 0) {
                    if (isChecked) {
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        newsMessageAdapter.Opearable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        newsMessageAdapter.Opearable(false);
                    }
                    newsMessageAdapter.notifyDataSetChanged();
                }
            }
        });
        // Checking select-all clears the static id collection and marks every row. Unchecking
        // clears only when the check map is not mixed, that is, when all rows are true or all are
        // false. When some rows are checked and some are not, the individual selections survive.
        mBinding.cbxCollectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    NewsMessageAdapter.mDataId.clear();
                    newsMessageAdapter.configCheckMap(true);
                } else {
                    if (!(newsMessageAdapter.getIsCheckMap().containsValue(true) && newsMessageAdapter.getIsCheckMap().containsValue(false))) {
                        NewsMessageAdapter.mDataId.clear();
                        newsMessageAdapter.configCheckMap(false);
                    }
                }
                newsMessageAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button carries the confirm-delete label and performs the delete;
                // the positive button only dismisses. getCheckBoxId must run first because it
                // fills mDataId.
                CustomDialog customDialog = new CustomDialog.Builder(ActivityNewsMessage.this).setMessage(getString(R.string.tips_delete_message)).setNegativeButton(getString(R.string.confirm_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getCheckBoxId();
                        Log("删除的id:" + mDataId);
                        deleteCollect(mDataId);
                        dialog.dismiss();
                    }
                }).setPositiveButton(getString(R.string.think_delete),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                customDialog.show();
            }
        });
    }

    /**
     * Posts the token and the comma-joined ids with request code 1; a success code then triggers
     * handler message 4 to reload.
     */
    private void deleteCollect(String mDataId) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", mDataId);
        OkHttp.PostRequset(this, "apps/member/newsMessageDel", builder, null, null, 1);
    }

    /**
     * Builds mDataId in one of two ways. With select-all checked, it joins every loaded reply_id
     * with commas, e.g. ids 5, 8 and 9 give "5,8,9". Otherwise it takes the static collection's
     * string form.
     */
    private void getCheckBoxId() {
        mDataId = "";
        //区分是否是全选删除
        if (mBinding.cbxCollectAll.isChecked()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {
                    mDataId = mDataId + mList.get(i).getReply_id();
                } else {
                    mDataId = mDataId + mList.get(i).getReply_id() + ",";
                }
            }
        } else {
            // Drops the first and last characters of the collection's string form, so a standard
            // list printed as "[5, 8]" becomes "5, 8".
            mDataId = NewsMessageAdapter.mDataId.toString().substring(1, NewsMessageAdapter.mDataId.toString().length() - 1);
            Log(CommonCollectAdapter.mDataId.toString());
            Log(mDataId + "---11" + NewsMessageAdapter.mDataId.toString() + "--" + CommonCollectAdapter.mDataId.toString());
        }
    }

    private void initView() {
        // Load-more starts disabled and is switched on only once a non-empty page arrives.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh empties the list, returns to page 1 in replace mode, and leaves
                // edit mode before reloading.
                mList.clear();
                if (newsMessageAdapter != null) {
                    newsMessageAdapter.notifyDataSetChanged();
                }
                page = 1;
                flag = false;
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnEdit.setChecked(false);
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more asks for the next page in append mode.
                page++;
                flag = true;
                initData();
            }
        });
    }

    private void initData() {
        // Each fetch first leaves edit mode and hides the action bar, so selection never spans a
        // reload.
        mBinding.btnEdit.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        String url = "apps/member/newsMessage?token=" + UserUtil.getToken(context) + "&page=" + page;
        OkHttp.GetRequset(this, url, null, null, 0);
    }

    private void loadData() {
        // A new adapter is built for each fresh first page. In replace mode mList is reassigned to
        // the response's own list, and an older adapter would still hold the previous list.
        newsMessageAdapter = new NewsMessageAdapter(context, mList, R.layout.recyclerview_item_msg_industry_circle, mBinding.cbxCollectAll);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMsg.setAdapter(newsMessageAdapter);
        newsMessageAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // A tap opens the reply screen, passing the message's comment_id under the key
                // "id".
                bundle.putString("id", mList.get(position).getComment_id());
                StartActivity(ActivityInformationReply.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void responseSucceed(int requestCode, String formatStr, Object mClass) {
        stopLoad();
        switch (requestCode) {
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(formatStr);
                    // The code "40000" is treated as success; on any other code only the hint is
                    // toasted.
                    if (jsonObject.optString("code").equals("40000")) {
                        handler.sendEmptyMessage(4);
                        Toast(jsonObject.optString("hint").toString());
                    } else {
                        Toast(jsonObject.optString("hint").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 0:
                try {
                    JSONObject obj = new JSONObject(formatStr);
                    if (obj.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(formatStr, NewsMessageEntity.class);
                        // An empty page turns load-more off, shows a no-data toast and goes to
                        // handler message 3.
                        if (mEntity.getList().getNews_message().size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                            Toast(getString(R.string.no_data));
                            handler.sendEmptyMessage(3);
                        } else {
                            mBinding.refresh.setLoadMore(true);
                            if (flag) {
                                mList.addAll(mEntity.getList().getNews_message());
                                handler.sendEmptyMessage(2);
                            } else {
                                // Replace mode adopts the parsed list object itself as mList,
                                // which is why message 1 rebuilds the adapter.
                                mList = mEntity.getList().getNews_message();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        // getString throws JSONException when "hint" is missing; the catch below
                        // swallows it.
                        Toast(obj.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                break;
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it runs
     * on the main thread's looper and can touch views and the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                newsMessageAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // Only an empty first page swaps the list for the no-data view; an empty later
                // page keeps the items already shown.
                if (page == 1) {
                    mList.clear();
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 4) {
                // After a delete the static selection is cleared and page 1 is reloaded in replace mode.
                NewsMessageAdapter.mDataId.clear();
                page = 1;
                flag = false;
                // initView re-registers the refresh listener and turns load-more off again before
                // page 1 is fetched.
                initView();
                initData();
            }
        }

        ;
    };

}
