/*
 * Drives the rope home screen: it loads the last session summary through the presenter, reconnects
 * to the rope whose MAC is saved in preferences, and lets the user bind, unbind, reconnect or open
 * a skipping mode. Connection results arrive as rope-typed BleConnectEvents on the main thread. A
 * success attaches the BLE controller to the matching device, reads its info after a delay and
 * starts a five-second battery poll, while a failure stops the poll and drops the info. The
 * connected flag and the saved MAC decide what updateUI shows, and modes open only once device
 * info has been read.
 */
package com.prinero.yijian.mvp.ui.rope.home;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.OnRopeDataUpdateSuccessEvent;
import com.prinero.yijian.bean.event.connect.BleConnectEvent;
import com.prinero.yijian.bean.rope.RopeDeviceInfo;
import com.prinero.yijian.data.resp.rope.RopeHomeInfoResp;
import com.prinero.yijian.mvp.ui.rope.ble.IRopeBleController;
import com.prinero.yijian.mvp.ui.rope.ble.RopeBleControllerImpl;
import com.prinero.yijian.mvp.ui.rope.home.logic.IRopeHomeContract;
import com.prinero.yijian.mvp.ui.rope.home.logic.RopHomePresenter;
import com.prinero.yijian.mvp.ui.rope.link.RopeAddActivity;
import com.prinero.yijian.mvp.ui.rope.ranklist.RopeRankListActivity;
import com.prinero.yijian.mvp.ui.rope.run.ReadyStartRopeActivity;
import com.prinero.yijian.mvp.ui.rope.statistics.RopeStatisticsActivity;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.StringTools;
import com.prinero.yijian.util.common.DeviceNetUploadHelper;
import com.prinero.yijian.view.RopeLayout;
import com.prinero.yijian.widget.dialog.PublicDialogsRope;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Presenter(RopHomePresenter.class)
public class RopeHomeActivity extends BaseActivity<IRopeHomeContract.IPresenter>
    implements IRopeHomeContract.IView {

  @BindView(R.id.tv_last_skip_time)
  TextView mTvLastSkipTime;
  @BindView(R.id.rope_state)
  RopeLayout ropeState;
  @BindView(R.id.tv_link)
  TextView tv_link;
  @BindView(R.id.rope_last_consume_tv)
  TextView mRopeLastConsumeTv;
  @BindView(R.id.tv_mod_frequency)
  TextView mTvModFrequency;
  @BindView(R.id.tv_connect_status)
  TextView mTvConnectStatus;
  @BindView(R.id.tv_mod_time)
  TextView mTvModTime;
  @BindView(R.id.tv_mod_number)
  TextView mTvModNumber;
  @BindView(R.id.tv_rope_electricity_low_tip)
  TextView mTvElectricityLowTip;
  /**
   * Set by setBleListener to the connected device whose address equals the saved MAC; it is used
   * for unbinding and for the disconnect in onDestroy.
   */
  private BleDevice mCurrentRopeDevice;
  /**
   * Filled only by the controller's onDeviceInfo callback and cleared by a failed-connection
   * event; isCanStartRope gates the modes and the info screen on it being non-null.
   */
  private RopeDeviceInfo mRopeDeviceInfo;
  private boolean mRopeConnected = false;
  /**
   * Keeps autoConnect from starting a second scan while one is running; both connect callbacks
   * reset it, and onDestroy checks it.
   */
  boolean mIsScanning = false;
  /**
   * Set when the user unbinds, so the next failure event skips the link-failure dialog; the
   * failure branch then resets it.
   */
  private boolean isActivelyDisconnect = false;
  /**
   * Minimum report count passed on to the mode screens; it starts at 10 and is replaced by the
   * server value in homeInfoCallback.
   */
  private int minReportNum = 10;

  /**
   * 蓝牙连接状态回调
   *
   * @param event
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getBleEvent(BleConnectEvent event) {
    // Events for other device types skip both branches but still refresh the UI below.
    if (StringTools.equals("rope", event.type)) {
      if (event.isBleConnect) {
        // 跳绳设备连接成功
        mRopeConnected = false;
        String mac = SPUtils.getRopeMac(this);
        if (BleUtils.is_connected(mac)) {
          mRopeConnected = true;
          setBleListener(mac);
          startTimer();
          Log.e("=======>", "跳绳连接成功");
        }
        // 设备激活上报
        DeviceNetUploadHelper.uploadDeviceId("equip_12");

      } else {
        // 跳绳设备连接失败
        if (!isActivelyDisconnect) {
          // The dialog is skipped when the disconnect came from the user's own unbind.
          PublicDialogsRope.showRopeLinkFail(mContext, getString(R.string.rope_link_check_desc), null);
        }
        cancelTimer();

        mRopeConnected = false;
        // Dropping the device info makes isCanStartRope refuse every mode until the next
        // onDeviceInfo.
        mRopeDeviceInfo = null;
        isActivelyDisconnect = false;
        Log.e("=======>", "跳绳连接失败");
      }
    }

    updateUI();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRopeDataUpdateSuccessEvent(OnRopeDataUpdateSuccessEvent event) {
    // Reloads the summary after rope data has been updated, so the last-session figures refresh
    // through homeInfoCallback.
    getPresenter().getHomeInfo();
  }

  /**
   * 是否可以进入跳绳模式
   * @return
   */
  private boolean isCanStartRope() {
    if (mRopeDeviceInfo != null) {
      return true;
    }
    ToastUtils.showShort(R.string.rope_skipping_device_not_connected);
    return false;
  }

  /**
   * 通用参数
   * @param bundle
   * @param type
   */
  private Bundle generalParams(Bundle bundle, int type) {
    // Keys read by the mode screen: key_int holds the mode (1 free, 2 count, 3 timing, as passed
    // in onViewClicked), key_int1 the minimum report count, key_bean the device info and
    // key_string the saved MAC.
    bundle.putInt("key_int", type);
    bundle.putInt("key_int1", minReportNum);
    bundle.putSerializable("key_bean", mRopeDeviceInfo);
    bundle.putString("key_string", SPUtils.getRopeMac(mContext));
    return bundle;
  }

  /**
   * 尝试自动连接，在初始化和重试连接会尝试自动连接
   */
  private void autoConnect() {
    if (mIsScanning) {
      return;
    }
    mIsScanning = true;
    String mac = SPUtils.getRopeMac(mContext);
    // The scan targets only the saved MAC, gives up after 8000 ms and asks the library to connect
    // automatically once the device is found.
    BleScanRuleConfig scanRuleConfig =
        new BleScanRuleConfig.Builder()
            .setDeviceMac(mac)
            .setScanTimeOut(8 * 1000)
            .setAutoConnect(true)
            .build();
    BleManager.getInstance().initScanRule(scanRuleConfig);
    // Both callbacks only hide the loading dialog and clear the scan flag on the UI thread; they
    // leave mRopeConnected untouched, and only getBleEvent sets that flag to true.
    BleUtils.scanAndConnect(
        "rope",
        new BleUtils.ConnectListener() {
          @Override
          public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
            runOnUiThread(
                () -> {
                  hideLoadingDialog();
                  mIsScanning = false;
                });
          }

          @Override
          public void onConnectFail(BleDevice bleDevice, BleException exception) {
            runOnUiThread(
                () -> {
                  hideLoadingDialog();
                  mIsScanning = false;
                });
          }
        });
  }

  /**
   * 显示连接断开解除弹窗
   */
  private void showBreakConnected() {
    // Runs when the dialog is confirmed. It tears down the controller, disconnects the current
    // device, marks the disconnect as user-initiated, and then forgets the saved MAC so updateUI
    // offers linking again.
    PublicDialogsRope.showRopeBreakConnectedDialog(mContext, (which, dialog, extra) -> {
      if (mCurrentRopeDevice != null) {
        mRopeBleController.destroy();
        BleManager.getInstance().disconnect(mCurrentRopeDevice);
        isActivelyDisconnect = true;
        mCurrentRopeDevice = null;
      }
      SPUtils.setRopeMac(mContext, "");
      // A failure event is posted here only if Bluetooth is off or no device remains connected;
      // otherwise this handler posts none.
      boolean isDisConnect =
          BleManager.getInstance().getAllConnectedDevice() == null
              || BleManager.getInstance().getAllConnectedDevice().size() == 0;
      BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      boolean isBTEnable = bluetoothAdapter.isEnabled();
      if (!(isBTEnable) || isDisConnect) {
        EventBus.getDefault()
            .post(new BleConnectEvent("rope", false));
      }
    });

  }

  private IRopeBleController mRopeBleController;

  @Override
  public void init() {
  }

  @Override
  public void initView() {
  }

  @Override
  public void initListener() {
    mRopeBleController = new RopeBleControllerImpl();
    mRopeBleController.setOnControllerListener(
        new IRopeBleController.OnBaseControllerListener() {
          @Override
          public void onPause() {
          }

          @Override
          public void onResume() {
          }

          @Override
          public void onStop() {
          }

          @Override
          public void onRealRopeData(
              boolean isFreeSkip, int skip, int duration, int speed, int calories) {
          }

          // Of the controller callbacks, only battery and device info act on this screen; pause,
          // resume, stop and real-time data are ignored.
          @Override
          public void onBatteryInfo(int batteryPower) {
            // 更改跳绳设备电量百分比
            changeBatteryPower(batteryPower);

          }

          @Override
          public void onDeviceInfo(
              String model,
              String hardVersion,
              String softVersion,
              String produceSn,
              String macAddress) {
            mRopeDeviceInfo =
                new RopeDeviceInfo(
                    model, hardVersion, softVersion, produceSn, macAddress);
            Log.e("=======>", mRopeDeviceInfo.toString());
          }
        });
  }

  /**
   * 更改跳绳设备电量百分比
   * @param batteryPower
   */
  private void changeBatteryPower(int batteryPower) {
    // Returns early if the view isn't bound.
    if (ropeState == null) {
      return;
    }
    // A battery reading implies a live link, so the rope view switches to the connected state if
    // it isn't already there.
    if (ropeState.getCurrentState() != RopeLayout.STATE.CONNECT_SUCCESS) {
      ropeState.setState(RopeLayout.STATE.CONNECT_SUCCESS);
    }
    // At or below 10 percent the low-battery tip is shown; if it is already visible, the method
    // returns before the battery figure is updated.
    if (batteryPower <= 10) {
      if (mTvElectricityLowTip.isShown()) {
        return;
      }
      mTvElectricityLowTip.setVisibility(View.VISIBLE);
    }
    // Skips the redraw when the value hasn't changed.
    if (ropeState.getBatteryPower() == batteryPower) {
      return;
    }
    ropeState.setBatteryPower(batteryPower);

  }

  @Override
  public void setViewsValue() {
    setupNavigationView().initBaseNavigation(RopeHomeActivity.this, R.string.rope_skipping);
    // updateUI below first shows the failed or never-connected state, and a saved MAC then
    // replaces that with the connecting state while the permission check and scan run.
    mRopeConnected = false;
    getPresenter().getHomeInfo();
    updateUI();
    //开始连接跳绳
    if (!TextUtils.isEmpty(SPUtils.getRopeMac(mContext))) {
      ropeState.setState(RopeLayout.STATE.CONNECT_ING);
      // With permission granted a scan starts; with Bluetooth disabled a failure event is posted,
      // which shows the link-failure dialog and resets state in getBleEvent.
      BleUtils.checkBleRXPermission1(RopeHomeActivity.this, new BleUtils.CheckBlePermissionsListener() {
        @Override
        public void onPermissionGranted(String permission) {
          autoConnect();
        }

        @Override
        public void onBluetoothNotEnabled() {
          EventBus.getDefault().post(new BleConnectEvent("rope", false));
        }
      });
    }
  }

  /**
   * 设置蓝牙监听
   */
  private void setBleListener(String mac) {
    List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
    // If several connected devices share the MAC, the last one wins; if none matches,
    // mCurrentRopeDevice keeps its previous value.
    for (BleDevice device : bleDevices) {
      if (TextUtils.equals(device.getMac(), mac)) {
        mCurrentRopeDevice = device;
      }
    }
    if (mCurrentRopeDevice != null) {
      mRopeBleController.init(mCurrentRopeDevice);
    }
    // 延时可以正常取到数据
    mTvModNumber.postDelayed(() -> {
      mRopeBleController.readDeviceInfo();
    }, 800);
  }

  /**
   * 开始定时器
   */
  private void startTimer() {
    // Cancelling first keeps at most one battery poll running across repeated connect events.
    cancelTimer();
    mRopeBatteryTimer = new Timer();
    // The first read comes after 500 ms and then every 5000 ms, on the Timer's own thread rather
    // than the UI thread.
    mRopeBatteryTimer.schedule(
        new TimerTask() {
          @Override
          public void run() {
            if (mRopeBleController != null) {
              mRopeBleController.readBatteryStatus();
            }
          }
        },
        500,
        5 * 1000);
    Log.e("=======>", "mRopeBatteryTimer");
  }

  /**
   * 更新UI
   */
  private void updateUI() {
    // Picks labels from two inputs. When connected, it shows cancel and linked. Otherwise a saved
    // MAC means a device is still bound, so the button offers unbinding and the rope shows
    // failure, while no MAC offers linking and the never-connected state.
    Log.e("=======>", "updateUI");
    // 设备连接状态变更
    if (mRopeConnected) {
      // 已经连接
      tv_link.setText(getString(R.string.rope_link_cancel));
      mTvConnectStatus.setText(getString(R.string.rope_linked));
    } else {
      // 未连接
      tv_link.setText(getString(
          TextUtils.isEmpty(SPUtils.getRopeMac(mContext)) ? R.string.rope_link : R.string.rope_link_cancel));
      mTvConnectStatus.setText(getString(R.string.rope_link_no));
      if (!TextUtils.isEmpty(SPUtils.getRopeMac(mContext))) {
        // 上次已经连接成功
        ropeState.setState(RopeLayout.STATE.CONNECT_FAIL);
      } else {
        ropeState.setState(RopeLayout.STATE.NEVER_CONNECT);
      }
      // The low-battery tip is hidden whenever the rope isn't connected.
      mTvElectricityLowTip.setVisibility(View.GONE);
    }
  }

  @Override
  public void homeInfoCallback(RopeHomeInfoResp data) {
    if (data != null) {
      // The report count is taken even when last_data is null; in that case the summary views keep
      // their previous text rather than showing dashes.
      minReportNum = data.getMin_report_num();

      if (data.getLast_data() != null) {
        mTvLastSkipTime.setText(data.getLast_data().getTime());
        mRopeLastConsumeTv.setText(String.valueOf(data.getLast_data().getKcal()));
        mTvModFrequency.setText(String.valueOf(data.getLast_data().getSpeed()));
        mTvModTime.setText(String.valueOf(data.getLast_data().getDuration()));
        mTvModNumber.setText(String.valueOf(data.getLast_data().getNum()));

      }
    } else {
      // Only a null response resets the figures to dashes.
      mTvLastSkipTime.setText("--");
      mRopeLastConsumeTv.setText("--");
      mTvModFrequency.setText("--");
      mTvModTime.setText("--");
      mTvModNumber.setText("--");
    }
  }

  @Override
  public void onClickDispatch(View view) {
  }

  @OnClick({
    R.id.tv_link,
    R.id.tv_re_connect,
    R.id.ll_mod2_free,
    R.id.ll_mod2_timing,
    R.id.ll_mod2_number,
    R.id.rhb_device_info,
    R.id.rhb_statistics,
    R.id.rhb_rank
  })
  public void onViewClicked(View view) {
    Bundle bundle = new Bundle();
    switch (view.getId()) {
      case R.id.tv_link: {
        // 连接设备
        if (tv_link.getText().toString().equals(getString(R.string.rope_link))) {
          Intent intent = new Intent(RopeHomeActivity.this, RopeAddActivity.class);
          intent.putExtra("key_string", "rope");
          ActivityUtils.launchActivity(mContext, intent);
        } else {
          // 解绑设备
          showBreakConnected();
        }
      }
      break;
      case R.id.tv_re_connect: {
        //开始连接跳绳 重连一次
        ropeState.setState(RopeLayout.STATE.CONNECT_ING);
        BleUtils.checkBleRXPermission1(RopeHomeActivity.this, new BleUtils.CheckBlePermissionsListener() {
          @Override
          public void onPermissionGranted(String permission) {
            autoConnect();
          }

          @Override
          public void onBluetoothNotEnabled() {
            EventBus.getDefault().post(new BleConnectEvent("rope", false));
          }
        });
      }
      break;
      case R.id.ll_mod2_free:
        // 自由模式
        if (!isCanStartRope()) {
          return;
        }
        ActivityUtils.launchActivity(mContext, ReadyStartRopeActivity.class, generalParams(bundle, 1));
        break;
      case R.id.ll_mod2_number:
        // 计数模式
        if (!isCanStartRope()) {
          return;
        }
        ActivityUtils.launchActivity(mContext, ReadyStartRopeActivity.class, generalParams(bundle, 2));
        break;
      case R.id.ll_mod2_timing:
        // 计时模式
        if (!isCanStartRope()) {
          return;
        }
        ActivityUtils.launchActivity(mContext, ReadyStartRopeActivity.class, generalParams(bundle, 3));
        break;
      case R.id.rhb_device_info: {
        // 设备信息
        if (!isCanStartRope()) {
          return;
        }
        Intent intent = new Intent(this, RopeDeviceInfoActivity.class);
        // The extras match the keys RopeDeviceInfoActivity reads: the model under key_string and
        // the saved MAC under key_string_i.
        intent.putExtra("key_string", mRopeDeviceInfo.getModel());
        intent.putExtra("key_string_i", SPUtils.getRopeMac(mContext));
        ActivityUtils.launchActivity(mContext, intent);
      }
      break;
      case R.id.rhb_statistics:
        // 我的统计
        ActivityUtils.launchActivity(mContext, RopeStatisticsActivity.class);
        break;
      case R.id.rhb_rank:
        // 排行榜
        ActivityUtils.launchActivity(mContext, RopeRankListActivity.class);
        break;
    }
  }

  private Timer mRopeBatteryTimer;

  /**
   * 取消定时器
   */
  private void cancelTimer() {
    if (mRopeBatteryTimer != null) {
      mRopeBatteryTimer.cancel();
      mRopeBatteryTimer = null;
    }
  }

  @Override
  protected void onDestroy() {
    // The poll is stopped before the disconnect so that no battery read is issued against a
    // released device.
    cancelTimer();

    // 断开跳绳
    if (mCurrentRopeDevice != null) {
      BleManager.getInstance().disconnect(mCurrentRopeDevice);
      mRopeConnected = false;
      mCurrentRopeDevice = null;
    }

    // 扫描
    try {
      // A scan still in progress is cancelled; any exception from the BLE library is printed so
      // that super.onDestroy still runs.
      if (mIsScanning) {
        BleManager.getInstance().cancelScan();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroy();
  }

  @Override
  public int getContentViewRsId() {
    return R.layout.activity_rope_home;
  }
}
