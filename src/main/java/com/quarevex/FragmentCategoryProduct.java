/*
 * Shows a paged product list for one category and company, with a title search, sort tabs, a price
 * range filter, a grid or list switch and a carousel. Every load goes through initData, which puts
 * the current page number on the end of url and sends a GET with the price range. responseSucceed
 * parses the reply and posts a message to handler, which builds or refreshes the adapters and ends
 * the refresh animations. The fields flag and page choose the mode: flag false replaces listBean
 * with the response, flag true appends the next page to it. Search, sort and filter changes all go
 * back to page 1 before loading.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.adapter.ProductAdapter2;
import com.adapter.SecondaryClassifyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ClassUtils;
import com.common.LSharePreference;
import com.custom.DialogTool2;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.ProductEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.FragmentCategoryProductBinding;

public class FragmentCategoryProduct extends BaseFragment implements IHttpRequest {

    private FragmentCategoryProductBinding mBinding;
    private ProductEntity productEntity = new ProductEntity();
    /**
     * Shared by both adapters: after a first-page response it is the parsed list object itself,
     * and later pages are added to that same object, so the adapters see them without being
     * rebuilt.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    /**
     * Page number put on the end of url by initData; it goes up on load more and back to 1 on
     * refresh, search, sort or filter.
     */
    private int page = 1;
    /**
     * flag true means the pending response is a further page to append; fullgrid picks the grid
     * adapter over the list adapter when handler fills rvProduct.
     */
    private Boolean flag = false, fullgrid = true;
    private String title = "";
    private String cid = "";
    private String company_id = "";
    /**
     * Default query, used as is when the fragment gets no arguments; page must stay the last
     * parameter because initData rewrites everything after the last "=".
     */
    private String url = "apps/product/index?title=" + title + "&cid=" + cid + "&company_id=" + company_id + "&type=1&page=";
    private ProductAdapter2 productAdapter;
    private SecondaryClassifyListAdapter linerAdapter;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private int layoutTop = 0;
    /**
     * Sort code put in the query by setUpdate: 0 for the common tab, 1 and 2 for price, 3 and 4
     * for click, 5 and 6 for news; each odd value shows the up icon and each even value the down
     * icon.
     */
    private String nav_id = "0";
    /**
     * Price range from the filter dialog; it is added only to each request and never stored in
     * url, so the page rewrite in initData still finds the page parameter last.
     */
    private String minimum = "";
    private String highest = "";
    /**
     * Carousel entries built by initCycle and kept so a tap can pass the whole list and the
     * position to ClassUtils.ivCarousel.
     */
    private ArrayList<Map<String, String>> list;
    DialogTool2 mDialogTool2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_product, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            cid = getArguments().getString("cid");
            company_id = getArguments().getString("company_id");
            // Arguments replace the default query; this one carries no type parameter and still
            // ends with "page=" for initData.
            url = "apps/product/index?cid=" + cid + "&title=" + title + "&company_id=" + company_id + "&page=";
        }
        // The loading indicator shown here is stopped by handler or requestFailure once the first
        // request returns.
        startLoad(4);
        initView();
        initData();
        initOnClick();
        layoutTop = mBinding.limg.getHeight() + mBinding.limg.getBottom();
    }

    /**
     * 搜索
     */
    public void search(String title) {
        flag = false;
        page = 1;
        // The title is placed in the URL as given, without encoding, and kept in the title field
        // for a later sort change through setUpdate.
        this.title = title;
        url = "apps/product/index?cid=" + cid + "&title=" + title + "&company_id=" + company_id + "&page=";
        listBean.clear();
        // Message 2 only tells both adapters the now empty list changed, so the old results vanish
        // before the new response arrives.
        handler.sendEmptyMessage(2);
        initData();
    }

    private void initView() {
        if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
            mBinding.llClick.setVisibility(View.GONE);
        }
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
    }

    private void initOnClick() {
        mBinding.include.btnOk.setOnClickListener(v -> {
            // Retry button of the include layout that requestFailure shows; it repeats the request
            // for the current page, which after a failed load more is the page already
            // incremented.
            initData();
        });
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // flag true makes responseSucceed append the next page instead of replacing the
                // list; the price filter stays for the next page.
                flag = true;
                // Example: with page 1 shown, a pull up sets page to 2 and initData turns
                // "...&page=1" into "...&page=2".
                page++;
                initData();
            }

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // If lliner has been moved out of lineTop2, it is removed from lineTop1 and added
                // back to lineTop2.
                if (mBinding.lliner.getParent() != mBinding.lineTop2) {
                    mBinding.lineTop1.removeView(mBinding.lliner);
                    mBinding.lineTop2.addView(mBinding.lliner);
                }
                listBean.clear();
                // Both adapters are created together in handler message 1, so checking one covers
                // the other.
                if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                    linerAdapter.notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                initData();
            }
        });

        mBinding.tvcommon.setOnClickListener(v -> {
            nav_id = "0";
            setUpdate(nav_id);
        });
        mBinding.llPrice.setOnClickListener(v -> {
            // Tapping the active price tab flips between 1 and 2; tapping it while another tab is
            // active always starts at 1. The click and news tabs below work the same way with 3/4
            // and 5/6.
            if (nav_id.equals("1")) {
                nav_id = "2";
                setUpdate(nav_id);
            } else {
                nav_id = "1";
                setUpdate(nav_id);
            }

        });
        mBinding.llClick.setOnClickListener(v -> {
            if (nav_id.equals("3")) {
                nav_id = "4";
                setUpdate(nav_id);
            } else {
                nav_id = "3";
                setUpdate(nav_id);
            }
        });
        mBinding.llNews.setOnClickListener(v -> {
            if (nav_id.equals("5")) {
                nav_id = "6";
                setUpdate(nav_id);
            } else {
                nav_id = "5";
                setUpdate(nav_id);
            }

        });

        mBinding.llgrid.setOnClickListener(v -> {
            // Only the layout changes: message 3 swaps the adapter and layout manager over the
            // same listBean without a new request.
            if (fullgrid) {
                fullgrid = false;
                handler.sendEmptyMessage(3);
            } else {
                fullgrid = true;
                handler.sendEmptyMessage(3);
            }
        });

        mBinding.tvSx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialogTool2.dialogShow();
            }
        });
        // Created after the tvSx listener is set, which is fine because the dialog is only read
        // when the user taps.
        mDialogTool2 = new DialogTool2(context);
        mDialogTool2.setOnDialogClickListener(new DialogTool2.On11DialogClickListener() {

            @Override
            public void onDialogOkClick(String minimum1, String highest1) {
                // The new range applies from page 1 and replaces the list; listBean is not cleared
                // here, so the old items stay until the response arrives.
                highest = highest1;
                minimum = minimum1;
                page = 1;
                flag = false;
                initData();
            }

            @Override
            public void onDialogCancelClick() {
            }
        });
    }

    private void initData() {
        startLoad(4);
        // Example: "...&page=" with page 1 becomes "...&page=1"; on the next call the url ends in
        // "1", so everything after the last "=" is cut and "...&page=2" is built for page 2.
        if (url.substring(url.length() - 1).equals("=")) {
            url = url + page;
        } else {
            String oldUrl = url.substring(0, url.lastIndexOf("=") + 1);
            url = oldUrl + page;
        }

        // The price range is appended to this request only, leaving url ending in the page number.
        OkHttp.GetRequset(this, url + "&minimum=" + minimum + "&highest=" + highest, null, null, 0);

    }

    /**
     * 展示的数据 点击事件
     */
    private void ProductItemOnclick() {

        // Both listeners look up the tapped row in listBean and open ActivityProductDetail with
        // its product_id under the key "id". They are attached again after each handler message
        // when the latest response had products.
        productAdapter.setOnItemClickLitener(new ProductAdapter2.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle b = new Bundle();
                b.putString("id", listBean.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, b);
            }

        });
        if (linerAdapter != null) {
            linerAdapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle b = new Bundle();
                    b.putString("id", listBean.get(position).getProduct_id());
                    StartActivity(ActivityProductDetail.class, b);
                }

            });
        }

    }

    /**
     * Created with no looper argument, so messages run on the thread that constructs the fragment.
     * Message 1 sets up a first page, 2 refreshes after an append or clear, 3 handles an empty
     * response or a grid switch.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            stopLoad();

            // New adapters are made for every first page because listBean has just been replaced
            // by a new list object that the old adapters do not hold.
            if (msg.what == 1) {
                mBinding.loadend.setVisibility(View.GONE);
                if (productEntity.getList().getCarousel().size() != 0) {
                    initCycle();
                } else {
                    mBinding.ivCarousel.setVisibility(View.GONE);
                }

                productAdapter = new ProductAdapter2(context, listBean);
                linerAdapter = new SecondaryClassifyListAdapter(context, listBean);
                // Three columns in grid mode; the linear manager from initView is reused in list
                // mode.
                fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
                if (fullgrid) {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                } else {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }

            } else if (msg.what == 2) {

                if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                }
                if (linerAdapter != null) {
                    linerAdapter.notifyDataSetChanged();
                }

            } else if (msg.what == 3) {

                // The end marker shows only when nothing is loaded and this was not a load more;
                // an empty further page keeps the items already shown.
                if (!flag && listBean.size() == 0) {
                    mBinding.loadend.setVisibility(View.VISIBLE);
                }

                if (fullgrid) {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                } else {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }

                // An empty first page, such as a filter with no matches, clears the items left
                // from the previous query, since the filter path does not clear them itself.
                if (page == 1) {
                    if (productEntity.getList().getProduct_list().size() == 0) {
                        listBean.clear();
                        if (productAdapter != null) {
                            productAdapter.notifyDataSetChanged();
                        }
                        if (linerAdapter != null) {
                            linerAdapter.notifyDataSetChanged();
                        }
                        mBinding.loadend.setVisibility(View.VISIBLE);
                    }
                }

            }

            // productEntity holds the last parsed response, so the click listeners are attached
            // only when that response had products.
            if (productEntity.getList().getProduct_list().size() > 0) {
                ProductItemOnclick();
            }
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        }
    };

    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
            // Passes the whole carousel list with the tapped index so the carousel tap is handled
            // with the data of that entry.
            ClassUtils.ivCarousel(context, list, position);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }
    };

    private void initCycle() {

        list = new ArrayList<>();
        for (int i = 0; i < productEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            // Each carousel entry's url goes under "id" and its thumbnail under "image" for
            // ImageCycleViewHome1.
            map.put("id", productEntity.getList().getCarousel().get(i).getUrl());
            map.put("image", productEntity.getList().getCarousel().get(i).getThumbnail());
            list.add(map);
        }
        mBinding.ivCarousel.setImageResources(list, mAdCycleViewListener);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {

        mBinding.include.layout.setVisibility(View.GONE);
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code "40000" is parsed as product data; any other code shows the reply's hint
            // as a toast.
            if (jsonObject.optString("code").equals("40000")) {

                productEntity = JSON.parseObject(result, ProductEntity.class);
                // An empty page turns load more off until a later response has items and turns it
                // back on.
                if (productEntity.getList().getProduct_list().size() == 0) {
                    mBinding.refresh.setLoadMore(false);
                    handler.sendEmptyMessage(3);
                } else {
                    mBinding.refresh.setLoadMore(true);
                    // Load more appends to the same list object the adapters hold, so message 2
                    // only has to notify them.
                    if (flag) {
                        listBean.addAll(productEntity.getList().getProduct_list());
                        handler.sendEmptyMessage(2);
                    } else {
                        // Refresh, search, sort and filter replace the list object, which needs
                        // message 1 to build new adapters over it.
                        listBean = productEntity.getList().getProduct_list();
                        handler.sendEmptyMessage(1);
                    }
                }
            } else {
                stopLoad();
                // getString throws when hint is missing, which ends in the catch below with no
                // toast.
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        // Shows the include layout with the retry button, which responseSucceed hides again on the
        // next reply.
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }

    private void setUpdate(String nav_id) {
        // All four tabs go back to black and the three arrow icons to the neutral one before the
        // chosen tab is marked.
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
        // Uses the title field, the last searched title, and rebuilds the URL with nav_id so
        // every sort starts again from page 1 with a full replace of the list.
        url = "apps/product/index?title=" + title + "&nav_id=" + nav_id + "&cid=" + cid + "&company_id=" + company_id + "&page=";
        page = 1;
        flag = false;
        initData();
    }
}
