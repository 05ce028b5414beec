/*
 * Hosts MyFragment in a bare FragmentActivity and checks the values it shows from the
 * SportTestSupport responses. It then checks that each row starts the expected activity. The
 * unread dot is checked twice: first that it appears once the count arrives, then that it is
 * hidden after SystemMessageListActivity has loaded its messages and the host has been cycled
 * through pause, stop, start and resume. Started intents are read from the host activity's shadow,
 * because the fragment starts its screens through that activity.
 */
package com.prinero.yijian.mvp.ui.my;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.friend.ConcernedAndFansActivity;
import com.prinero.yijian.mvp.ui.message.MessageCenterActivity;
import com.prinero.yijian.mvp.ui.message.SystemMessageListActivity;
import com.prinero.yijian.mvp.ui.my.integral.MyIntegralActivity;
import com.prinero.yijian.mvp.ui.my.medal.MyMedalsActivity;
import com.prinero.yijian.mvp.ui.my.ranking.FriendRankingActivity;
import com.prinero.yijian.mvp.ui.my.shopmall.IntegralShopActivity;
import com.prinero.yijian.mvp.ui.sign.SignInDetailActivity;
import com.prinero.yijian.util.userinfo.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The My tab shows the profile and totals from the server, the unread dot, and each row opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void profileFromServerAndRowsOpenTheirScreens() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        MyFragment fragment = new MyFragment();
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final View root = fragment.getView();
        // Only the nickname is awaited. The totals and the medal count are asserted straight
        // after, so they must already be set by the time the nickname shows.
        MyTestSupport.waitFor(() -> "跑者小明".equals(text(root, R.id.my_username)));
        assertEquals("42.50", text(root, R.id.my_tv_total_kilometre));
        assertEquals("3200.0", text(root, R.id.my_tv_total_cal));
        assertEquals("2枚勋章", text(root, R.id.my_medal_count_tv));
        // The loaded profile is also stored in UserInfoManager.
        assertEquals("跑者小明", UserInfoManager.getUserInfo().getNick_name());

        // 未读数一到就显示红点
        MyTestSupport.waitFor(() -> root.findViewById(R.id.iv_red_point).getVisibility() == View.VISIBLE);
        // 服务器上还没有会员：开通
        assertEquals("开通会员", text(root, R.id.vip_open_btn));

        // Each click's intent is popped from the host's queue. A row that starts nothing therefore
        // fails in assertOpens and cannot match an earlier intent.
        assertOpens(activity, root, R.id.ll_my_integral_balance, MyIntegralActivity.class);
        assertOpens(activity, root, R.id.ll_my_integral_shop, IntegralShopActivity.class);
        assertOpens(activity, root, R.id.ll_my_medal, MyMedalsActivity.class);
        assertOpens(activity, root, R.id.my_fragment_ranking, FriendRankingActivity.class);
        assertOpens(activity, root, R.id.fl_message, MessageCenterActivity.class);
        assertOpens(activity, root, R.id.iv_sign, SignInDetailActivity.class);
        Intent fans = assertOpens(activity, root, R.id.my_fans_ll, ConcernedAndFansActivity.class);
        // The fans row passes its message type as the string "1", not as an int.
        assertEquals("1", fans.getStringExtra("fansConcernedMessageType"));

        // 看过系统消息，回到"我的"时红点没了
        SystemMessageListActivity messages = Robolectric.buildActivity(SystemMessageListActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.yj_data_listview);
        // Four items mean the message list has finished loading, which is the step that clears the
        // unread state.
        MyTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Cycling the host runs the fragment's stop and resume callbacks again, which gives it the
        // chance to read the unread count anew.
        controller.pause().stop().start().resume();
        // The expected value is INVISIBLE, not GONE.
        MyTestSupport.waitFor(() -> root.findViewById(R.id.iv_red_point).getVisibility() == View.INVISIBLE);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row, pops the next intent started from the host and checks its target class. The
     * intent is returned so callers can check extras.
     */
    private static Intent assertOpens(FragmentActivity activity, View root, int rowId, Class<?> screen) {
        root.findViewById(rowId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
