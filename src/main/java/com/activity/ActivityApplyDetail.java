/*
 * Shows one supply item fetched by id and lets the user collect it, dial its number or open the
 * publishing company. A single GET fills mEntity, and showData copies it into the views, the
 * carousel and the recommended-product grid. Collect taps go through Collects, which calls back
 * onCollectChanged so that mEntity's collect code and the icon stay in step. The URL, title and
 * favorite category come from three protected methods that ActivityAsToBuyDetail overrides to
 * reuse the whole screen for ask-to-buy items.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.adapter.NeddDeatilAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Collects;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.UserUtil;
import com.custom.ImageCycleViewHome1;
import com.entity.NeddDeatilEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityApplyDetailBinding;

/**
 * 供应详情 (apps/index/applyDetail): 轮播图、标题、价格、数量、图文内容、发布企业和推荐商品;
 * 可以收藏 (类别 6 供应)、拨打电话、进入企业主页。extras 的 id 是供应 id。
 * 求购详情 ActivityAsToBuyDetail 用同一界面, 只换接口和收藏类别。
 */
public class ActivityApplyDetail extends BaseActivity implements IHttpRequest, Collects.OnCollectListener {
    private ActivityApplyDetailBinding mBinding;
    private NeddDeatilEntity mEntity;
    /**
     * The adapter holds this same list, so showData refreshes it in place with clear, addAll and
     * notifyDataSetChanged instead of replacing it.
     */
    private List<NeddDeatilEntity.ListBean.RecommendBean> mRecommend = new ArrayList<>();
    private NeddDeatilAdapter mAdapter;
    /**
     * Stays empty when no id extra is given; the request is still sent, with an empty id.
     */
    private String mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_detail);
        // getTitleRes is called during onCreate, so an override must not depend on subclass state
        // set later.
        initToolBar(mBinding.toolbars, getString(getTitleRes()));
        if (getIntent().getStringExtra("id") != null) {
            mId = getIntent().getStringExtra("id");
        }
        // These three views of the layout are hidden on this screen.
        mBinding.ivShare.setVisibility(View.GONE);
        mBinding.llPrivate.setVisibility(View.GONE);
        mBinding.mEditor.setVisibility(View.GONE);
        mAdapter = new NeddDeatilAdapter(context, mRecommend);
        mAdapter.setOnItemClickLitener((view, position) -> {
            Bundle bundle = new Bundle();
            // A tapped recommended item opens the product detail screen with its product_id as the
            // id extra.
            bundle.putString("id", mRecommend.get(position).getProduct_id());
            StartActivity(ActivityProductDetail.class, bundle);
        });
        mBinding.rvProduct.setLayoutManager(new GridLayoutManager(context, 2));
        // Nested scrolling is off so that the grid moves with the outer page instead of scrolling
        // on its own.
        mBinding.rvProduct.setNestedScrollingEnabled(false);
        mBinding.rvProduct.setAdapter(mAdapter);
        initClick();
        startLoad(4);
        httpGetRequset(this, getDetailUrl() + "?id=" + mId + "&token=" + UserUtil.getToken(context), null, null, 0);
    }

    protected int getTitleRes() {
        return R.string.circle_apply_detail;
    }

    protected String getDetailUrl() {
        return "apps/index/applyDetail";
    }

    /**
     * 收藏类别: 6 供应
     */
    protected String getFavoriteCategory() {
        return "6";
    }

    private void initClick() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.llCollect.setOnClickListener(v -> {
            // Before the detail loads, or while UserUtil.isLogin is false, nothing is sent.
            // Otherwise the current collect code picks removal (last argument 2) or adding with
            // the title (last argument 1).
            if (mEntity != null && UserUtil.isLogin(context)) {
                NeddDeatilEntity.ListBean.DetailBean detail = mEntity.getList().getDetail();
                if (detail.getCollect_code().equals(Collects.COLLECTED)) {
                    new Collects(this).collect(context, "apps/general/collectDel", null, getFavoriteCategory(), mId, 2);
                } else {
                    new Collects(this).collect(context, "apps/general/collectAdd", detail.getTitle(), getFavoriteCategory(), mId, 1);
                }
            }
        });
        mBinding.llPhone.setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            if (mEntity != null && !CommonUtil.isEmpty(mEntity.getList().getDetail().getMobile())) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mEntity.getList().getDetail().getMobile())));
            }
        });
        mBinding.llCompany.setOnClickListener(v -> {
            if (mEntity != null && !CommonUtil.isEmpty(mEntity.getList().getDetail().getCompany_id())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntity.getList().getDetail().getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });
    }

    private void showData() {
        NeddDeatilEntity.ListBean.DetailBean detail = mEntity.getList().getDetail();
        mBinding.title.setText(detail.getTitle());
        mBinding.shorttitle.setText(detail.getShort_title());
        mBinding.tvmPrice.setmPrice(detail.getPrice());
        mBinding.tvNum.setText(detail.getNum());
        mBinding.tvTime.setText(detail.getCtime());
        // The content is HTML text loaded with no base URL, so relative links in it have nothing
        // to resolve against.
        mBinding.webView.loadDataWithBaseURL(null, detail.getContent(), "text/html", "utf-8", null);
        mBinding.companyName.setText(detail.getCompany_name());
        mBinding.address.setText(detail.getAddress());
        mBinding.dianhua.setText(detail.getMobile());
        if (!CommonUtil.isEmpty(detail.getCompany_logo())) {
            LoadImage(mBinding.companyLogo, detail.getCompany_logo());
        }
        // Takes the same path a collect toggle uses, so the icon and label match the loaded state.
        onCollectChanged(detail.getCollect_code());
        initCycle(mEntity.getList().getCarousel());
        mRecommend.clear();
        mRecommend.addAll(mEntity.getList().getRecommend());
        mAdapter.notifyDataSetChanged();
    }

    private void initCycle(final List<String> carousel) {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        // Each carousel URL becomes a single-entry map keyed "image".
        for (int i = 0; i < carousel.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("image", carousel.get(i));
            list.add(map);
        }
        mBinding.imagecycleview.setImageResources(list, new ImageCycleViewHome1.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                LoadImage(imageView, imageURL);
            }

            @Override
            public void onImageClick(Map<String, String> info, int postion, View imageView) {
                Bundle bundle = new Bundle();
                // The full URL list and the tapped index go to ActivityImageWebPerview, so it can
                // open at that image.
                bundle.putStringArrayList("list", new ArrayList<>(carousel));
                bundle.putInt("position", postion);
                bundle.putString("flag", "flagtwo");
                StartActivity(ActivityImageWebPerview.class, bundle);
            }
        });
    }

    @Override
    public void onCollectChanged(String collectCode) {
        // Writing the code back into mEntity makes the next collect tap choose the opposite
        // action.
        if (mEntity != null) {
            mEntity.getList().getDetail().setCollect_code(collectCode);
        }
        boolean collected = collectCode.equals(Collects.COLLECTED);
        mBinding.ivCollec.setImageResource(collected ? R.mipmap.collecttrue : R.mipmap.collectfalse);
        mBinding.shoucang.setText(collected ? R.string.circle_collected : R.string.circle_collect);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(s);
            if (object.optString("code").equals("40000")) {
                // On success the same body is parsed a second time, by fastjson into the entity;
                // the org.json pass only checks the code.
                mEntity = JSON.parseObject(s, NeddDeatilEntity.class);
                showData();
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast(getString(R.string.circle_request_failed));
    }
}
