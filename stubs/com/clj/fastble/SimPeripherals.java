// Stand-in part of FastBle (com.clj.fastble): the simulated peripherals "in range" of the phone. BleManager.scan
// finds those added here; a test or the start adds the devices it wants the app to see.
package com.clj.fastble;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SimPeripherals {

    private static final Map<String, SimPeripheral> IN_RANGE = new LinkedHashMap<>();

    private SimPeripherals() {
    }

    /** Brings a peripheral in range (replacing one with the same mac); a running scan sees it. */
    public static void add(SimPeripheral peripheral) {
        SimPeripheral old;
        synchronized (IN_RANGE) {
            old = IN_RANGE.put(peripheral.getMac(), peripheral);
        }
        if (old != null && old != peripheral) {
            old.dropConnection();
        }
        BleManager.getInstance().advertise(peripheral);
    }

    /** Takes a peripheral out of range; a link to it goes down. */
    public static void remove(SimPeripheral peripheral) {
        synchronized (IN_RANGE) {
            IN_RANGE.remove(peripheral.getMac());
        }
        peripheral.dropConnection();
    }

    /** No peripheral in range, no link, no scan, the default scan rule (a fresh start, e.g. between tests). */
    public static void clear() {
        synchronized (IN_RANGE) {
            IN_RANGE.clear();
        }
        BleManager.getInstance().reset();
    }

    public static SimPeripheral get(String mac) {
        synchronized (IN_RANGE) {
            return mac == null ? null : IN_RANGE.get(mac.toUpperCase(java.util.Locale.US));
        }
    }

    public static List<SimPeripheral> all() {
        synchronized (IN_RANGE) {
            return new ArrayList<>(IN_RANGE.values());
        }
    }
}
