/*
 * Covers the merchant's product management screen and its three list pages: type "1" is on sale,
 * "2" is sold out and "3" is the warehouse. The tests sign in as the second seeded account.
 * Helpers from MerchantScreens read each page's product ids, tap a row's control or a dialog
 * button, and settle pending work. Assertions compare the pages with the backend's catalogue,
 * which holds on-sale products (taking one off sale makes catalogue return null), and with its
 * records. The last two tests cover the group and comment screens and the entries on the me tab.
 */
package com.activity;

import static com.AppTestSupport.lastToast;
import static com.activity.MerchantScreens.catalogue;
import static com.activity.MerchantScreens.managePage;
import static com.activity.MerchantScreens.managed;
import static com.activity.MerchantScreens.next;
import static com.activity.MerchantScreens.record;
import static com.activity.MerchantScreens.row;
import static com.activity.MerchantScreens.settle;
import static com.activity.MerchantScreens.tapInDialog;
import static com.activity.MerchantScreens.tapManaged;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.AppTestSupport;
import com.quarevex.FragmentMyNewTest;
import com.quarevex.FragmentProductManageNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Product management (me tab "merchants_product"): on-sale, sold-out and warehouse lists and their actions. */
@RunWith(RobolectricTestRunner.class)
public class ProductManageTest {
    /**
     * Kept as a controller rather than the activity, so tests can pause and resume the screen to
     * make its pages reload.
     */
    private ActivityController<ActivityProductManageNew> screen;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.signIn("13800000002");
        // Zeroing product 2's stock before the screen is built puts it on the sold-out page on
        // first load.
        catalogue("2").put("num", "0");
        screen = Robolectric.buildActivity(ActivityProductManageNew.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityProductManageNew.class)).setup();
        settle();
    }

    /**
     * Product ids currently listed on the page of the given type.
     */
    private List<String> ids(String type) {
        return managed(screen.get(), type);
    }

    private void tap(String type, String productId, int viewId) {
        tapManaged(screen.get(), type, productId, viewId);
    }

    @Test
    public void takingOffSalePuttingBackAddingStockMovingAndDeletingChangeTheListsAndTheStandIn() {
        // Starting split: products 1 and 4 on sale, 2 sold out, warehouse empty.
        assertTrue(ids("1").containsAll(asList("1", "4")));
        assertEquals(asList("2"), ids("2"));
        assertEquals(asList(), ids("3"));

        // Taking product 1 off sale removes it from the on-sale page and from the catalogue.
        tap("1", "1", R.id.lin_upsale_downsale);
        tapInDialog(R.id.confirm);
        assertFalse(ids("1").contains("1"));
        assertNull(catalogue("1"));

        // A pause and resume, followed by settling, refreshes the pages so that the warehouse
        // lists product 1.
        screen.pause().resume();
        settle();
        assertEquals(asList("1"), ids("3"));
        // Putting it back on sale empties the warehouse and restores the catalogue entry.
        tap("3", "1", R.id.lin_storehouse_upsale);
        tapInDialog(R.id.confirm);
        assertEquals(asList(), ids("3"));
        assertNotNull(catalogue("1"));

        // Entering 5 in the add-stock dialog stores that count in the catalogue, and the product
        // leaves the sold-out page.
        tap("2", "2", R.id.lin_emptystock_addstock);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_num)).setText("5");
        tapInDialog(R.id.confirm);
        assertEquals("5", catalogue("2").getString("num"));
        assertEquals(asList(), ids("2"));

        // The group list reaches the dialog later, hence settle before reading row 0. Checking row
        // 0 sets product 4's record to group 1.
        tap("1", "4", R.id.lin_upsale_selectgroup);
        settle();
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_group_name);
        row(groups, 0, R.id.checkbox).performClick();
        tapInDialog(R.id.confirm);
        assertEquals("1", record("4").getString("group_id"));

        // Deleting removes product 4 from the catalogue. After a reload the on-sale page holds 1,
        // put back above, and 2, restocked above.
        tap("1", "4", R.id.lin_upsale_delete);
        tapInDialog(R.id.confirm);
        assertNull(catalogue("4"));
        screen.pause().resume();
        settle();
        assertTrue(ids("1").containsAll(asList("1", "2")));
        assertFalse(ids("1").contains("4"));
    }

    @Test
    public void batchTakingOffSaleMovesTheCheckedProductsAndADoubleZeroStockIsRefused() {
        // The manage toggle is tapped before rows 1 and 3 are checked. down_sale then takes off
        // every checked product at once, while unchecked product 4 stays.
        FragmentProductManageNew onSale = managePage(screen.get(), "1");
        onSale.getView().findViewById(R.id.manage).performClick();
        tap("1", "1", R.id.checkbox);
        tap("1", "3", R.id.checkbox);
        onSale.getView().findViewById(R.id.down_sale).performClick();
        tapInDialog(R.id.confirm);
        assertNull(catalogue("1"));
        assertNull(catalogue("3"));
        assertFalse(ids("1").contains("1") || ids("1").contains("3"));
        assertTrue(ids("1").contains("4"));

        // "00" is a zero count written with two digits. It is refused with a toast, and the stored
        // stock stays 0.
        tap("2", "2", R.id.lin_emptystock_addstock);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_num)).setText("00");
        tapInDialog(R.id.confirm);
        assertEquals("请输入正确的库存数量", lastToast());
        assertEquals("0", catalogue("2").getString("num"));
    }

    @Test
    public void groupSettingListsTheGroupsAndTheirProductsAndCommentManagementOpensAProductsReviews() {
        // Built with the extras this screen reads. Group row 0 shows its name and a product count
        // of 2.
        Intent groupsIntent = new Intent(RuntimeEnvironment.getApplication(), ActivityProductManageGroupSetting.class)
                .putExtra("title", "分组设置").putExtra("type", "true").putExtra("id", "1");
        ActivityProductManageGroupSetting groups = Robolectric.buildActivity(ActivityProductManageGroupSetting.class, groupsIntent)
                .setup().get();
        settle();
        RecyclerView groupList = groups.findViewById(R.id.rv_view);
        assertEquals("粮油禽蛋 2", ((TextView) row(groupList, 0, R.id.title)).getText() + " " + ((TextView) row(groupList, 0, R.id.num)).getText());
        // Tapping the group opens its product list. The list has two items, and the first one's
        // name matches product 1's catalogue title.
        row(groupList, 0, R.id.rel).performClick();
        ActivityProductManageGroupProductList products = next(ActivityProductManageGroupProductList.class);
        RecyclerView productList = products.findViewById(R.id.recyclerview);
        assertEquals(2, productList.getAdapter().getItemCount());
        assertEquals(catalogue("1").getString("title"), ((TextView) row(productList, 0, R.id.tv_name)).getText().toString());

        // Comment management lists products. Tapping the first opens the review list for product
        // 1, which has at least one review.
        ActivityProductManageComment comments = Robolectric.buildActivity(ActivityProductManageComment.class).setup().get();
        settle();
        row(comments.findViewById(R.id.recyclerview), 0, R.id.lin_comment).performClick();
        ActivityProductManageCommentList reviews = next(ActivityProductManageCommentList.class);
        assertEquals("1", reviews.getIntent().getStringExtra("id"));
        RecyclerView reviewList = reviews.findViewById(R.id.recyclerview);
        assertTrue(reviewList.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theMeTabsShopItemsOpenTheMerchantTools() {
        ActivityMainHome home = FragmentMyNewTest.openMeTab("产品管理");
        String[][] items = {{"产品管理", ActivityProductManageNew.class.getName()}, {"营销管理", ActivityMarketingActivity.class.getName()},
                {"运费模板", ActivityFreightTemplate.class.getName()}, {"分组设置", ActivityProductManageGroupSetting.class.getName()},
                {"评论管理", ActivityProductManageComment.class.getName()}};
        // getNextStartedActivity consumes each start, so every item's check sees only the screen
        // it opened.
        for (String[] item : items) {
            FragmentMyNewTest.tap(home.getWindow().getDecorView(), item[0]);
            assertEquals(item[1], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
