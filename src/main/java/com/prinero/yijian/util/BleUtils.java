/*
 * Wraps the FastBle BleManager singleton for scanning, connecting, reading, writing and
 * subscribing to one characteristic pair, and checks Bluetooth, location and permission state
 * before scanning. A successful connect through scanAndConnect or bleConnect runs getUuid, which
 * fills the static UUID_SERVICE, UUID_READ and UUID_WRITE fields. The two-argument readByte,
 * writeByte, notifyByte, stopNotify and indicateByte all address those fields, so they are only
 * meaningful after a connection has succeeded, and a later connection overwrites the values for
 * every caller. Connection state changes are also broadcast as BleConnectEvent on the default
 * EventBus, tagged with the caller's type string.
 */
package com.prinero.yijian.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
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
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.common.log.LogUtils;
import com.lib.common.util.ToastCompat;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.event.connect.BleConnectEvent;
import com.prinero.yijian.util.huawei.HuaweiDeviceUtil;
import com.prinero.yijian.widget.dialog.PublicDialogsRope;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class BleUtils {
  private static final String TAG = "myBle";
  /**
   * Shared by all devices: getUuid writes these on each successful connect and the data methods
   * read them, so they hold the UUIDs of the most recently connected device.
   */
  private static String UUID_SERVICE;
  private static String UUID_READ;
  private static String UUID_WRITE;
  private static String UUID_SERVICE_HUAWEI1826;
  private static String UUID_READ_HUAWEI1826;
  /**
   * Short hex fragments matched with String.contains against full UUID strings, for example
   * "00001826-0000-1000-8000-00805f9b34fb" contains "1826".
   */
  private static String huawei180A = "180a";
  private static String huawei1826 = "1826";
  private static String character1826Read = "2ace";
  private static String character1826Write = "2ad9";
  /**
   * Characteristic fragments under the service matching huawei180A whose values are read once
   * after connecting.
   */
  private static String[] character180A = { "2a23", "2a24", "2a29" };
  private static BleDevice mBleDevice;

  /**
   * Null or empty mac gives false before BleManager is asked.
   */
  public static boolean is_connected(String mac) {
    if (TextUtils.isEmpty(mac)) {
      return false;
    } else if (BleManager.getInstance().isConnected(mac)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * The rule applies to every later scan and scanAndConnect until replaced; this variant also
   * filters by device MAC, scanning for at most 30000 ms with auto-connect enabled.
   */
  public static void setScanRule(String mac) {
    // 设置自动连接
    BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
      .setDeviceMac(mac)
      .setScanTimeOut(30000)
      .setAutoConnect(true)
      .build();
    BleManager.getInstance().initScanRule(scanRuleConfig);
  }

  public static void setScanRule() {
    //设置自动连接
    BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
      .setScanTimeOut(30000)
      .setAutoConnect(true)
      .build();
    BleManager.getInstance().initScanRule(scanRuleConfig);
  }

  /**
   * timeOut is passed straight to the builder, so it has the same millisecond unit as the 30000
   * used by the other overloads.
   */
  public static void setScanRule(long timeOut) {
    //设置自动连接
    BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
      .setScanTimeOut(timeOut)
      .setAutoConnect(true)
      .build();
    BleManager.getInstance().initScanRule(scanRuleConfig);
  }

  /**
   * Forwards every scan callback to scanListener; if scan throws, the error is logged and
   * swallowed and scanListener is never called.
   */
  public static void startScan(final ScanListener scanListener) {
    try {
      BleManager.getInstance().scan(new BleScanCallback() {
        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
          for (int i = 0; i < scanResultList.size(); i++) {
            Log.i(TAG, "onScanFinished:name " + scanResultList.get(i).getName());
          }
          Log.i(TAG, "onScanFinished: ");
          scanListener.onScanFinished(scanResultList);
        }

        @Override
        public void onScanStarted(boolean success) {
          Log.i(TAG, "onScanStarted:startScan success = " + success);
          // A scan that fails to start is reported as a finish with a null list, so
          // ScanListener.onScanFinished must accept null.
          if (!success) {
            scanListener.onScanFinished(null);
          }
        }

        @Override
        public void onLeScan(BleDevice bleDevice) {
          super.onLeScan(bleDevice);
          scanListener.onLeScan(bleDevice);
        }

        @Override
        public void onScanning(BleDevice result) {
          Log.i(TAG, "onScanning: " + result.getName());
          scanListener.onScanning(result);
        }
      });
    } catch (Exception e) {
      if (!TextUtils.isEmpty(e.getMessage())) {
        LogUtils.e(TAG, "=========BleUtils startScan 蓝牙扫描错误：" + e.getMessage());
      }
      e.printStackTrace();
    }
  }

  /**
   * Only onLeScan results reach the listener; start and finish are logged or ignored, so the
   * caller gets no end-of-scan signal.
   */
  public static void scanLeScan(final ScanLeScanListener scanLeScanListener) {

    BleManager.getInstance().scan(new BleScanCallback() {
      @Override
      public void onScanStarted(boolean success) {
        Log.i(TAG, "onScanStarted: ");
      }

      @Override
      public void onScanning(BleDevice result) {
      }

      @Override
      public void onLeScan(BleDevice bleDevice) {
        super.onLeScan(bleDevice);
        scanLeScanListener.onLeScan(bleDevice);
      }

      @Override
      public void onScanFinished(List<BleDevice> scanResultList) {
        Log.i(TAG, "onScanFinished: ");
      }
    });
  }

  /**
   * Scans with the rule set by setScanRule and connects to the match, turning each outcome into a
   * ConnectListener call plus a BleConnectEvent tagged with type.
   */
  public static void scanAndConnect(final String type, final ConnectListener connectListener) {
    try {
      BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
        @Override
        public void onScanStarted(boolean success) {
        }

        @Override
        public void onScanning(BleDevice result) {
        }

        @Override
        public void onScanFinished(BleDevice result) {
          // No matching device: report failure with a null device and a synthetic OtherException,
          // since onConnectFail will not be called by the library for this case.
          if (result == null) {
            EventBus.getDefault().post(new BleConnectEvent(type, false));
            connectListener.onConnectFail(result, new OtherException("未找到设备"));
          }
        }

        @Override
        public void onStartConnect() {
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
          EventBus.getDefault().post(new BleConnectEvent(type, false));
          connectListener.onConnectFail(bleDevice, exception);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
          // UUIDs are resolved before the listener runs, so the listener can immediately call
          // readByte, writeByte or notifyByte.
          BleUtils.getUuid(bleDevice, gatt, type);
          connectListener.onConnectSuccess(bleDevice, gatt);
          EventBus.getDefault().post(new BleConnectEvent(type, true));
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
          // Disconnects only post the event; the ConnectListener has no disconnect method.
          EventBus.getDefault().post(new BleConnectEvent(type, false));
        }
      });
    } catch (Exception e) {
      if (!TextUtils.isEmpty(e.getMessage())) {
        LogUtils.e(TAG, "=========BleUtils scanAndConnect 蓝牙扫描错误：" + e.getMessage());
      }
      e.printStackTrace();
    }
  }

  /**
   * Connects to an already known device. Unlike scanAndConnect, success posts no BleConnectEvent,
   * and a disconnect also clears TreadmillValue.isNotify.
   */
  public static void bleConnect(final String type, final BleDevice bleDevice, final ConnectListener connectListener) {
    BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
      @Override
      public void onStartConnect() {
        Log.i(TAG, "onStartConnect: ");
        Log.e("testConnect", "conntectStart");
      }

      @Override
      public void onConnectFail(BleDevice bleDevice, BleException exception) {
        Log.i(TAG, "onConnectFail: ");
        Log.e("testConnect", "conntectedFail" + exception.getDescription());
        // The listener is told before the failure event is posted.
        connectListener.onConnectFail(bleDevice, exception);
        EventBus.getDefault().post(new BleConnectEvent(type, false));
      }

      @Override
      public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        Log.e("testConnect", "conntectedSuccess");
        BleUtils.getUuid(bleDevice, gatt, type);
        Log.i(TAG, "onConnectSuccess: ");
        connectListener.onConnectSuccess(bleDevice, gatt);
      }

      @Override
      public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        Log.i(TAG, "onDisConnected: ");
        Log.e("testConnect", "onDisConnected" + status);
        //不用的通知置零
        TreadmillValue.isNotify = false;
        EventBus.getDefault().post(new BleConnectEvent(type, false));
      }
    });
  }

  /**
   * Keeps only ASCII letters, digits, underscore, whitespace and characters in the CJK range,
   * checked one char at a time; for example "A_1,中!" becomes "A_1中". Null or empty input returns
   * an empty string.
   */
  public static String filterContent(String content) {
    if (TextUtils.isEmpty(content)) {
      return "";
    }
    StringBuilder sub = new StringBuilder();
    char[] c_arr = content.toCharArray();
    for (char c : c_arr) {
      String str_c = String.valueOf(c);
      if (str_c.matches("[\\w\\s\u4e00-\u9fa5]")) {   //    \w 数字 字母 下划线 \s 空格 \u4e00-\u9fa5 中文范围
        sub.append(str_c);
      }
    }
    return sub.toString();
  }

  /**
   * Reads an explicit service and characteristic and discards both the value and any failure;
   * setHuaweiUUIDReadWrite180A uses it to trigger reads whose results are not kept.
   */
  public static void readByte(BleDevice bledevice, String serviceUUID, String readUUID) {
    BleManager.getInstance().read(bledevice, serviceUUID, readUUID, new BleReadCallback() {
      @Override
      public void onReadSuccess(byte[] data) {
      }

      @Override
      public void onReadFailure(BleException exception) {
      }
    });
  }

  /**
   * Reads the shared UUID_SERVICE/UUID_READ pair; readListener may be null, and the value is also
   * logged as hex and as filtered text.
   */
  public static void readByte(BleDevice bledevice, final BleReadCallback readListener) {
    BleManager.getInstance().read(bledevice, UUID_SERVICE, UUID_READ, new BleReadCallback() {
      @Override
      public void onReadSuccess(byte[] data) {
        if (readListener != null) {
          readListener.onReadSuccess(data);
        }
        LogUtils.e("bytes2Hex: 读取正常 返回数据为---：" + BytesUtil.bytes2Hex(data));
        LogUtils.e("bytes2Hex: 读取正常 返回数据为：" + BleUtils.filterContent(new String(data)));
      }

      @Override
      public void onReadFailure(BleException exception) {
        if (readListener != null) {
          readListener.onReadFailure(exception);
        }
      }
    });
  }

  /**
   * writeListener must be non-null, since both callbacks call it unconditionally; progress arrives
   * as current and total counts with the bytes just sent.
   */
  public static void writeByte(BleDevice bledevice, byte[] datas, final WriteListener writeListener) {
    BleManager.getInstance().write(bledevice, UUID_SERVICE, UUID_WRITE, datas, new BleWriteCallback() {
      @Override
      public void onWriteSuccess(int current, int total, byte[] justWrite) {
        writeListener.onWriteSuccess(current, total, justWrite);
      }

      @Override
      public void onWriteFailure(BleException exception) {
        writeListener.onWriteFail(exception);
        Log.i(TAG, "onWriteFailure: " + exception.toString());
      }
    });
  }

  /**
   * Subscribes to notifications on UUID_SERVICE/UUID_READ and forwards each received value to
   * listener.
   */
  public static void notifyByte(final BleDevice bleDevice, final NotifyListener listener) {
    BleManager.getInstance().notify(
      bleDevice,
      UUID_SERVICE,
      UUID_READ,
      new BleNotifyCallback() {

        @Override
        public void onNotifySuccess() {
          // 打开通知操作成功
          Log.i(TAG, "onNotifySuccess: ");
        }

        @Override
        public void onNotifyFailure(BleException exception) {
          // 打开通知操作失败
          Log.i(TAG, "onNotifyFailure: ");
          // On failure the subscription is retried on the main thread one second later, and again
          // after each further failure, with no retry limit.
          android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              Log.i(TAG, "--------------------------------------notifyByte: ");
              notifyByte(bleDevice, listener);
            }
          }, 1000);

        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
          // 打开通知后，设备发过来的数据将在这里出现
          Log.i(TAG, "onCharacteristicChanged: ");
          listener.onCharacteristicChanged(data);
        }
      });
  }

  /**
   * Stops notifications on the same shared pair used by notifyByte, so it must run before another
   * connection replaces the UUIDs.
   */
  public static void stopNotify(BleDevice bleDevice) {
    BleManager.getInstance().stopNotify(
      bleDevice,
      UUID_SERVICE,
      UUID_READ);
  }

  /**
   * Same as notifyByte but with indication; only received data reaches listener, while its success
   * and failure callbacks are never called.
   */
  public static void indicateByte(BleDevice bleDevice, final BleIndicateCallback listener) {
    BleManager.getInstance().indicate(
      bleDevice,
      UUID_SERVICE,
      UUID_READ,
      new BleIndicateCallback() {

        @Override
        public void onIndicateSuccess() {
          // 打开通知操作成功
          Log.i(TAG, "onIndicateSuccess: ");
        }

        @Override
        public void onIndicateFailure(BleException exception) {
          // 打开通知操作失败
          Log.i(TAG, "onIndicateFailure: ");
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
          // 打开通知后，设备发过来的数据将在这里出现
          Log.i(TAG, "onCharacteristicChanged: " + BytesUtil.bytes2Hex(data));
          listener.onCharacteristicChanged(data);
        }
      });
  }

  /**
   * Chooses UUIDs for a new connection. Only when the scan record passes
   * HuaweiDeviceUtil.isHuaweiDevice and type is "elliptical" are they discovered from the GATT
   * services; in every other case the fixed fff0/fff1/fff2 values are assigned.
   */
  private static void getUuid(BleDevice bleDevice, BluetoothGatt gatt, String type) {
    if (HuaweiDeviceUtil.isHuaweiDevice(bleDevice.getScanRecord()) && !TextUtils.isEmpty(type) && type.equals("elliptical")) {
      List<BluetoothGattService> bluetoothGattServices = gatt.getServices();
      // With no discovered services nothing is assigned, so the fields keep whatever the previous
      // connection left in them.
      if (bluetoothGattServices.size() > 0) {
        setHuaweiUUID(bleDevice, bluetoothGattServices);
        mBleDevice = bleDevice;
      }
    } else {
      UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
      UUID_READ = "0000fff1-0000-1000-8000-00805f9b34fb";
      UUID_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
      mBleDevice = bleDevice;
    }
  }

  /**
   * Walks every service: one containing huawei180A schedules one-off reads of its listed
   * characteristics, and one containing huawei1826 becomes UUID_SERVICE and supplies the read and
   * write characteristics.
   */
  private static void setHuaweiUUID(BleDevice bleDevice, List<BluetoothGattService> bluetoothGattServices) {
    for (BluetoothGattService bluetoothGattService : bluetoothGattServices) {
      if (bluetoothGattService.getUuid().toString().contains(huawei180A)) {
        setHuaweiUUIDReadWrite180A(bluetoothGattService.getCharacteristics(), bluetoothGattService.getUuid().toString(), bleDevice);
      }
      if (bluetoothGattService.getUuid().toString().contains(huawei1826)) {
        UUID_SERVICE = bluetoothGattService.getUuid().toString();
        setHuaweiUUIDReadWrite(bluetoothGattService.getCharacteristics(), character1826Read, character1826Write);
      }
    }
  }

  /**
   * Substring matching means, if several characteristics match, the last one in the list wins.
   */
  private static void setHuaweiUUIDReadWrite(List<BluetoothGattCharacteristic> bluetoothGattCharacteristics, String readUUID, String writeUUID) {
    for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattCharacteristics) {
      if (bluetoothGattCharacteristic.getUuid().toString().contains(readUUID)) {
        UUID_READ = bluetoothGattCharacteristic.getUuid().toString();
      }
      if (bluetoothGattCharacteristic.getUuid().toString().contains(writeUUID)) {
        UUID_WRITE = bluetoothGattCharacteristic.getUuid().toString();
      }
    }
  }

  /**
   * Each matching characteristic is read on its own Timer after index times 200 ms, staggering the
   * reads; the index counts all characteristics, so matches at positions 0 and 2 run at 0 and 400
   * ms.
   */
  private static void setHuaweiUUIDReadWrite180A(List<BluetoothGattCharacteristic> bluetoothGattCharacteristics, final String serviceUUID, final BleDevice bleDevice) {
    for (int i = 0; i < bluetoothGattCharacteristics.size(); i++) {
      final BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattCharacteristics.get(i);
      if (isContain180AChar(bluetoothGattCharacteristic.getUuid().toString())) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
          @Override
          public void run() {
            readByte(bleDevice, serviceUUID, bluetoothGattCharacteristic.getUuid().toString());
            cancel();
          }
        }, i * 200);
      }
    }
  }

  /**
   * True when text contains any of the character180A fragments.
   */
  private static boolean isContain180AChar(String text) {
    for (String character : character180A) {
      if (text.contains(character)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks in order Bluetooth on, location service on, then the fine location permission, stopping
   * with a toast at the first failed check. Granted permissions go to listener; denied ones are
   * requested with request code 1, whose result comes back to the activity rather than to
   * listener.
   */
  public static void checkBlePermission(Activity activity, CheckBlePermissionListener listener) {
    BluetoothAdapter BA = BluetoothAdapter.getDefaultAdapter();
    boolean ble = BA.isEnabled();
    if (!ble) {
      ToastCompat.show(activity, "请打开蓝牙", Toast.LENGTH_SHORT);
      return;
    }

    boolean loc = AppUtil.isLocServiceEnable(activity);
    if (!loc) {
      ToastCompat.show(activity, "请打开定位", Toast.LENGTH_SHORT);
      return;
    }

    String[] PERMISSION_ALL = {
      Manifest.permission.ACCESS_FINE_LOCATION,
    };
    List<String> permissionDeniedList = new ArrayList<>();
    for (String permission : PERMISSION_ALL) {
      int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
      if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
        listener.onPermissionGranted(permission);
      } else {
        permissionDeniedList.add(permission);
      }
    }
    if (!permissionDeniedList.isEmpty()) {
      String[] deniedPermissions = permissionDeniedList.toArray(new String[permissionDeniedList.size()]);
      ActivityCompat.requestPermissions(activity, deniedPermissions, 1);
    }
  }

  /**
   * Same checks as checkBlePermission, but a disabled adapter shows a dialog and the permission is
   * requested through RxPermissions.
   */
  @SuppressLint("CheckResult")
  public static void checkBleRXPermission(final FragmentActivity activity, final CheckBlePermissionListener listener) {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    if (!bluetoothAdapter.isEnabled()) {
      PublicDialogsRope.showRopeLinkFail(activity, activity.getString(R.string.rope_link_check_desc), null);
      return;
    }

    boolean loc = AppUtil.isLocServiceEnable(activity);
    if (!loc) {
      ToastCompat.show(activity, "请打开定位", Toast.LENGTH_SHORT);
      return;
    }

    final String[] PERMISSION_ALL = {Manifest.permission.ACCESS_FINE_LOCATION,};
    RxPermissions rxPermissions = new RxPermissions(activity);
    // requestEachCombined emits a single result for the whole array, so checking granted covers
    // all permissions.
    rxPermissions.requestEachCombined(PERMISSION_ALL).subscribe(permission -> { // will emit 1 Permission object
      if (permission.granted) {
        if (null != listener) {
          listener.onPermissionGranted(PERMISSION_ALL[0]);
        }
      } else if (permission.shouldShowRequestPermissionRationale) {
        showTipDialog(activity, listener);
      } else {
        ToastUtils.showShort(activity.getString(R.string.permissions_need_be_granted_no));
      }
    });
  }

  /**
   * Variant that reports a disabled adapter to listener instead of showing a dialog; listener must
   * therefore be non-null. Location off is only toasted and listener is not told.
   */
  @SuppressLint("CheckResult")
  public static void checkBleRXPermission1(final FragmentActivity activity, final CheckBlePermissionsListener listener) {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    if (!bluetoothAdapter.isEnabled()) {
      listener.onBluetoothNotEnabled();
      return;
    }

    boolean loc = AppUtil.isLocServiceEnable(activity);
    if (!loc) {
      ToastCompat.show(activity, "请打开定位", Toast.LENGTH_SHORT);
      return;
    }

    final String[] PERMISSION_ALL = {Manifest.permission.ACCESS_FINE_LOCATION,};
    RxPermissions rxPermissions = new RxPermissions(activity);
    rxPermissions.requestEachCombined(PERMISSION_ALL).subscribe(permission -> { // will emit 1 Permission object
      if (permission.granted) {
        if (null != listener) {
          listener.onPermissionGranted(PERMISSION_ALL[0]);
        }
      } else if (permission.shouldShowRequestPermissionRationale) {
        showTipDialog1(activity, listener);
      } else {
        ToastUtils.showShort(activity.getString(R.string.permissions_need_be_granted_no));
      }
    });
  }


  /**
   * The right button restarts checkBleRXPermission1 with the same listener, so the whole check,
   * Bluetooth and location included, runs again; the left button just closes.
   */
  private static void showTipDialog1(FragmentActivity activity, CheckBlePermissionsListener listener) {
    CommonTipDialog.create(activity)
      .setMessage(activity.getString(R.string.permissions_need_be_granted))
      .setLeftButton(activity.getString(R.string.bracelet_close), (dialog, v, id) -> {
        dialog.dismiss();
      })
      .setRightButton(activity.getString(R.string.permission_option_auth), (dialog, v, id) -> {
        checkBleRXPermission1(activity, listener);
        dialog.dismiss();
      })
      .show(activity);
  }


  /**
   * Same retry dialog for checkBleRXPermission.
   */
  private static void showTipDialog(FragmentActivity activity, CheckBlePermissionListener listener) {
    CommonTipDialog.create(activity)
      .setMessage(activity.getString(R.string.permissions_need_be_granted))
      .setLeftButton(activity.getString(R.string.bracelet_close), (dialog, v, id) -> {
        dialog.dismiss();
      })
      .setRightButton(activity.getString(R.string.permission_option_auth), (dialog, v, id) -> {
        checkBleRXPermission(activity, listener);
        dialog.dismiss();
      })
      .show(activity);
  }

  /**
   * Callbacks for checkBleRXPermission1; onPermissionGranted receives the fine location permission
   * name.
   */
  public interface CheckBlePermissionsListener {
    void onBluetoothNotEnabled();

    void onPermissionGranted(String permission);
  }

  public interface CheckBlePermissionListener {
    void onPermissionGranted(String permission);
  }

  /**
   * onScanFinished may receive null when the scan failed to start.
   */
  public interface ScanListener {
    void onScanFinished(List<BleDevice> scanResultList);

    void onScanning(BleDevice result);

    void onLeScan(BleDevice bleDevice);
  }

  public interface ScanLeScanListener {
    void onLeScan(BleDevice bleDevice);
  }

  /**
   * onConnectFail may receive a null device when scanAndConnect found nothing.
   */
  public interface ConnectListener {
    void onConnectFail(BleDevice bleDevice, BleException exception);

    void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt);
  }

  public interface WriteListener {
    void onWriteSuccess(int current, int total, byte[] justWrite);

    void onWriteFail(BleException exception);
  }


  /**
   * Receives each value pushed on the subscribed characteristic.
   */
  public interface NotifyListener {
    void onCharacteristicChanged(byte[] data);
  }
}
