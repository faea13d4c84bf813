/*
 * Shows a two-pane product catalogue: a category list on the left and, on the right, either that
 * category's subcategories or a paged grid of its products. The category tree is fetched first;
 * setData then picks the starting category from the "id" extra and chooses a view. Each network
 * callback changes shared fields (classifyEntity, listBean, pos, page, flag) and then sends a
 * message number to handler, which does all the RecyclerView updates. The visibility of goclassify
 * records the current mode: GONE means products are shown, INVISIBLE means subcategories are
 * shown, and the refresh listeners check it.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.AdapterView;

import com.adapter.ClassifyProductAdapter;
import com.adapter.ClassifySecondAdapter;
import com.adapter.ClassifylistAdapter;
import com.adapter.IsClassifyProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.entity.ClassifyEntity;
import com.entity.ProductEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityClassifyProductBinding;

public class ActivityClassifyProduct extends BaseActivity {
    private ActivityClassifyProductBinding binding;
    private ClassifylistAdapter adapter;
    private ClassifyEntity classifyEntity;
    /**
     * Holds a category index while subcategories are shown, but is replaced by the parsed category
     * id before a product request, which sends it as the cid parameter.
     */
    private int pos = 0;
    private ClassifyProductAdapter classAdapter;
    private IsClassifyProductAdapter productAdapter;
    private ClassifySecondAdapter secondAdapter;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    /**
     * Product page number: 1 on a fresh load or refresh, incremented by each load-more.
     */
    private int page = 1;
    private ProductEntity productEntity = new ProductEntity();
    /**
     * Backs the product grid; a first page replaces the list and later pages are appended to it.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    /**
     * True only during load-more, so the product response appends (message 4) instead of
     * rebuilding (message 3) and handleMessage keeps the existing item views.
     */
    private Boolean flag = false;
    private String title = "";
    private String tvId = "";
    /**
     * Category id from the launching intent; setData uses it to pick the initially selected
     * category.
     */
    private String cid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classify_product);
        initBar();
        // Must run before initData, because setData compares each category against cid once the
        // response arrives.
        getBundler();
        initView();
        initFocusChangeView();
        initData();
        initOnClick();
    }

    private void getBundler() {
        startLoad(1);
        // Without extras, cid keeps its initial value.
        if (getIntent().getExtras() != null) {
            cid = getIntent().getExtras().getString("id");
        }
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    private void initFocusChangeView() {
        // Passes the focus state to translationLeft, true on gaining focus and false on losing it.
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initView() {
        // Products use a two-column grid by default; handler messages 2 and 5 swap in other layout
        // managers.
        initStyleGirdNum2();
        CommonUtil.isKeyboard(context, binding.edittext);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 上拉加载 下拉刷新
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // GONE on goclassify means the product grid is showing, so a pull resets to page 1
                // and refetches it; in subcategory mode the spinners are just stopped.
                if (binding.goclassify.getVisibility() == View.GONE) {
                    flag = false;
                    page = 1;
                    // The list is cleared and the adapter notified before the request, so stale
                    // products are not shown while page 1 loads.
                    listBean.clear();
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }
                    initProductData();
                } else {
                    binding.refresh.setLoadMore(false);
                    binding.refresh.finishRefresh();
                    binding.refresh.finishRefreshLoadMore();
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load-more only applies to products; in subcategory mode it is switched off and
                // finished.
                if (binding.goclassify.getVisibility() != View.GONE) {
                    binding.refresh.setLoadMore(false);
                    binding.refresh.finishRefreshLoadMore();
                    return;
                }
                // For example, after page 1 this sets page to 2 and flag to true, so the response
                // is appended to listBean.
                flag = true;
                page++;
                initProductData();
            }
        });
        // 搜索
        binding.btnSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", binding.edittext.getText().toString().trim());
            bundle.putString("type", "product");
            StartActivity(ActivitySearchResult.class, bundle);
        });
    }

    /**
     * 获取商品分类
     */
    private void initData() {
        String url = "apps/product/category";
        // On success with code "40000" the tree is parsed into classifyEntity and message 1 runs
        // setData; any other code only shows the server hint.
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int whichAPI, String Json, Object mClass) {
                // The include layout is the failure view; it is hidden on any response and shown
                // again on network failure, where its btnOk retries.
                binding.include.layout.setVisibility(View.GONE);
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(Json);
                    if (jsonObject.optString("code").equals("40000")) {
                        classifyEntity = JSON.parseObject(Json, ClassifyEntity.class);
                        handler.sendEmptyMessage(1);
                    } else {
                        Toast(jsonObject.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                binding.include.layout.setVisibility(View.VISIBLE);
                stopLoad();
            }
        }, url, null, null, 0);
    }

    /**
     * Fills the category list, selects the category whose cid matches, then picks one of three
     * views: a list for three-level children, a three-column grid for two-level children, or
     * products for a leaf category.
     */
    private void setData() {
        adapter = new ClassifylistAdapter(classifyEntity.getList().getCategory(), context);
        binding.listviews.setAdapter(adapter);
        int index = 0;
        // The scan does not stop at a match, so the last matching category wins; for example, cid
        // "7" at position 3 gives index 3. With no match, index stays 0 and nothing is marked
        // selected.
        for (int i = 0; i < classifyEntity.getList().getCategory().size(); i++) {
            if (cid.equals(classifyEntity.getList().getCategory().get(i).getCid())) {
                index = i;
                binding.listviews.setSelection(i);
                adapter.changeSelected(i);
            }
        }
        // With an empty category list no view is chosen, and the spinner keeps going until a later
        // message.
        if (classifyEntity.getList().getCategory().size() > 0) {
            if (classifyEntity.getList().getCategory().get(index).getChild().size() > 0) {
                pos = index;
                if (classifyEntity.getList().getCategory().get(index).getChild().size() > 0) {
                    List<ClassifyEntity.ListBean.CategoryBean.ChildBean> been = classifyEntity.getList().getCategory().get(index).getChild();
                    boolean isexistThree = false;
                    // Stops at the first child that has children of its own (message 2); reaching
                    // the last child without one sends message 5.
                    for (int i = 0; i < been.size(); i++) {
                        if (been.get(i).getChild().size() > 0) {
                            //存在3级结构
                            isexistThree = true;
                            handler.sendEmptyMessage(2);
                            break;
                        } else {
                            //不存在3级结构
                            if (i == been.size() - 1 && !isexistThree) {
                                handler.sendEmptyMessage(5);
                                break;
                            }
                        }
                    }
                }
            } else {
                initStyleGirdNum2();
                // A leaf category loads products directly, so pos changes from an index to the
                // category id here.
                pos = Integer.parseInt(classifyEntity.getList().getCategory().get(index).getCid());
                initProductData();
            }
        }
    }

    /**
     * Every UI change made after a response goes through this Handler, which is bound to the
     * looper of the thread that built the activity; each message resets the views, applies one
     * case, then stops all loading indicators.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On a fresh load the old item views are dropped; load-more keeps them.
            if (!flag) {
                binding.rvProduct.removeAllViews();
            }
            binding.rvProduct.setVisibility(View.VISIBLE);
            // GONE puts the screen into product mode; cases 2 and 5 then change it to INVISIBLE to
            // mark subcategory mode.
            binding.goclassify.setVisibility(View.GONE);
            binding.loadend.setVisibility(View.GONE);
            if (msg.what == 1) {
                setData();
            } else if (msg.what == 2) {
                binding.goclassify.setVisibility(View.INVISIBLE);
                initStyleList();
                // Here pos must still be a category index, as set by setData or the list click.
                classAdapter = new ClassifyProductAdapter(context, classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(classAdapter);
                ClassifyItemOnClick();
            } else if (msg.what == 3) {
                initStyleGirdNum2();
                // A new adapter over the freshly replaced listBean, in a two-column grid.
                productAdapter = new IsClassifyProductAdapter(context, listBean);
                binding.rvProduct.setAdapter(productAdapter);
                ProductItemOnclick();
            } else if (msg.what == 4) {
                // Assumes a message 3 already created productAdapter; load-more is only enabled
                // after a non-empty page.
                productAdapter.notifyDataSetChanged();
                ProductItemOnclick();
            } else if (msg.what == 5) {
                binding.goclassify.setVisibility(View.INVISIBLE);
                initStyleGirdNum3();
                secondAdapter = new ClassifySecondAdapter(context, classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(secondAdapter);
                SecondItemOnClick();
            } else if (msg.what == 6) {
                // The empty-result view appears only when the first page of a fresh load is empty;
                // an empty later page just ends loading.
                if (!flag && page == 1) {
                    binding.rvProduct.setVisibility(View.GONE);
                    binding.loadend.setVisibility(View.VISIBLE);
                }
            }
            stopLoad();
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
        }
    };

    /**
     * 获取商品列表
     */
    private void initProductData() {
        startLoad(4);
        // For example, the third page of category 12 requests apps/product/index?page=3 with
        // cid=12, plus the title parameter.
        String url = "apps/product/index" + "?page=" + page + "&title=" + title + "&cid=" + pos;
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int whichAPI, String Json, Object mClass) {
                binding.include.layout.setVisibility(View.GONE);
                Log(Json);
                try {
                    JSONObject jsonObject = new JSONObject(Json);
                    if (jsonObject.optString("code").equals("40000")) {
                        productEntity = JSON.parseObject(Json, ProductEntity.class);
                        // An empty page turns load-more off and sends message 6; otherwise
                        // load-more is turned on and flag decides between appending (4) and
                        // replacing (3).
                        if (productEntity.getList().getProduct_list().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            handler.sendEmptyMessage(6);
                        } else {
                            binding.refresh.setLoadMore(true);
                            if (flag) {
                                listBean.addAll(productEntity.getList().getProduct_list());
                                handler.sendEmptyMessage(4);
                            } else {
                                // The list reference is replaced rather than filled, so message 3
                                // must build a new adapter around it.
                                listBean = productEntity.getList().getProduct_list();
                                handler.sendEmptyMessage(3);
                            }
                        }
                    } else {
                        Toast(jsonObject.getString("hint"));
                    }
                    stopLoad();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                stopLoad();
                // Shows the retry view, whose btnOk reloads the category tree rather than the
                // product page.
                binding.include.layout.setVisibility(View.VISIBLE);
            }
        }, url, null, null, 0);
    }

    private void initOnClick() {
        binding.include.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts from the category tree, which then reselects the category and
                // reloads its view.
                startLoad(1);
                initData();
            }
        });
        binding.listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Old products are cleared first so they do not remain visible under the newly
                // selected category.
                adapter.changeSelected(position);
                if (listBean != null && productAdapter != null) {
                    listBean.clear();
                    productAdapter.notifyDataSetChanged();
                }
                // Stored as an index for the subcategory cases; the leaf branch below overwrites
                // it with the category id.
                pos = position;
                if (classifyEntity.getList().getCategory().get(pos).getChild().size() > 0) {
                    List<ClassifyEntity.ListBean.CategoryBean.ChildBean> been = classifyEntity.getList().getCategory().get(pos).getChild();
                    boolean isexistThree = false;
                    for (int i = 0; i < been.size(); i++) {
                        if (been.get(i).getChild().size() > 0) {
                            //存在3级结构
                            isexistThree = true;
                            handler.sendEmptyMessage(2);
                            break;
                        } else {
                            //不存在3级结构
                            if (i == been.size() - 1 && !isexistThree) {
                                handler.sendEmptyMessage(5);
                                break;
                            }
                        }
                    }
                } else {
                    // A leaf category starts a fresh first-page load, just like pull-to-refresh.
                    flag = false;
                    page = 1;
                    pos = Integer.parseInt(classifyEntity.getList().getCategory().get(pos).getCid());
                    initProductData();
                }

            }
        });

        binding.listviews.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the highlight in step when the selection moves without a click.
                adapter.changeSelected(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 初始化网格布局
     */
    private void initStyleGirdNum2() {
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 初始化网格布局
     */
    private void initStyleGirdNum3() {
        // Three columns are used only for two-level subcategories (message 5).
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 初始化列表布局
     */
    private void initStyleList() {
        // A single-column list is used only when subcategories have children of their own (message
        // 2).
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        binding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * recyclerView中item点击事件的处理
     */
    private void ProductItemOnclick() {
        // Reads listBean at click time, so the id always comes from the list currently shown.
        productAdapter.setOnItemClickLitener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", listBean.get(position).getProduct_id());
            StartActivity(ActivityProductDetail.class, bundle);
        });
    }

    /**
     * recyclerView中3级item点击事件的处理
     */
    private void SecondItemOnClick() {
        secondAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // Uses pos as a category index, which holds while the subcategory grid is shown.
            bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
            StartActivity(ActivitySecondaryClassify.class, bundle);
        });
    }

    /**
     * recyclerView中item点击事件的处理
     */
    private void ClassifyItemOnClick() {
        classAdapter.setOnItemClickLitener(new ClassifyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the clicked subcategory by its cid, with pos read as the category index.
                bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
    }
}
