/*
 * Tests the circle tab of the main screen, its post detail and its publish screen, checking both
 * what is shown and the stubbed backend's circle_posts and collects. The screen start, the shows,
 * toast and pause helpers and the setup come from CircleTestCase. openCircleTab opens the fourth
 * bottom tab and waits for rows. The tests then act on row 0, which is the post with id "2", and
 * read that post back through post() after each like, comment or delete. Each test signs in as the
 * post's author, as another user, or not at all, which decides what the screens allow.
 */
package com.quarevex;

import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AppTestSupport;
import com.CircleTestCase;
import com.activity.ActivityFriendCicleDetail;
import com.activity.ActivityFriendCiclePublishNew;
import com.activity.ActivityLogin;
import com.activity.ActivityMainHome;
import com.alibaba.fastjson.JSONObject;
import com.stub.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The circle tab of the main screen: posts by category, publish, comment, like, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class Fragment4Test extends CircleTestCase {

    private ActivityMainHome openCircleTab() {
        ActivityMainHome home = start(ActivityMainHome.class, null);
        ((ViewGroup) home.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        waitFor(() -> rows(home) > 0);
        return home;
    }

    private static int rows(Activity activity) {
        ListView list = activity.findViewById(R.id.listview);
        // Returns 0 while the list is not inflated or has no adapter, so the polling in
        // openCircleTab never dereferences null.
        return list == null || list.getAdapter() == null ? 0 : list.getChildCount();
    }

    private static View row(Activity activity, int index) {
        return ((ListView) activity.findViewById(R.id.listview)).getChildAt(index);
    }

    private static JSONObject post(String id) {
        // Looked up by circle_id on each call. It returns null once the post is deleted, which one
        // test asserts.
        return BackendServer.find(BackendServer.state().getJSONArray("circle_posts"), "circle_id", id);
    }

    @Test
    public void postsOfTheFirstCategoryShowAndAPublishedPostLeadsThem() {
        AppTestSupport.signIn("13800000001");
        ActivityMainHome home = openCircleTab();
        assertTrue(shows(home, "#行业动态# 新米到货, 欢迎订购"));
        // Only the first category's posts show, so a post from another category is absent.
        assertTrue(!shows(home, "求购土鸡蛋"));

        home.findViewById(R.id.publish).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityFriendCiclePublishNew.class.getName(), intent.getComponent().getClassName());
        ActivityFriendCiclePublishNew publish = start(ActivityFriendCiclePublishNew.class, intent);
        ((EditText) publish.findViewById(R.id.publish_content)).setText("今天到了一批新茶");
        pause();
        publish.findViewById(R.id.publish_send).performClick();
        waitFor(publish::isFinishing);
        waitFor(() -> shows(home, "今天到了一批新茶"));
        // A new post is inserted at the front of circle_posts and stores the first category ("1")
        // and the signed-in user's uid ("1").
        JSONObject added = BackendServer.state().getJSONArray("circle_posts").getJSONObject(0);
        assertEquals("今天到了一批新茶", added.getString("content"));
        assertEquals("1", added.getString("cid"));
        assertEquals("1", added.getString("uid"));
    }

    @Test
    public void aCommentShowsUnderThePostAndItsAuthorDeletesItAndALikeCountsOne() {
        AppTestSupport.signIn("13800000001");
        ActivityMainHome home = openCircleTab();
        // Row 0 is post "2". A like moves its count from 1 to 2 and adds uid "1" to the praise
        // list.
        row(home, 0).findViewById(R.id.fc_praise).performClick();
        waitFor(() -> ((TextView) row(home, 0).findViewById(R.id.fc_praise_num)).getText().toString().equals("2"));
        assertTrue(post("2").getJSONArray("praise").contains("1"));

        row(home, 0).findViewById(R.id.fc_comment).performClick();
        View input = home.findViewById(R.id.ll_input);
        // The comment input appears when commenting starts and hides again once the comment is
        // sent.
        assertEquals(View.VISIBLE, input.getVisibility());
        ((EditText) home.findViewById(R.id.editText)).setText("明天能发货吗");
        home.findViewById(R.id.send).performClick();
        waitFor(() -> shows(home, "买家小王: 明天能发货吗"));
        assertEquals(View.GONE, input.getVisibility());
        // The post had one comment, so the new one is the second, at index 1. The test taps that
        // child to delete it.
        assertEquals(2, post("2").getJSONArray("comment").size());

        ViewGroup comments = row(home, 0).findViewById(R.id.fc_comments);
        comments.getChildAt(1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's confirming choice is in the android.R.id.button2 slot.
        confirm.findViewById(android.R.id.button2).performClick();
        waitFor(() -> !shows(home, "明天能发货吗"));
        assertEquals(1, post("2").getJSONArray("comment").size());
    }

    @Test
    public void theAuthorCollectsHisPostInItsDetailAndDeletesIt() {
        // User "13800000002" wrote post "2", so the detail shows the delete action.
        AppTestSupport.signIn("13800000002");
        ActivityMainHome home = openCircleTab();
        ListView list = home.findViewById(R.id.listview);
        list.performItemClick(row(home, 0), 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("id"));
        ActivityFriendCicleDetail detail = start(ActivityFriendCicleDetail.class, intent);
        waitFor(() -> shows(detail, "商家老李"));
        assertTrue(shows(detail, "老李农产品有限公司"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.del).getVisibility());

        detail.findViewById(R.id.collect).performClick();
        // A successful collect swaps the background of the collect control to the collecttrue
        // image.
        waitFor(() -> shadowOf(detail.findViewById(R.id.collect).getBackground()).getCreatedFromResId() == R.mipmap.collecttrue);
        // The newest collect is the last entry. It records favorite category "5" and the post's id
        // as "aid".
        JSONObject collect = BackendServer.state().getJSONArray("collects").getJSONObject(BackendServer.state().getJSONArray("collects").size() - 1);
        assertEquals("5", collect.getString("favorite_category"));
        assertEquals("2", collect.getString("aid"));

        detail.findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        // Deleting finishes the detail, removes the post from the backend and drops it from the
        // main list.
        waitFor(detail::isFinishing);
        assertEquals(null, post("2"));
        waitFor(() -> !shows(home, "新米到货"));
    }

    @Test
    public void commentingSignedOutOpensTheLoginScreenAndAnEmptyCommentIsRefused() {
        ActivityMainHome home = openCircleTab();
        // Commenting while signed out opens the login screen and leaves the input hidden.
        row(home, 0).findViewById(R.id.fc_comment).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        assertEquals(View.GONE, home.findViewById(R.id.ll_input).getVisibility());

        AppTestSupport.signIn("13800000001");
        Intent intent = new Intent(home, ActivityFriendCicleDetail.class).putExtra("id", "2");
        ActivityFriendCicleDetail detail = start(ActivityFriendCicleDetail.class, intent);
        waitFor(() -> shows(detail, "买家小王: 什么价格?"));
        detail.findViewById(R.id.send).performClick();
        // Running the main looper once lets the toast appear, so it can be read directly instead
        // of polled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入评论内容", toast());
        // The empty send leaves the post with its single seeded comment.
        assertEquals(1, post("2").getJSONArray("comment").size());
    }

    @Test
    public void theAuthorRepliesToAnothersCommentUnderHisPostAndADeletedPostAnswersItsHint() {
        AppTestSupport.signIn("13800000002");
        ActivityMainHome home = openCircleTab();
        ViewGroup comments = row(home, 0).findViewById(R.id.fc_comments);
        // The author taps the first comment, which another user wrote, so the dialog offers a
        // reply, and the input hint names that comment's author.
        comments.getChildAt(0).performClick();
        clickText(ShadowDialog.getLatestDialog(), "回复");
        EditText input = home.findViewById(R.id.editText);
        assertEquals("回复买家小王", input.getHint().toString());
        input.setText("周五发货");
        home.findViewById(R.id.send).performClick();
        waitFor(() -> shows(home, "商家老李回复买家小王: 周五发货"));
        // The reply is stored as the second comment of the post and carries cid "1".
        assertEquals("1", post("2").getJSONArray("comment").getJSONObject(1).getString("cid"));

        Intent intent = new Intent(home, ActivityFriendCicleDetail.class).putExtra("id", "99");
        // Opening a post id that does not exist shows the deleted-post hint.
        start(ActivityFriendCicleDetail.class, intent);
        waitFor(() -> "该发布已删除".equals(toast()));
    }

    private static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given string, ignoring case.
        // If nothing matches, get(0) throws and the test fails at this point.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
