/*
 * Tests the bracelet settings pages end to end against a linked SimBand and BTestSupport's stub
 * server. setUp starts the support, links the band and loads the server configuration that the
 * pages start from. Each test changes a setting through the page's views, then uses waitFor until
 * the band's fields (profile, alarms, sedentary, rate24Open) and the server's recorded data both
 * show the change. Several tests reopen the page to check that it reads the saved value back.
 * Helpers open the alarm editor from JSON, read server alarms by index and click views by their
 * text.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BAlarmBean;
import com.prinero.yijian.mvp.ui.blacelet.BTestSupport;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;
import com.prinero.yijian.widget.ScaleChartView;
import com.yc.pedometer.sdk.SimBand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 手环设置页：每个设置写到手环并记到服务器
 */
@RunWith(RobolectricTestRunner.class)
public class BraceletSetActivitiesTest {

    /**
     * The linked band whose fields the pages write; tests clear these fields or wait on them to
     * observe each write.
     */
    private SimBand band;

    @Before
    public void setUp() throws Exception {
        BTestSupport.start();
        band = BTestSupport.linkedBand();
        BTestSupport.loadConfig();
    }

    @Test
    public void stepGoalReachesBandAndServer() {
        BraceletSetGoalActivity goal = Robolectric.setupActivity(BraceletSetGoalActivity.class);
        ((ScaleChartView) goal.findViewById(R.id.scv_view)).setCurrentValue(12000);
        // The scale is set straight to 12000 before submit writes the goal.
        BTestSupport.click(goal.findViewById(R.id.tv_submit));

        BTestSupport.waitFor(() -> band.profile != null);
        // The goal sits at profile index 3. Index 0 is also checked to hold 175, so the write
        // carries the other profile entries along with the goal.
        assertEquals(12000, band.profile[3]);
        assertEquals(175, band.profile[0]);
        assertEquals(12000, BraceletSPUtils.getUserConfig().getTarget());
        assertTrue(goal.isFinishing());
        // the server keeps the goal: a later settings screen writes it to the band again, not the old one
        BTestSupport.waitFor(() -> BTestSupport.loadConfig().getTarget() == 12000);
        BraceletSetHandLightActivity light = Robolectric.setupActivity(BraceletSetHandLightActivity.class);
        // Clearing profile first means the next non-null value must come from this page's write,
        // not the earlier one.
        band.profile = null;
        ((BraceletSetItemLayout) light.findViewById(R.id.bsl_item1)).sb_button.setChecked(true);
        BTestSupport.waitFor(() -> band.profile != null);
        // The hand-light page writes the whole profile, so its goal must be the server's 12000
        // rather than an older value.
        assertEquals(12000, band.profile[3]);
    }

    /**
     * 编辑已有闹钟：周期和时间原样写到手环的同一序号，服务器按id更新
     */
    @Test
    public void editedAlarmGoesToItsSlotOnBand() {
        saveEditedAlarm("{\"id\":\"2\",\"alarm_order\":2,\"week_peroid\":62,\"week_peroid_text\":\"周一至周五\","
                + "\"hour\":8,\"minute\":0,\"is_open\":0,\"shake_peroid\":5}");

        BTestSupport.waitFor(() -> band.alarms.containsKey(2));
        // The written values trace the JSON: 0x3E is week_peroid 62, then hour 8 and minute 0.
        // Next comes 1, although the JSON has is_open 0, so saving turns the alarm on. Last is
        // shake_peroid 5.
        assertArrayEquals(new int[]{0x3E, 8, 0, 1, 5}, band.alarms.get(2));
        // The edited alarm is second in the server's list, at index 1, and its is_open there
        // becomes 1.
        BTestSupport.waitFor(() -> serverAlarm(1).optInt("is_open") == 1);
    }

    /**
     * 编辑只有一天的自定义闹钟(服务器写作"周三")：手环上还是那一天，不变成每天
     */
    @Test
    public void editedSingleDayAlarmKeepsItsDay() {
        saveEditedAlarm("{\"id\":\"2\",\"alarm_order\":2,\"week_peroid\":8,\"week_peroid_text\":\"周三\","
                + "\"hour\":8,\"minute\":0,\"is_open\":0,\"shake_peroid\":5}");

        BTestSupport.waitFor(() -> band.alarms.containsKey(2));
        // 0x08 equals week_peroid 8, so the one-day period reaches the band unchanged.
        assertEquals(0x08, band.alarms.get(2)[0]);
        BTestSupport.waitFor(() -> serverAlarm(1).optInt("week_peroid") == 8 && serverAlarm(1).optInt("is_open") == 1);
    }

    /**
     * 删掉全部闹钟：列表空了，添加页拿到数量0，新闹钟占第1个序号
     */
    @Test
    public void deletingAllAlarmsEmptiesTheList() {
        BraceletSetAlarmListActivity list = Robolectric.setupActivity(BraceletSetAlarmListActivity.class);
        RecyclerView rv = list.findViewById(R.id.smart_refresh_list_rv);
        // The list starts with the two alarms that the stub server holds.
        BTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rv.getChildAt(0).findViewById(R.id.item_del_tv).performClick();
        // Waiting for the child count as well ensures that getChildAt(0) below is the remaining
        // row, not the deleted one still laid out.
        BTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.item_del_tv).performClick();
        BTestSupport.waitFor(() -> list.findViewById(R.id.ll_empty_layout).getVisibility() == View.VISIBLE);

        BTestSupport.click(list.findViewById(R.id.tv_add));
        // key_int carries the current alarm count to the add page; it is 0 here, so a new alarm
        // would take slot 1.
        assertEquals(0, shadowOf(list).getNextStartedActivity().getIntExtra("key_int", -1));
    }

    /** Opens the alarm of this JSON in the edit screen and saves it unchanged */
    private static void saveEditedAlarm(String json) {
        // JsonUtils turns the server-shaped JSON into the bean that the edit page reads from
        // key_bean.
        BAlarmBean bean = com.lib.utils.json.JsonUtils.parser(BAlarmBean.class, json);
        Intent intent = new Intent().putExtra("key_bean", bean);
        // Building the activity with this intent runs the page as if it were opened from the list
        // with an existing alarm.
        BraceletSetAlarmAddActivity add = Robolectric.buildActivity(BraceletSetAlarmAddActivity.class, intent).setup().get();
        BTestSupport.click(add.findViewById(R.id.txt_right_btn));
    }

    /** The server's alarm at this index, or an empty one while it has fewer */
    private static JSONObject serverAlarm(int index) {
        try {
            JSONArray alarms = new JSONArray(BTestSupport.server.get("bracelet/clockInfoAndroid"));
            // An index past the end yields an empty object, so optInt reads 0 and the caller's
            // waitFor keeps polling instead of throwing. Malformed JSON fails the test through the
            // AssertionError.
            return index < alarms.length() ? alarms.getJSONObject(index) : new JSONObject();
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 两个闹钟时添加页带上数量，新闹钟占第3个序号；三个时只提示
     */
    @Test
    public void newAlarmTakesNextSlotAndAtMostThree() {
        BraceletSetAlarmListActivity list = Robolectric.setupActivity(BraceletSetAlarmListActivity.class);
        RecyclerView rv = list.findViewById(R.id.smart_refresh_list_rv);
        BTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The first alarm's period row must be shown and read 每天 in tv_desc.
        TextView days = ((BraceletSetItemLayout) rv.getChildAt(0).findViewById(R.id.bsl_item1)).tv_desc;
        assertTrue(days.isShown() && "每天".contentEquals(days.getText()));
        BTestSupport.click(list.findViewById(R.id.tv_add));
        Intent next = shadowOf(list).getNextStartedActivity();
        // With two alarms, key_int is 2, so the saved alarm should land in band slot 3 and at
        // server index 2.
        assertEquals(2, next.getIntExtra("key_int", -1));

        BraceletSetAlarmAddActivity add = Robolectric.buildActivity(BraceletSetAlarmAddActivity.class, next).setup().get();
        // 重复：把轮子转到“每天”再确定
        BTestSupport.click(add.findViewById(R.id.bsl_item2));
        View wheel = ShadowDialog.getLatestDialog().findViewById(R.id.options1);
        // The wheel's rows follow the bracelet_set_alarm_pers array, so the target row is the
        // entry's index in that array.
        int everyDay = Arrays.asList(add.getResources().getStringArray(R.array.bracelet_set_alarm_pers)).indexOf("每天");
        // The drag spans that many rows of 36 dp, converted to pixels, and is negative so the
        // finger moves up. For example, index 2 at density 1.5 gives -108, so the finger goes from
        // y 100 to y -8.
        float rows = -everyDay * 36 * add.getResources().getDisplayMetrics().density;
        // Down, move and up form one drag on the wheel; the dialog's confirm then takes the row
        // the wheel settles on.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 100 + rows, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100 + rows, 0));
        BTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_confirm));
        assertEquals("每天", ((BraceletSetItemLayout) add.findViewById(R.id.bsl_item2)).tv_right.getText().toString());
        BTestSupport.click(add.findViewById(R.id.bsl_item3));
        // This dialog's button is found by its text through the window's decor view.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        BTestSupport.click(add.findViewById(R.id.txt_right_btn));
        BTestSupport.waitFor(() -> band.alarms.containsKey(3));
        // 0x7F equals the week_peroid of 127 that the server is then expected to record.
        assertEquals(0x7F, band.alarms.get(3)[0]);
        BTestSupport.waitFor(() -> serverAlarm(2).optInt("week_peroid") == 127);

        // visible() attaches the window so the RecyclerView lays out its rows;
        // findViewHolderForAdapterPosition(2) below needs the third row laid out.
        list = Robolectric.buildActivity(BraceletSetAlarmListActivity.class).setup().visible().get();
        RecyclerView rv3 = list.findViewById(R.id.smart_refresh_list_rv);
        BTestSupport.waitFor(() -> rv3.getAdapter().getItemCount() == 3);
        BTestSupport.click(list.findViewById(R.id.tv_add));
        // At three alarms, add starts nothing and only shows the limit toast.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        assertEquals("手环闹钟最多添加3个", BTestSupport.toast());

        // 点新加的闹钟：编辑页打开，显示它的周期
        rv3.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The row click starts the edit page, and its intent is replayed into a new activity to
        // check the period it shows.
        BraceletSetAlarmAddActivity edit = Robolectric.buildActivity(BraceletSetAlarmAddActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("每天", ((BraceletSetItemLayout) edit.findViewById(R.id.bsl_item2)).tv_right.getText().toString());
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals text, without
     * stopping at the first match. A matching TextView or a view that is not a group ends that
     * branch.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void sedentaryReminderSwitchReachesBand() {
        BraceletSetAllSitActivity sit = Robolectric.setupActivity(BraceletSetAllSitActivity.class);
        BraceletSetItemLayout open = sit.findViewById(R.id.bsl_item1);
        // Waits until the switch shows the loaded on state, so that the change below is a real
        // on-to-off toggle.
        BTestSupport.waitFor(() -> open.sb_button.isChecked());
        open.sb_button.setChecked(false);

        BTestSupport.waitFor(() -> band.sedentary != null);
        // Index 0 drops to 0, while indexes 2 and 4 keep 9 and 18, so the other sedentary values
        // are written unchanged.
        assertEquals(0, band.sedentary[0]);
        assertEquals(9, band.sedentary[2]);
        assertEquals(18, band.sedentary[4]);
        // The server's status field records the switch as "0".
        BTestSupport.waitFor(() -> "0".equals(BTestSupport.field("bracelet/getSedentary", "status")));
    }

    /**
     * 一个开关改动时九个app的开关一起上传，其余保持服务器的值
     */
    @Test
    public void appNotificationSwitchUploadsAllNine() {
        BraceletSetAppNotificationActivity notice = Robolectric.setupActivity(BraceletSetAppNotificationActivity.class);
        BraceletSetItemLayout wechat = notice.findViewById(R.id.bsl_item9);
        // WeChat showing as checked proves the server values have loaded, so the upload carries
        // them for the other eight apps.
        BTestSupport.waitFor(() -> wechat.sb_button.isChecked());
        ((BraceletSetItemLayout) notice.findViewById(R.id.bsl_item1)).sb_button.setChecked(true);

        // bsl_item1 maps to the dingding field; wechat keeps 1 and weibo keeps 0 from the loaded
        // values.
        BTestSupport.waitFor(() -> "1".equals(BTestSupport.field("bracelet/getAppNotice", "dingding")));
        assertEquals("1", BTestSupport.field("bracelet/getAppNotice", "wechat"));
        assertEquals("0", BTestSupport.field("bracelet/getAppNotice", "weibo"));
    }

    @Test
    public void callReminderSwitchIsRecorded() {
        BraceletSetCallReminderActivity call = Robolectric.setupActivity(BraceletSetCallReminderActivity.class);
        BraceletSetItemLayout item = call.findViewById(R.id.bsl_item1);
        // The switch starts on, from the configuration loaded in setUp.
        assertTrue(item.sb_button.isChecked());
        item.sb_button.setChecked(false);
        // 服务器的设置记下它：再打开页面时开关是关的
        BTestSupport.waitFor(() -> !BraceletSPUtils.getUserConfig().getIs_call_reminder());
        BraceletSetCallReminderActivity again = Robolectric.setupActivity(BraceletSetCallReminderActivity.class);
        assertFalse(((BraceletSetItemLayout) again.findViewById(R.id.bsl_item1)).sb_button.isChecked());
    }

    /**
     * 心率提醒要先开心率监测，最高心率80-180；保存后手环打开24小时心率
     */
    @Test
    public void heartRateAlertNeedsMonitoringAndRange() {
        BraceletSetHeartRateActivity hr = Robolectric.setupActivity(BraceletSetHeartRateActivity.class);
        BraceletSetItemLayout monitor = hr.findViewById(R.id.bsl_item1);
        BraceletSetItemLayout remind = hr.findViewById(R.id.bsl_item2);
        // First save: monitoring off with the reminder on is refused with a toast, and the page
        // stays open.
        monitor.sb_button.setChecked(false);
        remind.sb_button.setChecked(true);
        hr.setCurProgress(150);
        BTestSupport.click(hr.findViewById(R.id.tv_right));
        assertEquals("心率提醒功能需要打开心率监测开关", BTestSupport.toast());
        assertFalse(hr.isFinishing());

        monitor.sb_button.setChecked(true);
        // 190 is above the 80-180 range; 150 below is inside it and lets the page finish.
        hr.setCurProgress(190);
        BTestSupport.click(hr.findViewById(R.id.tv_right));
        assertEquals("最高心率值应在80-180之间", BTestSupport.toast());

        hr.setCurProgress(150);
        BTestSupport.click(hr.findViewById(R.id.tv_right));
        assertTrue(hr.isFinishing());
        BTestSupport.waitFor(() -> band.rate24Open);
        // 服务器的设置记下它：再打开页面时两个开关都开着
        BTestSupport.waitFor(() -> BraceletSPUtils.getUserConfig().getHeart_number() == 150);
        BraceletSetHeartRateActivity again = Robolectric.setupActivity(BraceletSetHeartRateActivity.class);
        assertTrue(((BraceletSetItemLayout) again.findViewById(R.id.bsl_item1)).sb_button.isChecked());
        assertTrue(((BraceletSetItemLayout) again.findViewById(R.id.bsl_item2)).sb_button.isChecked());
    }

    @Test
    public void raiseToWakeReachesBand() {
        BraceletSetHandLightActivity light = Robolectric.setupActivity(BraceletSetHandLightActivity.class);
        ((BraceletSetItemLayout) light.findViewById(R.id.bsl_item1)).sb_button.setChecked(true);
        BTestSupport.waitFor(() -> band.profile != null);
        // Raise to wake lands at profile index 4 as true.
        assertEquals(true, band.profile[4]);
        // 服务器的设置记下它：再打开页面时开关是开的
        BTestSupport.waitFor(() -> BraceletSPUtils.getUserConfig().getIs_bright());
        // Registering before the second page opens lets onEvent count the 2109 event posted while
        // the page loads.
        EventBus.getDefault().register(this);
        BraceletSetHandLightActivity again = Robolectric.setupActivity(BraceletSetHandLightActivity.class);
        assertTrue(((BraceletSetItemLayout) again.findViewById(R.id.bsl_item1)).sb_button.isChecked());
        // 页面打开时把开着的开关再记一次，等它之后的设置读取
        BTestSupport.waitFor(() -> configReads > 0);
        // Unregistering stops this test instance from receiving events posted later.
        EventBus.getDefault().unregister(this);
    }

    /** 设置读取完(BUserInfoConfigHelper 发 2109)的次数 */
    private int configReads;

    /**
     * With EventBus's default posting thread mode, this runs on the posting thread, and waitFor
     * reads the count it leaves.
     */
    @Subscribe
    public void onEvent(EventBusUtils.Events event) {
        if (event.cmd == 2109) {
            configReads++;
        }
    }
}
