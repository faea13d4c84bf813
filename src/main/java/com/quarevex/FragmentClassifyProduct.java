/*
 * Shows a product category browser: a left list of top-level categories and a right RecyclerView
 * whose layout and adapter depend on how deep the selected category goes. onActivityCreated wires
 * the views, then initData fetches the category tree and posts message 1 to the handler. The
 * handler's setData picks a category and either posts message 2 or 5 to show sub-categories, or
 * calls initProductData, which fetches a page of products and posts message 3, 4 or 6. The fields
 * pos, page, flag and listBean carry the selection and paging state between network callbacks,
 * handler messages and click listeners.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.activity.ActivityProductDetail;
import com.activity.ActivitySearchResult;
import com.activity.ActivitySecondaryClassify;
import com.adapter.ClassifyProductAdapter;
import com.adapter.ClassifySecondAdapter;
import com.adapter.ClassifylistAdapter;
import com.adapter.IsClassifyProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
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
import org.obvaren.obvimex.databinding.FragmentClassifyProductBinding;

public class FragmentClassifyProduct extends BaseFragment {
    private FragmentClassifyProductBinding binding;
    private ClassifylistAdapter adapter;
    private IsClassifyProductAdapter productAdapter;
    private ClassifyProductAdapter classAdapter;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private ClassifySecondAdapter secondAdapter;
    /**
     * pos holds a position in the category list when that category has children, but becomes the
     * parsed category id when it has none, and is then sent as the cid query parameter; page is
     * the 1-based page number for product requests.
     */
    private int pos = 0, page = 1;
    private ProductEntity productEntity = new ProductEntity();
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    /**
     * When true, a product response is appended to listBean (load-more); when false it replaces
     * the list and the handler first clears the RecyclerView's child views.
     */
    private Boolean flag = false;
    /**
     * title is sent unchanged as the title query parameter of every product request.
     */
    private String title = "", tvId = "";
    /**
     * setData compares this with each top-level category's cid to choose the initial selection;
     * when none matches, the first category is used.
     */
    private String cid = "";
    private ClassifyEntity classifyEntity;//商品分类 父类、有子类

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classify_product, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initBar();
        initView();
        initFocusChangeView();
        initData();
        initOnClick();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    /**
     * 改变搜索框
     */
    private void initFocusChangeView() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Tells the custom edit text whether it currently has focus through
                    // translationLeft, once on gain and once on loss.
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initView() {
        initStyleGirdNum2();
        CommonUtil.isKeyboard(context, binding.edittext);
        // 可加载，默认false
        binding.refresh.setLoadMore(false);
        // Pull-to-refresh reloads products only while goclassify is GONE; the handler sets it
        // INVISIBLE whenever a sub-category view (messages 2 and 5) is shown, so in that mode the
        // gesture just ends the refresh and keeps load-more off.
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // 下拉
                if (binding.goclassify.getVisibility() == View.GONE) {
                    // Returns to page 1 in replace mode and empties the shared list, notifying the
                    // adapter so stale items disappear before the new response arrives.
                    flag = false;
                    page = 1;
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
                // 上拉
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load-more switches to append mode and requests the next page with the same pos;
                // after pages 1 and 2 the next pull asks for page=3, and the result is appended
                // (message 4) or, when empty, load-more is turned off.
                flag = true;
                page++;
                initProductData();
            }
        });

        binding.btnSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Passes the trimmed search text as title and "product" as type to the search result
            // screen.
            bundle.putString("title", binding.edittext.getText().toString().trim());
            bundle.putString("type", "product");
            StartActivity(ActivitySearchResult.class, bundle);
        });
    }

    /**
     * 设置分类的数据
     */
    private void initData() {
        String url = "apps/product/category";
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String s, Object mClass) {
                binding.include.layout.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only code "40000" counts as success; any other code shows the server's hint
                    // as a toast, and a JSONException is only printed.
                    if (jsonObject.optString("code").equals("40000")) {
                        classifyEntity = JSON.parseObject(s, ClassifyEntity.class);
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
                // A network failure shows the retry layout, whose btnOk restarts the category
                // request.
                binding.include.layout.setVisibility(View.VISIBLE);
                stopLoad();
            }
        }, url, null, null, 0);
    }

    private void setData() {
        adapter = new ClassifylistAdapter(classifyEntity.getList().getCategory(), context);
        binding.listviews.setAdapter(adapter);
        int index = 0;
        // Scans every category for one whose cid equals the cid field; if several match, index
        // ends on the last one, and with no match it stays 0.
        for (int i = 0; i < classifyEntity.getList().getCategory().size(); i++) {
            if (cid.equals(classifyEntity.getList().getCategory().get(i).getCid())) {
                index = i;
                binding.listviews.setSelection(i);
                adapter.changeSelected(i);
            }
        }
        if (classifyEntity.getList().getCategory().size() > 0) {
            // A selected category with children keeps pos as its list position, which messages 2
            // and 5 use to read its children; one without children gets pos replaced by its parsed
            // cid, so cid "12" makes the next request send cid=12.
            if (classifyEntity.getList().getCategory().get(index).getChild().size() > 0) {
                pos = index;
                //有二级分类
                boolean isexistThree = false;//是否存在三级标记位
                if (classifyEntity.getList().getCategory().get(index).getChild().size() > 0) {
                    List<ClassifyEntity.ListBean.CategoryBean.ChildBean> been = classifyEntity.getList().getCategory().get(index).getChild();
                    // The first child that has its own children sends message 2 (list layout);
                    // only when the loop reaches the last child without finding one is message 5
                    // (3-column grid) sent, so a non-empty child list yields exactly one message.
                    for (int i = 0; i < been.size(); i++) {
                        //如果有子列表
                        if (been.get(i).getChild().size() > 0) {
                            handler.sendEmptyMessage(2);
                            //说明存在三级分类
                            break;
                        } else {
                            if (i == been.size() - 1 && !isexistThree) {
                                //循环到最后
                                handler.sendEmptyMessage(5);
                                break;
                            }
                        }
                    }
                }
            } else {
                //没有二级分类
                initStyleGirdNum2();
                //直接跳转到三级分类
                pos = Integer.parseInt(classifyEntity.getList().getCategory().get(index).getCid());
                initProductData();
            }
        }
    }


    /**
     * 商品 没有分类
     */
    private void initProductData() {
        startLoad(4);
        // The query is built by plain concatenation: with page 2 and pos 12 it carries page=2 and
        // cid=12, followed by the title as-is.
        String url = "apps/product/index" + "?page=" + page + "&title=" + title + "&cid=" + pos;
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String s, Object mClass) {
                binding.include.layout.setVisibility(View.GONE);
                Log(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optString("code").equals("40000")) {
                        productEntity = JSON.parseObject(s, ProductEntity.class);
                        // An empty page turns load-more off and sends message 6, which shows the
                        // end view only for a first-page replace request; a non-empty page turns
                        // load-more back on.
                        if (productEntity.getList().getProduct_list().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            handler.sendEmptyMessage(6);
                        } else {
                            binding.refresh.setLoadMore(true);
                            if (flag) {
                                listBean.addAll(productEntity.getList().getProduct_list());
                                handler.sendEmptyMessage(4);
                            } else {
                                // Replace mode swaps listBean for the parsed list object; message
                                // 3 then builds a new adapter from it, and later appends in
                                // message 4 add to that same listBean before notifyDataSetChanged.
                                listBean = productEntity.getList().getProduct_list();
                                handler.sendEmptyMessage(3);
                            }
                        }
                    } else {
                        Toast(jsonObject.getString("hint"));
                    }
                    // stopLoad runs for both the success code and other codes, but is skipped when
                    // parsing throws; the handler also calls it after each message.
                    stopLoad();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // On failure only the retry layout is shown.
                binding.include.layout.setVisibility(View.VISIBLE);
            }
        }, url, null, null, 0);
    }

    private void initOnClick() {
        binding.include.btnOk.setOnClickListener(v -> {
            // Re-fetches the whole category tree, which flows through message 1 and setData again.
            startLoad(1);
            initData();
        });

        binding.listviews.setOnItemClickListener((parent, view, position, id) -> {
            adapter.changeSelected(position);
            // Switching categories empties the product list first so the previous category's
            // products are not shown.
            if (listBean != null && productAdapter != null) {
                listBean.clear();
                productAdapter.notifyDataSetChanged();
            }
            // Same branching as setData, driven by the clicked position instead of a cid match; in
            // the no-children branch paging is reset to page 1 in replace mode before pos becomes
            // the numeric cid.
            pos = position;
            if (classifyEntity.getList().getCategory().get(pos).getChild().size() > 0) {
                //有二级分类
                List<ClassifyEntity.ListBean.CategoryBean.ChildBean> been = classifyEntity.getList().getCategory().get(pos).getChild();
                boolean isexistThree = false;//是否存在三级标记位
                for (int i = 0; i < been.size(); i++) {
                    //如果有子列表
                    if (been.get(i).getChild().size() > 0) {
                        handler.sendEmptyMessage(2);
                        //说明存在三级分类
                        break;
                    } else {
                        if (i == been.size() - 1 && !isexistThree) {
                            handler.sendEmptyMessage(5);
                            //说明不存在三级分类
                            break;
                        }
                    }
                }
            } else {
                //没有二级分类
                flag = false;
                page = 1;
                //直接跳转到三级分类
                pos = Integer.parseInt(classifyEntity.getList().getCategory().get(pos).getCid());
                initProductData();
            }
        });

        binding.listviews.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the adapter's highlighted row in step with the list's selected item.
                adapter.changeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 没有三级分类时 Grid布局（2列）
     */
    private void initStyleGirdNum2() {
        // Two-column grid for product results, set as the default in initView and again by message
        // 3 before a new product adapter is attached.
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 没有三级分类时 Grid布局（3列）
     */
    private void initStyleGirdNum3() {
        // Three-column grid used by message 5 for children that have no further level.
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 设置有子列表的分类 列表布局
     */
    private void initStyleList() {
        // Vertical list used by message 2 when some child has its own children.
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        binding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 有子列表的分类 的adapter 条目监听
     */
    private void ClassifyItemOnClick() {
        classAdapter.setOnItemClickLitener(new ClassifyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // pos must still be the category's list position here; the clicked child's cid is
                // passed to the secondary category screen.
                bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }

        });
    }

    /**
     * 产品的 adapter 条目监听
     */
    private void ProductItemOnclick() {
        productAdapter.setOnItemClickLitener((view, position) -> {
            Bundle bundle = new Bundle();
            // Reads listBean at click time, so the position maps into the current list, including
            // appended pages.
            bundle.putString("id", listBean.get(position).getProduct_id());
            StartActivity(ActivityProductDetail.class, bundle);
        });
    }

    /**
     * 设置商品二级分类的adapter监听
     */
    private void SecondItemOnClick() {
        secondAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
            StartActivity(ActivitySecondaryClassify.class, bundle);
        });
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * constructs the fragment; codes are 1 categories loaded, 2 sub-category list, 3 first product
     * page, 4 appended page, 5 sub-category grid, 6 empty product page.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Outside append mode the RecyclerView's child views are removed before new content;
            // every message then shows the RecyclerView and hides goclassify and the end view
            // before its own case runs.
            if (!flag) {
                binding.rvProduct.removeAllViews();
            }
            binding.rvProduct.setVisibility(View.VISIBLE);
            binding.goclassify.setVisibility(View.GONE);
            binding.loadend.setVisibility(View.GONE);
            if (msg.what == 1) {
                setData();
            } else if (msg.what == 2) {
                // INVISIBLE rather than GONE marks sub-category mode for onRefresh, which then
                // won't refetch products.
                binding.goclassify.setVisibility(View.INVISIBLE);
                binding.refresh.setLoadMore(false);
                //列表布局
                initStyleList();
                //有子分类 且是列表布局
                classAdapter = new ClassifyProductAdapter(context, classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(classAdapter);
                ClassifyItemOnClick();
            } else if (msg.what == 3) {
                initStyleGirdNum2();
                productAdapter = new IsClassifyProductAdapter(context, listBean);
                binding.rvProduct.setAdapter(productAdapter);
                ProductItemOnclick();
            } else if (msg.what == 4) {
                // Append mode reuses the existing adapter and sets the product click listener
                // again.
                productAdapter.notifyDataSetChanged();
                ProductItemOnclick();
            } else if (msg.what == 5) {
                binding.goclassify.setVisibility(View.INVISIBLE);
                binding.refresh.setLoadMore(false);
                initStyleGirdNum3();
                secondAdapter = new ClassifySecondAdapter(context, classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(secondAdapter);
                SecondItemOnClick();
            } else if (msg.what == 6) {
                // Only an empty first page in replace mode hides the RecyclerView and shows
                // loadend; an empty later page leaves the loaded items in place.
                if (!flag) {
                    if (page == 1) {
                        binding.rvProduct.setVisibility(View.GONE);
                        binding.loadend.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Every message, including 1, ends by stopping the loading indicator and finishing
            // both refresh animations.
            stopLoad();
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
        }
    };

}
