/*
 * Drives the shopping cart screen end to end against BackendServer's shared state. Each test seeds
 * cart lines with addToCart before opening the screen, because the screen reads the cart when it
 * starts. Tests then tap rows found by withId and work the quantity and spec dialogs through
 * ShadowDialog. They check both the totals the screen shows and the backend's cart array, which
 * the screen's requests change. setUp starts the backend and signs in before every test.
 */
package com.activity;

import static com.AppTestSupport.lastToast;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONArray;
import com.custom.TagGroupSpec_1_Shoppingcar;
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

@RunWith(RobolectricTestRunner.class)
public class ShoppingCarTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn("13800000001");
    }

    /** A line as apps/cart/add leaves it in the stand-in's cart. */
    static void addToCart(String subid, String productId, String specId, String nums) {
        // Appends straight to the backend's cart array under uid "1"; an empty specId marks a
        // product with no spec, as with the T-shirt line below.
        cart().add(BackendServer.obj("uid", "1", "subid", subid, "product_id", productId, "spec_id", specId, "nums", nums));
    }

    static JSONArray cart() {
        return BackendServer.state().getJSONArray("cart");
    }

    /**
     * Walks the tree depth-first, listing a view before its children and the children in index
     * order, so list indexes follow the layout order of the rows. This is needed because every
     * cart row repeats the same ids, and findViewById returns only the first match.
     */
    static List<View> withId(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(withId(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    private ActivityShoppingCar openCart() {
        ActivityShoppingCar car = Robolectric.buildActivity(ActivityShoppingCar.class, new Intent(app, ActivityShoppingCar.class))
                .setup().get();
        // The screen fills its list after setup, so this waits until at least one row checkbox
        // exists; with an empty cart none would ever appear.
        waitFor(() -> !withId(car.getWindow().getDecorView(), R.id.cb_child).isEmpty());
        return car;
    }

    private static String total(ActivityShoppingCar car) {
        return ((TextView) car.findViewById(R.id.tv_total_price)).getText().toString();
    }

    @Test
    public void linesShowByShopAndQuantityDeleteAndCheckoutFollowTheStandIn() {
        // The rice line is spec 1 (5kg) with a quantity of two; the T-shirt line has no spec and a
        // quantity of one.
        addToCart("1", "1", "1", "2");
        addToCart("2", "4", "", "1");
        ActivityShoppingCar car = openCart();
        List<String> shown = texts(car);
        assertTrue(shown.toString(), shown.contains("老李农产品有限公司") && shown.contains("东北有机大米 5kg")
                && shown.contains("重量：5kg") && shown.contains("纯棉短袖T恤") && shown.contains("x2"));

        car.findViewById(R.id.checkbox_all).performClick();
        // Both lines are checked here. The later steps show the T-shirt costs 39.00, so the rice
        // line is 158.80 − 39.00 = 119.80, or 59.90 each.
        assertEquals("合计：¥ 158.80", total(car));

        // quantity of the T-shirt 1 -> 2
        withId(car.getWindow().getDecorView(), R.id.tv_child_num).get(1).performClick();
        Dialog num = ShadowDialog.getLatestDialog();
        num.findViewById(R.id.lin_add).performClick();
        num.findViewById(R.id.confirm).performClick();
        // One more T-shirt adds 39.00, so 158.80 + 39.00 = 197.80. The new total is awaited rather
        // than read at once.
        waitFor(() -> total(car).equals("合计：¥ 197.80"));
        assertEquals("2", BackendServer.find(cart(), "subid", "2").getString("nums"));

        // delete the rice: uncheck the T-shirt
        withId(car.getWindow().getDecorView(), R.id.cb_child).get(1).performClick();
        // Delete is reached through edit mode, and in its confirm dialog android.R.id.button2 is
        // the button that goes ahead with the deletion.
        car.findViewById(R.id.edit_all).performClick();
        car.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        // Waits on the backend and the list together: one line left, the list redrawn with some
        // text, and the rice gone from it.
        waitFor(() -> cart().size() == 1 && texts(car).size() > 0 && !texts(car).contains("东北有机大米 5kg"));
        assertEquals("2", cart().getJSONObject(0).getString("subid"));

        // Leaves edit mode and checks the one remaining line, giving 2 × 39.00 = 78.00.
        car.findViewById(R.id.edit_all).performClick();
        car.findViewById(R.id.checkbox_all).performClick();
        assertEquals("合计：¥ 78.00", total(car));
        car.findViewById(R.id.btn_total_number).performClick();
        // Checkout starts the order screen and passes the checked line's subid as the "subid"
        // extra, which here is "2".
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityConfirmOrder.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("subid"));
    }

    @Test
    public void aQuantityAboveTheStockIsRefusedAndAnotherSpecMovesTheLineToItsPrice() {
        addToCart("1", "1", "1", "1");
        // Sets the stock of product 1's spec 1 to "2" in the backend's products before the screen
        // opens, so a quantity of 3 exceeds it.
        BackendServer.find(BackendServer.find(BackendServer.state().getJSONArray("products"), "product_id", "1")
                .getJSONArray("spec"), "spec_id", "1").put("stock", "2");
        ActivityShoppingCar car = openCart();

        withId(car.getWindow().getDecorView(), R.id.tv_child_num).get(0).performClick();
        Dialog num = ShadowDialog.getLatestDialog();
        num.findViewById(R.id.lin_add).performClick();
        // Two taps take the quantity from 1 to 3, which is above the stock of 2. The refusal toast
        // appears and the backend keeps the quantity at "1".
        num.findViewById(R.id.lin_add).performClick();
        num.findViewById(R.id.confirm).performClick();
        waitFor(() -> "库存不足".equals(lastToast()));
        assertEquals("1", cart().getJSONObject(0).getString("nums"));

        // the spec dialog preselects 5kg; 10kg is taken
        withId(car.getWindow().getDecorView(), R.id.tv_child_spec).get(0).performClick();
        // The wait covers two conditions: the tag group exists in the latest dialog, and that
        // dialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tag_spec_1) != null && ShadowDialog.getLatestDialog().isShowing());
        TagGroupSpec_1_Shoppingcar tags = (TagGroupSpec_1_Shoppingcar) ShadowDialog.getLatestDialog().findViewById(R.id.tag_spec_1);
        assertTrue(tags.getTagViewAt(0).getChecked());
        // Tag 1 is the 10kg spec. After OK, the line moves to spec_id "2" and shows its price of
        // 109.00.
        tags.getTagViewAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> texts(car).contains("重量：10kg"));
        assertEquals("2", cart().getJSONObject(0).getString("spec_id"));
        assertTrue(texts(car).contains("\u00A5 109.00"));
    }
}
