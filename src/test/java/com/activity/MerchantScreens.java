/*
 * Static helpers the merchant tests call between steps. settle drains pending work, and next
 * builds the activity the previous step asked to start. row and formRow reach views inside
 * recycler lists, scrolling and waiting until the holder exists. Product management pages are
 * found by their id argument and read through their list field, and record and catalogue read the
 * backend state. next and tapInDialog end with settle, so callers can assert right after them.
 */
package com.activity;

import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.entity.ProductManageNewEntity;
import com.quarevex.FragmentProductManageNew;
import com.stub.backend.BackendServer;

import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the merchant-tool tests share: waiting until every HTTP call of a step has been answered, the
 * next screen a step starts, rows of lists and dialogs, and the stand-in's merchant data.
 */
public final class MerchantScreens {
    private MerchantScreens() {
    }

    /** Runs the main looper until no HTTP call is in flight any more (replies may start further calls). */
    public static void settle() {
        // The condition is always true, so all of the waiting is done inside waitFor itself.
        waitFor(() -> true);
    }

    /** Starts the screen that the last step started, with the intent it built, and lets its calls finish. */
    public static <T extends Activity> T next(Class<T> screen) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // is consumed once. A null intent fails the assertion with the expected class name instead
        // of a NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** A view in the row at that position of a list, scrolled into sight. */
    public static View row(RecyclerView list, int position, int viewId) {
        // Scrolling makes the list bind a holder for the position; the wait covers the layout pass
        // before findViewHolderForAdapterPosition can return it, so the position must exist in the
        // adapter.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** A view of a row of a server-built form (product, freight template): its sections are the outer list (R.id.rv_view),
     * each holding its rows (R.id.rv_item). */
    public static View formRow(Activity form, int section, int position, int viewId) {
        // Works on two levels: the section's inner list is found as a view of a row of the outer
        // list, and the row is then found within it.
        RecyclerView rows = (RecyclerView) row(form.findViewById(R.id.rv_view), section, R.id.rv_item);
        return row(rows, position, viewId);
    }

    /** Taps a view of the latest dialog and lets the calls it makes finish. */
    public static void tapInDialog(int viewId) {
        // Acts on the most recently shown dialog, so it must follow directly on the step that
        // opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(viewId).performClick();
        settle();
    }

    /** The list page of product management of that type: "1" on sale, "2" sold out, "3" warehouse. */
    public static FragmentProductManageNew managePage(ActivityProductManageNew screen, String type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("id"))) {
                return (FragmentProductManageNew) f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The product ids a page of product management lists. */
    public static List<String> managed(ActivityProductManageNew screen, String type) {
        List<String> ids = new ArrayList<>();
        // Reads the page's list field directly, so the ids follow its order and an index matches a
        // row position for tapManaged.
        for (ProductManageNewEntity.ListBean.ProductListBean p : managePage(screen, type).list) {
            ids.add(p.getProduct_id());
        }
        return ids;
    }

    /** Taps a view in the row of that product on a page of product management. */
    public static void tapManaged(ActivityProductManageNew screen, String type, String productId, int viewId) {
        RecyclerView list = managePage(screen, type).getView().findViewById(R.id.rvorder);
        row(list, managed(screen, type).indexOf(productId), viewId).performClick();
    }

    /** Lets a second pass; the app ignores taps that follow each other too fast. */
    public static void pause() {
        // Advances the main looper's clock by one second, which in these tests is enough for the
        // next tap to be accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the checkbox of the row of a list that shows that text (its R.id.tv_name). */
    public static void choose(RecyclerView list, String text, int checkboxId) {
        // Binds rows one by one until tv_name matches; only the first matching row is ticked, and
        // no match fails the test.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((TextView) row(list, i, R.id.tv_name)).getText().toString().equals(text)) {
                row(list, i, checkboxId).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The stand-in's record of a merchant's product (stock, state, group, activity), or null. */
    public static JSONObject record(String productId) {
        // merchant_products is keyed by product id, so this is a direct lookup rather than a
        // search.
        return BackendServer.state().getJSONObject("merchant_products").getJSONObject(productId);
    }

    /** The catalogue entry of a product, or null when it is not in the catalogue. */
    public static JSONObject catalogue(String productId) {
        // Searches the products array by product_id.
        return BackendServer.find(BackendServer.state().getJSONArray("products"), "product_id", productId);
    }
}
