/*
 * Settings screen that sends each row tap to another screen or action, checks for an app update
 * when the view is built, and runs sign-in and authorization through a ShouHuanHelp helper.
 * updateInfo stores the server reply in bean, which setVersionName shows and updateVersion reads
 * to choose between a toast and a permission-gated update. The wristband flow shares
 * isHuaweiHealth, isShouQuan and shouHuanHelp. The helper is created and signed in when
 * HuaWeiUtil.isAppExist finds the checked package, reports back through onSuccess and onFailure,
 * and receives activity results through onActivityResult. Logout posts an event, releases stored
 * data and restarts at the login screen in a new task.
 */
package com.prinero.yijian.mvp.ui.my.set;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.preferences.PreferencesUtils;
import com.lib.utils.toast.ToastUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.UpgradeInfoBean;
import com.prinero.yijian.bean.event.PublicEvent;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.mvp.ui.login.LoginBeforeActivity;
import com.prinero.yijian.mvp.ui.login.WebViewActivity;
import com.prinero.yijian.mvp.ui.my.set.accountbind.AccountBindActivity;
import com.prinero.yijian.mvp.ui.my.set.equip.EquipmentActivity;
import com.prinero.yijian.mvp.ui.my.set.products.ProductListActivity;
import com.prinero.yijian.mvp.ui.my.set.repair.RepairActivity;
import com.prinero.yijian.util.APKVersionCodeUtils;
import com.prinero.yijian.util.DialogMy;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.huaweiShiuhuan.HuaWeiUtil;
import com.prinero.yijian.util.huaweiShiuhuan.OnShouQuanListener;
import com.prinero.yijian.util.huaweiShiuhuan.ShouHuanHelp;

import ent.oneweone.cn.update.UpdateTools;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnShouQuanListener so that each ShouHuanHelp created with this as its second argument
 * can report the authorization outcome to onSuccess or onFailure.
 */
public class SettingActivity extends BaseActivity implements OnShouQuanListener {

    @BindView(R.id.language_setting)
    LinearLayout languageSetting;
    @BindView(R.id.setting_bind)
    LinearLayout settingBind;
    @BindView(R.id.setting_service)
    LinearLayout settingService;
    @BindView(R.id.setting_fixcard)
    LinearLayout settingFixcard;
    @BindView(R.id.setting_netfix)
    LinearLayout settingNetfix;
    @BindView(R.id.setting_phone)
    LinearLayout settingPhone;
    @BindView(R.id.setting_logout)
    Button settingLogout;
    @BindView(R.id.version_num)
    TextView version_name;
    @BindView(R.id.setting_check_update)
    LinearLayout settingCheckUpdate;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    /**
     * Null until a successful versionUpdate reply arrives, and reset to null when the request
     * fails with code 50123; updateVersion treats null as being on the latest version.
     */
    private UpgradeInfoBean bean;
    @BindView(R.id.setting_user_agreement)
    LinearLayout mSettingUserAgreement;
    /**
     * Read from the "intent_ok" extra in initData and passed on unchanged, under the same key, to
     * AccountBindActivity; it is null when the launching intent had no such extra.
     */
    private OwnMessageBean ownMessageBean;
    @BindView(R.id.tv_shouquan)
    TextView mTvShouquan;
    @BindView(R.id.setting_huaweishouhuan)
    LinearLayout mSettingHuaweishouhuan;


    /**
     * Stays null unless the package check succeeded, so toShouQuan and handleSignInResult both
     * check it before use.
     */
    private ShouHuanHelp shouHuanHelp;
    private boolean isHuaweiHealth=false;//是否安装华为运动健康
    /**
     * Set only by the onSuccess and onFailure callbacks, then passed to toShouQuan and to the
     * dialog.
     */
    private boolean isShouQuan=false;//华为授权没

    @Override
    protected int returnContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ownMessageBean = getIntent().getParcelableExtra("intent_ok");
    }

    /**
     * Fills the static version label, starts the asynchronous update check (its result arrives
     * later through setVersionName), then runs the wristband setup.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        version_name.setText(getString(R.string.version_name, APKVersionCodeUtils.getVerName(this)));
        updateInfo();
        huaweiSetting();
    }

    /**
     * 华为手环同步
     */
    private void huaweiSetting() {
        // The row is made visible, and the package checked, only when HuaWeiUtil.isHuaWei1 is
        // true.
        if (HuaWeiUtil.isHuaWei1()) {
            mSettingHuaweishouhuan.setVisibility(View.VISIBLE);
            isHuaweiHealth=HuaWeiUtil.isAppExist(this, "com.huawei.health");
            if (isHuaweiHealth) {
                shouHuanHelp = new ShouHuanHelp(this, this);
                shouHuanHelp.signIn();
            }
        }
    }


    /**
     * 华为手环授权
     */
    public void toShouQuan() {
        // Does nothing when no helper exists, that is, when no install check has found the package
        // yet.
        if (shouHuanHelp != null) {
            shouHuanHelp.toShouQuan(this, isShouQuan);
        }
    }

    private void handleSignInResult(int requestCode, Intent data) {
        if (shouHuanHelp != null) {
            shouHuanHelp.handleSignInResult(requestCode, data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, and the helper is left to interpret
        // that code; resultCode is not passed on.
        handleSignInResult(requestCode, data);
    }

    private void showHuaweiDialog() {
        // The flags passed here reflect the last install check and the last authorization
        // callback.
        DialogMy.showDialog(this, isHuaweiHealth,isShouQuan);
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.setting);
        toolbarLine.setVisibility(View.VISIBLE);
    }

    /**
     * Every id listed here is also wired in the view binding; each switch branch either starts a
     * screen or runs one of the methods below.
     */
    @OnClick({R.id.setting_bind, R.id.language_setting, R.id.setting_service, R.id.setting_fixcard, R.id.setting_netfix, R.id.setting_phone, R.id.setting_logout, R.id.setting_check_update, R.id.setting_user_agreement, R.id.setting_huaweishouhuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_bind:
                Intent intent = new Intent(this, AccountBindActivity.class);
                intent.putExtra("intent_ok", (Parcelable) ownMessageBean);
                startActivity(intent);
                break;
            case R.id.language_setting:
                startActivity(new Intent(this, LanguageSettingActivity.class));
                break;
            case R.id.setting_service:
                startActivity(new Intent(this, ProductListActivity.class));
                break;
            case R.id.setting_fixcard:
                Intent intent1 = new Intent(this, EquipmentActivity.class);
                intent1.putExtra("type", "list");
                startActivity(intent1);
                break;
            case R.id.setting_netfix:
                startActivity(new Intent(this, RepairActivity.class));
                break;
            case R.id.setting_phone:
                // The call starts only after CALL_PHONE is granted, and ACTION_CALL dials straight
                // away instead of opening the dialer.
                try {
                    // Needs mContext, from BaseActivity, to be an Activity; a failed cast is
                    // caught by the catch below.
                    new RxPermissions((Activity) mContext)
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    if (aBoolean) {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + "400 000 0000");
                                        intent.setData(data);
                                        mContext.startActivity(intent);
                                    } else {
                                        ToastUtils.show("权限拒绝");
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.setting_logout:
                // The event is posted before stored data is released, then the login screen is
                // started in a cleared task (FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK).
                EventBus.getDefault().post(new PublicEvent(0));
                SPUtils.releaseAll(mContext);
                Intent intent2 = new Intent(this, LoginBeforeActivity.class);
                // This activity is not finished explicitly; CLEAR_TASK removes it along with the
                // rest of the task.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent2);
                break;

            case R.id.setting_check_update:
                updateVersion();
                break;
            case R.id.setting_user_agreement:
                startActivity(new Intent(this, WebViewActivity.class));
                break;
            case R.id.setting_huaweishouhuan:
                showHuaweiDialog();
                break;
        }
    }

    /**
     * A null bean only shows the up-to-date toast; otherwise the update runs once storage
     * permission is granted. Because bean is filled asynchronously, a tap that comes before
     * updateInfo's reply also shows that toast.
     */
    private void updateVersion() {
        if (bean == null) {
            ToastUtils.show("当前已经是最新版本了~");
        } else {
            new RxPermissions((Activity) mContext)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            if (aBoolean) {
                                UpdateTools.tryUpdate(mContext, true);
                            } else {
                                ToastUtils.show("权限拒绝");
                            }
                        }
                    });
        }
    }

    public void updateInfo() {
        // Sends a GET to "versionUpdate" with no parameters; both the success path and the
        // code-50123 path refresh the label through setVersionName.
        HttpLoader.getInstance().get("versionUpdate", null, new HttpCallback<UpgradeInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(UpgradeInfoBean bean, int msgId, String msg) {
                // Qualified with SettingActivity.this because the parameter shadows the field.
                SettingActivity.this.bean = bean;
                setVersionName();
            }

            @Override
            public void onError(int code, Throwable t) {
                if (code == 50123) {
                    bean = null;
                    setVersionName();
                } else {
                    if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                        NToast.shortToast(t.getMessage());
                    }
                }
            }
        });
    }

    private void setVersionName() {
        // The label is shown only once a reply decides its text: latest_version for null,
        // otherwise bean.getVersion() is inserted into find_version's format argument.
        tvVersionName.setVisibility(View.VISIBLE);
        if (bean == null)
            tvVersionName.setText(getString(R.string.latest_version));
        else
            tvVersionName.setText(getString(R.string.find_version, bean.getVersion()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding requires the layout to already hold every required id, because the binder throws
        // on a missing view.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess() {
        // Updates the label and the in-memory flag, and stores "huawei_shouquan" in preferences so
        // the outcome outlasts this screen; onFailure does the same with false.
        mTvShouquan.setText(getString(R.string.shouquan_yes));
        isShouQuan=true;
        PreferencesUtils.getInstance().putBoolean("huawei_shouquan",true);
    }

    @Override
    public void onFailure() {
        mTvShouquan.setText(getString(R.string.shouquan_no));
        isShouQuan=false;
        PreferencesUtils.getInstance().putBoolean("huawei_shouquan",false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检测华为运动健康是否安装
        isHuaweiHealth=HuaWeiUtil.isAppExist(this, "com.huawei.health");
        if (isHuaweiHealth) {
            shouHuanHelp = new ShouHuanHelp(this, this);
            shouHuanHelp.signIn();
        }
    }




}
