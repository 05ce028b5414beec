// Stand-in device for the FastBle stand-in: a simulated fascia gun that answers the frames FasciaGunControllerImp
// writes. Service fff0; the app writes fff2 and listens on fff1. A frame is 55 AA info... check, where check makes
// the info bytes and itself add up to 0 (mod 256); the gun drops frames whose check is wrong.
//   app -> gun                                  gun -> app
//   55 AA 06 01 yy MM dd hh mm ss ck  state     55 AA 05 81 (mode<<4|gear) battery voltage(2, 10 mV)
//                                               seconds(2) modelCode mac(6) hardware(2) software(2) n+1 name(n) ck
//   55 AA 03 10 on gear model ck      control   55 AA 05 90 01 ck (switched)
//   55 AA 00 11 ck                    use time  (nothing: the app reads no answer)
// Numbers are high byte first. mode 0 off, 1 running on a gear, 2-5 relax / activation / massage / recovery;
// gear 1-5 (kept while off). "on" 1 with model 0 runs on the gear, with 2-5 runs that program; "on" 0 switches off.
// The fields follow FasciaGunHomeActivity's reading of the state (deviceStatus, gear, power, ...).
// While running the gun counts its seconds (from 0 at each switch-on) and loses 1 % battery a minute, by the main
// looper's clock, so Robolectric's idleFor moves them.
package com.clj.fastble.sim;

import android.os.SystemClock;

import com.clj.fastble.SimPeripheral;

import java.nio.charset.StandardCharsets;

public class SimFasciaGun extends SimPeripheral {

    public static final String NAME = "FasciaGun-SIM";
    public static final String MAC = "C4:7C:8D:00:00:11";
    public static final String PRODUCT = "Tech";

    private static final String SERVICE = "fff0";
    private static final String NOTIFY = "fff1";
    private static final String WRITE = "fff2";
    private static final int MODEL_CODE = 0x03;

    private final int startBattery;
    private int mode;
    private int gear = 1;
    /** state queries answered */
    private int stateReports;
    /** when it was switched on (0: off), and the time it ran before (drains the battery) */
    private long runSince;
    private long ranMillis;

    public SimFasciaGun() {
        this(90);
    }

    public SimFasciaGun(int battery) {
        super(NAME, MAC);
        this.startBattery = battery;
        addService(SERVICE, NOTIFY, WRITE);
    }

    @Override
    protected void onWrite(String service, String characteristic, byte[] data) {
        if (!characteristic.equals(uuid(WRITE)) || data.length < 5 || (data[0] & 0xFF) != 0x55 || (data[1] & 0xFF) != 0xAA) {
            return;
        }
        int sum = 0;
        for (int i = 2; i < data.length; i++) {
            sum += data[i];
        }
        if ((sum & 0xFF) != 0) {
            return;
        }
        if (data[2] == 0x06 && data[3] == 0x01) {
            sendState();
        } else if (data[2] == 0x03 && data[3] == 0x10 && data.length >= 8) {
            control(data[4], data[5], data[6]);
            send(0x05, 0x90, 0x01);
        }
    }

    private void control(int on, int newGear, int model) {
        long now = SystemClock.uptimeMillis();
        gear = Math.max(1, Math.min(5, newGear));
        if (on == 0) {
            ranMillis += runSince == 0 ? 0 : now - runSince;
            mode = 0;
            runSince = 0;
            return;
        }
        if (runSince == 0) {
            runSince = now;
        }
        mode = model >= 2 && model <= 5 ? model : 1;
    }

    public int getStateReports() {
        return stateReports;
    }

    public int getMode() {
        return mode;
    }

    public int getGear() {
        return gear;
    }

    /** seconds since switched on */
    public int getSeconds() {
        return runSince == 0 ? 0 : (int) ((SystemClock.uptimeMillis() - runSince) / 1000);
    }

    public int getBattery() {
        return (int) Math.max(0, startBattery - (ranMillis / 1000 + getSeconds()) / 60);
    }

    private void sendState() {
        stateReports++;
        byte[] name = PRODUCT.getBytes(StandardCharsets.US_ASCII);
        int[] info = new int[20 + name.length];
        info[0] = 0x05;
        info[1] = 0x81;
        info[2] = (mode << 4) | gear;
        info[3] = getBattery();
        int voltage = 340 + getBattery() * 80 / 100;
        info[4] = voltage >> 8;
        info[5] = voltage & 0xFF;
        info[6] = getSeconds() >> 8;
        info[7] = getSeconds() & 0xFF;
        info[8] = MODEL_CODE;
        String[] mac = MAC.split(":");
        for (int i = 0; i < 6; i++) {
            info[9 + i] = Integer.parseInt(mac[i], 16);
        }
        info[15] = 0x01;
        info[16] = 0x00;
        info[17] = 0x01;
        info[18] = 0x02;
        info[19] = name.length + 1;
        for (int i = 0; i < name.length; i++) {
            info[20 + i] = name[i];
        }
        send(info);
    }

    /** 55 AA info... check */
    private void send(int... info) {
        byte[] frame = new byte[info.length + 3];
        frame[0] = (byte) 0x55;
        frame[1] = (byte) 0xAA;
        int sum = 0;
        for (int i = 0; i < info.length; i++) {
            frame[2 + i] = (byte) info[i];
            sum += info[i];
        }
        frame[frame.length - 1] = (byte) -sum;
        notify(SERVICE, NOTIFY, frame);
    }
}
