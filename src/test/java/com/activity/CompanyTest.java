/*
 * Exercises the shop page and the screens it opens from its navigation grid, against a stub
 * backend whose in-memory state the tests seed before opening screens and read back after saving.
 * Helpers open shop 1 through GoToActivity, tap a grid entry by its label and build whichever
 * activity that starts, then read toasts, view text and list contents. The tests cover collecting
 * and sorting, paging with a failed page asked for again, editing contact details, and the album
 * editor with its image picker, whose pictures are written to the DCIM folder. shopPage keeps the
 * shop's controller so a test can take that page through a restart.
 */
package com.activity;

import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTestSupport;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.GetImgUrlBase64;
import com.common.GoToActivity;
import com.entity.CompanyNewEntity;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CompanyTest {
    private Application app;

    @Before
    public void setUp() {
        // Started before each test; tests then change its state in place before opening the
        // screens that read it.
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    /** The shop page last opened, to leave it and come back to it. */
    private ActivityController<ActivityCompany> shopPage;

    /** Opens shop 1 the way GoToActivity does and waits for its header. */
    private ActivityCompany openShop() {
        Bundle bundle = new Bundle();
        bundle.putString("id", "1");
        GoToActivity.gotoCompany(app, bundle);
        // The controller is kept, not just the activity, so a test can later drive the shop page's
        // lifecycle.
        shopPage = Robolectric.buildActivity(ActivityCompany.class, shadowOf(app).getNextStartedActivity()).setup();
        ActivityCompany shop = shopPage.get();
        TextView name = shop.findViewById(R.id.tvCompanyName);
        // An empty name means the shop data has not loaded yet.
        waitFor(() -> name.getText().length() > 0);
        return shop;
    }

    /** Taps an entry of the shop page's navigation grid and builds the screen it starts. */
    private <T extends Activity> T open(ActivityCompany shop, String entry, Class<T> screen) {
        ((View) withText(shop.findViewById(R.id.rvGridView), entry).getParent()).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails here when the entry leads to another screen than the caller expected, before the
        // wrong class is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Idles the main looper so a toast posted from a callback is shown, then reads its custom
     * tv_toast view; with no toast yet this throws NullPointerException.
     */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if it is
     * absent.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, or null; children
     * are visited in index order, so the earliest match in that order wins.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The titles the shop's product list holds, in its order. */
    private static List<String> products(Activity activity) {
        List<String> out = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.list);
        // An empty list while the list or its adapter is not set up yet, so waitFor can poll this
        // before the first load.
        if (list != null && list.getAdapter() != null) {
            for (Object o : ((BaseQuickAdapter<?>) list.getAdapter()).getData()) {
                // Each item is cast to the product bean, so this helper fits only lists holding
                // that type.
                out.add(((CompanyNewEntity.ListBean.TopListBean) o).getTitle());
            }
        }
        return out;
    }

    /**
     * Keeps the backend's order so the result can be compared directly with products().
     */
    private static List<String> titles(List<JSONObject> products) {
        List<String> out = new ArrayList<>();
        for (JSONObject q : products) out.add(q.getString("title"));
        return out;
    }

    /**
     * Reads the live stub state by company_id; tests add to its arrays before opening screens and
     * read it after saves.
     */
    static JSONObject company(String id) {
        return BackendServer.find(BackendServer.state().getJSONArray("companies"), "company_id", id);
    }

    /** A small real picture where the picker looks (the device's DCIM folder). */
    public static File picture(String name) throws IOException {
        // Creates the folder if needed; the boolean result is not checked, so an existing folder
        // is fine.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, name);
        // An 8 by 8 black RGB image, written as PNG so the file is a real image.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void shopPageShowsItsShopCollectsItAndSortsItsProducts() {
        AppTestSupport.signIn("13800000001");
        ActivityCompany shop = openShop();
        // Company 1's products in stored order, the order the list must show before sorting.
        List<JSONObject> own = new ArrayList<>();
        for (Object o : BackendServer.state().getJSONArray("products")) {
            if ("1".equals(((JSONObject) o).getString("company_id"))) own.add((JSONObject) o);
        }
        List<String> shown = texts(shop);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("老李农产品有限公司", own.get(0).getString("title"))));
        // Counts company 1's coupons; the guard below keeps the adapter check from passing with
        // zero.
        int coupons = 0;
        for (Object o : BackendServer.state().getJSONArray("coupons")) {
            if ("1".equals(((JSONObject) o).getString("company_id"))) coupons++;
        }
        assertTrue(coupons > 0);
        assertEquals(coupons, ((RecyclerView) shop.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
        // This user does not own shop 1; the owner signs in elsewhere as 13800000002.
        assertFalse(shop.findViewById(R.id.btnEditCode).isShown());

        // The first tap collects: the stub records uid 1, favorite_category 3 and aid 1, joined as
        // 1/3/1 for one comparison.
        shop.findViewById(R.id.ivCollec).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && "收藏成功".equals(toast()));
        JSONObject collect = BackendServer.state().getJSONArray("collects").getJSONObject(0);
        assertEquals("1/3/1", collect.getString("uid") + "/" + collect.getString("favorite_category") + "/" + collect.getString("aid"));
        // A second tap on the same icon removes the collect again.
        shop.findViewById(R.id.ivCollec).performClick();
        waitFor(() -> BackendServer.state().getJSONArray("collects").isEmpty());

        ActivityProductMessage products = open(shop, "公司产品", ActivityProductMessage.class);
        // Waits for the full count first, so the order check that follows compares complete lists.
        waitFor(() -> products(products).size() == own.size());
        assertEquals(titles(own), products(products));
        // Tapping the price header sorts by price. own is sorted with BigDecimal so prices compare
        // as numbers: 9 comes before 10.5, where string order would put 10.5 first.
        products.findViewById(R.id.llPrice).performClick();
        own.sort(Comparator.comparing(q -> new BigDecimal(q.getString("price"))));
        waitFor(() -> products(products).equals(titles(own)));
    }

    @Test
    public void theProductListSwitchesToLinesAndAFailedNextPageIsAskedForAgain() {
        JSONArray products = BackendServer.state().getJSONArray("products");
        for (int i = 0; i < 12; i++) {      // 17 products in all: a second page of 7
            // Each clone of a company 1 product gets a new id, 80 up to 811; 12 clones plus the
            // existing five make 17, a first page of 10 and a second of 7.
            JSONObject more = (JSONObject) BackendServer.find(products, "company_id", "1").clone();
            more.put("product_id", "8" + i);
            products.add(more);
        }
        ActivityProductMessage list = open(openShop(), "公司产品", ActivityProductMessage.class);
        // The first page holds 10 items, the page size the later checks assume.
        waitFor(() -> products(list).size() == 10);
        RecyclerView rows = list.findViewById(R.id.list);
        list.findViewById(R.id.llgrid).performClick();         // the grid is shown: the first tap shows lines
        assertFalse(rows.getLayoutManager() instanceof GridLayoutManager);

        // With the backend stopped, the first pull-up's request for page 2 fails.
        BackendServer.stop();
        AppTestSupport.pullUp(list.findViewById(R.id.refresh_layout));
        // Gives the failed request a chance to finish before the server comes back.
        waitFor(() -> true);
        BackendServer.start();
        AppTestSupport.pullUp(list.findViewById(R.id.refresh_layout));    // the user pulls again: page 2
        // 17 means page 2 was asked for again and appended once: a skipped page would stop at 10,
        // a doubled one exceed 17.
        waitFor(() -> rows.getAdapter().getItemCount() == 17);
    }

    @Test
    public void theOwnerEditsTheContactDetailsAndTheyAreSavedAndShown() {
        AppTestSupport.signIn("13800000002");
        // One licence image is added so the save can be checked to keep it.
        company("1").getJSONArray("cert").add("img/licence1.jpg");
        JSONArray products = BackendServer.state().getJSONArray("products");
        for (int i = 0; i < 12; i++) {      // 17 products in all: a second page of 7
            JSONObject more = (JSONObject) BackendServer.find(products, "company_id", "1").clone();
            more.put("product_id", "8" + i);
            products.add(more);
        }
        ActivityCompany shop = openShop();
        // The shop page's own list is pulled to page 2 first, so a later reset to 10 is visible.
        RecyclerView rows = shop.findViewById(R.id.rv_view);
        AppTestSupport.pullUp(shop.findViewById(R.id.refresh));
        waitFor(() -> rows.getAdapter().getItemCount() == 17);
        ActivityCompanyContactMy contact = open(shop, "联系我们", ActivityCompanyContactMy.class);
        // The contact screen shows the owner's phone once its data has loaded.
        waitFor(() -> text(contact, R.id.etPhone1).equals("13800000002"));
        shopPage.pause().stop().restart().start().resume();       // back on the shop page: page 1 again
        waitFor(() -> true);
        // 10 rather than 17 shows the reload replaced the list instead of appending to it.
        assertEquals(10, rows.getAdapter().getItemCount());
        contact.findViewById(R.id.toButton).performClick();
        Intent editIntent = shadowOf(app).getNextStartedActivity();
        ActivityApplyCompany edit = Robolectric.buildActivity(ActivityApplyCompany.class, editIntent).setup().get();
        // Waits for the form to be prefilled before the three fields are changed.
        waitFor(() -> text(edit, R.id.etContactMy).equals("老李"));
        ((TextView) edit.findViewById(R.id.etPhone1)).setText("13800009999");
        ((TextView) edit.findViewById(R.id.etContactMy)).setText("李经理");
        ((TextView) edit.findViewById(R.id.etCompanyName)).setText("老李农场");
        edit.findViewById(R.id.toButton).performClick();
        // The form finishing itself is the sign that the save went through.
        waitFor(edit::isFinishing);
        JSONObject saved = company("1");
        // subphone, contact_user and name are joined with / for one comparison.
        assertEquals("13800009999/李经理/老李农场", saved.getString("subphone") + "/" + saved.getString("contact_user")
                + "/" + saved.getString("name"));
        assertEquals("[\"img/licence1.jpg\"]", saved.getString("cert"));   // no new licences picked: they stay

        waitFor(() -> text(shop, R.id.tvCompanyName).equals("老李农场"));      // the shop page reloads from page 1
        // A freshly opened shop must also serve the new phone and contact on its contact screen.
        ActivityCompanyContactMy again = open(openShop(), "联系我们", ActivityCompanyContactMy.class);
        waitFor(() -> text(again, R.id.etPhone1).equals("13800009999"));
        assertEquals("李经理", text(again, R.id.etContactMy));
    }

    /** The merchant's album (shop 1, two images unless a test adds more) switched to editing, its first page shown. */
    private ActivityCompanyPhoto editAlbum() {
        AppTestSupport.signIn("13800000002");
        // The album shows at most 10 images per page, so the expected count is the smaller of 10
        // and the album size; 12 images give 10, two give 2.
        int firstPage = Math.min(10, company("1").getJSONArray("album").size());
        ActivityCompanyPhoto album = open(openShop(), "商铺相册", ActivityCompanyPhoto.class);
        RecyclerView photos = album.findViewById(R.id.rv_photo);
        waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == firstPage);
        // to_button switches the album into editing here; the same button later saves.
        album.findViewById(R.id.to_button).performClick();
        return album;
    }

    /** Ticks the first count pictures of the picker and returns its answer. */
    static Intent pick(Intent picking, int count) {
        // Built from the Intent the album started, so the picker gets the same extras, including
        // the maximum selection.
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, picking).setup().get();
        ListView images = picker.findViewById(R.id.image_list);
        for (int i = 0; i < count; i++) {
            // Clicks positions 0 to count - 1, passing the position also as the item id.
            images.performItemClick(images.getChildAt(i), i, i);
        }
        picker.findViewById(R.id.btn_done).performClick();
        // The answer is the result the picker set when done was tapped.
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void theOwnerAddsAlbumImagesThroughThePickerAndTheUpload() throws Exception {
        // Written before the album opens so the picker can find it.
        File picture = picture("shop.png");
        ActivityCompanyPhoto album = editAlbum();
        album.findViewById(R.id.iv_add_img).performClick();
        // The same picking Intent both builds the picker and, below, delivers the answer back to
        // the album.
        Intent picking = shadowOf(album).getNextStartedActivityForResult().intent, picked = pick(picking, 1);
        assertEquals(Arrays.asList(picture.getAbsolutePath()), picked.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT));
        shadowOf(album).receiveResult(picking, Activity.RESULT_OK, picked);
        RecyclerView photos = album.findViewById(R.id.rv_photo);
        // Two existing images plus the picked one give 3 in the editor before anything is saved.
        waitFor(() -> photos.getAdapter().getItemCount() == 3);

        // Saving uploads the new image; the stub's album reaches 3 entries with its URL last.
        album.findViewById(R.id.to_button).performClick();
        waitFor(() -> company("1").getJSONArray("album").size() == 3);
        String url = company("1").getJSONArray("album").getString(2);
        // sent decodes the Base64 string GetImgUrlBase64 holds; served is sized to match, so
        // readFully throws EOFException if the served file is shorter.
        byte[] sent = Base64.decode(GetImgUrlBase64.getBase64(), Base64.NO_WRAP), served = new byte[sent.length];
        try (DataInputStream in = new DataInputStream(new URL(url).openStream())) {
            in.readFully(served);
        }
        // Equal arrays show the stub served back exactly the uploaded bytes.
        assertArrayEquals(sent, served);
    }

    @Test
    public void savingAnEditedAlbumKeepsTheImagesOfThePageNotYetLoaded() {
        JSONArray images = company("1").getJSONArray("album");
        // Adds images 3 to 12: 12 in all, of which the first page shows 10.
        for (int i = 3; i <= 12; i++) images.add("img/shop1-" + i + ".jpg");      // 12 images: the screen shows 10
        ActivityCompanyPhoto album = editAlbum();
        RecyclerView photos = album.findViewById(R.id.rv_photo);
        // Only the first row's checkbox is ticked; tv_delete removes it from the screen, leaving 9
        // of the 10 shown.
        photos.getChildAt(0).findViewById(R.id.cbCheckBox).performClick();     // the owner deletes the first image
        album.findViewById(R.id.tv_delete).performClick();
        assertEquals(9, photos.getAdapter().getItemCount());
        album.findViewById(R.id.to_button).performClick();                    // and saves: the other 11 stay
        waitFor(() -> "保存成功".equals(AppTestSupport.lastToast()));
        JSONArray saved = company("1").getJSONArray("album");
        assertEquals(11, saved.size());
        // Images 11 and 12 lay beyond the first page, so finding them shows the save kept unseen
        // images and did not replace the album with the 9 shown.
        assertTrue(saved.toString(), saved.containsAll(Arrays.asList("img/shop1-11.jpg", "img/shop1-12.jpg")));
    }

    @Test
    public void thePickerTakesNoMoreImagesThanTheAlbumHasRoomFor() throws Exception {
        // Four pictures, one more than the album has room for.
        for (String name : new String[] {"a.png", "b.png", "c.png", "d.png"}) {
            picture(name);
        }
        ActivityCompanyPhoto album = editAlbum();
        album.findViewById(R.id.iv_add_img).performClick();
        Intent picking = shadowOf(album).getNextStartedActivityForResult().intent;
        // With the two seeded images the album has room for 3, passed to the picker as
        // max_select_count.
        assertEquals(3, picking.getIntExtra("max_select_count", 0));
        Intent picked = pick(picking, 4);
        // The fourth tap is refused with the limit message formatted with 3, and only 3 paths come
        // back.
        assertEquals(album.getString(R.string.select_image_max, 3), toast());
        assertEquals(3, picked.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT).size());
    }
}
