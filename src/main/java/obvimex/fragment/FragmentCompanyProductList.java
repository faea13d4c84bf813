/*
 * Shows a company's profile and its products in a fragment, loading them page by page from
 * "apps/company/detail" with the company id from the arguments, a page number and a sort code.
 * Each response is parsed twice: once for the product list and once for the company info. The
 * first page fills the contact views and replaces the contents of both the grid and the linear
 * adapter; later pages are appended to whichever adapter is shown. The sort tabs, pull-to-refresh
 * and load-more all change the shared page and nav_id fields and then call initData, and the
 * response callbacks close the spinners and correct the page counter. Tapping a product opens a
 * detail screen or an edit screen, depending on its status.
 */
package obvimex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.activity.ActivityAddProduct;
import com.activity.ActivityProductDetail;
import com.alibaba.fastjson.JSON;
import com.base.BaseCompanyFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.FullyGridLayoutManager;
import com.custom.Loger;
import com.entity.Company2;
import com.entity.CompanyNewEntity;
import com.view.TextViewPrice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.obvaren.obvimex.R;

/**
 * 企业详情
 */
public class FragmentCompanyProductList extends BaseCompanyFragment implements IHttpRequest {

    /**
     * The inflated root returned by onCreateView; initView finds the contact and sort views
     * through it.
     */
    View view;
    /**
     * The 1-based page sent in the URL. Load-more raises it, refresh and sort reset it to 1, and a
     * failed or empty page lowers it again.
     */
    private int page = 1;
    private MaterialRefreshLayout root;
    private RecyclerView list;
    /**
     * The company id taken from the "id" argument and placed in every request URL.
     */
    private String cid = "";

    /**
     * Both adapters are constructed with this list; refresh clears it and each successful response
     * appends that page's items.
     */
    private List<CompanyNewEntity.ListBean.TopListBean> data;

    private GridAdapter adapter;
    private LinnerAdapter mLinnerAdapter;
    private TextView tvcommon, tvprice, tvclick, tvnews;
    private LinearLayout llPrice, llClick, llNews, llgrid;
    private ImageView ivprice, ivclick, ivnews, ivgrid;
    /**
     * The sort code sent as nav_id. It stays empty until a tab is tapped, so the first requests
     * carry an empty value.
     */
    private String nav_id = "";
    private Boolean flag = false;
    /**
     * True while the grid adapter and grid layout manager are installed on the list.
     */
    private Boolean fullgrid = true;

    /**
     * The product-list parse of the latest response, replaced on each success.
     */
    private CompanyNewEntity entity = new CompanyNewEntity();

    private FullyGridLayoutManager fullyGridLayoutManager;
    private LinearLayoutManager fullyLinearLayoutManager;

    TextView tv_dh,tv_lxr,tv_xxdz,tv_gw;
    ExpandableTextView tv1;
    /**
     * The company-info parse of the same response, read only when page 1 arrives.
     */
    private Company2 dz = new Company2();




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        view = LayoutInflater.from(context).inflate(R.layout.fragment_company_product_list, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading indicator starts before the views are wired up. responseSucceed and
        // requestFailure stop it.
        startLoad(0);

        initView();
        initData();
    }

    private void initView() {

        // The fragment must be created with an arguments Bundle holding "id"; without one,
        // getArguments() returns null and this call throws.
        cid = getArguments().getString("id");

        // These must be found before the first response, because a page-1 response writes the
        // company details into them.
        tv_dh=view.findViewById(R.id.tv_dh);
        tv_lxr=view.findViewById(R.id.tv_lxr);
        tv_gw=view.findViewById(R.id.tv_gw);
        tv_xxdz=view.findViewById(R.id.tv_xxdz);
        tv1=view.findViewById(R.id.expand_text_view);





        root = getView().findViewById(R.id.refresh_layout);
        list = getView().findViewById(R.id.list);
        // Enables pulling up at the bottom, which triggers onRefreshLoadMore.
        root.setLoadMore(true);


        data = new ArrayList<>();

        // The 0 passed as layoutResId is ignored; each adapter's constructor supplies its own
        // fixed layout.
        adapter = new GridAdapter(0, data);
        mLinnerAdapter = new LinnerAdapter(0, data);
        // Three columns; GridAdapter sizes its images to a third of the screen width to match.
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        fullyLinearLayoutManager = new LinearLayoutManager(context);
        // The grid is installed first, which matches the initial value fullgrid = true.
        list.setLayoutManager(fullyGridLayoutManager);
        list.setAdapter(adapter);

        root.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                // The page resets and the list is cleared before the request, so the page-1
                // response replaces the adapters' contents.
                page = 1;
                data.clear();
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

                // The page advances before the request; responseSucceed or requestFailure step it
                // back if that page comes back empty or fails.
                page++;
                initData();
            }
        });


        tvcommon = view.findViewById(R.id.tvcommon);
        llPrice = view.findViewById(R.id.llPrice);
        tvprice = view.findViewById(R.id.tvprice);
        ivprice = view.findViewById(R.id.ivprice);
        llClick = view.findViewById(R.id.llClick);
        tvclick = view.findViewById(R.id.tvclick);
        ivclick = view.findViewById(R.id.ivclick);
        llNews = view.findViewById(R.id.llNews);
        tvnews = view.findViewById(R.id.tvnews);
        ivnews = view.findViewById(R.id.ivnews);
        llgrid = view.findViewById(R.id.llgrid);
        ivgrid = view.findViewById(R.id.ivgrid);

        tvcommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The default tab has no direction, so each tap reloads with "0".
                nav_id = "0";

                setUpdate("0");
            }
        });
        llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The price tab toggles. From any other tab it selects "1" (up); tapped again
                // while on "1" it selects "2" (down), and from "2" it returns to "1".
                if (nav_id.equals("1")) {
                    nav_id = "2";
                    setUpdate("2");
                } else {
                    nav_id = "1";
                    setUpdate("1");
                }
            }
        });
        llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same toggle for clicks, between "3" and "4".
                if (nav_id.equals("3")) {
                    nav_id = "4";
                    setUpdate("4");
                } else {
                    nav_id = "3";
                    setUpdate("3");
                }
            }
        });
        llNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same toggle for newest, between "5" and "6".
                if (nav_id.equals("5")) {
                    nav_id = "6";
                    setUpdate("6");
                } else {
                    nav_id = "5";
                    setUpdate("5");
                }
            }
        });
        // fullgrid tells whether the grid is shown. A tap installs the adapter and layout manager
        // of the other view and sets fullgrid to match; responseSucceed reads it to decide which
        // adapter receives appended pages.
        llgrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is swapped with the view, so it always shows the current mode.
                if (!fullgrid) {
                    fullgrid = true;
                    ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    list.setAdapter(adapter);
                    list.setLayoutManager(fullyGridLayoutManager);
                } else {
                    fullgrid = false;
                    ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    list.setAdapter(mLinnerAdapter);
                    list.setLayoutManager(fullyLinearLayoutManager);
                }
            }
        });

    }

    /**
     * Highlights the selected sort tab and reloads the first page.
     * "0" default, "1"/"2" price up/down, "3"/"4" clicks up/down, "5"/"6" newest up/down.
     */
    private void setUpdate(String nav_id) {

        // Every tab is reset to black with the neutral arrow, so that only the selected tab ends
        // up highlighted.
        tvcommon.setTextColor(context.getResources().getColor(R.color.black));
        tvprice.setTextColor(context.getResources().getColor(R.color.black));
        tvclick.setTextColor(context.getResources().getColor(R.color.black));
        tvnews.setTextColor(context.getResources().getColor(R.color.black));
        ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        // A code outside "0" to "6" leaves every tab neutral but still reloads.
        switch (nav_id) {
            case "0":

                tvcommon.setTextColor(context.getResources().getColor(R.color.app_btn));

                break;
            case "1":

                tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));

                break;
            case "2":
                tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "3":

                tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));

                break;
            case "4":

                tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));

                break;
            case "5":

                tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));

                break;
            case "6":

                tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));

                break;
        }
        // Back to the first page, so the response takes the setNewData branch and replaces the
        // list under the new sort.
        page = 1;

        initData();
    }


    private void initData() {
        // Built by plain concatenation. With cid "12", page 2 and nav_id "1" this gives
        // "apps/company/detail?id=12&token=…&type=&page=2&nav_id=1", where the token comes from
        // UserUtil and type is always empty.
        String url = "apps/company/detail?id=" + cid + "&token=" + UserUtil.getToken(context) + "&type=&page=" + page + "&nav_id=" + nav_id;
        // Passing this fragment as the callback routes the result to responseSucceed or
        // requestFailure; the type 0 is not read there.
        httpGetRequset(this, url, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Both spinners are finished whichever one started the request, along with the loading
        // indicator from onActivityCreated.
        stopLoad();
        root.finishRefresh();
        root.finishRefreshLoadMore();

        // The same JSON is mapped onto two classes: entity supplies the products and dz supplies
        // the company details.
        entity = JSON.parseObject(s, CompanyNewEntity.class);
        dz = JSON.parseObject(s, Company2.class);


        // Page 1 writes the company details and gives both adapters the same first page, so
        // switching the view shows the same items.
        if (page == 1) {
          tv1.setText("企业简介："+dz.getList().getCompany_info().getSummary());

            tv_xxdz.setText("详细地址："+dz.getList().getCompany_info().getAddress());
            tv_gw.setText("官网："+dz.getList().getCompany_info().getSite());
            tv_dh.setText("电话："+dz.getList().getCompany_info().getSubphone());
            tv_lxr.setText("联系人："+dz.getList().getCompany_info().getContact_user());

            adapter.setNewData(entity.getList().getTop_list());
            mLinnerAdapter.setNewData(entity.getList().getTop_list());
        } else {
            // Later pages go only to the adapter currently on screen, as chosen by fullgrid.
            if (fullgrid) {
                adapter.addData(entity.getList().getTop_list());
            } else {
                mLinnerAdapter.addData(entity.getList().getTop_list());
            }
        }
        // An empty page is undone so the next load-more asks for it again. For example, if page 3
        // is empty, page becomes 2 and the next pull requests 3 again; an empty page 1 stays at 1.
        if (entity.getList().getTop_list().size() == 0) {
            if (page > 1)
                page--;
        }

        // data accumulates the items of every successful page; its size is logged below.
        data.addAll(entity.getList().getTop_list());

        Loger.e("aaa FragmentCompanyProductList responseSucceed line:247  " + data.size());
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // The spinners stop, and a page that did not come is asked for again on the next load-more.
        stopLoad();
        root.finishRefresh();
        root.finishRefreshLoadMore();
        // The failed page is undone so the next load-more retries it; page never drops below 1.
        if (page > 1)
            page--;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // The fragment counts as scrollable in a direction while either the list or the refresh
        // layout can still scroll that way.
        return ViewCompat.canScrollVertically(list, direction) || ViewCompat.canScrollVertically(root, direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {

    }

    /**
     * Binds products into the grid cell layout and routes taps by status.
     */
    class GridAdapter extends BaseQuickAdapter<CompanyNewEntity.ListBean.TopListBean> {

        public GridAdapter(int layoutResId, List<CompanyNewEntity.ListBean.TopListBean> data) {
            super(R.layout.aa_product_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CompanyNewEntity.ListBean.TopListBean item) {
            // The status view shows getShow(); getShow() must not be null, since isEmpty() is
            // called on it.
            helper.setText(R.id.tvTitle, item.getTitle())
                    .setText(R.id.tvContent, item.getShort_title())
                    .setText(R.id.tv_status, item.getShow().isEmpty() ? "" : item.getShow());
            TextViewPrice view = helper.getView(R.id.tvmPrice);
            view.setmPrice(item.getPrice());
            // Images are loaded as a square of a third of the screen width minus 6dp. On a 1080px
            // screen at density 3, that is 360 − 18 = 342px per side.
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg()
                    , CommonUtil.getScreenWidth(mContext) / 3 - CommonUtil.dip2px(mContext, 6), CommonUtil.getScreenWidth(mContext) / 3 - CommonUtil.dip2px(mContext, 6));

            View convertView = helper.getConvertView();

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is dropped whenever CommonUtil.onClick() returns true.
                    if (CommonUtil.onClick()) {
                        return;
                    }
                    // Status "0" opens the product detail screen. Any other status opens
                    // ActivityAddProduct with the product id, the "apps/company/productAdd" url
                    // and the edit-product title.
                    if (item.getStatus().equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getProduct_id());

                        CommonUtil.StartActivity(mContext, ActivityProductDetail.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getProduct_id());
                        bundle.putString("url", "apps/company/productAdd");
                        bundle.putString("name", mContext.getString(R.string.title_edit_product));
                        CommonUtil.StartActivity(mContext, ActivityAddProduct.class, bundle);
                    }
                }
            });
        }
    }

    /**
     * Binds the same fields with the same tap routing, using the one-column row layout.
     */
    class LinnerAdapter extends BaseQuickAdapter<CompanyNewEntity.ListBean.TopListBean> {

        public LinnerAdapter(int layoutResId, List<CompanyNewEntity.ListBean.TopListBean> data) {
            super(R.layout.aa_product_item_linner, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CompanyNewEntity.ListBean.TopListBean item) {
            helper.setText(R.id.tvTitle, item.getTitle())
                    .setText(R.id.tvContent, item.getShort_title())
                    .setText(R.id.tv_status, item.getShow().isEmpty() ? "" : item.getShow());
            TextViewPrice view = helper.getView(R.id.tvmPrice);
            view.setmPrice(item.getPrice());
            // Unlike the grid, no target size is given for the image.
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg());

            View convertView = helper.getConvertView();
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtil.onClick()) {
                        return;
                    }
                    // Routed the same way as in the grid: status "0" opens the detail screen and
                    // anything else opens the edit screen.
                    if (item.getStatus().equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getProduct_id());

                        CommonUtil.StartActivity(mContext, ActivityProductDetail.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getProduct_id());
                        bundle.putString("url", "apps/company/productAdd");
                        bundle.putString("name", mContext.getString(R.string.title_edit_product));
                        CommonUtil.StartActivity(mContext, ActivityAddProduct.class, bundle);
                    }
                }
            });
        }
    }

}
