/*
 * Checks how a merchant's products move between the marketing activity tabs. A product is joined
 * from the not-joined tab, seen on the flash sale tab, stopped and deleted; several products are
 * also joined to group buy at once. Each check opens the screens afresh through openTab, then
 * reads product ids from that tab's adapter. Effects are confirmed in the backend through
 * activity_status on the catalogue entry and activity_del on the merchant record.
 */
package com.activity;

import static com.activity.MerchantScreens.catalogue;
import static com.activity.MerchantScreens.next;
import static com.activity.MerchantScreens.record;
import static com.activity.MerchantScreens.row;
import static com.activity.MerchantScreens.settle;
import static com.activity.MerchantScreens.tapInDialog;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.AppTestSupport;
import com.adapter.AddActivityProductAdapter;
import com.common.LSharePreference;
import com.entity.ProductManageNewEntity;
import com.quarevex.FragmentActivityMyJoin;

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

/** Marketing activities (me tab "merchants_marketing"): join a flash sale, stop it, delete it from the lists. */
@RunWith(RobolectricTestRunner.class)
public class MarketingActivityTest {
    /** The tabs with group buy and bargain (start data acitve_version "1"): all, flash sale, group buy, bargain, not joined. */
    private static final int FLASH_SALE = 1, GROUP_BUY = 2, NOT_JOINED = 4;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.signIn("13800000002");
        // Set before any screen opens, so the tabs are built with group buy and bargain and the
        // constants match their positions.
        LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("acitve_version", "1");
    }

    /** Opens the activity lists from the marketing screen and swipes to that tab, page by page as a user does (a
     * page loads its list when it first shows). */
    private static FragmentActivityMyJoin openTab(int pos) {
        // Every call builds a new marketing screen for activity id 1, so the tab returned holds
        // freshly loaded data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMarketingActivity.class).putExtra("id", "1");
        Robolectric.buildActivity(ActivityMarketingActivity.class, intent).setup().get().findViewById(R.id.tv_activity).performClick();
        ActivityAddActivityProduct screen = next(ActivityAddActivityProduct.class);
        // Swipes one page at a time without animation; settle after each page lets that page's
        // load finish before the next swipe.
        for (int i = 1; i <= pos; i++) {
            ((ViewPager) screen.findViewById(R.id.vp_container)).setCurrentItem(i, false);
            settle();
        }
        // Pages are matched by their pos argument rather than by fragment order; a tab that isn't
        // there fails the test.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("pos") == pos) {
                return (FragmentActivityMyJoin) f;
            }
        }
        throw new AssertionError("no tab " + pos);
    }

    private static RecyclerView list(FragmentActivityMyJoin tab) {
        return tab.getView().findViewById(R.id.main_rv);
    }

    /**
     * Ids come from the adapter's data in list order, so an id's index is its row position, which
     * tap relies on.
     */
    private static List<String> ids(FragmentActivityMyJoin tab) {
        List<String> ids = new ArrayList<>();
        for (ProductManageNewEntity.ListBean.ProductListBean p : ((AddActivityProductAdapter) list(tab).getAdapter()).getData()) {
            ids.add(p.getProduct_id());
        }
        return ids;
    }

    private static void tap(FragmentActivityMyJoin tab, String productId, int viewId) {
        row(list(tab), ids(tab).indexOf(productId), viewId).performClick();
    }

    /**
     * Product 1 is joined to the flash sale with ll_pause and rb1 (activity_status "1") and then
     * shows alone on that tab with its status text. The same ll_pause there stops it (status "0").
     * Deleting it from the not-joined tab then sets activity_del on its record.
     */
    @Test
    public void aProductJoinedToAFlashSaleListsThereAndStoppingAndDeletingRemoveIt() {
        FragmentActivityMyJoin notJoined = openTab(NOT_JOINED);
        assertTrue(ids(notJoined).contains("1"));
        assertTrue(row(list(notJoined), ids(notJoined).indexOf("1"), R.id.ll_pause).isShown());    // 参与活动 beside 删除
        tap(notJoined, "1", R.id.ll_pause);
        Dialog join = ShadowDialog.getLatestDialog();
        join.findViewById(R.id.rb1).performClick();
        tapInDialog(R.id.confirm);
        assertEquals("1", catalogue("1").getString("activity_status"));
        // The not-joined tab drops the row itself after the join, without being reopened.
        assertFalse(ids(notJoined).contains("1"));

        FragmentActivityMyJoin flashSale = openTab(FLASH_SALE);
        assertEquals(asList("1"), ids(flashSale));
        assertEquals("该商品已参与限时抢购", ((TextView) row(list(flashSale), 0, R.id.tv_status)).getText().toString());
        tap(flashSale, "1", R.id.ll_pause);
        settle();
        assertEquals("0", catalogue("1").getString("activity_status"));
        assertEquals(asList(), ids(flashSale));

        notJoined = openTab(NOT_JOINED);
        assertTrue(ids(notJoined).contains("1"));
        tap(notJoined, "1", R.id.ll_delete);
        tapInDialog(R.id.delete);
        assertFalse(ids(notJoined).contains("1"));
        assertEquals("1", record("1").getString("activity_del"));
    }

    /**
     * In batch mode products 1 and 3 are ticked and joined with rb2; both end with activity_status
     * "4", and the group buy tab lists exactly them.
     */
    @Test
    public void checkedProductsJoinAGroupBuyTogether() {
        FragmentActivityMyJoin notJoined = openTab(NOT_JOINED);
        notJoined.getView().findViewById(R.id.tv_batch_manager).performClick();
        tap(notJoined, "1", R.id.cbx_item);
        tap(notJoined, "3", R.id.cbx_item);
        notJoined.getView().findViewById(R.id.tv_add_product).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb2).performClick();
        tapInDialog(R.id.confirm);
        assertEquals("4 4", catalogue("1").getString("activity_status") + " " + catalogue("3").getString("activity_status"));
        assertEquals(asList("1", "3"), ids(openTab(GROUP_BUY)));
    }
}
