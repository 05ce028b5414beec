// Stand-in for the UTE band SDK (com.yc.pedometer): a simulated band. A test or the start makes one, gives it
// today's data (walk/run/sleep/heartRate/bloodPressure) and puts it in range with add(); BLEServiceOperate scans
// and connects to it, WriteCommandToBLE syncs its data and writes its settings into it.
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.info.StepOneHourInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SimBand {

    private static final Map<String, SimBand> IN_RANGE = new LinkedHashMap<>();
    private static SimBand lastConnected;

    public final String name;
    public final String mac;
    public int rssi = -60;
    public int battery = 100;
    public String version = "V1.0.0";
    /** second function list: every function */
    public int functions = 0xFFFFFFFF;

    // 今天的数据：按小时的步数和分钟，睡眠分段，心率和血压记录
    private final int[] walkSteps = new int[24];
    private final int[] walkMinutes = new int[24];
    private final int[] runSteps = new int[24];
    private final int[] runMinutes = new int[24];
    private final List<int[]> sleep = new ArrayList<>();
    private final List<Rate24HourDayInfo> rates = new ArrayList<>();
    private final List<BPVOneDayInfo> pressures = new ArrayList<>();
    /** the rate a measurement reads now */
    public int heartRate;

    // 手环保存的设置
    public int heightCm = 170;
    public int weightKg = 60;
    /** the 14 values of sendStepLenAndWeightToBLE, in order */
    public Object[] profile;
    public int language = -1;
    public boolean rate24Open;
    /** index -> {weekPeroid (weekday bits), hour, minute, isOpen (0/1), shakePeroid} */
    public final Map<Integer, int[]> alarms = new LinkedHashMap<>();
    /** {isOpen (0/1), interval (minutes), startHour, startMinute, endHour, endMinute, lunchBreak (0/1)} */
    public int[] sedentary;
    public final List<String> messages = new ArrayList<>();
    public int vibrationCount;

    public SimBand(String name, String mac) {
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            throw new IllegalArgumentException("invalid mac: " + mac);
        }
        this.name = name;
        this.mac = mac;
    }

    // ---- in range ----

    public static void add(SimBand band) {
        synchronized (IN_RANGE) {
            IN_RANGE.put(band.mac, band);
        }
    }

    /** Out of range: a link to it goes down. */
    public static void remove(SimBand band) {
        synchronized (IN_RANGE) {
            IN_RANGE.remove(band.mac);
        }
        BLEServiceOperate.lost(band);
    }

    public static void clear() {
        synchronized (IN_RANGE) {
            IN_RANGE.clear();
        }
        BLEServiceOperate.reset();
        UTESQLOperate.get().clear();
        lastConnected = null;
    }

    static SimBand get(String mac) {
        synchronized (IN_RANGE) {
            return IN_RANGE.get(mac);
        }
    }

    static List<SimBand> all() {
        synchronized (IN_RANGE) {
            return new ArrayList<>(IN_RANGE.values());
        }
    }

    public static SimBand lastConnected() {
        return lastConnected;
    }

    static void connected(SimBand band) {
        lastConnected = band;
    }

    // ---- today's data ----

    public synchronized void walk(int minuteOfDay, int steps, int minutes) {
        walkSteps[minuteOfDay / 60] += steps;
        walkMinutes[minuteOfDay / 60] += minutes;
    }

    public synchronized void run(int minuteOfDay, int steps, int minutes) {
        runSteps[minuteOfDay / 60] += steps;
        runMinutes[minuteOfDay / 60] += minutes;
    }

    /** a sleep segment ending at endMinute (minutes after midnight, negative before it) */
    public synchronized void sleep(int endMinute, int minutes, int state) {
        sleep.add(new int[]{endMinute, minutes, state});
    }

    public synchronized void heartRate(int minuteOfDay, int bpm) {
        rates.add(new Rate24HourDayInfo(minuteOfDay, bpm));
        heartRate = bpm;
    }

    public synchronized void bloodPressure(int minuteOfDay, int high, int low) {
        pressures.add(new BPVOneDayInfo(minuteOfDay, high, low));
    }

    /** factory reset: data and settings gone */
    synchronized void deleteAll() {
        for (int[] a : new int[][]{walkSteps, walkMinutes, runSteps, runMinutes}) {
            java.util.Arrays.fill(a, 0);
        }
        sleep.clear();
        rates.clear();
        pressures.clear();
        alarms.clear();
        messages.clear();
        sedentary = null;
        profile = null;
        language = -1;
        rate24Open = false;
    }

    /** Distances from the step length (height x 0.415 walking, x 0.65 running), calories from weight and distance. */
    synchronized StepOneDayAllInfo steps() {
        int walk = 0, walkMin = 0, run = 0, runMin = 0;
        ArrayList<StepOneHourInfo> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            walk += walkSteps[h];
            walkMin += walkMinutes[h];
            run += runSteps[h];
            runMin += runMinutes[h];
            if (walkSteps[h] + runSteps[h] > 0) {
                hours.add(new StepOneHourInfo(h * 60, walkSteps[h] + runSteps[h]));
            }
        }
        if (hours.isEmpty()) {
            return null;
        }
        float walkKm = walk * heightCm * 0.415f / 100000f;
        float runKm = run * heightCm * 0.65f / 100000f;
        return new StepOneDayAllInfo(walk, walkKm, weightKg * walkKm * 1.036f, walkMin,
                run, runKm, weightKg * runKm * 1.036f, runMin, hours);
    }

    synchronized SleepTimeInfo sleepInfo() {
        if (sleep.isEmpty()) {
            return null;
        }
        int n = sleep.size();
        int[] statue = new int[n], duration = new int[n], timePoint = new int[n];
        for (int i = 0; i < n; i++) {
            timePoint[i] = sleep.get(i)[0];
            duration[i] = sleep.get(i)[1];
            statue[i] = sleep.get(i)[2];
        }
        return new SleepTimeInfo(timePoint[0] - duration[0], statue, duration, timePoint);
    }

    synchronized List<Rate24HourDayInfo> rates() {
        return new ArrayList<>(rates);
    }

    synchronized List<BPVOneDayInfo> pressures() {
        return new ArrayList<>(pressures);
    }

    /** as the radio sees it: the device and its advertisement (flags + complete local name) */
    BluetoothDevice device() {
        BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        try {
            // 无射频：在 Robolectric 下通过影子类设置设备名
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, d);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, name);
        } catch (Exception | LinkageError e) {
            // 真机上名字来自广播
        }
        return d;
    }

    byte[] scanRecord() {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[5 + n.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (n.length + 1);
        record[4] = 0x09;
        System.arraycopy(n, 0, record, 5, n.length);
        return record;
    }

    /** SDK callbacks run on the main thread */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
