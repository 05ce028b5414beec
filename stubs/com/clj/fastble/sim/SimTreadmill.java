// Stand-in device for the FastBle stand-in: a simulated Bluetooth treadmill ("ESLinker" module) that answers the
// byte protocol the way BluetoothTreadmillService writes and parses it. Service fff0; the app writes fff2 and
// listens on fff1. A packet is [command, payload length, payload...]; speeds are in 0.1 km/h.
//   app -> treadmill                          treadmill -> app
//   08 01 01            hello                 08 04 01 00 00 01  handshake
//   08 04 01 00 00 01   handshake done        then every second: 02 01 hr (heart rate, 0 = nobody on the grips),
//                                             and while the belt runs 07 02 steps(high, low)
//   09 00               ask the limits        09 01 maxIncline, 09 02 minSpeed maxSpeed
//   01 00 / 04 00       ask speed / incline   E0 01 speed / E1 01 incline
//   01 01 s / 04 01 p   set speed / incline   (speed 0 stops the belt)
//   a key on the console, press(key)          05 01 key (01 start, 02 stop, 03/04 speed +/-, 05/06 incline +/-, 09 pause)
//   a fault, fault(code)                      03 01 code
// The belt keeps its own state: it runs at the speed last written and counts steps as time passes (the main
// looper's clock, so Robolectric's idleFor moves it); the console only reports keys, the app sets the belt.
// The step count starts over with each handshake and with the console's stop key.
package com.clj.fastble.sim;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.SimPeripheral;

public class SimTreadmill extends SimPeripheral {

    public static final String NAME = "ESLinker-SIM";
    public static final String MAC = "54:4A:16:00:00:01";

    public static final int KEY_START = 0x01;
    public static final int KEY_STOP = 0x02;
    public static final int KEY_SPEED_UP = 0x03;
    public static final int KEY_SPEED_DOWN = 0x04;
    public static final int KEY_INCLINE_UP = 0x05;
    public static final int KEY_INCLINE_DOWN = 0x06;
    public static final int KEY_PAUSE = 0x09;

    private static final String SERVICE = "fff0";
    private static final String NOTIFY = "fff1";
    private static final String WRITE = "fff2";
    /** metres a step */
    private static final double STRIDE = 0.7;

    private final int minSpeed;
    private final int maxSpeed;
    private final int maxIncline;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            report();
        }
    };

    private boolean handshaken;
    private int speed;
    private int incline;
    private int heartRate;
    private double steps;
    private long beltTime;

    /** 0.8 - 14.0 km/h, incline 0 - 12 */
    public SimTreadmill() {
        this(8, 140, 12);
    }

    public SimTreadmill(int minSpeed, int maxSpeed, int maxIncline) {
        super(NAME, MAC);
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.maxIncline = maxIncline;
        addService(SERVICE, NOTIFY, WRITE);
    }

    @Override
    protected void onWrite(String service, String characteristic, byte[] data) {
        if (!characteristic.equals(uuid(WRITE)) || data.length < 2) {
            return;
        }
        int command = data[0] & 0xFF;
        int length = data[1] & 0xFF;
        if (command == 0x08 && length == 0x01) {
            send(0x08, 0x04, 0x01, 0x00, 0x00, 0x01);
        } else if (command == 0x08 && length == 0x04) {
            handshaken = true;
            steps = 0;
            beltTime = SystemClock.uptimeMillis();
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        } else if (command == 0x09) {
            send(0x09, 0x01, maxIncline);
            send(0x09, 0x02, minSpeed, maxSpeed);
        } else if (command == 0x01 && length == 0) {
            send(0xE0, 0x01, speed);
        } else if (command == 0x04 && length == 0) {
            send(0xE1, 0x01, incline);
        } else if (command == 0x01 && data.length > 2) {
            advance();
            int s = data[2] & 0xFF;
            speed = s == 0 ? 0 : Math.max(minSpeed, Math.min(maxSpeed, s));
        } else if (command == 0x04 && data.length > 2) {
            incline = Math.min(maxIncline, data[2] & 0xFF);
        }
    }

    @Override
    protected void onConnectionChanged(boolean connected) {
        if (!connected) {
            handshaken = false;
            handler.removeCallbacks(tick);
        }
    }

    /** A key pressed on the console. */
    public void press(int key) {
        if (key == KEY_STOP) {
            advance();
            steps = 0;
        }
        send(0x05, 0x01, key);
    }

    /** The machine reports a fault (error code shown as two digits by the app). */
    public void fault(int code) {
        send(0x03, 0x01, code);
    }

    /** Heart rate from the hand grips, 0 when nobody holds them. */
    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public boolean isHandshaken() {
        return handshaken;
    }

    public boolean isRunning() {
        return speed > 0;
    }

    /** belt speed in 0.1 km/h */
    public int getSpeed() {
        return speed;
    }

    public int getIncline() {
        return incline;
    }

    public int getSteps() {
        advance();
        return (int) steps;
    }

    /** once a second after the handshake, while the link lasts */
    private void report() {
        if (!handshaken || !isConnected()) {
            return;
        }
        send(0x02, 0x01, heartRate);
        if (speed > 0) {
            int n = getSteps();
            send(0x07, 0x02, (n >> 8) & 0x7F, n & 0xFF);
        }
        handler.postDelayed(tick, 1000);
    }

    /** counts the steps the belt made since the last call */
    private void advance() {
        long now = SystemClock.uptimeMillis();
        steps += speed / 36.0 * (now - beltTime) / 1000.0 / STRIDE;
        beltTime = now;
    }

    private void send(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        notify(SERVICE, NOTIFY, data);
    }
}
