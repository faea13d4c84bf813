/*
 * Tests the confirm-order screen in two modes: checkout from the cart (operate "1" with a subid)
 * and buying one product directly (operate "2" with id, specid and nums). submitPaying() submits
 * the order and chooses a row in the payment sheet. The assertions then read the backend's orders,
 * the member's wallet balance and the cart. setUp signs in and fills the cart, and tearDown clears
 * PayFor's paid flag so one test's payment state does not carry into the next.
 */
package com.activity;

import static com.AppTestSupport.lastToast;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static com.activity.ShoppingCarTest.addToCart;
import static com.activity.ShoppingCarTest.cart;
import static com.activity.ShoppingCarTest.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.PayFor;
import com.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn("13800000001");
        // The tests find this cart line on the confirm screen, shown as "x2" with a total of
        // 119.80.
        addToCart("1", "1", "1", "2");
    }

    @After
    public void tearDown() {
        // PayFor's paid flag is static and outlives the test, so it is reset after each one.
        PayFor.setPaid(false);
    }

    /** The confirm screen as the cart's checkout opens it, once the stand-in's answer shows. */
    static ActivityConfirmOrder openConfirm(Application app, String subid) {
        Intent intent = new Intent(app, ActivityConfirmOrder.class).putExtra("subid", subid).putExtra("operate", "1");
        ActivityConfirmOrder confirm = Robolectric.buildActivity(ActivityConfirmOrder.class, intent).setup().get();
        // Waits until at least one product row is bound, which means the backend's answer has been
        // shown.
        waitFor(() -> !withId(confirm.getWindow().getDecorView(), R.id.child_name).isEmpty());
        return confirm;
    }

    static String payable(ActivityConfirmOrder confirm) {
        // mTvPay is a static field of ActivityConfirmOrder, so this reads the total of the most
        // recently built confirm screen.
        return ActivityConfirmOrder.mTvPay.getText().toString();
    }

    /** Submits and picks the payment method in the pay sheet (its rows follow the stand-in's payment_list). */
    public static void submitPaying(ActivityConfirmOrder confirm, int row) {
        confirm.findViewById(R.id.btn_submit_order).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet fills its rows from the backend's payment list, so the test waits for all 3
        // before tapping. Row 0 stores payment_id 1, row 1 stores payment_id 2, and row 2 pays
        // from the balance.
        waitFor(() -> withId(sheet.getWindow().getDecorView(), R.id.cbx_item).size() == 3);
        withId(sheet.getWindow().getDecorView(), R.id.cbx_item).get(row).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
    }

    private static JSONArray orders() {
        return BackendServer.state().getJSONArray("orders");
    }

    private static JSONObject lastOrder() {
        // Orders are appended, so the last element is the one just created.
        return orders().getJSONObject(orders().size() - 1);
    }

    private static String balance() {
        return BackendServer.state().getJSONObject("wallet").getJSONObject("1").getString("balance");
    }

    @Test
    public void submittingWithTheBalanceCreatesThePaidOrderAndOpensThePaymentResult() {
        ActivityConfirmOrder confirm = openConfirm(app, "1");
        List<String> shown = texts(confirm);
        assertTrue(shown.toString(), shown.contains("东北有机大米 5kg") && shown.contains("x2"));
        assertTrue(shown.toString(), shown.contains("收货人：王小明   13800000001"));
        // Free shipping adds 0.00, so the payable total equals the goods total.
        assertTrue(shown.toString(), shown.contains("全国包邮 ¥0.00"));
        assertEquals("119.80", payable(confirm));

        int before = orders().size();
        submitPaying(confirm, 2);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPaySuccess.class.getName(), result.getComponent().getClassName());
        assertEquals(before + 1, orders().size());
        assertEquals(lastOrder().getString("order_id"), result.getStringExtra("id"));
        // State "1" marks the order as paid.
        assertEquals("1", lastOrder().getString("state"));
        assertEquals("119.80", lastOrder().getString("pay_price"));
        // The wallet starts at 1000.00, and 1000.00 - 119.80 = 880.20.
        assertEquals("880.20", balance());
        // A paid cart checkout empties the cart.
        assertTrue(cart().isEmpty());
    }

    @Test
    public void weChatAndAlipayAnswerUnpaidAndTheOrderStaysToPay() {
        // A second cart line gives a second subid, so each payment method gets its own checkout.
        addToCart("2", "4", "", "1");
        int before = orders().size();
        submitPaying(openConfirm(app, "1"), 0);
        waitFor(() -> "支付未完成".equals(lastToast()));
        assertEquals(before + 1, orders().size());
        assertEquals("0", lastOrder().getString("state"));
        assertEquals("1", lastOrder().getString("payment_id"));

        submitPaying(openConfirm(app, "2"), 1);
        // The order count is awaited first because the toast from the first order already matches.
        // Waiting only for the toast would pass before the second order exists.
        waitFor(() -> orders().size() == before + 2);
        waitFor(() -> "支付未完成".equals(lastToast()));
        assertEquals("0", lastOrder().getString("state"));
        assertEquals("2", lastOrder().getString("payment_id"));
        // Neither unpaid method touches the wallet, and no result screen opens.
        assertEquals("1000.00", balance());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBalanceTooSmallIsRefusedAndNoOrderIsMade() {
        // 100.00 is below the 119.80 total, so paying from the balance is refused before any order
        // is written.
        BackendServer.state().getJSONObject("wallet").getJSONObject("1").put("balance", "100.00");
        int before = orders().size();
        submitPaying(openConfirm(app, "1"), 2);
        waitFor(() -> "余额不足".equals(lastToast()));
        assertEquals(before, orders().size());
        assertEquals("100.00", balance());
        // The refused checkout leaves the cart line in place.
        assertEquals(1, cart().size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withNoAddressTheScreenAsksForOne() {
        BackendServer.state().getJSONArray("addresses").clear();
        ActivityConfirmOrder confirm = openConfirm(app, "1");
        // With no address on file, the screen shows the select-address hint in place of the
        // recipient line.
        assertTrue(texts(confirm).contains(app.getString(R.string.tips_confirm_select_address)));
        confirm.findViewById(R.id.btn_submit_order).performClick();
        waitFor(() -> app.getString(R.string.tips_confirm_tips).equals(lastToast()));
        // The latest dialog has no tv_confirm, so the payment sheet was not opened.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void buyingNowFromTheProductDetailConfirmsAndOrdersThatProductAlone() {
        Intent intent = new Intent(app, ActivityConfirmOrder.class).putExtra("id", "3").putExtra("operate", "2")
                .putExtra("specid", "4").putExtra("nums", "2");
        ActivityConfirmOrder confirm = Robolectric.buildActivity(ActivityConfirmOrder.class, intent).setup().get();
        waitFor(() -> !withId(confirm.getWindow().getDecorView(), R.id.child_name).isEmpty());
        assertTrue(texts(confirm).toString(), texts(confirm).contains("重量：250g 包装：袋装"));
        // 236.00 is the total for quantity 2 of product 3 with spec 4.
        assertEquals("236.00", payable(confirm));
        submitPaying(confirm, 2);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("3", lastOrder().getJSONArray("lines").getJSONObject(0).getString("product_id"));
        assertEquals("236.00", lastOrder().getString("pay_price"));
        // Buying now clears the backend's buy_now list but leaves the cart's own line alone, so
        // the cart still has 1 entry.
        assertTrue(BackendServer.state().getJSONArray("buy_now").isEmpty());
        assertEquals(1, cart().size());
    }
}
