/*
 * Binds each industry-circle post row through a reused ViewHolder. It fills the text, the picture
 * area and the action bar, then rebuilds the comment list from scratch. Taps never change the data
 * directly: they go to DynamicPresenterImpl with the row position and post id, and the outcome is
 * written into the shared list later and redrawn. Because rows are recycled, every bind resets
 * visibility, removes old child views and reattaches listeners, so an earlier post's state cannot
 * leak into a reused row.
 */
package com.friendcicle.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.ActivityFocusPersonDetail;
import com.base.BaseAdapter;
import com.common.CommonUtil;
import com.common.EmojiUtil;
import com.common.UserUtil;
import com.entity.FriendCicleItemEntity;
import com.friendcicle.mvp.presenter.DynamicPresenterImpl;
import com.friendcicle.widget.commentwidget.CommentWidget;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 行业圈动态列表: 头像、昵称、内容、图片或分享卡片、赞/评论/收藏和评论列表。
 * 点赞、收藏、评论都交给 DynamicPresenterImpl, 结果由页面 (DynamicView) 回写到列表数据。
 * dynamicType: 9 一张图, 10 无图, 11 多图, 12 企业相册, 13 资讯/企业主页分享卡片, 14 商品/求购分享。
 */
public class FriendCircleAdapter extends BaseAdapter {
    /**
     * Cells per grid row. bindImages uses it both to split the available width and to start a new
     * row every third picture.
     */
    private static final int IMAGE_COLUMNS = 3;
    /**
     * Held by reference, not copied, so changes made to this list elsewhere appear once the rows
     * are redrawn.
     */
    private List<FriendCicleItemEntity> mList;
    private DynamicPresenterImpl mPresenter;

    public FriendCircleAdapter(Context context, List<FriendCicleItemEntity> list, DynamicPresenterImpl presenter) {
        super.BaseAdapter(context);
        mList = list;
        mPresenter = presenter;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FriendCicleItemEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 只重画 id 这条动态所在的可见行 (从详情页回来时用)。
     */
    public void updateSingleRow(ListView listView, String id) {
        // Only rows on screen have a child view. Off-screen rows are rebound normally when they
        // scroll back, so they need no work here.
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        for (int i = first; i <= last && i < mList.size(); i++) {
            if (mList.get(i).getId().equals(id)) {
                // Child indexes count from the first visible row, so position i sits at child i -
                // first. Passing that child as convertView makes getView rebind it in place
                // instead of inflating a new row.
                View view = listView.getChildAt(i - first);
                if (view != null) {
                    getView(i, view, listView);
                }
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend_circle, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FriendCicleItemEntity bean = mList.get(position);

        if (!CommonUtil.isEmpty(bean.getHead_pic())) {
            LoadImage(holder.avatar, bean.getHead_pic());
        }
        holder.avatar.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getUid());
            StartActivity(ActivityFocusPersonDetail.class, bundle);
        });
        holder.nick.setText(bean.getUsername());
        holder.company.setText(bean.getCompany_name());
        holder.company.setVisibility(CommonUtil.isEmpty(bean.getCompany_name()) ? View.GONE : View.VISIBLE);
        holder.time.setText(bean.getCtime());
        holder.content.setText(getContent(bean));

        bindImages(holder, bean);

        // A praise_code of "40008" counts as already praised, and a collect_code of "40006" as
        // already collected. The same codes decide which presenter call a tap makes below.
        holder.praise.setBackgroundResource(bean.getPraise_code().equals("40008") ? R.mipmap.praisetrue : R.mipmap.praisefalse);
        holder.praiseNum.setText(bean.getPraise_count().equals("0") ? "" : bean.getPraise_count());
        holder.collect.setBackgroundResource(bean.getCollect_code().equals("40006") ? R.mipmap.collecttrue : R.mipmap.collectfalse);
        holder.commentNum.setText(bean.getComment_count().equals("0") ? "" : bean.getComment_count());

        // Each tap acts only when UserUtil.isLogin returns true. from is 1 for the list, and
        // position lets the answer find this row again.
        holder.praise.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                if (bean.getPraise_code().equals("40008")) {
                    mPresenter.cancelPraise(1, position, bean.getId());
                } else {
                    mPresenter.addPraise(1, position, bean.getId());
                }
            }
        });
        holder.collect.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                if (bean.getCollect_code().equals("40006")) {
                    mPresenter.cancelCollect(position, bean.getId());
                } else {
                    // 收藏标题取内容的前 19 个字, 与详情页一致
                    String title = bean.getContent().length() > 20 ? bean.getContent().substring(0, 19) : bean.getContent();
                    mPresenter.addCollect(position, title, bean.getId());
                }
            }
        });
        holder.comment.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                // A null widget and null comment mark a tap on the comment button itself. A tap on
                // an existing comment below passes both instead.
                mPresenter.showInputBox(position, null, null);
            }
        });

        // Comment widgets are created fresh on each bind, so the container is emptied first;
        // otherwise a recycled row would keep the previous post's comments.
        holder.comments.removeAllViews();
        List<FriendCicleItemEntity.CommentBean> comments = bean.getComment();
        // The section is hidden when the list is null or empty, and the loop condition checks null
        // too, so a missing comment list adds nothing.
        holder.comments.setVisibility(comments == null || comments.size() == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; comments != null && i < comments.size(); i++) {
            final FriendCicleItemEntity.CommentBean commentBean = comments.get(i);
            final CommentWidget widget = new CommentWidget(context);
            widget.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
            widget.setPadding(0, 4, 0, 4);
            widget.setCommentText(commentBean);
            // Tapping a comment hands its widget and data to the page, so the input box can reply
            // to that comment.
            widget.setOnClickListener(v -> {
                if (UserUtil.isLogin(context)) {
                    mPresenter.showInputBox(position, widget, commentBean);
                }
            });
            holder.comments.addView(widget);
        }
        return convertView;
    }

    /**
     * "#分类# 内容", 分类着色, 表情换成图片。
     */
    private SpannableStringBuilder getContent(FriendCicleItemEntity bean) {
        // For a category "Steel" the prefix is "#Steel# ", eight characters. Only those eight get
        // the colour span; the post text that follows stays uncoloured.
        String cname = CommonUtil.isEmpty(bean.getCname()) ? "" : "#" + bean.getCname() + "# ";
        SpannableStringBuilder text = new SpannableStringBuilder(cname + bean.getContent());
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.friendcicle_companyname)),
                0, cname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        EmojiUtil.replaceEmoticons(context, text, text.toString(), 0.5f, 1);
        return text;
    }

    /**
     * 按 dynamicType 显示分享卡片、一张大图或九宫格。
     */
    private void bindImages(ViewHolder holder, FriendCicleItemEntity bean) {
        // All three picture areas are hidden and the grid is emptied first, so a recycled row that
        // once showed a grid or a card doesn't keep it.
        holder.share.setVisibility(View.GONE);
        holder.imgSingle.setVisibility(View.GONE);
        holder.images.setVisibility(View.GONE);
        holder.images.removeAllViews();
        // A null image list is treated as empty, which leaves the picture area hidden.
        final List<String> image = bean.getImage() == null ? new ArrayList<>() : bean.getImage();
        // Only type 13 is tested here. Every other post is laid out by its picture count alone:
        // one picture fills imgSingle, two or more form the grid, and none shows nothing.
        if (bean.getDynamicType() == 13) {
            holder.share.setVisibility(View.VISIBLE);
            if (!CommonUtil.isEmpty(bean.getShare_image())) {
                LoadImage(holder.shareImage, bean.getShare_image());
            }
            holder.shareTitle.setText(bean.getShare_title());
        } else if (image.size() == 1) {
            holder.imgSingle.setVisibility(View.VISIBLE);
            LoadImage(holder.imgSingle, image.get(0));
            holder.imgSingle.setOnClickListener(v -> mPresenter.showPhoto(new ArrayList<>(image), 0));
        } else if (image.size() > 1) {
            holder.images.setVisibility(View.VISIBLE);
            // Cell side is the screen width less 40 dp, split three ways. If dip2px returns 120
            // for 40 dp, a 1080-pixel screen gives (1080 - 120) / 3 = 320-pixel cells.
            int size = (CommonUtil.getScreenWidth(context) - CommonUtil.dip2px(context, 40)) / IMAGE_COLUMNS;
            LinearLayout row = null;
            for (int i = 0; i < image.size(); i++) {
                // A new horizontal row starts at indexes 0, 3, 6 and so on, so five pictures make
                // a row of three and a row of two. row is never null when used, because index 0
                // always opens one.
                if (i % IMAGE_COLUMNS == 0) {
                    row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    holder.images.addView(row);
                }
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                // The 2-pixel margins on every side make each cell take size + 4 pixels within its
                // row.
                params.setMargins(2, 2, 2, 2);
                row.addView(imageView, params);
                LoadImage(imageView, image.get(i));
                final int index = i;
                imageView.setOnClickListener(v -> mPresenter.showPhoto(new ArrayList<>(image), index));
            }
        }
    }

    class ViewHolder {
        ImageView avatar, imgSingle, shareImage, praise, comment, collect;
        TextView nick, company, time, content, shareTitle, praiseNum, commentNum;
        LinearLayout images, share, comments;

        ViewHolder(View view) {
            avatar = view.findViewById(R.id.fc_avatar);
            nick = view.findViewById(R.id.fc_nick);
            company = view.findViewById(R.id.fc_company);
            time = view.findViewById(R.id.fc_time);
            content = view.findViewById(R.id.fc_content);
            imgSingle = view.findViewById(R.id.fc_img_single);
            images = view.findViewById(R.id.fc_images);
            share = view.findViewById(R.id.fc_share);
            shareImage = view.findViewById(R.id.fc_share_image);
            shareTitle = view.findViewById(R.id.fc_share_title);
            praise = view.findViewById(R.id.fc_praise);
            praiseNum = view.findViewById(R.id.fc_praise_num);
            comment = view.findViewById(R.id.fc_comment);
            commentNum = view.findViewById(R.id.fc_comment_num);
            collect = view.findViewById(R.id.fc_collect);
            comments = view.findViewById(R.id.fc_comments);
        }
    }
}
