/*
 * Tests the coupon flow in Robolectric against the in-process backend: receiving a shop coupon,
 * seeing it under my coupons, and having the confirm screen apply it to the price. It also covers
 * choosing another coupon or none, and deleting an unpaid order. Each test signs in as the same
 * buyer and reads results both from the screens and from BackendServer.state(), whose JSON arrays
 * the app's calls change. Helpers from the cart and confirm-order tests add the product, open the
 * confirm screen, read the payable amount and submit with a payment choice.
 */
package com.activity;

import static com.AppTestSupport.lastToast;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static com.activity.ConfirmOrderTest.openConfirm;
import static com.activity.ConfirmOrderTest.payable;
import static com.activity.ConfirmOrderTest.submitPaying;
import static com.activity.ShoppingCarTest.addToCart;
import static com.activity.ShoppingCarTest.withId;
import static com.quarevex.FragmentMyNewTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.Button;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONArray;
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

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * Set per test in setUp; used to build intents and to read string resources for comparison
     * with what the screens show.
     */
    private Application app;

    @Before
    public void setUp() {
        // Each test starts the backend first, then signs in as the buyer whose coupons and orders
        // the tests seed and check.
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn("13800000001");
    }

    /**
     * The live orders array of the backend state; tests take its last element as the order the
     * confirm screen just submitted.
     */
    private static JSONArray orders() {
        return BackendServer.state().getJSONArray("orders");
    }

    /** The shop coupons as the home and shop pages open them (companyid ""). */
    private ActivityGetCoupon openGetCoupon() {
        ActivityGetCoupon get = Robolectric.buildActivity(ActivityGetCoupon.class,
                new Intent(app, ActivityGetCoupon.class).putExtra("companyid", "")).setup().get();
        // Two receive buttons mean the coupon list has loaded with both shop coupons.
        waitFor(() -> withId(get.getWindow().getDecorView(), R.id.btn_get).size() == 2);
        return get;
    }

    /**
     * rows is the number of title views expected on the first tab once it has loaded; 0 fits a
     * buyer whose only coupon has been used.
     */
    private ActivityMyCoupon openMyCoupon(int rows) {
        ActivityMyCoupon mine = Robolectric.buildActivity(ActivityMyCoupon.class, new Intent(app, ActivityMyCoupon.class))
                .setup().get();
        waitFor(() -> withId(mine.getWindow().getDecorView(), R.id.tv_title).size() == rows);
        return mine;
    }

    /**
     * Receiving coupon 1 must show the success toast, relabel the button and add a member_coupons
     * entry; the 59.90 product then confirms at 49.90, and the order records coupon 1 and that
     * price and marks the held coupon used.
     */
    @Test
    public void aReceivedShopCouponShowsInMyCouponsAndLowersTheConfirmedPrice() {
        ActivityGetCoupon get = openGetCoupon();
        // One coupon has the 50.00 threshold and one has none; the first receive button is coupon
        // 1, as the coupon_id check below confirms.
        assertTrue(texts(get).toString(), texts(get).contains("满50.00可用") && texts(get).contains("无门槛"));
        Button receive = (Button) withId(get.getWindow().getDecorView(), R.id.btn_get).get(0);
        receive.performClick();
        waitFor(() -> "领取成功".equals(lastToast()));
        assertEquals(app.getString(R.string.order_coupon_received), receive.getText().toString());
        // held is the live object inside the backend's array, so later reads of its used field see
        // what the order submission changed.
        JSONObject held = BackendServer.state().getJSONArray("member_coupons").getJSONObject(0);
        assertEquals("1", held.getString("coupon_id"));

        assertTrue(texts(openMyCoupon(1)).contains("满50.00可用"));

        // the confirm screen offers it and takes it off: 59.90 - 10.00
        addToCart("1", "1", "1", "1");
        ActivityConfirmOrder confirm = openConfirm(app, "1");
        // The discount row reads ¥ 10.00, and the payable amount must already reflect it before
        // anything is submitted.
        assertTrue(texts(confirm).toString(), texts(confirm).contains("¥ 10.00"));
        assertEquals("49.90", payable(confirm));
        // Payment choice 2 ends in a started activity, which the next wait takes as the sign that
        // the order went through.
        submitPaying(confirm, 2);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        JSONObject order = orders().getJSONObject(orders().size() - 1);
        assertEquals("1", order.getString("coupon_id"));
        assertEquals("49.90", order.getString("pay_price"));
        assertEquals("1", held.getString("used"));

        // used, it has moved to the history tab
        ActivityMyCoupon mine = openMyCoupon(0);
        TabLayout tabs = (TabLayout) mine.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        waitFor(() -> texts(mine).contains("满50.00可用"));
    }

    /**
     * A coupon seeded as held and unused is taken by an order left unpaid (choice 0 ends in the
     * 支付未完成 toast). Deleting that order from its detail screen must set used back to "0", so
     * another product again confirms at 49.90.
     */
    @Test
    public void deletingAnUnpaidOrderGivesItsCouponBack() {
        JSONObject held = BackendServer.obj("uid", "1", "coupon_id", "1", "used", "0", "order_id", "", "ctime", "");
        BackendServer.state().getJSONArray("member_coupons").add(held);
        addToCart("1", "1", "1", "1");
        submitPaying(openConfirm(app, "1"), 0);   // WeChat: the order stays to pay
        waitFor(() -> "支付未完成".equals(lastToast()));
        assertEquals("1", held.getString("used"));

        String id = orders().getJSONObject(orders().size() - 1).getString("order_id");
        ActivityOrderDetails detail = Robolectric.buildActivity(ActivityOrderDetails.class,
                new Intent(app, ActivityOrderDetails.class).putExtra("id", id)).setup().get();
        waitFor(() -> texts(detail).contains(app.getString(R.string.tips_delete_order)));
        tap(detail.getWindow().getDecorView(), app.getString(R.string.tips_delete_order));
        // On this dialog button2 confirms the delete; the wait for the detail screen to finish
        // depends on it.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        waitFor(detail::isFinishing);
        assertEquals("0", held.getString("used"));
        addToCart("2", "1", "1", "1");
        // 49.90 for product 2 shows that the returned coupon is applied again.
        assertEquals("49.90", payable(openConfirm(app, "2")));
    }

    /**
     * Opens the picker from the confirm screen's coupon row and waits until both held coupons are
     * listed (two title views).
     */
    private static Dialog openCouponChoice(ActivityConfirmOrder confirm) {
        withId(confirm.getWindow().getDecorView(), R.id.ll_coupon).get(0).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        waitFor(() -> withId(choice.getWindow().getDecorView(), R.id.tv_title).size() == 2);
        return choice;
    }

    /**
     * With coupons 1 and 2 held, the 10.00 one is applied by default (49.90). Row 1, the 5.00 one,
     * gives 59.90 - 5.00 = 54.90, and choosing none restores 59.90, which the order records with
     * coupon_id "0".
     */
    @Test
    public void anotherCouponOrNoneChosenSetsThePriceAndWhatIsSubmitted() {
        for (String id : new String[] {"1", "2"}) {
            BackendServer.state().getJSONArray("member_coupons").add(BackendServer.obj("uid", "1", "coupon_id", id,
                    "used", "0", "order_id", "", "ctime", ""));
        }
        addToCart("1", "1", "1", "1");
        ActivityConfirmOrder confirm = openConfirm(app, "1");
        assertEquals("49.90", payable(confirm));

        // the 5.00 coupon (second row) instead of the 10.00 one
        Dialog choice = openCouponChoice(confirm);
        ((ViewGroup) withId(choice.getWindow().getDecorView(), R.id.rv_view).get(0)).getChildAt(1).performClick();
        // The price changes only after the pick is handled, so it is waited for rather than
        // asserted at once.
        waitFor(() -> payable(confirm).equals("54.90"));

        // A fresh picker is opened; its rl_select view is the choice of no coupon, as the 59.90
        // that follows shows.
        openCouponChoice(confirm).findViewById(R.id.rl_select).performClick();
        waitFor(() -> payable(confirm).equals("59.90"));
        submitPaying(confirm, 2);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        JSONObject order = orders().getJSONObject(orders().size() - 1);
        // An order without a coupon is recorded with coupon_id "0".
        assertEquals("0", order.getString("coupon_id"));
        assertEquals("59.90", order.getString("pay_price"));
    }
}
