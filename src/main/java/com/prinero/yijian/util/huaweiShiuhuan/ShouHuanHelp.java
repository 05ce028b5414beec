/*
 * Connects an Activity to Huawei ID authorization and Health Kit real-time heart rate.
 * Authorization runs either as a revoke or as a launched sign-in screen. The host Activity must
 * pass its activity result to handleSignInResult, which then calls signIn for a silent sign-in.
 * Each outcome writes a boolean preference and calls onShouQuanListener. start and end open and
 * close the heart-rate stream, whose readings go to xinLvListener and to sticky EventBus events.
 */
package com.prinero.yijian.util.huaweiShiuhuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.HiHealthOptions;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.lib.common.constants.Keys;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.preferences.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为手环
 */
public class ShouHuanHelp {

    public static final String TAG = "HihealthKitMainActivity";//华为运动健康sdk

    /**
     * Request code shared by jumoToShouQuan and handleSignInResult; handleSignInResult ignores any
     * other code.
     */
    public static final int REQUEST_SIGN_IN_LOGIN = 1002;//华为运动健康sdk
    public OnShouQuanListener onShouQuanListener;
    public OnShouHuanXinLvListener xinLvListener;
    /**
     * Activity that receives the sign-in result; toShouQuan and the auth calls use this field
     * rather than the activity argument.
     */
    public Activity context;

    /**
     * This form leaves xinLvListener null, so use it only for authorization.
     */
    public ShouHuanHelp(Activity context, OnShouQuanListener onShouQuanListener) {
        this.onShouQuanListener = onShouQuanListener;
        this.context = context;
    }

    public ShouHuanHelp(Activity context, OnShouQuanListener onShouQuanListener, OnShouHuanXinLvListener xinLvListener) {
        this.onShouQuanListener = onShouQuanListener;
        this.xinLvListener = xinLvListener;
        this.context = context;
    }

    /**
     * 授权
     */
    public void toShouQuan(Activity activity, boolean isAutnorize) {
        // true revokes the existing authorization; false opens the sign-in screen, whose result
        // arrives later through handleSignInResult.
        if (isAutnorize) {
            revokeApp(context);
        } else {
            jumoToShouQuan();
        }
    }

    /**
     * 开始接收华为手环心率
     */
    public void start(Context context) {

        // Both callbacks call xinLvListener without a null check, so this object must come from
        // the three-argument constructor before start or end runs.
        HiHealthDataStore.startReadingHeartRate(context, new HiRealTimeListener() {
            @Override
            public void onResult(int resultCode) {
                // Start monitoring a certain state of a user.
                Log.e(TAG, "" + resultCode);
                // Result code 0 means the stream started; any other code is reported as failure.
                if (0 == resultCode) {
                    xinLvListener.onGetXinLvSuccess();
                } else {
                    //Handle the exception.
                    xinLvListener.onGetXinLvFailure();
                }
            }

            @Override
            public void onChange(int resultCode, String value) {
                Log.e(TAG, "" + resultCode + " value: " + value);
                // Code 0 carries a JSON reading in value, with hr_info published as the heart rate
                // and time_info read as a long.
                if (0 == resultCode) {
                    try {
                        // getInt and getLong throw JSONException for a missing key, and the catch
                        // only logs, so neither the listener nor the events fire for that reading.
                        JSONObject jsonObject = new JSONObject(value);
                        // Process the detected new state.
                        int status = jsonObject.getInt("");
                        Log.i(TAG, "" + status);
                        int hr_info = jsonObject.getInt("hr_info");
                        Log.i(TAG, "hr_info : " + hr_info);
                        int hr_error_info = jsonObject.getInt("");
                        Log.i(TAG, "" + hr_error_info);
                        long time_info = jsonObject.getLong("time_info");
                        Log.i(TAG, "time_info : " + time_info);
                        // The listener runs first, then two sticky events follow: true under the
                        // GET key and hr_info under the CHANGE key. Sticky delivery lets
                        // subscribers registered later still get the latest reading.
                        xinLvListener.onGetXinLvChange(jsonObject);
                        EventBus.getDefault().postSticky(new EventBusUtils.Events<>(true, Keys.KEY_HUAWEI_SHOUHUAN_XINLV_GET));
                        EventBus.getDefault().postSticky(new EventBusUtils.Events<>(hr_info, Keys.KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE));
                    } catch (JSONException e) {
                        Log.e(TAG, "" + e.getMessage());
                    }
                } else {
                    xinLvListener.onGetXinLvFailure();
                    Log.e(TAG, "");
                    // A failed reading publishes a heart rate of 0 under the CHANGE key.
                    EventBus.getDefault().postSticky(new EventBusUtils.Events<>(0, Keys.KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE));
                    //Handle the exception.
                }
            }
        });
    }

    /**
     * 结束接收华为手环心率
     */
    public void end(Context context) {
        // The stop call takes its own listener; only onResult is acted on.
        HiHealthDataStore.stopReadingHeartRate(context, new HiRealTimeListener() {
            @Override
            public void onResult(int state) {
                Log.e(TAG, "stopReadingHeartRate onResult state:hhhhhhhhhhhhhhhhh3" + state);
                // Stop is reported whatever state the stop call returns.
                xinLvListener.onGetXinLvStop();
            }

            @Override
            public void onChange(int arg0, String arg1) {
            }
        });
    }


    /**
     * The listener reports authorization state, not call outcome: a successful revoke stores false
     * and calls onFailure, and a failed revoke stores true and calls onSuccess.
     */
    public void revokeApp(Context context) {
        //这里是为了取消授权
        HuaweiHiHealth
                .getConsentsController(context, HuaweiIdAuthManager.getExtendedAuthResult(HiHealthOptions.builder().build()))
                .revoke("")//取消授权
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i(TAG, "revokeApp success");
                        PreferencesUtils.getInstance().putBoolean("", false);
                        onShouQuanListener.onFailure();//取消授权
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "revokeApp exception" + e.toString());
                        PreferencesUtils.getInstance().putBoolean("", true);
                        onShouQuanListener.onSuccess();
                    }
                });
    }

    /**
     * Silent sign-in asks for an ID token, an access token and one health read scope, and it shows
     * no sign-in screen.
     */
    public void signIn() {
        Log.i(TAG, "begin sign in");
        List<Scope> scopeList = new ArrayList<>();
        scopeList.add(new Scope("https://www.huawei.com/healthkit/extend/hearthealthsleep.read"));
        HuaweiIdAuthParams authParam = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken().setAccessToken().setScopeList(scopeList)
                .createParams();
        HuaweiIdAuthService mAuthManager= HuaweiIdAuthManager.getService(context, authParam);
        //这里是为了授权
        Task<AuthHuaweiId> task = mAuthManager.silentSignIn();
        task.addOnSuccessListener(
                new OnSuccessListener<AuthHuaweiId>() {
                    @Override
                    public void onSuccess(AuthHuaweiId authHuaweiId) {
                        Log.i(TAG, "silentSignIn success");
                        // The preference is written before the listener runs, so code inside
                        // onSuccess already sees the new state.
                        PreferencesUtils.getInstance().putBoolean("", true);
                        //用户已授权
                        onShouQuanListener.onSuccess();
                    }

                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        //接口不成功，未授权或授权失败
                        PreferencesUtils.getInstance().putBoolean("", false);
                        // The flag was cleared just above for every failure, whatever the
                        // exception type.
                        onShouQuanListener.onFailure();

                        // Whether HUAWEI HEALH is installed.
                        //是否已安装华为健康App
                        if (e instanceof ApiException) {
                        }
                    }
                });
    }

    /**
     * 跳转授权页面
     */
    public void jumoToShouQuan() {
        Log.i(TAG, "begin sign in");
        List<Scope> scopeList = new ArrayList<>();
        scopeList.add(new Scope("https://www.huawei.com/healthkit/extend/hearthealthsleep.read"));
        // Uses the same parameters as signIn, so the interactive sign-in grants the scope that the
        // later silent sign-in asks for.
        HuaweiIdAuthParams authParam = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken().setAccessToken().setScopeList(scopeList)
                .createParams();
        HuaweiIdAuthService mAuthManager = HuaweiIdAuthManager.getService(context, authParam);
        //跳转授权页面
        Intent intent = mAuthManager.getSignInIntent();
        // The result goes to the host Activity's onActivityResult, which must forward it to
        // handleSignInResult.
        context.startActivityForResult(intent, REQUEST_SIGN_IN_LOGIN);
    }

    /*
     * Process the authorization result. When the authorization is successful, the signIn() method is called.
     * 处理授权结果，授权成功回调signIn
     * */
    public void handleSignInResult(int requestCode, Intent intent) {
        if (requestCode != REQUEST_SIGN_IN_LOGIN) {
            return;
        }
        HuaweiIdAuthResult result = HuaweiIdAuthAPIManager.HuaweiIdAuthAPIService.parseHuaweiIdFromIntent(intent);
        Log.d(TAG, "handleSignInResult status = " + result.getStatus() + ", result = " + result.isSuccess());
        // Only success continues into signIn; a failed or cancelled result calls neither listener.
        if (result.isSuccess()) {
            //Signed in successfully.
            //成功登录
            //Calling the signIn() method.
            //调华为的signIn接口
            Log.d(TAG, "sign in is success");
            signIn();
        }
    }
}
