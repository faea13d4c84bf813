/*
 * This activity loads a product's editable form from the URL passed in the intent, shows its
 * sections in a list and posts the edited sections back to the same URL. initBundle reads the id,
 * URL and title, initView resets the shared category selection for a new product, and initData
 * sends a GET tagged 0. responseSucceed turns that reply into mEntity and the adapter, and the OK
 * button later sends a POST tagged 1 whose success closes the screen. mEntity is static so the
 * category picker can edit it in place. Image adding and removal arrive as EventBus messages, and
 * picked image URLs come back through getImageResult.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.AddProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.custom.AddProduCtselectCategorymip;
import com.custom.Loger;
import com.entity.AddProductEntity;
import com.entity.add;
import com.google.gson.Gson;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.view.event.MsgsEvent;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityAddProductBinding;

@NBSInstrumented
public class ActivityAddProduct extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    /**
     * Request code passed to the multi-image picker.
     */
    private static final int REQUEST_IMAGE = 2;
    private ActivityAddProductBinding mBinding = null;
    /**
     * Used as the GET endpoint for loading and the POST endpoint for saving.
     */
    private String MURL = "";
    private AddProductAdapter mAdapter = null;
    /**
     * An empty id means a new product, which makes initView clear the shared category selection.
     */
    private String mProductId = "";
    private String mToolBarName = "";
    public static AddProductEntity mEntity = null;
    public static add state = null;
    /**
     * Together with mPos0, marks the field that getImageResult fills; both are set by the last
     * type-1 event.
     */
    private int mPos;
    private int mMaxNum;
    private int mPos0;
    private GetMultiImagePresenter getMultiImagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_product);
        // Registered before any event can arrive and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initBundle();
        initView();
        initData();
        initClick();
    }

    private void initBundle() {
        //  第一次进入
        if (UserUtil.getGuideAdd(context).equals("")) {
            stopLoad();
            mBinding.ivIamge.setVisibility(View.GONE);
            UserUtil.setGuideAdd(context, "guideadd");
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mProductId = bundle.getString("id");
            MURL = bundle.getString("url");
            mToolBarName = bundle.getString("name");
            // The toolbar title is set only when extras are present.
            initToolBar(mBinding.toolbar, mToolBarName);
        }
    }

    private void initView() {
        if (mProductId.equals("")) {
            AddProduCtselectCategorymip.mNames = "";
            AddProduCtselectCategorymip.mListId.clear();
            AddProduCtselectCategorymip.mListName.clear();
        }
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        // A blank entity stands in until the load reply replaces it in responseSucceed.
        mEntity = new AddProductEntity();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initClick() {
        mBinding.ivIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.ivIamge.setVisibility(View.GONE);
            }
        });
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setUrlData runs only when CommonUtil.onClick() returns false.
                if (!CommonUtil.onClick()) {
                    setUrlData();
                }
            }
        });
    }

    /**
     * 保存已存信息
     */
    private void setUrlData() {
        Loger.e(new Gson().toJson(mEntity));
        FormBody.Builder builder = new FormBody.Builder();

        // Only the section list is sent, serialized by Gson under "datas", together with the
        // token.
        builder.add("datas", new Gson().toJson(mEntity.getList().getSection()));
        builder.add("token", UserUtil.getToken(context));
        // Tag 1 routes the reply to the save branch of responseSucceed.
        httpPostRequset(this, MURL, builder, null, null, 1);
    }

    private void initData() {
        startLoad(1);
        // With id "12" the URL ends in "?token=<token>&id=12"; for a new product it ends in
        // "&id=". Tag 0 routes the reply to the load branch.
        httpGetRequset(this, MURL + "?token=" + UserUtil.getToken(context) + "&id=" + mProductId, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // The loader is stopped for both tags before the body is read.
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (type == 0) {
                if (jsonObject.optString("code").equals("40000")) {
                    // The whole reply is parsed with fastjson and the adapter gets its section and
                    // category lists. A non-empty type is shown in tvReason, an empty one hides
                    // it.
                    mEntity = JSON.parseObject(s, AddProductEntity.class);
                    mAdapter = new AddProductAdapter(context, mEntity.getList().getSection(), mEntity.getList().getCategory());
                    mBinding.rvView.setAdapter(mAdapter);
                    if (mEntity.getList().getType().equals("")) {
                        mBinding.tvReason.setVisibility(View.GONE);
                    } else {
                        mBinding.tvReason.setVisibility(View.VISIBLE);
                        mBinding.tvReason.setText(mEntity.getList().getType());
                    }
                } else {
                    Toast(jsonObject.optString("hint").toString());
                }
            }

            if (type == 1) {
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint").toString());
                    this.finish();
                } else {
                    Toast(jsonObject.optString("hint").toString());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgsEvent message) {
        // Type 1 opens the picker for up to num images for field (pos0, pos); num is a string and
        // parseInt throws if it is not numeric. Type 2 removes entry po from that field's values
        // and refreshes the list.
        if (message.getType() == 1) {
            mPos = message.getPos();
            mPos0 = message.getPos0();
            mMaxNum = Integer.parseInt(message.getNum());
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE, null, this, context);
        } else if (message.getType() == 2) {
            mEntity.getList().getSection().get(message.getPos0()).get(message.getPos()).getValue().remove(message.getPo());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int REQUEST_IMAGE, List<String> networkImgUrlList, String mCarouselUrl) {
        // Each network URL is appended, in order, to the field chosen by the last type-1 event;
        // the local paths and bitmaps are not used.
        for (int i = 0; i < networkImgUrlList.size(); i++) {
            mEntity.getList().getSection().get(mPos0).get(mPos).getValue().add(networkImgUrlList.get(i));
        }
        mAdapter.notifyDataSetChanged();
    }
}
