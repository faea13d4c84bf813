/*
 * Exercises the account screens against BackendServer: signing in from a gated action, a failed
 * sign-in, registration with SMS and invite codes, the forgotten-password flow and changing the
 * password. Every test begins signed out, because setUp clears the stored login. Codes, tokens and
 * passwords are read back from the backend's members and sms state to check what the app stored or
 * sent. Each screen is opened from the intent the previous screen started, so the target and
 * extras the app chose are what gets tested.
 */
package com.activity;

import static com.AppTestSupport.lastToast;
import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONObject;
import com.common.UserUtil;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        UserUtil.OutLogin(app);
    }

    private Intent nextStarted() {
        // peek leaves the intent queued while waiting and get then removes it, so each call
        // consumes exactly one started screen.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The messages item of the quick menu that a screen's toolbar icon opens. */
    private void tapMessagesInQuickMenu(ActivityPaySuccess screen) {
        // The toolbar icon opens a popup window, and the messages row is found in that popup's
        // content view.
        screen.findViewById(R.id.iv_img).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_message).performClick();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once if the app started some other screen, then builds the expected screen from
        // that same intent so its extras are kept.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void login(ActivityLogin login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void aGatedActionOpensSignInAndGoesThroughAfterSigningIn() {
        ActivityPaySuccess screen = Robolectric.buildActivity(ActivityPaySuccess.class).setup().get();
        tapMessagesInQuickMenu(screen);
        // While signed out, the gated menu item leads to the sign-in screen instead of the
        // messages screen.
        ActivityLogin login = open(ActivityLogin.class, nextStarted());

        login(login, "13800000001", "123456");
        // A successful sign-in finishes the login screen, and the token stored on the device must
        // equal the member's token held by the backend.
        waitFor(login::isFinishing);
        assertTrue(UserUtil.getLogin(app));
        assertEquals(BackendServer.find(BackendServer.state().getJSONArray("members"), "mphone", "13800000001")
                .getString("token"), UserUtil.getToken(app));

        // The same screen instance, now signed in, goes straight to the messages screen.
        tapMessagesInQuickMenu(screen);
        assertEquals(ActivityMyMessage.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheHintAndStoresNoToken() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login(login, "13800000001", "wrong");
        // The error toast is awaited. No login is stored, and the login screen stays open for
        // another try.
        waitFor(() -> "手机号或密码错误".equals(lastToast()));
        assertFalse(UserUtil.getLogin(app));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registrationWithTheIssuedCodeSignsTheNewUserInAndAWrongCodeIsRefused() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        ActivityRegister register = open(ActivityRegister.class, nextStarted());
        EditText password = register.findViewById(R.id.register_pwd);
        register.findViewById(R.id.see1).performClick();   // the eye shows the password, and a second tap hides it again
        // Masking with TYPE_MASK_VARIATION drops the class bits so only the variation is compared.
        // The password is visible after the first tap and hidden again after the second.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
        register.findViewById(R.id.see1).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
        ((EditText) register.findViewById(R.id.register_phone)).setText("13900000009");
        register.findViewById(R.id.register_sendcode).performClick();
        // Sending the code makes the backend record the issued code under the phone number in its
        // sms object, which the test reads back below.
        waitFor(() -> BackendServer.state().getJSONObject("sms").containsKey("13900000009"));
        ((EditText) register.findViewById(R.id.register_pwd)).setText("abcdef");
        ((EditText) register.findViewById(R.id.register_repeat_pwd)).setText("abcdef");

        ((EditText) register.findViewById(R.id.register_code)).setText("000000x");
        // A code that does not match the issued one is refused, and nobody is signed in.
        register.findViewById(R.id.register_btn).performClick();
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(UserUtil.getLogin(app));

        ((EditText) register.findViewById(R.id.register_code))
                .setText(BackendServer.state().getJSONObject("sms").getString("13900000009"));
        ((EditText) register.findViewById(R.id.register_invite)).setText("YQ9999");
        register.findViewById(R.id.register_btn).performClick();
        // Even with the right code, an invite code the backend does not know is refused.
        waitFor(() -> "邀请码不存在".equals(lastToast()));
        ((EditText) register.findViewById(R.id.register_invite)).setText("YQ0001");     // the buyer's code
        register.findViewById(R.id.register_btn).performClick();
        // A known invite code lets registration complete: the screen finishes and the new member
        // is signed in with its backend token. The member's my_profile entry also records inviter
        // "1".
        waitFor(register::isFinishing);
        assertTrue(UserUtil.getLogin(app));
        JSONObject member = BackendServer.find(BackendServer.state().getJSONArray("members"), "mphone", "13900000009");
        assertEquals(UserUtil.getToken(app), member.getString("token"));
        assertEquals("1", BackendServer.state().getJSONObject("my_profile").getJSONObject(member.getString("uid"))
                .getString("inviter"));
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLoginThenTakesInsteadOfTheOld() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        Intent forgetting = nextStarted();
        assertEquals(ActivityForgetPassword.class.getName(), forgetting.getComponent().getClassName());
        // The controller is kept, not just the activity, so the screen can be taken through pause,
        // stop and destroy below.
        ActivityController<ActivityForgetPassword> forgetScreen = Robolectric.buildActivity(ActivityForgetPassword.class,
                forgetting).setup();
        ActivityForgetPassword forget = forgetScreen.get();
        ((EditText) forget.findViewById(R.id.forgetpwd_phone)).setText("13800000001");
        forget.findViewById(R.id.forgetpwd_sendcode).performClick();
        // The code sent to the existing number is read back from the backend's sms object and
        // typed in along with the new password.
        waitFor(() -> BackendServer.state().getJSONObject("sms").containsKey("13800000001"));
        ((EditText) forget.findViewById(R.id.forgetpwd_code))
                .setText(BackendServer.state().getJSONObject("sms").getString("13800000001"));
        ((EditText) forget.findViewById(R.id.forgetpwd_pwd)).setText("newpass1");
        forget.findViewById(R.id.btn).performClick();
        waitFor(forget::isFinishing);
        // destroyed, as the system does with a finished screen: its code countdown ticks on in a thread of its
        // own for a minute, and must not lay out a window that is still attached while a later test starts
        forgetScreen.pause().stop().destroy();

        // The first login screen is still open and is reused here: the old password now fails and
        // the new one signs in.
        login(login, "13800000001", "123456");
        waitFor(() -> "手机号或密码错误".equals(lastToast()));
        assertFalse(UserUtil.getLogin(app));
        login(login, "13800000001", "newpass1");
        waitFor(login::isFinishing);
        assertTrue(UserUtil.getLogin(app));
    }

    @Test
    public void accountSecurityChangesThePasswordAfterCheckingTheOldOne() {
        // Changing the password needs a signed-in member, so this test signs in itself after setUp
        // has signed out.
        AppTestSupport.signIn("13800000001");
        ActivityAccountSecurity security = Robolectric.buildActivity(ActivityAccountSecurity.class).setup().get();
        security.findViewById(R.id.rl_account_security).performClick();
        ActivityResetPassword reset = open(ActivityResetPassword.class, nextStarted());
        ((EditText) reset.findViewById(R.id.login_pwd_old)).setText("badold");
        ((EditText) reset.findViewById(R.id.login_pwd_new)).setText("secret7");
        ((EditText) reset.findViewById(R.id.login_pwd_new_confirm)).setText("secret7");
        reset.findViewById(R.id.submit).performClick();
        // A wrong old password is refused; the new-password fields stay filled for the retry
        // below.
        waitFor(() -> "原密码错误".equals(lastToast()));

        ((EditText) reset.findViewById(R.id.login_pwd_old)).setText("123456");
        // Only the old password is corrected. On success the screen finishes and the backend's
        // member record holds the new password.
        reset.findViewById(R.id.submit).performClick();
        waitFor(reset::isFinishing);
        assertEquals("secret7", BackendServer.find(BackendServer.state().getJSONArray("members"), "mphone", "13800000001")
                .getString("password"));
    }
}
