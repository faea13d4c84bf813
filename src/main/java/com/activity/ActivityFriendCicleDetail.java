/*
 * Shows one friend-circle post, chosen by the "id" intent extra, and lets the user praise,
 * collect, comment, reply to or delete comments, delete the post, call a listed number and open
 * images. requestData and the other request methods pass a type tag (1 detail, 2 delete post, 3
 * send comment, 4 delete comment) that comes back in responseSucceed, which parses the JSON and
 * posts a numbered message to handler, where the views are updated. Praise and collect go through
 * DynamicPresenterImpl, whose refreshPraiseData and refreshCollectData callbacks also post to
 * handler. bean and detailbean hold the loaded post, list holds its comments, and commentid picks
 * the comment being replied to or deleted. detailbean is only assigned in initData, so the click
 * handlers that read it rely on a detail load having finished.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.adapter.FriendCicleCommentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.swipeback.SwipeBackLayout;
import com.common.CommonUtil;
import com.common.EmojiUtil;
import com.common.GoToActivity;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.emoji.ChooseEmoticonView;
import com.entity.FriendCicleDetailEntity;
import com.entity.FriendCicleItemEntity;
import com.friendcicle.RefreshFriendCircleEvent;
import com.friendcicle.adapter.GridViewAdapter;
import com.friendcicle.mvp.presenter.DynamicPresenterImpl;
import com.friendcicle.mvp.view.DynamicView;
import com.friendcicle.utils.InputMethodUtils;
import com.friendcicle.widget.commentwidget.CommentWidget;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.view.alertview.AlertView;
import com.view.alertview.OnItemClickListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityFriendCicleDetailBinding;

/**
 * 朋友圈的详情
 */
@NBSInstrumented
public class ActivityFriendCicleDetail extends BaseActivity implements ChooseEmoticonView.IEmojiSelectedListener, DynamicView, AdapterView.OnItemClickListener, IHttpRequest {

    /**
     * Listener for the two-number chooser; initDialog builds a new one each time it runs.
     */
    private OnItemClickListener onCallPhoneItemClickListener;
    /**
     * Listener for the reply/delete chooser; a new one is built on each tap of a row that offers
     * both actions.
     */
    private OnItemClickListener onReplyDeleteItemClickListener;
    /**
     * Created on the first multi-image load and reused afterwards; later loads only push new data
     * through reSetData.
     */
    private GridViewAdapter mGridViewAdapter;
    /**
     * Counts onReply calls: the second call closes the input and resets it. A touch-down on the
     * scroll view and onDelete also reset it to 0.
     */
    private int count = 0;
    /**
     * Kept in step with the panel's visibility by showEmojiLayout; the focus, click and clearFouse
     * logic all branch on it.
     */
    private boolean isEmojiLayoutShow = false;
    /**
     * Stays null until a detail with at least one comment has been shown, because initData creates
     * it only in that case.
     */
    private FriendCicleCommentAdapter adapter;
    private int page = 1;//默认第几页
    /**
     * Parsed body of the last successful detail request; null before that, which is why
     * resultFinish checks it.
     */
    private FriendCicleDetailEntity bean;
    private FriendCicleDetailEntity.ListBean.DetailBean detailbean;
    /**
     * Replaced by the response's own comment list on each load that has comments, and emptied by
     * message 2 before reloading.
     */
    private List<FriendCicleItemEntity.CommentBean> list = new ArrayList<>();
    private ActivityFriendCicleDetailBinding binding;
    /**
     * The result code passed to setResult in resultFinish. It hides the framework's
     * Activity.RESULT_OK, so the calling screen must compare against 100.
     */
    private static final int RESULT_OK = 100;
    /**
     * Sent as "cid" with a new comment and as "id" when deleting one. "0" marks a top-level
     * comment. A comment row tap sets it to that row's id. Focus loss, a cancelled delete and
     * message 2 reset it to "0".
     */
    private String commentid = "0";
    /**
     * This field and the next three are returned to the caller by resultFinish. They are refreshed
     * on each load and after each praise or collect change.
     */
    private String commentcount = "";
    private Boolean praise = false;
    private String praisecount = "";
    private Boolean collect = false;
    //动态的presenter层
    private DynamicPresenterImpl impl;

    private SwipeBackLayout mSwip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before any other setup step, because every later step reads
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_detail);
        // Passes this activity, which implements IEmojiSelectedListener, so that picks in the
        // panel reach onEmojiSelected.
        binding.chooseEmoticonView.initView(this);
        // Created before initClick, because the praise and collect handlers call it.
        impl = new DynamicPresenterImpl(this);
        //设置不可滑动返回的
        initSwip();
        initToolBar();
        // The request is asynchronous, so listeners set up by initClick are already in place when
        // the data arrives.
        requestData();
        initClick();
        EmojiUtil.setProhibitEmoji(binding.editText);
    }

    /**
     * 处理sendEmptyMessage()发送的消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Detail loaded with at least one comment: build the views, then hide the loading
            // indicator.
            if (msg.what == 1) {
                initData();
                stopLoad();
            } else if (msg.what == 2) {
                clearFouse();
                commentid = "0";
                binding.editText.setText("");
                binding.editText.setHint(getString(R.string.comment));
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                requestData();
            } else if (msg.what == 3) {
                detailbean.setPraise_code("40008");
                binding.praise.setBackgroundResource(R.mipmap.praisetrue);
                int count = Integer.parseInt(detailbean.getPraise_count()) + 1;
                detailbean.setPraise_count("" + count);
                if (binding.praiseNum.getVisibility() == View.INVISIBLE) {
                    binding.praiseNum.setVisibility(View.VISIBLE);
                }
                binding.praiseNum.setText("" + count);
                praise = true;
                praisecount = binding.praiseNum.getText().toString();

            } else if (msg.what == 4) {
                detailbean.setPraise_code("40007");
                binding.praise.setBackgroundResource(R.mipmap.praisefalse);
                int count = Integer.parseInt(detailbean.getPraise_count()) - 1;
                detailbean.setPraise_count("" + count);
                if (count == 0) {
                    binding.praiseNum.setVisibility(View.INVISIBLE);
                }
                binding.praiseNum.setText("" + count);
                praise = false;
                praisecount = binding.praiseNum.getText().toString();

            } else if (msg.what == 5) {
                detailbean.setCollect_code("40006");
                binding.collect.setBackgroundResource(R.mipmap.collecttrue);
                collect = true;
            } else if (msg.what == 6) {
                detailbean.setCollect_code("40005");
                binding.collect.setBackgroundResource(R.mipmap.collectfalse);
                collect = false;
            } else if (msg.what == 7) {
                if (list.size() == 0) {
                    initData();
                    stopLoad();
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else if (msg.what == 8) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        // The back arrow goes through resultFinish so the caller gets the same result bundle as on
        // a back press.
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> resultFinish());
    }

    /**
     * 页面数据初始化
     */

    private void initData() {
        // Needs bean from a successful type-1 response; every click handler that reads detailbean
        // depends on this assignment.
        detailbean = bean.getList().getDetail();
        if (!detailbean.getHead_pic().equals("")) {
            LoadImage(binding.avatar, detailbean.getHead_pic());
        }
        binding.nick.setText(detailbean.getUsername());
        // An empty company name hides both the separator line and the name view.
        if (detailbean.getCompany_name().equals("")) {
            binding.line.setVisibility(View.INVISIBLE);
            binding.companyName.setVisibility(View.INVISIBLE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
            binding.companyName.setText(detailbean.getCompany_name());
        }
        binding.createTime.setText(detailbean.getCtime());
        binding.itemTextField.setVisibility(View.VISIBLE);
        binding.itemTextField.setText("");
        // An empty share_model and the news_detail or company_home models use addTextNoSee; every
        // other model uses addTextHasSee.
        if (detailbean.getShare_model().equals("")) {
            binding.itemTextField.addTextNoSee(detailbean.getCname(), detailbean.getContent(), context);
        } else if (detailbean.getShare_model().equals("news_detail") || detailbean.getShare_model().equals("company_home")) {
            binding.itemTextField.addTextNoSee(detailbean.getCname(), detailbean.getContent(), context);
        } else {
            binding.itemTextField.addTextHasSee(detailbean.getCname(), detailbean.getContent(), context);

        }
        // "0" hides the label, values over 999 show "999+", and others show as sent. For example,
        // "1200" gives "999+" and "35" gives "35". A non-numeric value would make parseInt throw.
        if (detailbean.getComment_count().equals("0")) {
            binding.commentNum.setVisibility(View.INVISIBLE);
        } else {
            if (Integer.parseInt(detailbean.getComment_count()) > 999) {
                binding.commentNum.setVisibility(View.VISIBLE);
                binding.commentNum.setText("999+");
            } else {
                binding.commentNum.setVisibility(View.VISIBLE);
                binding.commentNum.setText(detailbean.getComment_count());
            }
        }
        // The raw count is kept for resultFinish, not the "999+" text shown.
        commentcount = detailbean.getComment_count();
        // Only 40007 shows the unpraised icon; any other code counts as praised. The praise click
        // handler branches on the same value.
        if (detailbean.getPraise_code().equals("40007")) {
            binding.praise.setBackgroundResource(R.mipmap.praisefalse);
            praise = false;
        } else {
            binding.praise.setBackgroundResource(R.mipmap.praisetrue);
            praise = true;
        }
        if (detailbean.getPraise_count().equals("0")) {
            binding.praiseNum.setVisibility(View.INVISIBLE);
        } else {
            if (Integer.parseInt(detailbean.getPraise_count()) > 999) {
                binding.praiseNum.setVisibility(View.VISIBLE);
                binding.praiseNum.setText("999+");
            } else {
                binding.praiseNum.setVisibility(View.VISIBLE);
                binding.praiseNum.setText(detailbean.getPraise_count());
            }
        }
        praisecount = detailbean.getPraise_count();
        // Only 40005 counts as not collected, matching the collect click handler.
        if (detailbean.getCollect_code().equals("40005")) {
            binding.collect.setBackgroundResource(R.mipmap.collectfalse);
            collect = false;
        } else {
            binding.collect.setBackgroundResource(R.mipmap.collecttrue);
            collect = true;
        }
        // A delete code of 40009 hides the delete button; the delete click handler checks that
        // visibility again.
        if (detailbean.getDelete_code().equals("40009")) {
            binding.del.setVisibility(View.INVISIBLE);
        } else {
            binding.del.setVisibility(View.VISIBLE);
        }
        //资讯和公司主页的分享显示分享卡片，其它显示图片
        if (detailbean.getShare_model().equals("news_detail") || detailbean.getShare_model().equals("company_home")) {
            binding.newshare.setVisibility(View.VISIBLE);
            LoadImage(binding.webThumb, detailbean.getShare_image());
            binding.webTitle.setText(detailbean.getShare_title());

        } else {
            // One image uses the single-image view and more use the grid; with no images neither
            // is shown. Four images are laid out 2 by 2, and other counts use 3 columns.
            if (detailbean.getImage().size() == 1) {
                binding.contentsingleimg.setVisibility(View.VISIBLE);
                LoadImage(binding.imgSingle, detailbean.getImage().get(0));
            } else if (detailbean.getImage().size() > 1) {
                binding.contentimg.setVisibility(View.VISIBLE);
                // The guards keep reloads from replacing the listener or the adapter; only the
                // data is swapped below.
                if (binding.itemGrid.getOnItemClickListener() == null) {
                    binding.itemGrid.setOnItemClickListener(this);
                }
                if (binding.itemGrid.getAdapter() == null) {
                    mGridViewAdapter = new GridViewAdapter(context, detailbean.getImage());
                    binding.itemGrid.setAdapter(mGridViewAdapter);
                }
                if (detailbean.getImage().size() == 4) {
                    binding.itemGrid.setNumColumns(2);
                } else {
                    binding.itemGrid.setNumColumns(3);
                }
                mGridViewAdapter.reSetData(detailbean.getImage());
            }
        }
        //设置评论是否显示
        if (bean.getList().getComment().size() == 0) {
            binding.listview.setVisibility(View.GONE);
        } else {
            binding.listview.setVisibility(View.VISIBLE);

            adapter = new FriendCicleCommentAdapter(context, list);
            binding.listview.setAdapter(adapter);
            binding.listview.setFocusable(false);
            CommonUtil.setListViewHeightBasedOnChildren(binding.listview);
        }
    }

    /**
     * 点击事件
     */
    private void initClick() {
        // The share card only reacts for the two models that initData shows it for.
        binding.newshare.setOnClickListener(v -> {
            if (detailbean.getShare_model().equals("news_detail")) {
                Intent newstent = new Intent(context, ActivityInformationsDetails.class);
                newstent.putExtra("id", detailbean.getData_id());
                startActivity(newstent);
            } else if (detailbean.getShare_model().equals("company_home")) {
                Bundle companyhom = new Bundle();
                companyhom.putString("id", detailbean.getData_id());
                GoToActivity.gotoCompany(context, companyhom);
            }
        });
        // Routes a tap on the post text to the shared item's own screen, using data_id as its
        // "id". Unknown models do nothing.
        binding.itemTextField.setOnClickListener(v -> {
            if (detailbean.getShare_model().equals("product_detail")) {
                Intent detailintent = new Intent(context, ActivityProductDetail.class);
                detailintent.putExtra("id", detailbean.getData_id());
                startActivity(detailintent);
            } else if (detailbean.getShare_model().equals("need_detail")) {
                Intent detailintent = new Intent(context, ActivityAsToBuyDetail.class);
                detailintent.putExtra("id", detailbean.getData_id());
                startActivity(detailintent);
            } else if (detailbean.getShare_model().equals("company_album")) {
                Bundle companyfirend = new Bundle();
                companyfirend.putString("id", detailbean.getData_id());
                GoToActivity.gotoCompany(context, companyfirend);
            } else if (detailbean.getShare_model().equals("news_detail")) {
                Intent newsintent = new Intent(context, ActivityInformationsDetails.class);
                newsintent.putExtra("id", detailbean.getData_id());
                startActivity(newsintent);
            } else if (detailbean.getShare_model().equals("company_home")) {
                Bundle companyhom = new Bundle();
                companyhom.putString("id", detailbean.getData_id());
                GoToActivity.gotoCompany(context, companyhom);
            }
        });
        // For a logged-in user only, focusing the edit text also fires its focus listener, which
        // scrolls the comments to the bottom.
        binding.comment.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                if (!binding.editText.hasFocus()) {
                    binding.editText.requestFocus();
                    InputMethodUtils.showInputMethod(binding.editText);
                }
            }
        });
        // The cast needs getImage to hold an ArrayList at runtime.
        binding.imgSingle.setOnClickListener(v -> showPhoto((ArrayList<String>) detailbean.getImage(), 0));
        binding.companyName.setOnClickListener(v -> {
            if (!bean.getList().getDetail().getCompany_id().equals("")) {
                Bundle compa = new Bundle();
                compa.putString("id", bean.getList().getDetail().getCompany_id());
                GoToActivity.gotoCompany(context, compa);
            }
        });
        // One number asks for confirmation and then calls it. Two numbers open a chooser first.
        // Any other count does nothing.
        binding.phone.setOnClickListener(v -> {
            if (detailbean.getMobile().size() == 1) {
                callPhone(detailbean.getMobile().get(0));
            } else if (detailbean.getMobile().size() == 2) {
                initDialog();
            }
        });
        // A comment row tap either cancels the current input or starts a reply or delete for that
        // row, depending on focus and the row's codes.
        binding.listview.setOnItemClickListener((parent, view, position, id) -> {
            //判断表情键盘是否显示
            if (isEmojiLayoutShow) {
                showEmojiLayout(false);
            }
            //获取到当前被点击的评论的数据id
            commentid = list.get(position).getComment_id();
            // clearFouse moves focus away, so the focus listener then resets commentid to "0"; a
            // tap while typing therefore cancels the reply.
            if (binding.editText.hasFocus()) {
                //有焦点清空所有
                clearFouse();
            } else {
                //如果没有焦点  是否自己评论的  如果是自己发布的评论 那就显示删除框  如果不是自己发布的评论  那就显示回复框
                if (list.get(position).getReply_code().equals("40014")) {
                    if (list.get(position).getDelete_code().equals("40009")) {
                        onReply();
                        binding.editText.setHint(getString(R.string.reply) + list.get(position).getUsername() + ":");
                    } else {
                        onReplyDeleteItemClickListener = new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int positions) {
                                // Position 0 is the first button ("回复", reply) and 1 is the second
                                // ("删除", delete).
                                if (positions == 0) {
                                    onReply();
                                    binding.editText.setHint(getString(R.string.reply) + list.get(position).getUsername() + ":");
                                } else if (positions == 1) {
                                    onDelete();
                                }
                            }
                        };
                        new AlertView(null, null, null, new String[]{"回复", "删除"}, null,
                                new String[]{context.getString(R.string.cancle)}, context, AlertView.Style.Alert, onReplyDeleteItemClickListener).show();
                    }
                } else {
                    onDelete();
                }
            }
        });
        // Returning false leaves the touch to the scroll view, so scrolling still works while
        // focus and the reply counter are reset.
        binding.scrollview.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    clearFouse();
                    count = 0;
                    break;
            }
            return false;
        });
        // A tap on the field while the emoji panel is open swaps the panel out.
        binding.editText.setOnClickListener(v -> {
            //判断表情键盘是否显示
            if (isEmojiLayoutShow) {
                showEmojiLayout(false);
            }
        });
        // Runs on every focus change, including the ones caused by clearFouse and by the comment
        // button.
        binding.editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                //判断是否有权限发表评论  每次有焦点的时候都判断一次
                if (UserUtil.isLogin(context)) {

                }
                //如果输入框获取到焦点  就要判断表情是否显示  如果没有显示  那就都不处理  如果显示  就要隐藏
                if (isEmojiLayoutShow) {
                    // When the emoji panel is already open, the soft keyboard is kept hidden so
                    // only one input surface shows.
                    InputMethodUtils.hideInputMethod(binding.editText);
                }
                //如果有评论布局就滑到底部
                if (binding.listview.getVisibility() == View.VISIBLE) {
                    // Registers a global layout listener that posts a scroll to the bottom after
                    // layout, so the comment list and input stay in view.
                    ViewTreeObserver vto = binding.scrollview.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(() -> binding.scrollview.post(() -> binding.scrollview.fullScroll(ScrollView.FOCUS_DOWN)));
                }
            } else {
                // Losing focus always drops the draft text and any pending reply target.
                commentid = "0";
                binding.editText.setText("");
                binding.editText.setHint(getString(R.string.comment));
            }
        });
        binding.editText.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records the range of the latest edit so afterTextChanged converts only the
                // inserted text. For example, pasting 5 characters at offset 3 gives start 3 and
                // count 5.
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {

                EmojiUtil.replaceEmoticons(ActivityFriendCicleDetail.this, s, start, count);
                binding.editText.removeTextChangedListener(this);
                binding.editText.addTextChangedListener(this);
                if (!TextUtils.isEmpty(s.toString().trim())) {
                }
            }
        });
        binding.emoji.setOnClickListener(v -> switchEmojiShow());
        // Only an exactly empty field is rejected. The comment goes to the post, or to the comment
        // in commentid when that is not "0".
        binding.send.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                if (binding.editText.getText().toString().equals("")) {
                    Toast(getString(R.string.tips_input_comment_content));

                } else {
                    page = 1;
                    sendComment();
                }
            }
        });
        // The current praise code decides the action, and handler updates it after success, so
        // repeated taps alternate between adding and cancelling.
        binding.praise.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                if (detailbean.getPraise_code().equals("40007")) {
                    //增加点赞
                    impl.addPraise(2, 0, detailbean.getCircle_id());
                } else {
                    //取消点赞
                    impl.cancelPraise(2, 0, detailbean.getCircle_id());
                }
            }
        });
        // The collect code decides add or cancel, the same way as praise. The content text, when
        // present, is sent with the collect request.
        binding.collect.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                if (detailbean.getCollect_code().equals("40005")) {
                    //收藏
                    String cont = "";
                    if (!detailbean.getContent().equals("")) {
                        if (detailbean.getContent().length() > 20) {
                            cont = detailbean.getContent().substring(0, 19);
                        } else {
                            cont = detailbean.getContent();
                        }
                    }
                    impl.addCollect(0, cont, detailbean.getCircle_id());
                } else {
                    //取消收藏
                    impl.cancelCollect(0, detailbean.getCircle_id());
                }
            }
        });
        //删除此条朋友圈
        binding.del.setOnClickListener(v -> {
            // The button is hidden for posts this user cannot delete, so the check ignores clicks
            // on a hidden view. The confirm button starts the delete request.
            if (binding.del.getVisibility() == View.VISIBLE) {
                CustomDialog dialog = new CustomDialog.Builder(context)
                        .setMessage(getString(R.string.tips_cicle_delete))
                        .setNegativeButton(getString(R.string.confirm), (dialog1, which) -> {
                            dialog1.dismiss();
                            deleteFriendCicleDetail();

                        })
                        .setPositiveButton(getString(R.string.cancle), (dialog12, which) -> dialog12.dismiss())
                        .create();
                dialog.show();
            }
        });
    }

    /**
     * The one place that changes the panel, so the flag and the visibility always change together.
     */
    private void showEmojiLayout(boolean isShow) {
        if (isShow) {
            isEmojiLayoutShow = true;
            binding.chooseEmoticonView.setVisibility(View.VISIBLE);
        } else {
            isEmojiLayoutShow = false;
            binding.chooseEmoticonView.setVisibility(View.GONE);
        }
    }

    /**
     * Closing the panel brings back the keyboard. Opening it waits 200 ms, then shows the panel
     * and scrolls down.
     */
    private void switchEmojiShow() {
        if (isEmojiLayoutShow) {
            InputMethodUtils.showInputMethod(binding.editText);
            showEmojiLayout(false);
        } else {
            new Handler().postDelayed(() -> {
                // The panel is shown before the focus request, so the focus listener already sees
                // the flag as true and also hides the keyboard.
                showEmojiLayout(true);
                binding.scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                // 请求焦点
                binding.editText.requestFocus();
                InputMethodUtils.hideInputMethod(binding.editText);
            }, 200);
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = binding.editText.getText();
        // "/DEL" is turned into a backspace key event so it deletes like the keyboard would; any
        // other key is inserted as text.
        if (key.equals("/DEL")) {
            binding.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = binding.editText.getSelectionStart();
            int end = binding.editText.getSelectionEnd();
            // With no selection (-1) the key goes in at offset 0. The TextWatcher then passes the
            // inserted range to EmojiUtil.replaceEmoticons.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }

    //拨打电话的方法
    private void callPhone(final String phonenumber) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it startActivity
        // throws a SecurityException.
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setMessage(getString(R.string.tips_callphone))
                .setNegativeButton(getString(R.string.confirm), (dialog12, which) -> {
                    //用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenumber));
                    startActivity(intent);
                    dialog12.dismiss();
                })
                .setPositiveButton(getString(R.string.cancle), (dialog1, which) -> dialog1.dismiss())
                .create();
        dialog.show();
    }

    @Override
    public void refreshPraiseData(int currentDynamicPos, String praisecode, String praisenum, String state) {
        // The parameter value is always shown as a toast. Only code 40000 changes state, with
        // state "true" meaning added. The position argument is not used on this single-post
        // screen.
        Toast(praisenum);
        if (praisecode.equals("40000")) {
            if (state.equals("true")) {
                //赞了
                handler.sendEmptyMessage(3);
            } else {
                //取消赞了
                handler.sendEmptyMessage(4);
            }

        }
    }

    @Override
    public void refreshCollectData(int currentDynamicPos, String collectcode, String praisenum, String state) {
        // Same pattern as praise: on code 40000, "true" posts message 5 and any other state posts
        // 6.
        Toast(praisenum);
        if (collectcode.equals("40000")) {
            if (state.equals("true")) {
                //收藏了
                handler.sendEmptyMessage(5);
            } else {
                //取消收藏了
                handler.sendEmptyMessage(6);
            }
        }
    }

    @Override
    public void refreshCommentData(int currentDynamicPos, String code, String hint, String type, String comment_id, FriendCicleItemEntity.CommentBean commentList) {

    }

    @Override
    public void showInputBox(int currentDynamicPos, CommentWidget commentWidget, FriendCicleItemEntity.CommentBean commentBean) {

    }


    @Override
    public void showPhoto(@NonNull ArrayList<String> photoAddress, int curSelectedPos) {
        // The image viewer gets the full list and the starting index. For example, tapping the
        // third grid cell opens at position 2.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", photoAddress);
        bundle.putInt("position", curSelectedPos);
        bundle.putString("flag", "flagtwo");
        StartActivity(ActivityImageWebPerview.class, bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The display call is wrapped in the instrumentation's enter/exit hooks; the grid position
        // is the image index.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        showPhoto((ArrayList<String>) detailbean.getImage(), position);
        NBSEventTraceEngine.onItemClickExit();
    }

    //清除界面的焦点
    private void clearFouse() {
        //判断表情键盘是否显示
        if (isEmojiLayoutShow) {
            // Hides the emoji panel and keyboard, then moves focus to the root container. If the
            // edit text had focus, its listener then clears the draft and resets commentid.
            showEmojiLayout(false);
        }
        View view = getWindow().peekDecorView();//用于获取屏幕的一个view，设置焦点使用
        if (view != null) {
            InputMethodUtils.hideInputMethod(binding.editText);
        }
        binding.rel.setFocusable(true);
        binding.rel.setFocusableInTouchMode(true);
        binding.rel.requestFocus();
    }

    /**
     * 请求动态的详细数据
     */

    private void requestData() {
        // A user who is not logged in sends an empty token; the response comes back in
        // responseSucceed with type 1.
        startLoad(4);
        String tonken = "";
        if (!UserUtil.getToken(context).equals("")) {
            tonken = UserUtil.getToken(context);
        }
        String id = getIntent().getStringExtra("id");
        // An empty "id" extra means there is no post to load, so the screen shows a notice and
        // closes.
        if (CommonUtil.isEmpty(id)) {
            Toast("该发布已删除");
            finish();
        }
        String url = "apps/circle/detail?id=" + id + "&token=" + tonken;
        httpGetRequset(this, url, null, null, 1);
    }

    /**
     * 删除自己的动态
     */
    private void deleteFriendCicleDetail() {
        // Uses the circle id from bean, so it needs a loaded detail; the answer comes back as type
        // 2.
        String url = "apps/circle/del";
        FormBody.Builder params = new FormBody.Builder();
        params.add("id", bean.getList().getDetail().getCircle_id());
        params.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, params, null, null, 2);
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // "cid" carries commentid: "0" for a top-level comment, otherwise the comment being
        // replied to. The answer comes back as type 3.
        String url = "apps/circle/comment";
        FormBody.Builder params = new FormBody.Builder();
        params.add("pid", bean.getList().getDetail().getCircle_id());
        params.add("content", binding.editText.getText().toString());
        params.add("cid", commentid);
        params.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, params, null, null, 3);
    }

    /**
     * 删除评论
     */
    private void deleteComment() {
        // Deletes the comment in commentid, which the row tap set and onDelete's cancel resets.
        // The answer comes back as type 4.
        String url = "apps/circle/commentDel";
        FormBody.Builder params = new FormBody.Builder();
        params.add("id", commentid);
        params.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, params, null, null, 4);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen hides the keyboard and emoji panel and, through the focus listener,
        // drops any draft.
        clearFouse();
    }

    /**
     * Called only when exactly two numbers exist; the chooser buttons map in order to indices 0
     * and 1.
     */
    private void initDialog() {
        onCallPhoneItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    callPhone(detailbean.getMobile().get(0));
                } else if (position == 1) {
                    callPhone(detailbean.getMobile().get(1));
                }
            }
        };
        new AlertView(null, null, null, new String[]{detailbean.getMobile().get(0), detailbean.getMobile().get(1)}, null,
                new String[]{getString(R.string.cancle)}, context, AlertView.Style.Alert, onCallPhoneItemClickListener).show();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        JSONObject object = null;
        try {
            object = NBSJSONObjectInstrumentation.init(s);
        } catch (JSONException e) {
            e.printStackTrace();
            stopLoad();
            return;
        }
        // A body that is not valid JSON returns early above. The
        // server's "code" of 40000 is the only value treated as success; any other code just shows
        // its "hint".
        if (object.optInt("code") == 40000) {
            // Type 1 parses the full body into the entity. With no comments it posts 7, otherwise
            // it points list at the parsed comments and posts 1.
            if (type == 1) {
                bean = JSON.parseObject(s, FriendCicleDetailEntity.class);
                if (bean.getList().getComment().size() == 0) {
                    handler.sendEmptyMessage(7);
                } else {
                    list = bean.getList().getComment();
                    handler.sendEmptyMessage(1);
                }
            } else if (type == 2) {
                // Type 2 tells other screens through EventBus that the feed changed, then finishes
                // directly rather than through resultFinish, so no result bundle is set here.
                Toast(object.optString("hint"));
                //更新朋友圈
                EventBus.getDefault().post(new RefreshFriendCircleEvent(""));
                finish();
            } else if (type == 3) {
                //评论
                Toast(getString(R.string.tips_comment_success));
                handler.sendEmptyMessage(2);
            } else if (type == 4) {
                //删除
                Toast(object.optString("hint"));
                handler.sendEmptyMessage(2);
            }
        } else {
            Toast(object.optString("hint"));
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Hides the loading indicator and shows a notice; the request is not retried.
        stopLoad();
        Toast("请求失败");

    }

    @Override
    public void onBackPressed() {
        // resultFinish sets the result and finishes before the default back handling runs.
        resultFinish();
        super.onBackPressed();
    }

    /**
     * Returns the current comment count, praise flag and count, and collect flag to the caller
     * under "data". For example, after praising a post that had "4" praises, praise is true and
     * praisecount is "5".
     */
    public void resultFinish() {
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        intent.putExtra("data", mBundle);
        mBundle.putString("commentcount", commentcount);
        mBundle.putBoolean("praise", praise);
        mBundle.putString("praisecount", praisecount);
        mBundle.putBoolean("collect", collect);
        // The comment list is only added once a detail has loaded.
        if (bean != null && bean.getList().getComment() != null) {
            mBundle.putSerializable("commentlist", (Serializable) bean.getList().getComment());
        }
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Runs only when the edit text has no focus, so clearFouse below does not fire the focus
     * listener and commentid survives until the confirm. Cancel resets it to "0".
     */
    private void onDelete() {
        //删除评论
        InputMethodUtils.hideInputMethod(binding.editText);
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setMessage(getString(R.string.tips_comment_delete))
                .setNegativeButton(getString(R.string.confirm), (dialog1, which) -> {
                    dialog1.dismiss();
                    page = 1;
                    deleteComment();
                })
                .setPositiveButton(getString(R.string.cancle), (dialog1, which) -> {
                    commentid = "0";
                    dialog1.dismiss();
                })
                .create();
        dialog.show();
        binding.editText.setHint(getString(R.string.comment));
        clearFouse();
        count = 0;

    }

    /**
     * Odd calls show the keyboard. Every second call moves focus to the container and hides it,
     * then resets the count. The row tap sets the reply hint after this returns, so that hint
     * wins.
     */
    private void onReply() {
        count++;
        if (count == 2) {
            //界面的失去焦点
            binding.rel.setFocusable(true);
            binding.rel.setFocusableInTouchMode(true);
            binding.rel.requestFocus();
            binding.editText.setHint(getString(R.string.comment));
            InputMethodUtils.hideInputMethod(binding.editText);
            count = 0;
        } else {
            InputMethodUtils.showInputMethod(binding.editText);
        }
    }


    /**
     * 初始化滑动返回功能
     */
    public void initSwip() {
        // Turns off the swipe-back gesture, so this screen closes only through the back arrow or
        // the back key.
        mSwip = getSwipeBackLayout();
        mSwip.setEnableGesture(false);
    }

}
