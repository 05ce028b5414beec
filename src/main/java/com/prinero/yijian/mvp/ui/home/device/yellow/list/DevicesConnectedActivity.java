/*
 * Shows one connected device from a DeviceYellowBean passed in the intent under "key_bean": its
 * connected icon, its name, and a signal icon that is hidden for the Wi-Fi treadmill. Tapping the
 * operate view asks for confirmation. It then posts an EventBus event carrying the bean, with
 * command 206 for the Wi-Fi treadmill or 205 for any other device, which AllDevicesAcitivity
 * handles, and closes this screen. show builds the intent that opens the screen.
 */
package com.prinero.yijian.mvp.ui.home.device.yellow.list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.common.host.HostHelper;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.device.DeviceYellowBean;
import com.prinero.yijian.widget.dialog.PDialogListener;
import com.prinero.yijian.widget.dialog.PublicDialogs;

import org.greenrobot.eventbus.EventBus;

/**
 * The class Devices connected activity.
 */
public class DevicesConnectedActivity extends BaseActivity {

    @BindView(R.id.iv_device_icon)
    ImageView iv_device_icon;

    @BindView(R.id.iv_signal_flag)
    ImageView iv_signal_flag;

    @BindView(R.id.tv_device_mac)
    TextView tv_device_mac;

    /**
     * Read from the intent in setViewsValue and attached to the posted disconnect event.
     */
    private DeviceYellowBean deviceYellowBean;
    private String mType;


    @Override
    public void initView() {

    }

    @Override
    public void init() {
    }

    /**
     * Stores the bean under "key_bean", the same key setViewsValue reads, and starts the activity
     * through ActivityUtils with the given context.
     */
    public static void show(Context context, DeviceYellowBean bean) {
        Intent intent = new Intent(context, DevicesConnectedActivity.class);
        intent.putExtra("key_bean", bean);
        ActivityUtils.launchActivity(context, intent);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        // A bean must be present under key_bean, because the title and icon read it directly.
        deviceYellowBean = (DeviceYellowBean) getIntent().getSerializableExtra("key_bean");
        setupNavigationView(true).initBaseNavigation(this, deviceYellowBean.getDeviceName());

        iv_device_icon.setImageResource(deviceYellowBean.getConnectedImgId());
        if (null != deviceYellowBean) {
            ViewSetDataUtil.setTextViewData(tv_device_mac, deviceYellowBean.getDeviceName());
            // When the name matches the localized Wi-Fi treadmill string, the signal flag is
            // hidden. Any other name shows it.
            if (deviceYellowBean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.treadmill_wifi))) {
                iv_signal_flag.setVisibility(View.GONE);
            } else {
                iv_signal_flag.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_device_connected;
    }


    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        // No command is handled here, so every event falls to the default branch.
        switch (event.cmd) {
            default:
                break;
        }
    }


    /**
     * Bound to tv_operate by DevicesConnectedActivity_ViewBinding, which debounces repeated taps.
     */
    @OnClick({R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_operate:
                // Without a bean, a short toast is shown and nothing is disconnected.
                if (null != deviceYellowBean) {
                    // 206: Wi-Fi treadmill, 205: Bluetooth device
                    if (deviceYellowBean.getDeviceName().equals(HostHelper.getInstance().getAppContext().getString(R.string.treadmill_wifi))) {
                        disconnect(206);
                    } else {
                        disconnect(205);
                    }
                } else {
                    ToastUtils.showShort("\u6570\u636e\u9519\u8bef");
                }
                break;
        }
    }

    /**
     * keyCmd is final so the dialog listener can capture it. The event is posted only from the
     * dialog's click callback, and the which argument is not checked.
     */
    private void disconnect(final int keyCmd) {
        PublicDialogs.showBreakConnectedDialog(mContext, new PDialogListener() {
            @Override
            public void click(int which, Dialog dialog, Object extras) {
                EventBusUtils.Events event = new EventBusUtils.Events();
                event.data = deviceYellowBean;
                event.cmd = keyCmd;
                // Posted on the default EventBus with the same command numbers that
                // AllDevicesAcitivity.doEvents switches on. The activity finishes right after
                // posting.
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }
}
