// Stand-in device for the FastBle stand-in: a simulated body fat scale or weight scale, read by
// FatScaleScanAndMeasureActivity and WeightDriveActivity (the tree holds no scale SDK). Service fff0; the scale
// notifies on fff1 and takes no commands. It sleeps until someone steps on it: then it comes in range (advertises)
// and measures - the weight settles within 2 s, a fat scale then measures the impedance for 2 s more. Every 0.5 s,
// and when the app subscribes, it notifies
//   flag weight(2, 0.1 kg) impedance(2, ohm)      flag 0 measuring, 1 done (weight and impedance final)
// numbers high byte first; a weight scale sends impedance 0. Stepping off puts it back to sleep (out of range).
// Time is the main looper's clock, so Robolectric's idleFor moves the measurement.
package com.clj.fastble.sim;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.SimPeripheral;
import com.clj.fastble.SimPeripherals;

public class SimScale extends SimPeripheral {

    public static final String FAT_NAME = "FatScale-SIM";
    public static final String FAT_MAC = "C4:7C:8D:00:00:09";
    public static final String WEIGHT_NAME = "WeightScale-SIM";
    public static final String WEIGHT_MAC = "C4:7C:8D:00:00:08";

    private static final String SERVICE = "fff0";
    private static final String NOTIFY = "fff1";
    private static final String WRITE = "fff2";
    private static final long WEIGH_MILLIS = 2000;

    private final boolean fat;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::report;

    private int weight;
    private int impedance;
    private long stepTime;

    /** fat true: a body fat scale (measures impedance), else a weight scale */
    public SimScale(boolean fat) {
        super(fat ? FAT_NAME : WEIGHT_NAME, fat ? FAT_MAC : WEIGHT_MAC);
        this.fat = fat;
        addService(SERVICE, NOTIFY, WRITE);
    }

    /** Someone of this weight (kg) and body impedance (ohm) steps on: the scale wakes and measures. */
    public void stepOn(float kg, int ohm) {
        weight = Math.round(kg * 10);
        impedance = fat ? ohm : 0;
        stepTime = SystemClock.uptimeMillis();
        SimPeripherals.add(this);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 500);
    }

    /** The person steps off: the scale goes to sleep. */
    public void stepOff() {
        handler.removeCallbacks(tick);
        stepTime = 0;
        SimPeripherals.remove(this);
    }

    @Override
    protected void onWrite(String service, String characteristic, byte[] data) {
    }

    @Override
    protected void onSubscriptionChanged(String service, String characteristic, boolean enabled) {
        if (enabled && stepTime != 0) {
            send();
        }
    }

    private boolean done() {
        return SystemClock.uptimeMillis() - stepTime >= (fat ? 2 * WEIGH_MILLIS : WEIGH_MILLIS);
    }

    private void report() {
        if (stepTime == 0) {
            return;
        }
        send();
        if (!done()) {
            handler.postDelayed(tick, 500);
        }
    }

    private void send() {
        long elapsed = SystemClock.uptimeMillis() - stepTime;
        int shown = (int) (weight * Math.min(1.0, elapsed / (double) WEIGH_MILLIS));
        boolean done = done();
        int ohm = done ? impedance : 0;
        notify(SERVICE, NOTIFY, new byte[]{(byte) (done ? 1 : 0), (byte) (shown >> 8), (byte) shown,
                (byte) (ohm >> 8), (byte) ohm});
    }
}
