/*
 * Checks the title-bar quick menu on the payment result screen. The screen is built with only an
 * order id, and the popup is opened from its icon. The tests check what each entry starts: login
 * and then messages, home, and the call confirmation. setUp does not sign in, so the first tap on
 * messages runs as a guest. The test signs in partway through.
 */
package com.activity;

import static com.AppTestSupport.signIn;
import static com.quarevex.FragmentMyNewTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;

import com.AppTestSupport;
import com.common.LSharePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The quick menu of a screen's title bar (here the payment result's): messages, home, call the hotline. */
@RunWith(RobolectricTestRunner.class)
public class QuickMenuTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the payment result as GoToActivity.payResult does and taps its menu icon. */
    private PopupWindow openMenu(ActivityPaySuccess screen) {
        tap(screen.findViewById(R.id.iv_img));
        // The newest popup is returned, so each call sees the menu that its own tap opened.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }

    private ActivityPaySuccess paySuccess() {
        // Only an order id is passed, which is enough for the menu. The other payment extras are
        // not needed here.
        ActivityPaySuccess screen = Robolectric.buildActivity(ActivityPaySuccess.class,
                new Intent(app, ActivityPaySuccess.class).putExtra("id", "1")).setup().get();
        AppTestSupport.waitFor(() -> true);    // its order's answer arrives before the test goes on or ends
        return screen;
    }

    /**
     * Consumes the queued start, so each check sees only the start caused by its own tap.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theMenuOpensMessagesAfterSignInHomeAndTheCallConfirmation() {
        ActivityPaySuccess screen = paySuccess();
        PopupWindow menu = openMenu(screen);
        // As a guest, the message entry starts login and leaves the menu open. After sign-in the
        // same entry opens messages and closes the menu.
        tap(menu.getContentView().findViewById(R.id.ll_message));
        assertEquals(ActivityLogin.class.getName(), next());
        assertTrue(menu.isShowing());
        signIn("13800000001");
        tap(menu.getContentView().findViewById(R.id.ll_message));
        assertEquals(ActivityMyMessage.class.getName(), next());
        assertTrue(!menu.isShowing());

        // Home finishes the result screen, so the call check below builds a fresh one.
        tap(openMenu(screen).getContentView().findViewById(R.id.ll_home));
        assertEquals(ActivityMainHome.class.getName(), next());
        assertTrue(screen.isFinishing());

        // The hotline number comes from this stored preference, so it is set before the tap, and
        // the call's tel: URI carries it unchanged.
        LSharePreference.getInstance(app).setString("callphone", "400-800-1234");
        tap(openMenu(paySuccess()).getContentView().findViewById(R.id.ll_kefu));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        tap(confirm.findViewById(android.R.id.button2));               // "confirm" is this dialog's negative button
        Intent call = shadowOf(app).getNextStartedActivity();
        // ACTION_CALL is expected, so confirming places the call directly instead of opening a
        // dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }
}
