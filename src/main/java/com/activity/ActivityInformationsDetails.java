/*
 * Loads one information item and its comments from apps/news/detail and shows them in a single
 * RecyclerView: the first row is the article and the rest are comments. Every comment change
 * (posting, praising or deleting) goes through InformationsModel. Its onRefeshs callback
 * re-requests the whole detail, so the screen is always rebuilt from the server reply rather than
 * patched locally. Collecting goes through Collects, whose onCollectChanged callback updates only
 * the cached collect code and the star icon. mEntity stays null until the first successful
 * response, and both the adapter and the collect button check for that.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Collects;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.telbelix.model.InformationsModel;
import com.telbelix.view.IInformationsRefesh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityInformationsDetailsBinding;

/**
 * 资讯详情: 正文和评论 (apps/news/detail), 发表、点赞、删除评论走 InformationsModel, 收藏走 Collects
 * (类别 1 资讯)。extras 的 id 是资讯 id。
 */
public class ActivityInformationsDetails extends BaseActivity implements IHttpRequest, IInformationsRefesh,
        SwipeRefreshLayout.OnRefreshListener, Collects.OnCollectListener {
    private ActivityInformationsDetailsBinding mBinding;
    private InformationsModel mModel;
    /**
     * Last parsed response. While it is null the adapter shows no rows and the collect button does
     * nothing.
     */
    private DetailEntity mEntity;
    /**
     * Comment rows the adapter reads. The list is cleared and refilled on each load, so the same
     * list instance stays bound to the adapter.
     */
    private List<DetailEntity.CommentBean> mComments = new ArrayList<>();
    private CommentAdapter mAdapter;
    /**
     * Information id from the "id" extra. It stays empty when the extra is missing, and that empty
     * value is then sent in every request.
     */
    private String mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_informations_details);
        initToolBar(mBinding.toolbar, "");
        mBinding.title.setText(getString(R.string.circle_news_detail));
        if (getIntent().getStringExtra("id") != null) {
            mId = getIntent().getStringExtra("id");
        }
        mModel = new InformationsModel(context, this);
        mBinding.ivShare.setVisibility(View.GONE);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);
        mAdapter = new CommentAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        initClick();
        // The loader started here is closed by stopLoad in responseSucceed or requestFailure for
        // the first request.
        startLoad(4);
        requestData();
    }

    private void initClick() {
        // Posting needs a login and non-blank trimmed text. The model's reply arrives in onRefeshs
        // with type 0, which clears the input and reloads.
        mBinding.btn.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                String content = mBinding.etComment.getText().toString().trim();
                if (content.equals("")) {
                    Toast(getString(R.string.tips_input_comment_content));
                } else {
                    startLoad(1);
                    mModel.sendComment(content, mId);
                }
            }
        });
        // Does nothing before the detail has loaded. If the cached collect code equals
        // Collects.COLLECTED it calls collectDel with mode 2; otherwise it calls collectAdd with
        // the title and mode 1. Category "1" is passed in both cases.
        mBinding.ivCollec.setOnClickListener(v -> {
            if (mEntity != null && UserUtil.isLogin(context)) {
                DetailEntity.DetailBean detail = mEntity.getList().getDetail();
                if (detail.getCollect_code().equals(Collects.COLLECTED)) {
                    new Collects(this).collect(context, "apps/general/collectDel", null, "1", mId, 2);
                } else {
                    new Collects(this).collect(context, "apps/general/collectAdd", detail.getTitle(), "1", mId, 1);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    /**
     * The first load, pull-to-refresh and every reload after a comment change all use this
     * request, with the current token and type 0.
     */
    private void requestData() {
        String url = "apps/news/detail?id=" + mId + "&token=" + UserUtil.getToken(context);
        httpGetRequset(this, url, null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(s);
            // Only code "40000" is parsed into DetailEntity. Any other code shows the server's
            // "hint" and leaves the previous content on screen; a malformed body is only logged.
            if (object.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(s, DetailEntity.class);
                mComments.clear();
                // A successful reply is expected to carry the comment list. The count label shows
                // its size, e.g. 3 comments give "3".
                mComments.addAll(mEntity.getList().getComment());
                mBinding.tvComment.setText(String.valueOf(mComments.size()));
                mBinding.ivCollec.setImageResource(mEntity.getList().getDetail().getCollect_code().equals(Collects.COLLECTED)
                        ? R.mipmap.collecttrue : R.mipmap.collectfalse);
                // A full refresh is needed because row 0, the article, also shows the comment
                // count.
                mAdapter.notifyDataSetChanged();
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
        // Network failures only show a message, and the last loaded content stays visible.
        Toast(getString(R.string.circle_request_failed));
    }

    /**
     * 评论、点赞、删除之后重新加载详情
     */
    @Override
    public void onRefeshs(int type, int position) {
        // Type 0 is a posted comment, which also clears the input and shows a tip. Praise and
        // delete changes only trigger the reload.
        stopLoad();
        if (type == 0) {
            mBinding.etComment.setText("");
            Toast(getString(R.string.tips_comment_success));
        }
        requestData();
    }

    @Override
    public void onCollectChanged(String collectCode) {
        // Keeps the cached collect code in step with the icon, so the next tap on the star picks
        // the opposite action.
        if (mEntity != null) {
            mEntity.getList().getDetail().setCollect_code(collectCode);
            mBinding.ivCollec.setImageResource(collectCode.equals(Collects.COLLECTED) ? R.mipmap.collecttrue : R.mipmap.collectfalse);
        }
    }

    /**
     * 第 0 行是正文, 其后每行一条评论。
     */
    class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Position 0 is always the article header; all later positions are comments.
         */
        private static final int TYPE_HEAD = 0;
        private static final int TYPE_COMMENT = 1;

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEAD : TYPE_COMMENT;
        }

        @Override
        public int getItemCount() {
            // There are no rows until mEntity exists; after that there is one header plus one row
            // per comment, e.g. 2 comments give 3 rows.
            return mEntity == null ? 0 : mComments.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = viewType == TYPE_HEAD ? R.layout.item_information_detail_head : R.layout.item_information_comment;
            // An anonymous ViewHolder is enough, since every child view is looked up by id in
            // onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            if (position == 0) {
                DetailEntity.DetailBean detail = mEntity.getList().getDetail();
                ((TextView) view.findViewById(R.id.news_title)).setText(detail.getTitle());
                ((TextView) view.findViewById(R.id.news_time)).setText(detail.getCtime());
                ((TextView) view.findViewById(R.id.news_content)).setText(Html.fromHtml(detail.getContent()));
                ((TextView) view.findViewById(R.id.news_comment_title)).setText(getString(R.string.circle_comment_count, mComments.size()));
                return;
            }
            // Shifts past the header: adapter position 3 maps to mComments index 2. That index is
            // also the position passed to the model calls.
            final int index = position - 1;
            final DetailEntity.CommentBean bean = mComments.get(index);
            ImageView head = view.findViewById(R.id.iv_head);
            // The avatar is loaded only when the head_pic string is not empty.
            if (!CommonUtil.isEmpty(bean.getHead_pic())) {
                LoadImage(head, bean.getHead_pic());
            }
            ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getUsername());
            ((TextView) view.findViewById(R.id.tv_content)).setText(bean.getContent());
            ((TextView) view.findViewById(R.id.tv_time)).setText(bean.getCtime());
            ((TextView) view.findViewById(R.id.tv_praise)).setText(bean.getPraise_count());
            ImageView praise = view.findViewById(R.id.iv_praise);
            // Praise code "40008" marks a comment as praised. It selects the filled icon and makes
            // a tap remove the praise instead of adding it.
            praise.setBackgroundResource(bean.getPraise_code().equals("40008") ? R.mipmap.praisetrue : R.mipmap.praisefalse);
            praise.setOnClickListener(v -> {
                if (UserUtil.isLogin(context)) {
                    startLoad(1);
                    if (bean.getPraise_code().equals("40008")) {
                        mModel.praiseDel(bean.getComment_id(), index);
                    } else {
                        mModel.praiseAdd(bean.getComment_id(), index);
                    }
                }
            });
            TextView delete = view.findViewById(R.id.tv_delete);
            // 40009 表示不能删除 (不是自己的评论)
            delete.setVisibility(bean.getDelete_code().equals("40009") ? View.GONE : View.VISIBLE);
            // Deletion asks for confirmation first. The negative button carries the confirm label
            // and performs the delete; the positive one only closes the dialog.
            delete.setOnClickListener(v -> new CustomDialog.Builder(context)
                    .setMessage(getString(R.string.tips_comment_delete))
                    .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                        dialog.dismiss();
                        startLoad(1);
                        mModel.commentDel(bean.getComment_id(), index);
                    })
                    .setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss())
                    .create().show());
        }
    }

    /**
     * apps/news/detail 的返回: 资讯正文和评论。
     */
    public static class DetailEntity {
        /**
         * Matches the response's "list" object, which holds "detail" and "comment". fastjson fills
         * it through the setters, so field and setter names must keep the server's key names.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            private DetailBean detail;
            private List<CommentBean> comment;

            public DetailBean getDetail() {
                return detail;
            }

            public void setDetail(DetailBean detail) {
                this.detail = detail;
            }

            public List<CommentBean> getComment() {
                return comment;
            }

            public void setComment(List<CommentBean> comment) {
                this.comment = comment;
            }
        }

        /**
         * Article fields. content is HTML rendered through Html.fromHtml in the header row, and
         * collect_code is compared with Collects.COLLECTED.
         */
        public static class DetailBean {
            private String title;
            private String ctime;
            private String content;
            private String collect_code;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }
        }

        /**
         * One comment row. praise_count is shown as text just as received, while praise_code and
         * delete_code decide the praise icon and whether the delete button appears.
         */
        public static class CommentBean {
            private String comment_id;
            private String username;
            private String head_pic;
            private String content;
            private String ctime;
            private String praise_code;
            private String praise_count;
            private String delete_code;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getPraise_code() {
                return praise_code;
            }

            public void setPraise_code(String praise_code) {
                this.praise_code = praise_code;
            }

            public String getPraise_count() {
                return praise_count;
            }

            public void setPraise_count(String praise_count) {
                this.praise_count = praise_count;
            }

            public String getDelete_code() {
                return delete_code;
            }

            public void setDelete_code(String delete_code) {
                this.delete_code = delete_code;
            }
        }
    }
}
