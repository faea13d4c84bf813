/*
 * Checks the supply board, the demand board and a merchant's own list against BackendServer data,
 * using start, shows and pause from CircleTestCase. Each board shows one category per tab. Tests
 * switch tabs, wait for that category's entries, open an entry from its list and check the detail
 * screen it starts.
 */
package com.activity;

import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.AppTestSupport;
import com.CircleTestCase;
import com.alibaba.fastjson.JSONObject;
import com.stub.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The supply board, the demand board and a company's own demand and supply lists.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyAndDemandBoardsTest extends CircleTestCase {

    private static Intent nextStarted() {
        // Pops the next started intent without waiting, so it only follows clicks whose intent is
        // already recorded.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theSupplyBoardListsACategoryAndOpensAnEntryWhichIsCollected() {
        // Collecting an entry needs a member, so this test signs in; the demand board test does
        // not.
        AppTestSupport.signIn("13800000001");
        ActivityApplyClassify board = start(ActivityApplyClassify.class, null);
        waitFor(() -> shows(board, "供应东北大米"));
        assertTrue(!shows(board, "供应散养土鸡蛋"));
        ((TabLayout) board.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> shows(board, "供应散养土鸡蛋"));

        pause();
        // Fragment 1 is taken as the page of the tab just selected, and the first row of its list
        // is the entry with id "2".
        ListView list = board.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = nextStarted();
        assertEquals(ActivityApplyDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
        ActivityApplyDetail detail = start(ActivityApplyDetail.class, intent);
        waitFor(() -> shows(detail, "供应散养土鸡蛋"));
        assertTrue(shows(detail, "5000枚"));
        assertTrue(shows(detail, "老李农产品有限公司"));
        // Collecting adds a collects row for aid "2" with favorite_category "6" to the backend,
        // and the detail screen then shows the collected label.
        detail.findViewById(R.id.llCollect).performClick();
        waitFor(() -> shows(detail, "已收藏"));
        JSONObject collect = BackendServer.find(BackendServer.state().getJSONArray("collects"), "aid", "2");
        assertEquals("6", collect.getString("favorite_category"));
    }

    @Test
    public void theDemandBoardListsACategoryAndOpensAnEntry() {
        ActivityAskToBuyClassify board = start(ActivityAskToBuyClassify.class, null);
        waitFor(() -> shows(board, "求购优质糯米"));
        ((TabLayout) board.findViewById(R.id.need_tabs)).getTabAt(1).select();
        // The wait also requires the first category's entry to be gone, so the list has really
        // been replaced rather than appended to.
        waitFor(() -> shows(board, "求购鸭蛋") && !shows(board, "求购优质糯米"));
        ((RecyclerView) board.findViewById(R.id.need_list)).getChildAt(0).performClick();
        // The tap on the first row of the second category has started its detail screen.
        Intent intent = nextStarted();
        assertEquals(ActivityAsToBuyDetail.class.getName(), intent.getComponent().getClassName());
        ActivityAsToBuyDetail detail = start(ActivityAsToBuyDetail.class, intent);
        waitFor(() -> shows(detail, "3000枚"));
        assertTrue(shows(detail, "求购鸭蛋"));
    }

    @Test
    public void aMerchantsOwnListShowsDemandsAndSuppliesByState() {
        AppTestSupport.signIn("13800000002");
        // Signed in as the second member, the list for company id "1" opens on its demands without
        // the supplies and shows the toButton. The second tab then lists the supplies.
        ActivityAskToBuy own = start(ActivityAskToBuy.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityAskToBuy.class).putExtra("id", "1"));
        waitFor(() -> shows(own, "求购优质糯米") && shows(own, "求购鸭蛋"));
        assertTrue(!shows(own, "供应东北大米"));
        assertEquals(View.VISIBLE, own.findViewById(R.id.toButton).getVisibility());
        ((TabLayout) own.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> shows(own, "供应东北大米"));
    }
}
