/*
 * Drives the company application screen against the in-process backend and checks both what the
 * screen shows and what it files. setUp starts the backend and signs a member in. Each test then
 * opens ActivityCompanyAdd in apply or status mode, fills or inspects its views, and reads the
 * backend's "companies" array through application() to see the stored row. Robolectric only
 * records the screens that the flow launches, such as the address map and the image picker. The
 * tests build those screens by hand from the recorded intents and feed their answers back with
 * receiveResult.
 */
package com.activity;

import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.AppTestSupport;
import com.activity.mapactivity.ActivitySetAddressMap;
import com.activity.mapactivity.OverlayMapTest;
import com.alibaba.fastjson.JSONObject;
import com.custom.HorizontialListView;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class CompanyApplyTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Every test runs as this member, and application() looks for that member's row under uid
        // "1".
        AppTestSupport.signIn("13800000001");
    }

    /** The apply / status screen as the "me" and home items open it ("company_apply" or "company_status"). */
    private ActivityCompanyAdd open(String mode) {
        // The extra's value picks the mode. "company_apply" shows the empty form, and
        // "company_status" loads the member's filed application and shows the panel that matches
        // its status.
        Intent intent = new Intent(app, ActivityCompanyAdd.class).putExtra("company_apply", mode);
        return Robolectric.buildActivity(ActivityCompanyAdd.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The refusal test expects null here when nothing has been filed for uid 1.
     */
    private static JSONObject application() {
        return BackendServer.find(BackendServer.state().getJSONArray("companies"), "uid", "1");
    }

    @Test
    public void aUserWithNoShopAppliesWithAnAddressFromTheMapAndUploadedImages() throws Exception {
        // Writes a real PNG into the picker's folder first, so the certificate picker later has
        // exactly one entry to tick.
        CompanyTest.picture("licence.png");
        // The lat check at the end depends on this location: 39.9005 starts with "39.90".
        OverlayMapTest.locateAt(app, 39.9005, 116.3990);
        ActivityCompanyAdd apply = open("company_apply");
        // The form lives in R.id.scroll, so its visibility shows that the screen has settled on
        // the apply panel.
        waitFor(() -> apply.findViewById(R.id.scroll).isShown());
        type(apply, R.id.etCompanyName, "小王茶叶店");
        type(apply, R.id.et_ye, "茶叶零售");
        type(apply, R.id.etContactMy, "小王");
        type(apply, R.id.etPhone1, "13800000001");

        apply.findViewById(R.id.tvArea).performClick();
        // Tapping the area row starts the map for a result, but Robolectric only records that
        // intent, so the map screen is built from it here.
        Intent picking = shadowOf(apply).getNextStartedActivityForResult().intent;
        ActivitySetAddressMap map = Robolectric.buildActivity(ActivitySetAddressMap.class, picking).setup().get();
        // Waits until the nearby list has rows, so OK confirms a place the map actually resolved.
        waitFor(() -> ((RecyclerView) map.findViewById(R.id.rv_around)).getChildCount() > 0);
        map.findViewById(R.id.btnOK).performClick();
        // The map answers with result code 1, not RESULT_OK (-1), and the same code is handed back
        // to the apply screen on the next line.
        assertEquals(1, shadowOf(map).getResultCode());
        shadowOf(apply).receiveResult(picking, 1, shadowOf(map).getResultIntent());
        // The address field is filled from the map's result intent, not typed.
        assertEquals("北京市东城区前门东大街9号", CompanyTest.text(apply, R.id.etAddress));

        apply.findViewById(R.id.img_add_cert).performClick();
        picking = shadowOf(apply).getNextStartedActivityForResult().intent;
        // pick(picking, 1) ticks the first picture, which is the one written at the start of the
        // test.
        shadowOf(apply).receiveResult(picking, Activity.RESULT_OK, CompanyTest.pick(picking, 1));
        HorizontialListView certs = apply.findViewById(R.id.horizontialListviewcert);
        // The null check covers the strip before it has an adapter; a count of 1 means the picked
        // licence was added.
        waitFor(() -> certs.getAdapter() != null && certs.getAdapter().getCount() == 1);

        apply.findViewById(R.id.toButton).performClick();
        // After a successful submit the rl_apply panel replaces the form and shows the
        // waiting-for-review notice.
        waitFor(() -> apply.findViewById(R.id.rl_apply).isShown());
        assertEquals("资料已提交, 请等待审核", CompanyTest.text(apply, R.id.tv_notice));
        JSONObject filed = application();
        // The five fields are joined with "/" so one assertion reports every mismatch at once.
        // Status "1" is the pending state, which a resubmission also returns to.
        assertEquals("1/小王茶叶店/北京市东城区前门东大街9号/小王/13800000001", filed.getString("status") + "/" + filed.getString("name")
                + "/" + filed.getString("address") + "/" + filed.getString("contact_user") + "/" + filed.getString("subphone"));
        assertEquals(1, filed.getJSONArray("cert").size());
        // Only the prefix is compared, because the stored coordinate may carry more digits than
        // the location that was set.
        assertTrue(filed.getString("lat").startsWith("39.90"));
    }

    @Test
    public void aRejectedApplicationShowsItsReasonAndGoesAgainAndAnApprovedOneAsksToSignInAgain() {
        JSONObject filed = new JSONObject();
        // Copies company 3's fields, then putAll on the next line overrides the keys they share:
        // company_id 4, uid 1, status "3" and a rejection reason.
        filed.putAll(CompanyTest.company("3"));
        filed.putAll(BackendServer.obj("company_id", "4", "uid", "1", "status", "3", "reason", "营业执照不清晰", "name", "小王茶叶店"));
        BackendServer.state().getJSONArray("companies").add(filed);
        ActivityCompanyAdd rejected = open("company_status");
        // Status "3" makes the status mode show the failure panel with the stored reason.
        waitFor(() -> rejected.findViewById(R.id.rl_fail).isShown());
        assertEquals("营业执照不清晰", CompanyTest.text(rejected, R.id.tv_fail_reson));
        // The retry button reopens the form prefilled from the filed application, which is why the
        // test waits for the name field to fill.
        rejected.findViewById(R.id.btn_fail).performClick();
        waitFor(() -> CompanyTest.text(rejected, R.id.etCompanyName).equals("小王茶叶店"));
        rejected.findViewById(R.id.toButton).performClick();
        waitFor(() -> rejected.findViewById(R.id.rl_apply).isShown());
        assertEquals("资料已提交, 请等待审核", CompanyTest.text(rejected, R.id.tv_notice));
        // Resubmitting puts the same row back to status "1".
        assertEquals("1", application().getString("status"));

        // Approval is set directly in backend state: status "2" on the application plus a
        // company_id and company_type on the member.
        application().put("status", "2");   // the stand-in's review approves it
        BackendServer.find(BackendServer.state().getJSONArray("members"), "uid", "1").putAll(
                BackendServer.obj("company_id", "4", "company_type", "1"));
        ActivityCompanyAdd approved = open("company_status");
        waitFor(() -> CompanyTest.text(approved, R.id.tv_notice).equals("审核已通过, 请重新登录"));
        // On the approved panel the button starts the login screen and finishes this one, as the
        // next two assertions check.
        approved.findViewById(R.id.btn_apply).performClick();
        assertEquals(ActivityLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(approved.isFinishing());
    }

    @Test
    public void anApplicationWithAnEmptyRequiredFieldIsRefusedWithItsHint() {
        ActivityCompanyAdd apply = open("company_apply");
        waitFor(() -> apply.findViewById(R.id.scroll).isShown());
        type(apply, R.id.etCompanyName, "小王茶叶店");
        type(apply, R.id.etPhone1, "13800000001");
        apply.findViewById(R.id.toButton).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && "请选择企业地址".equals(CompanyTest.toast()));
        // A refused submit files nothing, and the form stays up for correction.
        assertEquals(null, application());
        assertTrue(apply.findViewById(R.id.scroll).isShown());
    }
}
