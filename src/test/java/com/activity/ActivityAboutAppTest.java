package com.activity;

import static com.AppTestSupport.signIn;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static com.quarevex.FragmentMyNewTest.openMeTab;
import static com.quarevex.FragmentMyNewTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;
import com.custom.ACache;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** About (its details, logout, the update check), and clearing the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActivityAboutAppTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    private ActivityAboutApp openAbout() {
        // Under Robolectric the tap only records the start intent; the about screen is built from
        // that intent on the next lines.
        tap(openMeTab("关于我们").getWindow().getDecorView(), "关于我们");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAboutApp.class.getName(), intent.getComponent().getClassName());
        ActivityAboutApp about = Robolectric.buildActivity(ActivityAboutApp.class, intent).setup().get();
        JSONObject data = BackendServer.state().getJSONObject("about");
        waitFor(() -> texts(about).contains(data.getString("copyright")));
        return about;
    }

    private static void write(File dir, String name) throws Exception {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // 2048 zero bytes, which the cache screen reports as "2.00KB"; mkdirs above lets the
            // file go into a cache directory that does not exist yet.
            out.write(new byte[2048]);
        }
    }

    @Test
    public void aboutShowsTheVersionAndItsDetailsAndLogoutOpensTheLoginScreen() {
        signIn("13800000001");
        ActivityAboutApp about = openAbout();
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("版本号："));
        assertTrue(texts(about).contains("400-800-1234"));
        tap(about.findViewById(R.id.btn_out_login));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // button1 is the AlertDialog's positive button; confirming must clear the stored login,
        // start ActivityLogin and finish the about screen.
        tap(confirm.findViewById(android.R.id.button1));
        assertFalse(UserUtil.getLogin(app));
        assertEquals(ActivityLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
    }

    @Test
    public void aNewerVersionInTheStartConfigOffersTheUpdateWhichLogsOutAndInstallsTheDownload() {
        JSONObject start = BackendServer.state().getJSONObject("start");
        // The test expects android_code 99 to count as newer than the running app, so opening the
        // about screen brings up the update dialog.
        start.put("android_code", "99");
        start.put("update_msg", "修复了已知问题");
        // The download URL points at BackendServer's own base URL, so the apk is fetched from it
        // during the test.
        start.put("download_android", System.getProperty("obvimex.base_url") + "download/app.apk");
        // ActivityWelcome loads and stores the start config. The intent it starts is only taken
        // off the queue, so the install intent is the next one read later.
        Robolectric.buildActivity(ActivityWelcome.class).setup();      // the start stores the config
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(app).getNextStartedActivity();
        signIn("13800000001");

        openAbout();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        String message = ((TextView) update.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("最新版本：99"));
        tap(update.findViewById(android.R.id.button1));
        // Accepting the update logs out at once, while the download ends on another thread, hence
        // the wait for the install intent.
        assertFalse(UserUtil.getLogin(app));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data must name a file that exists, that is, the finished download.
        assertTrue(new File(install.getData().getPath()).isFile());
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsItsNewSize() throws Exception {
        // Mounted external storage makes the external cache directory count toward the size shown.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        write(app.getExternalCacheDir(), "a.tmp");
        ActivityClearCache screen = Robolectric.buildActivity(ActivityClearCache.class).setup().get();
        TextView size = screen.findViewById(R.id.tv_name);
        assertEquals("2.00KB", size.getText().toString());
        tap(screen.findViewById(R.id.btn_ok));
        // After clearing, the same TextView shows the new size, with no reopening of the screen.
        assertEquals("0.00B", size.getText().toString());

        // the me tab's item clears the app's caches and files in place
        signIn("13800000001");
        // An ACache entry, an internal cache file and an external cache file: the me tab's item
        // must remove all three.
        ACache.get(app).put("ActivityWelcome", "{}");
        write(app.getCacheDir(), "b.tmp");
        write(app.getExternalCacheDir(), "c.tmp");
        tap(openMeTab("清除缓存").getWindow().getDecorView(), "清除缓存");
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ACache.get(app).getAsString("ActivityWelcome"));
        assertFalse(new File(app.getCacheDir(), "b.tmp").exists() || new File(app.getExternalCacheDir(), "c.tmp").exists());
    }
}
