package com.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adapter.GetImageFriendCicleAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.friendcicle.RefreshFriendCircleEvent;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 发布动态: 文字加最多 9 张图片 (选图后上传, 得到图片地址), 发到当前圈子分类 (fragment_cicle_id)。
 * 从企业主页、商品详情分享到行业圈时, extras 带 share_model、data_id、content (分享标题) 和 list (图片),
 * 这时显示分享卡片, 图片不能改。发布成功后通知圈子列表刷新。
 */
public class ActivityFriendCiclePublishNew extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private static final int MAX_IMAGE = 9;
    private static final int REQUEST_IMAGE = 11;
    private EditText mContent;
    private GetImageFriendCicleAdapter mAdapter;
    /** 已上传的图片地址 */
    private ArrayList<String> mImages = new ArrayList<>();
    private String mShareModel = "";
    private String mDataId = "";
    private String mShareTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_cicle_publish_new);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.circle_publish_title));
        mContent = findViewById(R.id.publish_content);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mShareModel = bundle.getString("share_model", "");
            mDataId = bundle.getString("data_id", "");
            mShareTitle = bundle.getString("content", "");
            if (bundle.getStringArrayList("list") != null) {
                mImages.addAll(bundle.getStringArrayList("list"));
            }
        }
        initShare();
        initImages();
        findViewById(R.id.publish_send).setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                publish();
            }
        });
    }

    private boolean isShare() {
        return !mShareModel.equals("");
    }

    private void initShare() {
        if (isShare()) {
            LinearLayout share = findViewById(R.id.publish_share);
            share.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.publish_share_title)).setText(mShareTitle);
            if (mImages.size() > 0) {
                LoadImage((ImageView) findViewById(R.id.publish_share_image), mImages.get(0));
            }
        }
    }

    private void initImages() {
        RecyclerView recyclerView = findViewById(R.id.publish_images);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // 分享时只看图片; 自己发布时可以增删, 末尾的 "" 是添加格
        mAdapter = new GetImageFriendCicleAdapter(context, getShowList(), !isShare());
        mAdapter.setClickInterface(position -> {
            if (mAdapter.getData().get(position).equals("")) {
                GetMultiImagePresenter.getInstance(this, this)
                        .startMultiImageSelectorActivityForResult(MAX_IMAGE - mImages.size(), REQUEST_IMAGE, null, this, this);
            } else {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", mImages);
                bundle.putInt("position", position);
                bundle.putString("flag", "flagtwo");
                StartActivity(ActivityImageWebPerview.class, bundle);
            }
        });
        mAdapter.setOnDelPictureInterface(position -> {
            mImages.remove(position);
            mAdapter.setNewData(getShowList());
        });
        recyclerView.setAdapter(mAdapter);
    }

    private ArrayList<String> getShowList() {
        ArrayList<String> list = new ArrayList<>(mImages);
        if (!isShare() && list.size() < MAX_IMAGE) {
            list.add("");
        }
        return list;
    }

    /**
     * 选图上传完成: list 是这次上传得到的图片地址, 加在已有图片后面 (最多 9 张)。
     */
    @Override
    public void getImageResult(List<String> imgurl, List<Bitmap> bitmapList, String requestData, String imgname, int requestCode, List<String> list, String mCarouselUrl) {
        if (requestCode == REQUEST_IMAGE) {
            for (int i = 0; i < list.size() && mImages.size() < MAX_IMAGE; i++) {
                mImages.add(list.get(i));
            }
            mAdapter.setNewData(getShowList());
        }
    }

    private void publish() {
        String content = mContent.getText().toString().trim();
        if (content.equals("") && mImages.size() == 0) {
            Toast(getString(R.string.circle_publish_empty));
            return;
        }
        StringBuilder img = new StringBuilder();
        for (int i = 0; i < mImages.size(); i++) {
            img.append(i == 0 ? "" : ",").append(mImages.get(i));
        }
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("cid", LSharePreference.getInstance(context).getString("fragment_cicle_id"));
        builder.add("content", content);
        builder.add("img", img.toString());
        builder.add("share_model", mShareModel);
        builder.add("data_id", mDataId);
        builder.add("share_title", mShareTitle);
        httpPostRequset(this, "apps/circle/add", builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(s);
            Toast(object.optString("hint"));
            if (object.optString("code").equals("40000")) {
                // 圈子列表刷新当前分类, 新动态排在最前
                EventBus.getDefault().post(new RefreshFriendCircleEvent(""));
                finish();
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
