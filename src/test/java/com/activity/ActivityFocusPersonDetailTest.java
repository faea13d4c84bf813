/*
 * Tests ActivityFocusPersonDetail opened with an id extra, each profile started through
 * CircleTestCase so it is destroyed afterwards. Following and unfollowing are checked both by the
 * button text and by the circle_focus list BackendServer keeps per follower. Viewing one's own
 * profile must hide the button, a signed-out follow must open ActivityLogin and leave the button
 * unchanged, and the album row must open ActivityFriendCicleHistoryNew with the same id.
 */
package com.activity;

import static com.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.AppTestSupport;
import com.CircleTestCase;
import com.common.UserUtil;
import com.stub.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member's circle profile, opened from a post's avatar with the member's uid.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityFocusPersonDetailTest extends CircleTestCase {

    private ActivityFocusPersonDetail open(String uid) {
        return start(ActivityFocusPersonDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityFocusPersonDetail.class).putExtra("id", uid));
    }

    @Test
    public void followingAndUnfollowingChangeTheButtonAndTheStandIn() {
        AppTestSupport.signIn("13800000001");
        ActivityFocusPersonDetail profile = open("2");
        Button follow = profile.findViewById(R.id.send);
        // The send button is visible once the profile has loaded, so the texts checked below are
        // already drawn.
        waitFor(() -> follow.getVisibility() == View.VISIBLE);
        assertTrue(shows(profile, "商家老李"));
        assertTrue(shows(profile, "老李农产品有限公司"));
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        waitFor(() -> follow.getText().toString().equals("取消关注"));
        // circle_focus is keyed by the follower's uid, 1 for this signed-in member, and holds the
        // followed uids as strings.
        assertTrue(BackendServer.state().getJSONObject("circle_focus").getJSONArray("1").contains("2"));

        follow.performClick();
        // Unfollowing asks for confirmation first; button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> follow.getText().toString().equals("关注"));
        assertTrue(!BackendServer.state().getJSONObject("circle_focus").getJSONArray("1").contains("2"));
    }

    @Test
    public void onesOwnProfileOffersNoFollowAndSignedOutFollowOpensTheLoginScreen() {
        AppTestSupport.signIn("13800000002");
        ActivityFocusPersonDetail own = open("2");
        waitFor(() -> shows(own, "商家老李"));
        // Signed in as the member whose profile this is, the follow button is GONE, not just
        // disabled.
        assertEquals(View.GONE, own.findViewById(R.id.send).getVisibility());

        // OutLogin clears the stored login, so the next profile opens as a guest.
        UserUtil.OutLogin(RuntimeEnvironment.getApplication());
        ActivityFocusPersonDetail guest = open("2");
        Button follow = guest.findViewById(R.id.send);
        waitFor(() -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        // The button still reads "关注": the guest's tap only started the login screen.
        assertEquals("关注", follow.getText().toString());
    }

    @Test
    public void theAlbumRowOpensTheMembersPostsByDay() {
        ActivityFocusPersonDetail profile = open("2");
        waitFor(() -> shows(profile, "商家老李"));
        profile.findViewById(R.id.lin_photo).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("id"));
        ActivityFriendCicleHistoryNew history = start(ActivityFriendCicleHistoryNew.class, intent);
        waitFor(() -> shows(history, "新米到货, 欢迎订购"));
        // Only uid 2's posts are listed: both of its posts appear and another member's post does
        // not.
        assertTrue(shows(history, "本周产地直发, 量大从优"));
        assertTrue(!shows(history, "求购土鸡蛋"));
    }
}
