// Stand-in for the UTE band SDK (com.yc.pedometer): commands to the linked simulated band. Syncs store the band's
// data in UTESQLOperate and report through DataProcessing's listeners and the ICallback; settings are kept by the
// band. With no band linked a command goes nowhere. Results arrive on the main thread.
package com.yc.pedometer.sdk;

import android.content.Context;
import android.content.Intent;

import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.utils.CalendarUtils;
import com.yc.pedometer.utils.GlobalVariable;

import java.util.List;

public class WriteCommandToBLE {

    private static WriteCommandToBLE instance;
    private final Context context;

    private WriteCommandToBLE(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WriteCommandToBLE getInstance(Context context) {
        if (instance == null) {
            instance = new WriteCommandToBLE(context);
        }
        return instance;
    }

    private interface Command {
        void run(SimBand band);
    }

    /** A command goes to the band linked when it is written; a disconnect right after it doesn't take it back. */
    private void send(final Command command) {
        final SimBand band = BLEServiceOperate.linked();
        if (band != null) {
            SimBand.post(() -> command.run(band));
        }
    }

    private static void result(boolean result, int code) {
        BLEServiceOperate.getInstance(null).getBleService().result(result, code);
    }

    private static void dataResult(int dataType, byte[] data) {
        ICallback c = BLEServiceOperate.getInstance(null).getBleService().callback();
        if (c != null) {
            c.OnDataResult(true, dataType, data);
        }
    }

    public void syncAllStepData() {
        send(band -> {
            UTESQLOperate.get().saveSteps(CalendarUtils.getCalendar(0), band.steps());
            StepChangeListener l = DataProcessing.get().stepListener;
            if (l != null) {
                l.onStepChange(band.steps());
            }
            result(true, 2);
        });
    }

    public void syncAllSleepData() {
        send(band -> {
            UTESQLOperate.get().saveSleep(CalendarUtils.getCalendar(0), band.sleepInfo());
            SleepChangeListener l = DataProcessing.get().sleepListener;
            if (l != null) {
                l.onSleepChange();
            }
        });
    }

    public void sync24HourRate() {
        send(band -> {
            UTESQLOperate.get().saveRates(CalendarUtils.getCalendar(0), band.rates());
            result(true, 82);
        });
    }

    /** The listener hears the latest reading as a finished measurement (status 4). */
    public void syncAllBloodPressureData() {
        send(band -> {
            List<BPVOneDayInfo> pressures = band.pressures();
            UTESQLOperate.get().savePressures(CalendarUtils.getCalendar(0), pressures);
            BloodPressureChangeListener l = DataProcessing.get().bloodPressureListener;
            if (l != null && !pressures.isEmpty()) {
                BPVOneDayInfo last = pressures.get(pressures.size() - 1);
                l.onBloodPressureChange(last.getHightBloodPressure(), last.getLowBloodPressure(), 4);
            }
            result(true, 47);
        });
    }

    public void open24HourRate(final boolean open) {
        send(band -> band.rate24Open = open);
    }

    /** The band measures: the listener hears its current rate with status 1 (done). */
    public void sendRateTestCommand(int command) {
        send(band -> {
            RateChangeListener l = DataProcessing.get().rateListener;
            if (l != null) {
                l.onRateChange(band.heartRate, 1);
            }
        });
    }

    public void sendToReadBLEBattery() {
        send(band -> context.sendBroadcast(new Intent(GlobalVariable.READ_BATTERY_ACTION)
                .setPackage(context.getPackageName()).putExtra("get_ble_battery", band.battery)));
    }

    public void sendToReadBLEVersion() {
        send(band -> context.sendBroadcast(new Intent(GlobalVariable.READ_BLE_VERSION_ACTION)
                .setPackage(context.getPackageName()).putExtra("get_ble_version", band.version)));
    }

    public void syncBandLanguage(final int language) {
        send(band -> band.language = language);
    }

    public void sendQQWeChatVibrationCommand(final int count) {
        send(band -> band.vibrationCount = count);
    }

    public void sendTextToBle(final String text, final int type) {
        send(band -> band.messages.add(type + ":" + text));
    }

    public void sendToSetAlarmCommand(final int index, final byte weekPeroid, final int hour, final int minute,
                                      final boolean isOpen, final int shakePeroid) {
        send(band -> band.alarms.put(index, new int[]{weekPeroid, hour, minute, isOpen ? 1 : 0, shakePeroid}));
    }

    public void sendSedentaryRemindCommand(final int isOpen, final int interval, final int startHour, final int startMinute,
                                           final int endHour, final int endMinute, final boolean lunchBreak) {
        send(band -> band.sedentary = new int[]{isOpen, interval, startHour, startMinute, endHour, endMinute, lunchBreak ? 1 : 0});
    }

    public void sendStepLenAndWeightToBLE(final int height, final int weight, final int offScreenTime, final int stepTarget,
                                          final boolean raiseHandBright, final boolean highestRateOpen, final int highestRate,
                                          final boolean isMale, final int age, final boolean bandLostOpen,
                                          final boolean lowestRateOpen, final int lowestRate, final int celsiusFahrenheit,
                                          final boolean isChinese) {
        send(band -> {
            band.heightCm = height;
            band.weightKg = weight;
            band.profile = new Object[]{height, weight, offScreenTime, stepTarget, raiseHandBright, highestRateOpen,
                    highestRate, isMale, age, bandLostOpen, lowestRateOpen, lowestRate, celsiusFahrenheit, isChinese};
        });
    }

    /** The simulated band has no sports mode open: nothing to report. */
    public void queryCurrentlySportOpened() {
    }

    public void deleteDevicesAllData() {
        send(SimBand::deleteAll);
    }

    public void closeBLEchannel() {
        send(band -> dataResult(33, null));
    }

    /** The band's secure element answers every APDU with status 9000. */
    public void sendAPDUToBLE(byte[] apdu) {
        send(band -> dataResult(34, new byte[]{(byte) 0x90, 0x00}));
    }

    /** "0A1b" -> {0x0A, 0x1B}; an odd last digit is dropped */
    public static byte[] hexString2Bytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
