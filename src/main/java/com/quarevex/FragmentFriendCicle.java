/*
 * Shows a paged feed of posts loaded over HTTP and lets the user like, collect, comment on, reply
 * to and delete comments through a DynamicPresenterImpl that calls back into this fragment through
 * its DynamicView methods. requestData sends a GET with token, cid and page, and responseSucceed
 * parses the reply with fastjson, tags each post with a display type, then replaces or appends to
 * list and posts a message to the inner Handler, which builds or refreshes the adapter. The
 * presenter is created only when a first page arrives, so presenter callbacks depend on that load
 * having happened. A bottom input bar, an emoji panel and the soft keyboard are coordinated so the
 * tapped post or comment is scrolled above them, and unsent text is kept in shared preferences
 * under "draftStr". The host's publish bar is shown or hidden by posting RefreshFriendCircleEvent
 * on EventBus.
 */
package com.quarevex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityFriendCicleDetail;
import com.activity.ActivityImageWebPerview;
import com.alibaba.fastjson.JSON;
import com.androidadvance.topsnackbar.TSnackbar;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.EmojiUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.emoji.ChooseEmoticonView;
import com.entity.FriendCicleItemEntity;
import com.entity.MomentsInfo;
import com.friendcicle.RefreshFriendCircleEvent;
import com.friendcicle.adapter.FriendCircleAdapter;
import com.friendcicle.interfaces.OnSoftKeyboardChangeListener;
import com.friendcicle.mvp.presenter.DynamicPresenterImpl;
import com.friendcicle.mvp.view.DynamicView;
import com.friendcicle.utils.FriendCircleAdapterUtil;
import com.friendcicle.utils.InputMethodUtils;
import com.friendcicle.utils.UIHelper;
import com.friendcicle.widget.commentwidget.CommentWidget;
import com.view.alertview.AlertView;
import com.view.alertview.OnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.FragmentFriendCicleBinding;

public class FragmentFriendCicle extends BaseFragment implements DynamicView, OnSoftKeyboardChangeListener, ChooseEmoticonView.IEmojiSelectedListener, IHttpRequest, OnItemClickListener {
    /**
     * Read from the "id" argument each time the fragment becomes visible; sent as the cid query
     * parameter and compared with the "fragment_cicle_id" preference so only the matching instance
     * reacts to keyboard changes.
     */
    private String id = "";
    /**
     * Read from the "type" argument; "fragment" selects the fragment_* event strings, any other
     * non-empty value the activity_* strings, and an empty value posts no event at all.
     */
    private String use_type = "";
    /**
     * One-based page number: reset to 1 on every refresh and incremented before each load-more
     * request.
     */
    private int page = 1;
    private CommentWidget mCommentWidget;
    private LinearLayout mInputLayout, mInputReal;
    private EditText mInputBox;
    private Button mSend;
    private ImageView emoji;
    private FragmentFriendCicleBinding binding;
    public List<FriendCicleItemEntity> list = new ArrayList<>();
    /**
     * True while a load-more request is pending, so responseSucceed appends the page; false makes
     * it replace list and rebuild the adapter.
     */
    private Boolean flag = false;
    public int type = 0;
    /**
     * Index of the post being acted on; set by a row tap or showInputBox and read by sendComment,
     * onActivityResult and the keyboard scroll logic.
     */
    private int currentposition = 0;
    private String commentcount = "";
    private Boolean praise = false;
    private String praisecount = "";
    private Boolean collect = false;
    private List<FriendCicleItemEntity.CommentBean> commentBeanList = new ArrayList<>();
    private boolean isEmojiLayoutShow = false;
    /**
     * Scroll target saved when the keyboard opens, so the emoji panel's layout listener can scroll
     * to the same row again once the panel replaces the keyboard.
     */
    private int scrollposition = 0;
    private int scrolloffset = 0;
    private int keyboardheight = 0;
    /**
     * Measured lazily in calculateListViewOffset; zero means not yet measured.
     */
    private int screenHeight = 0;
    private int statusBarHeight = 0;
    private FriendCircleAdapter adapter;
    private FriendCicleItemEntity bean;
    private String tonken;
    private ChooseEmoticonView chooseEmoticonView;
    /**
     * Request code for the post detail screen; its result is copied back only when the returned
     * result code equals RESULT_OK below.
     */
    private static final int REQUEST_DETAIL = 3;
    private static final int RESULT_OK = 100;
    private FriendCicleItemEntity.CommentBean commentBean;
    /**
     * Last circle_num shown in the snackbar; a new snackbar appears only when a fresh first page
     * carries a different value.
     */
    private String updateinfo = "";
    private DynamicPresenterImpl mPresenter;
    /**
     * Unsent comment text, mirrored in shared preferences so it is restored when the input bar is
     * reopened.
     */
    private String draftStr;
    /**
     * Most recent parsed response; the Handler and showUpdate read its circle_num after a first
     * page is loaded.
     */
    private MomentsInfo momentsInfo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is the only source of views in this fragment, so every later lookup depends
        // on this inflate having run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_cicle, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before the next lines because it assigns chooseEmoticonView and
        // mInputBox, which they dereference.
        initView();
        // Registers this fragment for keyboard height and visibility changes, delivered to
        // onSoftKeyBoardChange.
        UIHelper.observeSoftKeyboard(context, this);
        chooseEmoticonView.initView(FragmentFriendCicle.this);

        EmojiUtil.setProhibitEmoji(mInputBox);
    }

    private void initView() {
        // Load-more stays off until a non-empty page arrives; responseSucceed turns it on for a
        // page with posts and off again for an empty one.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                onrefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Marks the coming response as an append before asking for the next page.
                flag = true;
                page++;
                requestData();
            }
        });
        // Aliases to bound views used throughout: mInputLayout is the comment bar toggled visible
        // or gone, and mInputReal's height enters every scroll offset calculation.
        mInputLayout = binding.llInput;
        mInputReal = binding.bottom;
        mInputBox = binding.editText;
        mSend = binding.send;
        emoji = binding.emoji;
        chooseEmoticonView = binding.chooseEmoticonView;
    }

    /**
     * Called from the Handler after a first page or an empty page, once the list view has been
     * given its data.
     */
    private void initClick() {
        binding.listview.setOnItemClickListener((parent, itemView, position, itemId) -> {
            currentposition = position;
            // While the input bar is hidden a tap opens the post detail for a result; while it is
            // shown the tap only closes the bar, saving the trimmed text as the draft first.
            if (mInputLayout.getVisibility() != View.VISIBLE) {
                Intent intent = new Intent(context, ActivityFriendCicleDetail.class);
                intent.putExtra("id", list.get(currentposition).getId());
                startActivityForResult(intent, REQUEST_DETAIL);
            } else if (mInputLayout.getVisibility() == View.VISIBLE) {
                draftStr = mInputBox.getText().toString().trim();
                LSharePreference.getInstance(context).setString("draftStr", draftStr);
                mInputLayout.setVisibility(View.GONE);
                InputMethodUtils.hideInputMethod(mInputBox);
                showPublishBottom();
                showEmojiLayout(false);
            }
        });
        // The publish bar is hidden in both directions of the toggle, since either the keyboard or
        // the panel then occupies the bottom.
        emoji.setOnClickListener(v -> {
            switchEmojiShow();
            hiddenPublishBottom();
        });
        mInputBox.setOnClickListener(v -> {
            if (chooseEmoticonView.isShown()) {
                showEmojiLayout(false);
            }
        });
        final ViewTreeObserver vto = chooseEmoticonView.getViewTreeObserver();
        // Fires on every layout pass but acts only when the emoji panel is shown and measured. It
        // re-scrolls to the saved row, shifting the saved offset by keyboard height minus panel
        // height minus input bar height plus 30dp; e.g. offset -200, keyboard 800, panel 600, bar
        // 120 and 30dp as 90 px give -200+800-600-120+90 = -30.
        vto.addOnGlobalLayoutListener(() -> {
            if (!FragmentFriendCicle.this.chooseEmoticonView.isShown() || FragmentFriendCicle.this.chooseEmoticonView.getHeight() == 0)
                return;
            binding.listview.smoothScrollToPositionFromTop(
                    scrollposition,
                    scrolloffset + keyboardheight - chooseEmoticonView.getHeight() - mInputReal.getHeight() + UIHelper.dipToPx(context, 30));
        });
        // Keeps the start and length of the latest edit so afterTextChanged converts only the
        // newly inserted range into emoticon spans.
        mInputBox.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                EmojiUtil.replaceEmoticons(context, s, start, count);
                FragmentFriendCicle.this.binding.editText.removeTextChangedListener(this);
                FragmentFriendCicle.this.binding.editText.addTextChangedListener(this);
            }
        });
        mSend.setOnClickListener(v -> sendComment());
    }

    /**
     * Clears the rows and notifies the adapter before the request, so old posts disappear at once,
     * then restarts paging from page 1 in replace mode.
     */
    public void onrefresh() {
        if (list != null) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        flag = false;
        page = 1;
        requestData();
    }

    private void requestData() {
        // Message 4 makes the Handler show the loading indicator and return before any
        // refresh-finishing work.
        handler.sendEmptyMessage(4);
        String url = "apps/circle/indexNew?";
        // A missing token is sent as an empty token parameter.
        if (UserUtil.getToken(context).equals("")) {
            tonken = "";
        } else {
            tonken = UserUtil.getToken(context);
        }
        url += "&token=" + tonken + "&cid=" + id + "&page=" + page;
        // Request type 1 is the only type that responseSucceed handles.
        httpGetRequset(FragmentFriendCicle.this, url, null, null, 1);
    }

    @Override
    public void refreshPraiseData(int currentDynamicPos, String praisecode, String hint, String state) {
        Toast(hint);
        bean = list.get(currentDynamicPos);
        if (praisecode.equals("40000")) {
            if (state.equals("true")) {
                bean.setPraise_code("40008");
                int count = Integer.parseInt(bean.getPraise_count()) + 1;
                bean.setPraise_count(count + "");
            } else {
                bean.setPraise_code("40007");
                int count = Integer.parseInt(bean.getPraise_count()) - 1;
                bean.setPraise_count(count + "");
            }
            // Message 2 stops loading and only notifies the adapter, keeping scroll position.
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void refreshCollectData(int currentDynamicPos, String collectcode, String hint, String state) {
        Toast(hint);
        bean = list.get(currentDynamicPos);
        if (collectcode.equals("40000")) {
            if (state.equals("true")) {
                bean.setCollect_code("40006");
            } else {
                bean.setCollect_code("40005");
            }
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void refreshCommentData(int currentDynamicPos, String code, String hint, String type, String commentid, FriendCicleItemEntity.CommentBean commentList) {
        Toast(hint);
        stopLoad();
        if (code.equals("40000")) {
            InputMethodUtils.hideInputMethod(mInputBox);
            // Reads through the adapter, so this callback needs the adapter built by the
            // first-page message.
            FriendCicleItemEntity info = adapter.getItem(currentDynamicPos);
            if (!type.equals("add")) {
                for (int i = 0; i < info.getComment().size(); i++) {
                    if (info.getComment().get(i).getComment_id().equals(commentid)) {
                        info.getComment().remove(i);
                        break;
                    }
                }
            } else {
                if (commentList != null) {
                    info.getComment().add(commentList);
                }
                if (use_type.equals("fragment")) {
                    showPublishBottom();
                }
            }
            info.setComment_count(info.getComment().size() + "");
            LSharePreference.getInstance(context).setString("draftStr", "");
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * 显示输入框
     *
     * @param currentDynamicPos 被点击元素的位置
     * @param commentWidget     被点击的评论控件
     * @param commentBean       被点击的评论信息
     */
    @Override
    public void showInputBox(int currentDynamicPos, CommentWidget commentWidget, FriendCicleItemEntity.CommentBean commentBean) {

        // Acts as a toggle: when the input bar is already open, a tap anywhere on a comment or the
        // comment button closes it instead.
        currentposition = currentDynamicPos;
        mCommentWidget = commentWidget;
        showEmojiLayout(false);
        if (mInputLayout.getVisibility() == View.VISIBLE) {
            mInputLayout.setVisibility(View.GONE);
            InputMethodUtils.hideInputMethod(mInputBox);
            showPublishBottom();
        } else {
            // A null comment means commenting on the post itself. Reply code "40014" with delete
            // code "40009" opens a reply straight away; "40014" with any other delete code offers
            // reply or delete through an AlertView answered in onItemClick; any other reply code
            // only offers deletion.
            if (commentBean != null) {
                if (commentBean.getReply_code().equals("40014")) {
                    if (commentBean.getDelete_code().equals("40009")) {
                        // A saved draft takes precedence over the hint; the caret goes to the end,
                        // which matches because getDraftStr keeps the draft's text length.
                        if (!TextUtils.isEmpty(draftStr)) {
                            mInputBox.setText(getDraftStr(draftStr));
                            mInputBox.setSelection(draftStr.length());
                        } else
                            mInputBox.setHint("回复" + commentBean.getUsername());
                        hiddenPublishBottom();
                        mInputLayout.setVisibility(View.VISIBLE);
                        InputMethodUtils.showInputMethod(mInputBox);
                    } else {
                        this.commentBean = commentBean;
                        AlertView alertView = new AlertView(null, null, null, new String[]{"回复", "删除"}, null, new String[]{context.getString(R.string.cancle)}, context,
                                AlertView.Style.Alert, this);
                        alertView.show();
                    }
                } else {
                    // The negative button, labelled confirm, performs the deletion through the
                    // presenter, whose result returns in refreshCommentData; the positive button,
                    // labelled cancel, only dismisses.
                    CustomDialog customDialog = new CustomDialog.Builder(context)
                            .setMessage(getString(R.string.tips_comment_delete))
                            .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                                dialog.dismiss();
                                mPresenter.delComment(currentDynamicPos, commentBean.getComment_id());
                            }).setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss()).create();
                    customDialog.show();
                    showPublishBottom();
                }
            } else {
                if (!TextUtils.isEmpty(draftStr)) {
                    mInputBox.setText(getDraftStr(draftStr));
                    mInputBox.setSelection(draftStr.length());
                } else
                    mInputBox.setHint("评论");
                hiddenPublishBottom();
                mInputLayout.setVisibility(View.VISIBLE);
                InputMethodUtils.showInputMethod(mInputBox);
            }
        }

    }

    @Override
    public void showPhoto(@NonNull ArrayList<String> photoAddress, int curSelectedPos) {
        // The image viewer receives the URL list, the tapped index and the "flagtwo" flag.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", photoAddress);
        bundle.putInt("position", curSelectedPos);
        bundle.putString("flag", "flagtwo");
        StartActivity(ActivityImageWebPerview.class, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
                use_type = getArguments().getString("type");
            }
            if (LSharePreference.getInstance(context).getString("draftStr") == null) {
                draftStr = "";
                LSharePreference.getInstance(context).setString("draftStr", "");
            } else
                draftStr = LSharePreference.getInstance(context).getString("draftStr");

            isEmojiLayoutShow = false;
            showPublishBottom();
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            flag = false;
            page = 1;
            requestData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies what changed on the detail screen back into the row at currentposition, which
        // must still point at the row that was opened.
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("data");
            praise = bundle.getBoolean("praise", false);
            collect = bundle.getBoolean("collect", false);
            // Counts arrive as strings and are stored as-is; a missing comment list becomes an
            // empty one.
            commentcount = bundle.getString("commentcount");
            praisecount = bundle.getString("praisecount");
            if (bundle.getSerializable("commentlist") != null) {
                commentBeanList = (List<FriendCicleItemEntity.CommentBean>) bundle.getSerializable("commentlist");
            } else {
                commentBeanList = new ArrayList<>();
            }

            list.get(currentposition).setComment_count(commentcount);
            list.get(currentposition).setPraise_count(praisecount);
            if (praise) {
                list.get(currentposition).setPraise_code("40008");
            } else {
                list.get(currentposition).setPraise_code("40007");
            }
            if (collect) {
                list.get(currentposition).setCollect_code("40006");
            } else {
                list.get(currentposition).setCollect_code("40005");
            }
            list.get(currentposition).getComment().clear();
            list.get(currentposition).setComment(commentBeanList);
            // Redraws only the row with this post id instead of the whole list.
            adapter.updateSingleRow(binding.listview, list.get(currentposition).getId());
        }
    }

    /**
     * 隐藏底部布局
     */
    private void hiddenPublishBottom() {
        // Empty use_type posts nothing; "fragment" posts fragment_hide and any other value
        // activity_hide.
        if (!use_type.equals("")) {
            if (use_type.equals("fragment")) {
                EventBus.getDefault().post(new RefreshFriendCircleEvent("fragment_hide"));
            } else
                EventBus.getDefault().post(new RefreshFriendCircleEvent("activity_hide"));
        }
    }

    /**
     * 显示底部布局
     */
    private void showPublishBottom() {
        // Mirror of hiddenPublishBottom with the *_show event strings.
        if (!use_type.equals("")) {
            if (use_type.equals("fragment")) {
                EventBus.getDefault().post(new RefreshFriendCircleEvent("fragment_show"));
            } else
                EventBus.getDefault().post(new RefreshFriendCircleEvent("activity_show"));
        }
    }

    /**
     * 评论或者回复
     */
    private void sendComment() {
        // A remembered comment widget means this is a reply and its comment id is sent as replyId;
        // otherwise replyId stays empty and the comment targets the post.
        String content = mInputBox.getText().toString().trim();
        //评论回复评论的id
        String replyId = "";
        if (mCommentWidget != null) {
            FriendCicleItemEntity.CommentBean info = mCommentWidget.getData();
            replyId = info.getComment_id();
        }
        // Whitespace-only text only shows a toast; nothing is sent and the draft is kept.
        if (content.equals("")) {
            Toast("请输入评论内容");
        } else {
            // The stored draft is cleared before sending; the result arrives in refreshCommentData
            // and mCommentWidget is reset so the next send defaults to a post comment.
            LSharePreference.getInstance(context).setString("draftStr", "");
            startLoad(1);
            mPresenter.addComment(currentposition, list.get(currentposition).getId(), replyId, content);
            mCommentWidget = null;
        }
    }

    /**
     * 键盘状态变化监听
     * 键盘弹出时滚动动态列表，键盘隐藏时显示或隐藏底部布局
     *
     * @param softKeybardHeight 键盘高度
     * @param visible           键盘是否显示
     */
    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {

        // Keeps the largest keyboard height ever reported in preferences.
        if (LSharePreference.getInstance(context).getInt("KeyBoardHeight", 0) < softKeybardHeight)
            LSharePreference.getInstance(context).setInt("KeyBoardHeight", softKeybardHeight);
        // Several instances may register for keyboard changes, so only the one whose id matches
        // the stored "fragment_cicle_id" reacts.
        if (id.equals(LSharePreference.getInstance(context).getString("fragment_cicle_id"))) {
            if (visible) {
                // On opening, scrolls the target row so the post or tapped comment sits above the
                // keyboard, and saves the scroll for the emoji panel listener.
                int offset = calculateListViewOffset(currentposition, mCommentWidget, softKeybardHeight);
                int pos = currentposition;
                binding.listview.smoothScrollToPositionFromTop(pos, offset);
                scrollposition = pos;
                scrolloffset = offset;
                keyboardheight = softKeybardHeight;
            } else {
                // When the keyboard closed because the emoji panel replaced it, the bar stays
                // hidden; otherwise the publish bar returns and the input bar collapses.
                if (isEmojiLayoutShow)
                    hiddenPublishBottom();
                else {
                    showPublishBottom();
                    mInputLayout.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 动态列表进行位移
     *
     * @param currentDynamicPos 当前动态的位置
     * @param commentWidget     如果是评论回复，则需要动态计算list需要滑动的距离
     * @param keyBoardHeight    键盘的高度
     */
    private int calculateListViewOffset(int currentDynamicPos, CommentWidget commentWidget, int keyBoardHeight) {
        // Screen and status bar heights are measured once and cached.
        if (screenHeight == 0)
            screenHeight = UIHelper.getScreenPixHeight(context);
        if (statusBarHeight == 0)
            statusBarHeight = UIHelper.getStatusHeight(context);

        int result;
        // Without a comment widget the whole post is aligned; with one, the tapped comment is.
        if (commentWidget == null) {
            result = getOffsetOfDynamic(currentDynamicPos, keyBoardHeight);
        } else {
            result = getOffsetOfComment(currentDynamicPos, commentWidget, keyBoardHeight);
        }
        return result;
    }

    /**
     * 获取需要滚动的距离
     *
     * @param currentDynamicPos 当前元素的位置
     * @param keyBoardHeight    键盘的高度
     */
    private int getOffsetOfDynamic(int currentDynamicPos, int keyBoardHeight) {
        //如果是评论动态
        ListView contentListView = binding.listview;
        // Without a list view the row is scrolled to the list top.
        if (contentListView == null)
            return 0;

        //第一条可见帖子的位置
        int firstItemPos = contentListView.getFirstVisiblePosition();
        //点击的帖子的高度
        int dynamicItemHeight = 0;
        //获取当前点击item
        View currentDynamicItem = contentListView.getChildAt(currentDynamicPos - firstItemPos);
        if (currentDynamicItem != null) {
            dynamicItemHeight = currentDynamicItem.getHeight();
        }
        //键盘上方可见区域的高
        int contentHeight = screenHeight - keyBoardHeight - statusBarHeight - mInputReal.getHeight() - UIHelper.dipToPx(context, 40);

        //评论布局距离firstItemPos的偏移量
        return -(dynamicItemHeight - contentHeight);
    }


    /**
     * 获取需要滚动的距离
     *
     * @param currentDynamicPos 当前元素的位置
     * @param commentWidget     评论控件
     * @param keyBoardHeight    键盘的高度
     */
    private int getOffsetOfComment(int currentDynamicPos, CommentWidget commentWidget, int keyBoardHeight) {
        int result = 0;
        //键盘上方可见区域的高
        int contentHeight = screenHeight - keyBoardHeight - statusBarHeight - mInputReal.getHeight();
        try {
            // Assumes the widget sits in a LinearLayout inside a RelativeLayout within the row;
            // summing their tops with the widget's bottom gives the comment's bottom relative to
            // the row top.
            LinearLayout parent = (LinearLayout) commentWidget.getParent();
            RelativeLayout praiseAndCommentParent = (RelativeLayout) parent.getParent();
            int praiseAndCommentParentTop = praiseAndCommentParent.getTop();
            int parentTop = parent.getTop();
            int currentCommentBottom = commentWidget.getBottom();
            int currentCommentOffset = praiseAndCommentParentTop + parentTop + currentCommentBottom;
            // Negated on return, so the row top is placed where the comment bottom ends 40dp above
            // the visible area's edge. E.g. contentHeight 1000, comment bottom 700 and 40dp as 120
            // px give 180.
            result = currentCommentOffset - contentHeight + UIHelper.dipToPx(context, 40);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("评论别人的评论滑动", "也许是空指针也许是cast错误");
        }
        return -result;
    }

    /**
     * 切换emoji和键盘的显示
     */
    private void switchEmojiShow() {
        // The flag changes before the keyboard is hidden so onSoftKeyBoardChange, seeing the
        // keyboard close, keeps the publish bar hidden rather than collapsing the input bar.
        if (isEmojiLayoutShow) {
            isEmojiLayoutShow = false;
            InputMethodUtils.showInputMethod(mInputBox);
            showEmojiLayout(false);
        } else {
            isEmojiLayoutShow = true;
            InputMethodUtils.hideInputMethod(mInputBox);
            // The panel appears 200 ms after the keyboard is asked to hide, rather than in the
            // same step.
            new Handler().postDelayed(() -> showEmojiLayout(true), 200);
        }
    }

    private void showEmojiLayout(boolean isShow) {
        if (isShow) {
            chooseEmoticonView.setVisibility(View.VISIBLE);
        } else {
            chooseEmoticonView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = mInputBox.getText();
        // "/DEL" is turned into a backspace key press so deletion follows the edit text's normal
        // key handling.
        if (key.equals("/DEL")) {
            mInputBox.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = mInputBox.getSelectionStart();
            int end = mInputBox.getSelectionEnd();
            // Negative selection indexes are clamped to 0; the key replaces the selected text or
            // is inserted at the caret, and the TextWatcher then turns it into an emoticon span.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }

    @Override
    public void responseSucceed(int type, String responseStr, Object mClass) {
        // Unparseable JSON stops the loading indicator and only shows a failure toast.
        JSONObject object = null;
        try {
            object = new JSONObject(responseStr);
        } catch (JSONException e) {
            e.printStackTrace();
            stopLoad();
            Toast("请求失败");
            return;
        }

        if (type == 1) {
            // Only code 40000 is parsed into MomentsInfo; any other code shows the server's hint
            // text.
            if (object.optInt("code") == 40000) {
                momentsInfo = JSON.parseObject(responseStr, MomentsInfo.class);// 解析数据
                // An empty page disables load-more and sends message 3, leaving existing rows in
                // place.
                if (momentsInfo.getList().getCircle_list().size() == 0) {
                    binding.refresh.setLoadMore(false);
                    handler.sendEmptyMessage(3);
                } else {
                    for (int i = 0; i < momentsInfo.getList().getCircle_list().size(); i++) {
                        FriendCicleItemEntity bean = momentsInfo.getList().getCircle_list().get(i);
                        // Display type by share_model: news_detail and company_home give 13,
                        // product_detail and need_detail 14, company_album 12; an empty
                        // share_model picks by image count, 0 giving 10, 1 giving 9, more giving
                        // 11. Any other share_model leaves the type unchanged.
                        if (bean.getShare_model().equals("news_detail")) {
                            bean.setDynamicType(13);
                        } else if (bean.getShare_model().equals("product_detail")) {
                            bean.setDynamicType(14);
                        } else if (bean.getShare_model().equals("need_detail")) {
                            bean.setDynamicType(14);
                        } else if (bean.getShare_model().equals("company_home")) {
                            bean.setDynamicType(13);
                        } else if (bean.getShare_model().equals("company_album")) {
                            bean.setDynamicType(12);
                        } else if (bean.getShare_model().equals("")) {
                            if (bean.getImage().size() == 0) {
                                bean.setDynamicType(10);
                            } else if (bean.getImage().size() == 1) {
                                bean.setDynamicType(9);
                            } else {
                                bean.setDynamicType(11);
                            }
                        }
                    }
                    binding.refresh.setLoadMore(true);
                    // Load-more appends and only notifies (message 2); a refresh swaps in the
                    // parsed list and sends message 1, which builds a new adapter around it.
                    if (flag) {
                        list.addAll(momentsInfo.getList().getCircle_list());
                        handler.sendEmptyMessage(2);
                    } else {
                        list = momentsInfo.getList().getCircle_list();
                        handler.sendEmptyMessage(1);
                    }
                }
            } else {
                Toast(object.optString("hint"));
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("请求失败");
    }

    /**
     * Message codes: 4 shows loading and returns at once; 1 handles a first page; 2 refreshes rows
     * in place; 3 handles an empty page. After 1 to 3 the refresh animations finish and an open
     * input bar is cleared and collapsed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 4) {
                startLoad(1);
                return;
            } else if (msg.what == 1) {
                FragmentFriendCicle.this.stopLoad();
                // A new presenter is created with every first page, and the adapter is given it so
                // row actions reach the presenter.
                mPresenter = new DynamicPresenterImpl(FragmentFriendCicle.this);
                if (list.size() > 0) {
                    // The post count summary is stored on the first row.
                    list.get(0).setCircle_num(momentsInfo.getList().getCircle_num());
                } else {
                    list.get(0).setCircle_num("");
                }
                adapter = FriendCircleAdapterUtil.getAdapter(context, list, mPresenter);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                initClick();

                // The snackbar appears only when circle_num differs from the last one shown, and
                // that value is then remembered.
                if (!updateinfo.equals(momentsInfo.getList().getCircle_num())) {
                    showUpdate();
                    updateinfo = momentsInfo.getList().getCircle_num();
                }
            } else if (msg.what == 2) {
                FragmentFriendCicle.this.stopLoad();
                adapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                FragmentFriendCicle.this.stopLoad();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                initClick();
            }
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            if (mInputLayout.getVisibility() == View.VISIBLE) {
                mInputBox.setText("");
                mInputLayout.setVisibility(View.GONE);
                showPublishBottom();
            }
        }
    };

    @Override
    public void onItemClick(Object item, int position) {
        if (position == 0) {
            if (!TextUtils.isEmpty(draftStr)) {
                mInputBox.setText(getDraftStr(draftStr));
                mInputBox.setSelection(draftStr.length());
            } else
                mInputBox.setHint("回复" + commentBean.getUsername());
            hiddenPublishBottom();
            mInputLayout.setVisibility(View.VISIBLE);
            InputMethodUtils.showInputMethod(mInputBox);
        } else if (position == 1) {
            CustomDialog customDialog = new CustomDialog.Builder(context)
                    .setMessage(getString(R.string.tips_comment_delete))
                    .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.delComment(currentposition, commentBean.getComment_id());
                    }).setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss()).create();
            customDialog.show();
        }
    }

    private SpannableStringBuilder getDraftStr(String draft) {
        // Wraps the draft and converts the emoticon codes in its whole text into spans, so a
        // restored draft shows images rather than raw codes.
        SpannableStringBuilder style = new SpannableStringBuilder(draft);
        EmojiUtil.replaceEmoticons(context, style, draft, 0.5f, 1);
        return style;
    }

    private void showUpdate() {
        // An empty circle_num shows nothing.
        if (!momentsInfo.getList().getCircle_num().equals("")) {
            // viewTop is made visible to anchor the snackbar and is hidden again when the snackbar
            // is dismissed.
            binding.viewTop.setVisibility(View.VISIBLE);
            TSnackbar snackbar = TSnackbar.make(binding.viewTop, momentsInfo.getList().getCircle_num(), -1);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.friendcicle_companyname));
            ((TextView) snackbar.getView()
                    .findViewById(R.id.snackbar_text)).setTextColor(getResources().getColor(R.color.app_backgroud_white));
            ((TextView) snackbar.getView()
                    .findViewById(R.id.snackbar_text)).setTextSize(14);
            snackbar.setCallback(new TSnackbar.Callback() {
                @Override
                public void onDismissed(TSnackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    binding.viewTop.setVisibility(View.GONE);
                }
            });
            snackbar.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The draft is cleared when the fragment is destroyed, so it does not outlive it.
        LSharePreference.getInstance(context).setString("draftStr", "");
    }
}
