/*
 * Checks the delivery address flow against the local backend: adding and editing an address,
 * marking the default, refusing a bad phone, and picking an address for the order confirm screen.
 * Screens start one another, so each step builds the next activity from the intent read through
 * nextStarted. The list reloads when its controller is paused and resumed. Results are checked
 * both on screen and in the backend's address array, which starts with one address for the
 * signed-in user.
 */
package com.activity;

import static com.AppTestSupport.lastToast;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static com.activity.ShoppingCarTest.addToCart;
import static com.activity.ShoppingCarTest.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.LSharePreference;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn("13800000001");
    }

    /**
     * Waits because a screen may be started asynchronously, then takes that intent off the queue
     * and fails if a different screen was started.
     */
    private Intent nextStarted(Class<? extends Activity> screen) {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static JSONArray addresses() {
        return BackendServer.state().getJSONArray("addresses");
    }

    /**
     * Returns only once the list shows the expected number of rows, counted by their
     * name-and-phone views, so the row indices used afterwards exist.
     */
    private static ActivityController<ActivityAddress> openList(Intent intent, int rows) {
        ActivityController<ActivityAddress> list = Robolectric.buildActivity(ActivityAddress.class, intent).setup();
        waitFor(() -> withId(list.get().getWindow().getDecorView(), R.id.tv_name_phone).size() == rows);
        return list;
    }

    private static void fill(ActivityAddressEdit edit, String name, String phone, String detail) {
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText(detail);
    }

    @Test
    public void anAddressAddedAndEditedListsAndTheDefaultOneIsTheConfirmScreens() {
        ActivityController<ActivityAddress> list = openList(new Intent(app, ActivityAddress.class), 1);
        list.get().findViewById(R.id.btn_add).performClick();
        ActivityAddressEdit add = Robolectric.buildActivity(ActivityAddressEdit.class, nextStarted(ActivityAddressEdit.class))
                .setup().get();
        fill(add, "李四", "13900000009", "长安街 1 号");
        add.findViewById(R.id.et_provice).performClick();
        // Confirming the region dialog without scrolling keeps its first entries, shown as
        // province, city and district joined together.
        ShadowDialog.getLatestDialog().findViewById(com.bridefen.library.R.id.tv_ok).performClick();
        assertEquals("北京市北京市东城区", ((TextView) add.findViewById(R.id.et_provice)).getText().toString());
        add.findViewById(R.id.btn).performClick();
        waitFor(add::isFinishing);
        JSONObject added = addresses().getJSONObject(1);
        // The region is stored as three codes, one per level, and a newly added address is not the
        // default.
        assertEquals("[\"110000\",\"110100\",\"110101\"]", added.getJSONArray("region").toJSONString());
        assertEquals("0", added.getString("is_default"));

        // Pausing and resuming the controller makes the list reload and show the new address.
        list.pause().resume();
        waitFor(() -> texts(list.get()).contains("北京市东城区长安街 1 号"));
        // edit: the form is filled from the stand-in, the changed name lists
        withId(list.get().getWindow().getDecorView(), R.id.tv_edit).get(1).performClick();
        ActivityAddressEdit edit = Robolectric.buildActivity(ActivityAddressEdit.class, nextStarted(ActivityAddressEdit.class))
                .setup().get();
        waitFor(() -> ((EditText) edit.findViewById(R.id.et_name)).getText().toString().equals("李四"));
        // In the edit form the region text is built from the stored address and reads differently
        // from the picker's text right after adding.
        assertEquals("北京市东城区", ((TextView) edit.findViewById(R.id.et_provice)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四新");
        edit.findViewById(R.id.btn).performClick();
        waitFor(edit::isFinishing);
        list.pause().resume();
        // The list shows name and phone separated by three spaces.
        waitFor(() -> texts(list.get()).contains("李四新   13900000009"));

        // marked default, it is the one the confirm screen shows
        withId(list.get().getWindow().getDecorView(), R.id.cb_default).get(1).performClick();
        waitFor(() -> ((CheckBox) withId(list.get().getWindow().getDecorView(), R.id.cb_default).get(1)).isChecked()
                && !((CheckBox) withId(list.get().getWindow().getDecorView(), R.id.cb_default).get(0)).isChecked());
        // A cart item is needed for the confirm screen to open, and it then shows the default
        // address.
        addToCart("1", "4", "", "1");
        ActivityConfirmOrder confirm = ConfirmOrderTest.openConfirm(app, "1");
        assertTrue(texts(confirm).contains("收货人：李四新   13900000009"));
        assertTrue(texts(confirm).contains("收货地址：北京市东城区长安街 1 号"));
    }

    @Test
    public void aWrongPhoneIsRefusedWithItsHintAndTheFormStays() {
        ActivityAddressEdit add = Robolectric.buildActivity(ActivityAddressEdit.class, new Intent(app, ActivityAddressEdit.class))
                .setup().get();
        // A seven-digit phone fails the check even with name, region and detail filled in.
        fill(add, "李四", "1390000", "长安街 1 号");
        add.findViewById(R.id.et_provice).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.bridefen.library.R.id.tv_ok).performClick();
        add.findViewById(R.id.btn).performClick();
        waitFor(() -> "请填写正确的手机号码".equals(lastToast()));
        assertFalse(add.isFinishing());
        // The backend still holds only its starting address.
        assertEquals(1, addresses().size());
    }

    @Test
    public void theConfirmScreensAddressPickerHandsTheChosenAddressBack() {
        // A second address for user 1 is added straight to the backend state, so the picker list
        // has two rows.
        addresses().add(BackendServer.obj("address_id", "2", "uid", "1", "name", "李四", "phone", "13900000009",
                "region", JSONArray.parseArray("[\"310000\",\"310100\",\"310115\"]"), "address", "世纪大道 100 号",
                "is_default", "0"));
        addToCart("1", "4", "", "1");
        ActivityConfirmOrder confirm = ConfirmOrderTest.openConfirm(app, "1");
        confirm.findViewById(R.id.ll_address).performClick();
        Intent pick = nextStarted(ActivityAddress.class);
        ActivityAddress list = openList(pick, 2).get();
        // When the list is opened for picking, tapping a row finishes it with a result instead of
        // opening the editor.
        withId(list.getWindow().getDecorView(), R.id.ll_address).get(1).performClick();
        assertTrue(list.isFinishing());
        // The list's result is handed to the confirm screen by hand, with the same intent the
        // confirm screen started it with.
        shadowOf(confirm).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitFor(() -> texts(confirm).contains("收货地址：上海市浦东新区世纪大道 100 号"));
        // The chosen address id is also saved under "addressid" in the app's preferences.
        assertEquals("2", LSharePreference.getInstance(app).getString("addressid"));
    }
}
