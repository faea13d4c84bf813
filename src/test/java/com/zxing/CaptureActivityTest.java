/*
 * Follows the scan flow: the home tab's iv_zxing icon starts CaptureActivity, text entered there
 * and confirmed starts ActivityString, which shows that text, and the scanner finishes.
 */
package com.zxing;

import static com.AppTestSupport.waitFor;
import static com.quarevex.FragmentMyNewTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.AppTestSupport;
import com.activity.ActivityMainHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab's scan icon opens the scanner, whose result ActivityString shows. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aScannedTextShowsInActivityString() {
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        // Polls because the icon lives in the home tab's view, which this check reaches only once
        // the tab is inflated.
        waitFor(() -> home.findViewById(R.id.iv_zxing) != null);
        // Borrows FragmentMyNewTest.tap so that CommonUtil's double-tap guard lets this click
        // through.
        tap(home.findViewById(R.id.iv_zxing));
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        ((EditText) capture.findViewById(R.id.et_content)).setText("编号 A-1024 的货品");
        tap(capture.findViewById(R.id.btn_ok));
        Intent show = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityString.class.getName(), show.getComponent().getClassName());
        ActivityString string = Robolectric.buildActivity(ActivityString.class, show).setup().get();
        assertEquals("编号 A-1024 的货品", ((TextView) string.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(true, capture.isFinishing());
    }
}
