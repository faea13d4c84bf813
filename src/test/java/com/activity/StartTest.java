/*
 * Launches the app through its launcher Intent and follows the screens the welcome activity hands
 * on to, against a stub backend that tests stop and start. The first test checks what the start
 * data leaves in LSharePreference, then walks the guide pages, the path that skips the advert, and
 * the main screen's tabs. The second checks that a stopped backend holds the welcome screen on its
 * retry layout until a retry gets through. tearDown starts the backend again so a stopped server
 * does not carry over into later tests.
 */
package com.activity;

import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.AppTestSupport;
import com.common.LSharePreference;
import com.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        BackendServer.start();
    }

    private ActivityWelcome launch() {
        // Resolved from the package manager instead of named directly, so the manifest's launch
        // activity is checked too.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivityWelcome.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityWelcome.class, launcher).setup().get();
    }

    @Test
    public void launcherStoresTheStartDataAndOpensTheMainScreenWithItsTabs() {
        // A marker put in the start data's alipay_private_key so the stored prefs can be searched
        // for it afterwards.
        BackendServer.state().getJSONObject("start").put("alipay_private_key", "MIIEpaykey");
        launch();
        // The welcome screen moves on only after its start request returns, so the test polls for
        // a started activity.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAdvertisement.class.getName(), next.getComponent().getClassName());
        LSharePreference prefs = LSharePreference.getInstance(app);
        // The advert screen receives the stored home URL under the extra stringurl.
        assertEquals(prefs.getString("homeurl"), next.getStringExtra("stringurl"));
        assertEquals(BackendServer.state().getJSONObject("start").getString("companphone"), prefs.getString("callphone"));
        assertEquals("1", prefs.getString("index_template"));
        assertEquals("", prefs.getString("alipay_private_key"));      // the payment key is kept nowhere
        // The marker must not have leaked into the stored home URL either.
        assertFalse(prefs.getString("homeurl"), prefs.getString("homeurl").contains("MIIEpaykey"));

        // the first start shows the guide pages, whose last page enters the main screen
        ActivityAdvertisement guide = Robolectric.buildActivity(ActivityAdvertisement.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertTrue(pager.isShown());
        // Jumps to the last guide page, whose button enters the main screen.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.btn).performClick();
        assertEquals(ActivityMainHome.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // later starts: the start data asks for no advert, so the advert screen goes straight on to the main screen
        Robolectric.buildActivity(ActivityAdvertisement.class, next).setup();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityMainHome.class.getName(), next.getComponent().getClassName());

        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class, next).setup().get();
        // Lets the main screen's pending work run before its texts are read.
        waitFor(() -> true);
        List<String> shown = texts(home);
        // Each of the five tab labels must appear among the screen's texts.
        for (String tab : new String[] {"首页", "资讯", "产品", "圈子", "我的"}) {
            assertTrue(tab + " in " + shown, shown.contains(tab));
        }
    }

    @Test
    public void withTheBackendDownTheRetryLayoutShowsAndRetryGetsThroughOnceItIsUp() {
        BackendServer.stop();
        ActivityWelcome welcome = launch();
        View retry = welcome.findViewById(R.id.btn_ok);
        waitFor(() -> retry.isShown());
        // Nothing may be started while the backend is down.
        assertTrue(shadowOf(app).peekNextStartedActivity() == null);

        BackendServer.start();
        // The same button sends the start request again; success starts the advert screen and
        // hides the retry layout.
        retry.performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ActivityAdvertisement.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!retry.isShown());
    }
}
