/*
 * Shows a product's attribute entries in a list and keeps two copies of their image URL lists in
 * step: the nested tree in ActivityAddProduct.mEntity and the static childBean list that the
 * adapter displays. childBean is parsed from the "productlist" JSON extra, so it is a separate set
 * of objects from the entity tree. List items post MsgAddProductEvent over EventBus: type 1 opens
 * a multi-image picker and type 2 deletes one image URL. Picked images come back later in
 * getImageResult, which appends them to both lists using the indices saved from the most recent
 * type 1 event. EventBus registration happens in onCreate and is undone in onDestroy.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.adapter.ProductAttributeSetAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.custom.FullyLinearLayoutManager;
import com.custom.Loger;
import com.entity.AddProductEntity;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.view.event.MsgAddProductEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityProductAttributeSetBinding;

public class ActivityProductAttributeSet extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private ActivityProductAttributeSetBinding mBinding = null;
    private String toolbar = "";
    /**
     * Section indices taken from the launching Intent and handed to the adapter.
     */
    private int mPosition0, mPosition;
    private GetMultiImagePresenter getMultiImagePresenter;
    private static final int REQUEST_IMAGE = 2;
    /**
     * Static, so every instance of this screen shares it; each launch replaces it in initBundle.
     */
    public static List<AddProductEntity.ListBean.SectionBean.ChildBean> childBean = new ArrayList<>();
    public static ProductAttributeSetAdapter mAdapter = null;
    /**
     * Indices from the latest event; getImageResult needs them set by a type 1 event because the
     * picker result arrives asynchronously.
     */
    private int mPos, mPos0, mPositions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_attribute_set);
        // Must run before the adapter can post events, or taps on image items would reach no
        // subscriber.
        EventBus.getDefault().register(this);
        initBundle();
        initView();
        initClick();
        // Resets the adapter's static del list each time this screen is created, so state from an
        // earlier visit does not carry over.
        ProductAttributeSetAdapter.del.clear();
    }
    private void initClick() {
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned: edits were already written straight into
                // ActivityAddProduct.mEntity.
                finish();
            }
        });
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String productlist = bundle.getString("productlist");
            Loger.e("0909--" + productlist);
            toolbar = bundle.getString("productname");
            // Bundle.getInt yields 0 when a key is missing, so an absent position selects the
            // first section.
            mPosition = bundle.getInt("product_position");
            mPosition0 = bundle.getInt("product_position0");
            childBean = JSON.parseArray(productlist, AddProductEntity.ListBean.SectionBean.ChildBean.class);
        }
    }

    private void initView() {
        initToolBar(mBinding.toolbar, toolbar);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        mBinding.rvView.setLayoutManager(new FullyLinearLayoutManager(context));
        // The adapter receives the same childBean list that getImageResult appends to, then
        // refreshes with notifyDataSetChanged.
        mAdapter = new ProductAttributeSetAdapter(context, childBean, mPosition,mPosition0);
        mBinding.rvView.setAdapter(mAdapter);
    }

    @Override
    public void responseSucceed(int requestCode, String data, Object mClass) {
        stopLoad();
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgAddProductEvent event) {
        if (event.getType() == 1) {
            mPos = event.getPos();
            mPos0 = event.getPos0();
            mPositions = event.getPosition();
            // Here num is the maximum image count for the picker; a non-numeric string makes
            // parseInt throw NumberFormatException.
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(Integer.parseInt(event.getNum()), REQUEST_IMAGE, null, this, context);

        } else if (event.getType() == 2) {
            mPos = event.getPos();
            mPos0 = event.getPos0();
            mPositions = event.getPosition();
            // Here num is the index to delete instead; for example "2" removes the third URL in
            // the value list.
            int pos = Integer.parseInt(event.getNum());
            List<String> mUrl = ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(mPositions).getValue();
            mUrl.remove(pos);
            // The image adapter removes it from the local list itself, after posting this event.
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getImageResult(List<String> imgurl, List<Bitmap> bitmapList, String requestData, String imgname, int requestCode, List<String> list, String mCarouselUrl) {
        // Each picked path is appended in pick order to the entity tree at section mPos0, row
        // mPos, child mPositions; two picks add two URLs.
        for (int i = 0; i < list.size(); i++) {
            List<String> mUrl = ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(mPositions).getValue();
            mUrl.add(list.get(i).toString());
        }
        for (int i = 0; i < list.size(); i++) {
            // The same paths go into the displayed copy, since childBean does not share objects
            // with the entity tree.
            List<String> url = childBean.get(mPositions).getValue();
            url.add(list.get(i).toString());
        }

        mAdapter.notifyDataSetChanged();
    }
}
