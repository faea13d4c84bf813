/*
 * Tests the daily sign-in offered on the home tab. The banner and the toolbar icon both open a
 * popup card that signs the day in, shows a week of days and toggles the reminder. All of this is
 * checked against the score_accounts entry "1" in BackendServer. setUp signs out and clears
 * CommonUtil's last-tap time, and every tap first idles the main looper 600 ms so the app's
 * double-tap guard lets it through. openHome must run before any tap, because it sets the tab
 * field.
 */
package com.module.SignIn;

import static com.AppTestSupport.lastToast;
import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.AppTestSupport;
import com.activity.ActivityLogin;
import com.activity.ActivityMainHome;
import com.alibaba.fastjson.JSONObject;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.module.SignIn.activity.ActivityMyScore;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;

/** The daily sign-in from the home tab, its popup and the reminder switch. */
@RunWith(RobolectricTestRunner.class)
public class SignInDailyTest {
    private Application app;
    /**
     * The view of the first home fragment, set by openHome and searched by every test.
     */
    private View tab;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        UserUtil.OutLogin(app);
        forgetLastTap();
    }

    /** CommonUtil's double-tap guard keeps the last tap time in a static, across tests whose clocks restart. */
    private static void forgetLastTap() {
        try {
            Field last = CommonUtil.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            // The field is static, so the instance argument is null; writing -1 means no
            // remembered tap can block a test's first tap.
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private JSONObject account() {
        // Member 1's score account in the backend, holding score, last_sign and remind.
        return BackendServer.state().getJSONObject("score_accounts").getJSONObject("1");
    }

    private void openHome() {
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        tab = home.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = tab.findViewById(R.id.refresh).findViewById(R.id.rv_view);
        // Waits until the home list has its adapter before any view of the tab is checked.
        waitFor(() -> list.getAdapter() != null);
    }

    /** Taps a view 0.6 s after the last tap (the app ignores quicker taps). */
    private static void tap(View v) {
        // Idling the main looper also advances the uptime clock that the guard compares against.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private PopupWindow popup() {
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void theSignInBannerSignsTheDayInOnceAndTheReminderSwitchIsKept() {
        AppTestSupport.signIn("13800000001");
        openHome();
        View banner = tab.findViewById(R.id.rel_bottom);
        assertTrue(banner.isShown());

        tap(banner);
        View card = popup().getContentView();
        waitFor(() -> lastToast() != null);
        // Signing in adds 5 points to 150, giving 155, and stores today's ISO date as last_sign.
        assertEquals("签到成功, 获得5积分, 当前积分155", lastToast());
        assertEquals("155", account().getString("score"));
        assertEquals(LocalDate.now().toString(), account().getString("last_sign"));
        RecyclerView days = card.findViewById(R.id.recyclerview);
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals("已设置签到提醒", text(card, R.id.tv_checkbox));
        // The card lists seven days, the reminder starts on, and the banner hides once the day is
        // signed in.
        assertFalse(banner.isShown());

        tap(card.findViewById(R.id.btn_tips));
        waitFor(() -> "已关闭签到提醒".equals(lastToast()));
        // The tips button turns the reminder off both in the backend ("0") and in the card's
        // label.
        assertEquals("0", account().getString("remind"));
        assertEquals("已关闭签到提醒", text(card, R.id.tv_checkbox));
        tap(card.findViewById(R.id.btn));
        // The card's button closes the popup.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        // the sign-in icon of the toolbar: a second sign-in today adds nothing, and the switch stays off
        tap(tab.findViewById(R.id.r_Ivmessage));
        // The toast only has to begin with the already-signed text, and the score stays at 155.
        waitFor(() -> lastToast().startsWith("今天已经签到过了"));
        assertEquals("155", account().getString("score"));
        assertEquals("已关闭签到提醒", text(popup().getContentView(), R.id.tv_checkbox));

        tap(popup().getContentView().findViewById(R.id.my_score));
        assertEquals(ActivityMyScore.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noPromptShowsToAGuestOrWithTheReminderOffAndAGuestIsSentToSignIn() {
        openHome();
        // A guest sees no banner, and the toolbar icon opens the sign-in screen without any popup
        // ever being created.
        assertFalse(tab.findViewById(R.id.rel_bottom).isShown());
        tap(tab.findViewById(R.id.r_Ivmessage));
        assertEquals(ActivityLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(app).getLatestPopupWindow());

        // With remind already "0" before signing in, the banner stays hidden and opening home
        // records no sign-in.
        account().put("remind", "0");
        AppTestSupport.signIn("13800000001");
        openHome();
        assertFalse(tab.findViewById(R.id.rel_bottom).isShown());
        assertEquals("", account().getString("last_sign"));
    }
}
