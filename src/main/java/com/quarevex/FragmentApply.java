/*
 * Lists buy requests for the category id in the arguments, filtered by the search text of
 * ActivityApplyClassify, and opens the detail screen for the row the user taps. Each time the tab
 * becomes visible it shows the loader and reloads from page 1, while onLoadMore asks for the next
 * page. responseSucceed either replaces list or appends to it, depending on flag, and then sends a
 * handler message. Messages 1 and 2 update the adapter, and message 4 then measures the ListView
 * and posts a HideImgEvent with that height and the id on EventBus.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.activity.ActivityApplyClassify;
import com.activity.ActivityApplyDetail;
import com.adapter.SupplyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.entity.ApplyClassifyEntity;
import com.friendcicle.HideImgEvent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.FragmentApplyBinding;

@NBSInstrumented
public class FragmentApply extends BaseFragment implements IHttpRequest {

    private FragmentApplyBinding binding = null;
    private SupplyListAdapter adapter;
    private String id = "";//求购分类id
    private List<ApplyClassifyEntity.ListBean.NeedListBean> list = new ArrayList<>();
    /**
     * True while a load-more reply is expected, so responseSucceed appends instead of replacing.
     */
    private boolean flag = false;
    private int page = 1;
    private ApplyClassifyEntity entity;
    private String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apply, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initClick();
    }

    /**
     * 刷新加载相关 开始
     */
    public void onRefresh() {
        // Clears and redraws right away so old rows don't show while the first page loads.
        if (list != null){
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        flag = false;
        page = 1;
        requestData();
    }

    public void onLoadMore() {
        flag = true;
        // page is not rolled back if the request fails.
        page += 1;
        requestData();
    }

    /**
     * 刷新加载相关 结束
     */

    /**
     * 初始画面点击事件
     */
    private void initClick() {
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns early when CommonUtil.onClick() reports true.
                if (CommonUtil.onClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getNeed_id());
                StartActivity(ActivityApplyDetail.class, bundle);
            }
        });
    }

    /**
     * 列表接口
     */
    private void requestData() {
        // title and id are joined in as they are, so id "12", empty title and page 2 give
        // "apps/index/apply?&title=&cid=12&page=2".
        String url = "apps/index/apply?&title=" + title + "&cid=" + id + "&page=" + page;
        httpGetRequset(this, url, null, null, 0);
    }

    /**
     * Messages 1 and 2 both go on to 4 so the height is measured after each adapter change, and 5
     * shows the loader. Message 3, sent for an empty result without a title, has no branch and
     * changes nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter = new SupplyListAdapter(context, list);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessage(4);
            } else if (msg.what == 2) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                handler.sendEmptyMessage(4);
            } else if (msg.what == 4) {// 计算ListView高度
                CommonUtil.setListViewHeightBasedOnChildren(binding.listview);
                int listViewHeight = CommonUtil.setListViewHeightBasedOnChildren1(binding.listview);
                EventBus.getDefault().post(new HideImgEvent("FragmentApply", listViewHeight, id));
            }else if (msg.what == 5) {
                startLoad(4);
            }
        }
    };


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
            }
            handler.sendEmptyMessage(5);
            // Reads from the static ActivityApplyClassify.activityAskToBuyClassify, so that field
            // and its binding must be set when this tab becomes visible.
            title = ActivityApplyClassify.activityAskToBuyClassify.binding.edittext.getText().toString();
            onRefresh();
        }
    }

    /**
     * 请求相关
     */
    @Override
    public void responseSucceed(int type, String response, Object tag) {
        stopLoad();
        try {
            JSONObject ob = new JSONObject(response);
            // optInt yields 0 when "code" is missing, which goes to the hint branch.
            int code = ob.optInt("code");
            if (code == 40000) {
                entity = JSON.parseObject(response, ApplyClassifyEntity.class);
                // An empty page while searching shows a no-data toast and clears the rows. Without
                // a search title the rows stay as they are.
                if (entity.getList().getNeed_list().size() == 0) {
                    if(!title.equals("")){
                        Toast(context.getString(R.string.tips_search_no_data));
                        list.clear();
                        handler.sendEmptyMessage(2);
                    }else {
                        handler.sendEmptyMessage(3);
                    }
                } else {
                    if (flag) { // flag=true加载
                        list.addAll(entity.getList().getNeed_list());
                        handler.sendEmptyMessage(2);
                    } else { //flag=false刷新
                        // list is reassigned here, not filled, so message 1 builds a new
                        // SupplyListAdapter around the new list.
                        list = entity.getList().getNeed_list();
                        handler.sendEmptyMessage(1);
                    }
                }
            } else {
                // Any code other than 40000 shows the server's hint text, or an empty one if it is
                // missing.
                String hint = ob.optString("hint");
                Toast(hint);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }
}
