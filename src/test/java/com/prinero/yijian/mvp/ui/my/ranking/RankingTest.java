/*
 * Checks the two ranking screens against the server's data. MemberSportTopActivity holds a
 * ViewPager of four period pages, which are created as they are reached, and a navigation action
 * that opens a dialog for picking a machine. The machine picked there must also reach pages
 * created after the choice. FriendRankingActivity builds five FriendRankingFragment tabs at once,
 * and each tab shows the user's own rank and kcal above a friend list. Every page is waited on,
 * because its rows arrive after a request.
 */
package com.prinero.yijian.mvp.ui.my.ranking;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.my.MyTestSupport;
import com.prinero.yijian.mvp.ui.top.MemberSportTopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mileage leaderboard (day/week/month/total) and the friends' weekly ranking (5 device tabs) show the
 * server's ranks, each tab its own.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void mileageLeaderboardTabs() {
        MemberSportTopActivity activity = Robolectric.buildActivity(MemberSportTopActivity.class).setup().visible().get();
        // texts collects the strings under the tab strip, and containsAll ignores both their order
        // and any extra labels.
        assertTrue(MyTestSupport.texts(activity.findViewById(R.id.college_tabs)).containsAll(java.util.Arrays.asList("日榜", "周榜", "月榜", "总榜")));
        // The fragment list is fetched again on every poll inside the lambda, since page 0 may not
        // be attached yet when the wait starts.
        MyTestSupport.waitFor(() -> "跑友甲".equals(text(activity.getSupportFragmentManager().getFragments().get(0).getView(), R.id.sport_km_top1_username_tv)));
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("跑友乙", text(page, R.id.sport_km_top2_username_tv));
        // Besides the top-1 and top-2 views, a further name is expected inside the recycler view's
        // rows.
        MyTestSupport.waitFor(() -> MyTestSupport.texts(page.findViewById(R.id.sport_top_recycler_view)).contains("跑者小明"));
        // 周榜: the week's distances
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.college_pager)).setCurrentItem(1);
        // Page 1 may only be created after setCurrentItem, so the wait also requires a second
        // fragment before it reads that page's top-1 distance.
        MyTestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() > 1
                && "86.0公里".equals(text(activity.getSupportFragmentManager().getFragments().get(1).getView(), R.id.sport_km_top1_tv)));
    }

    @Test
    public void chosenMachineReachesTabOpenedLater() {
        MemberSportTopActivity activity = Robolectric.buildActivity(MemberSportTopActivity.class).setup().visible().get();
        MyTestSupport.waitFor(() -> "跑友甲".equals(text(activity.getSupportFragmentManager().getFragments().get(0).getView(), R.id.sport_km_top1_username_tv)));
        // The action opens an AlertDialog list of machines. Item 1 is 动感单车, and the action's own
        // text then shows that name.
        activity.findViewById(R.id.navigation_action_tv).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("动感单车", text(activity.getWindow().getDecorView(), R.id.navigation_action_tv));
        // 总榜 is created only now; the bike has no total ranking, so the page shows it is empty
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.college_pager)).setCurrentItem(3);
        // The wait ends on either outcome, an empty view shown or a top-1 name filled. A filled
        // ranking therefore makes the asserts below fail, instead of the wait timing out.
        MyTestSupport.waitFor(() -> total(activity) != null && total(activity).getView() != null
                && (total(activity).getView().findViewById(R.id.fl_empty).getVisibility() == View.VISIBLE
                || !text(total(activity).getView(), R.id.sport_km_top1_username_tv).isEmpty()));
        assertEquals("", text(total(activity).getView(), R.id.sport_km_top1_username_tv));
        assertEquals(View.VISIBLE, total(activity).getView().findViewById(R.id.fl_empty).getVisibility());
    }

    /**
     * Finds the total page by its key_string argument rather than by position, because pages are
     * listed in creation order and this one is created last. Returns null until the page exists.
     */
    private static Fragment total(MemberSportTopActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if ("total".equals(fragment.getArguments().getString("key_string"))) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void friendsRankingTabsAndOwnRow() {
        FriendRankingActivity activity = Robolectric.buildActivity(FriendRankingActivity.class).setup().visible().get();
        assertEquals(java.util.Arrays.asList("全部", "跑步机", "动感单车", "划船机", "椭圆机"),
                MyTestSupport.texts(activity.findViewById(R.id.friend_ranking_tabs)));
        List<Fragment> tabs = new java.util.ArrayList<>();
        // Only FriendRankingFragment instances count as tabs, so any other fragment the manager
        // holds is skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FriendRankingFragment) {
                tabs.add(fragment);
            }
        }
        assertEquals(5, tabs.size());
        View page = tabs.get(0).getView();
        // The own rank is shown padded to two digits, so rank 2 reads 02.
        MyTestSupport.waitFor(() -> "02".equals(text(page, R.id.fragment_ranking_num)));
        assertEquals("430", text(page, R.id.fragment_ranking_kacl_num));
        assertTrue(MyTestSupport.texts(page.findViewById(R.id.friend_ranking_recyclerView)).contains("跑友甲"));
        // 跑步机 tab: the ranking of that machine
        View treadmill = tabs.get(1).getView();
        // The treadmill page is read without switching tabs, since all five fragments already
        // exist. It must load its own ranking, 01 and 300, rather than the all-device 02 and 430.
        MyTestSupport.waitFor(() -> "01".equals(text(treadmill, R.id.fragment_ranking_num)));
        assertEquals("300", text(treadmill, R.id.fragment_ranking_kacl_num));
    }

    /**
     * Reads the text of the view with this id under root. The view must exist and be a TextView,
     * or the call throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
