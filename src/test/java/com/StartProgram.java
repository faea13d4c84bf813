/*
 * Runs the app's start path as a single Robolectric test and prints each screen's visible texts,
 * along with any dialog that is showing. It starts BackendServer and reads the launcher activity
 * from the package manager's launch intent. It then twice waits for the activity the current
 * screen starts and builds it from that intent, and on the first of these it moves a visible guide
 * ViewPager to its last page and taps R.id.btn. Last, it waits until the main screen's number of
 * texts stays the same before printing it.
 */
package com;

import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.stub.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start, run by the README's start command (mvn test -Dtest=StartProgram): the
 * backend stand-in on a free loopback port, then the launcher activity under Robolectric, printing
 * what each screen shows as the user goes from the welcome screen through the advert screen (the
 * guide pages on this first start) to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void run() throws Exception {
        AppTestSupport.startBackend();
        System.out.println("backend stand-in: " + System.getProperty("obvimex.base_url"));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent, so the test follows whichever activity the
        // manifest marks as launcher.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        show(screen);
        for (int step = 0; step < 2; step++) {     // the advert screen, then the main screen
            // peek leaves the intent queued, so getNextStartedActivity on the next line takes it;
            // meanwhile waitFor lets the screen's timers and HTTP answers run.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            intent = shadowOf(app).getNextStartedActivity();
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            if (step == 0) {
                show(screen);
                // the first start shows the guide pages: page to the last one and enter
                ViewPager guide = screen.findViewById(R.id.viewpager);
                // isShown is false if the pager or any of its ancestors is not visible; then
                // nothing is tapped and the loop waits for the screen's own next start.
                if (guide.isShown()) {
                    // getCount() - 1 is the last page's index: three guide pages give index 2.
                    guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                    screen.findViewById(R.id.btn).performClick();
                }
            }
        }
        // the home tab fills in as the feed arrives: wait until what it shows stops changing
        for (int same = 0, count = -1; same < 5; ) {
            int now = texts(screen).size();
            same = now == count ? same + 1 : 0;
            count = now;
            Thread.sleep(100);
            waitFor(() -> true);
        }
        show(screen);
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println("   " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that was already dismissed, so only one that is
        // still showing is printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog] " + String.join(" ", AppTestSupport.texts(dialog.getWindow().getDecorView())));
        }
    }
}
