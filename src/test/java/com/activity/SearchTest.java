/*
 * Tests search against the stub backend: product keywords and their history, the type picker for
 * the other kinds of result, the price filter and the empty state. One helper walks the real start
 * path from the launcher through the welcome and advertisement screens to the home tab and its
 * search button. Another types a keyword, taps search and waits until the result screen shows
 * either a list or its empty state. The next helper ties these steps together by waiting for each
 * start, checking its class and building the started screen from its intent.
 */
package com.activity;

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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.AppTestSupport;
import com.common.UserUtil;
import com.quarevex.Fragment1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Search from the home tab: products, the other types, history, the price filter, no match.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Waits for a queued start, consumes it, checks it targets the expected class and builds that
     * screen from the same intent, so the screen gets the extras the caller set.
     */
    private <T extends Activity> T next(Class<T> screen) {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** From the launcher to the home tab's search screen. */
    private ActivitySearchNew openSearchFromHome() {
        // The launcher intent resolves to the welcome screen, the same entry point a user's first
        // tap takes.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        UserUtil.setGuide(app, "guide");   // a later start: the first start's guide pages were seen
        Robolectric.buildActivity(ActivityWelcome.class, launcher).setup();
        next(ActivityAdvertisement.class);
        ActivityMainHome home = next(ActivityMainHome.class);
        // The home screen's first fragment is the home tab. Its feed must have more than one item
        // before the search button is tried.
        Fragment1 tab = (Fragment1) home.getSupportFragmentManager().getFragments().get(0);
        RecyclerView feed = tab.getView().findViewById(R.id.rv_view);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        // a tap within 0.5 s of the last accepted one (an earlier test's too) is dropped as a double tap: tap again
        waitFor(() -> {
            tab.getView().findViewById(R.id.tv_sou).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        return next(ActivitySearchNew.class);
    }

    private ActivitySearchResult search(ActivitySearchNew screen, String keyword) {
        ((EditText) screen.findViewById(R.id.edittext)).setText(keyword);
        screen.findViewById(R.id.btn_search).performClick();
        ActivitySearchResult result = next(ActivitySearchResult.class);
        waitFor(() -> ((RecyclerView) result.findViewById(R.id.rv_search)).getAdapter() != null
                || result.findViewById(R.id.rl_nodata).isShown());
        return result;
    }

    @Test
    public void aKeywordListsMatchingProductsAndIsKeptInHistoryUntilCleared() {
        ActivitySearchNew screen = openSearchFromHome();
        assertTrue(texts(screen).contains("商品"));
        ActivitySearchResult result = search(screen, "大米");
        List<String> shown = texts(result);
        assertTrue(shown.toString(), shown.contains("东北有机大米 5kg") && shown.contains("五常稻花香大米 10kg"));
        assertFalse(shown.toString(), shown.contains("压榨花生油 5L"));
        // receiveResult simulates returning from the results. The history block is then shown and
        // holds the keyword.
        shadowOf(screen).receiveResult(result.getIntent(), Activity.RESULT_OK, null);      // back on the search screen
        assertTrue(screen.findViewById(R.id.scroll).isShown() && texts(screen).contains("大米"));

        // A new instance still lists the keyword, so the history outlives the screen that recorded
        // it.
        ActivitySearchNew again = Robolectric.buildActivity(ActivitySearchNew.class).setup().get();
        assertTrue(texts(again).toString(), texts(again).contains("大米"));
        again.findViewById(R.id.ivDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // button2 is the dialog's confirming button. After it, the history block hides, and a
        // further new instance no longer lists the keyword.
        confirm.findViewById(android.R.id.button2).performClick();
        assertFalse(again.findViewById(R.id.scroll).isShown());
        assertFalse(texts(Robolectric.buildActivity(ActivitySearchNew.class).setup().get()).contains("大米"));
    }

    @Test
    public void theTypePickerSwitchesTheSearchToCompaniesNewsCircleNeedsAndSupplies() {
        ActivitySearchNew screen = openSearchFromHome();
        // Each case gives the type's label, the keyword to search and a text that must appear
        // among its results.
        String[][] cases = {{"企业", "老李", "老李农产品有限公司"}, {"资讯", "新米", "今年新米价格走势"},
                {"圈子", "新米", "新米到货, 欢迎订购"}, {"求购", "鸭蛋", "求购鸭蛋"}, {"应用", "大米", "供应东北大米"}};
        for (String[] c : cases) {
            screen.findViewById(R.id.tvType).performClick();
            ListView types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_search_pop);
            // Entries are matched by label prefix rather than by position in the popup's list.
            for (int i = 0; i < types.getAdapter().getCount(); i++) {
                if (types.getAdapter().getItem(i).toString().startsWith(c[0])) {
                    types.performItemClick(types.getChildAt(i), i, i);
                }
            }
            assertTrue(texts(screen).contains(c[0]));
            List<String> shown = texts(search(screen, c[1]));
            assertTrue(c[0] + " " + shown, shown.contains(c[2]));
        }
    }

    @Test
    public void thePriceFilterNarrowsTheProductResultsAndANoMatchShowsTheEmptyState() {
        // An empty title with type product lists every product, six in the seeded data.
        Intent intent = new Intent(app, ActivitySearchResult.class).putExtra("title", "").putExtra("type", "product");
        ActivitySearchResult result = Robolectric.buildActivity(ActivitySearchResult.class, intent).setup().get();
        RecyclerView list = result.findViewById(R.id.rv_search);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);

        // A range of 50 to 100 leaves two of the six products.
        result.findViewById(R.id.tv_sx).performClick();
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) filter.findViewById(R.id.min)).setText("50");
        ((EditText) filter.findViewById(R.id.max)).setText("100");
        filter.findViewById(R.id.confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(result).containsAll(Arrays.asList("东北有机大米 5kg", "压榨花生油 5L")));

        ((EditText) result.findViewById(R.id.edittext)).setText("没有这种商品");
        // A keyword with no match shows rl_nodata, and the result list is hidden.
        result.findViewById(R.id.btn_search).performClick();
        waitFor(() -> result.findViewById(R.id.rl_nodata).isShown());
        assertFalse(list.isShown());
    }
}
