/*
 * Creates, lists and edits merchant coupons as the shop owner, through the marketing screen's
 * rows. Every date is relative to today via inDays(), so the not-started, running and expired
 * buckets stay correct whatever day the tests run. fillNewCoupon() and pickDay() drive the form
 * rows and the date dialog, and page() switches the management ViewPager and finds that page's
 * fragment. Results are checked both on screen and in the backend's "coupons" array. next(), row()
 * and settle() come from MerchantScreens.
 */
package com.activity;

import static com.AppTestSupport.lastToast;
import static com.activity.MerchantScreens.next;
import static com.activity.MerchantScreens.row;
import static com.activity.MerchantScreens.settle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.AppTestSupport;
import com.adapter.CouponManageAdapter;
import com.alibaba.fastjson.JSONObject;
import com.entity.CouponManageEntity;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Coupon management (me tab "merchants_marketing"): a new coupon lists under "not started" or "running" by its dates. */
@RunWith(RobolectricTestRunner.class)
public class CouponManageTest {
    /** The pages of coupon management: not started, running, expired. */
    private static final int NOT_STARTED = 0, RUNNING = 1, EXPIRED = 2;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.signIn("13800000002");
    }

    /** Opens a screen from the marketing screen (me tab "merchants_marketing") by its row. */
    private static void fromMarketing(int rowId) {
        // The screen is opened with id "1", and new coupons are expected to carry company_id "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMarketingActivity.class).putExtra("id", "1");
        // Each call builds a fresh marketing screen and taps one row; the screen that row starts
        // is picked up with next().
        Robolectric.buildActivity(ActivityMarketingActivity.class, intent).setup().get().findViewById(rowId).performClick();
    }

    private static Calendar inDays(int days) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over months and years: for example, January 30 plus 3 days gives
        // February 2.
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    private static String day(Calendar day) {
        // This format matches start_time and end_time in the backend, so they compare as plain
        // strings.
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** Picks a day in the date dialog that a date row of a coupon form opens. */
    private static void pickDay(RecyclerView form, int position, Calendar day) {
        row(form, position, R.id.lin).performClick();
        // The date row opens an AlertDialog, and the DatePicker is searched for inside its window.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        // DatePicker takes a 0-based month, the same as Calendar.MONTH, so the fields pass
        // straight through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the form take in the chosen date before the next step.
        settle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // A depth-first search that returns the first view of the requested type, or null when
        // there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Fills the new-coupon form: name, amount, threshold, and the first and last day. */
    private static ActivityAddNewCoupon fillNewCoupon(String title, Calendar start, Calendar end) {
        fromMarketing(R.id.tv_add_coupon);
        ActivityAddNewCoupon form = next(ActivityAddNewCoupon.class);
        RecyclerView rows = form.findViewById(R.id.recyclerview);
        ((EditText) row(rows, 1, R.id.et)).setText(title);
        ((EditText) row(rows, 2, R.id.et)).setText("10");
        ((EditText) row(rows, 3, R.id.et)).setText("99");
        // Rows 1 to 3 are the name, amount and threshold, and rows 4 and 5 are the first and last
        // day. A null start skips both dates, to test the refusal.
        if (start != null) {
            pickDay(rows, 4, start);
            pickDay(rows, 5, end);
        }
        form.findViewById(R.id.confirm).performClick();
        settle();
        return form;
    }

    /** The list of a page of coupon management, shown. */
    private static RecyclerView page(ActivityCouponManage screen, int page) {
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(page, false);
        // Settling after the switch lets the page's fragment attach. Fragments are told apart by
        // their "id" argument, which is the page index plus 1.
        settle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getString("id").equals(String.valueOf(page + 1))) {
                return f.getView().findViewById(R.id.rv_view);
            }
        }
        // Fails the test when no attached fragment has that page's id.
        throw new AssertionError("no page " + page);
    }

    private static List<String> titles(ActivityCouponManage screen, int page) {
        List<String> titles = new ArrayList<>();
        // Reads the titles straight from the adapter's data, including rows not yet drawn.
        for (CouponManageEntity.ListBean.CouponListBean c : ((CouponManageAdapter) page(screen, page).getAdapter()).getData()) {
            titles.add(c.getTitle());
        }
        return titles;
    }

    @Test
    public void aNewCouponListsUnderNotStartedByItsDates() {
        // A coupon starting in 3 days falls under not started.
        ActivityAddNewCoupon form = fillNewCoupon("新客立减", inDays(3), inDays(30));
        assertEquals("保存成功", lastToast());
        assertTrue(form.isFinishing());
        JSONObject coupon = BackendServer.find(BackendServer.state().getJSONArray("coupons"), "title", "新客立减");
        // The amount and threshold typed as "10" and "99" are stored with two decimals, "10.00"
        // and "99.00".
        assertEquals("1 10.00 99.00 " + day(inDays(3)) + " " + day(inDays(30)), coupon.getString("company_id") + " "
                + coupon.getString("money") + " " + coupon.getString("full") + " " + coupon.getString("start_time") + " "
                + coupon.getString("end_time"));

        fromMarketing(R.id.tv_coupon);
        ActivityCouponManage manage = next(ActivityCouponManage.class);
        assertTrue(titles(manage, NOT_STARTED).contains("新客立减"));
        assertFalse(titles(manage, RUNNING).contains("新客立减"));
    }

    private static void addCoupon(String id, String title, int startDay, int endDay) {
        BackendServer.state().getJSONArray("coupons").add(BackendServer.obj("coupon_id", id, "company_id", "1", "title", title,
                "money", "5.00", "full", "0.00", "start_time", day(inDays(startDay)), "end_time", day(inDays(endDay))));
    }

    @Test
    public void couponsListByTheirDaysAndMovingTheStartInTheDetailMovesOne() {
        // Three coupons: one ended yesterday, one ends today, and one starts tomorrow.
        addCoupon("90", "昨日截止", -10, -1);
        addCoupon("91", "今日截止", -10, 0);
        addCoupon("92", "明日开始", 1, 10);
        fromMarketing(R.id.tv_coupon);
        ActivityCouponManage manage = next(ActivityCouponManage.class);
        // Only the coupon starting tomorrow is not started yet.
        assertEquals(asList("明日开始"), titles(manage, NOT_STARTED));
        row(page(manage, NOT_STARTED), 0, R.id.lin).performClick();
        ActivityCouponManageDetail detail = next(ActivityCouponManageDetail.class);
        // Moving the start to today should move the coupon from not started to running.
        pickDay(detail.findViewById(R.id.recyclerview), 4, inDays(0));
        detail.findViewById(R.id.confirm).performClick();
        settle();
        assertEquals("保存成功", lastToast());
        assertEquals(day(inDays(0)), BackendServer.find(BackendServer.state().getJSONArray("coupons"), "coupon_id", "92")
                .getString("start_time"));

        // The management screen left open has nothing under not started any more.
        assertEquals(asList(), titles(manage, NOT_STARTED));
        fromMarketing(R.id.tv_coupon);
        manage = next(ActivityCouponManage.class);
        // A coupon that ends today still counts as running, so the end day is included.
        assertTrue(titles(manage, RUNNING).containsAll(asList("今日截止", "明日开始")));
        // A coupon that ended yesterday counts as expired and does not appear under running.
        assertTrue(titles(manage, EXPIRED).contains("昨日截止"));
        assertFalse(titles(manage, RUNNING).contains("昨日截止"));
    }

    @Test
    public void aCouponWithoutDaysOrEndingBeforeItStartsIsRefused() {
        // Without dates, the form refuses with the choose-validity toast and stays open.
        ActivityAddNewCoupon form = fillNewCoupon("无日期", null, null);
        assertEquals("请选择有效期", lastToast());
        assertFalse(form.isFinishing());
        // An end 3 days before the start is refused, and nothing is stored under that title.
        form = fillNewCoupon("倒序", inDays(5), inDays(2));
        assertEquals("结束时间不能早于开始时间", lastToast());
        assertFalse(form.isFinishing());
        assertEquals(null, BackendServer.find(BackendServer.state().getJSONArray("coupons"), "title", "倒序"));
    }
}
