/*
 * Shows LiveCourseFragment through HomeTestSupport.show and works with the live list once its rows
 * arrive. The tests cover booking a live, cancelling one that is already booked, and switching day
 * tabs. The operate helper reads the label of the row's operate button, so a test can wait until
 * the label changes after the server answers. Any response override must be put on the server
 * before the fragment is shown, because the fragment requests its list while starting up.
 */
package com.prinero.yijian.mvp.ui.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;
import com.prinero.yijian.widget.LiveTabTopLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveCourseFragmentTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    @Test
    public void bookingALiveSendsItAndTheSuccessDialogShares() {
        LiveCourseFragment tab = HomeTestSupport.show(new LiveCourseFragment());
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // Rows are bound only after the list response arrives.
        HomeTestSupport.waitFor(() -> HomeTestSupport.rowWithText(list, "夜跑直播") != null);
        HomeTestSupport.click(HomeTestSupport.rowWithText(list, "夜跑直播").findViewById(R.id.tv_item_operate));
        // The dialog with the share option appears only once the booking request is answered, so
        // waiting for it also orders the liveBooked check after the request.
        HomeTestSupport.waitFor(() -> HomeTestSupport.inDialog(R.id.ll_dialog_share_wechat) != null);
        assertTrue(HomeTestSupport.liveBooked(201));
        // the list read again after the answer shows the booking
        HomeTestSupport.waitFor(() -> operate(list).equals(tab.getString(R.string.yellow_tab_live_appointmented)));

        // Tapping the share option in the success dialog starts a share to WEIXIN.
        HomeTestSupport.click(HomeTestSupport.inDialog(R.id.ll_dialog_share_wechat));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShare().getPlatform());
    }

    @Test
    public void cancellingABookedLiveShowsNoShareDialog() {
        // Replaces the list with one live, id 201, dated today as yyyy-MM-dd so it falls under the
        // first day tab. It has "is_mark" true, so the same tap now cancels the booking.
        HomeTestSupport.server.put("v5/live/list", "{\"lists\":[{\"live_id\":201,\"name\":\"夜跑直播\",\"live_status\":0,"
                + "\"day\":\"" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + "\",\"is_mark\":true,\"mark_num\":13,\"level\":{\"name\":\"初级\"},\"coache\":{\"name\":\"林教练\"},\"purpose\":[]}]}");
        LiveCourseFragment tab = HomeTestSupport.show(new LiveCourseFragment());
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        HomeTestSupport.waitFor(() -> HomeTestSupport.rowWithText(list, "夜跑直播") != null);
        HomeTestSupport.click(HomeTestSupport.rowWithText(list, "夜跑直播").findViewById(R.id.tv_item_operate));
        // After cancelling, the button label returns to the booking text.
        HomeTestSupport.waitFor(() -> operate(list).equals(tab.getString(R.string.yellow_tab_live_appointment)));
        assertFalse(HomeTestSupport.liveBooked(201));
        // inDialog returns null when no dialog holds that view, so cancelling shows no share
        // dialog.
        assertNull(HomeTestSupport.inDialog(R.id.ll_dialog_share_wechat));
    }

    @Test
    public void dayTabsBeginTodayAndATabListsThatDaysLives() {
        LiveCourseFragment tab = HomeTestSupport.show(new LiveCourseFragment());
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        LiveTabTopLayout today = tab.getView().findViewById(R.id.lttl_layout1);
        // "dd" is the two-digit day of month, for example "07" on the seventh. The first tab's
        // date label must show it.
        String day = new SimpleDateFormat("dd", Locale.CHINA).format(new Date());
        // The tab labels and the list can fill at different times, so the test waits for both
        // together.
        HomeTestSupport.waitFor(() -> day.contentEquals(today.tv_tab_item_date.getText()) && HomeTestSupport.rowWithText(list, "夜跑直播") != null);
        assertNull(HomeTestSupport.rowWithText(list, "单车直播"));

        // The second day tab loads a different list. There the row from today disappears and the
        // other live shows.
        HomeTestSupport.click(tab.getView().findViewById(R.id.lttl_layout2));
        HomeTestSupport.waitFor(() -> HomeTestSupport.rowWithText(list, "单车直播") != null);
        assertNull(HomeTestSupport.rowWithText(list, "夜跑直播"));
    }

    /**
     * Valid only once the "夜跑直播" row is bound. Otherwise rowWithText returns null and the
     * findViewById call throws.
     */
    private static String operate(RecyclerView list) {
        return ((TextView) HomeTestSupport.rowWithText(list, "夜跑直播").findViewById(R.id.tv_item_operate)).getText().toString();
    }
}
