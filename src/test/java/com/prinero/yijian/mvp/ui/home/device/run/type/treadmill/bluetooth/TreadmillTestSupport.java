package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.clj.fastble.SimPeripherals;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.sim.SimTreadmill;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.manager.ActivityManager;
import com.prinero.yijian.mvp.ui.home.device.run.SportTestSupport;
import com.prinero.yijian.service.BluetoothTreadmillService;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 跑步机测试：服务器替身、已登录；模拟跑步机在范围内，跑步机服务已建立并与它握手，当前页面为一个空页面。
 * 服务和RxJava按System.currentTimeMillis控制节奏，用它的测试要让这两个包跟Robolectric的时钟走：
 * {@code @Config(instrumentedPackages = {"com.prinero.yijian.service", "io.reactivex"})}
 */
public final class TreadmillTestSupport {

    public static SimTreadmill treadmill;
    public static BluetoothTreadmillService service;
    /** the screen in front before the session opens */
    public static Activity home;

    private TreadmillTestSupport() {
    }

    public static void start(SimTreadmill simTreadmill) throws Exception {
        SportTestSupport.start();
        // frames only when the test moves the clock, so an animation doesn't run timers out while idle
        ShadowChoreographer.setPaused(true);
        TreadmillValue.isNotify = false;
        TreadmillValue.isStartTime = false;
        TreadmillValue.isHaveStop = false;
        TreadmillValue.ble_isRunning = false;
        TreadmillValue.currentSpeed = 0;
        TreadmillValue.currentPo = 0;
        treadmill = simTreadmill;
        SimPeripherals.add(treadmill);
        service = Robolectric.buildService(BluetoothTreadmillService.class).create().get();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.getSingleManager().pushActivity(home);
        link();
    }

    /** Links the treadmill: once connected, the service shakes hands and the address is kept. */
    public static void link() {
        BleDevice device = new BleDevice(SimTreadmill.NAME, SimTreadmill.MAC, -60, treadmill.getScanRecord());
        BleUtils.bleConnect("run", device, new BleUtils.ConnectListener() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
                service.yanzhan(bleDevice);
                SPUtils.setTreadmillMac(home, bleDevice.getMac());
            }
        });
        idle(3);
    }

    /** Closes every screen the test opened, as the app's exit does, so later tests start with none in front. */
    public static void finish() {
        ActivityManager.getSingleManager().popAllActivity();
    }

    /** Moves Robolectric's clock in 100 ms steps. */
    public static void idle(double seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Moves the clock in small steps while threads of the app (timers, requests) catch up, until the condition
     * holds; gives up after 30 s of real time.
     */
    public static void until(SportTestSupport.Condition condition) throws InterruptedException {
        long deadline = System.nanoTime() + 30_000_000_000L;
        while (!condition.met()) {
            if (System.nanoTime() > deadline) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    public static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }
}
