/*
 * Tests the product favourites screen against collect entries seeded in setUp. Only collects 1 and
 * 4 belong to the signed-in uid 1 in category 2, so the screen must show exactly those two. One
 * test opens a row, checks its detail intent and deletes one entry. The other uses manage mode
 * with select-all to delete both, leaving only the entries of the other user and the other
 * category.
 */
package com.activity;

import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONArray;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A kind of favourites, as the me tab's "*_collect" items open it, and deleting them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {
    /**
     * The live collects array of the backend state, kept so that tests can check what the
     * deletions removed.
     */
    private JSONArray collects;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.signIn("13800000001");
        collects = BackendServer.state().getJSONArray("collects");
        // Seeds collects 1 and 4 for uid 1 in category 2 (aid 1 and 3), collect 2 for uid 1 in
        // category 1, and collect 3 for uid 2; titles and times stay empty.
        collects.add(BackendServer.obj("collect_id", "1", "uid", "1", "favorite_category", "2", "aid", "1", "title", "", "ctime", ""));
        collects.add(BackendServer.obj("collect_id", "2", "uid", "1", "favorite_category", "1", "aid", "1", "title", "", "ctime", ""));
        collects.add(BackendServer.obj("collect_id", "3", "uid", "2", "favorite_category", "2", "aid", "2", "title", "", "ctime", ""));
        collects.add(BackendServer.obj("collect_id", "4", "uid", "1", "favorite_category", "2", "aid", "3", "title", "", "ctime", ""));
    }

    /** The favourites screen as the me tab's "product_collect" item starts it. */
    private ActivityMyCollect open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMyCollect.class)
                .putExtra("id", "商品收藏").putExtra("favorite_category", 2);
        ActivityMyCollect screen = Robolectric.buildActivity(ActivityMyCollect.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_collect);
        // At least one child means the first load has been answered.
        waitFor(() -> list.getChildCount() > 0);
        return screen;
    }

    @Test
    public void theProductFavouritesListAndADeletedOneLeavesTheListAndTheStandIn() {
        ActivityMyCollect screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_collect);
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("商品收藏") && shown.contains("高山绿茶 250g") && shown.contains("东北有机大米 5kg"));
        assertFalse(shown.toString(), shown.contains("农家土鸡蛋 30枚"));
        // Two rows: collect 2 is in another category and collect 3 belongs to another user.
        assertEquals(2, list.getChildCount());
        // Row 0 is the entry with aid 3, so the detail intent must carry id "3".
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityProductDetail.class.getName() + "3", detail.getComponent().getClassName() + detail.getStringExtra("id"));

        // Deleting row 0 removes collect 4; collect 1 must stay, leaving one row.
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> BackendServer.find(collects, "collect_id", "4") == null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(texts(screen).contains("高山绿茶 250g"));
        assertTrue(BackendServer.find(collects, "collect_id", "1") != null);
    }

    @Test
    public void selectingAllInManageModeDeletesThemAllAndShowsTheEmptyState() {
        ActivityMyCollect screen = open();
        screen.findViewById(R.id.btn_manage_or_complete).performClick();
        assertTrue(screen.findViewById(R.id.cbx_collect_all).isShown());
        screen.findViewById(R.id.cbx_collect_all).performClick();
        screen.findViewById(R.id.tvDelete).performClick();
        // Once both entries are gone the empty-state view shows; the two left in the array are the
        // ones outside this list.
        waitFor(() -> screen.findViewById(R.id.rl_nodata).isShown());
        assertEquals(2, collects.size());
        assertTrue(BackendServer.find(collects, "collect_id", "1") == null && BackendServer.find(collects, "collect_id", "4") == null);
    }
}
