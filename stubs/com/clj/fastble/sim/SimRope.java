// Stand-in device for the FastBle stand-in: a simulated smart jump rope that answers the bytes RopeBleControllerImpl
// writes and sends what it parses. Service fff0; the app writes fff2 and listens on fff1. Numbers are 2 bytes,
// low byte first.
//   app -> rope                        rope -> app
//   04 00          device info         06 model, 07 hardware version, 08 software version, 09 serial, 0A mac (text)
//   03 03 n(2)     count mode, n jumps every second while it runs:
//   03 02 s(2)     timing mode, s s    04 run count(2) frequency(2, jumps a minute) seconds(2) 00 00 00 00 kcal(2)
//   03 01 00 00    free mode, no end   run 01 while jumping, 00 in the last frame (target reached)
//   (empty)        the first commit's battery, pause, resume and stop writes carry no bytes: ignored
//                                      02 battery (%) when notifications are switched on and when it drops
// The skipper jumps at a steady rate (jumps a minute) from the start of a mode; count, seconds and kcal grow with
// the main looper's clock, so Robolectric's idleFor moves them. The battery loses 1 % every 300 jumps.
package com.clj.fastble.sim;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.SimPeripheral;

import java.nio.charset.StandardCharsets;

public class SimRope extends SimPeripheral {

    public static final String NAME = "Rope-SIM";
    public static final String MAC = "C4:7C:8D:00:00:12";
    public static final String MODEL = "R1";

    private static final String SERVICE = "fff0";
    private static final String NOTIFY = "fff1";
    private static final String WRITE = "fff2";
    private static final int COUNT_MODE = 0x03;
    private static final int TIMING_MODE = 0x02;
    private static final int FREE_MODE = 0x01;

    private final int rate;
    private final int startBattery;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::report;

    /** 0 none, else COUNT_MODE, TIMING_MODE or FREE_MODE */
    private int mode;
    private int target;
    private long startTime;
    private int jumped;
    private int battery;

    /** jumps 120 a minute, battery 80 % */
    public SimRope() {
        this(120, 80);
    }

    public SimRope(int rate, int battery) {
        super(NAME, MAC);
        this.rate = rate;
        this.startBattery = battery;
        this.battery = battery;
        addService(SERVICE, NOTIFY, WRITE);
    }

    @Override
    protected void onWrite(String service, String characteristic, byte[] data) {
        if (!characteristic.equals(uuid(WRITE)) || data.length < 2) {
            return;
        }
        if (data[0] == 0x04 && data[1] == 0x00) {
            text(0x06, MODEL);
            text(0x07, "H1.0");
            text(0x08, "S1.2");
            text(0x09, "SN" + MAC.replace(":", ""));
            text(0x0A, MAC);
        } else if (data[0] == 0x03 && data.length >= 4 && (data[1] == COUNT_MODE || data[1] == TIMING_MODE || data[1] == FREE_MODE)) {
            mode = data[1];
            target = (data[2] & 0xFF) | ((data[3] & 0xFF) << 8);
            startTime = SystemClock.uptimeMillis();
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onSubscriptionChanged(String service, String characteristic, boolean enabled) {
        if (enabled) {
            notify(SERVICE, NOTIFY, new byte[]{0x02, (byte) battery});
        }
    }

    @Override
    protected void onConnectionChanged(boolean connected) {
        if (!connected) {
            mode = 0;
            handler.removeCallbacks(tick);
        }
    }

    public boolean isJumping() {
        return mode != 0;
    }

    public int getJumped() {
        return jumped;
    }

    /** once a second while a mode runs */
    private void report() {
        if (mode == 0) {
            return;
        }
        int seconds = (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
        int count = seconds * rate / 60;
        boolean done = mode == COUNT_MODE ? count >= target : mode == TIMING_MODE && seconds >= target;
        if (mode == COUNT_MODE) {
            count = Math.min(count, target);
        } else if (mode == TIMING_MODE) {
            seconds = Math.min(seconds, target);
            count = seconds * rate / 60;
        }
        jumped = count;
        int level = startBattery - count / 300;
        if (level < battery) {
            battery = Math.max(level, 0);
            notify(SERVICE, NOTIFY, new byte[]{0x02, (byte) battery});
        }
        byte[] frame = new byte[14];
        frame[0] = 0x04;
        frame[1] = (byte) (done ? 0 : 1);
        put(frame, 2, count);
        put(frame, 4, seconds == 0 ? 0 : count * 60 / seconds);
        put(frame, 6, seconds);
        put(frame, 12, count / 10);
        notify(SERVICE, NOTIFY, frame);
        if (done) {
            mode = 0;
        } else {
            handler.postDelayed(tick, 1000);
        }
    }

    private static void put(byte[] frame, int at, int value) {
        frame[at] = (byte) (value & 0xFF);
        frame[at + 1] = (byte) ((value >> 8) & 0xFF);
    }

    private void text(int command, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.US_ASCII);
        byte[] frame = new byte[bytes.length + 1];
        frame[0] = (byte) command;
        System.arraycopy(bytes, 0, frame, 1, bytes.length);
        notify(SERVICE, NOTIFY, frame);
    }
}
