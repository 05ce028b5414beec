/*
 * Shows the bracelet settings menu and sends each row tap to a settings screen, a permission
 * request, a firmware update, or an unbind or factory-reset dialog. sdkHelper is filled in only by
 * initBraceletBlueService, which also asks the band for its battery level. The reply arrives
 * through setListener, which writes the battery text and calls setDescData to refill the row
 * descriptions from the saved user config; bus event 2109 triggers the same refresh. Unbind and
 * reset clear the saved addresses, stop and disconnect the helper, then post
 * KEY_BRACELET_CLOSE_MAINACTIVITY. As the IComeMessage receiver, the come*message callbacks
 * forward a notification to the band when its saved switch is 1.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.common.constants.Keys;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ClickUtil;
import com.luck.picture.lib.permissions.RxPermissions;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BAppNotificationResp;
import com.prinero.yijian.data.bracelet.resp.BConfigBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BSDKSetListener;
import com.prinero.yijian.mvp.ui.blacelet.common.BUserInfoConfigHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;
import com.prinero.yijian.mvp.ui.blacelet.set.BraceletSetAlarmListActivity;
import com.prinero.yijian.mvp.ui.blacelet.set.BraceletSetAllSitActivity;
import com.prinero.yijian.mvp.ui.blacelet.set.BraceletSetAppNotificationActivity;
import com.prinero.yijian.mvp.ui.blacelet.set.BraceletSetCallReminderActivity;
import com.prinero.yijian.mvp.ui.blacelet.set.BraceletSetGoalActivity;
import com.prinero.yijian.mvp.ui.blacelet.set.BraceletSetHandLightActivity;
import com.prinero.yijian.mvp.ui.blacelet.set.BraceletSetHeartRateActivity;
import com.prinero.yijian.mvp.ui.blacelet.set.BraceletSetReachStandardActivity;
import com.prinero.yijian.mvp.ui.blacelet.set.BraceletSetWeatherActivity;
import com.prinero.yijian.mvp.ui.blacelet.set.appnotification.ComeMessage;
import com.prinero.yijian.mvp.ui.blacelet.set.appnotification.IComeMessage;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

//手环设置
public class SetBraceletFragment extends BaseFragment implements IComeMessage
{
    /**
     * Shared bracelet SDK helper; it stays null until initBraceletBlueService runs, and while it
     * is null the unbind and reset dialogs skip their teardown.
     */
    BraceletSDKHelper sdkHelper;

    @BindView(R.id.tv_battery)
    TextView tv_battery;
    /**
     * Rows whose right-hand texts setDescData fills: item13 shows the saved band address, and the
     * others show the goal or an on/off text.
     */
    @BindView(R.id.bsl_item1)
    BraceletSetItemLayout bsl_item1;
    @BindView(R.id.bsl_item2)
    BraceletSetItemLayout bsl_item2;
    @BindView(R.id.bsl_item3)
    BraceletSetItemLayout bsl_item3;
    @BindView(R.id.bsl_item4)
    BraceletSetItemLayout bsl_item4;
    @BindView(R.id.bsl_item5)
    BraceletSetItemLayout bsl_item5;
    @BindView(R.id.bsl_item10)
    BraceletSetItemLayout bsl_item10;
    @BindView(R.id.bsl_item13)
    BraceletSetItemLayout bsl_item13;

    @Override
    public int getContentViewRsId()
    {
        return R.layout.fragment_bracelet_set;
    }

    @Override
    public void initView()
    {

    }

    @Override
    public void initListener()
    {

    }

    @Override
    public void init()
    {
        // Turns on event registration in BaseFragment; doEvents below depends on it to receive the
        // refresh command.
        setRegisterEvent(true);

    }

    @Override
    protected void lazyLoad()
    {
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Handed to the SDK helper in initBraceletBlueService; each battery reply also refreshes every
     * row description, so the rows update once the band answers.
     */
    BSDKSetListener setListener = new BSDKSetListener()
    {
        @Override
        public void setBattery(int battery)
        {
            // Concatenating with an empty string turns the int into text; passing the int alone
            // would pick TextView.setText(int), which treats the value as a string resource ID.
            tv_battery.setText(battery + "");
            setDescData();
        }
    };

    @Override
    public void doEvents(EventBusUtils.Events event)
    {
        super.doEvents(event);
        // Only command 2109 is handled here; other commands are left to the base class call above.
        if (event.cmd == 2109)
        {
            //重新刷新界面数据
            setDescData();
        }
    }

    @OnClick({R.id.bsl_item1, R.id.bsl_item2, R.id.bsl_item3, R.id.bsl_item4, R.id.bsl_item5, R.id.bsl_item6, R.id.bsl_item7, R.id.bsl_item8, R.id.bsl_item9, R.id.bsl_item10, R.id.bsl_item11, R.id.bsl_item12, R.id.bsl_item13, R.id.tv_submit})
    public void onViewClicked(View view)
    {
        Bundle bundle = new Bundle();
        // The switch runs only when ClickUtil.isFastClick(1000) returns true; with any other
        // result the tap is dropped.
        if (ClickUtil.isFastClick(1 * 1000))
        {
            switch (view.getId())
            {
                case R.id.bsl_item1:
                    //运动目标
                    ActivityUtils.launchActivity(mContext, BraceletSetGoalActivity.class);
                    break;
                // Call reminders and app notifications go through a runtime permission request
                // before their screens open; the goal, alarm and sit rows launch directly.
                case R.id.bsl_item2:
                    //来电提醒
                    jumpCallReminder();
                    break;
                case R.id.bsl_item3:
                    //闹钟设置
                    ActivityUtils.launchActivity(mContext, BraceletSetAlarmListActivity.class);
                    break;
                case R.id.bsl_item4:
                    //久坐提醒
                    ActivityUtils.launchActivity(mContext, BraceletSetAllSitActivity.class);
                    break;
                case R.id.bsl_item5:
                    //app消息提醒
                    skipAppNotification();
                    break;
                case R.id.bsl_item6:
                    //达标提醒
                    ActivityUtils.launchActivity(mContext, BraceletSetReachStandardActivity.class);

                    break;
                case R.id.bsl_item7:
                    //心率设置
                    ActivityUtils.launchActivity(mContext, BraceletSetHeartRateActivity.class);

                    break;
                case R.id.bsl_item8:
                    break;
                case R.id.bsl_item9:
                    //天气设置
                    ActivityUtils.launchActivity(mContext, BraceletSetWeatherActivity.class);
                    break;
                case R.id.bsl_item10:
                    //亮屏设置
                    ActivityUtils.launchActivity(mContext, BraceletSetHandLightActivity.class);

                    break;
                case R.id.bsl_item11:
                    //更新手环
                    updateBle();
                    break;
                case R.id.bsl_item12:
                    //恢复出厂设置
                    resetDevice();
                    break;
                case R.id.tv_submit:
                    //这个是解除绑定的确定按钮
                    unBind();
                    break;
            }
        }
    }

    /**
     * 解除绑定
     */
    private void unBind()
    {

        // The confirm button only dismisses the dialog when sdkHelper is null; otherwise it clears
        // both saved addresses, stops and disconnects the helper, shows a toast and posts the
        // KEY_BRACELET_CLOSE_MAINACTIVITY event.
        CommonTipDialog.create(mContext).setTitle("解除绑定")
                .setMessage("解除绑定后将使用手机记录运动数据，手环会停止工作")
                .setLeftButtonTextColor(R.color.font_color_999999)
                .setLeftButton("取消", new BaseDialog.OnDialogClickListener()
                {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int whichBtn)
                    {
                        dialog.dismiss();
                    }
                })
                .setRightButtonTextColor(R.color.red_e7372f)
                .setRightButton("确定", new BaseDialog.OnDialogClickListener()
                {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int whichBtn)
                    {
                        dialog.dismiss();
                        if (sdkHelper != null)
                        {
                            BraceletSPUtils.cleanBraceletBlueAddress();
                            BraceletSPUtils.cleanLastLinkedAddress();
                            sdkHelper.onDestroy();
                            sdkHelper.disConnect();
                            ToastUtils.show("手环已解除绑定");
                            // 手环解绑
                            EventBus.getDefault().post(new EventBusUtils.Events<Boolean>(Keys.KEY_BRACELET_CLOSE_MAINACTIVITY));
                        }
                    }
                })
                .show(getActivity());
    }

    /**
     * 恢复出厂设置
     */
    private void resetDevice()
    {
        // Unlike unBind, confirming here always erases the device data and resets the stored
        // device data first; only the address clearing, helper teardown, toast and close event
        // depend on sdkHelper being non-null.
        CommonTipDialog.create(mContext).setTitle("警告")
                .setMessage("删除设备上的所有历史记录？")
                .setLeftButtonTextColor(R.color.font_color_999999)
                .setLeftButton("取消", new BaseDialog.OnDialogClickListener()
                {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int whichBtn)
                    {
                        dialog.dismiss();
                    }
                })
                .setRightButtonTextColor(R.color.red_e7372f)
                .setRightButton("确定", new BaseDialog.OnDialogClickListener()
                {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int whichBtn)
                    {
                        dialog.dismiss();
                        // Deletion goes through the singleton rather than sdkHelper, so it runs
                        // even if initBraceletBlueService was never called.
                        BraceletSDKHelper.getInstance().deleteDevicesAllData();
                        BUserInfoConfigHelper.resetBraceletDeviceData();
                        if (sdkHelper != null)
                        {
                            BraceletSPUtils.cleanBraceletBlueAddress();
                            BraceletSPUtils.cleanLastLinkedAddress();
                            sdkHelper.onDestroy();
                            sdkHelper.disConnect();
                            ToastUtils.show("手环设备已还原");
                            //恢复出厂设置成功

                            EventBus.getDefault().post(new EventBusUtils.Events<Boolean>(Keys.KEY_BRACELET_CLOSE_MAINACTIVITY));
                        }
                    }
                })
                .show(getActivity());
    }

    /**
     * The request below yields one Boolean for this whole array, so the app-notification screen
     * opens only when that single result is true.
     */
    String[] permissionsAPPNo = new String[]{
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE
    };

    /**
     * 进入app提醒时先进行权限请求
     */
    private void skipAppNotification()
    {
        new RxPermissions(getActivity()).request(permissionsAPPNo).subscribe(new Consumer<Boolean>()
        {
            @Override
            public void accept(Boolean aBoolean)
            {
                if (aBoolean)
                {
                    // This fragment is the IComeMessage receiver: its come*message callbacks
                    // send each notification to the band when that app's reminder is on.
                    ComeMessage comeMessage = new ComeMessage(SetBraceletFragment.this, getActivity());
                    // If the notification listener is not enabled, the code opens its settings
                    // page, toggles the service and returns without opening the screen, so the row
                    // has to be tapped again after access is granted.
                    if (!comeMessage.isEnabled())
                    {
                        comeMessage.openSetting();
                        comeMessage.toggleNotificationListenerService();
                        ToastUtils.show("请打开允许示例App获取通知权限");
                        return;
                    }
                    ActivityUtils.launchActivity(mContext, BraceletSetAppNotificationActivity.class);
                } else
                    ToastUtils.show("权限拒绝");
            }
        });
    }

    /**
     * 固件升级
     */
    private void updateBle()
    {
        // With no connected network the update is refused up front, before any storage permission
        // is requested.
        if (!isNetworkAvailable(mContext))
        {
            ToastUtils.show("请确定网络是否可用");
            return;
        }
        new RxPermissions(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>()
        {
            @Override
            public void accept(Boolean aBoolean)
            {
                // Needs sdkHelper to have been set by initBraceletBlueService; a denied request
                // only shows a toast.
                if (aBoolean)
                    sdkHelper.updateBleVersion();
                else
                    ToastUtils.show("权限拒绝，无法升级固件");
            }
        });
    }

    /**
     * Returns true as soon as any listed network reports CONNECTED; for example, Wi-Fi
     * DISCONNECTED plus mobile CONNECTED gives true, while a null manager, a null array or an
     * empty array gives false.
     */
    private boolean isNetworkAvailable(Context context)
    {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
            {
                for (int i = 0; i < info.length; i++)
                {
                    // 判断当前网络状态是否为连接状态
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Permissions for the call reminder screen; as with permissionsAPPNo, the screen opens only
     * when the single Boolean result is true.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_CONTACTS, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 跳转到来电提醒 - 先进程权限请求后再进行跳转
     */
    private void jumpCallReminder()
    {
        new RxPermissions(getActivity()).request(permissions).subscribe(new Consumer<Boolean>()
        {
            @Override
            public void accept(Boolean aBoolean)
            {
                if (aBoolean)
                    ActivityUtils.launchActivity(mContext, BraceletSetCallReminderActivity.class);
                else
                    ToastUtils.show("权限拒绝，无法设置功能");
            }
        });
    }

    /**
     * Public entry point that has to run before updateBle uses sdkHelper and before the dialogs
     * can do their teardown. The listener is attached before the battery read is sent, so the
     * reply has a receiver and then refreshes the row texts.
     */
    public void initBraceletBlueService()
    {
        sdkHelper = BraceletSDKHelper.getInstance();
        sdkHelper.setSetListener(setListener);
        sdkHelper.sendToReadBLEBattery();
    }

    /**
     * Each come*message callback reads its app's switch from the saved notification settings and
     * passes it, with a band message type, to sendToBand; the getWechat switch goes with type 2
     * and getQq with type 1.
     */
    @Override
    public void comeWxMessage(String title)
    {
        sendToBand(appNotice().getWechat(), title, 2);
    }

    @Override
    public void comeQQmessage(String title)
    {
        sendToBand(appNotice().getQq(), title, 1);
    }

    /**
     * The calendar callback and the remaining app callbacks all send type 4; they differ only in
     * which saved switch gates them.
     */
    @Override
    public void comeCalendarmessage(String title)
    {
        sendToBand(appNotice().getRili(), title, 4);
    }

    @Override
    public void comeShortMessage(String title)
    {
        // 短信没有单独的开关，跟随app消息提醒
        BConfigBean config = BraceletSPUtils.getUserConfig();
        // A null config counts as off; a true getIs_notice becomes 1, which passes sendToBand's
        // open == 1 test, while false gives 0 and nothing is sent.
        sendToBand(config != null && config.getIs_notice() ? 1 : 0, title, 3);
    }

    @Override
    public void comeZFBmessage(String title)
    {
        sendToBand(appNotice().getZhifubao(), title, 4);
    }

    @Override
    public void comeTAOBAOmessage(String title)
    {
        sendToBand(appNotice().getTaobao(), title, 4);
    }

    @Override
    public void comeSINAmessage(String title)
    {
        sendToBand(appNotice().getWeibo(), title, 4);
    }

    @Override
    public void comeDINGDINGmessage(String title)
    {
        sendToBand(appNotice().getDingding(), title, 4);
    }

    @Override
    public void comeJDmessage(String title)
    {
        sendToBand(appNotice().getJingdong(), title, 4);
    }

    @Override
    public void comeMIHOMEmessage(String title)
    {
        sendToBand(appNotice().getMijia(), title, 4);
    }

    /**
     * 用户在手环的应用提醒里打开了这个app的提醒（开关为1）时，把通知内容发给手环。
     * type是手环的消息类型：0来电（见PhoneStateReceiver），1 QQ，2微信，3短信，4其他app
     */
    private void sendToBand(int open, String content, int type)
    {
        // Any value other than exactly 1 counts as off, so 0 or 2 sends nothing.
        if (open == 1)
        {
            BraceletSDKHelper.getInstance().sendTextToBle(content, type);
        }
    }

    /**
     * 保存的应用提醒设置（手环主页和应用提醒页从服务器取来），没有时全部关闭
     */
    private BAppNotificationResp appNotice()
    {
        BAppNotificationResp resp = BraceletSPUtils.getBappNotification();
        // Falling back to a fresh object keeps the getters in the come*message callbacks from
        // being called on null when nothing has been saved yet.
        return resp == null ? new BAppNotificationResp() : resp;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }


    @Override
    public void setViewsValue()
    {

    }

    @Override
    public void onClickDispatch(View v)
    {

    }

    /**
     * Reads saved values only, never the band, so it is cheap to call on every battery reply and
     * refresh event; with no saved config only item13's address is updated.
     */
    private void setDescData()
    {
        bsl_item13.setTvRight(BraceletSPUtils.getBraceletBlueAddress());

        BConfigBean userConfig = BraceletSPUtils.getUserConfig();
        if (null != userConfig)
        {
            bsl_item1.tv_desc.setText(getString(R.string.bracelet_set_fra_desc1, userConfig.getTarget()));
            // Here setText receives a string resource ID, choosing the open or not-open text from
            // each saved boolean.
            bsl_item2.tv_desc.setText(userConfig.getIs_call_reminder() ? R.string.bracelet_set_fra_open : R.string.bracelet_set_fra_no_open);
            bsl_item3.tv_desc.setText(userConfig.getIs_clock() ? R.string.bracelet_set_fra_open : R.string.bracelet_set_fra_no_open);
            bsl_item4.tv_desc.setText(userConfig.getIs_jiuzuo() ? R.string.bracelet_set_fra_open : R.string.bracelet_set_fra_no_open);
            bsl_item5.tv_desc.setText(userConfig.getIs_notice() ? R.string.bracelet_set_fra_open : R.string.bracelet_set_fra_no_open);
            bsl_item10.tv_desc.setText(userConfig.getIs_bright() ? R.string.bracelet_set_fra_open : R.string.bracelet_set_fra_no_open);
        }
    }
}
