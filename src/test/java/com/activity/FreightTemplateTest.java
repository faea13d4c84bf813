/*
 * Tests the merchant's freight templates through their screens: the list, the add/edit form built
 * from sections of rows, the courier and region pickers, and batch deletion. setUp signs in as the
 * merchant and opens the list once, keeping its controller so that pause and resume can reload the
 * list after the form saves. Form text rows are filled through the dialog each opens. Results are
 * checked in the list adapter's data, in the backend's freights array, and finally in the freight
 * a buyer sees on the confirm screen.
 */
package com.activity;

import static com.AppTestSupport.lastToast;
import static com.activity.MerchantScreens.formRow;
import static com.activity.MerchantScreens.next;
import static com.activity.MerchantScreens.pause;
import static com.activity.MerchantScreens.row;
import static com.activity.MerchantScreens.settle;
import static com.activity.MerchantScreens.tapInDialog;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.AppTestSupport;
import com.adapter.FreightTemplateAdapter;
import com.alibaba.fastjson.JSONObject;
import com.entity.FreightTemplateEntity;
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

import java.util.ArrayList;
import java.util.List;

/** Freight templates (me tab "merchants_freight"): add one with a region row, edit, batch-delete. */
@RunWith(RobolectricTestRunner.class)
public class FreightTemplateTest {
    /**
     * Kept for the whole test so that pause().resume() can make the list reload after a form
     * saves.
     */
    private ActivityController<ActivityFreightTemplate> list;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        AppTestSupport.signIn("13800000002");
        list = Robolectric.buildActivity(ActivityFreightTemplate.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityFreightTemplate.class)).setup();
        // Lets the first load finish; the tests then expect just the one starting template.
        settle();
    }

    /**
     * Reads titles from the adapter's data rather than from views, so rows scrolled out of sight
     * still count.
     */
    private List<String> titles() {
        RecyclerView rows = list.get().findViewById(R.id.rv_view);
        List<String> titles = new ArrayList<>();
        for (FreightTemplateEntity.ListBean.FreightListBean f : ((FreightTemplateAdapter) rows.getAdapter()).getData()) {
            titles.add(f.getTitle());
        }
        return titles;
    }

    /** Types into a text row of the form through the edit dialog it opens. */
    private static void enter(Activity form, int section, int position, String text) {
        // Tapping the row opens an edit dialog; the text goes into its et_group_name and confirm
        // writes it back, so the row's own EditText is never typed into.
        formRow(form, section, position, R.id.etFTitle).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_group_name)).setText(text);
        tapInDialog(R.id.confirm);
    }

    /**
     * Fills rows 1 to n of a section in order; in a fee section, "1","8","1","3" ends up stored as
     * freight_first 8.00 and freight_other 3.00.
     */
    private static void enterFees(Activity form, int section, String... fees) {
        for (int i = 0; i < fees.length; i++) {
            enter(form, section, i + 1, fees[i]);
        }
    }

    /**
     * Looks the template up by title in the backend's freights array; null when no template has
     * that title.
     */
    private static JSONObject template(String title) {
        return BackendServer.find(BackendServer.state().getJSONArray("freights"), "title", title);
    }

    /**
     * Adds 北方快递 with courier row 1, default fees 8/3 and a 北京市 row at 12/6. The template must
     * save, list after a reload, and remain after the starting template is deleted. A buyer's
     * two-item buy-now then shows 18.00, the region row's 12.00 + 6.00 rather than the default
     * 8.00 + 3.00.
     */
    @Test
    public void aNewTemplateWithARegionRowLists() {
        assertEquals(asList("全国包邮"), titles());
        list.get().findViewById(R.id.tv_add).performClick();
        ActivityAddFreightTemplate form = next(ActivityAddFreightTemplate.class);
        enter(form, 0, 1, "北方快递");
        formRow(form, 0, 2, R.id.ll_item).performClick();
        ActivityAddFreightTemplateSelestCourier couriers = next(ActivityAddFreightTemplateSelestCourier.class);
        // Row 1 of the courier list is ticked; the express_id "2" asserted below is what it saves
        // as.
        row(couriers.findViewById(R.id.rv_view), 1, R.id.cbx_item1).performClick();
        couriers.findViewById(R.id.btn_ok).performClick();
        enterFees(form, 1, "1", "8", "1", "3");

        // btn_region adds a row to section 2; settle lets that row appear before its ll_item is
        // tapped.
        formRow(form, 2, 0, R.id.btn_region).performClick();
        settle();
        formRow(form, 2, 0, R.id.ll_item).performClick();
        ActivityAddFreightTemplateSelestRegion regions = next(ActivityAddFreightTemplateSelestRegion.class);
        // btn_reg opens a picker dialog whose tv_ok comes from the library's resources; the pick
        // saves as ids ["110000"] and names 北京市.
        regions.findViewById(R.id.btn_reg).performClick();
        tapInDialog(com.bridefen.library.R.id.tv_ok);
        regions.findViewById(R.id.btn_ok).performClick();
        settle();
        enterFees(form, 2, "1", "12", "1", "6");
        form.findViewById(R.id.to_button).performClick();
        settle();
        assertEquals("保存成功", lastToast());
        // After a successful save the form closes itself.
        assertTrue(form.isFinishing());

        JSONObject added = template("北方快递");
        assertEquals("2 8.00 3.00", added.getString("express_id") + " " + added.getString("freight_first") + " "
                + added.getString("freight_other"));
        JSONObject region = added.getJSONArray("regions").getJSONObject(0);
        assertEquals("[\"110000\"] 北京市 12.00 6.00", region.getString("ids") + " " + region.getString("names") + " "
                + region.getString("freight_first") + " " + region.getString("freight_other"));
        // Cycling pause and resume makes the list load again and show the new template.
        list.pause().resume();
        settle();
        assertEquals(asList("全国包邮", "北方快递"), titles());

        // to_button puts the list into edit mode, where row checkboxes can be ticked and tv_delete
        // removes the ticked rows; row 0 is the starting template.
        list.get().findViewById(R.id.to_button).performClick();
        row(list.get().findViewById(R.id.rv_view), 0, R.id.checkbox).performClick();
        list.get().findViewById(R.id.tv_delete).performClick();
        settle();
        assertEquals(asList("北方快递"), titles());

        // Signs in as the buyer so the confirm screen prices two of product 4 and names the
        // template in its freight text.
        AppTestSupport.signIn("13800000001");
        Intent buyNow = new Intent(RuntimeEnvironment.getApplication(), ActivityConfirmOrder.class).putExtra("id", "4")
                .putExtra("operate", "2").putExtra("specid", "").putExtra("nums", "2");
        ActivityConfirmOrder confirm = Robolectric.buildActivity(ActivityConfirmOrder.class, buyNow).setup().get();
        settle();
        assertTrue(AppTestSupport.texts(confirm).contains("北方快递 ¥18.00"));
    }

    /**
     * A second template is seeded. Renaming the first must save and show after a reload with the
     * seeded one still second. Select-all followed by delete must then empty both the list and the
     * backend array.
     */
    @Test
    public void editingATemplateAndDeletingAllChangeTheList() {
        BackendServer.state().getJSONArray("freights").add(JSONObject.parseObject("{\"freight_id\":\"2\",\"company_id\":\"1\","
                + "\"title\":\"偏远地区\",\"express_id\":\"3\",\"package_first\":\"1\",\"freight_first\":\"20.00\","
                + "\"package_other\":\"1\",\"freight_other\":\"10.00\",\"regions\":[]}"));
        // Tapping a row's lin area opens the form filled from that template, as the title
        // assertion shows.
        row(list.get().findViewById(R.id.rv_view), 0, R.id.lin).performClick();
        ActivityAddFreightTemplate form = next(ActivityAddFreightTemplate.class);
        assertEquals("全国包邮", ((EditText) formRow(form, 0, 1, R.id.etFTitle)).getText().toString());
        enter(form, 0, 1, "全国包邮 (顺丰)");
        form.findViewById(R.id.to_button).performClick();
        settle();
        assertEquals("保存成功", lastToast());
        list.pause().resume();
        settle();
        assertEquals(asList("全国包邮 (顺丰)", "偏远地区"), titles());

        list.get().findViewById(R.id.to_button).performClick();
        // cb_check_box ticks every row at once in edit mode.
        list.get().findViewById(R.id.cb_check_box).performClick();
        list.get().findViewById(R.id.tv_delete).performClick();
        settle();
        assertEquals(asList(), titles());
        assertEquals(0, BackendServer.state().getJSONArray("freights").size());
    }

    /**
     * Saving with no title is refused with the name toast. With a title and fees but a region row
     * holding no regions, saving is refused with the region toast, the form stays open and nothing
     * is stored.
     */
    @Test
    public void aTemplateWithoutANameOrWithAnEmptyRegionRowIsRefused() {
        list.get().findViewById(R.id.tv_add).performClick();
        ActivityAddFreightTemplate form = next(ActivityAddFreightTemplate.class);
        form.findViewById(R.id.to_button).performClick();
        settle();
        assertEquals("请填写模板名称", lastToast());

        enter(form, 0, 1, "华东");
        enterFees(form, 1, "1", "8", "1", "3");
        formRow(form, 2, 0, R.id.btn_region).performClick();
        settle();
        // A second must pass, or the second save tap would be ignored as following the first too
        // fast.
        pause();
        form.findViewById(R.id.to_button).performClick();
        settle();
        assertEquals("请选择地区", lastToast());
        assertTrue(!form.isFinishing() && template("华东") == null);
    }
}
