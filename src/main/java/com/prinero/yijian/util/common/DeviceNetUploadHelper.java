/*
 * Reports one equipment id to the server through a single POST whose result is handled only inside
 * its callback: failures show the error message as a toast, and success just writes a log line.
 */
package com.prinero.yijian.util.common;

import com.lib.common.log.LogUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class DeviceNetUploadHelper {

    /**
     * Sends a one-key map, equip_id mapped to equipId, to v5/equipLog/report through the shared
     * HttpLoader. It returns at once and gives the caller no result or status.
     */
    public static void uploadDeviceId(String equipId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("equip_id", equipId);
        HttpLoader.getInstance().post("v5/equipLog/report", map, new HttpCallback<String>() {
            @Override
            public void onError(int code, Throwable msg) {
                ToastUtils.show(msg.getMessage());
            }

            @Override
            public void onSuccess(String data, int code, String message) {
                LogUtils.e("===========设备上报成功");
            }

            // The Disposable is not stored, so this helper gives no way to cancel the request.
            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
