/*
 * Static helpers that prepare each test and let it observe the app. startBackend starts
 * BackendServer, resets its state, clears a leftover tap time and grants runtime permissions, and
 * signIn gives a seeded member a token and stores that login through UserUtil. waitFor pumps the
 * Robolectric main looper in 100 ms steps until a condition holds, then until the OkHttp
 * dispatcher behind com.base.http.OkHttp has no running or queued call, and fails after 15 seconds
 * of wall time. The remaining helpers build a pull-up gesture and read the latest toast or every
 * visible TextView's text with a depth-first walk.
 */
package com;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;
import com.stub.backend.BackendServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the backend stand-in, waiting for the app's HTTP answers, and reading what
 * a screen shows.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stand-in (once per JVM), restores its seed, and grants what a user would grant. */
    public static void startBackend() {
        BackendServer.start();
        // Reset follows start on every call, so changes an earlier test made to
        // BackendServer.state() do not carry into this one.
        BackendServer.reset();
        // Runs before the test's first tap, so a tap time left in the static field by an earlier
        // test cannot make that tap count as a double tap.
        forgetLastClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
    }

    /** CommonUtil's double-tap guard keeps the last tap in a static field: a new test starts without one. */
    private static void forgetLastClick() {
        try {
            java.lang.reflect.Field last = com.common.CommonUtil.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            // setLong with a null receiver writes the static field, and the field must be a long:
            // any other type makes setLong throw, and the test fails with an AssertionError.
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Leaves the app and the stand-in as signing in with that seeded phone through ActivityLogin would. */
    public static void signIn(String phone) {
        // The token is put on the member whose mphone matches, and the same token, company_id and
        // company_type go to UserUtil.setLogin, so app and backend agree on it; a phone P gets the
        // token "test-token-P".
        JSONObject member = BackendServer.find(BackendServer.state().getJSONArray("members"), "mphone", phone);
        member.put("token", "test-token-" + phone);
        UserUtil.setLogin(RuntimeEnvironment.getApplication(), member.getString("token"),
                member.getString("company_id"), member.getString("company_type"));
    }

    /**
     * Runs the main looper, letting time pass, until the condition holds (HTTP answers arrive from other threads),
     * then until the app's HTTP client has no call left, so that no answer still on its way changes the screen after,
     * or reaches the next test's start.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Two phases: first the caller's condition, then draining HTTP. The loop repeats because
        // idleUntil ends with a full idle(), which can run callbacks that start new requests after
        // noCallLeft has already returned true.
        idleUntil(condition);
        do {
            idleUntil(AppTestSupport::noCallLeft);
        } while (!noCallLeft());    // the last run of the looper may have sent another request
    }

    private static boolean noCallLeft() {
        try {
            // Reads the static OkHttpClient in the private field client of com.base.http.OkHttp; a
            // renamed field fails the test here, and a null client fails it with a
            // NullPointerException on dispatcher().
            java.lang.reflect.Field client = com.base.http.OkHttp.class.getDeclaredField("client");
            client.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
            // Queued calls count as well as running ones: a call still waiting for a dispatcher
            // slot has not answered either.
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void idleUntil(BooleanSupplier condition) {
        // The 15-second limit is wall-clock time, not the looper's clock, which each round moves
        // forward by 100 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // idleFor moves the looper's clock forward and runs whatever falls due, so the app's
            // posted delays elapse; the short real sleep gives OkHttp's threads time to post their
            // answers back to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the final check left queued, such as the UI update posted with
        // the answer that satisfied the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a refresh layout's content to its end and pulls it up, as a user asks for the next page. */
    public static void pullUp(View refresh) {
        ((ViewGroup) refresh).getChildAt(0).scrollBy(0, 100000);
        // Down at mid-height, then four moves of 75 px each, 10 ms apart, then up at 300 px above
        // the start at t+50: a 300 px drag toward the top, made after the content was scrolled as
        // far as it goes.
        long t = android.os.SystemClock.uptimeMillis();
        float y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 4; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y - 75 * i, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, y - 300, 0));
    }

    /** The text of the latest toast: the app's own toasts carry it in R.id.tv_toast. */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Falls back to ShadowToast's own text when the toast has no view, or its view has no
        // TextView tv_toast, so plain text toasts are read as well; null means no toast has been
        // shown.
        View text = toast.getView() == null ? null : toast.getView().findViewById(org.obvaren.obvimex.R.id.tv_toast);
        return text instanceof TextView ? ((TextView) text).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown TextViews (buttons included) of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews under a view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there and none of
        // its children is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped. Buttons and EditTexts are TextView subclasses, so they are
        // included. A parent is added before its children, which gives layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
