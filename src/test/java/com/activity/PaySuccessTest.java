/*
 * Drives the payment result screen and its order-details screen under Robolectric against the stub
 * backend, signed in as a seeded buyer. The first test starts from the same navigation call that
 * the confirm screen's balance payment uses. It captures the intent that call fires and builds the
 * result screen from that intent, so the extras are the ones real use produces. The second test
 * builds the details screen straight from a list of order ids. Both wait for the backend's answers
 * to be rendered before they read the texts on screen.
 */
package com.activity;

import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static com.activity.ShoppingCarTest.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.AppTestSupport;
import com.common.GoToActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaySuccessTest {
    private Application app;

    /**
     * Runs before each test: the stub backend starts first, then the app signs in as the buyer
     * whose name and phone the assertions expect.
     */
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn("13800000001");
    }

    /**
     * Waits until some start is queued, then consumes it and returns its class name. Because the
     * start is consumed, the next call sees only later starts, which lets the home and orders
     * checks run back to back.
     */
    private String nextStarted() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void thePaymentResultShowsTheOrderAndItsButtonsGoHomeAndToMyOrders() {
        // a paid order's result, as the balance payment of the confirm screen opens it
        GoToActivity.payResult(app, "101", "20240302100000002", "2", "1", true, "支付成功", "ConfirmOrder");
        // The assertion reads the queued intent rather than a running activity, so the start must
        // be waited for.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPaySuccess.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent hands the screen exactly the extras that payResult
        // wrote.
        ActivityPaySuccess result = Robolectric.buildActivity(ActivityPaySuccess.class, intent).setup().get();
        // A non-empty title is taken as the sign that the order's answer has been rendered.
        waitFor(() -> !withId(result.getWindow().getDecorView(), R.id.tvTitle).isEmpty());
        List<String> shown = texts(result);
        assertTrue(shown.toString(), shown.contains("王小明  13800000001") && shown.contains("北京市朝阳区建国路 88 号 3 单元 501")
                && shown.contains("90.00") && shown.contains("农家土鸡蛋 30枚"));

        result.findViewById(R.id.btn_home).performClick();
        assertEquals(ActivityMainHome.class.getName(), nextStarted());
        result.findViewById(R.id.btn_order).performClick();
        assertEquals(ActivityOrder.class.getName(), nextStarted());
    }

    @Test
    public void theOrderDetailsOfAPaymentShowEachShopsLinesAndTotal() {
        // The id extra is a comma-joined list of two order ids, so one block per order is
        // expected.
        ActivityPaySuccessOrderDetails details = Robolectric.buildActivity(ActivityPaySuccessOrderDetails.class,
                new Intent(app, ActivityPaySuccessOrderDetails.class).putExtra("id", "1,2")).setup().get();
        // Two child_name rows mean both orders have loaded. The total checked below is larger than
        // the single order's 90.00 in the first test.
        waitFor(() -> withId(details.getWindow().getDecorView(), R.id.child_name).size() == 2);
        List<String> shown = texts(details);
        assertTrue(shown.toString(), shown.contains("收货人：王小明  13800000001") && shown.contains("149.90")
                && shown.contains("东北有机大米 5kg") && shown.contains("农家土鸡蛋 30枚")
                && shown.contains("订单编号：20240302100000002"));
    }
}
