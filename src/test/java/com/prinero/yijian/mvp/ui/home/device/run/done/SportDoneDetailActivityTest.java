/*
 * Opens the session summary screen for the test server's stored session and checks the totals, the
 * heart-rate zone bars, the share intent, the spoken summary and the campaign dialogs. setUp signs
 * in through SportTestSupport.start. Every open waits until the kilometre view shows a number,
 * which marks the server's record as bound. The campaign tests seed v2/aliFrame before opening, so
 * the screen's request gets that reply.
 */
package com.prinero.yijian.mvp.ui.home.device.run.done;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.dialog.BaseDialog;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.steps.ShareActivity;
import com.prinero.yijian.util.bdvoice.BDVoiceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The summary of one session shows the server's record (totals, heart-rate zones), opens the share card,
 * and shows the campaign dialog the server asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class SportDoneDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        SportTestSupport.start();
    }

    private SportDoneDetailActivity open() {
        // intent_ok carries the id of the session to show. FreeRideNewActivityTest reads the same
        // extra from the summary intent as the id the server returned.
        return open(new Intent(SportTestSupport.context(), SportDoneDetailActivity.class).putExtra("intent_ok", 1));
    }

    private SportDoneDetailActivity open(Intent intent) {
        SportDoneDetailActivity activity = Robolectric.buildActivity(SportDoneDetailActivity.class, intent).setup().get();
        // the server's kilometres replace the layout's label
        SportTestSupport.waitFor(() -> activity.spddKm.getText().toString().matches("[0-9.]+"));
        return activity;
    }

    @Test
    public void showsTheServersRideWithZonesAndSharesIt() {
        SportDoneDetailActivity activity = open();
        assertEquals("5.2", activity.spddKm.getText().toString());
        assertEquals("00:20:00", activity.spddTime.getText().toString());
        // 骑行：踏频占步数的位置，卡路里行收起
        assertEquals("70", activity.spddJs.getText().toString());
        assertEquals(View.INVISIBLE, activity.spddCalLl.getVisibility());
        // 心率区间占总时长 1200 秒的比例
        assertEquals("5%", activity.spddWyjxP.getText().toString());
        assertEquals("35%", activity.spddXfqhP.getText().toString());
        assertEquals("15%", activity.spddRsfsP.getText().toString());
        assertEquals(4, activity.spddSpeedchart.getData().getEntryCount());

        activity.spddShare.performClick();
        // One idle lets any work the click posted run before the next started activity is read.
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareDataEvent data = share.getParcelableExtra("share_data");
        assertEquals(2, data.getShare_type());
        // The share card carries the same 96.5 kcal that the spoken summary in
        // afterAHeartRateRunTheSummaryIsSpoken uses.
        assertEquals("96.5", data.getKcal());
        assertEquals("5.2", data.getDistance());
    }

    @Test
    public void zoneBarsShowTheZonesSecondsAgainstTheWholeSession() {
        SportDoneDetailActivity activity = open();
        // 心肺区间 420 秒，总时长 1200 秒：进度条按秒显示，不被默认的最大值 100 截断
        assertEquals(1200, activity.spddXfqhPb.getMax());
        assertEquals(420, activity.spddXfqhPb.getProgress());
        assertEquals(180, activity.spddRsfsPb.getProgress());
    }

    @Test
    public void afterAHeartRateRunTheSummaryIsSpoken() {
        // the session screen closes its speech engine as the summary opens
        BDVoiceHelper.getInstance().destroy();
        // 心率跑结束时这样打开结果页
        open(new Intent(SportTestSupport.context(), SportDoneDetailActivity.class).putExtra("intent_ok", 1).putExtra("key_boolean", true));
        // Moves the looper 600 ms ahead, so delayed work the screen posted on open runs before the
        // last TextToSpeech instance is looked up.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // 系统的语音合成引擎连上(由测试告诉它)后说出总结
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // 20 minutes 0 seconds is the 00:20:00, or 1200 s, shown above. 5.2 km and 96.5 kcal are
        // the same figures as the share card.
        assertEquals("本次运动5.2公里，用时20分0秒，消耗96.5千卡", tts.getLastSpokenText());
    }

    @Test
    public void reachedCampaignShowsItsStatusDialog() {
        SportTestSupport.server.put("v2/aliFrame", "{\"type\": 2, \"status\": 1, \"is_display\": true, \"redirect\": \"activity\"}");
        SportDoneDetailActivity activity = open();
        BaseDialog[] dialog = new BaseDialog[1];
        // The dialog fragment is added after the reply arrives, so the loop scans the fragments
        // each round and keeps the last BaseDialog it finds.
        SportTestSupport.waitFor(() -> {
            for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
                if (f instanceof BaseDialog) {
                    dialog[0] = (BaseDialog) f;
                }
            }
            return dialog[0] != null;
        });
        TextView title = dialog[0].getRootView().findViewById(R.id.tv_dialog_title1);
        assertEquals("恭喜你，完成挑战！", title.getText().toString());
    }

    @Test
    public void campaignOfType1ShowsItsAdvertDialog() {
        // The background image URL points at the test server's v2/adInfo, so the dialog's image
        // request goes to the same local server.
        SportTestSupport.server.put("v2/aliFrame", "{\"type\": 1, \"is_display\": true, \"redirect\": \"activity\", \"background\": \""
                + SportTestSupport.server.url() + "v2/adInfo\"}");
        SportDoneDetailActivity activity = open();
        SportTestSupport.waitFor(() -> {
            for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
                if (f instanceof BaseDialog && ((BaseDialog) f).getRootView().findViewById(R.id.active_ll) != null) {
                    return true;
                }
            }
            return false;
        });
        // 弹窗的展示报给了服务器
        SportTestSupport.waitFor(() -> SportTestSupport.server.get("showHomeAdDialog").contains("\"ad_id\":\"0\""));
    }
}
