/*
 * Connects a simulated BLE machine the way the device list does. It registers the machine with
 * SimPeripherals, narrows the scan rule to its MAC and calls scanAndConnect with the given type,
 * which picks the UUID set. It then blocks until BleManager reports that MAC as connected. The
 * listener ignores both outcomes, so a failed connection only shows up as waitFor's timeout after
 * 10 s.
 */
package com.prinero.yijian.mvp.ui.home.device.run;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.BleManager;
import com.clj.fastble.SimPeripheral;
import com.clj.fastble.SimPeripherals;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.prinero.yijian.util.BleUtils;

/**
 * 器械测试：把模拟器械放进范围内并按设备列表的方式(类型决定用哪组 UUID)连上
 */
public final class RideTestSupport {

    private RideTestSupport() {
    }

    public static void connect(String type, SimPeripheral machine) {
        SimPeripherals.add(machine);
        BleUtils.setScanRule(machine.getMac());
        BleUtils.scanAndConnect(type, new BleUtils.ConnectListener() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
            }
        });
        SportTestSupport.waitFor(() -> BleManager.getInstance().isConnected(machine.getMac()));
    }
}
