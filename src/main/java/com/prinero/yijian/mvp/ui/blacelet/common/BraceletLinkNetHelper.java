/*
 * Reports a newly linked bracelet's MAC address and display name to the server with one POST.
 * Success is only logged, and errors are shown as a toast.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

import com.lib.common.log.LogUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 手环连接网络请求帮助类
 */

public class BraceletLinkNetHelper {

    /**
     * 上报手环连接设备接口
     */
    public static void reportAddBracelet(String mac, String suffix) {
        Map<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        // The name sent is a fixed Chinese prefix followed by the caller's suffix.
        params.put("name", "亿健手环" + suffix);

        HttpLoader.getInstance().post("bracelet/addBracelet", params, new HttpCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String data, int httpCode, String message) {
                LogUtils.e("============手环设备上报成功");
            }

            @Override
            public void onError(int httpCode, Throwable error) {
                if (error != null) {
                    ToastUtils.show(error.getMessage());
                }
            }
        });

    }
}
