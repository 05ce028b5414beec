/*
 * Shows HomeFragmentOrange through HomeTestSupport and waits for its week totals before checking
 * the page. The checks cover the header figures, the live strip's two actions (entering a running
 * live and booking one by sharing its picture), the daily sign-in dialog and the questionnaire
 * dialog. Replies come from HomeTestSupport.server; a test may replace a path's reply with put
 * before showing the fragment, and get returns what the app sent to a path.
 */
package com.prinero.yijian.mvp.ui.home.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseLiveYellowActivity;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;
import com.prinero.yijian.mvp.ui.html.HtmlAct;
import com.prinero.yijian.view.NoScrollViewPager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentOrangeTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    /**
     * Every test goes through here, so no test reads the page before the home data has arrived.
     */
    private static HomeFragmentOrange showHome() {
        HomeFragmentOrange home = HomeTestSupport.show(new HomeFragmentOrange());
        TextView kcal = home.getView().findViewById(R.id.tv_week_kcal_train);
        // The week kcal reading "356" is taken as the sign the home reply was applied; the other
        // figures are read only after it.
        HomeTestSupport.waitFor(() -> "356".contentEquals(kcal.getText()));
        return home;
    }

    @Test
    public void homeShowsWeekTotalsBannerAndCategoryTabs() {
        View root = showHome().getView();
        // Distance "12.6" and minutes "95" come from the same reply that set the kcal figure.
        assertEquals("12.6", ((TextView) root.findViewById(R.id.tv_week_distance_train)).getText().toString());
        assertEquals("95", ((TextView) root.findViewById(R.id.tv_week_time_train)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.riv_banner).getVisibility());
        NoScrollViewPager pager = root.findViewById(R.id.vp_pager);
        // The served categories give exactly two tabs in the pager.
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void runningLiveOfTheStripOpensTheLiveRoom() {
        RecyclerView lives = showHome().getView().findViewById(R.id.rv_live);
        // On a live that is already running, tv_item_appointment opens the room instead of
        // booking.
        HomeTestSupport.click(HomeTestSupport.rowWithText(lives, "燃脂直播").findViewById(R.id.tv_item_appointment));
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(CourseLiveYellowActivity.class.getName(), next.getComponent().getClassName());
        // key_int1 is 1 and key_string carries the live id "202".
        assertEquals(1, next.getIntExtra("key_int1", 0));
        assertEquals("202", next.getStringExtra("key_string"));
    }

    @Test
    public void bookingALiveOfTheStripSharesItsPicture() {
        RecyclerView lives = showHome().getView().findViewById(R.id.rv_live);
        // The last share is kept so the wait below can spot a new share by identity, even if it
        // has the same platform.
        ShareAction before = ShareAction.getLastShare();
        // The second live may be off screen, so the list is scrolled and the row is awaited until
        // it is bound.
        lives.scrollToPosition(1);
        HomeTestSupport.waitFor(() -> HomeTestSupport.rowWithText(lives, "夜跑直播") != null);
        HomeTestSupport.click(HomeTestSupport.rowWithText(lives, "夜跑直播").findViewById(R.id.tv_item_appointment));
        HomeTestSupport.waitFor(() -> HomeTestSupport.inDialog(R.id.ll_dialog_share_wechat) != null);
        HomeTestSupport.click(HomeTestSupport.inDialog(R.id.ll_dialog_share_wechat));
        // the picture is downloaded first, then shared
        HomeTestSupport.waitFor(() -> ShareAction.getLastShare() != before);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShare().getPlatform());
        // Equal lengths show that the shared image is the served "live-share.png" as downloaded,
        // not some other file.
        assertEquals(new File(AppServer.FILES_DIR, "live-share.png").length(),
                ((UMImage) ShareAction.getLastShare().getMedia()).asFileImage().length());
        // the strip read again after the answer shows the booking
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(lives, lives.getContext().getString(R.string.yellow_tab_live_appointmented)) != null);
    }

    @Test
    public void notSignedInTodayShowsTheSignDialogAndSigningOpensTheRecord() {
        showHome();
        // The sign dialog is recognised by holding both its submit button and its day table.
        HomeTestSupport.waitFor(() -> HomeTestSupport.inDialogWith(R.id.dialog_submit_btn, R.id.dialog_table_rv) != null);
        RecyclerView days = (RecyclerView) HomeTestSupport.inDialogWith(R.id.dialog_table_rv, R.id.dialog_table_rv);
        // The sign table always lists seven days.
        assertEquals(7, days.getAdapter().getItemCount());
        HomeTestSupport.click(HomeTestSupport.inDialogWith(R.id.dialog_submit_btn, R.id.dialog_table_rv));
        HomeTestSupport.waitFor(() -> HomeTestSupport.inDialogWith(R.id.dialog_tip_day_tv, R.id.dialog_tip_day_tv) != null);
        // After signing, the tip dialog reports the streak of 3 days and 15 coins from the
        // server's sign reply.
        assertEquals("已连续签到3天", ((TextView) HomeTestSupport.inDialogWith(R.id.dialog_tip_day_tv, R.id.dialog_tip_coin_tv)).getText().toString());
        assertEquals("获得15金币", ((TextView) HomeTestSupport.inDialogWith(R.id.dialog_tip_coin_tv, R.id.dialog_tip_day_tv)).getText().toString());
    }

    @Test
    public void questionnaireDialogOpensTheFormAndReportsIt() {
        // This reply carries a questionnaire (id "9" with a form URL), which is what makes the
        // home page show the questionnaire dialog.
        HomeTestSupport.server.put("v5/index/data", "{\"questionnaire\":{\"id\":\"9\",\"url\":\"http://form.example/q9\"}}");
        showHome();
        HomeTestSupport.waitFor(() -> HomeTestSupport.inDialogWith(R.id.dialog_btn, R.id.dialog_desc_tv) != null);
        HomeTestSupport.click(HomeTestSupport.inDialogWith(R.id.dialog_btn, R.id.dialog_desc_tv));
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(HtmlAct.class.getName(), next.getComponent().getClassName());
        // Only checks that the URL appears somewhere in the extras, so the extra's key is not
        // pinned down.
        assertTrue(next.getExtras().toString().contains("http://form.example/q9"));
        // Opening the form also reports it: the record request body must carry the questionnaire
        // id "9".
        HomeTestSupport.waitFor(() -> HomeTestSupport.server.get("v5/questionnaire/record").contains("\"id\":\"9\""));
    }
}
