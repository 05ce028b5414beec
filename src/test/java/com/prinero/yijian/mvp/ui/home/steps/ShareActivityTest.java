/*
 * Builds ShareActivity from a ShareDataEvent in the "share_data" extra and checks the card's type,
 * time, energy and distance text. It then opens the share dialog from the toolbar menu, taps the
 * WEIXIN_CIRCLE option and checks the last ShareAction and the report sent to the server. The
 * steps must run in this order: wait for the slogan before reading the card, grant the permission
 * before the tap, and idle the main looper after each click so queued work runs.
 */
package com.prinero.yijian.mvp.ui.home.steps;

import android.Manifest;
import android.content.Intent;

import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.steps.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share card is built from the session's stats and the server's slogan, and the share sheet shares a
 * picture of it to the platform picked.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    @Test
    public void cardFromTheStatsIsSharedToThePickedPlatform() {
        // Of the arguments, the test uses 2 as the riding type (see the type string checked
        // below), "00:20:00" as time, "96.5" as kcal and "5.2" as distance.
        ShareDataEvent ride = new ShareDataEvent(2, 5, "", "00:20:00", "96.5", "5.2");
        Intent intent = new Intent(SportTestSupport.context(), ShareActivity.class).putExtra("share_data", ride);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().visible().get();
        // The title fills in only after the server's slogan arrives. Waiting for it means the
        // other fields are read after the response was handled.
        SportTestSupport.waitFor(() -> activity.tv_share_title.getText().toString().contains("坚持运动"));
        assertEquals(activity.getString(R.string.current_time_exercise, activity.getString(R.string.exercise_type_riding)),
                activity.tv_share_type.getText().toString());
        assertEquals("00:20:00", activity.tv_share_total_time.getText().toString());
        assertEquals("96.5", activity.tv_share_total_kcal.getText().toString());
        // The distance "5.2" is shown as "5.20", so the card formats it to two decimals.
        assertEquals("5.20", activity.tv_share_total_mile.getText().toString());

        // The permission is granted before the menu tap, so the share path runs with write access
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.toolbarMenu.performClick();
        // The dialog fragment is added through a transaction on the main looper. Idling commits it
        // so findFragmentByTag can find it under "ShareDialog".
        ShadowLooper.idleMainLooper();
        ShareDialog sheet = (ShareDialog) activity.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        sheet.getView().findViewById(R.id.tv_share_wechat_circle).performClick();
        ShadowLooper.idleMainLooper();

        // ShareAction.getLastShare gives the most recent share, so the platform and media asserted
        // here come from the tap above.
        ShareAction shared = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        assertTrue(shared.getMedia() instanceof UMImage);
        // 图片分享报给了服务器
        SportTestSupport.waitFor(() -> SportTestSupport.server.get("reportPicuture").contains("\"user_id\":\"1\""));
        // Sharing also dismisses the sheet, so its tag no longer resolves.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ShareDialog") == null);
    }
}
