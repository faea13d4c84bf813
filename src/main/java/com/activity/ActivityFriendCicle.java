/*
 * Shows circle categories as tabs over a ViewPager with one FragmentFriendCicle per category.
 * onCreate registers with EventBus, clears the "draftStr" preference, requests the category list
 * and wires the click handlers. A successful reply appends titles and ids to two parallel lists
 * and posts message 1 to the handler, which builds the fragments, the pager adapter and the tab
 * indicator. The id of the selected page is saved under "fragment_cicle_id" in preferences.
 * RefreshFriendCircleEvent messages refresh the current page or show or hide the publish button,
 * and the EventBus registration is dropped in onDestroy.
 */
package com.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.quarevex.FragmentFriendCicle;
import com.friendcicle.RefreshFriendCircleEvent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityFriendCicleBinding;

@NBSInstrumented
public class ActivityFriendCicle extends BaseActivity implements IHttpRequest {
    public ActivityFriendCicleBinding binding = null;//控件赋值
    /**
     * Parallel to id: index i of both lists comes from the same category entry and matches pager
     * position i.
     */
    private List<String> title = new ArrayList<>();
    private List<String> id = new ArrayList<>();
    /**
     * Index matches pager position, which the event handler relies on to refresh the visible page.
     */
    public List<FragmentFriendCicle> fragmentlist = new ArrayList<>();
    /**
     * Message 1 runs initFragment in a later pass of the main looper, after responseSucceed has
     * filled title and id.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initFragment();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_friend_cicle);
        initToolBar(binding.toolbar, "");
        EventBus.getDefault().register(this);
        LSharePreference.getInstance(context)
                .setString("draftStr", "");
        requestData();
        initClick();
    }

    private void initClick() {
        binding.include.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry button on the error layout; it shows loading and requests the categories
                // again.
                startLoad(1);
                requestData();
            }
        });
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("type", "circle");
                StartActivity(ActivitySearchNew.class, b);//搜索
            }
        });
        binding.publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Publishing opens only when UserUtil.isLogin returns true.
                if (UserUtil.isLogin(context)) {
                    StartActivity(ActivityFriendCiclePublishNew.class);//发布
                }
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting a page shows the publish button again if an "activity_hide" event hid
                // it.
                if (binding.publish.getVisibility() == View.GONE) {
                    binding.publish.setVisibility(View.VISIBLE);
                }
                // Saves the newly selected category's id to preferences.
                LSharePreference.getInstance(context)
                        .setString("fragment_cicle_id",id.get(binding.viewpager.getCurrentItem()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化分类页面
     */
    private void initFragment() {
        // Builds one fragment per category id, passing the id and type "activity" as arguments.
        for (int i = 0; i < id.size(); i++) {
            FragmentFriendCicle fragment = new FragmentFriendCicle();
            Bundle b = new Bundle();
            b.putString("id", id.get(i));
            b.putString("type", "activity");
            fragment.setArguments(b);
            fragmentlist.add(fragment);
        }
        // ViewPager does not call onPageSelected for the initial page, so the first category's id
        // is saved here as the starting selection.
        if (id.size() > 0) {
            LSharePreference.getInstance(context)
                    .setString("fragment_cicle_id",id.get(0));
        }
        // The adapter holds the same title and fragmentlist lists, so its positions line up with
        // id.
        binding.viewpager.setAdapter(new ExamplePagerAdapter(getSupportFragmentManager(), title, fragmentlist));
        initMagicIndicator3(title);
    }

    /***
     * 默认选项卡
     */
    private void initMagicIndicator3(final List<String> dataName) {
        binding.magicIndicator3.setBackgroundColor(ContextCompat.getColor(context, R.color.app_backgroud_white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataName.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.app_text_bar));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.app_home_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(dataName.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return indicator;
            }
        });
        binding.magicIndicator3.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator3, binding.viewpager);
    }

    /**
     * Shows loading and sends the category GET. Its reply is handled in responseSucceed whatever
     * the type.
     */
    private void requestData() {
        startLoad(1);
        String url = "apps/circle/category";
        httpGetRequset(this, url, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Every successful HTTP reply hides the retry layout and stops loading before the body is
        // parsed.
        binding.include.layout.setVisibility(View.GONE);
        stopLoad();
        Log(s);
        JSONObject object;
        try {
            object = new JSONObject(s);
            // Here the code is read as the integer 40000. A failed parse is printed and nothing is
            // shown.
            if (object.optInt("code") == 40000) {
                JSONArray object1 = object.getJSONArray("list");
                for (int i = 0; i < object1.length(); i++) {
                    JSONObject object2 = (JSONObject) object1.get(i);
                    title.add(object2.getString("title"));
                    id.add(object2.getString("id"));
                }
                handler.sendEmptyMessage(1);
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On network failure the retry layout is shown, and its btnOk requests again.
        stopLoad();
        binding.include.layout.setVisibility(View.VISIBLE);
    }

    /**
     * Serves fragments by position from the list it was given. getCount returns 0 for a null list,
     * and page titles come from mName at the same position.
     */
    class ExamplePagerAdapter extends FragmentPagerAdapter {
        private List<String> mName;
        private List<FragmentFriendCicle> mDataList;

        public ExamplePagerAdapter(FragmentManager dataLit, List<String> name, List<FragmentFriendCicle> dataList) {
            super(dataLit);
            this.mName = name;
            this.mDataList = dataList;
        }

        @Override
        public int getCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mName.get(position);
        }
    }

    /**
     * 刷新当前页面或切换发布按钮显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshFriendCircleEvent event) {
        // An empty message refreshes only the visible fragment, and only when its index is inside
        // fragmentlist, which is empty until initFragment runs. "activity_hide" and
        // "activity_show" hide or show the publish button, and any other message is ignored.
        if (event.getMsg().equals("")) {
            if (binding.viewpager.getCurrentItem() < fragmentlist.size()) {
                fragmentlist.get(binding.viewpager.getCurrentItem()).onrefresh();
            }
        } else if (event.getMsg().equals("activity_hide")) {
            binding.publish.setVisibility(View.GONE);
        } else if (event.getMsg().equals("activity_show")) {
            binding.publish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer delivers events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
