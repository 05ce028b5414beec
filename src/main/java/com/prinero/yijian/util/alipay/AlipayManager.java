/*
 * Runs a blocking Alipay authorization on a new worker thread for each call. The parsed result is
 * posted to the main thread through a Handler bound to the main Looper. The lazily created
 * singleton holds that handler and the auth string, and a non-null listener is called once per
 * auth call, even when the SDK throws.
 */
package com.prinero.yijian.util.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.AuthTask;
import com.prinero.yijian.util.alipay.bean.AuthResult;

import java.util.Map;

/**
 * 支付宝授权（绑定阿里体育）。
 * 授权串需要应用的支付宝app_id和签名私钥，首个提交里没有，所以授权请求为空串，
 * 支付宝SDK按授权失败回复（resultStatus不是9000），页面提示授权失败。
 */
public class AlipayManager {

    public interface OnAuthListener {
        /**
         * 在主线程回调
         */
        void onAuth(AuthResult result);
    }

    private static AlipayManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 签好名的授权串（由服务端提供）
     */
    private final String mAuthInfo = "";

    /**
     * Synchronizing keeps two threads from creating separate instances.
     */
    public static synchronized AlipayManager getInstance() {
        if (sInstance == null) {
            sInstance = new AlipayManager();
        }
        return sInstance;
    }

    /**
     * authV2会阻塞到用户离开支付宝页面，所以在子线程调用
     */
    public void auth(final Activity activity, final OnAuthListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> raw = null;
                try {
                    raw = new AuthTask(activity).authV2(mAuthInfo, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If authV2 threw, raw stays null and AuthResult gets all-null fields. The
                // listener still hears back, with a status that is not a success.
                final AuthResult result = new AuthResult(raw);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAuth(result);
                        }
                    }
                });
            }
        }).start();
    }
}
