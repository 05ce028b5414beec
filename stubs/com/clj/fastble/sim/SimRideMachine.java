// Stand-in device for the FastBle stand-in: a simulated exercise bike, rowing machine or elliptical with the FFF0
// module that BleRideControllerImpl speaks. Service fff0; the app writes fff2 and listens on fff1. A frame is
// 02 command payload... xor 03, xor over the bytes between 02 and itself; numbers are big-endian.
//   app -> machine                 machine -> app
//   02 44 01 45 03  prepare        02 44 01 45 03 (ack; the app then starts) - a new session: counters at 0
//   02 44 02 46 03  start/resume   02 44 02 46 03 (ack) - running
//   02 44 03 47 03  pause          02 44 03 47 03 (ack) - paused
//   02 44 04 40 03  stop           02 44 04 40 03 (ack) - standby, the totals stay until the next prepare
//   02 43 01 42 03  sport data     02 43 01 time(s,2) distance(m,2) calories(0.1 kcal,2) count(2) xor 03
//   02 42 42 03     status         02 42 state speed(0.01 km/h,2) resistance freq(2) heartRate watt(0.1 W,2)
//                                        incline segment xor 03; state 00 standby, 02 running, 03 paused
// While running the machine moves at its kind's pace (a bike 20 km/h at 70 rpm, a rower 12 km/h at 24 strokes,
// an elliptical 8 km/h at 60 steps); time, distance, calories and the count grow with the main looper's clock, so
// Robolectric's idleFor moves them. Heart rate comes from the hand grips, 0 when nobody holds them.
// It advertises as the app's scan screen lists a machine: a name with "FS-" and manufacturer data (company ffff)
// whose seventh hex digit is the kind that screen asks for: 1 elliptical, 2 bike, 3 rowing.
package com.clj.fastble.sim;

import android.os.SystemClock;

import com.clj.fastble.SimPeripheral;

public class SimRideMachine extends SimPeripheral {

    public static final int BIKE = 0;
    public static final int ROWING = 1;
    public static final int ELLIPTICAL = 2;

    public static final int STATE_STANDBY = 0x00;
    public static final int STATE_RUNNING = 0x02;
    public static final int STATE_PAUSED = 0x03;

    private static final String SERVICE = "fff0";
    private static final String NOTIFY = "fff1";
    private static final String WRITE = "fff2";

    /** per kind: speed (0.01 km/h), frequency (a minute), resistance, power (0.1 W) */
    private static final int[][] PACE = {{2000, 70, 5, 1200}, {1200, 24, 4, 1500}, {800, 60, 6, 1000}};
    private static final String[] NAMES = {"FS-BIKE-SIM", "FS-ROW-SIM", "FS-ELLIPTICAL-SIM"};
    private static final int[] KIND_CODES = {2, 3, 1};

    private final int[] pace;
    private final int kind;
    private int state = STATE_STANDBY;
    private int heartRate;
    /** ms spent running in this session, up to runningSince */
    private long activeMs;
    private long runningSince;

    public SimRideMachine(int kind) {
        super(NAMES[kind], "54:4A:16:00:01:0" + kind);
        pace = PACE[kind];
        this.kind = kind;
        addService(SERVICE, NOTIFY, WRITE);
    }

    @Override
    public byte[] getScanRecord() {
        return scanRecord(new byte[]{7, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x00, 0x00, 0x00, (byte) (KIND_CODES[kind] << 4)});
    }

    @Override
    protected void onWrite(String service, String characteristic, byte[] data) {
        if (!characteristic.equals(uuid(WRITE)) || data.length < 4 || data[0] != 0x02 || data[data.length - 1] != 0x03
                || xor(data, data.length - 2) != data[data.length - 2]) {
            return;
        }
        int command = data[1] & 0xFF;
        if (command == 0x44) {
            control(data[2] & 0xFF);
            send(0x44, data[2] & 0xFF);
        } else if (command == 0x43 && (data[2] & 0xFF) == 0x01) {
            int seconds = getSeconds();
            int metres = (int) (pace[0] / 100.0 * seconds / 3.6);
            // 热量按功率：kcal = W * s / 1000 (约25%效率)，单位 0.1 kcal
            int calories = pace[3] / 10 * seconds / 100;
            int count = pace[1] * seconds / 60;
            send(0x43, 0x01, seconds >> 8, seconds, metres >> 8, metres, calories >> 8, calories, count >> 8, count);
        } else if (command == 0x42) {
            boolean running = state == STATE_RUNNING;
            int speed = running ? pace[0] : 0;
            int freq = running ? pace[1] : 0;
            int watt = running ? pace[3] : 0;
            send(0x42, state, speed >> 8, speed, pace[2], freq >> 8, freq, heartRate, watt >> 8, watt, 0, 0);
        }
    }

    private void control(int code) {
        long now = SystemClock.uptimeMillis();
        if (state == STATE_RUNNING) {
            activeMs += now - runningSince;
        }
        switch (code) {
            case 0x01:
                activeMs = 0;
                state = STATE_STANDBY;
                break;
            case 0x02:
                state = STATE_RUNNING;
                break;
            case 0x03:
                if (state == STATE_RUNNING) {
                    state = STATE_PAUSED;
                }
                break;
            case 0x04:
                state = STATE_STANDBY;
                break;
            default:
                break;
        }
        runningSince = now;
    }

    /** Heart rate from the hand grips, 0 when nobody holds them. */
    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getState() {
        return state;
    }

    /** seconds run in this session */
    public int getSeconds() {
        long ms = activeMs + (state == STATE_RUNNING ? SystemClock.uptimeMillis() - runningSince : 0);
        return (int) (ms / 1000);
    }

    private void send(int... bytes) {
        byte[] frame = new byte[bytes.length + 3];
        frame[0] = 0x02;
        for (int i = 0; i < bytes.length; i++) {
            frame[i + 1] = (byte) bytes[i];
        }
        frame[frame.length - 2] = xor(frame, frame.length - 2);
        frame[frame.length - 1] = 0x03;
        notify(SERVICE, NOTIFY, frame);
    }

    /** xor of the bytes from index 1 up to (not including) end */
    private static byte xor(byte[] frame, int end) {
        byte x = 0;
        for (int i = 1; i < end; i++) {
            x ^= frame[i];
        }
        return x;
    }
}
