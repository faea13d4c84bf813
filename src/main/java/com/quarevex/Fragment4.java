/*
 * Shows friend-circle categories as swipeable tabs. onActivityCreated wires the toolbar and
 * buttons and requests the category list. responseSucceed appends each category's title and id to
 * two parallel lists and signals the handler, whose initFragment builds one FragmentFriendCicle
 * page per id and binds the tab indicator to the ViewPager. The id of the page on screen is kept
 * in the preference "fragment_cicle_id", seeded with the first id and rewritten on each page
 * change. EventBus messages refresh the current page or hide and show the publish button, so
 * registration in onActivityCreated is paired with unregistration in onDestroy.
 */
package com.quarevex;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityFriendCiclePublishNew;
import com.activity.ActivitySearchNew;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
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
import org.obvaren.obvimex.databinding.Fragment4Binding;

@NBSInstrumented
public class Fragment4 extends BaseFragment implements IHttpRequest {

    /**
     * Set in onCreateView; every other method reads views through it, so they must run after the
     * view is inflated.
     */
    public Fragment4Binding binding=null;

    //标题集合
    private List<String> title = new ArrayList<>();
    /**
     * Parallel to title: index i of both lists describes the same category and the same pager
     * position.
     */
    private List<String> id = new ArrayList<>();
    /**
     * One page per id, in the same order; the adapter and the refresh event both index into this
     * list by pager position.
     */
    public List<FragmentFriendCicle> fragmentlist = new ArrayList<FragmentFriendCicle>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment4, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // Writes an empty string under the "draftStr" key each time the fragment's activity is
        // created.
        LSharePreference.getInstance(context).setString("draftStr", "");
        initToolBar();
        initClick();
        requestData();
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    private void initClick() {
        // Retry button inside the included error layout that requestFailure shows; requestData
        // itself calls startLoad(1) again.
        binding.include.btnOk.setOnClickListener(v -> {
            startLoad(1);
            requestData();
        });
        binding.search.setOnClickListener(v -> {
            // The search screen opens only when CommonUtil.onClick() returns false; it receives
            // the type "circle".
            if (!CommonUtil.onClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "circle");
                StartActivity(ActivitySearchNew.class, bundle);
            }
        });
        binding.publish.setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                // The publish screen opens only when UserUtil.isLogin returns true; otherwise the
                // tap does nothing here.
                if (UserUtil.isLogin(context)) {
                    StartActivity(ActivityFriendCiclePublishNew.class);
                }
            }
        });

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change brings back a publish button that a "fragment_hide" event had
                // hidden.
                if (binding.publish.getVisibility() == View.GONE) {
                    binding.publish.setVisibility(View.VISIBLE);
                }
                // Records the selected category's id under the same key that initFragment seeds,
                // so the preference follows the tab on screen.
                LSharePreference.getInstance(context).setString("fragment_cicle_id", id.get(binding.viewpager.getCurrentItem()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void initFragment() {
        // Runs once per message from the handler; each page gets its category id and the type
        // "fragment" as arguments.
        for (int i = 0; i < id.size(); i++) {
            FragmentFriendCicle fragmentFriendCicle = new FragmentFriendCicle();
            Bundle bundle = new Bundle();
            bundle.putString("id", id.get(i));
            bundle.putString("type", "fragment");
            fragmentFriendCicle.setArguments(bundle);
            fragmentlist.add(fragmentFriendCicle);
        }
        // Guarded because an empty list has no first id; in that case the preference keeps
        // whatever value it had.
        if (id.size() > 0) {
            LSharePreference.getInstance(context).setString("fragment_cicle_id", id.get(0));
        }
        // The adapter is given the title and fragmentlist objects themselves, so its positions
        // match the lists here.
        binding.viewpager.setAdapter(new ExamplePagerAdapter(getChildFragmentManager(), title, fragmentlist));
        initMagicIndicator3(title);
    }

    private void requestData() {
        startLoad(1);
        // A relative path sent with request code 0; the result comes back through responseSucceed
        // or requestFailure.
        String url = "apps/circle/category";
        httpGetRequset(this, url, null, null, 0);
    }

    /**
     * Tabs are built from dataName, the same list the pager uses for titles, so tab index i
     * selects pager item i.
     */
    private void initMagicIndicator3(List<String> dataName) {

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
                // Tapping a tab moves the pager to that index; ViewPagerHelper.bind below carries
                // pager scrolls back to the indicator.
                simplePagerTitleView.setOnClickListener(v -> binding.viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return linePagerIndicator;
            }
        });
        binding.magicIndicator3.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator3, binding.viewpager);
    }

    @Override
    public void responseSucceed(int requesetCode, String json, Object object) {
        // Hides the error layout first, even when the code below turns out to report a failure
        // hint.
        binding.include.layout.setVisibility(View.GONE);
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only code 40000 is handled as a result; any other value shows the response's hint as
            // a toast and builds no pages.
            if (jsonObject.optInt("code") == 40000) {
                JSONArray list = jsonObject.getJSONArray("list");
                // Entries are appended to title and id without clearing them first. For a list of
                // two categories, both lists grow by two, and the first JSON element lands at the
                // next free index.
                for (int i = 0; i < list.length(); i++) {
                    JSONObject anObject = (JSONObject) list.get(i);
                    title.add(anObject.getString("title"));
                    id.add(anObject.getString("id"));
                }
                // initFragment runs from the handler rather than directly in this callback.
                handler.sendEmptyMessage(1);
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            // A malformed body or a missing key stops parsing. Entries added before the failure
            // stay in the lists, and no message is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Shows the included error layout, whose button retries the request.
        binding.include.layout.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshFriendCircleEvent event) {
        // An empty message refreshes only the page currently shown. It does nothing until
        // fragmentlist holds a fragment at that position, which is only true after the categories
        // have loaded.
        if (event.getMsg().equals("")) {
            if (binding.viewpager.getCurrentItem() < fragmentlist.size()) {
                fragmentlist.get(binding.viewpager.getCurrentItem()).onrefresh();
            }
        } else if (event.getMsg().equals("fragment_hide")) {
            binding.publish.setVisibility(View.GONE);
        } else if (event.getMsg().equals("fragment_show")) {
            // Visibility is restored after a 500 ms delay on a new Handler of the calling thread,
            // which is the main thread under ThreadMode.MAIN.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.publish.setVisibility(View.VISIBLE);
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in onActivityCreated; without it, EventBus would keep this fragment
        // as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pages are the prebuilt fragments from fragmentlist, returned as they are, and titles come
     * from the parallel name list.
     */
    class ExamplePagerAdapter extends FragmentPagerAdapter {

        private List<String> mName;
        private List<FragmentFriendCicle> mDataList;

        public ExamplePagerAdapter(FragmentManager fragmentManager, List<String> name, List<FragmentFriendCicle> dataList) {
            super(fragmentManager);
            mName = name;
            mDataList = dataList;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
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
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * fragment. Message 1, sent by responseSucceed, is the only one acted on, and it calls
     * initFragment.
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
}
