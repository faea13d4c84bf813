/*
 * Shows an order confirmation screen. It reads item, spec, quantity and optional points parameters
 * from the launching intent, requests the order preview from apps/order/confirm, and fills a list
 * whose header shows the delivery address and whose footer holds a points checkbox. The payable
 * total is computed by setMoney from the per-company totals and the points deduction, using static
 * fields it shares with this screen. Choosing an address reloads the preview with the returned
 * address id. Submitting writes freight ids, buyer messages, type, group and points flags into
 * shared preferences and passes the payment list JSON to PayUtils.
 */
package com.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.adapter.ConfirmOrderAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.LSharePreference;
import com.common.PayUtils;
import com.common.UserUtil;
import com.custom.Loger;
import com.entity.ConfirmOrderEntity;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityConfirmOrderBinding;
import org.obvaren.obvimex.databinding.HeadConfirmOrderAdressItemBinding;
import org.obvaren.obvimex.databinding.ItemConfirmBottomBinding;

@SuppressLint("SetTextI18n")
public class ActivityConfirmOrder extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private ActivityConfirmOrderBinding mBinding = null;
    private HeadConfirmOrderAdressItemBinding HeadBinding = null;
    /**
     * Static, like mTvPay, mEntity and mIntegral, so the static setMoney can read them without an
     * instance. They are set in getFooterView, initView and responseSucceed, so setMoney needs a
     * response to have arrived first.
     */
    public static ItemConfirmBottomBinding mBottomBinding;
    public static TextView mTvPay;
    public static ActivityConfirmOrder activityConfirmOrder;

    private String id = "";
    private PayUtils mPayUtils = null;
    /**
     * Latest parsed preview; it is replaced on every successful response.
     */
    public static ConfirmOrderEntity mEntity = new ConfirmOrderEntity();
    public ConfirmOrderAdapter mAdapter = null;

    private String subid = "";
    private String specid = "";
    private String nums = "";
    private String operate = "";
    private String address_id = "";
    /**
     * Non-empty only when the launching bundle carries a score; it selects the points form of the
     * request URL.
     */
    private String score = "";
    private String scoreid = "";
    private static DecimalFormat decimalFormat;
    private String mType = "";
    private String mGroup_no = "";
    private String mBuy = "";
    /**
     * 1 while the points checkbox is checked, 0 otherwise.
     */
    public static int mIntegral = 0;


    /**
     * initView must run before initData, because initData reads the extras that initView stores
     * and the swipe layout it sets up. PayUtils is created before the first request goes out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        activityConfirmOrder = this;
        LSharePreference.getInstance(context).setString("wxpay", "1");
        initToolBar(mBinding.toolbar, getResources().getString(R.string.title_confirm_order), mBinding.ivImg);
        initView();
        mPayUtils = new PayUtils(context, "ConfirmOrder");
        initData();
    }

    /**
     * Wired only when the response offers points. Toggling only updates mIntegral and rebinds the
     * list; setMoney later reads both mIntegral and the checkbox state.
     */
    private void initClick() {
        mBottomBinding.cbxIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIntegral = 1;
                    mAdapter.notifyDataSetChanged();
                } else {
                    mIntegral = 0;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    //页脚
    private View getFooterView() {
        View view = View.inflate(context, R.layout.item_confirm_bottom, null);
        mBottomBinding = DataBindingUtil.bind(view);
        return view;
    }

    private String url;

    /**
     * Builds and sends the preview request on start, on pull to refresh and after an address is
     * picked; address_id stays empty until then. Without a score the URL carries buy; with a score
     * it drops buy and adds score and scoreid=1.
     */
    private void initData() {
        startLoad(1);
        if (score.equals("")) {
            url = "apps/order/confirm" + "?" + "subid=" + subid + "&address_id=" + address_id + "&nums=" + nums +
                    "&id=" + id + "&specid=" + specid + "&operate=" + operate + "&buy=" + mBuy + "&" +
                    "token" + "=" + UserUtil.getToken(context);
        } else {
            url = "apps/order/confirm" + "?" + "subid=" + subid + "&address_id=" + address_id + "&nums=" + nums +
                    "&id=" + id + "&specid=" + specid + "&operate=" + operate + "&" + "token" + "=" + UserUtil.getToken(context) +
                    "&score=" + score + "&scoreid=" + "1";
        }
        // the token is masked so it does not end up in the log
        Log(url.replace("&token=" + UserUtil.getToken(context), "&token=***"));
        // The result comes back through responseSucceed or requestFailure.
        httpGetRequset(this, url, ConfirmOrderEntity.class, mBinding.swipe, 0);
    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Two decimals with no forced integer digit, so 12.5 prints as 12.50 and 0.5 as .50.
        decimalFormat = new DecimalFormat(".00");
        if (bundle != null) {
            // Both branches read the same keys, except that score is read only when present;
            // otherwise it stays empty and initData uses the plain URL.
            if (bundle.getString("score") != null) {
                id = bundle.getString("id", "");
                subid = bundle.getString("subid", "");
                specid = bundle.getString("specid", "");
                nums = bundle.getString("nums", "");
                operate = bundle.getString("operate", "");
                score = bundle.getString("score", "");
                mType = bundle.getString("type", "");
                mGroup_no = bundle.getString("group_no", "");
                mBuy = bundle.getString("buy", "");
            } else {
                id = bundle.getString("id", "");
                subid = bundle.getString("subid", "");
                specid = bundle.getString("specid", "");
                nums = bundle.getString("nums", "");
                operate = bundle.getString("operate", "");
                mType = bundle.getString("type", "");
                mGroup_no = bundle.getString("group_no", "");
                mBuy = bundle.getString("buy", "");
            }
            LSharePreference.getInstance(context).setString("buy", mBuy);
        }
        mTvPay = findViewById(R.id.tv_heji_price);
        mBinding.btnSubmitOrder.setOnClickListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no rows, which come from setNewData in responseSucceed. Header and footer
        // are inflated now so their bindings exist before the first response.
        mAdapter = new ConfirmOrderAdapter(context, null);
        mAdapter.addFooterView(getFooterView());
        mAdapter.addHeaderView(getHeadView());
        HeadBinding.llAddress.setOnClickListener(this);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Code 70000 shows the hint, disables submitting and skips the rest of the handling.
            // If the body is not valid JSON, the error is only printed and parsing continues
            // below.
            if (jsonObject.optString("code").equals("70000")) {
                Toast(jsonObject.optString("hint").toString());
                mBinding.btnSubmitOrder.setEnabled(false);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mEntity = JSON.parseObject(s, ConfirmOrderEntity.class);
        Loger.e("ss--" + new Gson().toJson(mEntity.getList().getPayment_list()));
        mAdapter.setNewData(mEntity.getList().getOrder_list());
        mBinding.rvView.setAdapter(mAdapter);
        // A non-empty point_score shows the points row with that value and wires its checkbox;
        // otherwise the row keeps its layout visibility.
        if (!mEntity.getList().getRadio().getPoint_score().equals("")) {
            mBottomBinding.llItem.setVisibility(View.VISIBLE);
            mBottomBinding.tvIntegral.setText(mEntity.getList().getRadio().getPoint_score());
            initClick();
        }
        // An empty address id means none is chosen yet: the header asks for one, and submitData
        // will refuse to go on.
        if (mEntity.getList().getAddress().getAddress_id().equals("")) {
            HeadBinding.tvNamePhone.setText(getString(R.string.tips_confirm_select_address));
        } else {
            HeadBinding.tvAddress.setText(getString(R.string.tips_confirm_address) + mEntity.getList().getAddress().getAddress());
            HeadBinding.tvNamePhone.setText(getString(R.string.tips_confirm_person) + mEntity.getList().getAddress().getName() + "   " + mEntity.getList().getAddress().getPhone());
        }
        mBinding.tvHejiPrice.setText(mEntity.getList().getOrder_total_price());
        // setMoney sums company_total_price_item, so each order's total is copied into it first.
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            mEntity.getList().getOrder_list().get(i).setCompany_total_price_item(mEntity.getList().getOrder_list().get(i).getCompany_total_price());
        }
        // Joins every product subid across all orders with commas. For example, subids 12 and 15
        // give "12,15,", and the substring below drops the trailing comma to store 12,15.
        String subids = "";
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            for (int j = 0; j < mEntity.getList().getOrder_list().get(i).getProduct_list().size(); j++) {
                subids = subids + mEntity.getList().getOrder_list().get(i).getProduct_list().get(j).getSubid() + ",";
            }
        }
        LSharePreference.getInstance(context).setString("subid", subids.substring(0, (subids.length() - 1)));
        Log(LSharePreference.getInstance(context).getString("subid") + "--000");
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).setFreight_id(mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id());
            Log(mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id() + "----000909");
        }
        // Stored under addressid; onActivityResult writes the same key when an address is picked.
        LSharePreference.getInstance(context).setString("addressid", mEntity.getList().getAddress().getAddress_id());
        setMoney();
    }

    /**
     * Sums each order's company_total_price_item as a float and shows it with two decimals. The
     * price_point amount is subtracted only when points are offered, mIntegral is 1 and the
     * checkbox is checked. For example, totals 10.50 and 4.25 give 14.75, and a price_point of 2
     * then shows 12.75. A negative sum shows 0.00.
     */
    public static void setMoney() {
        //获取总价
        Float mpay = 0.0f;
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            mpay += Float.valueOf(mEntity.getList().getOrder_list().get(i).getCompany_total_price_item());
        }
        Loger.e("5--" + mpay);
        if (0 <= Float.valueOf(mpay)) {
            if (!mEntity.getList().getRadio().getPoint_score().equals("")) {
                if (mIntegral == 1) {
                    if (mBottomBinding.cbxIntegral.isChecked()) {
                        mTvPay.setText(decimalFormat.format(Float.valueOf(mpay) - Float.valueOf(mEntity.getList().getRadio().getPrice_point())));
                        Loger.e("1--" + (Float.valueOf(mpay) - Float.valueOf(mEntity.getList().getRadio().getPrice_point())));
                    } else {
                        mTvPay.setText(decimalFormat.format(Float.valueOf(mpay)));
                        Loger.e("2--" + Float.valueOf(mpay));
                    }
                } else {
                    mTvPay.setText(decimalFormat.format(mpay));
                    Loger.e("3--" + mpay);
                }
            } else {
                mTvPay.setText(decimalFormat.format(Float.valueOf(mpay)));
                Loger.e("4--" + Float.valueOf(mpay));
            }
        } else {
            mTvPay.setText("0.00");
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Stops both the loading indicator and the swipe spinner so pull to refresh can be used
        // again.
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        Toast("连接超时");
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private View getHeadView() {
        View view = View.inflate(context, R.layout.head_confirm_order_adress_item, null);
        HeadBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                Bundle bundle = new Bundle();
                bundle.putString("flag", "flag");
                // Request code 0; the chosen address comes back in onActivityResult.
                StartActivityForResult(ActivityAddress.class, bundle, 0);
                break;
            case R.id.btn_submit_order:
                submitData();
                break;
        }
    }

    /**
     * Needs an address id from the latest response; without a login, nothing happens.
     */
    private void submitData() {
        if (mEntity.getList().getAddress().getAddress_id().equals("")) {
            Toast(getString(R.string.tips_confirm_tips));
        } else {
            if (UserUtil.isLogin(context)) {
                String kd_id = "";
                // Takes the first freight option of each order and joins their ids. For example, 3
                // and 7 become 3,7 once the trailing comma is dropped.
                for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                    kd_id = kd_id + mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id() + ",";

                }

                LSharePreference.getInstance(context).setString("kdid", kd_id.substring(0, (kd_id.length() - 1)));
                Log(LSharePreference.getInstance(context).getString("kdid") + "kdid");


                // Each buyer message is wrapped in quotes, so List.toString gives text like ["a",
                // "b"], with one entry per order in list order.
                List<String> map = new ArrayList<>();
                for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                    Log(mEntity.getList().getOrder_list().get(i).getBuyer_message() + "--0110");
                    map.add("\"" + mEntity.getList().getOrder_list().get(i).getBuyer_message() + "\"");
                }
                LSharePreference.getInstance(context).setString("buyermessade", map.toString());
                Loger.e("---0--" + mType);
                // Null type, buy and group values are stored as empty strings.
                if (mType == null) {
                    LSharePreference.getInstance(context).setString("order_type", "");
                } else {
                    LSharePreference.getInstance(context).setString("order_type", mType);
                }
                if (mBuy == null) {
                    LSharePreference.getInstance(context).setString("buy", "");
                } else {
                    LSharePreference.getInstance(context).setString("buy", mBuy);
                }
                if (mGroup_no == null) {
                    LSharePreference.getInstance(context).setString("group_no", "");
                } else {
                    LSharePreference.getInstance(context).setString("group_no", mGroup_no);
                }

                // The points choice is stored as the text 1 or 0.
                LSharePreference.getInstance(context).setString("point", mIntegral + "");
                LSharePreference.getInstance(context).setString("score", score);
                // Every preference value above is written before this call, which receives the
                // payment list as JSON.
                mPayUtils.initConfirmOrder(new Gson().toJson(mEntity.getList().getPayment_list()));

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mIntegral is static and would otherwise carry the checkbox choice into the next
        // confirmation screen.
        mIntegral = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for resultCode 0 with extras present. It saves the picked address
        // id and requests the preview again with it.
        if (data != null)
            if (resultCode == 0) {
                address_id = data.getStringExtra("address_id");
                LSharePreference.getInstance(context).setString("addressid", address_id);
                initData();
            }
    }
}
