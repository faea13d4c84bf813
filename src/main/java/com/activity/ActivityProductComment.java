/*
 * Pages through a product's comments from "apps/product/comment" into a RecyclerView inside a
 * pull-to-refresh layout. initData builds the request from the product id, the user's token and a
 * page number, and its anonymous callback parses a response whose code is "40000" into
 * ProductComment. The flag field picks between replacing the list (first load or refresh) and
 * appending to it (load more). A Handler then either builds a new adapter (message 1) or refreshes
 * the current one (message 2), and ends both refresh animations. An empty page turns load-more
 * off.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.ProductCommentAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.UserUtil;
import com.entity.ProductComment;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityProductCommentBinding;

/**
 * 商品评论列表
 */
public class ActivityProductComment extends BaseActivity {
    private ActivityProductCommentBinding binding = null;
    /**
     * 1-based; reset to 1 on refresh and incremented on each load-more.
     */
    private int page = 1;
    private ProductCommentAdapter adapter;
    private List<ProductComment.ListBean.CommentListBean> listbeen;
    /**
     * False means the next response replaces the list; true means it is appended.
     */
    private boolean flag = false;
    private String id = "";
    private ProductComment mEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_comment);
        getBundleData();
        initView();
        initData(page);
    }

    private void getBundleData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The launching Intent must carry the product's "id" string; it is placed directly into
        // the request URL.
        id = extras.getString("id");
    }

    private void initData(int page) {
        startLoad(1);
        // Example: id "12" and page 2 give "apps/product/comment?id=12&token=<token>&page=2".
        String url = "apps/product/comment?id=" + id + "&token=" + UserUtil.getToken(context)+"&page=" + page;
        IHttpRequest iHttpRequest = new IHttpRequest() {
            @Override
            public void responseSucceed(int requestCode, String data, Object mClass) {
                stopLoad();
                Log("data===" + data);
                try {
                    JSONObject json = new JSONObject(data);
                    // Any other code shows the server's "hint" text as a toast and leaves the list
                    // untouched.
                    if (json.getString("code").equals("40000")) {
                        mEntity = com.alibaba.fastjson.JSONObject.parseObject(data, ProductComment.class);
                        // The Handler is not used on this path, so both animations are ended here
                        // directly.
                        if (mEntity.getList().getComment_list().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            binding.refresh.finishRefresh();
                            binding.refresh.finishRefreshLoadMore();
                        } else {
                            binding.refresh.setLoadMore(true);
                            if (flag) {
                                // Load-more path: the existing list grows, and message 2 only
                                // tells the current adapter to redraw.
                                listbeen.addAll(mEntity.getList().getComment_list());
                                handler.sendEmptyMessage(2);
                            } else {
                                // Refresh path: the list reference is replaced, so message 1
                                // builds a new adapter around it.
                                listbeen = mEntity.getList().getComment_list();
                                handler.sendEmptyMessage(1);
                            }

                        }
                    } else {
                        Toast(json.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                stopLoad();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        };

        // GET request with request code 0.
        OkHttp.GetRequset(iHttpRequest, url, null, null, 0);
    }

    private void initView() {
        initToolBar(binding.tool);
        binding.refresh.setMaterialRefreshListener(new com.cjj.MaterialRefreshListener() {
            @Override
            public void onRefresh(com.cjj.MaterialRefreshLayout materialRefreshLayout) {
                // Refresh restarts from page 1 and switches to replace mode.
                page = 1;
                flag = false;
                initData(page);
            }

            @Override
            public void onRefreshLoadMore(com.cjj.MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load-more asks for the next page in append mode.
                page++;
                flag = true;
                initData(page);
            }

        });
    }

    /**
     * Constructed with the Activity on the main thread, so its messages run there and may touch
     * views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Each refresh installs a fresh adapter and layout manager instead of updating the
                // old adapter.
                adapter = new ProductCommentAdapter(context, listbeen);
                binding.rvCommon.setLayoutManager(new LinearLayoutManager(context));
                binding.rvCommon.setAdapter(adapter);
            } else if (msg.what == 2) {
                adapter.notifyDataSetChanged();
            }
            binding.refresh.finishRefreshLoadMore();
            binding.refresh.finishRefresh();
        }
    };
}
