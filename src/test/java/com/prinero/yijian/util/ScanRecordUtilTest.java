/*
 * Feeds hand-built BLE advertisement bytes to ScanRecordUtil.parseFromBytes and checks the
 * manufacturer data map it builds, including for a record whose last length runs past the end.
 */
package com.prinero.yijian.util;

import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * 扫描页从广播包取厂商数据，用其十六进制文字的第7位区分器械
 */
@RunWith(RobolectricTestRunner.class)
public class ScanRecordUtilTest {

    @Test
    public void manufacturerDataFollowsItsLittleEndianId() {
        // Each structure is a length byte counting the type and payload, then the type; type 0xFF
        // starts with a two-byte company id, low byte first.
        byte[] record = {
                0x02, 0x01, 0x06,                               // flags
                0x05, 0x09, 'Y', 'J', '-', 'T',                 // 名称
                0x07, (byte) 0xFF, 0x34, 0x12, 0x10, 0x20, 0x32, 0x20, // 厂商 0x1234
                0x00, 0x00};                                    // 结尾补0
        SparseArray<byte[]> data = ScanRecordUtil.parseFromBytes(record).getManufacturerSpecificData();
        assertEquals(1, data.size());
        assertEquals(0x1234, data.keyAt(0));
        String hex = BytesUtil.bytes2Hex(data.valueAt(0));
        assertEquals("10203220", hex);
        // Index 6 of "10203220" is the high digit of the fourth data byte.
        assertEquals('2', hex.charAt(6));
    }

    @Test
    public void truncatedRecordStopsWithoutError() {
        // The second structure claims 9 bytes but only 2 follow, so it must be dropped rather than
        // read past the end.
        byte[] record = {0x02, 0x01, 0x06, 0x09, (byte) 0xFF, 0x01};
        assertEquals(0, ScanRecordUtil.parseFromBytes(record).getManufacturerSpecificData().size());
    }
}
