/*
 * Checks the yearly product-listing fee for a merchant. While the shop's agent_type is 1, adding a
 * product from product management asks for the fee and leads to ActivityReleaseFee. There, the
 * chosen payment decides whether the shop is marked paid and whether the product form opens. setUp
 * signs the merchant in and seeds the shop's price and the wallet balance in the backend state,
 * which the assertions read back.
 */
package obvimex.fragment;

import static com.AppTestSupport.lastToast;
import static com.activity.MerchantScreens.choose;
import static com.activity.MerchantScreens.managePage;
import static com.activity.MerchantScreens.next;
import static com.activity.MerchantScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.AppTestSupport;
import com.activity.ActivityAddProduct;
import com.activity.ActivityProductManageNew;
import com.alibaba.fastjson.JSONObject;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** With the fee unpaid, adding a product asks for it; paying by balance opens the product form. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseFeeTest {
    private JSONObject shop;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.signIn("13800000002");
        shop = BackendServer.find(BackendServer.state().getJSONArray("companies"), "company_id", "1");
        // agent_type 1 is the unpaid state; a successful payment sets it to 0, as the first test
        // checks.
        shop.put("agent_type", "1");
        shop.put("price", "100.00");
        BackendServer.state().getJSONObject("wallet").getJSONObject("2").put("balance", "500.00");
    }

    /** The fee screen as product management's fee dialog opens it. */
    private ActivityReleaseFee openFeeScreen() {
        return Robolectric.buildActivity(ActivityReleaseFee.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityReleaseFee.class)).setup().get();
    }

    private static void pay(ActivityReleaseFee screen, String way) {
        settle();
        screen.findViewById(R.id.btn_ok).performClick();
        Dialog ways = ShadowDialog.getLatestDialog();
        // The payment way is picked by its label in the dialog's list by checking that row's
        // cbx_item box, and tv_confirm then submits it.
        choose(ways.findViewById(R.id.rv_view), way, R.id.cbx_item);
        ways.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    private static String message(Dialog dialog) {
        // An AlertDialog keeps its message in the android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void addingAProductAsksForTheFeeAndPayingByBalanceOpensTheProductForm() {
        ActivityProductManageNew manage = Robolectric.buildActivity(ActivityProductManageNew.class).setup().get();
        settle();
        managePage(manage, "1").getView().findViewById(R.id.add_product).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("发布商品需要付费，您需支付100.00元/年", message(ask));
        // button2 is the alert's negative button, and here it is the one that goes on to the fee
        // screen.
        ask.findViewById(android.R.id.button2).performClick();

        ActivityReleaseFee fee = next(ActivityReleaseFee.class);
        assertEquals("100.00", ((TextView) fee.findViewById(R.id.tv1)).getText().toString());
        pay(fee, "余额支付");
        // The fee comes off the wallet: 500.00 - 100.00 leaves 400.00.
        assertEquals("400.00", BackendServer.state().getJSONObject("wallet").getJSONObject("2").getString("balance"));
        assertEquals("0", shop.getString("agent_type"));
        Dialog paid = ShadowDialog.getLatestDialog();
        assertEquals("快去发布商品吧！！！", message(paid));
        paid.findViewById(android.R.id.button2).performClick();
        // The product form gets the add-product endpoint as its url extra.
        assertEquals("apps/company/productAdd", next(ActivityAddProduct.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void weChatLeavesTheFeeUnpaidAndAShortBalanceIsRefused() {
        ActivityReleaseFee fee = openFeeScreen();
        pay(fee, "微信支付");
        assertEquals("支付未完成", lastToast());
        assertEquals("1", shop.getString("agent_type"));
        // The unfinished WeChat payment charged nothing and left the fee unpaid.
        assertEquals("500.00", BackendServer.state().getJSONObject("wallet").getJSONObject("2").getString("balance"));

        BackendServer.state().getJSONObject("wallet").getJSONObject("2").put("balance", "99.99");
        // 99.99 is one cent short of the 100.00 price, so the balance payment is refused and
        // nothing changes.
        pay(fee, "余额支付");
        assertEquals("余额不足", lastToast());
        assertEquals("1", shop.getString("agent_type"));
        assertEquals("99.99", BackendServer.state().getJSONObject("wallet").getJSONObject("2").getString("balance"));
        // Neither failed payment led on to another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
