/*
 * Tests the merchant's order management against the in-process backend. Each test signs in the
 * merchant and adds orders to the backend by copying the buyer's first seeded order under a new
 * id. It opens ActivityOrderManager and finds an order's row by the id shown in the current tab's
 * list. It then performs a row action, and checks both the stored order and what the buyer's order
 * detail shows. The buyer check signs in the buyer, so it comes last in each test. The screen
 * controller is kept in a field so tearDown can destroy it and take it off the event bus.
 */
package com.activity;

import static com.AppTestSupport.lastToast;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONObject;
import com.quarevex.FragmentMyNewTest;
import com.quarevex.FragmentOrderManager;
import com.stub.backend.BackendServer;

import obvimex.fragment.FragmentCompany;
import obvimex.fragment.FragmentOrderManagerParent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The merchant's order management: the me tab's merchant orders item opens ActivityOrderManager, whose
 * tabs list the orders buyers placed with the shop; its actions change them for the buyer's side too.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderManagerTest {
    /**
     * Tab positions in the manager's TabLayout, passed to selectTab.
     */
    private static final int TO_SHIP = 1, TO_RECEIVE = 2, REFUND = 4, CLOSED = 6;
    private Application app;
    /**
     * Set by openManager and destroyed in tearDown; stays null in a test that never opens the
     * manager.
     */
    private ActivityController<ActivityOrderManager> manager;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Every test starts as the merchant account that owns the seeded shop.
        AppTestSupport.signIn("13800000002");
    }

    /** The manager registers on the event bus until it is destroyed, as leaving the screen does. */
    @After
    public void tearDown() {
        if (manager != null) {
            manager.pause().stop().destroy();
        }
    }

    /** A buyer's order with the shop in that state, not shipped: a copy under a new id of one the buyer side seeded. */
    private JSONObject order(String id, String state) {
        // Copies the seeded order through a JSON string round trip, so changing the copy never
        // touches the seeded order.
        JSONObject seeded = BackendServer.state().getJSONArray("orders").getJSONObject(0);
        JSONObject o = JSONObject.parseObject(seeded.toJSONString());
        o.put("order_id", id);
        // The order number is a fixed prefix plus the id, for example "2024050100000" + "11";
        // buyerDetail waits for exactly this text.
        o.put("order_num", "2024050100000" + id);
        o.put("state", state);
        // Shipping fields are dropped, so the copy reads as not yet shipped whatever the seed
        // held.
        for (String shipped : new String[] {"express_title", "express_no", "delivery_time"}) {
            o.remove(shipped);
        }
        // State "0" is unpaid, so it also loses its pay time.
        if (state.equals("0")) {
            o.remove("pay_time");
        }
        BackendServer.state().getJSONArray("orders").add(o);
        return o;
    }

    /** An order the buyer asked to refund (as apps/order/refund leaves it). */
    private void refundAsked(String id) {
        // State "6" plus a refund object, with from_state "1", makes the order read as a paid
        // order whose buyer asked for a refund.
        order(id, "6").put("refund", JSONObject.parseObject("{\"reason\":\"不想要了\",\"content\":\"\","
                + "\"money\":\"59.90\",\"from_state\":\"1\",\"time\":\"2024-05-01 10:00:00\"}"));
    }

    private JSONObject stored(String id) {
        return BackendServer.find(BackendServer.state().getJSONArray("orders"), "order_id", id);
    }

    private ActivityOrderManager openManager() {
        return openManager(new Intent(app, ActivityOrderManager.class));
    }

    /**
     * Checks that the intent targets the manager, which matters when it comes from a tap on the me
     * tab rather than being built here.
     */
    private ActivityOrderManager openManager(Intent intent) {
        assertEquals(ActivityOrderManager.class.getName(), intent.getComponent().getClassName());
        manager = Robolectric.buildActivity(ActivityOrderManager.class, intent).setup();
        return manager.get();
    }

    /**
     * Takes the next started intent off Robolectric's queue, checks its target and builds that
     * screen; a second screen needs a second start.
     */
    private <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void selectTab(ActivityOrderManager screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(tab).select();
    }

    private RecyclerView shownList(ActivityOrderManager screen) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        FragmentStatePagerAdapter tabs = (FragmentStatePagerAdapter) pager.getAdapter();
        // The fragment for the pager's current page; its view is null until that page is laid out,
        // and then this returns null too.
        FragmentOrderManager tab = (FragmentOrderManager) tabs.getItem(pager.getCurrentItem());
        return tab.getView() == null ? null : tab.getView().findViewById(R.id.rvorder);
    }

    /** The shown row of an order in a list, or null. */
    private static View row(RecyclerView list, String orderId) {
        // A null list ends the loop at once, so callers can pass a tab that has not loaded yet and
        // simply get null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Rows are matched on the text of R.id.order; children without that view, such as the
            // footer, are skipped.
            TextView order = list.getChildAt(i).findViewById(R.id.order);
            if (order != null && orderId.equals(order.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The order ids of a list's shown rows, in order (its footer left out). */
    private static List<String> shownOrders(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView order = list.getChildAt(i).findViewById(R.id.order);
            if (order != null) {
                ids.add(order.getText().toString());
            }
        }
        return ids;
    }

    /** Waits until the shown tab has loaded and lists the order. */
    private View waitForRow(ActivityOrderManager screen, String orderId) {
        // The row is looked up again after the wait because the list may have rebuilt its views
        // meanwhile.
        waitFor(() -> row(shownList(screen), orderId) != null);
        return row(shownList(screen), orderId);
    }

    private String status(ActivityOrderManager screen, String orderId) {
        return ((TextView) waitForRow(screen, orderId).findViewById(R.id.status)).getText().toString();
    }

    /** The buyer's order detail of the buyer side, as their order list opens it. */
    private ActivityOrderDetails buyerDetail(String id) {
        // Switches the session to the buyer; any manager action after this would run as the buyer.
        AppTestSupport.signIn("13800000001");
        ActivityOrderDetails detail = Robolectric.buildActivity(ActivityOrderDetails.class,
                new Intent(app, ActivityOrderDetails.class).putExtra("id", id)).setup().get();
        // The detail counts as loaded once it shows the order number that order() gave this id.
        waitFor(() -> texts(detail).toString().contains("订单编号：2024050100000" + id));
        return detail;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void anUnpaidOrderGetsANewPriceTheBuyerSeesOrIsClosedWithAReason() {
        order("11", "0");
        order("12", "0");
        ActivityMainHome home = FragmentMyNewTest.openMeTab("订单管理");
        FragmentMyNewTest.tap(home.getWindow().getDecorView(), "订单管理");
        ActivityOrderManager screen = openManager(shadowOf(app).getNextStartedActivity());
        // The change-price action of the unpaid row opens a dialog prefilled with the current
        // price.
        waitForRow(screen, "11").findViewById(R.id.lin_waitpay_changeprice).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        assertEquals("59.90", ((EditText) price.findViewById(R.id.et_price)).getText().toString());
        ((EditText) price.findViewById(R.id.et_price)).setText("50");
        ((EditText) price.findViewById(R.id.et_freight)).setText("6");
        // The total is the new price plus freight: 50 + 6 = 56.00.
        assertEquals("合计：56.00", ((TextView) price.findViewById(R.id.totalprice)).getText().toString());
        price.findViewById(R.id.confirm).performClick();
        // The row is redrawn with the new total, freight included.
        waitFor(() -> texts(screen).contains("共1件商品 合计：¥56.00（含运费¥6.00）"));
        assertEquals("价格已修改", lastToast());

        waitForRow(screen, "12").findViewById(R.id.lin_waitpay_close).performClick();
        Dialog close = ShadowDialog.getLatestDialog();
        close.findViewById(R.id.confirm).performClick();
        // Confirming with no reason chosen is refused on the client, and the stored state stays
        // "0".
        assertEquals("请选择关闭原因", lastToast());
        assertEquals("0", stored("12").getString("state"));
        RecyclerView reasons = close.findViewById(R.id.recyclerview_closereason);
        // The reasons load into the dialog; row 3 of the 5 is the one stored as close_reason
        // below.
        waitFor(() -> reasons.getChildCount() == 5);
        reasons.getChildAt(3).findViewById(R.id.checkbox).performClick();
        close.findViewById(R.id.confirm).performClick();
        // A closed order leaves the unpaid tab and shows on the closed tab.
        waitFor(() -> row(shownList(screen), "12") == null);
        assertEquals("缺货", stored("12").getString("close_reason"));
        selectTab(screen, CLOSED);
        assertEquals("交易关闭", status(screen, "12"));

        // Each buyerDetail call signs in the buyer again and opens that order's detail.
        assertTrue(texts(buyerDetail("11")).contains("¥56.00"));
        assertTrue(texts(buyerDetail("12")).contains("已关闭"));
    }

    @Test
    public void aPaidOrderIsShippedWithACourierAndATrackingNumberButNotWithoutTheNumber() {
        // State "1" is paid and waiting to be shipped.
        order("21", "1");
        ActivityOrderManager screen = openManager();
        selectTab(screen, TO_SHIP);
        waitForRow(screen, "21").findViewById(R.id.lin_waitdelivery_delivery).performClick();
        ActivityOrderDelivery delivery = next(ActivityOrderDelivery.class);

        delivery.findViewById(R.id.choose).performClick();
        Dialog couriers = ShadowDialog.getLatestDialog();
        RecyclerView list = couriers.findViewById(R.id.recyclerview_closereason);
        // The courier dialog reuses the reason list's layout; row 0 of the 4 couriers is the one
        // its label shows afterwards.
        waitFor(() -> list.getChildCount() == 4);
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        couriers.findViewById(R.id.confirm).performClick();
        assertEquals("顺丰速运", ((TextView) delivery.findViewById(R.id.choose)).getText().toString());
        delivery.findViewById(R.id.btn).performClick();
        // With no tracking number, shipping is refused: the screen stays open and the state stays
        // "1".
        waitFor(() -> "请输入快递单号".equals(lastToast()));
        assertFalse(delivery.isFinishing());
        assertEquals("1", stored("21").getString("state"));

        ((EditText) delivery.findViewById(R.id.et_ordernumber)).setText("SF2024050101");
        delivery.findViewById(R.id.btn).performClick();
        waitFor(delivery::isFinishing);
        assertEquals("发货成功", lastToast());
        // Once shipped, the order leaves the to-ship tab and shows on the to-receive tab.
        waitFor(() -> row(shownList(screen), "21") == null);
        selectTab(screen, TO_RECEIVE);
        assertEquals("卖家已发货", status(screen, "21"));

        assertTrue(texts(buyerDetail("21")).containsAll(Arrays.asList("待收货", "顺丰速运 SF2024050101")));
    }

    @Test
    public void aRefundTheBuyerAskedForIsAgreedOrRefusedWithAReasonAndTheBuyerSeesIt() {
        refundAsked("31");
        refundAsked("32");
        ActivityOrderManager screen = openManager();
        selectTab(screen, REFUND);
        waitForRow(screen, "31").findViewById(R.id.lin_waitservice_agree).performClick();
        // Here button2 of the confirmation dialog is the one that agrees to the refund.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        waitFor(() -> "退款中".equals(status(screen, "31")));
        // Agreeing moves the order from "6" to "4", and its status reads as refunding.
        assertEquals("4", stored("31").getString("state"));

        // the agreed one's row, drawn again for the one still asked (as scrolling reuses rows), shows its buttons
        RecyclerView list = shownList(screen);
        // Rebinds the agreed order's row holder to the still-asked order's position, the way a
        // scrolling list reuses rows; the refuse button must show again, so binding has to reset
        // visibility rather than keep the last row's state.
        RecyclerView.ViewHolder reused = list.getChildViewHolder(waitForRow(screen, "31"));
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(reused, list.getChildAdapterPosition(row(list, "32")));
        assertTrue(reused.itemView.findViewById(R.id.lin_waitservice_refuse).isShown());
        waitForRow(screen, "32").findViewById(R.id.lin_waitservice_refuse).performClick();
        ActivityRefuseRefund refuse = next(ActivityRefuseRefund.class);
        // An empty reason is refused with a toast before anything is sent.
        refuse.findViewById(R.id.btn).performClick();
        waitFor(() -> "请输入拒绝退款的原因".equals(lastToast()));
        ((EditText) refuse.findViewById(R.id.et)).setText("商品已发出");
        refuse.findViewById(R.id.btn).performClick();
        waitFor(refuse::isFinishing);
        waitFor(() -> "已拒绝退款".equals(status(screen, "32")));
        assertEquals("商品已发出", stored("32").getString("refuse_reason"));

        assertTrue(texts(buyerDetail("31")).contains("商家已同意退款，等待打款"));
        assertTrue(texts(buyerDetail("32")).contains("退款被拒绝"));
    }

    @Test
    public void searchFindsAnOrderByItsNumberOrBuyerAndItsDetailKeepsARemark() {
        // A finished order, state "3", whose receiver name is changed so a name search can find
        // only it.
        order("41", "3").getJSONObject("address").put("name", "赵六");
        ActivityOrderManager screen = openManager();
        screen.findViewById(R.id.img_search).performClick();
        ActivityOrderManageSearch search = next(ActivityOrderManageSearch.class);
        RecyclerView found = search.findViewById(R.id.recyclerview);

        // The search list's adapter is set when the screen loads; searching earlier would have
        // nothing to show results in.
        waitFor(() -> found.getAdapter() != null);
        ((EditText) search.findViewById(R.id.edittext)).setText("20240301100000001");
        search.findViewById(R.id.btnsearch).performClick();
        // A search by order number finds only the seeded order "1".
        waitFor(() -> shownOrders(found).equals(Arrays.asList("1")));
        ((EditText) search.findViewById(R.id.edittext)).setText("赵六");
        search.findViewById(R.id.btnsearch).performClick();
        waitFor(() -> shownOrders(found).equals(Arrays.asList("41")));

        row(found, "41").findViewById(R.id.lin_product).performClick();
        ActivityOrderManageDetail detail = next(ActivityOrderManageDetail.class);
        // State "3" reads as a successful trade in the merchant's detail.
        waitFor(() -> texts(detail).contains("交易成功"));
        assertTrue(texts(detail).contains("收货人：赵六  13800000001"));
        RecyclerView actions = detail.findViewById(R.id.rv_view4);
        // The detail's action list has the remark action at row 0 and the reminder to review at
        // row 1.
        actions.getChildAt(0).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_group_name)).setText("周末送达");
        remark.findViewById(R.id.confirm).performClick();
        waitFor(() -> "备注已保存".equals(lastToast()));
        // The remark is stored on the order in the backend.
        assertEquals("周末送达", stored("41").getString("remark"));
        actions.getChildAt(1).performClick();
        waitFor(() -> "已提醒买家评价".equals(lastToast()));
    }

    /** The orders part of the merchant's own shop page, FragmentCompany without arguments (no screen opens it yet). */
    @Test
    public void theOwnShopPagesOrderPartListsTheShopsOrdersByTab() {
        order("61", "0");
        // Any activity with R.id.container can host the fragment; this one is opened on product
        // "1".
        ActivityProductMessage host = Robolectric.buildActivity(ActivityProductMessage.class,
                new Intent(app, ActivityProductMessage.class).putExtra("id", "1")).setup().get();
        // A condition that is already true still lets waitFor run the pending work once, so the
        // host's own page gets its answer before it is replaced.
        waitFor(() -> true);   // the host's own shop page gets its answer before it is replaced
        FragmentCompany shop = new FragmentCompany();
        // commitNow attaches the fragment at once, so its view can be read on the next line.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, shop).commitNow();
        ViewPager pages = shop.getView().findViewById(R.id.viewpager);
        // The shop page has two pages; page 1 holds the orders part as a child fragment.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        pages.setCurrentItem(1);
        waitFor(() -> orderPart(shop) != null && orderPart(shop).getView() != null);
        View part = orderPart(shop).getView();
        // Inside the shop page, the order part hides its own top bar.
        assertEquals(View.GONE, part.findViewById(R.id.top).getVisibility());
        waitFor(() -> row(part.findViewById(R.id.rvorder), "61") != null);
    }

    private static FragmentOrderManagerParent orderPart(FragmentCompany shop) {
        // Looks through the shop fragment's child fragments for the order part; returns null until
        // the pager has created it.
        for (android.support.v4.app.Fragment f : shop.getChildFragmentManager().getFragments()) {
            if (f instanceof FragmentOrderManagerParent) {
                return (FragmentOrderManagerParent) f;
            }
        }
        return null;
    }

    @Test
    public void anActionOnAnOrderThatChangedMeanwhileAnswersItsHintAndKeepsTheList() {
        order("51", "0");
        ActivityOrderManager screen = openManager();
        View row = waitForRow(screen, "51");
        // The order is marked paid in the backend behind the screen's back, so the row still
        // offers the unpaid actions.
        stored("51").put("state", "1");
        row.findViewById(R.id.lin_waitpay_changeprice).performClick();
        // Confirms the prefilled price unchanged; the backend refuses because the order is no
        // longer unpaid.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> "订单状态已变化，请刷新".equals(lastToast()));
        // The refused change leaves the stored price at 59.90, and the row stays listed rather
        // than the list being cleared.
        assertEquals("59.90", stored("51").getString("pay_price"));
        assertTrue(row(shownList(screen), "51") != null);
    }
}
