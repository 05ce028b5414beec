// Stand-in for FastBle's BleManager (com.clj.fastble): scan, connect, write, read, notify/indicate against the
// simulated peripherals of SimPeripherals instead of a radio. As in the real library every callback runs on the
// main thread (a Handler on the main Looper). Writes go whole to the peripheral (no 20-byte packets).
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();
    private static final String NOT_CONNECTED = "This device not connect!";
    /** GATT status of a link the peripheral dropped (connection timeout) */
    private static final int STATUS_LOST = 8;

    private Handler handler;
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    private Scan scan;
    /** mac -> link, in connection order */
    private final Map<String, Link> links = new LinkedHashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    public void scan(BleScanCallback callback) {
        startScan(callback, null);
    }

    /** Scans for the first device the rule keeps, stops, and connects to it. */
    public void scanAndConnect(BleScanAndConnectCallback callback) {
        startScan(null, callback);
    }

    public synchronized void cancelScan() {
        if (scan != null) {
            final Scan s = scan;
            post(() -> finish(s, false));
        }
    }

    public void connect(final BleDevice device, final BleGattCallback callback) {
        post(() -> {
            callback.onStartConnect();
            SimPeripheral p = SimPeripherals.get(device.getMac());
            if (p == null) {
                // A mac with no simulated peripheral fails at once with the timeout error, where
                // FastBle reports that failure only after its connect timeout runs out.
                callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
                return;
            }
            Link l;
            synchronized (BleManager.this) {
                l = links.get(p.getMac());
                if (l == null) {
                    l = new Link(p, device, gatt(p));
                    links.put(p.getMac(), l);
                    p.link = l;
                }
                l.callback = callback;
            }
            p.onConnectionChanged(true);
            callback.onConnectSuccess(device, l.gatt, BluetoothGatt.GATT_SUCCESS);
        });
    }

    public void disconnect(BleDevice device) {
        final Link l;
        synchronized (this) {
            l = device == null ? null : links.remove(device.getMac());
            if (l == null) {
                return;
            }
            l.peripheral.link = null;
        }
        post(() -> {
            l.peripheral.onConnectionChanged(false);
            l.callback.onDisConnected(true, l.device, l.gatt, BluetoothGatt.GATT_SUCCESS);
        });
    }

    public void disconnectAllDevice() {
        for (BleDevice d : getAllConnectedDevice()) {
            disconnect(d);
        }
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    public synchronized boolean isConnected(String mac) {
        return mac != null && links.containsKey(mac);
    }

    public synchronized List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Link l : links.values()) {
            list.add(l.device);
        }
        return list;
    }

    public void write(final BleDevice device, final String uuidService, final String uuidWrite, final byte[] data,
                      final BleWriteCallback callback) {
        post(() -> {
            Link l = link(device);
            if (data == null) {
                callback.onWriteFailure(new OtherException("data is Null!"));
            } else if (l == null) {
                callback.onWriteFailure(new OtherException(NOT_CONNECTED));
            } else if (!l.peripheral.has(uuidService, uuidWrite)) {
                callback.onWriteFailure(new OtherException("this characteristic not support write!"));
            } else {
                l.peripheral.onWrite(SimPeripheral.uuid(uuidService), SimPeripheral.uuid(uuidWrite), data.clone());
                // FastBle splits data into 20-byte packets and reports each with its index and the
                // total; here one onWriteSuccess reports packet 1 of 1 with the whole array.
                callback.onWriteSuccess(1, 1, data);
            }
        });
    }

    public void read(final BleDevice device, final String uuidService, final String uuidRead, final BleReadCallback callback) {
        post(() -> {
            Link l = link(device);
            if (l == null) {
                callback.onReadFailure(new OtherException(NOT_CONNECTED));
                return;
            }
            byte[] value = l.peripheral.has(uuidService, uuidRead)
                    ? l.peripheral.onRead(SimPeripheral.uuid(uuidService), SimPeripheral.uuid(uuidRead)) : null;
            if (value == null) {
                callback.onReadFailure(new OtherException("this characteristic not support read!"));
            } else {
                callback.onReadSuccess(value);
            }
        });
    }

    public void notify(final BleDevice device, final String uuidService, final String uuidNotify, final BleNotifyCallback callback) {
        post(() -> {
            Link l = link(device);
            if (l == null) {
                callback.onNotifyFailure(new OtherException(NOT_CONNECTED));
            } else if (!l.peripheral.has(uuidService, uuidNotify)) {
                callback.onNotifyFailure(new OtherException("this characteristic not support notify!"));
            } else {
                l.notify.put(SimPeripheral.key(uuidService, uuidNotify), callback);
                // FastBle reports onNotifySuccess only after its descriptor write to the
                // peripheral completes; here it follows at once with no descriptor write, and
                // indicate does the same.
                callback.onNotifySuccess();
                l.peripheral.onSubscriptionChanged(SimPeripheral.uuid(uuidService), SimPeripheral.uuid(uuidNotify), true);
            }
        });
    }

    public void indicate(final BleDevice device, final String uuidService, final String uuidIndicate, final BleIndicateCallback callback) {
        post(() -> {
            Link l = link(device);
            if (l == null) {
                callback.onIndicateFailure(new OtherException(NOT_CONNECTED));
            } else if (!l.peripheral.has(uuidService, uuidIndicate)) {
                callback.onIndicateFailure(new OtherException("this characteristic not support indicate!"));
            } else {
                l.indicate.put(SimPeripheral.key(uuidService, uuidIndicate), callback);
                callback.onIndicateSuccess();
                l.peripheral.onSubscriptionChanged(SimPeripheral.uuid(uuidService), SimPeripheral.uuid(uuidIndicate), true);
            }
        });
    }

    public boolean stopNotify(BleDevice device, final String uuidService, final String uuidNotify) {
        final Link l = link(device);
        if (l == null || l.notify.remove(SimPeripheral.key(uuidService, uuidNotify)) == null) {
            return false;
        }
        post(() -> l.peripheral.onSubscriptionChanged(SimPeripheral.uuid(uuidService), SimPeripheral.uuid(uuidNotify), false));
        return true;
    }

    // ---- the simulation side ----

    /** One connection to a peripheral. */
    static final class Link {
        final SimPeripheral peripheral;
        final BleDevice device;
        final BluetoothGatt gatt;
        BleGattCallback callback;
        final Map<String, BleNotifyCallback> notify = new ConcurrentHashMap<>();
        final Map<String, BleIndicateCallback> indicate = new ConcurrentHashMap<>();

        Link(SimPeripheral peripheral, BleDevice device, BluetoothGatt gatt) {
            this.peripheral = peripheral;
            this.device = device;
            this.gatt = gatt;
        }

        boolean subscribed(String key) {
            return notify.containsKey(key) || indicate.containsKey(key);
        }
    }

    /** A running scan: either a plain scan or the scan of scanAndConnect. */
    private final class Scan implements Runnable {
        final BleScanCallback scanCallback;
        final BleScanAndConnectCallback connectCallback;
        final String mac;
        final List<BleDevice> found = new ArrayList<>();
        /** onScanStarted delivered: devices are reported after it */
        boolean started;

        Scan(BleScanCallback scanCallback, BleScanAndConnectCallback connectCallback, String mac) {
            this.scanCallback = scanCallback;
            this.connectCallback = connectCallback;
            this.mac = mac;
        }

        /** scan timeout */
        @Override
        public void run() {
            finish(this, true);
        }
    }

    private void startScan(final BleScanCallback scanCallback, final BleScanAndConnectCallback connectCallback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        final Scan s;
        synchronized (this) {
            boolean ok = adapter != null && adapter.isEnabled() && scan == null;
            s = ok ? new Scan(scanCallback, connectCallback, rule.getDeviceMac()) : null;
            if (ok) {
                scan = s;
            }
        }
        post(() -> {
            if (s != null) {
                s.started = true;
            }
            if (scanCallback != null) {
                scanCallback.onScanStarted(s != null);
            } else {
                connectCallback.onScanStarted(s != null);
            }
        });
        if (s != null) {
            for (SimPeripheral p : SimPeripherals.all()) {
                advertise(p);
            }
            main().postDelayed(s, rule.getScanTimeOut());
        }
    }

    /** A peripheral in range advertises; the running scan (if any) sees it on the main thread. */
    void advertise(final SimPeripheral p) {
        post(() -> {
            Scan s;
            synchronized (BleManager.this) {
                s = scan;
            }
            // 已连接的设备不再广播
            if (s == null || !s.started || p.isConnected() || (!TextUtils.isEmpty(s.mac) && !s.mac.equalsIgnoreCase(p.getMac()))) {
                return;
            }
            BleDevice d = new BleDevice(p.getName(), p.getMac(), p.getRssi(), p.getScanRecord());
            if (s.scanCallback != null) {
                s.scanCallback.onLeScan(d);
                for (BleDevice f : s.found) {
                    if (f.getMac().equals(d.getMac())) {
                        return;
                    }
                }
                s.found.add(d);
                s.scanCallback.onScanning(d);
            } else {
                s.found.add(d);
                s.connectCallback.onScanning(d);
                finish(s, false);
            }
        });
    }

    /** Ends scan s (on the main thread); scanAndConnect then connects to what it found. */
    private void finish(Scan s, boolean timedOut) {
        synchronized (this) {
            if (scan != s) {
                return;
            }
            scan = null;
        }
        main().removeCallbacks(s);
        if (s.scanCallback != null) {
            s.scanCallback.onScanFinished(new ArrayList<>(s.found));
        } else {
            BleDevice d = s.found.isEmpty() ? null : s.found.get(0);
            s.connectCallback.onScanFinished(d);
            if (d != null) {
                connect(d, s.connectCallback);
            }
        }
    }

    boolean push(SimPeripheral p, final String key, byte[] value) {
        final Link l = p.link;
        if (l == null || !l.subscribed(key)) {
            return false;
        }
        final byte[] data = value.clone();
        post(() -> {
            BleNotifyCallback n = l.notify.get(key);
            if (n != null) {
                n.onCharacteristicChanged(data);
            }
            BleIndicateCallback i = l.indicate.get(key);
            if (i != null) {
                i.onCharacteristicChanged(data);
            }
        });
        return true;
    }

    void lost(SimPeripheral p) {
        final Link l;
        synchronized (this) {
            l = links.get(p.getMac());
            if (l == null || l.peripheral != p) {
                return;
            }
            links.remove(p.getMac());
            p.link = null;
        }
        post(() -> {
            p.onConnectionChanged(false);
            l.callback.onDisConnected(false, l.device, l.gatt, STATUS_LOST);
        });
    }

    synchronized void reset() {
        for (Link l : links.values()) {
            l.peripheral.link = null;
        }
        links.clear();
        scan = null;
        rule = new BleScanRuleConfig.Builder().build();
    }

    private synchronized Link link(BleDevice device) {
        return device == null ? null : links.get(device.getMac());
    }

    /**
     * The GATT client object handed to onConnectSuccess. Under Robolectric the platform's BluetoothGatt learns the
     * peripheral's services through its shadow (there is no radio to discover them).
     */
    private static BluetoothGatt gatt(SimPeripheral p) {
        BluetoothGatt gatt = null;
        try {
            gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(p.getMac())
                    .connectGatt(null, false, new BluetoothGattCallback() {
                    });
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, gatt);
            Method add = shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class);
            for (BluetoothGattService s : p.gattServices()) {
                add.invoke(shadow, s);
            }
            gatt.discoverServices();
        } catch (Exception | LinkageError e) {
            // 无 Robolectric 时服务由平台自己发现
        }
        return gatt;
    }

    private Handler main() {
        synchronized (this) {
            if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }
    }

    private void post(Runnable r) {
        main().post(r);
    }
}
