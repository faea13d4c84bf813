/*
 * Tests the buyer's order list and order detail against the in-process backend, with the buyer
 * signed in before each test. Screens are built directly from intents carrying an "index" or "id"
 * extra. Detail actions are found by their label from string resources and clicked. Each change is
 * then checked in the stored order and in the list's current page. nextStarted waits for a start
 * request, because the detail starts the next screen only after the backend answers.
 */
package com.activity;

import static com.AppTestSupport.lastToast;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static com.activity.ShoppingCarTest.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.AppTestSupport;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn("13800000001");
    }

    /**
     * Looks up the stored order by order_id, so checks after an action see the backend's current
     * values.
     */
    static JSONObject order(String id) {
        return BackendServer.find(BackendServer.state().getJSONArray("orders"), "order_id", id);
    }

    private Intent nextStarted(Class<? extends Activity> screen) {
        // Waits for a start request first, because it may only come after the backend answers;
        // getNextStartedActivity then takes it off the queue.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The order list as the me tab's order row opens it, showing the page of that tab. */
    private ActivityOrder openOrders(int index) {
        ActivityOrder orders = Robolectric.buildActivity(ActivityOrder.class,
                new Intent(app, ActivityOrder.class).putExtra("index", index)).setup().get();
        // The list is ready once the page on screen has at least one row with a status view.
        waitFor(() -> page(orders) != null && !withId(page(orders), R.id.tv_status).isEmpty());
        return orders;
    }

    /** The page of the order list on screen (null until it is laid out). */
    private static View page(ActivityOrder orders) {
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge matches the pager's scroll position;
            // before layout none matches, and this returns null.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Each order's state and products on the page on screen, in order. */
    private static List<String> shown(ActivityOrder orders) {
        List<String> out = new ArrayList<>();
        // Keeps, in screen order, only the status words and the product names, so a row reads as
        // its state followed by its product.
        for (String text : page(orders) == null ? out : texts(page(orders))) {
            if (Arrays.asList("待付款", "待发货", "待收货", "待评价", "已完成").contains(text) || text.contains("大米")
                    || text.contains("鸡蛋") || text.contains("T恤")) {
                out.add(text);
            }
        }
        return out;
    }

    private static void showTab(ActivityOrder orders, int index) {
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(index, false);
    }

    private ActivityController<ActivityOrderDetails> openDetail(String id) {
        ActivityController<ActivityOrderDetails> detail = Robolectric.buildActivity(ActivityOrderDetails.class,
                new Intent(app, ActivityOrderDetails.class).putExtra("id", id)).setup();
        // The detail counts as loaded once its action buttons exist.
        waitFor(() -> !withId(detail.get().getWindow().getDecorView(), R.id.tv_other_left).isEmpty());
        return detail;
    }

    /** Taps the detail's action button with that label. */
    private static void tap(Activity detail, int label) {
        // Buttons are matched on the resource string, not on literal text; if none matches, the
        // error lists the screen's texts.
        for (View v : withId(detail.getWindow().getDecorView(), R.id.tv_other_left)) {
            if (((TextView) v).getText().toString().equals(detail.getString(label))) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + detail.getString(label) + " in " + texts(detail));
    }

    @Test
    public void ordersListByTabAndTheDetailsActionsChangeThemInTheStandIn() {
        ActivityOrder orders = openOrders(0);
        // Tab 0 lists every order: order 2 waiting for review, then order 1 waiting for receipt.
        assertEquals(Arrays.asList("待评价", "农家土鸡蛋 30枚", "待收货", "东北有机大米 5kg"), shown(orders));
        // Tab 3 holds only the orders waiting for receipt.
        showTab(orders, 3);
        waitFor(() -> shown(orders).equals(Arrays.asList("待收货", "东北有机大米 5kg")));

        // the row opens the detail; confirming receipt moves the order to "to review" and the list follows
        ((ViewGroup) withId(page(orders), R.id.rvorder).get(0)).getChildAt(0).performClick();
        ActivityController<ActivityOrderDetails> detail = openDetail(nextStarted(ActivityOrderDetails.class).getStringExtra("id"));
        assertTrue(texts(detail.get()).contains("东北有机大米 5kg"));
        tap(detail.get(), R.string.tips_confirm_receipt);
        waitFor(() -> detail.get().isFinishing());
        // Confirming receipt moves order 1 to state "3", and the to-receive tab empties.
        assertEquals("3", order("1").getString("state"));
        waitFor(() -> shown(orders).isEmpty());

        // review with stars and text: the order is completed and the reviews are kept
        ActivityController<ActivityOrderDetails> toReview = openDetail("2");
        tap(toReview.get(), R.string.tips_comment);
        ActivityComment comment = Robolectric.buildActivity(ActivityComment.class, nextStarted(ActivityComment.class)).setup().get();
        ((RatingBar) comment.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) comment.findViewById(R.id.et)).setText("鸡蛋新鲜");
        comment.findViewById(R.id.rel_submit).performClick();
        waitFor(comment::isFinishing);
        // A submitted review completes the order, state "8", and stores one review per product.
        assertEquals("8", order("2").getString("state"));
        JSONObject review = BackendServer.state().getJSONArray("order_comments").getJSONObject(0);
        assertEquals("2", review.getString("product_id"));
        assertEquals("4", review.getString("praise"));
        assertEquals("鸡蛋新鲜", review.getString("content"));

        // delete, after its confirmation
        toReview.resume();
        waitFor(() -> texts(toReview.get()).contains(app.getString(R.string.tips_delete_order))
                && !texts(toReview.get()).contains(app.getString(R.string.tips_comment)));
        tap(toReview.get(), R.string.tips_delete_order);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        waitFor(() -> toReview.get().isFinishing());
        // Deleting only marks buyer_del "1" on the stored order, and the all-orders tab then lists
        // only order 1.
        assertEquals("1", order("2").getString("buyer_del"));
        showTab(orders, 0);
        waitFor(() -> shown(orders).equals(Arrays.asList("待评价", "东北有机大米 5kg")));
    }

    /** A new order of the buyer (a copy of the seeded one) in that state, with that payment. */
    private static JSONObject newOrder(String id, String state, String payment) {
        // Copies order 1 through a JSON string and blanks its shipping fields; the pay time is
        // blanked too when the state is "0".
        JSONObject o = JSON.parseObject(order("1").toJSONString());
        o.putAll(BackendServer.obj("order_id", id, "state", state, "payment_id", payment, "express_title", "",
                "express_no", "", "delivery_time", "", "pay_time", state.equals("0") ? "" : o.getString("pay_time")));
        BackendServer.state().getJSONArray("orders").add(o);
        return o;
    }

    private static String balance() {
        return BackendServer.state().getJSONObject("wallet").getJSONObject("1").getString("balance");
    }

    @Test
    public void anOrderToPayIsPaidFromItsDetailWithTheBalanceWhileWeChatLeavesItToPay() {
        // Payment "3" pays from the balance: 1000.00 − 59.90 = 940.10, and the order becomes "1".
        newOrder("9", "0", "3");
        tap(openDetail("9").get(), R.string.tips_pay);
        nextStarted(ActivityPaySuccess.class);
        assertEquals("1", order("9").getString("state"));
        assertEquals("940.10", balance());

        // Payment "1" does not complete here, so the order stays "0" and the balance does not
        // move.
        newOrder("10", "0", "1");
        tap(openDetail("10").get(), R.string.tips_pay);
        waitFor(() -> "支付未完成".equals(lastToast()));
        assertEquals("0", order("10").getString("state"));
        assertEquals("940.10", balance());
    }

    @Test
    public void aShipmentIsRemindedAndARefundAskedForAndAfterItsRefusalWithdrawn() {
        JSONObject paid = newOrder("9", "1", "3");
        ActivityOrderDetails detail = openDetail("9").get();
        tap(detail, R.string.tips_delivery);
        waitFor(detail::isFinishing);
        assertEquals("已提醒商家发货", lastToast());
        // The reminder stamps remind_time on the stored order.
        assertTrue(paid.containsKey("remind_time"));

        tap(openDetail("9").get(), R.string.tips_refund);
        ActivityApplySubmit apply = Robolectric.buildActivity(ActivityApplySubmit.class, nextStarted(ActivityApplySubmit.class))
                .setup().get();
        // The refund screen shows the order's price, 59.90, after a yen sign.
        waitFor(() -> texts(apply).contains("\u00A5 59.90"));
        apply.findViewById(R.id.rel_type).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((EditText) apply.findViewById(R.id.et)).setText("米有霉味");
        apply.findViewById(R.id.rel_submit).performClick();
        waitFor(apply::isFinishing);
        // Asking for a refund moves the paid order to state "6".
        assertEquals("6", paid.getString("state"));
        assertEquals("商品与描述不符", paid.getJSONObject("refund").getString("reason"));

        // refused by the shop: its reason can be read; the refund is then withdrawn
        paid.putAll(BackendServer.obj("state", "7", "refuse_reason", "商品已发出"));
        ActivityOrderDetails refused = openDetail("9").get();
        assertTrue(texts(refused).contains("退款被拒绝"));
        tap(refused, R.string.tips_look_reason);
        ActivityOrderLookReason reason = Robolectric.buildActivity(ActivityOrderLookReason.class,
                nextStarted(ActivityOrderLookReason.class)).setup().get();
        assertTrue(texts(reason).contains("商品已发出"));
        tap(refused, R.string.tips_refund_cancle);
        waitFor(refused::isFinishing);
        // Withdrawing the refused refund returns the order to paid, state "1".
        assertEquals("1", paid.getString("state"));
    }

    @Test
    public void payingAnOrderTheShopClosedMeanwhileIsRefusedWithTheHint() {
        JSONObject toPay = newOrder("9", "0", "3");
        ActivityOrderDetails detail = openDetail("9").get();
        // The order is closed, state "5", after its detail has loaded, so the screen still offers
        // payment.
        toPay.put("state", "5");
        tap(detail, R.string.tips_pay);
        waitFor(() -> "订单不是待付款状态".equals(lastToast()));
        assertEquals("5", toPay.getString("state"));
        assertEquals("1000.00", balance());
        // The refused payment leaves the balance at 1000.00 and starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
