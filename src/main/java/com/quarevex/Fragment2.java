/*
 * Shows news categories as swipeable tabs. initData requests the category list and shows a loading
 * indicator. responseSucceed parses the reply into mEntity and posts message 1 to mHandler, whose
 * handleMessage then runs setData. setData creates one FragmentInformation page per category and
 * binds the pager to a MagicIndicator tab strip. The search button opens ActivitySearchNew with
 * type "news".
 */
package com.quarevex;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivitySearchNew;
import com.adapter.ExamplePagerAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.entity.InformationclassEntity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.Fragment2Binding;

@NBSInstrumented
public class Fragment2 extends BaseFragment implements IHttpRequest {

    /**
     * Assigned in onCreateView. Every init method dereferences it, so they only work after the
     * view has been inflated.
     */
    private Fragment2Binding mBinding = null;
    /**
     * Starts empty and is replaced as a whole in responseSucceed. setData reads only this field to
     * build the pages.
     */
    private InformationclassEntity mEntity = new InformationclassEntity();
    /**
     * A Handler built without a Looper uses the Looper of the thread that creates the fragment.
     * Only message 1 is acted on and it triggers setData; any other what value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setData();
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment2,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mBinding is non-null for all three init calls.
        initToolBar();
        initData();
        initClick();
    }

    private void initToolBar(){
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    private void initClick(){
        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.onClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type","news");
                    StartActivity(ActivitySearchNew.class, bundle);
                }
            }
        });
    }

    private void initData() {
        // Every startLoad here is matched by a stopLoad in responseSucceed or requestFailure.
        startLoad(4);
        // Sends request id 0 with no parameters. The reply arrives in responseSucceed or
        // requestFailure.
        httpGetRequset(this, "apps/news/category",
                null, null, 0);
    }

    private void setData() {

        List<String> dataName = new ArrayList<>();
        List<String> dataCName = new ArrayList<>();
        List<String> dataId = new ArrayList<>();
        List<String> dataType = new ArrayList<>();
        List<String> dataFlags = new ArrayList<>();
        List<Map<String, Object>> mapList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // The lists are filled index-aligned. With three categories, each list gets three entries,
        // and entry 1 in each list describes the second category.
        for (int i = 0; i < mEntity.getList().size(); i++) {
            dataId.add(mEntity.getList().get(i).getCid());
            dataFlags.add(mEntity.getList().get(i).getFlags());
            dataType.add(mEntity.getList().get(i).getType());
            dataCName.add(mEntity.getList().get(i).getCname());

            Map<String, Object> map = new HashMap<>();
            dataName.add(mEntity.getList().get(i).getCname());
            map.put("name", mEntity.getList().get(i).getCname());
            map.put("id", mEntity.getList().get(i).getCid());
            map.put("flags", mEntity.getList().get(i).getFlags());
            map.put("type", mEntity.getList().get(i).getType());
            mapList.add(map);
        }

        // Builds one FragmentInformation per category, passing that category's id, type, flags and
        // name as bundle arguments.
        for (int j = 0; j < dataId.size(); j++) {
            Bundle bundle = new Bundle();
            bundle.putString("id", dataId.get(j));
            bundle.putString("type", dataType.get(j));
            bundle.putString("flags", dataFlags.get(j));
            bundle.putString("name", dataCName.get(j));
            fragments.add(FragmentInformation.FragmentInformation(bundle));

        }

        // dataName serves as the page titles. The child fragment manager owns the pages because
        // they are nested inside this fragment.
        mBinding.viewpager.setAdapter(new ExamplePagerAdapter(getChildFragmentManager(), dataName, fragments));
        initMagicIndicator3(dataName);
    }

    private void initMagicIndicator3(final List<String> dataName) {
        mBinding.magicIndicator3.setBackgroundColor(ContextCompat.getColor(context, R.color.app_backgroud_white));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the same list that built the pager, so the number of tabs
                // equals the number of pages.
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
                        // Tab index and page index share the category order built in setData, so
                        // tapping tab i shows page i.
                        mBinding.viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the title text, not the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.app_home_color));
                return indicator;
            }
        });
        mBinding.magicIndicator3.setNavigator(commonNavigator);

        // Keeps the tab strip and the pager in sync in both directions as the user swipes or taps.
        ViewPagerHelper.bind(mBinding.magicIndicator3, mBinding.viewpager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void responseSucceed(int id, String result, Object tag) {
        // Called before parsing, so the loader is hidden even if the JSON is malformed.
        stopLoad();
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            // getInt throws JSONException when "code" is missing or not numeric. The catch below
            // handles that, leaving mEntity and the pages unchanged.
            int code = jsonObject.getInt("code");
            // Any other code leaves mEntity as it was and builds no pages.
            if (code == 40000) {
                // The whole reply is parsed with fastjson. mEntity is replaced before the message
                // is sent, so setData reads the new data.
                mEntity = JSON.parseObject(result, InformationclassEntity.class);
                mHandler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Failure only hides the loader; no pages are built and no retry is made.
        stopLoad();
    }

}
