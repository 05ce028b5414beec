/*
 * Binds each home-screen device row's name and icon, and turns a tap on the row into navigation
 * chosen by the item's id. For some ids it opens the fat scale, bracelet or weight screen. For
 * others it opens the equipment list with the equipment type as an extra, unless that type is
 * already connected; then it posts a HomeSelectEvent carrying the id instead. The bracelet path
 * must pass a location-service check, a Bluetooth check and a runtime location-permission request
 * before its screen opens. is_connected decides the connected case from a stored MAC per type and,
 * for treadmills only, a Wi-Fi flag.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.common.host.HostHelper;
import com.lib.common.util.ToastCompat;
import com.lib.utils.toast.ToastUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.event.HomeSelectEvent;
import com.prinero.yijian.bean.home.train.RunDevice;
import com.prinero.yijian.mvp.ui.blacelet.main.BraceletMainActivity;
import com.prinero.yijian.mvp.ui.fat.FatScaleHomeActivity;
import com.prinero.yijian.mvp.ui.home.device.list.TreadmillListActivity;
import com.prinero.yijian.mvp.ui.home.device.weight.WeightDriveActivity;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页设备列表适配器
 */
public class DeviceAdapter extends BaseQuickAdapter<RunDevice, BaseViewHolder> {
    public DeviceAdapter() {
        super(R.layout.item_home_train_device);
    }

    /**
     * Location permissions requested through RxPermissions before the bracelet screen may open;
     * one array shared by every row's click handler.
     */
    String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected void convert(BaseViewHolder helper, final RunDevice item) {
        helper.setText(R.id.item_device_name_tv, item.getName())
                .setImageResource(R.id.item_device_icon_iv, item.getIcon());
        // The listener is replaced on every bind, so a recycled row always captures the item it
        // currently shows rather than an earlier one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts as an empty Intent; each branch either replaces it or sets its target
                // class. It is started only when is_connect stays false.
                Intent intent = new Intent();
                boolean is_connect = false;

                switch (item.getId()) {
                    case 8:
                        intent = new Intent(mContext, FatScaleHomeActivity.class);
                        break;
                    //手环
                    case 9:
                        // The bracelet checks run in order (location service, Bluetooth on, then
                        // permissions), and each failure returns early, so neither the event nor
                        // the activity start below runs.
                        if (!AppUtil.isLocServiceEnable(mContext)) {
                            ToastCompat.show(mContext, "请打开定位", 0);
                            return;
                        }
                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            NToast.shortToast(R.string.please_open_blue);
                            return;
                        }
                        // The cast requires the adapter's context to be an Activity; RxPermissions
                        // is built on it to show the permission request.
                        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(mContext, BraceletMainActivity.class);
                                    mContext.startActivity(intent);
                                } else {
                                    ToastUtils.show("权限拒绝,无法连接手环");
                                }
                            }
                        });
                        // Returns because the bracelet screen is started asynchronously inside the
                        // permission callback, not through the shared intent below.
                        return;
                    //跑步机
                    case 1:
                        // Example: id 1 with the saved treadmill MAC connected gives is_connect
                        // true, so a HomeSelectEvent(1) is posted and no screen opens; otherwise
                        // the list opens with "intent_ok" set to "run".
                        is_connect = is_connected("run");
                        if (!is_connect) {
                            intent.setClass(mContext, TreadmillListActivity.class);
                            intent.putExtra("intent_ok", "run");
                        }
                        break;
                    //健身车
                    case 2:
                        is_connect = is_connected("bicycle");
                        if (!is_connect) {
                            intent.setClass(mContext, TreadmillListActivity.class);
                            intent.putExtra("intent_ok", "bicycle");
                        }
                        break;
                    //划船机
                    case 3:
                        is_connect = is_connected("rowing");
                        if (!is_connect) {
                            intent.setClass(mContext, TreadmillListActivity.class);
                            intent.putExtra("intent_ok", "rowing");
                        }
                        break;
                    //椭圆机
                    case 6:
                        is_connect = is_connected("elliptical");
                        if (!is_connect) {
                            intent.setClass(mContext, TreadmillListActivity.class);
                            intent.putExtra("intent_ok", "elliptical");
                        }
                        break;
                    // Ids 7 and 8 build a fresh intent and leave is_connect false, so their
                    // screens always open.
                    case 7:
                        intent = new Intent(mContext, WeightDriveActivity.class);
                        break;
                    // Any unlisted id falls back to the treadmill list with "run", without
                    // checking any connection.
                    default:
                        intent.setClass(mContext, TreadmillListActivity.class);
                        intent.putExtra("intent_ok", "run");
                        break;
                }
                // Connected equipment is handed to whoever subscribes to HomeSelectEvent;
                // unconnected or non-equipment items start the prepared intent.
                if (is_connect) {
                    EventBus.getDefault().post(new HomeSelectEvent(item.getId()));
                } else {
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns true when BleUtils reports the stored MAC for the type as connected, or, for "run"
     * only, when TreadmillValue.isWifiConnected is set. An unknown type keeps mac as "" and checks
     * only that through BleUtils.
     */
    private boolean is_connected(String type) {

        String mac = "";
        boolean is_wifi_connect = false;
        if (TextUtils.equals(type, "run")) {
            mac = SPUtils.getTreadmillMac(HostHelper.getInstance().getAppContext());
            is_wifi_connect = TreadmillValue.isWifiConnected;

        } else if (TextUtils.equals(type, "bicycle")) {
            mac = SPUtils.getBicycleMac(HostHelper.getInstance().getAppContext());

        } else if (TextUtils.equals(type, "rowing")) {
            mac = SPUtils.getRowingMac(HostHelper.getInstance().getAppContext());

        } else if (TextUtils.equals(type, "elliptical")) {
            mac = SPUtils.getEllipticalMac(HostHelper.getInstance().getAppContext());
        }

        boolean is_blue_connect = BleUtils.is_connected(mac);
        if (is_blue_connect || is_wifi_connect) {
            return true;
        }

        return false;

    }
}
