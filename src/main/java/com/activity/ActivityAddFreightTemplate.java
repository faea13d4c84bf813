/*
 * Loads a freight template form from the server, shows its section groups in a list, lets the user
 * add region groups, and posts the edited groups back to the same endpoint. onCreate runs initView
 * before initData, so the entity and adapter exist before the load reply arrives. responseSucceed
 * uses request code 0 for the load and 1 for the save. The entity and adapter are static, so the
 * region picker screen can write a chosen value straight into mEntity. It then posts an EventBus
 * message that this activity handles by refreshing the list.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.FreightAddTemplateAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.custom.Loger;
import com.entity.FreightAddTemplateEntity;
import com.friendcicle.RefreshFriendCircleEvent;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityAddFreightTemplateBinding;

@NBSInstrumented
public class ActivityAddFreightTemplate extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    /**
     * One path serves both calls: a GET with the token and id in the query string loads the form,
     * and a POST with form fields saves it.
     */
    private static final String MURL = "apps/merchants/freightAdd";
    private ActivityAddFreightTemplateBinding mBinding = null;
    /**
     * Static so other screens reach the same objects. Both are recreated in initView, and mEntity
     * is replaced again on each successful load.
     */
    public static FreightAddTemplateAdapter mAdapter = null;
    public static FreightAddTemplateEntity mEntity = null;
    /**
     * Stays empty when the activity starts without extras, so the load request then sends an empty
     * id.
     */
    private String mFreightId = "";
    public static ArrayList<FreightAddTemplateEntity.ListBean.SectionBean> addone = new ArrayList<>();
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_freight_template);
        initToolBar(mBinding.toolbar, getString(R.string.title_add_freighttemplate));
        // Registered before any request so row-adding and region events are never missed. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The loading indicator shown here is stopped at the top of responseSucceed.
        startLoad(1);
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                freightAdd();
            }
        });
    }

    private void freightAdd() {
        FormBody.Builder build = new FormBody.Builder();
        Gson gson = new Gson();
        // Reads the static entity, so values the region picker wrote through setValue are included
        // in the upload.
        List<List<FreightAddTemplateEntity.ListBean.SectionBean>> data = ActivityAddFreightTemplate.mEntity.getList().getSection();
        String postData = gson.toJson(data);
        build.add("datas", postData);
        Loger.e("aaa ActivityAddFreightTemplate freightAdd line:84 " + gson.toJson(ActivityAddFreightTemplate.mEntity));
        build.add("token", UserUtil.getToken(context));
        // Request code 1 sends the reply to the save branch of responseSucceed.
        httpPostRequset(this, MURL, build, null, null, 1);
    }

    private void initView() {
        Intent i = getIntent();
        Bundle b = i.getExtras();
        // Any extras switch the title to edit mode. With no extras the add title set in onCreate
        // stays.
        if (b != null) {
            mFreightId = b.getString("freightid");
            initToolBar(mBinding.toolbar, getString(R.string.title_edit_freighttemplate));
        }
        // These are placeholders until the load succeeds. The adapter starts with no data and is
        // attached to the RecyclerView only in responseSucceed.
        mEntity = new FreightAddTemplateEntity();
        mAdapter = new FreightAddTemplateAdapter(context, null);
        // Pull-to-refresh is turned off, so onRefresh is not reached by a swipe gesture. The
        // layout is still passed to the GET request.
        mBinding.swipe.setEnabled(false);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }


    @Override
    public void responseSucceed(int i, String s, Object mClass) {
        stopLoad();
        // A code of "40000" counts as success for both request codes. Any other code shows the
        // server's hint text.
        if (i == 0) {
            JSONObject j = null;
            try {
                j = new JSONObject(s);
                if (j.optString("code").equals("40000")) {
                    // The whole body is parsed again with fastjson into the entity type. The new
                    // section list is then handed to the adapter.
                    mEntity = JSON.parseObject(s, FreightAddTemplateEntity.class);
                    mAdapter.setNewData(mEntity.getList().getSection());
                    mBinding.rvView.setAdapter(mAdapter);
                } else {
                    Toast(j.optString("hint"));
                }
            } catch (JSONException e) {
                // A body that is not valid JSON is only logged. The loading indicator was already
                // stopped above.
                e.printStackTrace();
            }
        } else if (i == 1) {
            JSONObject g = null;
            try {
                g = new JSONObject(s);
                if (g.optString("code").equals("40000")) {
                    Toast(g.optString("hint").toString());
                    // The screen closes only after a successful save. A failed save leaves it open
                    // with the hint shown.
                    finish();
                } else {
                    Toast(g.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    //增加运费模板
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshFriendCircleEvent event) throws CloneNotSupportedException {
        // Builds one new region group of five fields: a region picker row of type "href" followed
        // by four edit_text rows. Each field gets a one-element value list holding an empty
        // string, which is the same empty form the region picker writes when nothing is chosen.
        if (event.getMsg().equals("FreightAddTemplateItemAdapter1")) {
            List<FreightAddTemplateEntity.ListBean.SectionBean> add = new ArrayList<>();
            FreightAddTemplateEntity.ListBean.SectionBean bb = new FreightAddTemplateEntity.ListBean.SectionBean();
            bb.setType("href");
            bb.setRequired("1");
            bb.setTitle("地区");
            bb.setPlaceholder("请选择");
            bb.setNum("1");
            bb.setWidth("30");
            bb.setHeight("44");
            bb.setTop("10");
            bb.setName("placeallid|array");
            List<String> val = new ArrayList<>();
            val.add("");
            bb.setValue(val);
            bb.setChild(new ArrayList<FreightAddTemplateEntity.ListBean.SectionBean.ChildBean>());

            FreightAddTemplateEntity.ListBean.SectionBean bb2 = new FreightAddTemplateEntity.ListBean.SectionBean();
            bb2.setType("edit_text");
            bb2.setRequired("1");
            bb2.setTitle("首件/首重");
            bb2.setPlaceholder("");
            bb2.setNum("12");
            bb2.setWidth("120");
            bb2.setHeight("44");
            bb2.setTop("1");
            bb2.setName("package_first|array");
            List<String> val2 = new ArrayList<>();
            val2.add("");
            bb2.setValue(val2);
            bb2.setChild(new ArrayList<FreightAddTemplateEntity.ListBean.SectionBean.ChildBean>());

            FreightAddTemplateEntity.ListBean.SectionBean bb3 = new FreightAddTemplateEntity.ListBean.SectionBean();
            bb3.setType("edit_text");
            bb3.setRequired("1");
            bb3.setTitle("首件运费/首重运费");
            bb3.setPlaceholder("");
            bb3.setNum("12");
            bb3.setWidth("120");
            bb3.setHeight("44");
            bb3.setTop("1");
            bb3.setName("freight_first|array");
            List<String> val3 = new ArrayList<>();
            val3.add("");
            bb3.setValue(val3);
            bb3.setChild(new ArrayList<FreightAddTemplateEntity.ListBean.SectionBean.ChildBean>());

            FreightAddTemplateEntity.ListBean.SectionBean bb4 = new FreightAddTemplateEntity.ListBean.SectionBean();
            bb4.setType("edit_text");
            bb4.setRequired("1");
            bb4.setTitle("续件/续重");
            bb4.setPlaceholder("");
            bb4.setNum("12");
            bb4.setWidth("120");
            bb4.setHeight("44");
            bb4.setTop("1");
            bb4.setName("package_other|array");
            List<String> val4 = new ArrayList<>();
            val4.add("");
            bb4.setValue(val4);
            bb4.setChild(new ArrayList<FreightAddTemplateEntity.ListBean.SectionBean.ChildBean>());

            FreightAddTemplateEntity.ListBean.SectionBean bb5 = new FreightAddTemplateEntity.ListBean.SectionBean();
            bb5.setType("edit_text");
            bb5.setRequired("1");
            bb5.setTitle("续件运费/续重运费");
            bb5.setPlaceholder("");
            bb5.setNum("12");
            bb5.setWidth("120");
            bb5.setHeight("44");
            bb5.setTop("1");
            bb5.setName("freight_other|array");
            List<String> val5 = new ArrayList<>();
            val5.add("");
            bb5.setValue(val5);
            bb5.setChild(new ArrayList<FreightAddTemplateEntity.ListBean.SectionBean.ChildBean>());
            add.add(bb);
            add.add(bb2);
            add.add(bb3);
            add.add(bb4);
            add.add(bb5);
            // The group is inserted before the last group, which stays at the end. For example,
            // with 3 groups the new one goes to index 2 and the old index-2 group moves to 3. With
            // no groups the index would be -1 and add would throw.
            mEntity.getList().getSection().add(mEntity.getList().getSection().size() - 1, add);
            mAdapter.setNewData(mEntity.getList().getSection());
        } else if (event.getMsg().equals("ActivityAddFreightTemplateSelestRegion")) {
            // The region picker has already written its value into mEntity, so only a redraw is
            // needed here.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void onRefresh() {
        initData();
    }

    private void initData() {
        // Request code 0 routes the reply to the load branch. mFreightId selects which template to
        // edit.
        httpGetRequset(this, MURL + "?" + "token=" + UserUtil.getToken(context) + "&id=" + mFreightId, null, mBinding.swipe, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus no longer delivers events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
