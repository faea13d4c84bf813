/*
 * Shows a shop's photo album as a two-column grid and lets it be edited and saved. Pages come from
 * the album endpoint with a 1-based page counter, and each reply arrives in responseSucceed as
 * type 1. There its URLs are appended to mList, and handler message 1 either builds the grid
 * (first page) or notifies it (later pages). Turning the edit toggle off calls setImgUrl. While
 * more pages may exist, setImgUrl first fetches the next page with mSubmitPending set, and the
 * handler calls it again after each page. Only then does it post every URL as one comma-joined
 * string (type 0). Picked images arrive in getImageResult and join the same mList that delete and
 * submit work on.
 */
package obvimex.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.activity.ActivityCompanyPhoto;
import com.activity.ActivityCompanyPhotoPerview;
import com.adapter.CompanyPhotoAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUtil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyPhotoEntity;
import com.entity.GetImageUrlEntity;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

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
 * desc:商铺相册
 */
@NBSInstrumented
public class FragmentCompanyPhoto extends BaseFragment implements IHttpRequest, IGetImageActivityResult {
    private static final int REQUEST_ONE = 1;
    /**
     * Request code handed to the multi-image picker for every pick.
     */
    private static final int REQUEST_IMAGE = 2;
    public static ActivityCompanyPhoto activityCompanyPhoto;
    public ActivityCompanyPhotoBinding mBinding = null;
    private GetMultiImagePresenter getMultiImagePresenter;
    private List<Bitmap> list;
    private CompanyPhotoAdapter mAdapter;
    private GetImageUrlEntity mEntitys = new GetImageUrlEntity();
    private List<String> mList;
    private ArrayList<String> mSelectPath;
    private Intent mSelectPathdata;
    private String mCompanyId = "";
    private CompanyPhotoEntity mEntity = new CompanyPhotoEntity();
    private String mImgUrl = "";
    /**
     * True while the edit toggle is on, false otherwise.
     */
    public Boolean show = false;
    /**
     * 1-based page sent to the album endpoint; reset to 1 by pull-to-refresh and incremented by
     * load-more and by the fetches that run before a submit.
     */
    private int page = 1;
    /**
     * True when the last page held 10 or more entries, so another page may exist; setImgUrl checks
     * it before posting.
     */
    private boolean mHasMore = false;
    /**
     * Set when a submit is waiting for the remaining pages; cleared on posting, on an error code
     * and on network failure, so the handler does not call setImgUrl again.
     */
    private boolean mSubmitPending = false;
    /**
     * False means the next loaded page is the first one, so the grid is rebuilt; true means the
     * page is appended to the existing adapter.
     */
    private Boolean flag = false;
    /**
     * Upper limit on the images the grid holds; a pick asks only for the room left under it.
     */
    private int mMaxNum = 5;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_company_photo, container, false);
        return mBinding.getRoot();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Request type 1 routes the reply to the album branch of responseSucceed.
        OkHttp.GetRequset(this, "apps/company/album?id=" + mCompanyId + "&token=" + UserUtil.getToken(context) + "&page=" + page, null, null, 1);
    }

    public boolean canScrollVertically(int direction) {
        // Lets a containing scroller know whether the photo grid itself can still scroll in the
        // given direction.
        return ViewCompat.canScrollVertically(mBinding.rvPhoto, direction);
    }

    /**
     * 设置点击事件
     */
    private void initClick() {
        mBinding.ivAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择照片
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // No adapter exists until a non-empty page or a pick has arrived, so the picker
                // gets the full limit.
                if (mAdapter == null) {
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE, null, FragmentCompanyPhoto.this, context);
                } else {
                    if (mAdapter.getItemCount() >= mMaxNum) {
                        // At or above the limit, only a toast with the current count is shown.
                        Toast(getString(R.string.tips_imgmorechoose) + mAdapter.getItemCount() + getString(R.string.tips_zhang));
                    } else {
                        // Asks only for the remaining room, e.g. a limit of 5 with 2 shown allows
                        // 3 more.
                        getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum - mAdapter.getItemCount(), REQUEST_IMAGE, null, FragmentCompanyPhoto.this, context);
                    }

                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        /**
         * 判断是否选中上传
         */
        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Rebinds every item in both branches so the grid reflects the new mode.
                if (isChecked) {
                    mBinding.ivAddImg.setVisibility(View.VISIBLE);
                    mBinding.llLayout.setVisibility(View.VISIBLE);
                    show = true;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    mBinding.ivAddImg.setVisibility(View.GONE);
                    Log(mImgUrl + "---");
                    mBinding.llLayout.setVisibility(View.GONE);
                    // Switching edit mode off is what saves the album, including deletions made
                    // locally.
                    setImgUrl();
                    show = false;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });


        /**
         * 添加全选点击事件
         */
        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without an adapter there are no items to check.
                if (mAdapter == null) {
                    return;
                }
                if (isChecked) {
                    // Marks every position in mList as checked.
                    mAdapter.addCheck(mList);
                } else {
                    //全选状态下，全部的position都被加进checkPositionlist，size相等
                    if (mAdapter.checkPositionlist.size() == mList.size())
                        mAdapter.removeCheck(mList);
                }
                // Rebinds all items so their check marks follow the new state.
                mAdapter.notifyItemRangeChanged(0, mList.size());
            }
        });
        /**
         * 删除对应图片
         */
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//删除对应图片
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (mAdapter == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Sorting ascending and then walking from the end removes the highest positions
                // first, so earlier removals never shift indices still waiting; e.g. checked [3,1]
                // sorts to [1,3], removing index 3, then 1. Because type is an int, mList.remove
                // removes by index.
                Collections.sort(mAdapter.checkPositionlist);
                Log(mAdapter.checkPositionlist.toString());
                for (int i = mAdapter.checkPositionlist.size() - 1; i >= 0; i--) { //倒序删除
                    int type = mAdapter.checkPositionlist.get(i);
                    mList.remove(type);
                    mAdapter.notifyItemRemoved(type);
                }
                // Clears the checked positions, which would otherwise point at items that have
                // moved.
                mAdapter.removeCheck(mList);
                if (mBinding.cbCheckBox.isChecked()) {
                    mBinding.cbCheckBox.setChecked(false);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * 设置上传
     */
    private void setImgUrl() {
        startLoad(4);
        // Example: an album of 23 photos loaded only to page 1 gives pages of 10, 10 and 3, so
        // this branch runs twice before a page of 3 clears mHasMore and the post goes out.
        if (mHasMore) {
            // 先加载剩下的页, 再提交整个相册
            mSubmitPending = true;
            flag = true;
            page++;
            initData();
            return;
        }
        mSubmitPending = false;
        mImgUrl = "";
        // Joins with commas and no trailing comma, e.g. [a, b, c] gives "a,b,c"; an empty list
        // posts an empty string.
        for (int i = 0; i < mList.size(); i++) {
            Log(mList.get(i).toString());
            if (i == mList.size() - 1) {
                mImgUrl += mList.get(i).toString();
            } else {
                mImgUrl += mList.get(i).toString() + ",";
            }
        }
        Log(mImgUrl + "----0000");
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("album", mImgUrl);
        builder.add("id", mCompanyId);
        // Request type 0 routes the reply to the upload branch of responseSucceed.
        OkHttp.PostRequset(this, "apps/company/albumAdd", builder, null, null, 0);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Created before the first request so that album replies have a list to append to.
        mList = new ArrayList<>();
        // Load-more starts off; the handler turns it on only when a first page holds 10 or more
        // entries.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh starts over: the list is emptied and flag is false, so the handler
                // rebuilds the grid from page 1.
                if (mList != null) {
                    mList.clear();
                }
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                page++;
                initData();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: init sets the company id used by initData, the presenter is needed by the
        // add-image click, and initView creates mList before any reply can append to it.
        init();
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initView();
        initClick();
        initData();
    }

    private void init() {
        mCompanyId = UserUtil.getCompanyId(context);
        // Hides the top bar of the shared layout inside this tab.
        mBinding.top.setVisibility(View.GONE);
    }

    /**
     * 接口返回数据
     *
     * @param type request type
     * @param s    results string
     * @param c    c
     */
    @Override
    public void responseSucceed(int type, String s, Object c) {
        stopLoad();
        JSONObject jsonObject;
        if (type == 0) {//上传相册结果
            try {
                jsonObject = NBSJSONObjectInstrumentation.init(s);
                // "40000" is the success code for both request types; message 2 currently triggers
                // no handler work.
                if (jsonObject.optString("code").equals("40000")) {
                    mHandler.sendEmptyMessage(2);
                    Toast(jsonObject.optString("hint").toString());
                } else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == 1) {//获取商铺相册列表
            // Both refresh indicators are stopped whatever the reply contains.
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
            String result = s;
            Log(result);
            try {

                jsonObject = NBSJSONObjectInstrumentation.init(result);
                if (jsonObject.optString("code").equals("40000")) {
                    // The parsed entity supplies the edit code checked in the handler and the
                    // company id and name passed on item clicks.
                    mEntity = JSON.parseObject(result, CompanyPhotoEntity.class);
                    JSONArray list = jsonObject.optJSONObject("list").optJSONArray("album");
                    // 每页 10 张, 不满一页就没有下一页. An empty page turns off loading more.
                    mHasMore = list.length() >= 10;
                    if (list.length() == 0) {
                        mBinding.refresh.setLoadMore(false);
                    }
                    for (int i = 0; i < list.length(); i++) {
                        // Empty entries are skipped, so they never appear as grid cells.
                        if (!list.get(i).toString().equals("")) {
                            mList.add(list.get(i).toString());
                            Log(mList.get(mList.size() - 1).toString());
                        }
                    }
                    mHandler.sendEmptyMessage(1);
                } else {
                    // An error code ends any pending submit, so no post follows.
                    mSubmitPending = false;
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理网络请求错误的方法
     *
     * @param request request
     * @param e       exception
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // A network failure also ends any pending submit and stops both refresh indicators.
        mSubmitPending = false;
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }

    /**
     * 渲染数据
     */
    private Handler mHandler = new Handler() {
        // Message 1 runs on the main thread after each album page has been parsed.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Only edit code "40012" makes the edit toggle visible.
                if (mEntity.getList().getEdit_code().equals("40012")) {
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }
                if (mList.size() != 0 && mList != null) {
                    // On later pages the adapter already shows mList, so a notify is enough, and
                    // select-all is reapplied so newly appended items are marked as well.
                    if (flag) {
                        mAdapter.notifyDataSetChanged();
                        if (mBinding.cbCheckBox.isChecked()) {
                            mAdapter.addCheck(mList);
                        }
                    } else {
                        if (mBinding.cbCheckBox.isChecked()) {
                            mBinding.cbCheckBox.setChecked(false);
                        }
                        // A first page with fewer than 10 entries means there is nothing more to
                        // load.
                        if (mList.size() < 10) {
                            mBinding.refresh.setLoadMore(false);
                        } else {
                            mBinding.refresh.setLoadMore(true);
                        }

                        setRecycleView();
                    }
                } else {
                    mBinding.refresh.setLoadMore(false);
                }
                // Continues a deferred submit: setImgUrl either fetches another page or finally
                // posts.
                if (mSubmitPending) {
                    setImgUrl();
                }
            }
            if (msg.what == 2) {
            }
        }
    };


    private void setRecycleView() {
        // The adapter is given mList itself, so changes made to mList here appear after a notify.
        mAdapter = new CompanyPhotoAdapter(context, mList);
        // Two columns per row.
        mBinding.rvPhoto.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.rvPhoto.setAdapter(mAdapter);
        mBinding.rvPhoto.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickLitener(new CompanyPhotoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", (ArrayList<String>) mList);
                // The preview screen receives the whole URL list, the tapped position and the
                // company data from the last parsed page.
                bundle.putInt("position", position);
                bundle.putString("id", mEntity.getList().getCompany_id());
                bundle.putString("name", mEntity.getList().getCompany_name());
                bundle.putString("code", mEntity.getList().getEdit_code().toString());
                StartActivity(ActivityCompanyPhotoPerview.class, bundle);
            }
        });

    }

    //选择图片返回值
    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int catalog, List<String> networkImgUrlList, String iamgeAddress) {
        // Only the network URLs of the picked images are used. With a grid present they are
        // appended; otherwise they become mList and the grid is built from them.
        if (mAdapter != null) {
            mList.addAll(networkImgUrlList);
            mAdapter.notifyDataSetChanged();
        } else {
            mList = networkImgUrlList;
            setRecycleView();
        }
    }

}
