/*
 * Walks a merchant through the product form, whose rows come from the server, and then checks what
 * the backend stored. The form is opened as the me tab opens it and filled row by row through
 * MerchantScreens helpers addressed by section, row and view id. Each sub-screen (category picker,
 * photo picker, spec editor) is built from the intent the form started. Results are read from
 * BackendServer's state and from the management screen, which reopens the same form in edit mode.
 * The second test pins the order in which an incomplete product is refused: fee, then name, then
 * price.
 */
package com.activity;

import static com.AppTestSupport.lastToast;
import static com.AppTestSupport.waitFor;
import static com.activity.MerchantScreens.catalogue;
import static com.activity.MerchantScreens.formRow;
import static com.activity.MerchantScreens.managed;
import static com.activity.MerchantScreens.next;
import static com.activity.MerchantScreens.pause;
import static com.activity.MerchantScreens.row;
import static com.activity.MerchantScreens.settle;
import static com.activity.MerchantScreens.tapManaged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** A merchant adds a product through the server-built form (me tab "company_product_add") and edits it. */
@RunWith(RobolectricTestRunner.class)
public class AddProductTest {

    @Before
    public void setUp() {
        // Each test gets a fresh backend and signs in as the merchant whose products the checks
        // below expect under company_id 1.
        AppTestSupport.startBackend();
        AppTestSupport.signIn("13800000002");
    }

    /** The add-product screen as the me tab's "company_product_add" item opens it. */
    private ActivityAddProduct openNewProductForm() {
        Bundle extras = new Bundle();
        // An empty id asks for a new product; the edit path later reaches the same screen from the
        // management list.
        extras.putString("id", "");
        extras.putString("url", "apps/company/productAdd");
        extras.putString("name", "添加商品");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAddProduct.class).putExtras(extras);
        // The form is returned only after settle(), so callers may look up rows straight away.
        ActivityAddProduct form = Robolectric.buildActivity(ActivityAddProduct.class, intent).setup().get();
        settle();
        return form;
    }

    /**
     * Views come from the row helpers typed as View, so the row must hold an EditText or the cast
     * fails.
     */
    private static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** Picks one new photo from the device's pictures through the image picker the form opens. */
    private static void pickPhoto(ActivityAddProduct form) throws IOException {
        // An 8 by 8 PNG is written into the public pictures folder so the picker lists exactly one
        // image, at position 0.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "rice.png"));
        // The form must already have started the picker for a result; calling this before tapping
        // the photo row finds no request and fails.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, request.intent).setup().get();
        ListView images = picker.findViewById(R.id.image_list);
        images.performItemClick(images, 0, 0);
        picker.findViewById(R.id.btn_done).performClick();
        // Hands the picker's result intent back to the form as RESULT_OK, as the system would when
        // the picker returns.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void aFilledFormAddsTheProductToManagementAndTheCatalogueAndEditingChangesIt() throws IOException {
        // With agent_type "0" this shop may publish; the second test shows "1" being refused.
        BackendServer.find(BackendServer.state().getJSONArray("companies"), "company_id", "1").put("agent_type", "0");
        ActivityAddProduct form = openNewProductForm();
        // Section 0, row 1 holds the product name; section 1, row 1 is given 10.
        type(formRow(form, 0, 1, R.id.et_name), "稻花香大米 2.5kg");
        type(formRow(form, 1, 1, R.id.et_name), "10");

        formRow(form, 0, 3, R.id.ll_items).performClick();
        ActivityAddProduCtselectCategory categories = next(ActivityAddProduCtselectCategory.class);
        ((ViewGroup) row(categories.findViewById(R.id.rv_view), 0, R.id.lin_child)).getChildAt(0).performClick();
        categories.findViewById(R.id.btn_ok).performClick();
        // Reopened, the picker shows the chosen category; tapping it again takes it off (no duplicate).
        pause();
        formRow(form, 0, 3, R.id.ll_items).performClick();
        categories = next(ActivityAddProduCtselectCategory.class);
        String chosen = ((TextView) categories.findViewById(R.id.tv_name)).getText().toString();
        View category = ((ViewGroup) row(categories.findViewById(R.id.rv_view), 0, R.id.lin_child)).getChildAt(0);
        category.performClick();
        // Tapping the chosen category clears the name and tapping it again restores it, so a
        // category is never listed twice.
        assertEquals("", ((TextView) categories.findViewById(R.id.tv_name)).getText().toString());
        category.performClick();
        assertEquals(chosen, ((TextView) categories.findViewById(R.id.tv_name)).getText().toString());
        categories.findViewById(R.id.btn_ok).performClick();

        formRow(form, 0, 4, R.id.img_add_detail).performClick();
        pickPhoto(form);
        // ActivityAddProduct.mEntity is static and holds the form's values; section 0, row 4
        // becomes non-empty once the photo has been uploaded.
        waitFor(() -> !ActivityAddProduct.mEntity.getList().getSection().get(0).get(4).getValue().isEmpty());

        formRow(form, 1, 2, R.id.ll_items).performClick();
        ActivityProductAttributeSet specs = next(ActivityProductAttributeSet.class);
        RecyclerView rows = specs.findViewById(R.id.rv_view);
        // The switch in row 0 turns specs on, after which row 1 takes the spec title.
        row(rows, 0, R.id.switchc).performClick();
        type(row(rows, 1, R.id.et_name), "重量");
        // Each add button appends a block, and the indices show a block spans twelve rows: the
        // first add sits at 5 with its name at 6, the next at 17 with its name at 18, price at 21
        // and stock at 24.
        row(rows, 5, R.id.llAddProdut).performClick();
        type(row(rows, 6, R.id.et_name), "1kg");
        row(rows, 17, R.id.llAddProdut).performClick();
        type(row(rows, 18, R.id.et_name), "2.5kg");
        // Deleting the first (1kg) block leaves the 2.5kg block in its place.
        row(rows, 5, R.id.iv_del).performClick();
        assertEquals("2.5kg", ((EditText) row(rows, 6, R.id.et_name)).getText().toString());
        // After the deletion the remaining block sits at row 5, so its price goes in row 9 and its
        // stock in row 12.
        type(row(rows, 9, R.id.et_name), "39.90");
        type(row(rows, 12, R.id.et_name), "30");
        row(rows, 17, R.id.llAddProdut).performClick();
        type(row(rows, 18, R.id.et_name), "5kg");
        type(row(rows, 21, R.id.et_name), "69.90");
        type(row(rows, 24, R.id.et_name), "20");
        specs.findViewById(R.id.btn_ok).performClick();

        // Publishing sends the whole form; the toast and the finishing screen show the server
        // accepted it.
        form.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals("发布成功", lastToast());
        assertTrue(form.isFinishing());
        JSONObject added = BackendServer.find(BackendServer.state().getJSONArray("products"), "title", "稻花香大米 2.5kg");
        String id = added.getString("product_id");
        // The stored price equals the first spec's 39.90, and num 50 equals the two spec stocks,
        // 30 + 20.
        assertEquals("39.90", added.getString("price"));
        assertEquals("50", added.getString("num"));
        assertEquals("1", added.getString("company_id"));
        assertEquals("11", added.getString("cid"));
        // The image address points at the local backend, showing the picked photo was uploaded
        // before publishing.
        assertTrue(added.getString("img").startsWith("http://127.0.0.1"));
        JSONArray spec = added.getJSONArray("spec");
        // The spec ids are kept so the edit can be checked to leave the spec rows in place.
        String specIds = spec.getJSONObject(0).getString("spec_id") + "," + spec.getJSONObject(1).getString("spec_id");
        assertEquals("重量 5kg 69.90 20", spec.getJSONObject(1).getString("title1") + " " + spec.getJSONObject(1).getString("spec1")
                + " " + spec.getJSONObject(1).getString("price") + " " + spec.getJSONObject(1).getString("stock"));

        // The management screen is built directly; the new product must be listed under shop 1,
        // and its edit button opens the form for it.
        ActivityProductManageNew manage = Robolectric.buildActivity(ActivityProductManageNew.class).setup().get();
        settle();
        assertTrue(managed(manage, "1").contains(id));
        tapManaged(manage, "1", id, R.id.lin_upsale_edit);
        ActivityAddProduct edit = next(ActivityAddProduct.class);
        EditText title = (EditText) formRow(edit, 0, 1, R.id.et_name);
        assertEquals("稻花香大米 2.5kg", title.getText().toString());
        type(title, "稻花香大米 新米 2.5kg");
        pause();
        edit.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals("修改成功", lastToast());
        // The new title reaches the catalogue entry with the same id, so the edit updated the
        // product rather than adding another.
        assertEquals("稻花香大米 新米 2.5kg", catalogue(id).getString("title"));
        spec = catalogue(id).getJSONArray("spec");
        assertEquals(2, spec.size());
        // Two specs with unchanged ids show that editing the title left the specs as they were.
        assertEquals(specIds, spec.getJSONObject(0).getString("spec_id") + "," + spec.getJSONObject(1).getString("spec_id"));
    }

    @Test
    public void aNewProductIsRefusedBeforeTheFeeIsPaidOrWithoutANameOrAPrice() {
        JSONObject shop = BackendServer.find(BackendServer.state().getJSONArray("companies"), "company_id", "1");
        // With agent_type "1" the fee check runs before any field check, so the empty form gets
        // the fee message, not the name one.
        shop.put("agent_type", "1");
        int products = BackendServer.state().getJSONArray("products").size();
        ActivityAddProduct form = openNewProductForm();
        form.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals("发布商品需要先支付年费", lastToast());

        // Once the shop has paid, the empty form fails on the name first, and with a name filled
        // in it fails on the price.
        shop.put("agent_type", "0");
        pause();
        form.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals("请填写商品名称", lastToast());

        type(formRow(form, 0, 1, R.id.et_name), "散装绿豆");
        pause();
        form.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals("请填写商品价格", lastToast());
        assertFalse(form.isFinishing());
        // No refused attempt added a product to the backend.
        assertEquals(products, BackendServer.state().getJSONArray("products").size());
    }
}
