/*
 * Tests the products tab and the category screens through the UI against the stubbed backend,
 * which each test starts first. openTab taps the third bottom-bar entry and returns the view of
 * the Fragment3 it finds. titles reads the first text of each attached row as that product's
 * title, and the tests wait on it to see sorts and filters take effect. next waits for the queued
 * start, checks its class and builds that screen, so tests move from the tab to the detail and
 * category screens the way taps lead them.
 */
package com.quarevex;

import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.AppTestSupport;
import com.activity.ActivityClassifyProduct;
import com.activity.ActivityMainHome;
import com.activity.ActivityProductDetail;
import com.activity.ActivitySecondaryClassify;
import com.adapter.ClassifyProductAdapter;
import com.adapter.IsClassifyProductAdapter;
import com.adapter.ProductAdapter2;
import com.adapter.SecondaryClassifyListAdapter;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The products tab (Fragment3 hosting FragmentCategoryProduct), its sorts and layouts, and the
 * two-level category screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Fragment3Test {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    private <T extends Activity> T next(Class<T> screen) {
        // The start is popped, so the following call sees only later starts.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        // The condition is already true, so this only passes through whatever waitFor does before
        // it returns.
        waitFor(() -> true);
        return started;
    }

    /** The product titles the list shows, in order. */
    private static List<String> titles(View screen) {
        RecyclerView list = screen.findViewById(R.id.rvProduct);
        List<String> out = new ArrayList<>();
        // Only attached children are read, so the list holds the rows that are laid out, not every
        // item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)).get(0));
        }
        return out;
    }

    private static void waitForFirst(View screen, String title) {
        // Waits until the list is non-empty and then compares the first title, which avoids an
        // index error while the list is still loading.
        waitFor(() -> !titles(screen).isEmpty() && titles(screen).get(0).equals(title));
    }

    /** The products tab of the main screen, opened from its bottom bar. */
    private static View openTab(ActivityMainHome home) {
        ((ViewGroup) home.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        waitFor(() -> true);
        // The tab's content is found by fragment type. The loop fails with an AssertionError if no
        // Fragment3 is attached.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment3) {
                return f.getView();
            }
        }
        throw new AssertionError("no products tab");
    }

    @Test
    public void theTabListsProductsThatTheSortsReorderAndTheToggleShowsAsAList() {
        View tab = openTab(Robolectric.buildActivity(ActivityMainHome.class).setup().get());
        // The default order puts this rice first, and the seeded catalogue has six products.
        waitForFirst(tab, "东北有机大米 5kg");
        assertEquals(6, titles(tab).size());

        // The first price tap puts the T-shirt first and the second puts the other rice first, so
        // each tap flips the price order. Sorting by clicks puts the tea first.
        tab.findViewById(R.id.llPrice).performClick();
        waitForFirst(tab, "纯棉短袖T恤");
        tab.findViewById(R.id.llPrice).performClick();
        waitForFirst(tab, "五常稻花香大米 10kg");
        tab.findViewById(R.id.llClick).performClick();
        waitForFirst(tab, "高山绿茶 250g");

        RecyclerView list = tab.findViewById(R.id.rvProduct);
        assertTrue(list.getAdapter() instanceof ProductAdapter2);
        // The layout toggle swaps the adapter but keeps the current sort, so the tea stays first.
        tab.findViewById(R.id.llgrid).performClick();
        waitFor(() -> list.getAdapter() instanceof SecondaryClassifyListAdapter);
        assertEquals("高山绿茶 250g", titles(tab).get(0));

        list.getChildAt(0).performClick();
        // The tea's id is "3", so the detail opened from the first row carries it.
        assertEquals("3", next(ActivityProductDetail.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aPriceRangeStaysForTheNextPageAndASearchStaysThroughASort() {
        JSONArray products = BackendServer.state().getJSONArray("products");
        // Five copies of the product at index 5, with ids "90" to "94" and a price of 999.00, make
        // 6 + 5 = 11 products. A first page holds 10 of them.
        for (int i = 0; i < 5; i++) {        // beyond the range: a second page of products without one
            JSONObject gift = (JSONObject) products.getJSONObject(5).clone();
            gift.put("product_id", "9" + i);
            gift.put("title", "礼盒 " + i);
            gift.put("price", "999.00");
            products.add(gift);
        }
        View tab = openTab(Robolectric.buildActivity(ActivityMainHome.class).setup().get());
        RecyclerView list = tab.findViewById(R.id.rvProduct);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        tab.findViewById(R.id.tv_sx).performClick();
        AlertDialog range = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) range.findViewById(R.id.min)).setText("0");
        ((EditText) range.findViewById(R.id.max)).setText("500");
        // A range of 0 to 500 leaves the six seeded products and drops the copies at 999.00.
        range.findViewById(R.id.confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // Loading the next page keeps the range: the count stays at 6, whereas without the range
        // the copies would have come in.
        AppTestSupport.pullUp(tab.findViewById(R.id.refresh));
        waitFor(() -> true);
        assertEquals(6, list.getAdapter().getItemCount());

        ((EditText) tab.findViewById(R.id.edittext)).setText("大米");
        // The search for rice leaves two products, and the price sort that follows keeps the
        // search instead of listing everything.
        tab.findViewById(R.id.btnsearch).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        tab.findViewById(R.id.llPrice).performClick();
        waitFor(() -> true);
        // After the price sort the two rice products are listed in this order.
        assertEquals(Arrays.asList("东北有机大米 5kg", "五常稻花香大米 10kg"), titles(tab));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theClassifyScreenShowsTwoLevelsAndASubcategoryOpensItsProducts() {
        View tab = openTab(Robolectric.buildActivity(ActivityMainHome.class).setup().get());
        tab.findViewById(R.id.btn_fenlei).performClick();
        ActivityClassifyProduct classify = next(ActivityClassifyProduct.class);
        RecyclerView second = classify.findViewById(R.id.rvProduct);
        // The right list shows the first category's two subcategories once it has loaded, while
        // the left list shows the top-level categories.
        waitFor(() -> second.getChildCount() == 2);
        List<String> shown = texts(classify);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("粮油副食", "禽蛋肉类", "茶叶饮品", "服装", "大米", "食用油")));

        // The first subcategory is rice, so its product screen lists the two rice products.
        second.getChildAt(0).performClick();
        ActivitySecondaryClassify products = next(ActivitySecondaryClassify.class);
        waitFor(() -> titles(products.getWindow().getDecorView()).size() == 2);
        assertTrue(titles(products.getWindow().getDecorView()).containsAll(Arrays.asList("东北有机大米 5kg", "五常稻花香大米 10kg")));
    }

    @Test
    public void aCategoryWithoutSubcategoriesListsItsProductsAndOneWithThreeLevelsListsItsSubcategories() {
        View tab = openTab(Robolectric.buildActivity(ActivityMainHome.class).setup().get());
        tab.findViewById(R.id.btn_fenlei).performClick();
        ActivityClassifyProduct classify = next(ActivityClassifyProduct.class);
        RecyclerView right = classify.findViewById(R.id.rvProduct);
        ListView left = classify.findViewById(R.id.listviews);
        waitFor(() -> right.getChildCount() == 2);

        // performItemClick is given the position as the id as well. Category 3 has no
        // subcategories, so the right list switches to a product adapter that shows the T-shirt.
        left.performItemClick(left.getChildAt(3), 3, 3);
        waitFor(() -> right.getAdapter() instanceof IsClassifyProductAdapter && right.getChildCount() == 1);
        assertEquals("纯棉短袖T恤", texts(right.getChildAt(0)).get(0));

        // Category 2 has a third level, so the right list shows its subcategories. Tapping the
        // first one opens a product screen with cid "31".
        left.performItemClick(left.getChildAt(2), 2, 2);
        waitFor(() -> right.getAdapter() instanceof ClassifyProductAdapter && right.getChildCount() == 1);
        assertTrue(texts(right).contains("绿茶"));
        right.getChildAt(0).performClick();
        assertEquals("31", next(ActivitySecondaryClassify.class).getIntent().getStringExtra("cid"));
    }
}
