// Stand-in device for the FastBle stand-in: a simulated elliptical of the Huawei-compatible kind, a Bluetooth FTMS
// cross trainer (service 1826) with device information (service 180a), as BleUtils, BleRideControllerImpl and
// HuaweiDeviceUtil use it. The app subscribes to 2ace and writes the control point 2ad9:
//   07 start/resume, 08 02 pause, 08 01 stop, 00 take control, 01 reset; anything else is not for it.
// Once a second while subscribed it sends Cross Trainer Data (2ace, little-endian): flags 8C 2F 00 (or 8C 27 00
// with nobody on the grips) = speed(0.01 km/h,2) distance(m,3) steps a minute(2) average step rate(2)
// resistance(0.1,2) power(W,2) average power(W,2) energy total(kcal,2) an hour(2) a minute(1) [heart rate(1)]
// elapsed time(s,2). 180a answers system id 2a23, model 2a24 and maker 2a29. While running it moves at 8 km/h and
// 60 steps a minute; the numbers grow with the main looper's clock (Robolectric's idleFor moves them).
package com.clj.fastble.sim;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.SimPeripheral;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class SimFtmsElliptical extends SimPeripheral {

    public static final String NAME = "FS-FTMS-SIM";
    public static final String MAC = "54:4A:16:00:02:00";

    public static final int STATE_STOPPED = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;

    private static final String FTMS = "1826";
    private static final String CROSS_TRAINER_DATA = "2ace";
    private static final String CONTROL_POINT = "2ad9";
    private static final String DEVICE_INFO = "180a";

    private static final int SPEED = 800;
    private static final int STEP_RATE = 60;
    private static final int RESISTANCE = 60;
    private static final int POWER = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (isSubscribed(FTMS, CROSS_TRAINER_DATA)) {
                report();
                handler.postDelayed(this, 1000);
            }
        }
    };

    private int state = STATE_STOPPED;
    private int heartRate;
    private long activeMs;
    private long runningSince;

    public SimFtmsElliptical() {
        super(NAME, MAC);
        addService(FTMS, CROSS_TRAINER_DATA, CONTROL_POINT);
        addService(DEVICE_INFO, "2a23", "2a24", "2a29");
    }

    /** flags, the FTMS service in the 16-bit service list, the elliptical's manufacturer data (see SimRideMachine), and the name */
    @Override
    public byte[] getScanRecord() {
        return scanRecord(new byte[]{3, 0x03, 0x26, 0x18, 7, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x00, 0x00, 0x00, 0x10});
    }

    @Override
    protected void onWrite(String service, String characteristic, byte[] data) {
        if (!characteristic.equals(uuid(CONTROL_POINT)) || data.length == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (state == STATE_RUNNING) {
            activeMs += now - runningSince;
        }
        runningSince = now;
        switch (data[0]) {
            case 0x01:
                activeMs = 0;
                state = STATE_STOPPED;
                break;
            case 0x07:
                if (state == STATE_STOPPED) {
                    activeMs = 0;
                }
                state = STATE_RUNNING;
                break;
            case 0x08:
                if (data.length > 1 && data[1] == 0x02) {
                    state = state == STATE_RUNNING ? STATE_PAUSED : state;
                } else if (data.length > 1 && data[1] == 0x01) {
                    state = STATE_STOPPED;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected byte[] onRead(String service, String characteristic) {
        if (characteristic.equals(uuid("2a23"))) {
            return new byte[]{0x54, 0x4A, 0x16, 0x00, 0x02, 0x00, 0x00, 0x00};
        } else if (characteristic.equals(uuid("2a24"))) {
            return "SIM-CT1".getBytes(StandardCharsets.UTF_8);
        } else if (characteristic.equals(uuid("2a29"))) {
            return "SIM".getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    @Override
    protected void onSubscriptionChanged(String service, String characteristic, boolean enabled) {
        handler.removeCallbacks(tick);
        if (enabled && characteristic.equals(uuid(CROSS_TRAINER_DATA))) {
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onConnectionChanged(boolean connected) {
        if (!connected) {
            handler.removeCallbacks(tick);
        }
    }

    /** Heart rate from the hand grips, 0 when nobody holds them. */
    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getState() {
        return state;
    }

    public int getSeconds() {
        long ms = activeMs + (state == STATE_RUNNING ? SystemClock.uptimeMillis() - runningSince : 0);
        return (int) (ms / 1000);
    }

    private void report() {
        int seconds = getSeconds();
        boolean running = state == STATE_RUNNING;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x8C);
        out.write(heartRate > 0 ? 0x2F : 0x27);
        out.write(0x00);
        le(out, running ? SPEED : 0, 2);
        le(out, (int) (SPEED / 100.0 * seconds / 3.6), 3);
        le(out, running ? STEP_RATE : 0, 2);
        le(out, STEP_RATE, 2);
        le(out, RESISTANCE, 2);
        le(out, running ? POWER : 0, 2);
        le(out, POWER, 2);
        // 热量：kcal = W * s / 1000 (约25%效率)
        le(out, POWER * seconds / 1000, 2);
        le(out, running ? POWER * 3600 / 1000 : 0, 2);
        le(out, running ? POWER * 60 / 1000 : 0, 1);
        if (heartRate > 0) {
            le(out, heartRate, 1);
        }
        le(out, seconds, 2);
        notify(FTMS, CROSS_TRAINER_DATA, out.toByteArray());
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }
}
