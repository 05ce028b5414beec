/*
 * Drives a Bluetooth fascia-gun control screen: it connects to the device whose MAC is saved,
 * polls its state once a second, and turns user taps into open, close and gear commands.
 * setViewsValue creates the controller and starts an automatic scan when a MAC is saved. A
 * BleConnectEvent of type fascia_gun then binds the connected device and starts polling, or tears
 * the session down. Each state report fills the readings, stores the device info that gates every
 * control, and uploads a usage record through the presenter. A gear tap goes to the presenter,
 * whose result returns through onGearChange as a new command to the device.
 */
package com.prinero.yijian.mvp.ui.fasciagun.home;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.prinero.yijian.Constant;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.connect.BleConnectEvent;
import com.prinero.yijian.bean.fasicagun.FasciaGunDeviceInfo;
import com.prinero.yijian.mvp.ui.fasciagun.ble.FasciaGunControllerImp;
import com.prinero.yijian.mvp.ui.fasciagun.ble.IFasciaGunController;
import com.prinero.yijian.mvp.ui.fasciagun.home.logic.FasciaGunPresenter;
import com.prinero.yijian.mvp.ui.fasciagun.home.logic.IFasciaGunContract;
import com.prinero.yijian.mvp.ui.fasciagun.statistics.FasciaGunStatisticsActivity;
import com.prinero.yijian.mvp.ui.rope.home.RopeDeviceInfoActivity;
import com.prinero.yijian.mvp.ui.rope.link.RopeAddActivity;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.StringTools;
import com.prinero.yijian.util.TimeUtil;
import com.prinero.yijian.util.common.DeviceNetUploadHelper;
import com.prinero.yijian.view.FasciaGunLayout;
import com.prinero.yijian.widget.dialog.PublicDialogsRope;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Presenter(FasciaGunPresenter.class)
public class FasciaGunHomeActivity extends BaseActivity<IFasciaGunContract.IPresenter>
        implements IFasciaGunContract.IView, IFasciaGunController.IBaseFasciaControllerListener
        , BleUtils.ConnectListener{

    @BindView(R.id.guide_1)
    Guideline guide1;
    @BindView(R.id.card_state_connect)
    CardView cardStateConnect;
    @BindView(R.id.card_recovery)
    CardView cardRecovery;
    @BindView(R.id.iv_recovery)
    ImageView ivRecovery;
    @BindView(R.id.card_massage)
    CardView cardMassage;
    @BindView(R.id.iv_massage)
    ImageView ivMassage;
    @BindView(R.id.card_relax)
    CardView cardRelax;
    @BindView(R.id.iv_relax)
    ImageView ivRelax;
    @BindView(R.id.card_activation)
    CardView cardActivation;
    @BindView(R.id.iv_activation)
    ImageView ivActivation;
    @BindView(R.id.state_view)
    FasciaGunLayout stateView;
    @BindView(R.id.tv_strike_duration)
    TextView tvStrikeDuration;
    @BindView(R.id.tv_current_gear)
    TextView tvCurrentGear;
    @BindView(R.id.iv_reduce_gear)
    ImageView ivReduceGear;
    @BindView(R.id.iv_add_gear)
    ImageView ivAddGear;
    @BindView(R.id.card_gear)
    CardView cardGear;
    @BindView(R.id.tv_revolutions)
    TextView tvRevolutions;
    @BindView(R.id.card_equipment_msg)
    CardView cardEquipmentMsg;
    /**
     * Gear that the commands send, looked up through Constant.gearMap; it starts at 1 and later
     * follows the gear from each state report.
     */
    private int mCurrentGear = 1;
    /**
     * Last status reported by the device. changeGearState uses it to decide whether to accept a
     * gear, and closeFasciaGun uses it to pick the mode sent with the close command.
     */
    private int mDeviceStatus = 0;
    private int mMinReportTime = 10;

    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_equipment_msg)
    TextView tvEquipmentMsg;
    @BindView(R.id.tv_use_msg)
    TextView tvUseMsg;
    @BindView(R.id.tv_state_connect)
    TextView tvStateConnect;
    @BindView(R.id.tv_start_connect)
    TextView tvStartConnect;
    private IFasciaGunController fasciaGunController;
    /**
     * Connected BleDevice whose MAC matches the saved one; while it is null, disconnecting and the
     * controller teardown are skipped.
     */
    private BleDevice mCurrentRopeDevice;
    private boolean isConnect = false;
    /**
     * Non-null only after at least one state report since connecting; isCanHandle uses it as the
     * gate for every device action.
     */
    private FasciaGunDeviceInfo gunDeviceInfo;
    private Timer mTimer;
    /**
     * Stops autoConnect from starting a second scan before the first scan reports success or
     * failure.
     */
    private boolean mIsScanning = false;
    private int mCurrentTypeUsageTime = 0;
    /**
     * Latest cumulative operation time from the device. It is uploaded and reset to 0 when the
     * device disconnects or the screen closes.
     */
    private int totalUsageTime = 0;
    private String mProductModel;


    @Override
    public void initView() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_fascia_gun_home;
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this,getString(R.string.fascia_gun));
        // The controller and its listener must exist before autoConnect, because a connect event
        // calls fasciaGunController.init.
        fasciaGunController = new FasciaGunControllerImp();
        fasciaGunController.setOnControllerListener(this);
        updateUI();
        if (!TextUtils.isEmpty(SPUtils.getFasciaMac(mContext))){
            autoConnect();
        }
        // mDeviceStatus is still 0 here, so the guard passes and the label shows the starting gear
        // 1.
        changeGearState(mCurrentGear);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleEvent(BleConnectEvent event) {
        // Other device types post on the same bus, so only events typed fascia_gun are handled.
        if (StringTools.equals("fascia_gun", event.type)) {
            if (event.isBleConnect) {
                String fasciaMac = SPUtils.getFasciaMac(this);
                // The connected flag, the device binding and polling depend on BleUtils confirming
                // the saved MAC, but the device id upload below runs on every connect event.
                if (BleUtils.is_connected(fasciaMac)) {
                    isConnect = true;
                    setBleListener(fasciaMac);
                    Log.e("=======>", "筋膜枪连接成功");
                }
                DeviceNetUploadHelper.uploadDeviceId("equip_11");
            } else {
                // The failure dialog appears only if a connection was up before this event, so a
                // scan that never connected shows nothing.
                if (isConnect) {
                    PublicDialogsRope.showRopeLinkFail(mContext, getString(R.string.fascia_gun_link_check_desc), null);
                }
                // Runs before the fields are cleared, because the upload reads mCurrentGear,
                // mProductModel and totalUsageTime.
                uploadOnDeviceDisconnect();
                isConnect = false;
                gunDeviceInfo = null;
                cancelTimer();
                Log.e("=======>", "筋膜枪连接失败");
            }
            // Runs for both branches so the labels and state view follow isConnect.
            updateUI();
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.card_recovery, R.id.card_massage, R.id.card_relax, R.id.card_activation, 2131296478
            , R.id.iv_reduce_gear, R.id.iv_add_gear, R.id.tv_equipment_msg,R.id.tv_use_msg
            ,R.id.tv_start_connect,R.id.tv_re_connect,R.id.iv_close_fascia_gun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_connect:
                // The button label carries the state: updateUI shows fascia_link only when no MAC
                // is saved, so that label opens pairing and any other label asks to disconnect.
                if(tvStartConnect.getText().toString().equals(getString(R.string.fascia_link))){
                    Intent intent = new Intent(FasciaGunHomeActivity.this, RopeAddActivity.class);
                    intent.putExtra("key_string", "fascia_gun");
                    ActivityUtils.launchActivity(mContext, intent);
                }else{
                    showBreakConnected();
                }
                break;
            case R.id.tv_use_msg:
                ActivityUtils.launchActivity(mContext, FasciaGunStatisticsActivity.class);
                break;
            case R.id.tv_re_connect:
                autoConnect();
                break;
            case R.id.tv_equipment_msg:
                // Each device action below first checks isCanHandle and shows a toast instead when
                // no state report has arrived.
                if (!isCanHandle()){
                    return;
                }
                Intent intent = new Intent(FasciaGunHomeActivity.this, RopeDeviceInfoActivity.class);
                intent.putExtra("key_string",gunDeviceInfo.getProductModel());
                intent.putExtra("key_string_i",gunDeviceInfo.getMac());
                ActivityUtils.launchActivity(mContext, intent);
                break;
            case R.id.card_relax:
                if (!isCanHandle()){
                    return;
                }
                changeFasciaGunDeviceStatus(IFasciaGunController.MODEL.RELAX.getModel());
                break;
            case R.id.card_activation:
                if (!isCanHandle()){
                    return;
                }
                changeFasciaGunDeviceStatus(IFasciaGunController.MODEL.ACTIVATION.getModel());
                break;
            case R.id.card_massage:
                if (!isCanHandle()){
                    return;
                }
                changeFasciaGunDeviceStatus(IFasciaGunController.MODEL.MASSAGE.getModel());
                break;
            case R.id.card_recovery:
                if (!isCanHandle()){
                    return;
                }
                changeFasciaGunDeviceStatus(IFasciaGunController.MODEL.RECOVERY.getModel());
                break;
            case R.id.iv_reduce_gear:
                if (!isCanHandle()){
                    return;
                }
                // The presenter receives the direction and the current gear; the resulting gear
                // comes back through onGearChange.
                getPresenter().changeGear(false, mCurrentGear);
                break;
            case R.id.iv_add_gear:
                if (!isCanHandle()){
                    return;
                }
                getPresenter().changeGear(true, mCurrentGear);
                break;
            case R.id.iv_close_fascia_gun:
                if (!isCanHandle()){
                    return;
                }
                // The close command is sent first, then polling stops, so no more state reads
                // follow the shutdown.
                closeFasciaGun();
                cancelTimer();
                break;
        }
    }

    private void closeFasciaGun() {
        IFasciaGunController gunController =fasciaGunController;
        if (gunController == null) {
            return;
        }
        // Sends CLOSE with the current gear and the mode mapped from the last reported status.
        fasciaGunController.handleFasciaGun(IFasciaGunController.SWITCH_DEVICE.CLOSE, Constant.gearMap.get(mCurrentGear), Constant.modelMap.get(mDeviceStatus));
    }

    private void changeFasciaGunDeviceStatus(int model) {
        IFasciaGunController gunController =fasciaGunController;
        if (gunController == null) {
            return;
        }
        // Sends OPEN with the chosen mode and the gear currently held.
        fasciaGunController.handleFasciaGun(IFasciaGunController.SWITCH_DEVICE.OPEN, Constant.gearMap.get(mCurrentGear), Constant.modelMap.get(model));
    }

    private boolean isCanHandle() {
        if (gunDeviceInfo == null) {
            ToastUtils.showShort(R.string.no_fascia_gun_connected);
            return false;
        }
        return true;
    }

    @Override
    public void onGearChange(int gear) {
        // Sends the new gear with MODEL.CLOSE as the mode. mCurrentGear is not set here; it
        // changes only when a later state report passes through changeGearState.
        fasciaGunController.handleFasciaGun(IFasciaGunController.SWITCH_DEVICE.OPEN, Constant.gearMap.get(gear), IFasciaGunController.MODEL.CLOSE);
    }

    @Override
    public void onDeviceStop() {

    }

    /**
     * Called for each state read that the one-second timer triggers. mDeviceStatus is stored
     * before changeGearState, so the guard sees the new status: a report with status 3 and gear 4
     * leaves the gear label as it was, while status 0 and gear 2 sets mCurrentGear to 2.
     */
    @Override
    public void onDeviceState(int deviceStatus, int gear, int power, int workTime, int operationTime, String version, String mac, int hardwareCode, int softwareCode, String productModel) {
        gunDeviceInfo = new FasciaGunDeviceInfo(hardwareCode, softwareCode, productModel, version, mac);
        Log.e("operationTime=======>", operationTime + "----" + deviceStatus + "----" + gear);
        totalUsageTime = operationTime;
        mDeviceStatus = deviceStatus;
        mProductModel = productModel;
        changeRevolutions(gear);
        changeGearState(gear);
        fillPower(power);
        // Every report leads to an upload with the latest cumulative operation time, so the server
        // receives one record per poll while the device is connected.
        uploadUsageRecord(deviceStatus, gear, operationTime, productModel, mac);
    }

    private void fillPower(int power) {
        tvPower.setText(power + " %");
    }

    /**
     * The parameter shadows the field, so the assignment goes through this. The range check is
     * inclusive, covering statuses 2, 3, 4 and 5.
     */
    private void changeGearState(int mCurrentGear) {
        // gear changes are ignored while a massage mode is running
        if(mDeviceStatus >= 2 && mDeviceStatus <= 5){
            return;
        }
        this.mCurrentGear = mCurrentGear;
        tvCurrentGear.setText(Constant.DIGITAL_MAPPING.get(mCurrentGear));
    }

    private void resetUI() {
        tvRevolutions.setText("--");
        tvPower.setText("--");
        tvStrikeDuration.setText("--");
    }

    private void changeRevolutions(int revolutions) {
        // The gear reported by the device selects the speed text; gear 0 shows "--".
        tvRevolutions.setText(revolutions==0?"--":Constant.rotationalSpeedMap.get(revolutions));
    }

    @Override
    public void onUseTimeGet(String temperature, String startTime, String endTime) {

    }

    @Override
    public void onHomePageDataGet(int time) {

    }

    @Override
    public void onUpLoadUsageRecordSuccess() {

    }

    @Override
    public void reBackCurrentTypeUsageTime(int CurrentTypeUsageTime) {
        this.mCurrentTypeUsageTime = CurrentTypeUsageTime;
        // The stored value is unchanged, and zero or negative times show "--" instead of a
        // formatted H:M:S.
        tvStrikeDuration.setText(CurrentTypeUsageTime<=0?"--":TimeUtil.formalHMS(mCurrentTypeUsageTime));
    }

    private void uploadUsageRecord(int status, int gear, int time, String productModel, String mac) {
        // Before the presenter is attached, the record is dropped rather than queued.
        if(getPresenter() == null){
            return;
        }
        getPresenter().uploadUsageRecord(1,productModel,mac,status, gear, time);
    }

    private void uploadOnDeviceDisconnect() {
        // Zero means no state report was received since the last upload, so there is nothing to upload.
        if(totalUsageTime <= 0){
            return;
        }
        // Passes status 0 with the last known gear, time, model and saved MAC.
        uploadUsageRecord(0,mCurrentGear,totalUsageTime,mProductModel,SPUtils.getFasciaMac(this));
        // The reset keeps a second call from uploading again: a disconnect event that uploads 120
        // leaves 0, so a later onDestroy returns early.
        totalUsageTime = 0;
    }

    @Override
    public void init() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    /**
     * Shows one of three states: connected; a MAC is saved but not connected (CONNECT_FAIL); or no
     * MAC was ever saved (NEVER_CONNECT). Readings are cleared whenever the device is not
     * connected.
     */
    private void updateUI() {
        if (isConnect) {
            tvStartConnect.setText(getString(R.string.rope_link_cancel));
            tvStateConnect.setText(getString(R.string.rope_linked));
            stateView.setState(FasciaGunLayout.STATE.CONNECT_SUCCESS);
        }else {
            boolean connectNever = TextUtils.isEmpty(SPUtils.getFasciaMac(mContext));
            tvStartConnect.setText(connectNever?getString(R.string.fascia_link):getString(R.string.rope_link_cancel));
            tvStateConnect.setText(getString(R.string.no_fascia_gun_connected));
            if (!TextUtils.isEmpty(SPUtils.getFasciaMac(mContext))) {
                stateView.setState(FasciaGunLayout.STATE.CONNECT_FAIL);
            } else {
                stateView.setState(FasciaGunLayout.STATE.NEVER_CONNECT);
            }
            resetUI();
        }
    }

    private void autoConnect(){
        if(mIsScanning){
            return;
        }
        stateView.setState(FasciaGunLayout.STATE.CONNECT_ING);
        mIsScanning = true;
        // The scan looks only for the saved MAC, stops after 4000 ms and connects automatically
        // when the device is found.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(SPUtils.getFasciaMac(mContext))                  // 只扫描指定的mac的设备，可选
                .setScanTimeOut(4000)
                .setAutoConnect(true)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleUtils.scanAndConnect("fascia_gun", FasciaGunHomeActivity.this);
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
        // The flag is cleared on the main thread, the same thread where autoConnect reads it, so a
        // new scan is allowed only after the outcome is known.
        runOnUiThread(()-> mIsScanning = false);
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        runOnUiThread(()-> mIsScanning = false);
    }

    private void setBleListener(String mac) {
        List<BleDevice> bleDeviceList = BleManager.getInstance().getAllConnectedDevice();
        // If several connected devices match the MAC, the last one is kept. The controller is set
        // up only after a match is found, but polling starts in every case.
        for (BleDevice bleDevice : bleDeviceList) {
            if (TextUtils.equals(bleDevice.getMac(), mac)) {
                mCurrentRopeDevice = bleDevice;
            }
        }
        if (mCurrentRopeDevice != null) {
            fasciaGunController.init(mCurrentRopeDevice);
        }
        startTimer();
    }

    private void startTimer() {
        // Cancelling first means that repeated connect events never leave two timers polling.
        cancelTimer();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (fasciaGunController!=null) {
                    fasciaGunController.readDeviceState();
                }
            }
        }, 10, 1000);
        Log.e("=======>", "mRopeBatteryTimer");
    }


    private void showBreakConnected() {
        PublicDialogsRope.showRopeBreakConnectedDialog(mContext, (which, dialog, position) -> {
            if (mCurrentRopeDevice != null) {
                fasciaGunController.destroy();
                BleManager.getInstance().disconnect(mCurrentRopeDevice);
                mCurrentRopeDevice = null;
            }
            // The saved MAC is cleared before the event is posted, so the resulting updateUI shows
            // NEVER_CONNECT and the pairing label.
            SPUtils.setFasciaMac(mContext,"");
            // The posted event goes through getBleEvent, which uploads usage, clears device info
            // and stops polling.
            EventBus.getDefault().post(new BleConnectEvent("fascia_gun", false));
        });
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // Setting the field to null makes repeated cancels and restarts harmless.
            mTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The close command is sent while the connection is still up, before the device is
        // disconnected below.
        closeFasciaGun();
        if (mCurrentRopeDevice != null) {
            BleManager.getInstance().disconnect(mCurrentRopeDevice);
            isConnect = false;
            mCurrentRopeDevice = null;
        }
        uploadOnDeviceDisconnect();
        cancelTimer();
        gunDeviceInfo = null;
        try{
            // A scan still in progress is cancelled; a failure there is only logged, so
            // super.onDestroy still runs.
            if(mIsScanning){
                BleManager.getInstance().cancelScan();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
