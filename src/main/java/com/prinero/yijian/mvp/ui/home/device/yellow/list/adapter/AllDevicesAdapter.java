/*
 * Binds each DeviceYellowBean to a list row with icon, name and connection status, and turns a tap
 * on the row into a launch of the screen for that kind of device. The kind is found only by
 * comparing bean.getDeviceName() with localized string resources, so names and resources must
 * match exactly. For the four Bluetooth machines, status comes from a MAC saved in SPUtils and
 * checked with BleUtils.is_connected; for the WiFi treadmill it comes from the static
 * TreadmillValue.isWifiConnected. The fields connected and mBleName belong to the adapter, not a
 * row: bindData writes connected before showConnectStatus reads it, and the click handler
 * overwrites mBleName before passing it on.
 */
package com.prinero.yijian.mvp.ui.home.device.yellow.list.adapter;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.clj.fastble.BleManager;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.common.host.HostHelper;
import com.lib.common.util.ToastCompat;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.luck.picture.lib.permissions.RxPermissions;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.data.resp.device.DeviceYellowBean;
import com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.activity.HuaWeiBraceletMainActivity;
import com.prinero.yijian.mvp.ui.blacelet.main.BraceletMainActivity;
import com.prinero.yijian.mvp.ui.fasciagun.home.FasciaGunHomeActivity;
import com.prinero.yijian.mvp.ui.fat.FatScaleHomeActivity;
import com.prinero.yijian.mvp.ui.home.device.connect.ScanQRCodeActivity;
import com.prinero.yijian.mvp.ui.home.device.connect.ScanningActivity;
import com.prinero.yijian.mvp.ui.home.device.weight.WeightDriveActivity;
import com.prinero.yijian.mvp.ui.home.device.yellow.list.DevicesConnectedActivity;
import com.prinero.yijian.mvp.ui.rope.home.RopeHomeActivity;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.wificonect.TcpSocketClient;

import io.reactivex.functions.Consumer;

public class AllDevicesAdapter extends BaseRecyclerViewAdapter<DeviceYellowBean> {
    /**
     * Used only by the bracelet branch, where both location permissions are requested together and
     * RxPermissions reports one Boolean that is true only when all of them are granted.
     */
    String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Name prefix sent to ScanningActivity as the "mBleName" extra; the setter, bindData and the
     * click handler all write it, so the last writer wins.
     */
    private String mBleName;
    /**
     * Shared by every row: bindData resets it to false and then sets it for the bean being bound,
     * and showConnectStatus reads it right after.
     */
    private boolean connected;
    /**
     * False with the one-argument constructor; when true, showConnectStatus shows iv_link_point.
     */
    private boolean isHistory;

    /**
     * Any value set here is replaced on the next bind, because bindData resets the field to false.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setmBleName(String mBleName) {
        this.mBleName = mBleName;
    }

    public AllDevicesAdapter(Context mContext) {
        super(mContext);
    }

    public AllDevicesAdapter(Context mContext, boolean isHistory) {
        super(mContext);
        this.isHistory = isHistory;
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        // Every row uses the same layout whatever the viewType.
        return R.layout.item_all_devices;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new IAbsViewHolder(itemView);
    }

    public class IAbsViewHolder extends AbsViewHolder<DeviceYellowBean> {
        ImageView iv_item_icon;
        TextView tv_item_name;
        TextView tv_item_status;
        /**
         * Cast as TextView, so the view with this id in item_all_devices must be a TextView or the
         * cast throws.
         */
        TextView iv_link_point;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            iv_item_icon = (ImageView) itemView.findViewById(R.id.iv_item_icon);
            tv_item_name = (TextView) itemView.findViewById(R.id.tv_item_name);
            tv_item_status = (TextView) itemView.findViewById(R.id.tv_item_status);
            iv_link_point = (TextView) itemView.findViewById(R.id.iv_link_point);

        }

        /**
         * Uses the adapter field connected, not bean.isConnected(); with connected true the row
         * shows the connected text, an enabled status view, an enabled link point and the
         * connected image, and with false the opposite of each.
         */
        private void showConnectStatus(DeviceYellowBean bean) {
            tv_item_status.setText(mContext.getString(connected ? R.string.yellow_link_device_connected : R.string.yellow_link_device_no_connect));

            tv_item_status.setEnabled(connected);
            tv_item_status.setVisibility(View.VISIBLE);
            iv_link_point.setVisibility((isHistory) ? View.VISIBLE : View.GONE);

            if (connected) {
                iv_link_point.setEnabled(true);
                iv_item_icon.setImageResource(bean.getConnectedImgId());
            } else {
                iv_link_point.setEnabled(false);
                iv_item_icon.setImageResource(bean.getNoConnectedImgId());
            }
        }

        @Override
        public void bindData(final DeviceYellowBean bean, int position, Object... payloads) {
            // A null bean returns before any view is touched, so a recycled row keeps what it
            // showed before.
            if (bean == null) {
                return;
            }

            // Reset first so that a device matching none of the branches below does not keep the
            // status of the row bound before it.
            connected = false;
            // The icon comes first from the bean's own flag; a matching branch below may replace
            // it through showConnectStatus.
            if (bean.isConnected()) {
                iv_link_point.setEnabled(false);
                iv_item_icon.setImageResource(bean.getConnectedImgId());
            } else {
                iv_link_point.setEnabled(false);
                iv_item_icon.setImageResource(bean.getNoConnectedImgId());
            }

            //根据连接设备，显示设备当前状态，
            if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.treadmill))) {
                mBleName = "ESLinker";
                // The treadmill is shown as connected only when BleUtils reports the MAC saved for
                // it as connected.
                String mac_yellow = SPUtils.getTreadmillMac(mContext);
                connected = BleUtils.is_connected(mac_yellow);

                showConnectStatus(bean);
            }
            if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.treadmill_wifi))) {
                connected = false;
                // The WiFi treadmill takes its status from the static flag, with no Bluetooth
                // check.
                connected = TreadmillValue.isWifiConnected;
                showConnectStatus(bean);
            }
            if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.elliptical))) {
                // Elliptical, bicycle and rowing machine share the "FS-" prefix, but each looks up
                // its own saved MAC.
                mBleName = "FS-";
                String mac_yellow = SPUtils.getEllipticalMac(mContext);
                connected = BleUtils.is_connected(mac_yellow);
                showConnectStatus(bean);
            }
            if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.bicycle))) {
                mBleName = "FS-";
                String mac_yellow = SPUtils.getBicycleMac(mContext);
                connected = BleUtils.is_connected(mac_yellow);
                showConnectStatus(bean);
            }
            if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.rowing_machine))) {
                mBleName = "FS-";
                String mac_yellow = SPUtils.getRowingMac(mContext);
                connected = BleUtils.is_connected(mac_yellow);
                showConnectStatus(bean);
            }
            // These four kinds hide the status text and always show the not-connected icon,
            // whatever bean.isConnected() says.
            if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.body_fat)) || bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.weighing_scale)) ||
                    bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.rope_skipping)) || bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.bracelet))) {
                tv_item_status.setVisibility(View.GONE);
                iv_item_icon.setImageResource(bean.getNoConnectedImgId());
            }
            ViewSetDataUtil.setTextViewData(tv_item_name, bean.getDeviceName());

            // A new listener is set on each bind and captures the final bean, so a tap acts on the
            // data now bound to the row.
            itemView.setOnClickListener(new View.OnClickListener() {
                // Fields of the anonymous listener, so they last between taps on the same bound
                // row.
                String mac = "";
                private String mManufacturer;

                @Override
                public void onClick(View v) {
                    // For the four Bluetooth machines, Bluetooth must be on and then location
                    // services on; if either is off, a toast is shown and nothing is launched.
                    if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.treadmill))
                            || bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.elliptical))
                            || bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.bicycle))
                            || bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.rowing_machine))) {
                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            NToast.shortToast(R.string.please_open_blue);
                            return;
                        }
                        if (!AppUtil.isLocServiceEnable(mContext)) {
                            ToastCompat.show(mContext, "请打开定位", Toast.LENGTH_SHORT);
                            return;
                        }
                        if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.treadmill))) {
                            mBleName = "ESLinker";
                            // Treadmill gives "0", elliptical "1", bicycle "2" and rowing machine
                            // "3"; the value is sent as the "mManufacturer" extra.
                            mManufacturer = "0";
                            mac = SPUtils.getTreadmillMac(mContext);
                        }
                        if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.elliptical))) {
                            mBleName = "FS-";
                            mManufacturer = "1";
                            mac = SPUtils.getEllipticalMac(mContext);
                        }
                        if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.bicycle))) {
                            mBleName = "FS-";
                            mManufacturer = "2";
                            mac = SPUtils.getBicycleMac(mContext);
                        }
                        if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.rowing_machine))) {
                            mBleName = "FS-";
                            mManufacturer = "3";
                            mac = SPUtils.getRowingMac(mContext);
                        }
                        // The MAC is stored on the bean before either launch, so
                        // DevicesConnectedActivity.show receives it with the bean.
                        bean.setMac(mac);
                        // A connected machine opens its connected screen; otherwise
                        // ScanningActivity gets the prefix, the code, equipmentId 0 and
                        // bean.getmType() under "intent_ok".
                        if (BleUtils.is_connected(mac)) {
                            DevicesConnectedActivity.show(mContext, bean);
                        } else {
                            Intent intent = new Intent(mContext, ScanningActivity.class);
                            intent.putExtra("mBleName", mBleName);
                            intent.putExtra("mManufacturer", mManufacturer);
                            intent.putExtra("equipmentId", 0);
                            intent.putExtra("intent_ok",bean.getmType());
                            mContext.startActivity(intent);
                        }
                    } else if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.treadmill_wifi))) {
                        // The WiFi treadmill needs WiFi instead of Bluetooth or location; without
                        // it a toast is shown and the tap stops here.
                        if (!TcpSocketClient.isWifi(mContext)) {
                            ToastCompat.show(mContext, "请打开wifi", Toast.LENGTH_SHORT);
                            return;
                        }
                        mBleName = "";
                        // Both conditions are needed: for example, with isWifiConnected true but a
                        // saved connect type other than 1, the tap goes on to the QR scan path.
                        if (TreadmillValue.isWifiConnected && SPUtils.getConnectWifiType(mContext) == 1) {
                            DevicesConnectedActivity.show(mContext, bean);
                        } else {
                            // All BLE devices are disconnected before the WiFi pairing path
                            // starts.
                            BleManager.getInstance().disconnectAllDevice();
                            // mContext must be an Activity here, or the cast throws
                            // ClassCastException.
                            RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                            // Camera permission is asked for first; if it is granted the QR
                            // scanner opens, and if it is denied only a toast is shown.
                            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    if (aBoolean) {
                                        Intent intent = new Intent(mContext, ScanQRCodeActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        NToast.shortToast("未授权权限，部分功能不能使用");
                                    }
                                }
                            });
                        }
                    } else if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.body_fat))) {
                        // Body fat scale, skipping rope, weighing scale and fascia gun open their
                        // home screens directly, with no Bluetooth, location or permission check.
                        ActivityUtils.launchActivity(mContext, FatScaleHomeActivity.class);
                    } else if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.rope_skipping))) {
                        ActivityUtils.launchActivity(mContext, RopeHomeActivity.class);
                    } else if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.weighing_scale))) {
                        ActivityUtils.launchActivity(mContext, WeightDriveActivity.class);
                    } else if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.fascia_gun))) {
                        ActivityUtils.launchActivity(mContext, FasciaGunHomeActivity.class);
                    }else if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.bracelet))){
                        // The bracelet checks location first and Bluetooth second, the reverse of
                        // the order used for the machines.
                        if (!AppUtil.isLocServiceEnable(mContext)) {
                            ToastCompat.show(mContext, "请打开定位", Toast.LENGTH_SHORT);
                            return;
                        }
                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            NToast.shortToast(R.string.please_open_blue);
                            return;
                        }
                        // Same Activity precondition as the camera request above.
                        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                        rxPermissions.request(permissions)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) {
                                        // BraceletMainActivity opens only when every location
                                        // permission is granted; otherwise a toast is shown.
                                        if (aBoolean) {
                                            Intent intent = new Intent(mContext, BraceletMainActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            ToastUtils.show("权限拒绝,无法连接手环");
                                        }
                                    }
                                });
                    }else if (bean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.huawei_bracelet))){
                        // This bracelet kind opens its screen directly, with no checks at all.
                        Intent intent = new Intent(mContext, HuaWeiBraceletMainActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
