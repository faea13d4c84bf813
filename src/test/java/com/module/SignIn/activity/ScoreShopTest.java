/*
 * Drives the points screens against the stubbed backend, reading and writing its JSON state
 * directly so that each assertion can compare what a screen shows with what the backend holds.
 * Each test starts the backend and signs in one user before it runs. Screens are chained the way a
 * user reaches them: a tap queues an activity start, nextStarted pops that intent and checks its
 * class, and the next screen is built from it. Tests that change the points balance put the new
 * value into the account before building the screen that should load it, because the screens read
 * the balance as they open.
 */
package com.module.SignIn.activity;

import static com.AppTestSupport.lastToast;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static com.activity.ConfirmOrderTest.submitPaying;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AppTestSupport;
import com.activity.ActivityConfirmOrder;
import com.activity.ActivityOrderDetails;
import com.activity.ActivityPaySuccess;
import com.alibaba.fastjson.JSONObject;
import com.module.SignIn.fragment.FragmentMyScore;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** My points by tab, the points shop, an item's detail and its exchange. */
@RunWith(RobolectricTestRunner.class)
public class ScoreShopTest {
    /**
     * Title of the score product with id "2". Several waits compare screen text with it, so it has
     * to match the seeded title exactly.
     */
    private static final String EGGS = "农家土鸡蛋 30枚";
    private Application app;

    @Before
    public void setUp() {
        // The backend starts before sign-in so that the sign-in and every screen afterwards see
        // the seeded state.
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn("13800000001");
    }

    /**
     * The account keyed "1" in score_accounts. Tests write "score" on this object before building
     * a screen, and the screens then load that value, so it is read again on each call rather than
     * cached.
     */
    private JSONObject account() {
        return BackendServer.state().getJSONObject("score_accounts").getJSONObject("1");
    }

    /**
     * Score product "2", the eggs. Its "num" is the stock the detail screen shows and that an
     * exchange reduces.
     */
    private JSONObject offer() {
        return BackendServer.find(BackendServer.state().getJSONArray("score_products"), "product_id", "2");
    }

    private Intent nextStarted(Class<?> screen) {
        // Waits until some start is queued and then pops it, so the following call sees the next
        // start. The class check makes a test fail at the tap that opened the wrong screen.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the rows the records tab now in front shows. */
    private static List<String> recordsShown(ActivityMyScore screen) {
        // More than one FragmentMyScore can be attached at once. Only the one whose user-visible
        // hint is set is in front, and a null adapter means its list has not loaded yet.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            RecyclerView rows = f.getView().findViewById(R.id.recyclerview);
            if (f instanceof FragmentMyScore && f.getUserVisibleHint() && rows.getAdapter() != null) {
                List<String> out = new ArrayList<>();
                collect(rows, out);
                return out;
            }
        }
        // An empty list, rather than a failure, lets waitFor keep polling until the front tab has
        // rows.
        return new ArrayList<>();
    }

    /**
     * Collects texts depth first, so the order follows the view tree and rows nested inside groups
     * are included.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The points the confirm screen last opened asks, in its footer (below the fold of a small screen). */
    private static String pointsAsked() {
        // The field is static, so after a second confirm screen is built in the same test this
        // reads that one. The tests wait on it right after building each screen.
        return ActivityConfirmOrder.mBottomBinding.tvIntegral.getText().toString();
    }

    private ActivityWyqProductDetail openEggsFromTheShop() {
        // The seeded shop holds two items, so two attached rows with an adapter set means the list
        // has loaded.
        ActivityScoreProductList shop = Robolectric.buildActivity(ActivityScoreProductList.class).setup().get();
        RecyclerView items = shop.findViewById(R.id.recyclerview);
        waitFor(() -> items.getAdapter() != null && items.getChildCount() == 2);
        // The header total must equal the stored score, so a test that changed the score sees its
        // own value here.
        assertEquals(account().getString("score"), text(shop, R.id.tv_score));
        List<String> shown = texts(shop);
        // Each price label combines cash and points per item: the eggs cost ¥0 plus 100 points,
        // and the second item costs ¥9.90 plus 300 points.
        assertTrue(shown.toString(), shown.contains(EGGS) && shown.contains("¥0+100积分") && shown.contains("¥9.90+300积分"));

        // The first row is the eggs, so the started detail carries id "2". The title appearing is
        // the sign that the detail has loaded.
        items.getChildAt(0).performClick();
        Intent intent = nextStarted(ActivityWyqProductDetail.class);
        assertEquals("2", intent.getStringExtra("id"));
        ActivityWyqProductDetail detail = Robolectric.buildActivity(ActivityWyqProductDetail.class, intent).setup().get();
        waitFor(() -> EGGS.equals(text(detail, R.id.title)));
        return detail;
    }

    @Test
    public void myPointsShowsTheTotalAndTheRecordsOfEachTab() {
        ActivityMyScore screen = Robolectric.buildActivity(ActivityMyScore.class).setup().get();
        // Records load asynchronously, so the test waits for rows before reading the total.
        waitFor(() -> recordsShown(screen).size() > 0);
        assertEquals("150", text(screen, R.id.tv_score));
        List<String> all = recordsShown(screen);
        // The first tab mixes gains and spending: the exchange debit of -100 and the registration
        // gift both appear.
        assertTrue(all.toString(), all.contains("兑换 " + EGGS) && all.contains("-100") && all.contains("新用户注册赠送"));

        TabLayout tabs = screen.findViewById(R.id.tabs);
        // Tab 1 holds gains only: +250 appears and -100 does not. Tab 2 is the reverse, and each
        // switch waits for its own list.
        tabs.getTabAt(1).select();
        waitFor(() -> recordsShown(screen).contains("+250"));
        assertFalse(recordsShown(screen).contains("-100"));
        tabs.getTabAt(2).select();
        waitFor(() -> recordsShown(screen).contains("-100"));
        assertFalse(recordsShown(screen).contains("+250"));
    }

    @Test
    public void theShopListsItemsAndTheDetailChecksStockBeforeTheExchangeOpensTheOrderInPointsMode() {
        ActivityWyqProductDetail detail = openEggsFromTheShop();
        // The stock shown comes straight from the product's "num" in the backend.
        assertEquals(offer().getString("num"), text(detail, R.id.tv_shengyu));
        assertTrue(detail.findViewById(R.id.tv_buy).isEnabled());

        detail.findViewById(R.id.tv_buy).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.btn_r).getRootView();
        TextView num = sheet.findViewById(R.id.et_num);
        // One press moves the count to 2, so the count started at 1. A second press would make 3,
        // which is above the stock of 2, so it is refused with a toast and the count stays at 2.
        sheet.findViewById(R.id.btn_r).performClick();
        assertEquals("2", num.getText().toString());
        sheet.findViewById(R.id.btn_r).performClick();   // the stock is 2
        waitFor(() -> "库存不足".equals(lastToast()));
        assertEquals("2", num.getText().toString());

        sheet.findViewById(R.id.lin_buy).performClick();
        // The order screen receives the product id, the chosen count and the points per item
        // (100), not the total.
        Intent order = nextStarted(ActivityConfirmOrder.class);
        assertEquals("2", order.getStringExtra("id"));
        assertEquals("2", order.getStringExtra("nums"));
        assertEquals("100", order.getStringExtra("score"));
    }

    @Test
    public void aClearedCountInTheQuantityEditorIsRefusedWithoutACrash() {
        ActivityWyqProductDetail detail = openEggsFromTheShop();
        detail.findViewById(R.id.tv_buy).performClick();
        // Tapping the count opens a second dialog, the editor, which now becomes the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.et_num).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((TextView) editor.findViewById(R.id.tv_count_edit)).setText("");
        // An empty count is treated like zero: it is refused with a hint, and the editor stays
        // open for another try.
        editor.findViewById(R.id.confirm).performClick();   // the user sees the zero hint and the editor stays open
        waitFor(() -> "购买商品数量不能为0".equals(lastToast()));
        assertTrue(editor.isShowing());
    }

    @Test
    public void tooFewPointsBarTheExchangeAndAnExchangeTakesPointsAndStockAndShowsInTheHistory() {
        // At 100 points against a price of 100 the exchange stays disabled, while at 150 it is
        // enabled. The balance must therefore be strictly above the price.
        account().put("score", "100");
        ActivityWyqProductDetail detail = openEggsFromTheShop();
        assertFalse(detail.findViewById(R.id.tv_buy).isEnabled());   // the points must exceed the price

        account().put("score", "150");
        // The detail is opened again so that it reads the new score of 150.
        detail = openEggsFromTheShop();
        detail.findViewById(R.id.tv_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_buy).performClick();
        Intent exchange = nextStarted(ActivityConfirmOrder.class);
        ActivityConfirmOrder confirm = Robolectric.buildActivity(ActivityConfirmOrder.class, exchange).setup().get();
        // One eggs item at 100 points each asks 100 points.
        waitFor(() -> pointsAsked().equals("100积分"));
        submitPaying(confirm, 2);   // the balance is offered, but the points pay
        Intent paid = nextStarted(ActivityPaySuccess.class);
        // The order detail is built from the extras of the pay-success intent copied onto an
        // intent for ActivityOrderDetails, so the pay-success intent must carry what the order
        // screen needs.
        ActivityOrderDetails order = Robolectric.buildActivity(ActivityOrderDetails.class,
                new Intent(app, ActivityOrderDetails.class).putExtras(paid)).setup().get();
        waitFor(() -> text(order, R.id.tv_integral).equals("100积分"));
        assertTrue(order.findViewById(R.id.ll_integral).isShown());
        // After the exchange the points are 150 − 100 = 50 and the stock is 2 − 1 = 1. The wallet
        // stays at 1000.00 because the item costs no cash.
        assertEquals("50", account().getString("score"));
        assertEquals("1", offer().getString("num"));
        assertEquals("1000.00", BackendServer.state().getJSONObject("wallet").getJSONObject("1").getString("balance"));

        // The same exchange intent is reused. With 50 points against 100 the order is refused, and
        // neither the points nor the stock change, so the check happens before anything is
        // deducted.
        ActivityConfirmOrder again = Robolectric.buildActivity(ActivityConfirmOrder.class, exchange).setup().get();
        waitFor(() -> pointsAsked().equals("100积分"));
        submitPaying(again, 2);
        waitFor(() -> "积分不足".equals(lastToast()));
        assertEquals("50", account().getString("score"));
        assertEquals("1", offer().getString("num"));

        ActivityScoreProductList shop = Robolectric.buildActivity(ActivityScoreProductList.class).setup().get();
        // A new shop screen reloads the total, so it shows the 50 left after the exchange.
        waitFor(() -> text(shop, R.id.tv_score).equals("50"));
        shop.findViewById(R.id.rel_history).performClick();
        ActivityWyqScoreHistory history = Robolectric.buildActivity(ActivityWyqScoreHistory.class,
                nextStarted(ActivityWyqScoreHistory.class)).setup().get();
        RecyclerView rows = history.findViewById(R.id.recyclerview);
        // The history holds the seeded record plus the exchange just made, so it shows two rows.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 2);   // this one and the seeded one
        assertTrue(texts(history).contains("兑换 " + EGGS));

        account().put("score", "650");   // the T-shirt also costs its 9.90 in cash, here from the balance
        // Only the extras change here: two T-shirts (id "4") at 300 points each.
        ActivityConfirmOrder shirt = Robolectric.buildActivity(ActivityConfirmOrder.class,
                new Intent(exchange).putExtra("id", "4").putExtra("nums", "2").putExtra("score", "300")).setup().get();
        // 2 × 300 = 600 points are asked, and the cash is 2 × 9.90 = 19.80.
        waitFor(() -> pointsAsked().equals("600积分"));
        assertEquals("19.80", ActivityConfirmOrder.mTvPay.getText().toString());
        submitPaying(shirt, 2);
        nextStarted(ActivityPaySuccess.class);
        // 650 − 600 leaves 50 points, and the wallet drops from 1000.00 by 19.80 to 980.20.
        assertEquals("50", account().getString("score"));
        assertEquals("980.20", BackendServer.state().getJSONObject("wallet").getJSONObject("1").getString("balance"));
    }
}
