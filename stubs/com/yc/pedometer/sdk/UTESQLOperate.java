// Stand-in for the UTE band SDK (com.yc.pedometer): the store of synced band data, by day ("yyyyMMdd",
// CalendarUtils.getCalendar). Kept in memory.
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UTESQLOperate {

    private static final UTESQLOperate INSTANCE = new UTESQLOperate();

    private final Map<String, StepOneDayAllInfo> steps = new HashMap<>();
    private final Map<String, SleepTimeInfo> sleeps = new HashMap<>();
    private final Map<String, List<Rate24HourDayInfo>> rates = new HashMap<>();
    private final Map<String, List<BPVOneDayInfo>> pressures = new HashMap<>();

    public static UTESQLOperate getInstance(Context context) {
        return INSTANCE;
    }

    static UTESQLOperate get() {
        return INSTANCE;
    }

    /** null when nothing was synced that day */
    public synchronized StepOneDayAllInfo queryRunWalkInfo(String calendar) {
        return steps.get(calendar);
    }

    public synchronized SleepTimeInfo querySleepInfo(String calendar) {
        return sleeps.get(calendar);
    }

    public synchronized List<Rate24HourDayInfo> query24HourRateDayInfo(String calendar) {
        List<Rate24HourDayInfo> list = rates.get(calendar);
        return list == null ? null : new ArrayList<>(list);
    }

    /** the day's readings (the same rows as query24HourRateDayInfo) */
    public List<Rate24HourDayInfo> queryRateOneDayMainInfo(String calendar) {
        return query24HourRateDayInfo(calendar);
    }

    public synchronized List<BPVOneDayInfo> queryBloodPressureOneDayInfo(String calendar) {
        List<BPVOneDayInfo> list = pressures.get(calendar);
        return list == null ? null : new ArrayList<>(list);
    }

    synchronized void saveSteps(String calendar, StepOneDayAllInfo info) {
        steps.put(calendar, info);
    }

    synchronized void saveSleep(String calendar, SleepTimeInfo info) {
        sleeps.put(calendar, info);
    }

    synchronized void saveRates(String calendar, List<Rate24HourDayInfo> list) {
        rates.put(calendar, list);
    }

    synchronized void savePressures(String calendar, List<BPVOneDayInfo> list) {
        pressures.put(calendar, list);
    }

    synchronized void clear() {
        steps.clear();
        sleeps.clear();
        rates.clear();
        pressures.clear();
    }
}
