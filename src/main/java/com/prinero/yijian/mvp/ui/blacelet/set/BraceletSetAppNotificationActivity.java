/*
 * Shows the bracelet's per-app notification switches: nine toggles, each tied to one field of a
 * shared request object. setViewsValue asks the presenter for the saved settings. getDataCallback
 * then sets every switch while isFirst is still true, so the listeners send nothing, and
 * afterwards clears isFirst and copies the nine values into notificationReq. From then on, each
 * user toggle writes 1 or 0 into its own field and uploads the whole request, so every upload
 * carries all nine current values. The private helpers read or open system notification and
 * accessibility settings.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.req.BAppNotificationReq;
import com.prinero.yijian.data.bracelet.resp.BAppNotificationResp;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;
import com.prinero.yijian.mvp.ui.blacelet.set.logic.BAppNotificationPresenter;
import com.prinero.yijian.mvp.ui.blacelet.set.logic.IBAppNotificationContract;

/**
 * Description: 应用提醒设置
 */

@Presenter(BAppNotificationPresenter .class)
public class BraceletSetAppNotificationActivity extends BaseActivity<IBAppNotificationContract.IPresenter> implements IBAppNotificationContract.IView{
    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.bsl_item1)
    BraceletSetItemLayout bsl_item1;  // 钉钉
    @BindView(R.id.bsl_item2)
    BraceletSetItemLayout bsl_item2;     // 微博
    @BindView(R.id.bsl_item3)
    BraceletSetItemLayout bsl_item3;      // 支付宝
    @BindView(R.id.bsl_item4)
    BraceletSetItemLayout bsl_item4;      // 淘宝
    @BindView(R.id.bsl_item5)
    BraceletSetItemLayout bsl_item5;      // 京东
    @BindView(R.id.bsl_item6)
    BraceletSetItemLayout bsl_item6;      // 米家
    @BindView(R.id.bsl_item7)
    BraceletSetItemLayout bsl_item7;      // 日历
    @BindView(R.id.bsl_item8)
    BraceletSetItemLayout bsl_item8;      // QQ
    @BindView(R.id.bsl_item9)
    BraceletSetItemLayout bsl_item9;      // 微信
    /**
     * Stays true until getDataCallback receives a non-null response, so setChecked calls made
     * while loading do not upload. If no usable response arrives, it stays true and toggling a
     * switch never sends anything.
     */
    private boolean isFirst = true;
    /**
     * One request object is reused for every upload. It holds all nine flags and is seeded from
     * the response, so a toggle changes only its own field and resends the other eight as they
     * were.
     */
    private BAppNotificationReq notificationReq = new BAppNotificationReq();


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_set_app_notification;
    }

    @Override
    public void init() {
        
    }

    @Override
    public void initView() {
        
    }

    @Override
    public void initListener() {
        // All nine listeners follow the same pattern: do nothing while isFirst is true, otherwise
        // map checked to 1 and unchecked to 0 in their field and upload the full request. Example:
        // turning bsl_item2 on after loading sets weibo to 1 and resends the other eight values
        // unchanged.
        bsl_item1.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!isFirst){
                    notificationReq.setDingding(b ? 1 : 0);
                    getPresenter().uploadAppNotification(notificationReq);
                }
            }
        });
        bsl_item2.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!isFirst){
                    notificationReq.setWeibo(b ? 1 : 0);
                    getPresenter().uploadAppNotification(notificationReq);
                }
            }
        });
        bsl_item3.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!isFirst){
                    notificationReq.setZhifubao(b ? 1 : 0);
                    getPresenter().uploadAppNotification(notificationReq);
                }
            }
        });
        bsl_item4.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!isFirst){
                    notificationReq.setTaobao(b ? 1 : 0);
                    getPresenter().uploadAppNotification(notificationReq);
                }
            }
        });
        bsl_item5.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!isFirst){
                    notificationReq.setJingdong(b ? 1 : 0);
                    getPresenter().uploadAppNotification(notificationReq);
                }
            }
        });
        bsl_item6.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!isFirst){
                    notificationReq.setMijia(b ? 1 : 0);
                    getPresenter().uploadAppNotification(notificationReq);
                }
            }
        });
        bsl_item7.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!isFirst){
                    notificationReq.setRili(b ? 1 : 0);
                    getPresenter().uploadAppNotification(notificationReq);
                }
            }
        });
        bsl_item8.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!isFirst){
                    notificationReq.setQq(b ? 1 : 0);
                    getPresenter().uploadAppNotification(notificationReq);
                }
            }
        });
        bsl_item9.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(!isFirst){
                    notificationReq.setWechat(b ? 1 : 0);
                    getPresenter().uploadAppNotification(notificationReq);
                }
            }
        });
    }

    @Override
    public void onClickDispatch(View view) {
        
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_set_fra_title5));
        // With no presenter nothing is loaded, so isFirst stays true and the switches never
        // upload.
        if(getPresenter() != null)
            getPresenter().getData();
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }

    /**
     * Nothing here reacts to an upload result; each switch keeps the state the user gave it.
     */
    @Override
    public void uploadAppNotificationCallback() {

    }

    /**
     * 通知是否打开
     */
    private boolean isOpen(){
        // Reports whether notifications are enabled for this app, read through the compat
        // NotificationManager.
        NotificationManagerCompat manager = NotificationManagerCompat.from(mContext);
        boolean isOpened = manager.areNotificationsEnabled();
        return isOpened;
    }

    /**
     * 打开APP通知
     * @param pkg_name
     */
    private void openAppNotification(String pkg_name){
        // Opens the system app-details screen for the given package as a package: URI.
        // ActivityNotFoundException is not caught here, so it reaches the caller if no activity
        // handles the intent.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", pkg_name, null);
        intent.setData(uri);
        startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    private boolean gotoNotificationAccessibility() {
        // Returns true once the accessibility settings screen starts, and false if
        // ActivityNotFoundException is thrown instead of letting it escape.
        try {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    /**
     * Reads the secure setting that lists enabled notification listeners as colon-separated
     * flattened component names. Returns true if any entry's package equals this app's package.
     * Example: "a.b/.X:c.d/.Y" yields two components, and a match on either package returns true.
     * A null or empty setting gives false, and entries that unflatten to null are skipped.
     */
    private boolean isEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isAccessibilitySettingsOn() {
        // Defaults to 0 so that a failed read, whose exception is swallowed below, counts as
        // accessibility turned off.
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(mContext.getContentResolver(),Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Exception ignored) {
        }
        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        // The enabled-services list is scanned only when accessibility is on overall. Each
        // colon-separated entry is compared case-insensitively with a fixed literal, and the first
        // match returns true.
        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(mContext.getContentResolver(),Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                colonSplitter.setString(settingValue);
                while (colonSplitter.hasNext()) {
                    String accessibilityService = colonSplitter.next();
                    if ("accessibility_pack_name".equalsIgnoreCase(accessibilityService)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void getDataCallback(BAppNotificationResp resp){
        // A null response leaves the switches, isFirst and the request untouched.
        if(resp != null){
            // These run while isFirst is still true, so any listener fired by a state change
            // returns without uploading.
            bsl_item1.sb_button.setChecked(resp.getDingding() == 1);
            bsl_item2.sb_button.setChecked(resp.getWeibo() == 1);
            bsl_item3.sb_button.setChecked(resp.getZhifubao() == 1);
            bsl_item4.sb_button.setChecked(resp.getTaobao() == 1);
            bsl_item5.sb_button.setChecked(resp.getJingdong() == 1);
            bsl_item6.sb_button.setChecked(resp.getMijia() == 1);
            bsl_item7.sb_button.setChecked(resp.getRili() == 1);
            bsl_item8.sb_button.setChecked(resp.getQq() == 1);
            bsl_item9.sb_button.setChecked(resp.getWechat() == 1);

            // Cleared only after all nine switches are set. Placing it before the setChecked calls
            // would send one upload for each switch that changes during loading.
            isFirst = false;
            // The raw numbers are copied, not the switch booleans. For example, a stored value of
            // 2 shows as off but stays 2 in the request until that switch is toggled.
            notificationReq.setDingding(resp.getDingding());
            notificationReq.setWeibo(resp.getWeibo());
            notificationReq.setZhifubao(resp.getZhifubao());
            notificationReq.setTaobao(resp.getTaobao());
            notificationReq.setJingdong(resp.getJingdong());
            notificationReq.setMijia(resp.getMijia());
            notificationReq.setRili(resp.getRili());
            notificationReq.setQq(resp.getQq());
            notificationReq.setWechat(resp.getWechat());
        }
    }
}
