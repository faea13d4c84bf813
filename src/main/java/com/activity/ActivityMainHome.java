/*
 * Hosts five tab fragments in one container and switches between them. It hides the current tab
 * and shows the chosen one, creating it on first use, so each tab keeps its state once created.
 * The children of main_tabs are the tab buttons in index order 0 to 4. On resume it hands new
 * clipboard text to ClassUtils.toCopy, and it listens on EventBus for "gotohome" to return to tab
 * 0; registering in onCreate is paired with unregistering in onDestroy.
 */
package com.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseActivity;
import com.common.ClassUtils;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.friendcicle.RefreshFriendCircleEvent;
import com.quarevex.Fragment1;
import com.quarevex.Fragment2;
import com.quarevex.Fragment3;
import com.quarevex.Fragment4;
import com.quarevex.FragmentMyNew;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.obvimex.R;

/**
 * 主页: hosts the five tabs (home, news, products, circle, me); the bottom bar switches them.
 */
public class ActivityMainHome extends BaseActivity {
    /**
     * Each fragment is created on first selection only. The array index matches the tab's position
     * among main_tabs' children.
     */
    private final Fragment[] mFragments = new Fragment[5];
    private ViewGroup mTabs;
    /**
     * -1 means no tab has been shown yet, so the first showTab has nothing to hide.
     */
    private int mCurrent = -1;
    /** 已打开过的复制内容: 同一段文字只打开一次 */
    private static String sCopied = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        getSwipeBackLayout().setEnableGesture(false);
        mTabs = findViewById(R.id.main_tabs);
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            final int index = i;
            mTabs.getChildAt(i).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
        EventBus.getDefault().register(this);
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new Fragment1();
            case 1:
                return new Fragment2();
            case 2:
                return new Fragment3();
            case 3:
                return new Fragment4();
            default:
                return new FragmentMyNew();
        }
    }

    public void showTab(int index) {
        // 我的: 未登录先去登录
        if (index == mCurrent || (index == 4 && !UserUtil.isLogin(this))) {
            // Reselecting the current tab, or choosing tab 4 without a login, leaves everything as
            // it is.
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mFragments[mCurrent]);
        }
        if (mFragments[index] == null) {
            mFragments[index] = newTab(index);
            transaction.add(R.id.main_container, mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        // commitAllowingStateLoss lets a switch that happens after state saving go through instead
        // of throwing, for example one triggered by an event.
        transaction.commitAllowingStateLoss();
        mCurrent = index;
        // Every child of main_tabs is cast to TextView. The selected one gets the selected state
        // and the price colour; the others get the dark text colour.
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(ContextCompat.getColor(this, i == index ? R.color.app_text_price : R.color.app_text_dark));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 复制的商品等链接: 主页回到前台时打开, 同一链接只打开一次
        String copied = CommonUtil.getCopy(this);
        if (!copied.equals(sCopied)) {
            ClassUtils.toCopy(this);
            // 积分商品链接要先登录: 游客登录后回到主页时再打开
            if (UserUtil.getLogin(this) || !copied.contains("score")) {
                // Otherwise sCopied stays unchanged, so the same "score" text is handed to toCopy
                // again on every resume until a login exists.
                sCopied = copied;
            }
        }
    }

    /** 回到首页 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshFriendCircleEvent event) {
        // Any other message is ignored.
        if (event.getMsg().equals("gotohome")) {
            showTab(0);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
