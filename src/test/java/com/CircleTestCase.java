/*
 * Base class for the circle, news and board tests: a @Before resets BackendServer through
 * AppTestSupport, start builds each activity with setup() and records its controller, and an
 * @After takes every recorded controller through pause, stop and destroy. shows, pause and toast
 * are small readers that subclasses share.
 */
package com;

import static com.AppTestSupport.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the circle, news and board tests share: the stand-in per test, screens that are
 * destroyed after the test, and reading what they show.
 */
public abstract class CircleTestCase {
    /**
     * Controllers in start order; a screen built directly with Robolectric.buildActivity is not in
     * this list and is not destroyed here.
     */
    private final List<ActivityController<?>> mStarted = new ArrayList<>();

    @Before
    public void startBackend() {
        AppTestSupport.startBackend();
    }

    /** Destroys the screens the test started: their fragments leave EventBus, which outlives the test. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : mStarted) {
            // Each screen was left resumed by setup(), so it is paused, then stopped, then
            // destroyed, in lifecycle order.
            controller.pause().stop().destroy();
        }
    }

    /** Starts a screen with the intent its caller builds (null: the plain launch). */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start, resume and visible, so the returned
        // activity is laid out and its first requests are already sent.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        mStarted.add(controller);
        return controller.get();
    }

    /** Whether a shown text contains this one. */
    protected static boolean shows(Activity activity, String text) {
        for (String shown : texts(activity)) {
            // Substring match, not equality: a TextView holding "商家老李: 年前应该平稳" also counts as
            // showing "商家老李".
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Lets a second pass, as between a user's taps (the app ignores taps closer than its click delay). */
    protected static void pause() {
        // Only the main looper's clock moves forward by a second, running what falls due; no real
        // time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The text of the latest toast (the app's toasts carry a custom view). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Needs the app's custom toast view with tv_toast; a toast without it throws here instead
        // of falling back as AppTestSupport.lastToast does.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
