/*
 * Checks ActivityAdvertisement in its two roles. One is the guide pages opened from About. The
 * other is the start advert, which the welcome screen opens with data taken from the backend's
 * start object. Each test builds the screen from the intent another screen started, then checks
 * where a tap, the skip button or the countdown leads and that the screen finishes.
 */
package com.activity;

import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;
import com.module.SignIn.activity.ActivityWyqProductDetail;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide pages (from About, "使用帮助") and the start advert (built from the start data). */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        UserUtil.setGuide(app, "guide");   // a later start: the first start's guide pages were seen
    }

    /**
     * Waits for a start and takes it off the queue, so each call returns the next screen opened.
     */
    private Intent nextStarted() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the launcher as the program does, and gives the start data it hands to the advert screen. */
    private String startData(Object... startKeysAndValues) {
        JSONObject start = BackendServer.state().getJSONObject("start");
        for (int i = 0; i < startKeysAndValues.length; i += 2) {
            start.put((String) startKeysAndValues[i], startKeysAndValues[i + 1]);
        }
        // The welcome screen reads the start data during setup, so the data must be changed before
        // it is built.
        Robolectric.buildActivity(ActivityWelcome.class).setup();
        Intent advert = nextStarted();
        assertEquals(ActivityAdvertisement.class.getName(), advert.getComponent().getClassName());
        // The start data reaches the advert screen as the "stringurl" extra.
        return advert.getStringExtra("stringurl");
    }

    private ActivityAdvertisement advert(String stringurl) {
        return Robolectric.buildActivity(ActivityAdvertisement.class,
                new Intent(app, ActivityAdvertisement.class).putExtra("stringurl", stringurl)).setup().get();
    }

    @Test
    public void theGuidePagesThroughItsImagesAndEnterOpensTheMainScreen() {
        ActivityAboutApp about = Robolectric.buildActivity(ActivityAboutApp.class).setup().get();
        about.findViewById(R.id.rvguide).performClick();
        Intent intent = nextStarted();
        ActivityAdvertisement guide = Robolectric.buildActivity(ActivityAdvertisement.class, intent).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertTrue(pager.isShown());
        // The guide has four pages; moving to 1, 2 and 3 reaches the last one, where the enter
        // button is tapped.
        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
        }
        guide.findViewById(R.id.btn).performClick();
        assertEquals(ActivityMainHome.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theAdvertCountsDownAndSkipOpensTheMainScreen() {
        ActivityAdvertisement ad = advert(startData("start_flag", "1", "start_time", "5"));
        TextView time = ad.findViewById(R.id.tv_time);
        // With a start_time of 5, the label reads "4 跳过" after the first tick.
        waitFor(() -> time.getText().toString().equals("4 跳过"));
        ad.findViewById(R.id.flskip).performClick();
        assertEquals(ActivityMainHome.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void theAdvertOpensItsLinkWhenTappedAndIsLeftOutWhenTheStartDataHasNone() {
        ActivityAdvertisement ad = advert(startData("start_flag", "1", "start_time", "5",
                "start_url", "http://m.mall.example/?g=app&a=product_detail&id=3"));
        // Waiting for the countdown label makes sure the advert is showing before its image is
        // tapped.
        waitFor(() -> ((TextView) ad.findViewById(R.id.tv_time)).getText().toString().endsWith("跳过"));
        ad.findViewById(R.id.IvImagead).performClick();
        Intent product = nextStarted();
        assertEquals(ActivityProductDetail.class.getName(), product.getComponent().getClassName());
        // The id parameter of start_url becomes the opened product's id extra.
        assertEquals("3", product.getStringExtra("id"));
        assertTrue(ad.isFinishing());

        // a points product opens for a signed-in user and the splash ends, so its countdown takes no one away
        AppTestSupport.signIn("13800000001");
        ActivityAdvertisement score = advert(startData("start_flag", "1", "start_time", "5",
                "start_url", "http://m.mall.example/?g=app&a=score&id=1"));
        score.findViewById(R.id.IvImagead).performClick();
        assertEquals(ActivityWyqProductDetail.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(score.isFinishing());

        // With start_flag "0" the screen opens the main screen by itself and finishes, with no
        // tap.
        ActivityAdvertisement none = advert(startData("start_flag", "0"));
        assertEquals(ActivityMainHome.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(none.isFinishing());
    }
}
