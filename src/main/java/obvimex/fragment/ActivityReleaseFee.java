/*
 * Shows the fee for publishing products and lets the user pay it. init fetches the fee from the
 * release_fee endpoint, and responseSucceed parses a code "40000" reply into mReleaseFeeEntity and
 * shows its price. The pay button hands the entity's payment list, serialized to JSON, and its
 * price to PayUtils. The activity stays registered on EventBus from init until onDestroy, and a
 * RefreshOrderEvent with the message "vip" opens a dialog that offers to go add a product.
 */
package obvimex.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.activity.ActivityAddProduct;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.PayUtils;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.ReleaseFeeEntity;
import com.friendcicle.RefreshOrderEvent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityReleaseFeeBinding;

@NBSInstrumented
public class ActivityReleaseFee extends BaseActivity implements IHttpRequest {
    ActivityReleaseFeeBinding mBinding;
    private PayUtils mPayUtils;
    /**
     * This field is replaced wholesale on a successful response; until then the pay button reads
     * from this default instance.
     */
    ReleaseFeeEntity mReleaseFeeEntity = new ReleaseFeeEntity();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_release_fee);
        initToolBar(mBinding.toolbar);
        init();
    }
    
    private void init(){
        mPayUtils = new PayUtils(context,"Mywallet");
        // The subscriber method below only receives events while registered, and the matching
        // unregister call is in onDestroy.
        EventBus.getDefault().register(this);
        String url = "apps/company/release_fee?token=" + UserUtil.getToken(context);
        // The token is sent in the query string, and the reply comes back to responseSucceed with
        // request code 0.
        httpGetRequset(this, url, null, null, 0);
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayUtils.initvip(JSON.toJSONString(mReleaseFeeEntity.getList().getPayment_list()), mReleaseFeeEntity.getList().getPrice());
            }
        });
    }
    
    @Override
    public void responseSucceed(int resultConde, String result, Object mClass) {
        try {
            JSONObject object = new JSONObject(result);
            // Only the code "40000" updates the screen; other codes, parse errors and
            // requestFailure leave it unchanged.
            if (object.optString("code").equals("40000")) {
                // The body is parsed twice: org.json checks the code, and fastjson binds the full
                // entity.
                mReleaseFeeEntity = JSON.parseObject(result,ReleaseFeeEntity.class);
                mBinding.tv1.setText(mReleaseFeeEntity.getList().getPrice());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void requestFailure(Request request, IOException e) {
    
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshOrderEvent event) {
        String msg = event.getMsg();
        
        // RefreshOrderEvents with any other message are ignored.
        if (msg.equals("vip")){
            CustomDialog customDialog = new CustomDialog.Builder(context)
                    .setMessage("快去发布商品吧！！！")
                    .setTitle("支付成功")
                    .setNegativeButton("前去发布"
                            , (dialog, which) -> {
                                dialog.dismiss();
                                
                                // The add-product screen receives an empty id, the productAdd path
                                // and a title string.
                                Bundle bundle = new Bundle();
                                bundle.putString("id", "");
                                bundle.putString("url", "apps/company/productAdd");
                                bundle.putString("name", context.getString(R.string.add_product_msg));
                                CommonUtil.StartActivity(context, ActivityAddProduct.class, bundle);
                            })
                    .setPositiveButton("稍后", (dialog, which) -> {
                        // The "稍后" (later) button only dismisses the dialog.
                        dialog.dismiss();
                    }).create();
            customDialog.show();
        }
        
    }
}
