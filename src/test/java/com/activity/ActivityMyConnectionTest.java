/*
 * Seeds BackendServer with a two-level invite chain and checks that ActivityMyConnection, reached
 * from the commission screen on the me tab, lists both levels. Member 1's profile gets inviter 2,
 * and a new member 3 gets inviter 1. Signed in as member 2, the first tab must list member 1 with
 * its invite time, and the second tab must list member 3 with its contribute value.
 */
package com.activity;

import static com.AppTestSupport.signIn;
import static com.AppTestSupport.texts;
import static com.AppTestSupport.waitFor;
import static com.quarevex.FragmentMyNewTest.openMeTab;
import static com.quarevex.FragmentMyNewTest.profile;
import static com.quarevex.FragmentMyNewTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.AppTestSupport;
import com.quarevex.FragmentMyConnectionTwo;
import com.stub.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** My connections, the members who used my invite code and those who used theirs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActivityMyConnectionTest {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bothTabsListTheirMembers() {
        // the buyer used the merchant's code, and a third member the buyer's
        BackendServer.state().getJSONArray("members").add(BackendServer.obj("uid", "3", "mphone", "13800000003",
                "password", "123456", "nickname", "新会员小张", "company_id", "", "company_type", "0", "token", ""));
        profile("1").put("inviter", "2");
        profile("1").put("invite_time", "2026-12-01 10:00");
        BackendServer.state().getJSONObject("my_profile").put("3", BackendServer.obj("username", "", "head_pic", "",
                "mobile", "", "utype", "0", "invite_code", "YQ0003", "inviter", "1", "invite_time", "2026-12-05 09:00",
                "contribute", "2.50", "status", "1"));

        signIn("13800000002");
        tap(openMeTab("佣金管理").getWindow().getDecorView(), "佣金管理");
        ActivityMyCommission commission = Robolectric.buildActivity(ActivityMyCommission.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        tap(commission.findViewById(R.id.tv_detail));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityMyConnection.class.getName(), open.getComponent().getClassName());
        ActivityMyConnection connections = Robolectric.buildActivity(ActivityMyConnection.class, open).setup().get();
        // Waiting for member 1's nickname means the first tab's list has answered before both tab
        // titles and the row values are checked.
        waitFor(() -> texts(connections).contains("买家小王"));
        assertTrue(texts(connections).containsAll(Arrays.asList("一级人脉", "二级人脉", "6.00", "2026-12-01 10:00")));

        ((ViewPager) connections.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(() -> texts(connections).contains("新会员小张"));
        // The price is read from the view of the fragment that newFragmentMyConnectionTwo returns,
        // so that fragment must be the one shown on the second page; a fragment without a view
        // fails here.
        assertEquals("2.50", ((TextView) FragmentMyConnectionTwo.newFragmentMyConnectionTwo().getView().findViewById(R.id.tv_price))
                .getText().toString());
    }
}
