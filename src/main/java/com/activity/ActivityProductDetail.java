/*
 * Renders one product page and drives the spec, quantity and purchase flow. onCreate reads the
 * launch extras, builds the presenter and the bottom dialog, wires the clicks and asks the
 * presenter to load. getRefreshView gets the raw reply, parses it both into ProductDetailEntity
 * and as a JSON tree, then fills each page section and the dialog. Spec tags call setCheckText2
 * through the static activity field, which sets spec_id and the stock that limits the quantity.
 * btnOkOrder then adds to the cart through the presenter or opens order confirmation. Until the
 * first reply arrives mEntity is null, and every action that needs it is skipped.
 */
package com.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.adapter.ProductDeatilAdapter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.common.Collects;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.ProductDetailEntity;
import com.telbelix.presenter.ProductDetailPresenter;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.ProductDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obvimex.fragment.MoerAdapter;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityProductDetailBinding;
import org.obvaren.obvimex.databinding.ActivityProductDetailsDialogBinding;

/**
 * 商品详情: 轮播图、价格、阶梯价、规格, 收藏, 加入购物车和立即购买; 数据由 ProductDetailPresenter 加载
 * (apps/product/detail), 规格和数量在底部弹出的对话框里选。
 */
public class ActivityProductDetail extends BaseActivity implements ProductDetailView, Collects.OnCollectListener {
    /** 当前的详情页: ProductDetailTagAdapter 选了规格后通过它回调 setCheckText2 */
    public static ActivityProductDetail activity;

    /**
     * These are the action values kept in OKSTATE. An empty string means the dialog was opened
     * from the spec row and shows both actions.
     */
    private static final String CART = "CART";
    private static final String BUY = "BUY";

    private ActivityProductDetailBinding binding = null;
    private ActivityProductDetailsDialogBinding dialogBinding = null;
    private Dialog dialog = null;
    private ProductDetailPresenter productDetailPresenter;
    private ProductDetailEntity mEntity = null;
    private Collects mCollects;
    /**
     * Starts as the id from the launching bundle and is replaced by the id in the reply.
     */
    private String mProductId = "";
    /**
     * Comes from the launcher and is handed to the presenter's goback when the back icon is
     * tapped.
     */
    private String guideurl = "";
    /**
     * Always holds Collects.COLLECTED or NOT_COLLECTED, because onCollectChanged maps any other
     * code to NOT_COLLECTED.
     */
    private String mCollectCode = Collects.NOT_COLLECTED;
    // 实体没有的几项直接从返回里读: 阶梯价 list.more, 各规格行 list.spec[] 的 spec_id/price/stock
    private List<ProductDetailEntity.ListBean.More> mMore = new ArrayList<>();
    /**
     * Row i here is read together with entry i of the entity's spec list, so both must keep the
     * reply's order.
     */
    private JSONArray mSpecRows = new JSONArray();
    // 选中的规格 (无规格商品为空) 和它的库存
    private String spec_id = "";
    /**
     * Every use goes through parseInt, so stock that is not a number counts as 0 and blocks
     * ordering.
     */
    private String stockNum = "0";
    // 对话框确定后的动作: 加入购物车或立即购买
    private String OKSTATE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        // Set before loading so the tag adapter can reach this page. onResume sets it again when
        // the user comes back from another detail page.
        activity = this;
        initBundle();
        productDetailPresenter = new ProductDetailPresenter(null, this, context, mProductId);
        mCollects = new Collects(this);
        // The dialog must exist before initClick, because the click wiring uses dialogBinding.
        initDialog();
        initClick();
        startLoad(1);
        productDetailPresenter.load();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mProductId = bundle.getString("id", "");
            guideurl = bundle.getString("guideurl", "");
        }
    }

    /**
     * 规格与数量对话框, 从底部弹出。
     */
    private void initDialog() {
        // The view is inflated without a parent, so the layout parameters given to setContentView
        // set its full width and content height.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.activity_product_details_dialog, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tapping outside closes the dialog without copying the spec text to the page, unlike the
        // close button.
        dialog.setCanceledOnTouchOutside(true);
    }

    private void initClick() {
        binding.ivBack.setOnClickListener(v -> productDetailPresenter.goback(guideurl));
        binding.ivFunction.setOnClickListener(v -> productDetailPresenter.showfunction(v));
        binding.ivShops.setOnClickListener(v -> productDetailPresenter.finishAllActivity());
        // Share, collect and the image viewer do nothing before the detail has loaded.
        binding.ivShare.setOnClickListener(v -> {
            if (mEntity != null) {
                new SharePresenter(context).initShare(mEntity.getList().getDetail().getTitle(), mEntity.getList().getDetail().getShort_title(),
                        mEntity.getList().getDetail().getShareurl(), mEntity.getList().getDetail().getShare_img(), false);
            }
        });
        binding.kefu.setOnClickListener(v -> call());
        binding.relDhzx.setOnClickListener(v -> call());
        binding.shangpu.setOnClickListener(v -> gotoshops());
        binding.llCompany.setOnClickListener(v -> gotoshops());
        binding.lshoucang.setOnClickListener(v -> {
            if (mEntity != null) {
                productDetailPresenter.Onclickcollect(mCollects, mCollectCode, mEntity.getList().getDetail().getTitle(), mProductId);
            }
        });
        binding.lpingjia.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mProductId);
            StartActivity(ActivityProductComment.class, bundle);
        });
        binding.tvImage.setOnClickListener(v -> {
            if (mEntity != null && mEntity.getList().getDetail().getContent_img() != null
                    && mEntity.getList().getDetail().getContent_img().size() > 0) {
                productDetailPresenter.lookPicture(new ArrayList<>(mEntity.getList().getDetail().getContent_img()), 0, "");
            }
        });
        // 选规格: 对话框里同时给出加入购物车和立即购买
        binding.llfenlei.setOnClickListener(v -> showDialog(""));
        // Cart and buy open the dialog only when UserUtil.isLogin passes. The chosen action is
        // then kept in OKSTATE for the OK button.
        binding.tvGoshop.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                showDialog(CART);
            }
        });
        binding.tvBuy.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                showDialog(BUY);
            }
        });

        // The selection text is copied to the page's spec row only while the dialog shows a spec
        // text.
        dialogBinding.btnClose.setOnClickListener(v -> {
            if (dialogBinding.tvType.getVisibility() == View.VISIBLE) {
                binding.tvChooseguige.setText(dialogBinding.tvType.getText());
            }
            dialog.dismiss();
        });
        // This button never takes the quantity below 1; at 1 it shows a toast instead.
        dialogBinding.btnL.setOnClickListener(v -> {
            int nums = getNum();
            if (nums <= 1) {
                Toast(getString(R.string.goods_min_one));
            } else {
                dialogBinding.etNum.setText(String.valueOf(nums - 1));
            }
        });
        // Caps the quantity at stockNum. With stock 5 and quantity 5 a tap shows a toast instead
        // of going to 6, and with stock 0 every tap shows a toast.
        dialogBinding.btnR.setOnClickListener(v -> {
            int nums = getNum();
            if (nums >= parseInt(stockNum)) {
                Toast(getString(R.string.goods_no_stock));
            } else {
                dialogBinding.etNum.setText(String.valueOf(nums + 1));
            }
        });
        // These two rows check login themselves, because opening the dialog from the spec row does
        // not.
        dialogBinding.linGoshop.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                btnOkOrder(CART);
            }
        });
        dialogBinding.linBuy.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                btnOkOrder(BUY);
            }
        });
        // The OK row is shown only when OKSTATE holds CART or BUY, so it runs the action chosen
        // when the dialog opened.
        dialogBinding.btnOk.setOnClickListener(v -> btnOkOrder(OKSTATE));
    }

    /**
     * The reply is parsed twice, into the entity and as a tree, because the collect code, tier
     * prices and spec rows are read from the tree.
     */
    @Override
    public void getRefreshView(String response) {
        stopLoad();
        mEntity = JSON.parseObject(response, ProductDetailEntity.class);
        JSONObject list = JSON.parseObject(response).getJSONObject("list");
        mCollectCode = list.getJSONObject("detail").getString("collect_code");
        JSONArray more = list.getJSONArray("more");
        // A missing more or spec array becomes empty, so initTierPrice hides its section and
        // setCheckText2 finds no row.
        mMore = more == null ? new ArrayList<>() : more.toJavaList(ProductDetailEntity.ListBean.More.class);
        JSONArray spec = list.getJSONArray("spec");
        mSpecRows = spec == null ? new JSONArray() : spec;
        // The reply's product id replaces the launch id for the later cart, comment and collect
        // calls.
        mProductId = mEntity.getList().getDetail().getProduct_id();
        // Every section reads mEntity, so these calls come after it is set. setShopData runs last
        // and resets the dialog's spec choice and quantity.
        initDetail();
        initCompany();
        initCycle();
        initTierPrice();
        initRecommend();
        setShopData();
    }

    /**
     * 标题、价格、库存销量、活动倒计时、收藏状态和图文详情。
     */
    private void initDetail() {
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        String price = mEntity.getList().getDetail().getPrice();
        String num = mEntity.getList().getDetail().getNum();
        String saleNum = mEntity.getList().getDetail().getSale_num();
        String status = mEntity.getList().getDetail().getActivity_status();
        // An empty or "0" activity status means a normal product. Any other value shows the
        // activity block and hides the normal price, sold and stock views.
        if (CommonUtil.isEmpty(status) || "0".equals(status)) {
            binding.llactivity.setVisibility(View.GONE);
            binding.tvmPrice.setmPrice(price);
            binding.tvoldbuy.setText(getString(R.string.goods_sold, saleNum));
            binding.tvShengyu.setText(getString(R.string.goods_stock, num));
        } else {
            // 活动商品: 活动价、库存、已售和剩余时间 (秒)
            binding.llactivity.setVisibility(View.VISIBLE);
            binding.tvPrice1.setmPrice(price);
            binding.tvKucun.setText(getString(R.string.goods_stock, num));
            binding.tvBuyNum.setText(getString(R.string.goods_sold, saleNum));
            String residue = mEntity.getList().getDetail().getResidue_time();
            if (CommonUtil.isEmpty(residue)) {
                binding.tvTime.setVisibility(View.GONE);
            } else {
                binding.tvEnd.setVisibility(View.VISIBLE);
                // The residue time is in seconds; for example "3600" starts the countdown at
                // 3,600,000 ms.
                binding.tvTime.start(Long.parseLong(residue) * 1000L);
            }
            binding.tvmPrice.setVisibility(View.GONE);
            binding.tvoldbuy.setVisibility(View.GONE);
            binding.tvShengyu.setVisibility(View.GONE);
        }
        // The coupon row shows only when show_coupon is exactly "1".
        binding.llcouopn.setVisibility("1".equals(mEntity.getList().getDetail().getShow_coupon()) ? View.VISIBLE : View.GONE);
        onCollectChanged(mCollectCode);
        List<String> contentImg = mEntity.getList().getDetail().getContent_img();
        binding.tvImage.setVisibility(contentImg != null && contentImg.size() > 0 ? View.VISIBLE : View.GONE);
        String weburl = mEntity.getList().getDetail().getWeburl();
        if (!CommonUtil.isEmpty(weburl)) {
            binding.webView.loadUrl(weburl);
        }
    }

    private void initCompany() {
        // Without a company id both shop sections are hidden, and gotoshops also does nothing.
        if (CommonUtil.isEmpty(mEntity.getList().getDetail().getCompany_id())) {
            binding.llview.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
            return;
        }
        if (CommonUtil.isEmpty(mEntity.getList().getDetail().getLogo())) {
            binding.companyLogo.setImageResource(R.mipmap.ic_launcher);
        } else {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getLogo());
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());
    }

    private void initCycle() {
        final List<String> carousel = mEntity.getList().getCarousel();
        if (carousel == null || carousel.size() == 0) {
            binding.imagecycleview.setVisibility(View.GONE);
            return;
        }
        // Each carousel URL is wrapped in a map under the key "image", the form setImageResources
        // takes.
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (String url : carousel) {
            Map<String, String> map = new HashMap<>();
            map.put("image", url);
            list.add(map);
        }
        binding.imagecycleview.setImageResources(list, new ImageCycleViewHome1.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                LoadImage(imageView, imageURL);
            }

            @Override
            public void onImageClick(Map<String, String> info, int position, View imageView) {
                // Opens the whole carousel in the viewer at the tapped position, together with the
                // company id.
                productDetailPresenter.lookPicture(new ArrayList<>(carousel), position, mEntity.getList().getDetail().getCompany_id());
            }
        });
    }

    /**
     * 阶梯价 (起批量和价格)。
     */
    private void initTierPrice() {
        // When the reply has no tier prices, the wholesale section is hidden.
        if (mMore.size() == 0) {
            binding.llPifa.setVisibility(View.GONE);
            return;
        }
        binding.llPifa.setVisibility(View.VISIBLE);
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvView.setAdapter(new MoerAdapter(context, mMore));
    }

    /**
     * 推荐商品, 两列。
     */
    private void initRecommend() {
        final List<ProductDetailEntity.ListBean.RecommendBean> recommend = mEntity.getList().getRecommend();
        // With no recommendations the grid gets no adapter.
        if (recommend == null) {
            return;
        }
        ProductDeatilAdapter adapter = new ProductDeatilAdapter(context, recommend);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.setAdapter(adapter);
        // Each recommendation opens a new detail page on top of this one. The static field then
        // points at that page until this one resumes.
        adapter.setOnItemClickLitener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", recommend.get(position).getProduct_id());
            StartActivity(ActivityProductDetail.class, bundle);
        });
    }

    /**
     * 对话框: 标题、价格、库存、图片, 有规格时由 presenter 填规格标签。
     */
    private void setShopData() {
        // Clears any earlier spec choice, shows the base price and stock and resets the quantity
        // to 1, so every reload starts the dialog fresh.
        spec_id = "";
        dialogBinding.tvTitleName.setText(mEntity.getList().getDetail().getTitle());
        setSpecPrice(mEntity.getList().getDetail().getPrice(), mEntity.getList().getDetail().getNum());
        dialogBinding.etNum.setText("1");
        List<String> carousel = mEntity.getList().getCarousel();
        if (carousel != null && carousel.size() > 0) {
            LoadImage(dialogBinding.image, carousel.get(0));
        }
        // tvType is hidden first and only dataProcessing can show it. The check below relies on
        // this to tell whether a spec prompt exists.
        dialogBinding.tvType.setVisibility(View.GONE);
        productDetailPresenter.dataProcessing(mEntity, dialogBinding);
        if (dialogBinding.tvType.getVisibility() == View.VISIBLE) {
            binding.tvChooseguige.setText(dialogBinding.tvType.getText());
        }
    }

    /**
     * Besides the labels, this sets stockNum, which limits the + button and blocks ordering when
     * below 1.
     */
    private void setSpecPrice(String price, String stock) {
        dialogBinding.tvSize.setText(getString(R.string.goods_price_symbol) + price);
        stockNum = stock;
        dialogBinding.tvNum.setText(getString(R.string.goods_stock, stock));
    }

    /**
     * ProductDetailTagAdapter 选择变化后调用: size 是规格列表的行数 (每组一行标题一行标签), map 的键是选中的值。
     * 每组都选了就找出对应的规格行, 换成它的价格和库存。
     */
    public void setCheckText2(int size, HashMap<String, List<String>> map) {
        // For example, size 4 means two spec groups, and the search runs only when map holds two
        // keys, one per group.
        int groups = size / 2;
        spec_id = "";
        if (map.size() == groups) {
            List<ProductDetailEntity.ListBean.SpecBean> specs = mEntity.getList().getSpec();
            // Entry i of the entity's spec list and row i of mSpecRows describe the same spec. The
            // loop stops at the shorter of the two.
            for (int i = 0; i < specs.size() && i < mSpecRows.size(); i++) {
                ProductDetailEntity.ListBean.SpecBean spec = specs.get(i);
                // A row matches when its value for each used group is a selected key, and groups
                // beyond the count are not tested. With two groups and red and L selected, the row
                // with spec1 red and spec2 L matches.
                if (map.containsKey(spec.getSpec1())
                        && (groups < 2 || map.containsKey(spec.getSpec2()))
                        && (groups < 3 || map.containsKey(spec.getSpec3()))) {
                    // The first matching row wins, and its spec_id, price and stock replace the
                    // base values.
                    JSONObject row = mSpecRows.getJSONObject(i);
                    spec_id = row.getString("spec_id");
                    setSpecPrice(row.getString("price"), row.getString("stock"));
                    StringBuilder chosen = new StringBuilder(getString(R.string.goods_chosen));
                    chosen.append(" ").append(spec.getSpec1());
                    if (groups >= 2) {
                        chosen.append(" ").append(spec.getSpec2());
                    }
                    if (groups >= 3) {
                        chosen.append(" ").append(spec.getSpec3());
                    }
                    dialogBinding.tvType.setText(chosen);
                    // A quantity above the new stock drops back to 1; for example, quantity 8 with
                    // stock 5 becomes 1.
                    if (getNum() > parseInt(stockNum)) {
                        dialogBinding.etNum.setText("1");
                    }
                    return;
                }
            }
        }
        // An incomplete or unmatched selection clears spec_id and restores the base price and
        // stock. The prompt is then built from the first spec's group titles, with empty text for
        // missing titles.
        setSpecPrice(mEntity.getList().getDetail().getPrice(), mEntity.getList().getDetail().getNum());
        ProductDetailEntity.ListBean.SpecBean first = mEntity.getList().getSpec().get(0);
        dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + first.getTitle1() + " "
                + nonNull(first.getTitle2()) + " " + nonNull(first.getTitle3()));
    }

    private void showDialog(String state) {
        if (mEntity == null) {
            return;
        }
        // OKSTATE lasts until the dialog opens again, so OK always acts on the latest entry point.
        OKSTATE = state;
        // 从规格栏打开时两个按钮都给出, 否则只给确定
        dialogBinding.Lin.setVisibility(CommonUtil.isEmpty(state) ? View.VISIBLE : View.GONE);
        dialogBinding.LinOk.setVisibility(CommonUtil.isEmpty(state) ? View.GONE : View.VISIBLE);
        // The window settings are applied on every open: bottom gravity, full width, content
        // height and the Dialog_animstyle animations.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        dialog.show();
    }

    /**
     * 加入购物车 (apps/cart/add) 或去确认订单; 有规格的商品要先选全规格。
     */
    private void btnOkOrder(String state) {
        // A product with is_spec "1" needs a finished spec choice. Products without specs send an
        // empty spec_id.
        if ("1".equals(mEntity.getList().getDetail().getIs_spec()) && CommonUtil.isEmpty(spec_id)) {
            Toast(getString(R.string.goods_choose_spec));
            return;
        }
        // Stock below 1, including stock that cannot be parsed, blocks both actions.
        if (parseInt(stockNum) < 1) {
            Toast(getString(R.string.goods_no_stock));
            return;
        }
        // The quantity is read as typed, and parseInt turns empty or non-numeric text into 0.
        String nums = String.valueOf(getNum());
        if (CART.equals(state)) {
            dialog.dismiss();
            // The cart request carries id, nums and spec_id, and the presenter performs the add.
            HashMap<String, String> map = new HashMap<>();
            map.put("id", mProductId);
            map.put("nums", nums);
            map.put("spec_id", spec_id);
            productDetailPresenter.addProdcutShop(map);
        } else if (BUY.equals(state)) {
            dialog.dismiss();
            // Confirmation opens with operate "2" and the product id, spec id and quantity in the
            // bundle.
            Bundle bundle = new Bundle();
            bundle.putString("id", mProductId);
            bundle.putString("operate", "2");
            bundle.putString("specid", spec_id);
            bundle.putString("nums", nums);
            StartActivity(ActivityConfirmOrder.class, bundle);
        }
    }

    private int getNum() {
        return parseInt(dialogBinding.etNum.getText().toString());
    }

    /**
     * Returns 0 for null, empty or non-numeric text; for example " 3 " gives 3 and "abc" gives 0.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Keeps a missing group title from printing as "null" in the prompt.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onCollectChanged(String collectCode) {
        // Any code other than COLLECTED counts as not collected, and the icon and label follow
        // that.
        mCollectCode = Collects.COLLECTED.equals(collectCode) ? Collects.COLLECTED : Collects.NOT_COLLECTED;
        boolean collected = Collects.COLLECTED.equals(mCollectCode);
        binding.ivshoucang.setImageResource(collected ? R.mipmap.collecttrue : R.mipmap.collectfalse);
        binding.shoucang.setText(collected ? R.string.goods_collected : R.string.goods_collect);
    }

    @Override
    public void error(String text) {
        // 提示已由 ProductDetailModel 给出
        stopLoad();
    }

    @Override
    public void gotofinish() {
        finish();
    }

    @Override
    public void gotoshops() {
        // Only a loaded product with a company id opens the shop.
        if (mEntity != null && !CommonUtil.isEmpty(mEntity.getList().getDetail().getCompany_id())) {
            productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());
        }
    }

    @Override
    public void call() {
        // Without a loaded product or a service phone, a toast is shown instead of a call.
        if (mEntity != null && !CommonUtil.isEmpty(mEntity.getList().getDetail().getService_phone())) {
            productDetailPresenter.callPhone(mEntity.getList().getDetail().getService_phone());
        } else {
            Toast(getString(R.string.goods_no_service_phone));
        }
    }

    @Override
    public void goActivity(Class<?> cls) {
        StartActivity(cls);
    }

    @Override
    public void goActivity(Class<?> cls, Bundle bundle) {
        StartActivity(cls, bundle);
    }

    @Override
    public void ToastMsg(String msg) {
        Toast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the static field back when this page returns to the front, for example after a
        // recommended product's page closes.
        activity = this;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the views go away.
        binding.tvTime.stop();
        // The static field is cleared only if it still points here, so a newer detail page keeps
        // its reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
