/*
 * Tests the news tab and a news item's comments through the UI, then checks the stubbed backend's
 * copy of news item "1". The screen start and the shows and toast checks come from CircleTestCase.
 * openNewsTab opens the main screen on its second bottom tab and waits for the first category's
 * news; openFirstNews taps the first row and builds the detail from the intent that tap started.
 * commentRow finds a comment's row after forcing a layout at the end of the list, and the tests
 * use it both to act on a comment and to wait for a comment to appear or disappear.
 */
package com.quarevex;

import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTestSupport;
import com.CircleTestCase;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityLogin;
import com.activity.ActivityMainHome;
import com.alibaba.fastjson.JSONArray;
import com.stub.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The news tab lists news by category; a news item's detail takes comments and their praise.
 */
@RunWith(RobolectricTestRunner.class)
public class Fragment2Test extends CircleTestCase {

    /** The news tab of the main screen, once its first category's news show. */
    private ActivityMainHome openNewsTab() {
        ActivityMainHome home = start(ActivityMainHome.class, null);
        ((ViewGroup) home.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        waitFor(() -> shows(home, "今年新米价格走势"));
        return home;
    }

    /** The detail opened by tapping the first news row. */
    private ActivityInformationsDetails openFirstNews(ActivityMainHome home) {
        ListView list = home.findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The start is read without waiting, so the row click has to queue it synchronously.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("id"));
        ActivityInformationsDetails detail = start(ActivityInformationsDetails.class, intent);
        // A seeded comment showing means the detail and its comments have loaded.
        waitFor(() -> shows(detail, "价格还会涨吗"));
        return detail;
    }

    /** The comment row of the detail that shows this text, scrolling to the last comment as a user would. */
    private static View commentRow(ActivityInformationsDetails detail, String text) {
        RecyclerView list = detail.findViewById(R.id.rv_view);
        // Scrolling alone does not lay out the rows, so the list is measured and laid out at its
        // current size to attach the rows near the end without waiting for a frame.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Only attached rows are searched. A comment that is off screen or deleted gives null, and
        // the deletion step waits for exactly that.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null && content.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static JSONArray comments() {
        // The comment array of news item "1". It is fetched again on every call so that it
        // reflects the backend after each action.
        return BackendServer.find(BackendServer.state().getJSONArray("news_items"), "id", "1").getJSONArray("comment");
    }

    @Test
    public void aCommentOnANewsItemShowsTakesPraiseAndIsDeletedByItsAuthor() {
        AppTestSupport.signIn("13800000002");
        ActivityMainHome home = openNewsTab();
        assertTrue(shows(home, "冬季蔬菜保供"));
        // The first category holds exactly two news items.
        assertEquals(2, ((ListView) home.findViewById(R.id.listview)).getCount());
        ActivityInformationsDetails detail = openFirstNews(home);
        assertTrue(shows(detail, "今年新米价格总体平稳。"));
        assertTrue(!shows(detail, "年前应该平稳"));

        ((EditText) detail.findViewById(R.id.etComment)).setText("新米口感很好");
        detail.findViewById(R.id.btn).performClick();
        waitFor(() -> commentRow(detail, "新米口感很好") != null);
        // The new comment is the third stored one, at index 2, which the praise checks read.
        assertEquals(3, comments().size());

        // Praise toggles for the signed-in user: the first tap adds id "2" and shows 1, and the
        // second tap removes it and shows 0.
        commentRow(detail, "新米口感很好").findViewById(R.id.iv_praise).performClick();
        waitFor(() -> ((TextView) commentRow(detail, "新米口感很好").findViewById(R.id.tv_praise)).getText().toString().equals("1"));
        assertTrue(comments().getJSONObject(2).getJSONArray("praise").contains("2"));
        commentRow(detail, "新米口感很好").findViewById(R.id.iv_praise).performClick();
        waitFor(() -> ((TextView) commentRow(detail, "新米口感很好").findViewById(R.id.tv_praise)).getText().toString().equals("0"));
        assertTrue(comments().getJSONObject(2).getJSONArray("praise").isEmpty());
        // Another user's comment hides its delete action, while the user's own comment shows it.
        assertEquals(View.GONE, commentRow(detail, "价格还会涨吗").findViewById(R.id.tv_delete).getVisibility());

        commentRow(detail, "新米口感很好").findViewById(R.id.tv_delete).performClick();
        // In this dialog the confirming choice sits in the slot with id android.R.id.button2.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        waitFor(() -> commentRow(detail, "新米口感很好") == null);
        assertEquals(2, comments().size());
    }

    @Test
    public void commentingSignedOutOpensTheLoginScreenAndAnEmptyCommentIsRefused() {
        ActivityInformationsDetails detail = openFirstNews(openNewsTab());
        ((EditText) detail.findViewById(R.id.etComment)).setText("好");
        // Commenting while signed out starts the login screen instead of posting.
        detail.findViewById(R.id.btn).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());

        AppTestSupport.signIn("13800000001");
        ((EditText) detail.findViewById(R.id.etComment)).setText("  ");
        // A comment of only spaces counts as empty, so it is refused and the stored count stays at
        // 2.
        detail.findViewById(R.id.btn).performClick();
        waitFor(() -> "请输入评论内容".equals(toast()));
        assertEquals(2, comments().size());
    }
}
