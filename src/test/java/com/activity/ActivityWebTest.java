/*
 * Drives ActivityWeb and the screens around it against the stub backend, checking which URL the
 * web view finally loads and which Intent a tapped link starts. Each step acts, takes the Intent
 * recorded on the shadow application with getNextStartedActivity, then builds the next screen from
 * it. The token is appended only to pages on Constant.APP_BASE_URL; a foreign page opened directly
 * loads unchanged, while a foreign link followed inside a page still gains appsign. The last two
 * tests cover the share board, reached from a shop page and also built directly with a listener
 * that records results.
 */
package com.activity;

import static com.AppTestSupport.signIn;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static com.quarevex.FragmentMyNewTest.openMeTab;
import static com.quarevex.FragmentMyNewTest.tap;
import static com.quarevex.FragmentMyNewTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.AppTestSupport;
import com.common.Constant;
import com.common.GoToActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.shareboard.a.a;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Web pages (the app's own get the token) and the links they hand to screens; the share board. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActivityWebTest {
    /**
     * Fetched again in setUp for each test; every started Intent is read through its shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        // Each test begins with the stub backend running, which signIn and the shop screens read
        // from.
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The page address travels as the "url" string extra in a Bundle, as other screens pass it,
     * and setup() runs the lifecycle through resume, so the web view has already been asked to
     * load when this returns.
     */
    private ActivityWeb web(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return Robolectric.buildActivity(ActivityWeb.class, new Intent(app, ActivityWeb.class).putExtras(bundle)).setup().get();
    }

    @Test
    public void theAboutPageIsTheAppsOwnAndGetsTheTokenAnOtherPageDoesNot() {
        // The stub's token for this user is test-token- followed by the number, which the loaded
        // URL must carry.
        signIn("13800000001");
        // The tap only records an Intent; the next line builds the about screen from it.
        tap(openMeTab("关于我们").getWindow().getDecorView(), "关于我们");
        ActivityAboutApp about = Robolectric.buildActivity(ActivityAboutApp.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The about screen fills its contact text asynchronously, so the test waits for it before
        // tapping through.
        waitFor(() -> texts(about).contains("400-800-1234"));
        tap(about.findViewById(R.id.about_us));
        Intent open = shadowOf(app).getNextStartedActivity();
        String page = open.getStringExtra("url");
        // Checks the premise of the test: the about link lies on the base URL, the only kind that
        // receives the token.
        assertTrue(page, page.startsWith(Constant.APP_BASE_URL));
        ActivityWeb web = Robolectric.buildActivity(ActivityWeb.class, open).setup().get();
        // The page address already has a query string, so the token and appsign are joined with &,
        // in that order.
        assertEquals(page + "&token=test-token-13800000001&appsign=1",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // A page outside the base URL gets neither parameter, even with a user signed in.
        ActivityWeb other = web("https://example.org/page?id=1");
        assertEquals("https://example.org/page?id=1", shadowOf((WebView) other.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void linksInAPageOpenTheirScreens() {
        signIn("13800000001");
        // The page itself is on the base URL, so the links handed to its client are judged as
        // links of the same site.
        ActivityWeb web = web(Constant.APP_BASE_URL + "?g=app&m=activity&add=list");
        WebView view = web.findViewById(R.id.web_view);
        // The client is called directly instead of through a rendered page, so each call stands
        // for one tapped link.
        WebViewClient client = shadowOf(view).getWebViewClient();
        String page = Constant.APP_BASE_URL + "?g=app";

        // true means the client consumed the link instead of letting the view navigate. The
        // add=confirm= value is read by position: 3,0,2,1 gives id 3, specid 0 and nums 2; the
        // fourth field is not checked here.
        assertTrue(client.shouldOverrideUrlLoading(view, page + "&m=order&add=confirm=3,0,2,1"));
        Intent confirm = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityConfirmOrder.class.getName(), confirm.getComponent().getClassName());
        assertEquals(Arrays.asList("3", "0", "2"), Arrays.asList(confirm.getStringExtra("id"),
                confirm.getStringExtra("specid"), confirm.getStringExtra("nums")));

        // From here on return values are not asserted; each case is judged only by the Intent it
        // starts or the URL it loads.
        client.shouldOverrideUrlLoading(view, page + "&m=product&name=pingjia&id=2");
        Intent reviews = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityProductComment.class.getName(), reviews.getComponent().getClassName());
        assertEquals("2", reviews.getStringExtra("id"));

        // The link's company_id reaches the company screen under the extra key id.
        client.shouldOverrideUrlLoading(view, page + "&m=company&name=shangpu&company_id=1");
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCompany.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("id"));

        // A telephone_num parameter opens the dialer with a tel: URI instead of a screen.
        client.shouldOverrideUrlLoading(view, page + "&m=company&telephone_num=4008001234");
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());

        // any other link of the app's own site loads in place, with the token
        client.shouldOverrideUrlLoading(view, page + "&m=news&add=detail&id=1");
        // Unlike the about page, a followed link gets appsign before the token.
        assertEquals(page + "&m=news&add=detail&id=1&appsign=1&token=test-token-13800000001", shadowOf(view).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(view, "https://example.org/news");      // a link with no query string gets one
        // Foreign links get appsign but never the token.
        assertEquals("https://example.org/news?appsign=1", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void sharingAShopShowsTheBoardAndATappedPlatformReachesTheListener() {
        // Opens shop 1 through GoToActivity so the screen receives the same Bundle a real
        // navigation would.
        Bundle bundle = new Bundle();
        bundle.putString("id", "1");
        GoToActivity.gotoCompany(app, bundle);
        ActivityCompany shop = Robolectric.buildActivity(ActivityCompany.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView name = shop.findViewById(R.id.tvCompanyName);
        // Waits for the header name so the shop data has arrived before share is tapped.
        waitFor(() -> name.getText().length() > 0);
        tap(shop.findViewById(R.id.tvShare));
        Dialog board = ShadowDialog.getLatestDialog();
        // Each of the six labels must be visible in the board's window, not merely present in the
        // view tree.
        for (String platform : new String[] {"微信", "朋友圈", "QQ", "QQ空间", "行业圈", "复制链接"}) {
            assertTrue(platform, withText(board.getWindow().getDecorView(), platform).isShown());
        }
        tap(board.findViewById(R.id.llWEIXIN));
        // The toast is polled for because it comes back asynchronously; by then the board must
        // already be closed.
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!board.isShowing());
    }

    @Test
    public void theShareBoardsRowSharesOrWithNoNetworkShowsItsMessage() {
        // Any page will do: the board only needs an activity to attach to.
        ActivityWeb web = web("https://example.org/");
        List<String> results = new ArrayList<>();
        // Records platform names on success and the word error on failure; cancellations leave the
        // list unchanged.
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                results.add(platform.name());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                results.add("error");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
        // Built from two platforms and a ShareAction whose callback is the recording listener, so
        // a tapped row can be traced to a result.
        a board = new a(web, Arrays.asList(new SnsPlatform(SHARE_MEDIA.WEIXIN), new SnsPlatform(SHARE_MEDIA.QQ)),
                new ShareAction(web).setCallback(listener).withText("分享"));
        board.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Rows are found by the enum name shown as their label; this tap must report WEIXIN once
        // and close the dialog.
        tap(withText(shown.getWindow().getDecorView(), "WEIXIN"));
        assertEquals(Arrays.asList("WEIXIN"), results);
        assertTrue(!shown.isShowing());

        // The next lookup reuses the dialog captured above, so the test expects show() to reopen
        // that same dialog.
        board.show();
        // With no active network the QQ tap must show the no-network toast, close the board and
        // leave the listener untouched.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(withText(shown.getWindow().getDecorView(), "QQ"));
        assertEquals("您的网络不可用,请检查网络连接...", ShadowToast.getTextOfLatestToast());
        assertTrue(!shown.isShowing());
        // Still only the first result: neither onResult nor onError reached the listener for QQ.
        assertEquals(Arrays.asList("WEIXIN"), results);
    }
}
