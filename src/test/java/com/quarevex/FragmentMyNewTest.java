/*
 * Drives the member tab of the main screen under Robolectric against the stub BackendServer. It
 * checks what a guest, a buyer and a merchant see, the profile edit, the invite-code and
 * phone-binding dialogs, and how the app answers the member index's error codes. Each test signs
 * in, opens ActivityMainHome, clicks child 4 of main_tabs and polls with waitFor until the
 * answered page draws a known text. Tests change the backend's live state through profile() or
 * BackendServer.find before opening a screen, so that the next request answers differently. Tests
 * in other packages reuse the static helpers, such as tap.
 */
package com.quarevex;

import static com.AppTestSupport.signIn;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.AppTestSupport;
import com.activity.ActivityLogin;
import com.activity.ActivityMainHome;
import com.activity.ActivityPersonData;
import com.activity.MultiImageSelectorActivity;
import com.alibaba.fastjson.JSONObject;
import com.common.CommonUtil;
import com.common.UserUtil;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The me tab (apps/member/index), the profile edit, the invite code, and the answers that log out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FragmentMyNewTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the main screen, taps the me tab and waits until apps/member/index has answered. */
    public static ActivityMainHome openMeTab(String waitText) {
        // Each call builds a new activity, so each call sends a fresh member index request; this
        // class treats child 4 of main_tabs as the member tab.
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        // Callers pass a text that only the answered page draws, such as the member's nickname; a
        // text already on screen before the answer would end the wait too early.
        waitFor(() -> texts(home).contains(waitText));
        return home;
    }

    /** Taps the item showing text as a user would. */
    public static void tap(View root, String text) {
        // Climbs from the matching TextView to the nearest ancestor that has a click listener,
        // since rows often set the listener on their container; the text must be under root and
        // some ancestor must be clickable.
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    public static void tap(View v) {
        // CommonUtil.onClick drops a click within 500 ms of the last one it let through, which may be
        // of an earlier test (the clock restarts with each test): wait until it lets one through.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        } while (CommonUtil.onClick());
        // The probe call that returned false counts as a let-through click, so 600 ms more pass
        // before the real click; without this the view's own CommonUtil.onClick check would drop
        // it as too soon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        // Runs what the click posted to the main thread, such as a dialog being shown or an
        // activity start being recorded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first in child order and gives the first view whose whole text equals text,
     * or null when none does; visibility is not checked, so hidden views match too.
     */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Gives the live object inside BackendServer.state(), so tests read back what the app saved
     * and put fields on it to change what later requests answer.
     */
    public static JSONObject profile(String uid) {
        return BackendServer.state().getJSONObject("my_profile").getJSONObject(uid);
    }

    @Test
    public void meTabShowsTheMemberAndTheItemsOfItsSections() {
        // a guest's tap opens sign-in; signed in, the tap shows the member's tab
        UserUtil.OutLogin(app);
        ActivityMainHome guest = openMeTab("首页");
        // Signed out, the tab click starts ActivityLogin instead of loading the page; that is why
        // the wait above only needs a text of the home tab.
        assertEquals(ActivityLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        signIn("13800000001");
        ((ViewGroup) guest.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        waitFor(() -> texts(guest).contains("买家小王"));
        List<String> shown = texts(guest);
        for (String text : new String[] {"普通会员", "我的订单", "待付款", "我的钱包", "填写邀请码", "申请开店", "我的主页"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertFalse(shown.contains("产品管理"));

        signIn("13800000002");
        shown = texts(openMeTab("商家老李"));
        // The merchant account sees its own sections, including the product and asset management
        // items, and not the open-a-shop item.
        assertTrue(shown.contains("商家会员") && shown.contains("粮油") && shown.contains("产品管理") && shown.contains("资产管理"));
        assertFalse(shown.contains("申请开店"));
    }

    @Test
    public void theProfileEditChangesTheNicknameAndTheAvatar() throws Exception {
        signIn("13800000001");
        ActivityMainHome home = openMeTab("买家小王");
        // The profile screen is built from the started intent, because Robolectric only records
        // the start and does not run the activity.
        tap(home.findViewById(R.id.ivHead));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPersonData.class.getName(), open.getComponent().getClassName());
        ActivityPersonData person = Robolectric.buildActivity(ActivityPersonData.class, open).setup().get();
        EditText name = person.findViewById(R.id.et_username);
        assertEquals("买家小王", name.getText().toString());
        assertEquals("13800000001", ((TextView) person.findViewById(R.id.tv_phone)).getText().toString());

        // the avatar: the picker answers one image, which is uploaded
        tap(person.findViewById(R.id.rl_head));
        Intent picker = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // A real 8x8 PNG in the cache dir gives the upload a file it can read.
        File image = new File(app.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        // Counted before the result is delivered, so the wait below ends only when a new file has
        // been uploaded.
        int files = BackendServer.FILES.size();
        // Delivers the picker's answer as a list of one path under EXTRA_RESULT, as if the user
        // had picked that image.
        shadowOf(person).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
        waitFor(() -> BackendServer.FILES.size() > files);

        name.setText("王小买");
        tap(person.findViewById(R.id.btn_ok));
        // The screen finishing marks the save as done; the backend's profile is checked only after
        // that.
        waitFor(person::isFinishing);
        assertEquals("王小买", profile("1").getString("username"));
        assertTrue(profile("1").getString("head_pic"), profile("1").getString("head_pic").contains("/uploads/"));
        assertTrue(texts(openMeTab("王小买")).contains("王小买"));
    }

    @Test
    public void anInviteCodeIsFilledOnceAndAWrongOneGetsTheHint() {
        signIn("13800000001");
        ActivityMainHome home = openMeTab("填写邀请码");
        tap(home.getWindow().getDecorView(), "填写邀请码");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.et_group_name);
        code.setText("YQ9999");
        tap(dialog.findViewById(R.id.confirm));
        // An unknown code only raises the toast; the dialog stays open for another try.
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        code.setText("YQ0002");
        tap(dialog.findViewById(R.id.confirm));
        waitFor(() -> !dialog.isShowing());
        assertEquals("邀请码填写成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", profile("1").getString("inviter"));
        // After a success the tab drops the invite item, so a code can be filled in only once.
        waitFor(() -> !texts(home).contains("填写邀请码"));
    }

    @Test
    public void anAccountWithoutItsOwnPhoneBindsOne() {
        signIn("13800000001");
        // Setting utype to 1 is what makes the member page offer phone binding in this test.
        profile("1").put("utype", "1");
        ActivityMainHome home = openMeTab("绑定手机");
        tap(home.getWindow().getDecorView(), "绑定手机");
        // The binding dialog reuses the et_group_name and et_group_paw ids for the phone number
        // and the second field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_group_name)).setText("13900000009");
        ((EditText) dialog.findViewById(R.id.et_group_paw)).setText("654321");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> !texts(home).contains("绑定手机"));
        assertEquals("13900000009", profile("1").getString("mobile"));
    }

    @Test
    public void memberIndexAnswersLogOutOrGoHome() {
        // 40004: the token is no longer known
        signIn("13800000001");
        // A blank token in the members list makes the stored token unknown to the backend, which
        // then answers 40004.
        BackendServer.find(BackendServer.state().getJSONArray("members"), "uid", "1").put("token", "");
        ActivityMainHome home = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        waitFor(() -> !UserUtil.getLogin(app));

        // 70000: back to the home tab, still signed in
        signIn("13800000001");
        profile("1").put("status", "2");
        ActivityMainHome second = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        ViewGroup tabs = second.findViewById(R.id.main_tabs);
        tabs.getChildAt(4).performClick();
        // The member tab is selected at once on the click; the answer then moves the selection
        // back to tab 0.
        assertTrue(tabs.getChildAt(4).isSelected());
        waitFor(() -> tabs.getChildAt(0).isSelected());
        assertTrue(UserUtil.getLogin(app));

        // any other code logs out too
        profile("1").put("status", "0");
        ActivityMainHome third = Robolectric.buildActivity(ActivityMainHome.class).setup().get();
        ((ViewGroup) third.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        waitFor(() -> !UserUtil.getLogin(app));
    }
}
