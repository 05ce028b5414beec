/*
 * Hosts the app's five main pages in a non-swipeable pager kept in step with a bottom tab bar, and
 * owns device-level state for as long as it lives. initData keeps the screen on, takes Wi-Fi and
 * wake locks, asks for permissions, builds the pages, registers with EventBus and starts the
 * bracelet service. onDestroy undoes this: it unregisters, unbinds the treadmill service if the
 * bind succeeded, stops the TCP client and releases both locks. EventBus handlers switch tabs or
 * finish the activity. Two back presses within 2000 ms tear down the connections and services and
 * pop every activity.
 */
package com.prinero.yijian.mvp.ui.main;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.notification.NotificationUtil;
import com.luck.picture.lib.permissions.RxPermissions;
import com.orhanobut.logger.Logger;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.adapter.PagerAdapter;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.event.MainSelectEvent;
import com.prinero.yijian.bean.event.PublicEvent;
import com.prinero.yijian.bean.event.connect.WifiConnectEvent;
import com.prinero.yijian.bean.home.SwitchTabBean;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.manager.ActivityManager;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletLinkHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.college.fragment.CollegeFragment;
import com.prinero.yijian.mvp.ui.course.fragment.CourseTabFragment;
import com.prinero.yijian.mvp.ui.home.fragment.HomeFragmentOrange;
import com.prinero.yijian.mvp.ui.live.fragment.LiveCourseFragment;
import com.prinero.yijian.mvp.ui.my.MyFragment;
import com.prinero.yijian.mvp.ui.my.set.SettingActivity;
import com.prinero.yijian.service.BluetoothTreadmillService;
import com.prinero.yijian.service.BraceletLinkService;
import com.prinero.yijian.service.JobHandlerService;
import com.prinero.yijian.util.ApplicationUtil;
import com.prinero.yijian.util.LztLog;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.huaweiShiuhuan.HuaWeiUtil;
import com.prinero.yijian.util.service.ServiceUtils;
import com.prinero.yijian.view.NoScrollViewPager;
import com.prinero.yijian.widget.BottomTabLayout;
import com.prinero.yijian.wificonect.PowerLockManager;
import com.prinero.yijian.wificonect.TcpSocketClient;
import com.prinero.yijian.wificonect.WifiLocKManager;

import ent.oneweone.cn.update.UpdateTools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_toolbar)
    RelativeLayout mMainToolbar;
    @BindView(R.id.main_viewpager)
    NoScrollViewPager mMainViewpager;
    @BindView(R.id.bottom_tl)
    BottomTabLayout mBottomTabLy;

    /**
     * Request code for the location permission request in initPermission, matched in
     * onRequestPermissionsResult; the RxPermissions request does not use it.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private PagerAdapter mAdapter;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast because currentTimeMillis minus 0 exceeds 2000.
     */
    private long exitTime;
    private Disposable mDisposable;
    /**
     * Created in initData and released in onDestroy, which dereferences both without a null check,
     * so onDestroy needs initData to have run first.
     */
    private WifiLocKManager mWifiLocKManager;
    private PowerLockManager mPowerLockManager;

    @Override
    protected int returnContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press, or any press more than 2000 ms after the last toast, only shows the
        // toast. Example: a press at t=10000 records 10000, and a press at t=11500 gives 1500 ≤
        // 2000, so teardown runs. Returning true in both branches stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                NToast.shortToast(getString(R.string.toast_main_exit_app) + ApplicationUtil.getAppName(this));
                exitTime = System.currentTimeMillis();
            } else {
                // The disconnect command goes over the TCP client before the services, bracelet
                // data and SDK connections are torn down.
                disconnectWifi();

                BraceletLinkService.stopTimer(mContext);
                ServiceUtils.stopAllService(mContext);
                // 清除数据
                BraceletSPUtils.cleanAllInfo();
                // 断开连接  销毁资源
                BraceletSDKHelper.getInstance().onDestroy();
                BraceletSDKHelper.getInstance().disConnect();
                BraceletLinkHelper.getInstance().onDestroy();
                ActivityManager.getSingleManager().popAllActivity();
            }
            return true;
        }
        return  super.onKeyDown(keyCode, event);
    }

    private void disconnectWifi() {
        // The command is a single-entry map, cmd_type=machine_disconnect, passed to
        // TcpSocketClient.writedNotify with the fixed code string.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd_type", "machine_disconnect");
        TcpSocketClient.writedNotify("00000012", map);
    }

    /**
     * @param application 判断是否有锁屏时启动的服务
     */
    public static void initJobHandlerService(Application application) {
        // Schedules a job for JobHandlerService under id 1001, repeating every 2*60*1000 = 120000
        // ms. It runs only while the device is charging and idle, and is kept across reboots.
        // Scheduling again with the same id replaces the earlier job.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler scheduler = (JobScheduler) application.getSystemService(JOB_SCHEDULER_SERVICE);
            JobInfo.Builder builder = new JobInfo.Builder(1001,
                    new ComponentName(application.getPackageName(), JobHandlerService.class.getName()));
            builder.setPeriodic(2 * 60 * 1000);//循环执行间隔
            builder.setRequiresCharging(true);//设置是否充电的条件
            builder.setRequiresDeviceIdle(true);//设置手机是否空闲的条件
            builder.setPersisted(true);//可以设置设备重启时执行
            int schedule = scheduler.schedule(builder.build());
            // JobScheduler.schedule returns a value ≤ 0 on failure; that case is only logged.
            if (schedule <= 0) {//任务开启失败
                Log.e("JobHandlerService ", " 工作失败");
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 让屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 开启Wifi锁
        mWifiLocKManager = new WifiLocKManager(MainActivity.this);
        // Wi-Fi sleep is changed before the lock is taken; onDestroy reverses this, releasing the
        // lock and then restoring the sleep setting.
        mWifiLocKManager.WifiNeverDormancy();
        mWifiLocKManager.acquireWifiLock();

        // WakeLock用来允许程序在手机屏幕关闭后仍然使CPU保持运行状态
        mPowerLockManager = new PowerLockManager(MainActivity.this);
        // The wake lock is held until onDestroy releases it.
        mPowerLockManager.acquireWakeLock();

        // Permission results do not gate anything below; the views and services start whether or
        // not access is granted.
        initPermission();
        initView();
        // Registered after initView() has set the pager's adapter. Sticky EventBusUtils.Events
        // posted earlier are delivered on this call.
        EventBus.getDefault().register(this);
        /** 手环连接 **/
        startBraceletServer();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initPermission() {
        // Runtime checks exist only from Android M. Only the location permissions not yet granted
        // are collected, and the request is skipped when none are missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }

        // Storage, Bluetooth and phone-state access are requested through RxPermissions. Every
        // observer callback is empty, so a grant or a denial changes nothing here.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        // Page order sets the indexes used elsewhere: 0 home, 1 course, 2 live, 3 college, 4 my.
        // The event handlers accept only 0..4 for this reason. The home and course fragments are
        // also kept in fields.
        List<Fragment> mFragmentList = new ArrayList<>();
        mHomeFragment = new HomeFragmentOrange();
        mFragmentList.add(mHomeFragment);
        mFragmentList.add(courseTabFragment = new CourseTabFragment());

        mFragmentList.add(new LiveCourseFragment());

        mFragmentList.add(new CollegeFragment());

        mFragmentList.add(new MyFragment());
        // Swiping is turned off, so pages change only through the tab bar or setCurrentItem calls.
        mMainViewpager.setScroll(false);
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragmentList, null);
        mMainViewpager.setAdapter(mAdapter);
        // The offscreen limit equals the page count (5), so every fragment stays attached while
        // tabs change.
        mMainViewpager.setOffscreenPageLimit(mAdapter.getCount());
        mMainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the last page (position 4 = 5 - 1) gets the color_f9f9fa status bar; every
                // other page gets white.
                if (position == mAdapter.getCount() - 1) {
                    changeStatusBar(R.color.color_f9f9fa, true);
                } else {
                    changeStatusBar(R.color.colorWhite, true);
                }
                // Updates the tab bar here as well, so page changes made by setCurrentItem from
                // events also show on the tabs.
                mBottomTabLy.setCurrentItem(position);
                if (position == 0) {
                    if (mHomeFragment != null) {
                        // The home page reloads its data with argument true each time it is
                        // selected.
                        mHomeFragment.getData(true);
                    }
                }

                // An Events(201) is posted on every page change; this class's own Events handler
                // reacts only to 202.
                EventBus.getDefault().post(new EventBusUtils.Events(201));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBottomTabLy.setOnTabLayoutItemListener(new BottomTabLayout.OnTabLayoutItemListener() {
            @Override
            public void onItemSelect(int position) {
                // Switches without animation; the pager's onPageSelected then updates the status
                // bar and the tab bar.
                mMainViewpager.setCurrentItem(position, false);
            }
        });

        setShouHuan();
    }

    private void setShouHuan() {
        // Runs only when HuaWeiUtil.isHuaWei1 reports true. The "first" flag in the default
        // preferences limits the dialog to one showing.
        if (!HuaWeiUtil.isHuaWei1()) {
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isFirstRun = sp.getBoolean("first", true);
        if (isFirstRun) {
            // The flag is written false with a synchronous commit before the dialog appears, so
            // cancelling the dialog still keeps it from showing again.
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("first", false);
            editor.commit();

            View layoutView = LayoutInflater.from(this).inflate(R.layout.dialog_huawei, null);
            TextView dialog_tv = (TextView) layoutView.findViewById(R.id.dialog_tv);

            dialog_tv.setText(R.string.dialog_huwei_yes);

            CommonDialog commonDialog = CommonDialog.create(this, layoutView);
            commonDialog.setCancelable(true);
            commonDialog.setLeftButton("取消", new BaseDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, View view, int which) {
                    dialog.dismiss();
                }
            });
            commonDialog.setRightButton("确定", new BaseDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, View view, int which) {
                    // Confirming opens SettingActivity and then dismisses the dialog.
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, SettingActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            commonDialog.setRightButtonTextColor(R.color.color_333333);
            commonDialog.setLeftButtonTextColor(R.color.color_969696);
            commonDialog.show(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST:
                // The outcome of the location request is only logged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LztLog.i("HomePresenterImpl", "SDK_PERMISSION_REQUEST true");
                } else {
                    LztLog.i("HomePresenterImpl", "SDK_PERMISSION_REQUEST false");
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(MainSelectEvent event) {
        // Indexes outside 0..4, the five pages, are ignored.
        if (event.selectPager >= 0 && event.selectPager <= 4) {
            mMainViewpager.setCurrentItem(event.selectPager);
            changeStatusBar(R.color.colorWhite, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(SwitchTabBean event) {
        // Same bounds as the MainSelectEvent handler: 0..4, otherwise ignored.
        if (event.destTabIndex >= 0 && event.destTabIndex <= 4) {
            mMainViewpager.setCurrentItem(event.destTabIndex);
            changeStatusBar(R.color.colorWhite, true);
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread. Types 1, 2 and 3
     * all select the home page, and any other type is ignored.
     */
    @Subscribe
    public void getEvent(UserPlanBean.TrainInfoBean event) {
        if (event.getType() == 1) {
            mMainViewpager.setCurrentItem(0);

        } else if (event.getType() == 2) {
            mMainViewpager.setCurrentItem(0);

        } else if (event.getType() == 3) {
            mMainViewpager.setCurrentItem(0);
        }
    }

    @Subscribe
    public void getEvent(PublicEvent event) {
        // Only type 0 finishes this activity; other types are ignored.
        if (event.getType() == 0) {
            finish();
        }
    }

    /**
     * Sticky, so an Events posted before register is delivered on registration. Priority 1 runs it
     * ahead of default-priority main-thread subscribers. cmd 202 selects the course page (index
     * 1).
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(EventBusUtils.Events event) {
        if (event.cmd == 202) {
            mMainViewpager.setCurrentItem(1);
            changeStatusBar(R.color.colorWhite, true);
            return;
        }
    }


    private void changeStatusBar(@ColorRes int colorId, boolean isDarkFont) {
        // ImmersionBar is rebuilt on every call with fitsSystemWindows, the given color and the
        // font choice.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(colorId)
                .statusBarDarkFont(isDarkFont)
                .init();

    }


    @Override
    protected void onStart() {
        super.onStart();
        Logger.d("回到主页面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("----退出了");

        // The teardown order mirrors initData: EventBus, then the service binding, then the TCP
        // client, then the Wi-Fi lock and wake lock.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);

        // isBind holds bindService's return value. Android throws when unbinding a connection that
        // was never bound, hence the guard.
        if (isBind) {
            unbindService(serviceConnection);
        }

        TcpSocketClient.Stop();

        mWifiLocKManager.releaseWifiLock();
        mWifiLocKManager.WifiRestoreDormancy();

        mPowerLockManager.releaseWakeLock();
    }

    private class InnerServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The results are only logged; no request code is acted on.
        Log.i(TAG, "onActivityResult: requestCode = " + requestCode);
        Log.i(TAG, "onActivityResult: resultCode = " + resultCode);
        Log.i(TAG, "onActivityResult: data = " + data);
        Log.i(TAG, "onActivityResult: action = " + (data != null ? data.getAction() : null));

    }


    //////////////////////////////////////Treadmill////////////////////////////////////////////////

    private ServiceConnection conn;
    private boolean isConnected;
    private BleDevice mBleDevice;
    private CourseTabFragment courseTabFragment;
    private boolean isBind;
    private HomeFragmentOrange mHomeFragment;

    private void initBluetoothTreadmillService() {
        try {
            LztLog.i("Treadmill", "initBluetoothTreadmillService bind start");
            // BIND_AUTO_CREATE creates the service if it is not running. The boolean result
            // decides whether onDestroy unbinds. Exceptions from the bind are printed and leave
            // isBind false.
            isBind = bindService(new Intent(this, BluetoothTreadmillService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            LztLog.i("Treadmill", "initBluetoothTreadmillService" + isBind);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.i("Treadmill", "Service Connected success!");
            // The service instance goes into the static TreadmillValue field, shared across the
            // app, and is announced with a WifiConnectEvent whose flag is false.
            TreadmillValue.bluetoothTreadmillService = ((BluetoothTreadmillService.LocalBinder) iBinder).getService();
            EventBus.getDefault().post(new WifiConnectEvent(false, TreadmillValue.bluetoothTreadmillService));
            Log.i("Treadmill", "bluetoothTreadmillService =  " + TreadmillValue.bluetoothTreadmillService);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // A disconnect is only logged; the static TreadmillValue reference is left as it was.
            Log.i("Treadmill", "Service Disconnected error!");
        }
    };

    Intent braceletServerintent;
    private String TAG = "MainActivity";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bind happens only when no service instance is stored yet in TreadmillValue.
        if (TreadmillValue.bluetoothTreadmillService == null) {
            initBluetoothTreadmillService();
        }
        getNotificaitonPermissionIsOpen();
        UpdateTools.tryUpdate(mContext);
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();

        // Hides the toolbar container from BaseActivity, since this layout has its own
        // main_toolbar.
        toolbarLL.setVisibility(View.GONE);
    }

    private void getNotificaitonPermissionIsOpen(){
        // The prompt appears only when notifications are disabled. Confirming cancels the dialog
        // and hands off to NotificationUtil.setNotification1.
        if (!NotificationUtil.isNotificationEnabled(this)){
            CommonTipDialog.create(mContext)
                    .setTitle("提示")
                    .setMessage("检测到您没有打开通知权限，是否去打开")
                    .setLeftButton("取消", new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(Dialog dialog, View view, int which) {
                            dialog.cancel();
                        }
                    }).setRightButton("确定", new BaseDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, View view, int which) {
                    dialog.cancel();
                    NotificationUtil.setNotification1(mContext);
                }
            }).show(MainActivity.this);
        }
    }

    private void startBraceletServer() {
        // Starts BraceletLinkService through ServiceUtils; the double-back teardown stops its
        // timer and every service through ServiceUtils.stopAllService.
        ServiceUtils.startService(mContext, BraceletLinkService.class);
    }

    private void stopBraceletServer() {
    }
}
