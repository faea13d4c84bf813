package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.activity.ActivityInformationsDetails.DetailEntity.CommentBean;
import com.adapter.FriendCicleCommentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.EmojiUtil;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.FriendCicleItemEntity;
import com.telbelix.model.InformationsModel;
import com.telbelix.view.IInformationsRefesh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityInformationReplyBinding;

/**
 * 资讯评论的详情 (从资讯消息进入, extras 的 id 是评论 id): 评论本身、所属资讯和回复列表
 * (apps/news/commentDetail)。可以回复 (apps/news/comment 带 cid)、点赞和删除 (InformationsModel)。
 */
public class ActivityInformationReply extends BaseActivity implements IHttpRequest, IInformationsRefesh {
    private static final int TYPE_DETAIL = 0;
    private static final int TYPE_REPLY = 1;
    private ActivityInformationReplyBinding mBinding;
    private InformationsModel mModel;
    private ReplyEntity mEntity;
    private List<FriendCicleItemEntity.CommentBean> mReplies = new ArrayList<>();
    private String mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_information_reply);
        initToolBar(mBinding.toolbar, getString(R.string.circle_comment_detail));
        if (getIntent().getStringExtra("id") != null) {
            mId = getIntent().getStringExtra("id");
        }
        mModel = new InformationsModel(context, this);
        mBinding.chooseEmoticonView.setVisibility(View.GONE);
        mBinding.line.setVisibility(View.GONE);
        mBinding.companyName.setVisibility(View.GONE);
        mBinding.listview.setAdapter(new FriendCicleCommentAdapter(context, mReplies));
        EmojiUtil.setProhibitEmoji(mBinding.editText);
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
        initClick();
        startLoad(4);
        requestData();
    }

    private void initClick() {
        View.OnClickListener openNews = v -> {
            if (mEntity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntity.getList().getNews().getId());
                StartActivity(ActivityInformationsDetails.class, bundle);
            }
        };
        mBinding.hasimg.setOnClickListener(openNews);
        mBinding.noimg.setOnClickListener(openNews);
        mBinding.comment.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                mBinding.editText.requestFocus();
            }
        });
        mBinding.praise.setOnClickListener(v -> {
            if (mEntity != null && UserUtil.isLogin(context)) {
                startLoad(1);
                CommentBean comment = mEntity.getList().getComment();
                if (comment.getPraise_code().equals("40008")) {
                    mModel.praiseDel(comment.getComment_id(), 0);
                } else {
                    mModel.praiseAdd(comment.getComment_id(), 0);
                }
            }
        });
        mBinding.del.setOnClickListener(v -> new CustomDialog.Builder(context)
                .setMessage(getString(R.string.tips_comment_delete))
                .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                    dialog.dismiss();
                    startLoad(1);
                    mModel.commentDel(mId, 0);
                })
                .setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss())
                .create().show());
        mBinding.send.setOnClickListener(v -> {
            if (mEntity != null && UserUtil.isLogin(context)) {
                String content = mBinding.editText.getText().toString().trim();
                if (content.equals("")) {
                    Toast(getString(R.string.tips_input_comment_content));
                } else {
                    sendReply(content);
                }
            }
        });
    }

    private void requestData() {
        String url = "apps/news/commentDetail?id=" + mId + "&token=" + UserUtil.getToken(context);
        httpGetRequset(this, url, null, null, TYPE_DETAIL);
    }

    /**
     * 回复这条评论: pid 是资讯 id, cid 是被回复的评论 id。
     */
    private void sendReply(String content) {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pid", mEntity.getList().getNews().getId());
        builder.add("cid", mId);
        builder.add("content", content);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequset(this, "apps/news/comment", builder, null, null, TYPE_REPLY);
    }

    private void showData() {
        CommentBean comment = mEntity.getList().getComment();
        ReplyEntity.NewsBean news = mEntity.getList().getNews();
        if (!CommonUtil.isEmpty(comment.getHead_pic())) {
            LoadImage(mBinding.avatar, comment.getHead_pic());
        }
        mBinding.nick.setText(comment.getUsername());
        mBinding.createTime.setText(comment.getCtime());
        mBinding.itemTextField.setText(comment.getContent());
        mBinding.praise.setBackgroundResource(comment.getPraise_code().equals("40008") ? R.mipmap.praisetrue : R.mipmap.praisefalse);
        mBinding.praiseNum.setText(comment.getPraise_count());
        mBinding.commentNum.setText(String.valueOf(mReplies.size()));
        // 40009 表示不能删除
        mBinding.del.setVisibility(comment.getDelete_code().equals("40009") ? View.GONE : View.VISIBLE);
        if (CommonUtil.isEmpty(news.getImg())) {
            mBinding.hasimg.setVisibility(View.GONE);
            mBinding.noimg.setVisibility(View.VISIBLE);
            mBinding.newsNoimg.setText(news.getTitle());
            mBinding.newtimeNoimg.setText(news.getCtime());
            mBinding.commentnumNoimg.setText(news.getComment_count());
        } else {
            mBinding.noimg.setVisibility(View.GONE);
            mBinding.hasimg.setVisibility(View.VISIBLE);
            LoadImage(mBinding.img, news.getImg());
            mBinding.news.setText(news.getTitle());
            mBinding.newtime.setText(news.getCtime());
            mBinding.commentnum.setText(news.getComment_count());
        }
        ((FriendCicleCommentAdapter) mBinding.listview.getAdapter()).notifyDataSetChanged();
        CommonUtil.setListViewHeightBasedOnChildren(mBinding.listview);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        mBinding.refresh.finishRefresh();
        try {
            JSONObject object = new JSONObject(s);
            if (!object.optString("code").equals("40000")) {
                Toast(object.optString("hint"));
            } else if (type == TYPE_DETAIL) {
                mEntity = JSON.parseObject(s, ReplyEntity.class);
                mReplies.clear();
                mReplies.addAll(mEntity.getList().getReply());
                showData();
            } else if (type == TYPE_REPLY) {
                Toast(object.optString("hint"));
                mBinding.editText.setText("");
                requestData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.refresh.finishRefresh();
        Toast(getString(R.string.circle_request_failed));
    }

    /**
     * 点赞后重新加载; 删除了这条评论就关闭页面。
     */
    @Override
    public void onRefeshs(int type, int position) {
        stopLoad();
        if (type == 3) {
            finish();
        } else {
            requestData();
        }
    }

    /**
     * apps/news/commentDetail 的返回: 评论、它所属的资讯和回复。
     */
    public static class ReplyEntity {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            private CommentBean comment;
            private NewsBean news;
            private List<FriendCicleItemEntity.CommentBean> reply;

            public CommentBean getComment() {
                return comment;
            }

            public void setComment(CommentBean comment) {
                this.comment = comment;
            }

            public NewsBean getNews() {
                return news;
            }

            public void setNews(NewsBean news) {
                this.news = news;
            }

            public List<FriendCicleItemEntity.CommentBean> getReply() {
                return reply;
            }

            public void setReply(List<FriendCicleItemEntity.CommentBean> reply) {
                this.reply = reply;
            }
        }

        public static class NewsBean {
            private String id;
            private String title;
            private String img;
            private String ctime;
            private String comment_count;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }
        }
    }
}
