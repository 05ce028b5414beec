/*
 * Broadcast receiver that sends a caller's name or number to the bracelet when the phone rings. A
 * phone-state broadcast registers the listener field with TelephonyManager for call-state changes.
 * If call reminders are enabled, the listener strips the incoming number to digits and looks it up
 * in ContactManager's cached contacts. On ringing, it sends the contact name, or else the number,
 * through BraceletSDKHelper. Outgoing-call broadcasts only normalize the dialled number locally,
 * and goRealtimeHeart limits heart-rate requests to one per second.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.servicereceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lib.common.log.LogUtils;
import com.prinero.yijian.data.bracelet.resp.BConfigBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.ContactManager;
import com.prinero.yijian.util.contact.PhoneNumberBean;
import com.prinero.yijian.util.contact.UserBean;

public class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * Overwritten on every broadcast with the context of that call.
     */
    private Context context;
    String userName = "";
    /**
     * Time of the last accepted heart-rate request in milliseconds; it starts at 0, so the first
     * call always passes.
     */
    private long terTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        String action = intent.getAction();
        if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            //如果是拨打电话
            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            // Strips dashes and spaces, e.g. "12-34 56" becomes "123456". The result is not used
            // further.
            phoneNumber = phoneNumber.replace("-", "").replace(" ", "");

        } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            //如果是来电
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Each phone-state broadcast calls listen again with the same listener instance.
            tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private PhoneStateListener listener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Two switches gate the reminder: this stored flag stops everything, and the server
            // config's is_call_reminder checked below stops only the send.
            if (!BraceletSPUtils.getCallReminder()) {
                return;
            }
            // Keeps digits only, e.g. "+1 (555) 010" becomes "1555010", so a contact matches only
            // if its stored phone string is in the same digit-only form.
            String phoneNumber = incomingNumber.replaceAll("[^\\d]", "");
            // userName is a field shared across callbacks, so it is cleared before each lookup.
            userName = "";
            // With a non-empty contact cache and no match, userName stays empty and the number is
            // sent instead. With an empty cache, the number is copied into userName directly. The
            // break leaves only the inner loop, so a later contact with the same number overwrites
            // the name.
            if (ContactManager.getInstance().getUserBeans() != null && ContactManager.getInstance().getUserBeans().size() > 0) {
                for (UserBean userBean : ContactManager.getInstance().getUserBeans()) {
                    if (userBean.getPnbs() != null && userBean.getPnbs().size() > 0) {
                        for (PhoneNumberBean pnb : userBean.getPnbs()) {
                            if (phoneNumber.equals(pnb.getPhone())) {
                                userName = userBean.getContact();
                                break;
                            }
                        }
                    }
                }
            } else {
                userName = phoneNumber;
            }
            // Only the ringing state sends anything; off-hook and idle fall through to default.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    BConfigBean bConfigBean = BraceletSPUtils.getUserConfig();
                    if (bConfigBean != null && bConfigBean.getIs_call_reminder()) {
                        // 接收到来电
                        if (TextUtils.isEmpty(userName)) {
                            if (TextUtils.isEmpty(phoneNumber)) {
                                // When neither a name nor any digits are available, a fixed text
                                // is sent so the bracelet still shows something.
                                phoneNumber = "电话来了";
                            }
                            BraceletSDKHelper.getInstance().sendTextToBle(phoneNumber, 0);
                        } else {
                            BraceletSDKHelper.getInstance().sendTextToBle(userName, 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 打开实时心率
     */
    private void goRealtimeHeart() {
        long curTime = System.currentTimeMillis();
        // 间隔超过1秒才触发
        if ((curTime - terTime) > 1000) {
            terTime = curTime;
            String address = BraceletSPUtils.getBraceletBlueAddress();
            // An empty stored bracelet address counts as not connected, so a measurement is
            // requested only when an address is saved.
            if (TextUtils.isEmpty(address)) {
                LogUtils.e("==========phoneNumber: 手环未连接");
            } else {
                BraceletSDKHelper.getInstance().measuringHeartRate();
            }

        } else {
            LogUtils.e("==========phoneNumber：时间间隔小于1秒");
        }

    }


}
