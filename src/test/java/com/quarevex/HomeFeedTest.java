/*
 * Checks the home tab of ActivityMainHome. Its RecyclerView draws one row per section of the
 * backend's home data, under a carousel header. Taps route to a product's detail or to the screen
 * a menu link names, pulling down reloads, and pulling up at the end appends one page per drag
 * until an empty page turns load-more off. A failed first load shows a retry button. openHome
 * finds the first fragment's list, tests wait on shownSections, scrollThrough collects texts as a
 * scrolling user would, and press, lift and pull send raw touch sequences to the refresh layout.
 */
package com.quarevex;

import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AppTestSupport;
import com.activity.ActivityMainHome;
import com.activity.ActivityProductDetail;
import com.activity.ActivityShopClassify;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.CommonUtil;
import com.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

/** The home tab of the main screen draws the sections of apps/index/index and routes taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private Application app;
    private ActivityMainHome home;
    private View tab;
    private RecyclerView list;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        forgetLastTap();
    }

    /** CommonUtil's double-tap guard keeps the last tap time in a static, across tests whose clocks restart. */
    private static void forgetLastTap() {
        try {
            Field last = CommonUtil.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            // -1 puts the last tap behind any reading of this test's restarted clock; a time left
            // by an earlier test could be ahead of it and make every tap look too soon.
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        // One test stops the backend; starting it again here means the next test does not find it
        // down.
        BackendServer.start();
    }

    private void openHome() {
        home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        // Fragment 0 is taken as the home tab, the one shown at launch.
        tab = home.getSupportFragmentManager().getFragments().get(0).getView();
        list = tab.findViewById(R.id.refresh).findViewById(R.id.rv_view);
    }

    private int shownSections() {
        // For example, an adapter holding 5 items shows 4 sections; before the first answer there
        // is no adapter and this gives 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;   // less the carousel header
    }

    /** What the user sees scrolling the feed from the top to its end. */
    private Set<String> scrollThrough() {
        // Only laid-out rows are in the view tree, so texts are gathered again after each 200 px
        // step; the LinkedHashSet keeps first-seen order and drops repeats, and the loop ends when
        // the list can scroll no further down.
        list.scrollToPosition(0);
        idle(0);
        Set<String> seen = new LinkedHashSet<>(texts(home));
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 200);
            idle(0);
            seen.addAll(texts(home));
        }
        return seen;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the row (or the nearest clickable parent) that shows this text; taps are 0.6 s apart. */
    private static void tap(View root, String text) {
        // The 600 ms wait keeps taps apart for CommonUtil's guard, which forgetLastTap has already
        // cleared for a test's first tap.
        idle(600);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        // Unlike FragmentMyNewTest.withText, this matches only views that are shown, so a hidden
        // copy of the text is skipped.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Puts a finger on the refresh layout and drags it dy pixels (down is positive); gives how far the list moved. */
    private float press(int dy) {
        View refresh = tab.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        float y = refresh.getHeight() / 2f;
        // The down event sits at x 50, halfway up the layout; four moves follow 10 ms apart, each
        // a quarter further, so dy 600 gives offsets of 150, 300, 450 and 600.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 4; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y + dy * i / 4f, 0));
        }
        return list.getTranslationY();
    }

    /** Lifts the finger (or the gesture is cancelled, which pulls nothing). */
    private void lift(int dy, boolean cancel) {
        View refresh = tab.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        // The up or cancel event lands where the last move left the finger.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, cancel ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP, 50,
                refresh.getHeight() / 2f + dy, 0));
    }

    private void pull(int dy) {
        press(dy);
        lift(dy, false);
    }

    private Intent nextStarted() {
        // The start can follow a request's answer, so it is polled for; peek leaves the intent in
        // place for the get below.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theHomeTabShowsTheSectionsAndATapOpensTheProductOrTheScreenItsLinkNames() {
        openHome();
        waitFor(() -> shownSections() == BackendServer.state().getJSONObject("home").getJSONArray("section").size());
        Set<String> seen = scrollThrough();
        JSONArray products = BackendServer.state().getJSONArray("products");
        for (String text : new String[] {"全部商品", "企业", "热销商品", products.getJSONObject(0).getString("title"), "行业资讯",
                BackendServer.state().getJSONArray("news_items").getJSONObject(0).getString("title"), "猜你喜欢",
                products.getJSONObject(3).getString("title")}) {
            assertTrue(text + " in " + seen, seen.contains(text));
        }

        tap(list, products.getJSONObject(3).getString("title"));
        Intent detail = nextStarted();
        assertEquals(ActivityProductDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(products.getJSONObject(3).getString("product_id"), detail.getStringExtra("id"));

        // Scrolls back to the top, since the menu row holding that item must be laid out for find
        // to reach it.
        list.scrollToPosition(0);
        idle(0);
        tap(list, "企业");   // a menu item whose href_model is company_list
        assertEquals(ActivityShopClassify.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pullingDownReloadsAndPullingUpAtTheEndAppendsTheNextPageUntilAnEmptyOne() {
        openHome();
        waitFor(() -> shownSections() > 0);
        JSONObject row = BackendServer.state().getJSONObject("home").getJSONArray("section").getJSONObject(2);
        // The title is changed only in the backend, so seeing it below shows that the pull-down
        // fetched the page again.
        row.put("section_title_text", "今日热销");
        pull(600);
        waitFor(() -> find(tab, "今日热销") != null);

        JSONArray products = BackendServer.state().getJSONArray("products");
        int size = BackendServer.state().getJSONObject("home").getIntValue("page_size");
        // Ceiling division: 7 products at page_size 3 give (7 + 2) / 3 = 3 pages; the first page
        // shows on load, so pages - 1 pull-ups each append one section.
        int pages = (products.size() + size - 1) / size, sections = shownSections();
        assertTrue("the seed has a second page", pages > 1);
        for (int page = 2; page <= pages; page++) {
            int before = shownSections();
            // Scrolls to the end first, because the pull-up loads more only there.
            scrollThrough();
            pull(-600);
            waitFor(() -> shownSections() == before + 1);
        }
        Set<String> seen = scrollThrough();
        assertTrue(seen.toString(), seen.contains(products.getJSONObject(products.size() - 1).getString("title")));

        // the page after the last is empty: once it is answered, load-more is off
        pull(-600);
        waitFor(() -> true);
        // With load-more off, an upward drag no longer moves the list; the probe is then cancelled
        // so that it cannot start a load.
        assertEquals(0, press(-600), 0);
        lift(-600, true);
        // The empty page added no section, so 3 pages end at the first count plus 2.
        assertEquals(sections + pages - 1, shownSections());
    }

    @Test
    public void withTheBackendDownTheFeedShowsTheRetryLayoutAndRetryLoadsIt() {
        BackendServer.stop();
        openHome();
        View retry = tab.findViewById(R.id.btn_ok);
        waitFor(retry::isShown);
        assertEquals(0, shownSections());

        BackendServer.start();
        retry.performClick();
        waitFor(() -> shownSections() > 0);
        assertTrue(!retry.isShown());
        assertTrue(find(tab, "热销商品") != null);
    }
}
