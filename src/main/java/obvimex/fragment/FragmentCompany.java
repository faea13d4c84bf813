/*
 * Shows a company's page: a header with the company's name, business, follower count, background
 * and logo sits above a ViewPager of company pages that a bottom tab bar switches. Every onResume
 * requests the company detail; a type 0 response is parsed into entity, and handler message 1 then
 * fills the header and calls initFragment to build the pages, adapter and tabs. The arguments
 * decide the mode: a "flag" argument shows a back button and hides release, while no arguments
 * shows the release button and uses the user's own company id. The release button makes its own
 * detail request and, from the agent and company type, opens add-product, opens the company
 * application, or asks for a yearly fee. The scrollable layout hands vertical scroll checks and
 * flings to the current page through tabAdapter.
 */
package obvimex.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityAddProduct;
import com.activity.ActivityApplyCompany;
import com.activity.ActivitySecondaryClassify;
import com.adapter.MyViewPagerAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseCompanyFragment;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.CompanyNewEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityCompanyNewBinding;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.OnScrollChangedListener;

/*******
 * 商家信息
 *******/
public class FragmentCompany extends BaseFragment implements IHttpRequest {

	/**
	 * Set in onCreateView; every other method reads it, so none may run before the view exists.
	 */
	private ActivityCompanyNewBinding binding = null;

	/*******
	 * 这个是Fragment的头部标题 和底部标题的 文字，这个是选中后的文字
	 * *******/
	private String[] mTitleSelect;

	/******
	 * 这个是Fragment的头部标题 和底部标题的 图标，这个是选中后的图标 ******/
	private int[] mIconSelect2 = { R.mipmap.aa_zu, R.mipmap.bb_ding};

	/******
	 * 这个是Fragment的头部标题 和底部标题的 图标，这个是未选中的图标 ******/
	private int[] mIconUnSelect2 = { R.mipmap.a_zu, R.mipmap.b_ding};
	/**
	 * Stays null until the first detail response reaches initFragment, and is replaced by a new
	 * adapter on every later response.
	 */
	private TabAdapterMy tabAdapter;

	/**
	 * Holds the latest parsed detail; it is replaced by type 0 and type 2 responses and read by
	 * the handler and initFragment.
	 */
	private CompanyNewEntity entity = new CompanyNewEntity();

	/**
	 * Filled from the "id" argument, with the user's company id used when that is empty; it goes
	 * into every detail URL and into the product list's arguments.
	 */
	private String mCompanyId = "";
	private String cicle_id = "";

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflaer, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned root to the
		// container itself.
		binding = DataBindingUtil.inflate(inflaer, R.layout.activity_company_new, container, false);
		return binding.getRoot();
	}

	/**
	 * The same list object is passed to TabAdapterMy, so clearing it in initFragment also empties
	 * the list that adapter holds.
	 */
	private List<BaseCompanyFragment> fragmentList = new ArrayList<>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The title order must match fragmentList and both icon arrays, since initFragment and the
		// adapter index all of them by page position.
		mTitleSelect = new String[] { "主页", "我的订单"};

		if (getArguments() != null) {
			mCompanyId = getArguments().getString("id", "");
			// A "flag" argument marks the page as opened from another screen; its value "activity"
			// also drops the order tab in initFragment.
			if (getArguments().containsKey("flag")) {
				flag = getArguments().getString("flag");
				binding.imgBack.setVisibility(View.VISIBLE);
				binding.btnsearch.setVisibility(View.GONE);
				// 隐藏 发布功能按钮
				binding.tvRelease.setVisibility(View.GONE);
			}

		} else {
			// With no arguments the page shows the user's own company, so there is no back button
			// and release is offered.
			binding.imgBack.setVisibility(View.GONE);
			binding.btnsearch.setVisibility(View.GONE);
			// 显示 发布功能按钮
			binding.tvRelease.setVisibility(View.VISIBLE);
		}

		// Arguments without an "id" key leave mCompanyId empty, so the user's company id is used.
		if (mCompanyId.equals("")) {
			mCompanyId = UserUtil.getCompanyId(context);
		}
		initClick();
		if (savedInstanceState != null) {
			// Bundle.getInt gives 0 when the key is absent; the scroll is posted so it runs once
			// the layout has been laid out.
			final int y = savedInstanceState.getInt(ARG_LAST_SCROLL_Y);

			binding.mScrollableLayout.post(new Runnable() {
				@Override
				public void run() {
					binding.mScrollableLayout.scrollTo(0, y);
				}
			});
		}

		// These casts assume the parents are a FrameLayout and a RelativeLayout; any other parent
		// type throws ClassCastException.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.viewpager.getLayoutParams();
		params.bottomMargin = 0;

		RelativeLayout.LayoutParams paramsRoot = (RelativeLayout.LayoutParams) binding.llRoot.getLayoutParams();
		paramsRoot.bottomMargin = 0;
	}

	private void initData() {
		startLoad(1);
		String url = "apps/company/detail?id=" + mCompanyId + "&token=" + UserUtil.getToken(context);
		// Type 0 sends the reply down the detail branch of responseSucceed.
		httpGetRequset(this, url, CompanyNewEntity.class, null, 0);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Because data loads here, each return to the page fetches the detail again and rebuilds
		// the pages through the handler.
		initData();
	}

	private PopupWindow popupWindowinfo;
	private int popupinfoWidth;
	private int popupinfoHeight;
	private int[] locationinfo;
	private PopupWindow popupWindowcontact;
	private int[] locationcontact;
	private int popupcontactWidth;
	private int popupcontactHeight;
	private String guideurl = "";
	private List<String> listinfo = new ArrayList<>();
	private List<String> listcontact = new ArrayList<>();
	/**
	 * Stays "" unless the arguments carry "flag"; initFragment compares it with "activity".
	 */
	String flag = "";
	private static final String ARG_LAST_SCROLL_Y = "arg.LastScrollY";

	private void initClick() {

		// Retry button of the error layout, which requestFailure shows and responseSucceed hides.
		binding.include.btnOk.setOnClickListener(v -> {
			startLoad(1);
			initData();
		});
		// Finishes the host activity; the button is visible only when a "flag" argument was given.
		binding.imgBack.setOnClickListener((View v) -> context.finish());
		binding.tvRelease.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Uses its own callback, so this check neither replaces the field entity nor
				// rebuilds the pages; the local entity shadows the field.
				final String url = "apps/company/detail?id=" + mCompanyId + "&token=" + UserUtil.getToken(context);
				httpGetRequset(new IHttpRequest() {

					@Override
					public void responseSucceed(int type, String s, Object mClass) {
						try {
							JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
							// optString returns "" for a missing key, so a reply without "code"
							// takes the hint branch instead of throwing.
							if (jsonObject.optString("code").equals("40000")) {
								CompanyNewEntity entity = JSON.parseObject(s, CompanyNewEntity.class);
								// Agent type "0" means free publishing: company type "1" opens
								// add-product, "0" opens the company application, and any other
								// type does nothing; every other agent type shows the fee dialog.
								if (entity.getList().getAgent_type().equals("0")) {
									if (entity.getList().getCompany_info().getType().equals("1")) {
										Bundle bundle = new Bundle();
										bundle.putString("id", "");
										bundle.putString("url", "apps/company/productAdd");
										bundle.putString("name", context.getString(R.string.add_product_msg));
										CommonUtil.StartActivity(context, ActivityAddProduct.class, bundle);
									} else if (entity.getList().getCompany_info().getType().equals("0")) {
										LSharePreference.getInstance(context).setString("ActivityApplyCompany", "skipo");
										Bundle bundle = new Bundle();
										bundle.putString("cid", UserUtil.getCompanyId(context));
										bundle.putBoolean("editable", true);
										bundle.putString("company_apply", "");
										StartActivity(ActivityApplyCompany.class, bundle);
									}
								} else {
									CustomDialog.Builder builder = new CustomDialog.Builder(context);
									builder.setMessage("发布商品需要付费，您需支付" + entity.getList().getPrice() + "元/年");
									builder.setTitle("付费发布");

									// The negative button leads to payment and the positive one
									// only closes the dialog.
									builder.setNegativeButton("前去付费", (dialog, which) -> {
										dialog.dismiss();
										CommonUtil.StartActivity(context, ActivityReleaseFee.class);
									});
									builder.setPositiveButton("稍后", (dialog, which) -> {
										dialog.dismiss();
									});

									builder.create().show();
								}
							} else {

								Toast(jsonObject.optString("hint"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					// A failed release check is ignored: no message, and the loading state is left
					// unchanged.
					@Override
					public void requestFailure(Request request, IOException e) {

					}
				}, url, CompanyNewEntity.class, null, 0);

			}
		});

		binding.linTopCenter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				// An empty cid together with this company's id is what the classification screen
				// receives.
				bundle.putString("cid", "");
				bundle.putString("company_id", mCompanyId);
				StartActivity(ActivitySecondaryClassify.class, bundle);
			}
		});
		// The follow button stays hidden, although type 2 responses still update its text.
		binding.btnCollect.setVisibility(View.GONE);

		// Both delegates read tabAdapter, which is only set in initFragment, so they skip it
		// until the detail response has arrived.
		binding.mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
			@Override
			public boolean canScrollVertically(int direction) {
				return tabAdapter != null && tabAdapter.canScrollVertically(binding.viewpager.getCurrentItem(), direction);
			}
		});
		binding.mScrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
			@Override
			public void onFlingOver(int y, long duration) {
				if (tabAdapter != null) {
					// Passes the leftover fling to the page now shown, so its content keeps
					// moving.
					tabAdapter.getItem(binding.viewpager.getCurrentItem()).onFlingOver(y, duration);
				}
			}
		});
		binding.mScrollableLayout.setOnScrollChangedListener(new OnScrollChangedListener() {
			@Override
			public void onScrollChanged(int y, int oldY, int maxY) {
				float tabsTranslationY;
				// The tabs stay still until the header has scrolled off, then move down by the
				// overshoot to stay pinned: y=350 with maxY=300 gives 50.
				if (y < maxY) {
					tabsTranslationY = 0F;
				} else {
					tabsTranslationY = y - maxY;
				}

				binding.tabs.setTranslationY(tabsTranslationY);
				// Integer division gives the header a half-speed parallax: y=101 moves it by 50.
				binding.header.setTranslationY(y / 2);
			}
		});

		binding.linBottom.setVisibility(View.GONE);
	}

	@Override
	public void responseSucceed(int type, String s, Object mClass) {
		// Runs on every successful transport, so the error layout is hidden even when the code is
		// not 40000.
		binding.include.layout.setVisibility(View.GONE);
		try {
			JSONObject json = NBSJSONObjectInstrumentation.init(s);
			// getString throws JSONException when "code" is missing, which the catch below prints.
			if (json.getString("code").equals("40000")) {
				stopLoad();
				// Type 0 is the detail load, type 1 only shows the hint, and type 2 is a follow or
				// unfollow result; in type 2 a collect code of "40005" means not followed.
				if (type == 0) {// 默认
					entity = com.alibaba.fastjson.JSONObject.parseObject(s, CompanyNewEntity.class);
					// The header views are filled inside the handler's message 1 rather than here.
					handler.sendEmptyMessage(1);
				} else if (type == 1) {
					Toast(json.getString("hint"));
				} else if (type == 2) {// 关注取关
					entity = com.alibaba.fastjson.JSONObject.parseObject(s, CompanyNewEntity.class);
					binding.tvFocus.setText(entity.getList().getCompany_info().getCollect_count());
					if (entity.getList().getCompany_info().getCollect_code().equals("40005")) {// 未关注
						binding.btnCollect.setText(getString(R.string.tips_focus_false));
					} else {// 已关注
						binding.btnCollect.setText(getString(R.string.tips_focus_true));
					}
				}
			} else {
				stopLoad();
				Toast(json.getString("hint"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestFailure(Request request, IOException e) {
		// Ends loading and shows the error layout, whose button retries.
		stopLoad();
		binding.include.layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Rebuilds the pages on every detail response: the product list gets the company id and name,
	 * and the order page is added unless flag is "activity".
	 */
	private void initFragment() {
		Bundle bundle = new Bundle();
		bundle.putString("id", mCompanyId);
		bundle.putString("name", entity.getList().getCompany_info().getName());
		fragmentList.clear();
		FragmentCompanyProductList productList = new FragmentCompanyProductList();
		productList.setArguments(bundle);
		fragmentList.add(productList);

		if (!flag.equals("activity")) {
			fragmentList.add(new FragmentOrderManagerParent());
		}

		//设置 头部切换栏的 适配器
		tabAdapter = new TabAdapterMy(getChildFragmentManager(), fragmentList);
		binding.viewpager.setAdapter(tabAdapter);

		//这个只是初始化 底部导航栏 如果集合内有值 就不再重复加入
		if (mTabEntities.isEmpty()) {
			for (int i = 0; i < fragmentList.size(); i++) {
				// The title and icon arrays hold two entries each, so fragmentList may not grow
				// past two pages.
				mTabEntities.add(new TabEntity(mTitleSelect[i], mIconSelect2[i], mIconUnSelect2[i]));
			}
		}

		//  设置底部导航栏的 值
		binding.tabs2.setTabData(mTabEntities);

		// ViewPager 翻页时同步底部导航栏的选中项
		binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int i) {
				// This listener and the tab listener below keep the pager and the bottom bar
				// showing the same position in both directions.
				binding.tabs2.setCurrentTab(i);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		//这个地方表示 设置底部导航栏的监听
		binding.tabs2.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				binding.viewpager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
		//在第一次进来的时候让底部导航栏 选中第一个
		binding.tabs2.setCurrentTab(0);
	}

	//选中某个 Tab 时设置选中样式并切换到对应页面
	private void changeTabSelect(TabLayout.Tab tab) {
		// Puts a fresh view from getTabView on the tab, colours its title with the indicator
		// colour and moves the pager to the page whose title matches.
		tab.setCustomView(tabAdapter.getTabView(tab.getPosition()));
		View view = tab.getCustomView();
		final TextView txt_title = view.findViewById(R.id.title_tv);
		final ImageView view1 = view.findViewById(R.id.img);

		txt_title.setTextColor(getResources().getColor(R.color.app_indicator));
		if (txt_title.getText().toString().equals(mTitleSelect[0])) {
			binding.viewpager.setCurrentItem(0);
		} else if (txt_title.getText().toString().equals(mTitleSelect[1])) {
			binding.viewpager.setCurrentItem(1);
		} else if (txt_title.getText().toString().equals(mTitleSelect[2])) {
			binding.viewpager.setCurrentItem(2);
		}
	}

	//Tab 取消选中时恢复默认图标和文字颜色
	private void changeTabNormal(TabLayout.Tab tab) {
		View view = tab.getCustomView();
		final TextView txt_title = view.findViewById(R.id.title_tv);
		final ImageView img = view.findViewById(R.id.img);
		// Restores the unselected icon for this position and a black title.
		img.setImageResource(mIconUnSelect2[tab.getPosition()]);
		txt_title.setTextColor(getResources().getColor(R.color.black));

		if (txt_title.getText().toString().equals(mTitleSelect[0])) {
			binding.viewpager.setCurrentItem(0);
		} else if (txt_title.getText().toString().equals(mTitleSelect[1])) {
			binding.viewpager.setCurrentItem(1);
		} else if (txt_title.getText().toString().equals(mTitleSelect[2])) {
			binding.viewpager.setCurrentItem(2);
		}

	}

	//Handler是 这些都是加载完成初始化的操作
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					binding.tvTitle.setText(entity.getList().getCompany_info().getName());
                    binding.tvTips.setText(entity.getList().getCompany_info().getBusiness());
                    binding.tvFocus.setText(entity.getList().getCompany_info().getCollect_count());
					LoadImage(binding.imgCompanyBg, entity.getList().getCompany_info().getBgimg());
					LoadImage(binding.imgHead, entity.getList().getCompany_info().getLogo());
					initFragment();
					break;
			}

			return false;
		}
	});
	//底部导航栏的 标签数据
	private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
	//构造一个适配器
	class TabAdapterMy extends MyViewPagerAdapter {
		private List<BaseCompanyFragment> fragmentList;

		public TabAdapterMy(FragmentManager fm, List<BaseCompanyFragment> fragmentList) {
			super(fm,fragmentList);
			this.fragmentList = fragmentList;

		}



		@Override
		public BaseCompanyFragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles are indexed by position, so the page count must not pass mTitleSelect.length.
			return mTitleSelect[position];
		}

		// 自定义 Tab 的视图
		public View getTabView(int position) {
			// Inflating with a null parent means the layout's root parameters are not applied.
			View view = context.getLayoutInflater().inflate(R.layout.icon_layout2, null);
			TextView textView = view.findViewById(R.id.title_tv);
			final ImageView view1 = view.findViewById(R.id.img);
			textView.setText(mTitleSelect[position]);

			return view;
		}
	}
}
