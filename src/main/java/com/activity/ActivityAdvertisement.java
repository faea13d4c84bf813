/*
 * Shows either a four-page swipeable guide or a timed start-up advert, then opens
 * ActivityMainHome. The "stringurl" extra picks the mode. The literal "guide" always shows the
 * guide. Any other value consults a stored flag: if the flag is empty it shows the guide;
 * otherwise it parses the extra as JSON and shows the advert. A Timer counts down the skip label
 * once per second on the UI thread. It is cancelled on skip, back press, destroy and when the
 * countdown reaches zero. The swipe-back gesture is turned off for this screen.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.swipeback.SwipeBackLayout;
import com.common.ClassUtils;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.entity.WelcomeEntity;
import com.view.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityAdvertisementBinding;

/**
 * 广告  引导页
 */
public class ActivityAdvertisement extends BaseActivity{

	private ActivityAdvertisementBinding mBinding=null;
	/**
	 * The length of this array sets the page count and decides which page reveals the finish
	 * button.
	 */
	private int [] imageViews={R.mipmap.guide1,R.mipmap.guide2,R.mipmap.guide3,R.mipmap.guide4};
	private ViewPager viewPager;
	private List<View> viewList;
	private Button mBtn=null;
	private SwipeBackLayout mSwip;
	private WelcomeEntity mWelcome=null;
	private Timer timer;
	private String url="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding=DataBindingUtil.setContentView(this, R.layout.activity_advertisement);
		//初始化状态栏
		ImmersionBar.with(this)
				.transparentBar()
				.init();
		mSwip=getSwipeBackLayout();
		mSwip.setEnableGesture(false);
		initBundle();
	}

	private void initBundle() {
		Intent intent=getIntent();
		// The same extra serves both as the mode switch and as the JSON payload for the advert.
		url=intent.getExtras().getString("stringurl");
		if (url.equals("guide")){
			initGuide();
		}
		else{
			initWelcomeGuide();
		}
	}

	/**
	 * 首次进入应用
	 */
	private void initWelcomeGuide() {
		String guide=UserUtil.getGuide(context);
		// The flag is written before the check, so only a run that finds the stored value empty
		// shows the guide.
		UserUtil.setGuide(context,"guide");
		if (guide.equals("")){
			initGuide();
			UserUtil.setGuide(context,"guide");
		}else{
			mWelcome=new WelcomeEntity();
			mWelcome= JSON.parseObject(url,WelcomeEntity.class);
			initSetGuide();
		}
	}

	/**
	 * 设置跳过
	 */
	private void initSetGuide() {
		mBinding.rvadvertisement.setVisibility(View.VISIBLE);
		mBinding.rvguide.setVisibility(View.GONE);
		// A start_flag of "1" enables the advert; any other value skips straight to the home
		// screen.
		if (mWelcome.getList().getStart_flag().equals("1")) {
			ImageLoad.glideL(context,mBinding.IvImagead,mWelcome.getList().getStart_img());
			// A one-element array lets the timer lambda decrement the count. With start_time "3",
			// the ticks show "3 跳过", "2 跳过" and "1 跳过". After the third tick the count is 0, so
			// the timer stops and home opens.
			final Long[] time = {Long.parseLong(mWelcome.getList().getStart_time())};
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// TimerTask runs on a background thread, so the view update is posted to the
					// UI thread.
					runOnUiThread(() -> {
						mBinding.tvTime.setText((time[0]--) + " 跳过");
						if (time[0] == 0) {
							timer.cancel();
							StartActivity(ActivityMainHome.class);
							finish();
						}
					});
				}
			}, 0, 1000);
			// The timer is cancelled first so that a pending tick cannot also start the home
			// screen.
			mBinding.flskip.setOnClickListener(v -> {
				timer.cancel();
				StartActivity(ActivityMainHome.class);
				finish();
			});
			mBinding.IvImagead.setOnClickListener(v -> ClassUtils.ToGuide(mWelcome, timer, ActivityAdvertisement.this));
		}else{
			StartActivity(ActivityMainHome.class);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// The timer is null in guide mode or when the advert flag is not "1".
		if (timer!=null){
			timer.cancel();
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		if (timer!=null){
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 初始化引到页
	 */
	private void initGuide() {
		// The view list must exist before setAdapter, because getCount reads it.
		initData();
		mBinding.rvadvertisement.setVisibility(View.GONE);
		mBinding.rvguide.setVisibility(View.VISIBLE);
		mBtn=findViewById(R.id.btn);
		viewPager=findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		initClick();
	}

	/**
	 * 设置点击事件
	 */
	private void initClick() {
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// In explicit "guide" mode the button keeps its layout visibility. Otherwise it
				// shows only on the last page, which is position 3 for the four images.
				if(!url.equals("guide")){
					if (position==imageViews.length-1){
						mBtn.setVisibility(View.VISIBLE);
					}else{
						mBtn.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		mBtn.setOnClickListener(v -> {
			StartActivity(ActivityMainHome.class);
			finish();
		});
	}

	private void initData() {
		viewList=new ArrayList<>();
		// One ImageView is built per drawable and reused by the adapter for that page.
		for (int i=0;i<imageViews.length;i++){
			ImageView imageView=new ImageView(context);
			imageView.setBackgroundResource(imageViews[i]);
			viewList.add(imageView);
		}
	}

	PagerAdapter pagerAdapter=new PagerAdapter(){
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity is the correct match.
			return view==object;
		}

		@Override
		public int getCount() {
			return viewList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(viewList.get(position));
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return "title";
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(viewList.get(position));
			return viewList.get(position);
		}
	};
}
