/*
 * Walks a BLE advertisement payload field by field and keeps only manufacturer-specific fields in
 * a SparseArray keyed by company ID. The private constructor only wraps that map. parseFromBytes
 * is the only way to build an instance, so the map is fully filled before anyone can read it.
 */
package com.prinero.yijian.util;

import android.util.SparseArray;

/**
 * 解析蓝牙广播包(scanRecord)：按 长度-类型-数据 的格式逐段读取，取出厂商自定义数据
 */
public class ScanRecordUtil {

    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    /**
     * key为厂商ID（广播中低位在前的两个字节），value为其后的自定义数据
     */
    private final SparseArray<byte[]> mManufacturerSpecificData;

    private ScanRecordUtil(SparseArray<byte[]> manufacturerData) {
        mManufacturerSpecificData = manufacturerData;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return mManufacturerSpecificData;
    }

    /**
     * scanRecord为空或格式不对时，返回的对象里厂商数据为空
     */
    public static ScanRecordUtil parseFromBytes(byte[] scanRecord) {
        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        if (scanRecord == null) {
            return new ScanRecordUtil(manufacturerData);
        }
        int currentPos = 0;
        while (currentPos < scanRecord.length) {
            // Each field starts with one length byte that counts the type byte plus the data, so a
            // field takes length + 1 bytes in all.
            int length = scanRecord[currentPos++] & 0xFF;
            // A zero length marks padding after the last field, and a length that runs past the
            // array end means a truncated record. Both stop parsing and keep the fields already
            // found.
            if (length == 0 || currentPos + length > scanRecord.length) {
                break;
            }
            int dataLength = length - 1;
            int fieldType = scanRecord[currentPos++] & 0xFF;
            if (fieldType == DATA_TYPE_MANUFACTURER_SPECIFIC_DATA && dataLength >= 2) {
                // The company ID is little-endian. For bytes 05 FF 34 12 AA BB, length 5 gives
                // dataLength 4, the ID is 0x1234 and the data is AA BB. A repeated ID overwrites
                // the earlier entry.
                int manufacturerId = ((scanRecord[currentPos + 1] & 0xFF) << 8) | (scanRecord[currentPos] & 0xFF);
                byte[] data = new byte[dataLength - 2];
                System.arraycopy(scanRecord, currentPos + 2, data, 0, data.length);
                manufacturerData.put(manufacturerId, data);
            }
            currentPos += dataLength;
        }
        return new ScanRecordUtil(manufacturerData);
    }
}
