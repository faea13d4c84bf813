/*
 * Drives the wallet, commission and asset screens through Robolectric against the in-process
 * backend, then reads the backend's JSON state to check what each step stored. Each test signs in
 * and reaches a screen from the me tab. `next` then builds the activity the last tap asked for
 * from its recorded intent, because Robolectric only records start requests and never launches the
 * screen. Balances, recharges and accounts sit in the backend state under "wallet", keyed by user
 * id. The static PayFor paid flag is shared across tests, so tearDown resets it.
 */
package com.activity;

import static com.AppTestSupport.signIn;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static com.quarevex.FragmentMyNewTest.openMeTab;
import static com.quarevex.FragmentMyNewTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONObject;
import com.common.PayFor;
import com.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** The wallet's balance and top-up, withdrawals to an added account and their logs, for members and merchants. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyWalletTest {
    private Application app;

    @Before
    public void setUp() {
        // The backend is started before anything signs in, so every request the screens make in
        // this test has an answer.
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // PayFor's paid flag is static and a test may set it to true, so it goes back to false
        // here and the next test starts from an unpaid result.
        PayFor.setPaid(false);
    }

    /**
     * Reads the backend's current values for that user at call time, so calling it again after an
     * action sees what the action stored; amounts come back as two-decimal strings such as
     * "1000.00".
     */
    private static JSONObject wallet(String uid) {
        return BackendServer.state().getJSONObject("wallet").getJSONObject(uid);
    }

    /** Builds the screen the last tap started (checking its class). */
    private <T extends Activity> T next(Class<T> cls) {
        // getNextStartedActivity takes the recorded intent off the queue, so each call needs its
        // own start; if nothing was started the intent is null and the next line throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its first load request
        // has already been sent when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The text of the latest toast, whether plain or with the app's own view. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's own toasts carry a custom view with tv_toast; a toast without a view or
        // without that TextView falls back to the plain text Robolectric recorded.
        TextView own = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Tops up money from the wallet's panel with the pay method of that row of the pay dialog. */
    private static void topUp(ActivityMywallet wallet, String money, int method) {
        ((EditText) wallet.findViewById(R.id.edit_money)).setText(money);
        // The amount is typed before the tap because the click handler reads the field at that
        // moment.
        tap(wallet.findViewById(R.id.btn_top_ups));
        Dialog pay = ShadowDialog.getLatestDialog();
        RecyclerView ways = pay.findViewById(R.id.rv_view);
        // `method` is a child index, so that row must be laid out; the class's tall h2000dp screen
        // keeps every pay method row on screen.
        tap(ways.getChildAt(method).findViewById(R.id.cbx_item));
        tap(pay.findViewById(R.id.tv_confirm));
    }

    @Test
    public void theWalletShowsTheBalanceAndATopUpCountsOnceThePaymentIsMade() throws Exception {
        // Signs in the member whose wallet is stored under id "1".
        signIn("13800000001");
        tap(openMeTab("我的钱包").getWindow().getDecorView(), "我的钱包");
        ActivityMywallet wallet = next(ActivityMywallet.class);
        TextView money = wallet.findViewById(R.id.tv_money);
        // The first balance, 1000.00, comes from the backend's seeded wallet once the screen's
        // load answer arrives.
        waitFor(() -> money.getText().toString().equals("¥ 1000.00"));

        tap(wallet.findViewById(R.id.btn_top_up));
        // The latest dialog is captured straight after the tap, while the pay methods are still
        // loading; the top-up can only go on once it closes.
        Dialog loading = ShadowDialog.getLatestDialog();           // until the pay methods have come
        waitFor(() -> !loading.isShowing());
        topUp(wallet, "30", 0);                                   // WeChat: the payment is not made
        waitFor(() -> "支付未完成".equals(toast()));
        // Even an unfinished payment leaves a recharge record; row 0 of the pay dialog is stored
        // as payment_id "1".
        JSONObject recharge = wallet("1").getJSONArray("recharges").getJSONObject(0);
        assertEquals("1", recharge.getString("payment_id"));
        // An unpaid top-up leaves the balance as it was.
        assertEquals("1000.00", wallet("1").getString("balance"));

        PayFor.setPaid(true);                                     // Alipay, paid
        topUp(wallet, "30", 1);
        // Waits for both the success toast and the second recharge record, because the toast alone
        // does not prove the backend stored the order.
        waitFor(() -> "支付成功".equals(toast()) && wallet("1").getJSONArray("recharges").size() == 2);
        // The client reporting success is not enough: the balance stays at 1000.00 until the
        // payment notice arrives.
        assertEquals("1000.00", wallet("1").getString("balance"));
        // the payment service's notice (its notify_url) is what counts the top-up
        String num = wallet("1").getJSONArray("recharges").getJSONObject(1).getString("order_num");
        // Sends the notice as a real HTTP request to the running backend; reading one byte makes
        // the request complete before the balance is checked, which gives 1000.00 + 30 = 1030.00.
        try (InputStream in = new URL(System.getProperty("obvimex.base_url") + "apps/member/rechargeNotify?order_num=" + num).openStream()) {
            in.read();
        }
        assertEquals("1030.00", wallet("1").getString("balance"));
        // A fresh wallet screen, built without an intent, loads the balance again and must show
        // the notified amount.
        ActivityMywallet again = Robolectric.buildActivity(ActivityMywallet.class).setup().get();
        TextView shown = again.findViewById(R.id.tv_money);
        waitFor(() -> shown.getText().toString().equals("¥ 1030.00"));
    }

    @Test
    public void aWithdrawalToAnAddedAccountLowersTheBalanceAndShowsInTheLogs() {
        signIn("13800000001");
        // The commission screen opened from the me tab leads to the withdrawal screen; both show
        // the same 1000.00 balance.
        tap(openMeTab("佣金管理").getWindow().getDecorView(), "佣金管理");
        ActivityMyCommission commission = next(ActivityMyCommission.class);
        waitFor(() -> texts(commission).contains("¥ 1000.00"));
        tap(commission.findViewById(R.id.btn_ti));
        ActivityMyWithdrawal withdrawal = next(ActivityMyWithdrawal.class);
        TextView most = withdrawal.findViewById(R.id.tv_withdrawals_money);
        waitFor(() -> most.getText().toString().contains("¥1000.00"));

        // pick an account: there is none yet, so add a bank card
        tap(withdrawal.findViewById(R.id.ll_select));
        // The account picker is started for a result, so it is built from that intent and kept as
        // a controller to resume later.
        Intent select = shadowOf(withdrawal).getNextStartedActivityForResult().intent;
        ActivityController<ActivityMySelectAccount> selectScreen = Robolectric.buildActivity(ActivityMySelectAccount.class, select).setup();
        tap(selectScreen.get().findViewById(R.id.iv_image_add));
        ActivityMyAddAccount add = next(ActivityMyAddAccount.class);
        tap(add.findViewById(R.id.rl_select));
        Intent banks = shadowOf(add).getNextStartedActivityForResult().intent;
        ActivityMySelectOpenAccount bankList = Robolectric.buildActivity(ActivityMySelectOpenAccount.class, banks).setup().get();
        waitFor(() -> texts(bankList).contains("招商银行"));
        tap(bankList.getWindow().getDecorView(), "招商银行");
        // Robolectric does not deliver activity results, so the bank list's result code and intent
        // are passed back to the add screen by hand.
        shadowOf(add).receiveResult(banks, shadowOf(bankList).getResultCode(), shadowOf(bankList).getResultIntent());
        assertEquals("招商银行", ((TextView) add.findViewById(R.id.tv_back_name)).getText().toString());
        ((EditText) add.findViewById(R.id.et_account)).setText("6214830000001234");
        ((EditText) add.findViewById(R.id.et_name)).setText("王小买");
        ((EditText) add.findViewById(R.id.et_code)).setText("000000");
        // The typed code "000000" was never sent, so saving is refused with the wrong-code toast.
        tap(add.findViewById(R.id.btn_save));
        waitFor(() -> "验证码错误".equals(toast()));
        tap(add.findViewById(R.id.btn_code));
        // The backend stores each code it sends under the phone number in "sms"; the test waits
        // for it and then types that code.
        waitFor(() -> BackendServer.state().getJSONObject("sms").containsKey("13800000001"));
        ((EditText) add.findViewById(R.id.et_code)).setText(BackendServer.state().getJSONObject("sms").getString("13800000001"));
        tap(add.findViewById(R.id.btn_save));
        waitFor(add::isFinishing);

        // Pausing and resuming the picker makes it reload its accounts, so the card just added
        // appears.
        selectScreen.pause().resume();
        waitFor(() -> texts(selectScreen.get()).contains("招商银行"));
        tap(selectScreen.get().getWindow().getDecorView(), "招商银行");
        shadowOf(withdrawal).receiveResult(select, shadowOf(selectScreen.get()).getResultCode(),
                shadowOf(selectScreen.get()).getResultIntent());
        TextView account = withdrawal.findViewById(R.id.tv_account);
        // The account label is the bank name plus the last four digits of 6214830000001234, that
        // is "1234".
        waitFor(() -> account.getText().toString().equals("招商银行(尾号1234)"));

        EditText amount = withdrawal.findViewById(R.id.edit_money);
        amount.setText("5000");
        tap(withdrawal.findViewById(R.id.btn_top_ups));
        // 5000 is more than the 1000.00 that can be withdrawn, so the request is refused and the
        // toast quotes that limit.
        waitFor(() -> "提现金额不能大于可提现金额 1000.00".equals(toast()));
        amount.setText("40");
        tap(withdrawal.findViewById(R.id.btn_top_ups));
        waitFor(withdrawal::isFinishing);
        // The withdrawal lowers the balance at once: 1000.00 − 40 = 960.00.
        assertEquals("960.00", wallet("1").getString("balance"));

        tap(commission.findViewById(R.id.tv_ti));
        ActivityMyWithdrawalsLosgs logs = next(ActivityMyWithdrawalsLosgs.class);
        waitFor(() -> texts(logs).contains("40.00"));
        assertTrue(texts(logs).contains("提现中"));
        // tv_price_z holds the total already paid out (0) and tv_price_d the total still under way
        // (40).
        assertTrue(texts(logs.findViewById(R.id.tv_price_z)).contains("0"));    // the totals: paid out, under way
        assertTrue(texts(logs.findViewById(R.id.tv_price_d)).contains("40"));
        waitFor(() -> texts(logs).contains("没有更多了"));                 // page 2 came back empty: no more loading
    }

    @Test
    public void aMerchantWithdrawsFromItsAssets() {
        signIn("13800000002");
        // The merchant's account is written straight into wallet "2" before the screens open, so
        // the withdrawal screen picks it by default, labelled with its last four digits "1111".
        wallet("2").getJSONArray("accounts").add(BackendServer.obj("account_id", "1", "type", "2", "bank_card", "支付宝",
                "truename", "李四", "account", "13900001111", "img", ""));
        tap(openMeTab("资产管理").getWindow().getDecorView(), "资产管理");
        ActivityMyShopWithdrawal assets = next(ActivityMyShopWithdrawal.class);
        waitFor(() -> texts(assets).contains("¥ 800.00"));
        tap(assets.findViewById(R.id.btn_top_ups));
        ActivityMyWithdrawal withdrawal = next(ActivityMyWithdrawal.class);
        TextView account = withdrawal.findViewById(R.id.tv_account);
        waitFor(() -> account.getText().toString().equals("支付宝(尾号1111)"));
        ((EditText) withdrawal.findViewById(R.id.edit_money)).setText("300");
        tap(withdrawal.findViewById(R.id.btn_top_ups));
        waitFor(withdrawal::isFinishing);
        // A merchant's withdrawal comes out of assets (800.00 − 300 = 500.00) and leaves the
        // separate balance of 50.00 unchanged.
        assertEquals("500.00", wallet("2").getString("assets"));
        assertEquals("50.00", wallet("2").getString("balance"));

        tap(assets.findViewById(R.id.tv_ti));
        ActivityMyWithdrawalsLosgs logs = next(ActivityMyWithdrawalsLosgs.class);
        waitFor(() -> texts(logs).contains("300.00"));
    }
}
