/*
 * Plays recorded and live classes on CourseLiveYellowActivity: riding a bike connected over BLE
 * and uploading the ride, leaving early with a reason, the exit evaluation with a short list of
 * feelings, the live ranking and barrage exchanged over the room WebSocket, and a Wi-Fi treadmill
 * that is already running. Each test first sets the server's v5/courses/play or v5/live/data
 * reply, then starts the player through its show helper and HomeTestSupport.nextStarted. It then
 * checks what reaches v5/live/quit, the sport upload or the socket.
 */
package com.prinero.yijian.mvp.ui.college.course.detail;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.SimPeripherals;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.sim.SimRideMachine;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.wificonect.WifiTestLink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import server.WifiTreadmill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseLiveYellowActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
    }

    /** A bike in range, connected and remembered as the device list does. */
    private static SimRideMachine connectBike() {
        // Bluetooth must be on for the scan; clearing SimPeripherals keeps bikes from earlier
        // tests out of range.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SimPeripherals.clear();
        SimRideMachine bike = new SimRideMachine(SimRideMachine.BIKE);
        SimPeripherals.add(bike);
        // The scan rule narrows the scan to this bike's MAC; the listener is empty because the
        // test waits on BleManager's connection state instead.
        BleUtils.setScanRule(bike.getMac());
        BleUtils.scanAndConnect("bicycle", new BleUtils.ConnectListener() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
            }
        });
        HomeTestSupport.waitFor(() -> BleManager.getInstance().isConnected(bike.getMac()));
        // The MAC is saved as the bicycle so the player finds this bike as the user's device.
        SPUtils.setBicycleMac(HomeTestSupport.context(), bike.getMac());
        return bike;
    }

    @Test
    public void recordedClassOnTheBikeUploadsTheRideAndOpensTheSummary() throws Exception {
        connectBike();
        // The play reply carries is_auth 1, as for a bought class.
        HomeTestSupport.server.put("v5/courses/play", "{\"is_auth\":1}");
        CourseLiveYellowActivity.show(HomeTestSupport.context(), 2, 2, "103", "", "单车燃脂骑", true);
        CourseLiveYellowActivity player = Robolectric.buildActivity(CourseLiveYellowActivity.class,
                HomeTestSupport.nextStarted()).setup().get();
        // 这节课自己的阶段：热身之后是间歇骑
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(player.getWindow().getDecorView(), "间歇骑") != null);
        // Twenty one-second steps of looper time let the bike send data; the uploaded speed_data
        // must begin with 20.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // 上课超过一分钟后退出：评价后上传本次运动
        player.curExitTime = 61;
        player.onBackPressed();
        // Confirms the evaluation in the dialog that has ll_dialog_fine without picking a feeling;
        // the quit report then carries feel_remark_id 2.
        HomeTestSupport.click(HomeTestSupport.inDialogWith(R.id.tv_dialog_confirm, R.id.ll_dialog_fine));
        HomeTestSupport.waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent summary = shadowOf(player).getNextStartedActivity();
        assertEquals(SportDoneDetailActivity.class.getName(), summary.getComponent().getClassName());
        // The summary is opened with the id of the last sport session the server stored.
        assertEquals(SportTestSupport.lastSession().getInt("id"), summary.getIntExtra("intent_ok", 0));
        String upload = SportTestSupport.lastSession().toString();
        // The upload body is the failure message, so a mismatch prints the whole session.
        assertTrue(upload, upload.contains("\"sport_type\":\"2\"") && upload.contains("\"speed_data\":\"20"));
        assertTrue(HomeTestSupport.server.get("v5/live/quit").contains("\"feel_remark_id\":\"2\""));
    }

    @Test
    public void leavingAClassWithinAMinuteAsksTheReasonAndReportsIt() {
        HomeTestSupport.server.put("v5/courses/play", "{\"is_auth\":1}");
        CourseLiveYellowActivity.show(HomeTestSupport.context(), 2, 2, "103", "", "单车燃脂骑", false);
        CourseLiveYellowActivity player = Robolectric.buildActivity(CourseLiveYellowActivity.class,
                HomeTestSupport.nextStarted()).setup().get();
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(player.getWindow().getDecorView(), "间歇骑") != null);
        // 不到一分钟退出：确认退出后选退出原因
        player.onBackPressed();
        HomeTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        View reason = HomeTestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "有事先走");
        // The clickable item is the row holding the reason text, not the text itself.
        HomeTestSupport.click((View) reason.getParent());
        HomeTestSupport.waitFor(() -> HomeTestSupport.server.get("v5/live/quit").contains("\"leave_remark_id\":\"1\""));
    }

    @Test
    public void exitEvaluationWithTwoFeelingsIgnoresTheThirdAndSendsTheMiddleOne() {
        HomeTestSupport.server.put("v5/courses/play", "{\"is_auth\":1,\"feel_remark_list\":"
                + "[{\"id\":7,\"content\":\"很轻松\"},{\"id\":8,\"content\":\"刚刚好\"}]}");
        CourseLiveYellowActivity.show(HomeTestSupport.context(), 2, 2, "103", "", "单车燃脂骑", false);
        CourseLiveYellowActivity player = Robolectric.buildActivity(CourseLiveYellowActivity.class,
                HomeTestSupport.nextStarted()).setup().get();
        HomeTestSupport.waitFor(() -> HomeTestSupport.findText(player.getWindow().getDecorView(), "间歇骑") != null);
        // 上课超过一分钟后退出：只有两种感受时点第三项不选它，确认后报中间那项
        player.curExitTime = 61;
        player.onBackPressed();
        HomeTestSupport.click(HomeTestSupport.inDialogWith(R.id.ll_dialog_difficult, R.id.ll_dialog_fine));
        HomeTestSupport.click(HomeTestSupport.inDialogWith(R.id.tv_dialog_confirm, R.id.ll_dialog_fine));
        // 8 is the id of the second of the two listed feelings, so the middle row maps to list
        // index 1.
        HomeTestSupport.waitFor(() -> HomeTestSupport.server.get("v5/live/quit").contains("\"feel_remark_id\":\"8\""));
    }

    @Test
    public void liveClassShowsTheRoomRankingPushedOverTheSocket() {
        HomeTestSupport.server.put("v5/live/data", "{\"is_auth\":1}");
        CourseLiveYellowActivity.show(HomeTestSupport.context(), 1, 1, "202", "", "", true);
        CourseLiveYellowActivity player = Robolectric.buildActivity(CourseLiveYellowActivity.class,
                HomeTestSupport.nextStarted()).setup().get();
        TextView myRank = player.findViewById(R.id.clrl_layout).findViewById(R.id.tv_item_rank);
        // Waiting until v5/live/data has been asked for 202 makes sure the player has joined the
        // room before the socket message is sent.
        HomeTestSupport.waitFor(() -> HomeTestSupport.server.get("v5/live/data").contains("202"));

        // 同一场直播的另一位学员报告了 1.5 公里
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(System.getProperty("app.socket") + "?user_id=2&type=live&join_id=5001").build(), new WebSocketListener() {
        });
        other.send("{\"type\":\"live\",\"action\":\"sport\",\"data\":{\"join_id\":5001,\"user_id\":\"2\",\"sport_length\":1500}}");
        // With the other user at 1500 m, the player's own rank becomes 2 out of 2 participants.
        HomeTestSupport.waitFor(() -> "2".contentEquals(myRank.getText()));
        assertEquals("2", ((TextView) player.findViewById(R.id.clrl_layout).findViewById(R.id.tv_ranking_total)).getText().toString());
        // Close code 1000 is a normal WebSocket closure.
        other.close(1000, null);
    }

    @Test
    public void liveClassOnAWifiTreadmillThatAlreadyRanAsksWhetherToGoOn() {
        WifiTreadmill treadmill = WifiTreadmill.start(WifiTreadmill.TYPE_JF, WifiTestLink.MAC);
        // A 25 ms tick makes the treadmill's counted seconds pass quickly, so more than ten are
        // reached soon.
        treadmill.setTickMillis(25);
        WifiTestLink.onWifi();
        WifiTestLink.connect(treadmill, 1);
        try {
            treadmill.pressStart();
            // More than ten seconds already run is the existing data the player must notice.
            HomeTestSupport.waitFor(() -> treadmill.seconds() > 10);
            HomeTestSupport.server.put("v5/live/data", "{\"is_auth\":1}");
            CourseLiveYellowActivity.show(HomeTestSupport.context(), 1, 1, "202", "", "", true);
            CourseLiveYellowActivity player = WifiTestLink.open(CourseLiveYellowActivity.class, HomeTestSupport.nextStarted());
            // 直播的运动上报开始后读到跑步机已有的数据，5秒的检查问是否接着跑
            TextView myRank = player.findViewById(R.id.clrl_layout).findViewById(R.id.tv_item_rank);
            // The rank leaving -- shows that the live sport report has started and read the
            // treadmill; the five seconds that follow let the check run.
            SportTestSupport.waitFor(20, () -> !"--".contentEquals(myRank.getText()));
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            TextView question = (TextView) HomeTestSupport.inDialog(R.id.tv_dialog_desc);
            TextView goOn = (TextView) HomeTestSupport.inDialog(R.id.tv_dialog_confirm);
            assertEquals("跑步机已有运动数据，是否将跑步机清零后开始上课？", question.getText().toString());
            assertEquals("确定", goOn.getText().toString());
            assertEquals("取消", ((TextView) HomeTestSupport.inDialog(R.id.tv_dialog_cancel)).getText().toString());
            // The question must sit wholly above the button row, so the dialog's text and buttons
            // do not overlap.
            assertTrue(question.getBottom() <= ((View) goOn.getParent()).getTop());
            // 确定：跑步机停下，从头开始
            HomeTestSupport.click(goOn);
            HomeTestSupport.waitFor(() -> !"running".equals(treadmill.state()));
        } finally {
            // Reset in finally so the WifiTreadmill and the Wi-Fi link do not carry over into
            // other tests.
            WifiTestLink.reset(treadmill);
        }
    }

    @Test
    public void liveClassSendsAPresetBarrageToTheRoom() {
        HomeTestSupport.server.put("v5/live/data", "{\"is_auth\":1}");
        CourseLiveYellowActivity.show(HomeTestSupport.context(), 1, 1, "202", "", "", true);
        CourseLiveYellowActivity player = Robolectric.buildActivity(CourseLiveYellowActivity.class,
                HomeTestSupport.nextStarted()).setup().get();
        HomeTestSupport.waitFor(() -> HomeTestSupport.server.get("v5/live/data").contains("202"));
        // Copy-on-write because OkHttp calls onMessage on its own thread while waitFor reads the
        // list.
        List<String> heard = new CopyOnWriteArrayList<>();
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(System.getProperty("app.socket") + "?user_id=2&type=live&join_id=5001").build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                heard.add(text);
            }
        });

        HomeTestSupport.click(player.findViewById(R.id.ib_danmu_send));
        View phrase = HomeTestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "坚持住");
        // The phrase's parent row takes the click; the message sent must be a barrage with
        // barrage_id 2.
        HomeTestSupport.click((View) phrase.getParent());
        HomeTestSupport.waitFor(() -> heard.toString().contains("\"action\":\"barrage\""));
        assertTrue(heard.toString(), heard.toString().contains("\"barrage_id\":2"));
        other.close(1000, null);
    }
}
