/*
 * Shows search results for one of six content kinds (company, news, product, circle, need, apply),
 * chosen by the "type" extra, and pages through them inside a pull-to-refresh layout. initData
 * builds a GET URL from the type, the encoded edit-text title and the shared page counter, and
 * sends it with a request id from 1 to 6. responseSucceed parses the reply that carries that id
 * and, depending on flag, either replaces or appends to the matching list, then posts a message to
 * the handler. The handler builds a fresh adapter for a first page (what 11–16), only notifies
 * adapters for an appended page (what 2), or shows the no-data view (what 3). Every new search,
 * sort, filter or base choice resets page to 1 and flag to false before calling initData, while
 * load-more sets flag and increments page.
 */
package com.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ApplySearchAdapter;
import com.adapter.CircleSearchAdapter;
import com.adapter.CompanySearchAdapter;
import com.adapter.NeedSearchAdapter;
import com.adapter.NewsSearchAdapter;
import com.adapter.ProductAdapter2;
import com.adapter.ProductSearchAdapter;
import com.adapter.SecondaryClassifyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.StatusBarCompat2;
import com.common.UserUtil;
import com.custom.DialogTool2;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.entity.ApplyClassifyEntity;
import com.entity.CircleListEntity;
import com.entity.CompanyListEntity;
import com.entity.NeedListEntity;
import com.entity.NewsListEntity;
import com.entity.ProductEntity;
import com.entity.ProductListEntity;
import com.entity.SearchBean;
import com.view.PopWindowJidi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivitySearchResultBinding;

/**
 * 搜索界面
 */

public class ActivitySearchResult extends BaseActivity implements IHttpRequest, PopWindowJidi.IOnItemSelectListener {

    /**
     * Generated binding, set first in onCreate; every view access in this class goes through it,
     * so it must exist before initView runs.
     */
    private ActivitySearchResultBinding mBinding;

    /**
     * Search text. initView fills it raw from the extras, and each initData call replaces it with
     * the trimmed, URL-encoded edit-text content, so later logs show the encoded form.
     */
    private String title = "";

    /**
     * One-based page number sent with every request. Load-more increments it and each new query
     * resets it to 1; handler code 3 shows the no-data view only while it is 1, so an empty later
     * page keeps the rows already shown.
     */
    private int page = 1;
    /**
     * Selects the endpoint in initData. It becomes "company" only when extras exist but carry an
     * empty type; with no extras it stays "", which matches no branch, so initData sends nothing.
     */
    private String type = "";
    private String url = "";
    /**
     * When true, the next successful reply is appended to the current list; when false, the reply
     * replaces the list and a new adapter is built.
     */
    private boolean flag = false;

    /**
     * Last parsed reply for each kind, overwritten on every successful response of that kind.
     */
    private NeedListEntity needListEntity = new NeedListEntity();
    private ApplyClassifyEntity applyListEntity = new ApplyClassifyEntity();
    private CompanyListEntity companyListEntity = new CompanyListEntity();
    private NewsListEntity newsListEntity = new NewsListEntity();
    private CircleListEntity circleListEntity = new CircleListEntity();
    private ProductListEntity productListEntity = new ProductListEntity();


    /**
     * Rows shown by the adapters. A first page replaces the field with a new list object, so an
     * adapter built earlier would still hold the old one; that is why the handler builds a new
     * adapter for first pages. An appended page uses addAll on the same object the current adapter
     * holds, so notifyDataSetChanged is enough.
     */
    private List<CircleListEntity.ListBean> circleList = new ArrayList<>();
    private List<NewsListEntity.ListBean.NewslistBean> newsList = new ArrayList<>();
    private List<ProductListEntity.ListBean.ProductListBean> productList = new ArrayList<>();
    private List<CompanyListEntity.ListBean.CompanyListBean> companyList = new ArrayList<>();
    private List<NeedListEntity.ListBean.NeedListBean> needList = new ArrayList<>();
    private List<ApplyClassifyEntity.ListBean.NeedListBean> applyList = new ArrayList<>();

    /**
     * Each adapter stays null until the first page of its kind arrives, which is why handler code
     * 2 null-checks each one.
     */
    private CompanySearchAdapter companySearchAdapter = null;
    private NewsSearchAdapter newsSearchAdapter = null;
    private ProductSearchAdapter productSearchAdapter = null;
    private CircleSearchAdapter circleSearchAdapter = null;
    private NeedSearchAdapter needSearchAdapter = null;
    private ApplySearchAdapter applySearchAdapter = null;

    /**
     * false shows the linear list through linerAdapter, true shows a three-column grid through
     * productAdapter. It survives product reloads because productLoadData reads it on each
     * rebuild.
     */
    private Boolean fullgrid = false;
    private ProductAdapter2 productAdapter;

    /**
     * Product replies are parsed into this entity rather than productListEntity, because
     * productLoadData reads both the categories and the product rows from it.
     */
    private ProductEntity productEntity = new ProductEntity();
    /**
     * The single list that productAdapter and linerAdapter both wrap, so switching between grid
     * and list shows the same rows without a new request.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();

    private SecondaryClassifyListAdapter linerAdapter;

    /**
     * Both managers are recreated on each first-page product load, and the grid toggle reuses them
     * when it swaps views.
     */
    private FullyGridLayoutManager fullyGridLayoutManager;
    private FullyLinearLayoutManager fullyLinearLayoutManager;

    /**
     * Sort code sent with product requests. "0" is the default; the price, click and news headers
     * toggle the pairs 1/2, 3/4 and 5/6, and setUpdate highlights the matching header.
     */
    private String nav_id = "0";
    /**
     * list_spinner holds every category from the last product reply that carried categories.
     * mList_spinner is that list minus entries whose name appears in the base button's text, and
     * it is what the popup shows, so positions passed to onItemClick index mList_spinner.
     */
    private List<SearchBean> list_spinner = new ArrayList<>();
    private List<SearchBean> mList_spinner = new ArrayList<>();
    /**
     * Price-range dialog, created in productLoadData. Its min and max values fill minimum and
     * highest.
     */
    DialogTool2 mDialogTool2;
    /**
     * Extra product filters, empty until set. They are sent with every product request and are not
     * cleared by a new search or a refresh.
     */
    private String base_id = "";
    private String minimum = "";
    private String highest = "";

    /**
     * Category popup, created in initView before any reply arrives, because productLoadData calls
     * refreshData on it.
     */
    private PopWindowJidi mPopWindowJidi;

    /**
     * Created without a Looper argument on the thread that builds the activity, so handleMessage
     * runs there; responseSucceed passes all list and adapter work here through message codes.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 11 to 16 mean a new first page. Each builds that kind's adapter, then stops
            // both the refresh and load-more indicators, since either gesture can lead here.
            if (msg.what == 11) {
                Log("xx商家handler11 ");
                companyloadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 12) {
                Log("xx资讯搜索handler12 ");
                newsLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 13) {
                Log("xx产品搜索handler13 ");
                productLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 14) {
                Log("xx行业圈搜索handler14 ");
                circleLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 15) {
                needLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 16) {
                applyLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (circleSearchAdapter != null) {
                    circleSearchAdapter.notifyDataSetChanged();
                }
                if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                }
                if (linerAdapter != null) {
                    linerAdapter.notifyDataSetChanged();
                }
                if (needSearchAdapter != null) {
                    needSearchAdapter.notifyDataSetChanged();
                }
                if (companySearchAdapter != null) {
                    companySearchAdapter.notifyDataSetChanged();
                }
                if (newsSearchAdapter != null) {
                    newsSearchAdapter.notifyDataSetChanged();
                }
                if (applySearchAdapter != null) {
                    applySearchAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (page == 1) {
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                    mBinding.refresh.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before startLoad and initView, because everything after this
        // touches views through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_result);
        // Shows the loading indicator before the first request goes out. stopLoad in each response
        // branch, in requestFailure and in onDestroy dismisses it.
        startLoad(4);
        // initView must run before initData, because it sets type and fills the edit text that
        // initData reads the query from.
        initView();
        initData();
        initClick();
        initFocusChangeView();
    }

    // 搜索框焦点变化
    private void initFocusChangeView() {
        mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // translationLeft is called with true when the box gains focus and false when it
                // loses it.
                if (hasFocus) {
                    mBinding.edittext.translationLeft(true);
                } else {
                    mBinding.edittext.translationLeft(false);
                }
            }
        });
    }

    // 点击事件
    private void initClick() {
        // 搜索
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the list view, then resets page and flag so the reply replaces the
                // current rows and builds a new adapter.
                mBinding.refresh.setVisibility(View.VISIBLE);
                mBinding.rlNodata.setVisibility(View.GONE);
                Log("xx 搜索按钮 ");
                Log("xx type " + type);
                Log("xx title " + title);
                startLoad(4);
                page = 1;
                flag = false;
                initData();
            }
        });

        // Opens the category popup that sets base_id for product searches.
        mBinding.btnBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWindow();
            }
        });
    }

    private void showPopWindow() {
        // Popup width is one and a half times the tvcommon width, for example 200 px gives 300 px.
        mPopWindowJidi.setWidth(mBinding.tvcommon.getWidth() * 3 / 2);
        // Shifts the popup left by half the base button's width, for example a 120 px button gives
        // an x offset of -60.
        int xPos = -mBinding.btnBase.getWidth() / 2;
        mPopWindowJidi.showAsDropDown(mBinding.btnBase, xPos, mPopWindowJidi.getHeight() + mBinding.edittext.getHeight() / 2);
    }

    /**
     * Builds the request for the current type from the edit text and the current page; an unknown
     * type sends no request at all. The title is URL-encoded before it goes into the query.
     */
    private void initData() {
        // Each request starts with the list visible and the no-data view hidden, so a new query
        // can recover from an earlier empty result.
        mBinding.rlNodata.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.VISIBLE);
        // Trimmed and encoded with Uri.encode before it goes into the query string, for example
        // "red tea" becomes "red%20tea".
        title = Uri.encode(mBinding.edittext.getText().toString().trim());
        Log("xx type " + type);
        Log("xx title " + title);
        // The last argument is the request id that comes back as type in responseSucceed: company
        // 1, news 2, product 3, circle 4, need 5, apply 6.
        if (type.equals("company")) {
            url = "apps/company/index" + "?page=" + page + "&title=" + title;
            httpGetRequset(this, url, null, null, 1);

        } else if (type.equals("news")) {
            // News, circle, need and apply requests also carry the user token; company and product
            // requests do not.
            url = "apps/news/index" + "?page=" + page + "&title=" + title + "&token=" + UserUtil.getToken(context);
            httpGetRequset(this, url, null, null, 2);
        } else if (type.equals("product")) {
            // With title "tea", nav_id "1", page 2 and no filters this builds
            // "apps/product/index?title=tea&nav_id=1&page=2&base_id=&minimum=&highest=".
            url = "apps/product/index?title=" + title + "&nav_id=" + nav_id + "&page=" + page + "&base_id=" + base_id + "&minimum=" + minimum + "&highest=" + highest;
            httpGetRequset(this, url, null, null, 3);
        } else if (type.equals("circle")) {
            // The circle endpoint takes the search text as content rather than title.
            url = "apps/circle/index" + "?page=" + page + "&content=" + title + "&token=" + UserUtil.getToken(context);
            httpGetRequset(this, url, null, null, 4);
        } else if (type.equals("need")) {
            url = "apps/index/need" + "?page=" + page + "&token=" + UserUtil.getToken(context) + "&title=" + title;
            httpGetRequset(this, url, null, null, 5);
        } else if (type.equals("apply")) {
            url = "apps/index/apply" + "?&title=" + title + "&page=" + page + "&token=" + UserUtil.getToken(context);
            httpGetRequset(this, url, null, null, 6);
        }

    }

    @Override
    public void responseSucceed(int type, String json, Object data) {
        // The type parameter here is the request id from initData, not the type field. Every
        // branch follows the same steps: stop loading, check the code, parse with fastjson, then
        // send code 3 for an empty list, 2 for an appended page or 11–16 for a new first page.
        if (type == 1) {
            stopLoad();
            try {
                JSONObject obj = new JSONObject(json);
                // Only a code of "40000" is treated as a result; any other code shows the server's
                // hint as a toast. A missing key makes getString throw, which is printed in the
                // catch and sends no message.
                if (obj.getString("code").equals("40000")) {
                    companyListEntity = JSON.parseObject(json, CompanyListEntity.class);
                    // An empty page turns load-more off so no further page is requested; a
                    // non-empty page turns it back on.
                    if (companyListEntity.getList().getCompany_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        // When appending, addAll extends the list the current adapter already
                        // holds; otherwise the field is replaced and code 11 builds a new adapter
                        // over it.
                        if (flag) {
                            companyList.addAll(companyListEntity.getList().getCompany_list());
                            handler.sendEmptyMessage(2);
                        } else {
                            companyList = companyListEntity.getList().getCompany_list();
                            handler.sendEmptyMessage(11);
                        }
                    }
                } else {
                    Toast(obj.getString("hint"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getString("code").equals("40000")) {
                    newsListEntity = JSON.parseObject(json, NewsListEntity.class);
                    if (newsListEntity.getList().getNewslist().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            newsList.addAll(newsListEntity.getList().getNewslist());
                            handler.sendEmptyMessage(2);
                        } else {
                            newsList = newsListEntity.getList().getNewslist();
                            handler.sendEmptyMessage(12);
                        }
                    }
                } else {
                    Toast(jsonObject.getString("hint"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 3) {
            // Products are stored in productEntity, the entity productLoadData reads its
            // categories from.
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getString("code").equals("40000")) {
                    productEntity = JSON.parseObject(json, ProductEntity.class);
                    if (productEntity.getList().getProduct_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            listBean.addAll(productEntity.getList().getProduct_list());
                            handler.sendEmptyMessage(2);
                        } else {
                            listBean = productEntity.getList().getProduct_list();
                            handler.sendEmptyMessage(13);
                        }
                    }
                } else {
                    Toast(jsonObject.getString("hint"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 4) {
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getString("code").equals("40000")) {
                    circleListEntity = JSON.parseObject(json, CircleListEntity.class);
                    // The circle reply carries its rows directly in getList(), not in a nested
                    // list like the other kinds.
                    if (circleListEntity.getList().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            circleList.addAll(circleListEntity.getList());
                            handler.sendEmptyMessage(2);
                        } else {
                            circleList = circleListEntity.getList();
                            handler.sendEmptyMessage(14);
                        }
                    }
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 5) {
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getString("code").equals("40000")) {
                    needListEntity = JSON.parseObject(json, NeedListEntity.class);
                    if (needListEntity.getList().getNeed_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            needList.addAll(needListEntity.getList().getNeed_list());
                            handler.sendEmptyMessage(2);
                        } else {
                            needList = needListEntity.getList().getNeed_list();
                            handler.sendEmptyMessage(15);
                        }
                    }
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 6) {
            // Apply replies parse into ApplyClassifyEntity, whose rows are under getNeed_list like
            // need replies.
            stopLoad();
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getString("code").equals("40000")) {
                    applyListEntity = JSON.parseObject(json, ApplyClassifyEntity.class);
                    if (applyListEntity.getList().getNeed_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            applyList.addAll(applyListEntity.getList().getNeed_list());
                            handler.sendEmptyMessage(2);
                        } else {
                            applyList = applyListEntity.getList().getNeed_list();
                            handler.sendEmptyMessage(16);
                        }
                    }
                } else {
                    Toast(jsonObject.getString("hint"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Runs after every successful response, whatever its code or branch, so a caller that
        // started this screen for a result receives RESULT_OK once any reply arrives.
        setResult(RESULT_OK);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On a network failure the no-data view replaces the list, even when earlier pages are
        // showing.
        stopLoad();
        mBinding.rlNodata.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter over the current circleList. The click handler reads the id from
     * circleList at the tapped position, so it relies on circleList being the same object the
     * adapter shows.
     */
    private void circleLoadData() {
        circleSearchAdapter = new CircleSearchAdapter(context, circleList, R.layout.recyclerview_circle_search_item);
        mBinding.rvSearch.setAdapter(circleSearchAdapter);
        circleSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", circleList.get(position).getId());
                StartActivity(ActivityFriendCicleDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Need rows reuse the product search item layout and open the buy-request detail screen with
     * need_id.
     */
    private void needLoadData() {
        needSearchAdapter = new NeedSearchAdapter(context, needList, R.layout.recyclerview_product_search_item);
        mBinding.rvSearch.setAdapter(needSearchAdapter);
        needSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", needList.get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Apply rows also use the product search item layout and open the apply detail screen with
     * their need_id.
     */
    private void applyLoadData() {
        applySearchAdapter = new ApplySearchAdapter(context, applyList, R.layout.recyclerview_product_search_item);
        mBinding.rvSearch.setAdapter(applySearchAdapter);
        applySearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", applyList.get(position).getNeed_id());
                StartActivity(ActivityApplyDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Runs for each new first page of products, rebuilding categories, adapters, header listeners
     * and the price dialog.
     */
    private void productLoadData() {
        Log("xx 初始化产品列表搜索 ");
        // Categories are replaced only when the reply carries a non-empty list; otherwise the
        // previous list_spinner is kept.
        if (productEntity.getList().getCategory() != null && !productEntity.getList().getCategory().isEmpty()) {
            list_spinner.clear();
            for (int i = 0; i < productEntity.getList().getCategory().size(); i++) {
                list_spinner.add(new SearchBean(productEntity.getList().getCategory().get(i).getId(), productEntity.getList().getCategory().get(i).getName()));
            }
        }
        // Removes the currently chosen base from the popup choices before showing them.
        mList_spinner = getNewList(list_spinner, mBinding.btnBase.getText().toString().trim());
        mPopWindowJidi.refreshData(mList_spinner);

        // Both adapters wrap the same listBean, and both layout managers are created here so the
        // grid toggle can switch between them without rebuilding.
        productAdapter = new ProductAdapter2(context, listBean);
        linerAdapter = new SecondaryClassifyListAdapter(context, listBean);
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        //设置一级栏目的布局样式和适配器
        if (fullgrid) {
            mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
            mBinding.rvSearch.setAdapter(productAdapter);
            mBinding.rvSearch.setLayoutManager(fullyGridLayoutManager);
            mBinding.rvSearch.setItemAnimator(new DefaultItemAnimator());
        } else {
            mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
            mBinding.rvSearch.setAdapter(linerAdapter);
            mBinding.rvSearch.setLayoutManager(fullyLinearLayoutManager);
            mBinding.rvSearch.setItemAnimator(new DefaultItemAnimator());
        }

        // On the path from handler code 13 the list is never empty, so the item click listeners
        // are attached here.
        if (productEntity.getList().getProduct_list().size() > 0) {
            ProductItemOnclick();
        }

        // These header listeners are set again on every product first page, and each call replaces
        // the listener already on the view.
        mBinding.tvcommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nav_id = "0";
                setUpdate(nav_id);
            }
        });

        mBinding.llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Price toggles between "1" and "2"; from any other code the first tap gives "1".
                // Starting at "0", taps give 1, 2, 1. Click (3/4) and news (5/6) below work the
                // same way.
                if (nav_id.equals("1")) {
                    nav_id = "2";
                    setUpdate(nav_id);
                } else {
                    nav_id = "1";
                    setUpdate(nav_id);
                }
            }
        });

        mBinding.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nav_id.equals("3")) {
                    nav_id = "4";
                    setUpdate(nav_id);
                } else {
                    nav_id = "3";
                    setUpdate(nav_id);
                }
            }
        });

        mBinding.llNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nav_id.equals("5")) {
                    nav_id = "6";
                    setUpdate(nav_id);
                } else {
                    nav_id = "5";
                    setUpdate(nav_id);
                }
            }
        });

        // Flips fullgrid and swaps adapter and layout manager without a new request, since both
        // adapters share listBean.
        mBinding.llgrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fullgrid) {
                    fullgrid = false;
                } else {
                    fullgrid = true;
                }
                if (fullgrid) {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvSearch.setAdapter(productAdapter);
                    mBinding.rvSearch.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvSearch.setItemAnimator(new DefaultItemAnimator());
                } else {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvSearch.setAdapter(linerAdapter);
                    mBinding.rvSearch.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvSearch.setItemAnimator(new DefaultItemAnimator());
                }
            }
        });

        // mDialogTool2 is read only when tapped, after the assignment a few lines below has run.
        mBinding.tvSx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogTool2.dialogShow();
            }
        });


        // A new dialog and listener are created on every product first page.
        mDialogTool2 = new DialogTool2(context);

        mDialogTool2.setOnDialogClickListener(new DialogTool2.On11DialogClickListener() {
            @Override
            public void onDialogOkClick(String min, String max) {
                highest = max;
                minimum = min;
                page = 1;
                flag = false;
                initData();

            }

            @Override
            public void onDialogCancelClick() {

            }
        });

    }

    /**
     * Both views open the product detail screen with the product_id found in listBean at the
     * tapped position.
     */
    private void ProductItemOnclick() {
        productAdapter.setOnItemClickLitener(new ProductAdapter2.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);

            }
        });

        if (linerAdapter != null) {
            linerAdapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.get(position).getProduct_id());
                    StartActivity(ActivityProductDetail.class, bundle);
                }
            });
        }
    }

    /**
     * The parameter shadows the field; callers assign the field first, so the request built by
     * initData sends the same code.
     */
    private void setUpdate(String nav_id) {
        // All headers are reset to black and all arrows to the neutral icon before the chosen one
        // is highlighted; a code outside 0–6 leaves everything neutral.
        mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));

        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));

        switch (nav_id) {
            case "0":
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.app_btn));
                break;
            case "1":
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "2":
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "3":
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "4":
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "5":
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "6":
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
        }
        // Any sort change restarts at page 1 and replaces the list.
        page = 1;
        flag = false;
        initData();
    }

    /**
     * Builds a new news adapter over newsList; a tap opens the information detail screen with that
     * row's id.
     */
    private void newsLoadData() {
        newsSearchAdapter = new NewsSearchAdapter(context, newsList, R.layout.recyclerview_news_search_item);
        mBinding.rvSearch.setAdapter(newsSearchAdapter);
        newsSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", newsList.get(position).getId());
                StartActivity(ActivityInformationsDetails.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Builds a new company adapter over companyList; a tap hands company_id to
     * GoToActivity.gotoCompany.
     */
    private void companyloadData() {
        Log("xx企业列表");
        companySearchAdapter = new CompanySearchAdapter(context, companyList, R.layout.recyclerview_company_search_item);
        mBinding.rvSearch.setAdapter(companySearchAdapter);
        companySearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", companyList.get(position).getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }

        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initView() {

        // Created before the extras are read so productLoadData can refresh it when product
        // replies arrive.
        mPopWindowJidi = new PopWindowJidi(context);
        mPopWindowJidi.setItemListener(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            type = bundle.getString("type");
            if (CommonUtil.isEmpty(type)) {
                type = "company";
            }
            // The sort and filter bar is shown only for product searches, the only kind whose
            // requests use nav_id, base_id and the price range.
            if (type.equals("product")) {
                mBinding.lineTop2.setVisibility(View.VISIBLE);
            }
            Log("xx title " + title);
        }

        mBinding.edittext.setText(title.trim());

        StatusBarCompat2.setStatusBarColor(context);
        mBinding.toolbar.setTitleTextColor(Color.WHITE);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Load-more stays off until the first non-empty reply turns it on.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down clears the lists that have rows and notifies their adapters, then
                // setUpdate("0") resets the sort to the default and requests page 1.
                if (circleList.size() != 0) {
                    circleList.clear();
                    circleSearchAdapter.notifyDataSetChanged();
                }
                // listBean is cleared through whichever product adapters exist, since both wrap
                // it.
                if (productAdapter != null) {
                    listBean.clear();
                    productAdapter.notifyDataSetChanged();
                }
                if (linerAdapter != null) {
                    listBean.clear();
                    linerAdapter.notifyDataSetChanged();
                }
                if (companyList.size() != 0) {
                    companyList.clear();
                    companySearchAdapter.notifyDataSetChanged();
                }
                if (newsList.size() != 0) {
                    newsList.clear();
                    newsSearchAdapter.notifyDataSetChanged();
                }
                Log("xx 下拉刷新 ");
                Log("xx type " + type);
                Log("xx title " + title);
                nav_id = "0";
                setUpdate(nav_id);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Sets flag so the reply is appended, then asks for the next page, for example
                // page 2 right after the first page.
                flag = true;
                page++;
                initData();
            }
        });
    }


    /**
     * Returns a copy of source without entries whose name appears in text; the source list is not
     * changed. With text "Base A" and names "Base A" and "Base B", only "Base B" is returned.
     * Matching uses contains, so a name such as "A" that appears inside the text is removed too.
     */
    public List<SearchBean> getNewList(List<SearchBean> source, String text) {
        List<SearchBean> list = new ArrayList<>();
        list.addAll(source);
        for (int i = 0; i < list.size(); i++) {
            SearchBean bean = list.get(i);
            if (text.contains(bean.getTypeName())) {
                list.remove(i);
            }
        }
        return list;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading indicator still shown when the screen goes away.
        stopLoad();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes mList_spinner, the filtered list the popup shows; out-of-range
        // positions are ignored.
        if (position >= 0 && position < mList_spinner.size()) {
            mBinding.btnBase.setText(mList_spinner.get(position).getTypeName());
            // The chosen entry's type is sent as base_id on the next product request.
            base_id = mList_spinner.get(position).getType();
            if (mPopWindowJidi != null) {
                // Recomputes the popup choices so the newly chosen base is left out.
                mList_spinner = getNewList(list_spinner, mBinding.btnBase.getText().toString().trim());
                mPopWindowJidi.refreshData(mList_spinner);
            }
            // A new base restarts at page 1 and replaces the current rows.
            page = 1;
            flag = false;
            initData();
        }
    }
}
