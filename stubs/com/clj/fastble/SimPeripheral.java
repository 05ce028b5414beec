// Stand-in part of FastBle (com.clj.fastble): a simulated BLE peripheral that the BleManager stand-in talks to
// instead of a radio. A device (treadmill, bike, rope, fascia gun, scale...) extends it, declares its services in
// its constructor, answers writes and reads, and pushes notifications; SimPeripherals.add(p) puts it "in range".
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public abstract class SimPeripheral {

    private static final String BASE_UUID_TAIL = "-0000-1000-8000-00805f9b34fb";

    private final String name;
    private final String mac;
    /** service uuid -> characteristic uuids, all in the full lower-case form */
    private final Map<String, List<String>> services = new LinkedHashMap<>();
    /** 当前连接，由 BleManager 维护；未连接为 null */
    volatile BleManager.Link link;

    /** mac in the form "AA:BB:CC:DD:EE:FF" (upper case) */
    protected SimPeripheral(String name, String mac) {
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            throw new IllegalArgumentException("invalid mac: " + mac);
        }
        this.name = name;
        this.mac = mac;
    }

    /** Declares a service and its characteristics (16-bit "fff0" or full UUID strings); each can be written, read and subscribed. */
    protected final void addService(String service, String... characteristics) {
        List<String> list = new ArrayList<>();
        for (String c : characteristics) {
            list.add(uuid(c));
        }
        services.put(uuid(service), list);
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        // Every scan reports the same signal strength of -60, where a real radio reports a value
        // that varies with distance.
        return -60;
    }

    /** Advertising data: flags and the complete local name. A device whose advertisement says more overrides it. */
    public byte[] getScanRecord() {
        return scanRecord(new byte[0]);
    }

    /** flags, the given fields (length-type-data each), then the complete local name, 31 bytes at most */
    protected final byte[] scanRecord(byte[] fields) {
        byte[] n = name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_8);
        // The name is cut so the record stays within the 31-byte advertising limit: 3 flag bytes,
        // the fields, 2 name-header bytes, then at most 26 - fields.length name bytes; a 9-byte
        // name with no fields gives a 14-byte record.
        n = Arrays.copyOf(n, Math.min(n.length, 26 - fields.length));
        byte[] record = new byte[5 + fields.length + n.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        System.arraycopy(fields, 0, record, 3, fields.length);
        record[3 + fields.length] = (byte) (n.length + 1);
        record[4 + fields.length] = 0x09;
        System.arraycopy(n, 0, record, 5 + fields.length, n.length);
        return record;
    }

    /** The app wrote data to service/characteristic (full lower-case UUIDs). Runs on the main thread. */
    protected abstract void onWrite(String service, String characteristic, byte[] data);

    /** The app reads service/characteristic; null makes the read fail. Runs on the main thread. */
    protected byte[] onRead(String service, String characteristic) {
        return null;
    }

    /** The app connected or the link went down. Runs on the main thread. */
    protected void onConnectionChanged(boolean connected) {
    }

    /** The app turned notify/indicate on or off for service/characteristic. Runs on the main thread. */
    protected void onSubscriptionChanged(String service, String characteristic, boolean enabled) {
    }

    public final boolean isConnected() {
        return link != null;
    }

    public final boolean isSubscribed(String service, String characteristic) {
        BleManager.Link l = link;
        return l != null && l.subscribed(key(service, characteristic));
    }

    /**
     * Sends a notification/indication from service/characteristic; the app's callbacks get it on the main thread.
     * May be called from any thread. Returns false when nobody is subscribed (nothing is sent).
     */
    public final boolean notify(String service, String characteristic, byte[] value) {
        return BleManager.getInstance().push(this, key(service, characteristic), value);
    }

    /** The peripheral drops the link (switched off, out of range): the app gets onDisConnected(false, ...). */
    public final void dropConnection() {
        BleManager.getInstance().lost(this);
    }

    /** "fff0" -> "0000fff0-0000-1000-8000-00805f9b34fb"; full UUIDs are only lower-cased. */
    public static String uuid(String uuid) {
        if (uuid == null) {
            return null;
        }
        String u = uuid.toLowerCase(Locale.US);
        if (u.length() == 4) {
            return "0000" + u + BASE_UUID_TAIL;
        }
        if (u.length() == 8) {
            return u + BASE_UUID_TAIL;
        }
        return u;
    }

    static String key(String service, String characteristic) {
        return uuid(service) + "/" + uuid(characteristic);
    }

    final boolean has(String service, String characteristic) {
        List<String> list = services.get(uuid(service));
        return list != null && list.contains(uuid(characteristic));
    }

    /** The services as a GATT client discovers them. */
    final List<BluetoothGattService> gattServices() {
        List<BluetoothGattService> result = new ArrayList<>();
        // Every characteristic is given read, write, notify and indicate properties whatever the
        // device answers, which real hardware does not promise.
        int properties = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE;
        for (Map.Entry<String, List<String>> e : services.entrySet()) {
            BluetoothGattService s = new BluetoothGattService(UUID.fromString(e.getKey()), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            for (String c : e.getValue()) {
                s.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(c), properties,
                        BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE));
            }
            result.add(s);
        }
        return result;
    }
}
