/*
 * Checks that the main screen reads the clipboard when it comes to the front and opens the screen
 * for a mall link found there, using the shadow application's queue of started intents. Each test
 * copies text, opens the main screen, waits for its home tab and then checks what was started.
 * Cycling the controller from pause through resume stands for coming back from another screen, and
 * a link is acted on only once, so returning again starts nothing.
 */
package com.activity;

import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AppTestSupport;
import com.common.UserUtil;
import com.module.SignIn.activity.ActivityWyqProductDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A link of the mall copied to the clipboard opens its screen when the main screen comes to the front. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardLinkTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Tests start signed out, so a points link leads to sign-in first.
        UserUtil.OutLogin(app);
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    /** Opens the main screen and lets its home tab load, so that anything it would open has been opened. */
    private ActivityController<ActivityMainHome> openMainScreen() {
        ActivityController<ActivityMainHome> home = Robolectric.buildActivity(ActivityMainHome.class).setup();
        View tab = home.get().getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = tab.findViewById(R.id.refresh).findViewById(R.id.rv_view);
        // A set adapter on the home list marks the main screen as fully started, which is when any
        // clipboard screen has been opened.
        waitFor(() -> list.getAdapter() != null);
        return home;
    }

    @Test
    public void aCopiedProductLinkOpensThatProduct() {
        // The link may sit inside other text; its id parameter becomes the product's id extra.
        copy("快来看看 http://m.mall.example/?g=app&m=apps&a=product_detail&id=2");
        ActivityController<ActivityMainHome> home = openMainScreen();
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityProductDetail.class.getName(), product.getComponent().getClassName());
        assertEquals("2", product.getStringExtra("id"));
        // back from the product, the main screen stays
        home.pause().stop().restart().start().resume();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otherTextOpensNothingAndAPointsItemLinkOpensOnceAGuestHasSignedIn() {
        // A link on another host opens nothing, even with product_detail and an id.
        copy("http://example.org/?a=product_detail&id=2");
        openMainScreen();
        assertNull(shadowOf(app).getNextStartedActivity());

        copy("http://m.mall.example/?g=app&a=score&id=4");
        ActivityController<ActivityMainHome> home = openMainScreen();
        // A guest's points link opens sign-in and nothing else.
        assertEquals(ActivityLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        AppTestSupport.signIn("13800000001");
        home.pause().stop().restart().start().resume();     // back from signing in
        // After signing in and coming back, the pending points link opens with id 4.
        Intent points = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityWyqProductDetail.class.getName() + " 4", points.getComponent().getClassName() + " "
                + points.getStringExtra("id"));
        // A further return opens nothing, so the link was used up once it opened.
        home.pause().stop().restart().start().resume();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
