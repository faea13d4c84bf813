/*
 * Exercises the product detail screen against the stub backend: specs and their prices, add to
 * cart, buy now, the favourite toggle, reviews and the signed-out paths. Each test opens the
 * screen by product id and waits for the title before acting, because the product arrives
 * asynchronously. The spec dialog is found through Robolectric's latest dialog, and its chips are
 * found by their text. Results are checked both on screen and in the backend's stored state, in
 * its cart and collects arrays, so a toast alone never passes a test.
 */
package com.activity;

import static com.AppTestSupport.lastToast;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Product detail (specs, tier prices, add to cart, buy now, favourite) and its reviews.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    private Application app;

    /**
     * Signing out here makes guest the default. The signed-out test then needs no setup of its
     * own, and the other tests sign in explicitly.
     */
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        UserUtil.OutLogin(app);
    }

    /** The detail screen as a product tap starts it (extras: the product id). */
    private ActivityProductDetail open(String id) {
        // setup() runs the activity through create, start and resume, so the returned screen has
        // already sent its product request.
        Intent intent = new Intent(app, ActivityProductDetail.class).putExtra("id", id);
        return Robolectric.buildActivity(ActivityProductDetail.class, intent).setup().get();
    }

    /**
     * Depth-first search for the first shown TextView whose whole text equals the given one. The
     * isShown check skips a hidden view with the same text. It returns null when nothing under
     * root matches.
     */
    private static TextView withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the most recently created dialog and fails if it is no longer showing. If no dialog
     * was ever shown, isShowing is called on null and throws.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void detailShowsTheProductAddsTheChosenSpecAndQuantityToTheCartAndFavouritesIt() {
        AppTestSupport.signIn("13800000001");
        ActivityProductDetail detail = open("1");
        waitFor(() -> texts(detail).contains("东北有机大米 5kg"));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("已售 120", "库存 200", "老李农产品有限公司", "55.00")));
        // rv_view holds two items for product 1 in the seeded data.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_view)).getAdapter().getItemCount());

        // Add to cart opens the spec dialog instead of adding straight away. Its chips arrive
        // later, hence the wait for the 10kg label.
        detail.findViewById(R.id.tv_goshop).performClick();
        View dialog = shownDialog().getWindow().getDecorView();
        waitFor(() -> withText(dialog, "10kg") != null);
        // Picking 10kg switches the dialog's price and stock to that spec's row.
        withText(dialog, "10kg").performClick();
        assertTrue(texts(dialog).toString(), texts(dialog).containsAll(Arrays.asList("￥109.00", "库存 50")));
        // One tap on btn_r raises the quantity to 2, which is the nums value the backend must then
        // hold.
        dialog.findViewById(R.id.btn_r).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "已加入购物车".equals(lastToast()));
        // The stored line is checked field by field: spec_id 2 is the 10kg row chosen above, and
        // nums 2 comes from the single increment.
        JSONArray cart = BackendServer.state().getJSONArray("cart");
        assertEquals(1, cart.size());
        assertEquals(BackendServer.obj("uid", "1", "subid", "1", "product_id", "1", "spec_id", "2", "nums", "2"), cart.getJSONObject(0));

        // The favourite is a toggle. The first tap stores a collect with favourite_category 2 and
        // aid set to the product id, and the label changes. The second tap removes the collect,
        // leaving the array empty.
        TextView collect = detail.findViewById(R.id.shoucang);
        detail.findViewById(R.id.lshoucang).performClick();
        waitFor(() -> collect.getText().toString().equals("已收藏"));
        JSONObject fav = BackendServer.state().getJSONArray("collects").getJSONObject(0);
        assertEquals(Arrays.asList("1", "2", "1"), Arrays.asList(fav.getString("uid"), fav.getString("favorite_category"), fav.getString("aid")));
        detail.findViewById(R.id.lshoucang).performClick();
        waitFor(() -> collect.getText().toString().equals("收藏"));
        assertTrue(BackendServer.state().getJSONArray("collects").isEmpty());

        // Buy now reuses the dialog, which still holds spec 2 and count 2. The confirm screen
        // receives them with operate 2.
        detail.findViewById(R.id.tv_buy).performClick();
        shownDialog().findViewById(R.id.btn_ok).performClick();
        // The start is read right after the tap with no wait, so this start has to happen
        // synchronously.
        Intent buy = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityConfirmOrder.class.getName(), buy.getComponent().getClassName());
        assertEquals(Arrays.asList("1", "2", "2", "2"), Arrays.asList(buy.getStringExtra("id"), buy.getStringExtra("operate"),
                buy.getStringExtra("specid"), buy.getStringExtra("nums")));
    }

    @Test
    public void theReviewsLinkListsTheProductsReviewsNewestFirst() {
        // No sign-in: the reviews are reachable as a guest.
        ActivityProductDetail detail = open("1");
        waitFor(() -> texts(detail).contains("东北有机大米 5kg"));
        detail.findViewById(R.id.lpingjia).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityProductComment.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent, so the reviews screen gets whatever extras the detail
        // screen put in.
        ActivityProductComment reviews = Robolectric.buildActivity(ActivityProductComment.class, next).setup().get();
        RecyclerView list = reviews.findViewById(R.id.rv_common);
        // Two rows for product 1. The newer review must come first, with its time and the chosen
        // spec's weight on one line.
        waitFor(() -> list.getChildCount() == 2);
        List<String> first = texts(list.getChildAt(0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("商家老李", "包装完好, 发货快", "2026-12-03 18:30 重量:10kg")));
        assertTrue(texts(list.getChildAt(1)).contains("买家小王"));
    }

    @Test
    public void signedOutFavouriteAndCartOpenTheLoginAndAnUnknownProductShowsTheHint() {
        ActivityProductDetail detail = open("1");
        waitFor(() -> texts(detail).contains("东北有机大米 5kg"));
        detail.findViewById(R.id.lshoucang).performClick();
        // Each guarded action starts the login screen instead of acting. The assertFalse below
        // confirms that no spec dialog opened for the guest.
        assertEquals(ActivityLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.tv_goshop).performClick();
        assertEquals(ActivityLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // An id the backend does not know is reported with a toast instead of a product.
        open("99");
        waitFor(() -> "商品不存在或已下架".equals(lastToast()));
    }

    @Test
    public void aSpecOfTwoGroupsResolvesToItsRowAndMoreThanTheStockLeftIsRefused() {
        AppTestSupport.signIn("13800000001");
        // Product 3 has two spec groups, so a row resolves only once one value from each group is
        // chosen.
        ActivityProductDetail tea = open("3");
        waitFor(() -> texts(tea).contains("高山绿茶 250g"));
        tea.findViewById(R.id.llfenlei).performClick();
        View specs = shownDialog().getWindow().getDecorView();
        waitFor(() -> withText(specs, "袋装") != null);
        // With 250g and the bag option chosen, the summary names both values and shows that row's
        // price and stock.
        withText(specs, "250g").performClick();
        withText(specs, "袋装").performClick();
        assertTrue(texts(specs).toString(), texts(specs).containsAll(Arrays.asList("￥118.00", "库存 15", "已选 250g 袋装")));
        // Switching the first group to 500g shows 500g's price and stock, but the summary goes
        // back to the prompt for both groups.
        withText(specs, "500g").performClick();
        assertTrue(texts(specs).toString(), texts(specs).containsAll(Arrays.asList("￥128.00", "库存 50", "请选择 重量 包装 ")));
        ShadowDialog.getLatestDialog().dismiss();

        ActivityProductDetail eggs = open("5");
        waitFor(() -> texts(eggs).contains("五常稻花香大米 10kg"));
        // Product 5 has no spec, so spec_id is empty. The cart line of 40 is seeded after the
        // screen has loaded, so adding one more goes past the stock left.
        BackendServer.state().getJSONArray("cart").add(BackendServer.obj("uid", "1", "subid", "1", "product_id", "5", "spec_id", "", "nums", "40"));
        eggs.findViewById(R.id.tv_goshop).performClick();
        shownDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> ShadowToast.showedToast("库存不足"));
        // The refused add leaves the existing line's count unchanged.
        assertEquals("40", BackendServer.state().getJSONArray("cart").getJSONObject(0).getString("nums"));
    }
}
