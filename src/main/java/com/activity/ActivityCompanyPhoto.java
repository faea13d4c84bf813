package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CompanyPhotoAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyPhotoEntity;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityCompanyPhotoBinding;

/**
 * 商铺相册: 两列显示公司相册 (apps/company/album); 可编辑时 (edit_code 40012) 打开编辑开关,
 * 可添加 (选图并上传) 或勾选删除图片, 关闭开关时把整个相册提交到 apps/company/albumAdd。
 * Extras: "id" = 公司 id (empty: the signed-in user's company). BaseActivity hands the picker's result
 * to GetMultiImagePresenter, which uploads the images and answers getImageResult.
 */
public class ActivityCompanyPhoto extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private static final int REQUEST_IMAGE = 2;
    /**
     * The screen on show; CompanyPhotoAdapter reads show and the select-all box through it.
     */
    public static ActivityCompanyPhoto activityCompanyPhoto;
    public ActivityCompanyPhotoBinding mBinding = null;
    /**
     * 编辑状态: 显示每张图片的勾选框
     */
    public Boolean show = false;
    private GetMultiImagePresenter getMultiImagePresenter;
    private CompanyPhotoAdapter mAdapter;
    private List<String> mList = new ArrayList<>();
    private CompanyPhotoEntity mEntity = new CompanyPhotoEntity();
    private String mCompanyId = "";
    private int page = 1;
    private int mMaxNum = 5;
    private boolean mHasMore = false;
    private boolean mSubmitPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_photo);
        activityCompanyPhoto = this;
        initToolBar(mBinding.toolbar, getString(R.string.shop_album_title));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("id") != null) {
            mCompanyId = bundle.getString("id");
        }
        if (CommonUtil.isEmpty(mCompanyId)) {
            mCompanyId = UserUtil.getCompanyId(context);
        }
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initView();
        initClick();
        startLoad(1);
        initData();
    }

    private void initData() {
        httpGetRequset(this, "apps/company/album?id=" + mCompanyId + "&token=" + UserUtil.getToken(context) + "&page=" + page, null, null, 1);
    }

    private void initView() {
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mList.clear();
                page = 1;
                mMaxNum = 5;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                initData();
            }
        });
        mBinding.rvPhoto.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.rvPhoto.setItemAnimator(new DefaultItemAnimator());
    }

    private void initClick() {
        //选择照片: 一次最多 mMaxNum 张, 已有的图片占掉名额
        mBinding.ivAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = mAdapter == null ? 0 : mAdapter.getItemCount();
                if (count >= mMaxNum) {
                    Toast(getString(R.string.tips_imgmorechoose) + count + getString(R.string.tips_zhang));
                } else {
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum - count, REQUEST_IMAGE, null, ActivityCompanyPhoto.this, context);
                }
            }
        });
        // 打开: 编辑状态; 关闭: 提交当前相册
        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                show = isChecked;
                mBinding.ivAddImg.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mBinding.llLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked) {
                    setImgUrl();
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        //全选
        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mAdapter == null) {
                    return;
                }
                if (isChecked) {
                    mAdapter.addCheck(mList);
                } else if (mAdapter.checkPositionlist.size() == mList.size()) {
                    mAdapter.removeCheck(mList);
                }
                mAdapter.notifyItemRangeChanged(0, mList.size());
            }
        });
        //删除勾选的图片, 从后往前删
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter == null) {
                    return;
                }
                Collections.sort(mAdapter.checkPositionlist);
                for (int i = mAdapter.checkPositionlist.size() - 1; i >= 0; i--) {
                    int position = mAdapter.checkPositionlist.get(i);
                    mList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
                mAdapter.checkPositionlist.clear();
                mAdapter.notifyDataSetChanged();
                if (mBinding.cbCheckBox.isChecked()) {
                    mBinding.cbCheckBox.setChecked(false);
                }
            }
        });
    }

    /**
     * 提交整个相册: 图片地址用逗号连接, 例如 "a,b"。
     */
    private void setImgUrl() {
        startLoad(4);
        if (mHasMore) {
            // 先加载剩下的页, 再提交整个相册
            mSubmitPending = true;
            page++;
            initData();
            return;
        }
        mSubmitPending = false;
        String album = getMultiImagePresenter.updatemCarouselUrl(mList);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("album", album);
        builder.add("id", mCompanyId);
        httpPostRequset(this, "apps/company/albumAdd", builder, null, null, 0);
    }

    private void setRecycleView() {
        mAdapter = new CompanyPhotoAdapter(context, mList);
        mBinding.rvPhoto.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new CompanyPhotoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", new ArrayList<>(mList));
                bundle.putInt("position", position);
                bundle.putString("id", mEntity.getList().getCompany_id());
                bundle.putString("name", mEntity.getList().getCompany_name());
                bundle.putString("code", mEntity.getList().getEdit_code());
                StartActivity(ActivityCompanyPhotoPerview.class, bundle);
            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (type == 0) {//上传相册结果
                Toast(jsonObject.optString("hint"));
            } else if (type == 1) {//相册列表
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (!jsonObject.optString("code").equals("40000")) {
                    mSubmitPending = false;
                    Toast(jsonObject.optString("hint"));
                    return;
                }
                mEntity = JSON.parseObject(s, CompanyPhotoEntity.class);
                JSONArray album = jsonObject.optJSONObject("list").optJSONArray("album");
                for (int i = 0; album != null && i < album.length(); i++) {
                    if (!album.optString(i).equals("")) {
                        mList.add(album.optString(i));
                    }
                }
                // 每页 10 张, 不满一页就没有下一页
                mHasMore = album != null && album.length() >= 10;
                mBinding.refresh.setLoadMore(mHasMore);
                if ("40012".equals(mEntity.getList().getEdit_code())) {
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }
                if (mAdapter == null || page == 1) {
                    setRecycleView();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                if (mSubmitPending) {
                    setImgUrl();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mSubmitPending = false;
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }

    //选择的图片上传后返回的地址
    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int catalog, List<String> networkImgUrlList, String iamgeAddress) {
        mList.addAll(networkImgUrlList);
        if (mAdapter == null) {
            setRecycleView();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityCompanyPhoto == this) {
            activityCompanyPhoto = null;
        }
    }
}
