/*
 * Tests ActivityNewsMessage, reached by tapping news_message in ActivityMyMessage and building the
 * started screen, with every screen destroyed through CircleTestCase. News item 1 holds the
 * signed-in member's comment and a reply to it from another member. The tests delete that
 * notification in edit mode, delete after pulling up a second page, and open a notification in
 * ActivityInformationReply to send a reply.
 */
package com.activity;

import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.AppTestSupport;
import com.CircleTestCase;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.stub.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The comment notifications, opened from the messages hub: replies to my news comments.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityNewsMessageTest extends CircleTestCase {

    private ActivityNewsMessage openFromTheHub() {
        ActivityMyMessage hub = start(ActivityMyMessage.class, null);
        hub.findViewById(R.id.news_message).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityNewsMessage.class.getName(), intent.getComponent().getClassName());
        ActivityNewsMessage messages = start(ActivityNewsMessage.class, intent);
        // Returns only after the seeded reply's text is shown, so callers can use the list's rows
        // at once.
        waitFor(() -> shows(messages, "年前应该平稳"));
        return messages;
    }

    @Test
    public void aReplyToMyCommentIsListedAndDeleted() {
        AppTestSupport.signIn("13800000001");
        ActivityNewsMessage messages = openFromTheHub();
        assertTrue(shows(messages, "商家老李"));

        messages.findViewById(R.id.btn_edit).performClick();
        RecyclerView list = messages.findViewById(R.id.rv_msg);
        // Edit mode shows a checkbox on each row; the wait covers the redraw before the first
        // row's box is clicked.
        waitFor(() -> list.getChildAt(0).findViewById(R.id.cbx).isShown());
        list.getChildAt(0).findViewById(R.id.cbx).performClick();
        messages.findViewById(R.id.tv_delete).performClick();
        // Deletion is confirmed through button2, the dialog's negative-position button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        waitFor(() -> messages.findViewById(R.id.rl_nodata).isShown());
        // news_message_del records deleted notifications under the member's uid. The news item
        // still has both comments, so deleting a notification leaves the reply itself in place.
        JSONArray deleted = BackendServer.state().getJSONObject("news_message_del").getJSONArray("1");
        assertEquals("2", deleted.getString(0));
        assertEquals(2, BackendServer.find(BackendServer.state().getJSONArray("news_items"), "id", "1").getJSONArray("comment").size());
    }

    @Test
    public void aDeleteAfterTheNextPageReloadsTheFirstPage() {
        JSONArray comments = BackendServer.find(BackendServer.state().getJSONArray("news_items"), "id", "1").getJSONArray("comment");
        // Each clone copies the seeded reply at index 1 with a new comment_id from 900 to 909,
        // giving eleven replies with the original: a page of ten, then a page of one.
        for (int i = 0; i < 10; i++) {                                    // eleven replies to my comment: two pages
            JSONObject reply = (JSONObject) comments.getJSONObject(1).clone();
            reply.put("comment_id", "90" + i);
            comments.add(reply);
        }
        AppTestSupport.signIn("13800000001");
        ActivityNewsMessage messages = openFromTheHub();
        RecyclerView list = messages.findViewById(R.id.rv_msg);
        // The pull-up loads the second page; eleven items means both pages are in the adapter.
        AppTestSupport.pullUp(messages.findViewById(R.id.refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        messages.findViewById(R.id.btn_edit).performClick();
        list.getChildAt(0).findViewById(R.id.cbx).performClick();
        messages.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        // Ten items, not eleven minus one kept from both pages: after the delete the list holds
        // only a reloaded first page.
        waitFor(() -> ((RecyclerView) messages.findViewById(R.id.rv_msg)).getAdapter().getItemCount() == 10);
    }

    @Test
    public void aMessageOpensMyCommentWithItsRepliesAndAReplyJoinsThem() {
        AppTestSupport.signIn("13800000001");
        ActivityNewsMessage messages = openFromTheHub();
        RecyclerView list = messages.findViewById(R.id.rv_msg);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The row opens ActivityInformationReply with the news item's id, "1", not the comment's
        // id.
        assertEquals("1", intent.getStringExtra("id"));
        ActivityInformationReply reply = start(ActivityInformationReply.class, intent);
        waitFor(() -> shows(reply, "商家老李: 年前应该平稳"));
        assertTrue(shows(reply, "今年新米价格走势"));
        assertTrue(shows(reply, "价格还会涨吗"));
        // del is visible because the comment shown belongs to the signed-in member.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.del).getVisibility());

        ((EditText) reply.findViewById(R.id.editText)).setText("谢谢");
        reply.findViewById(R.id.send).performClick();
        // The sent reply joins the list prefixed with the signed-in member's nickname.
        waitFor(() -> shows(reply, "买家小王: 谢谢"));
    }
}
