package com.prinero.yijian.util.sharereport;

import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

/**
 * 图片分享的上报（运动分享卡、体脂报告）：带上用户 id POST 给服务器，路径即方法名，不等结果，失败只写日志。
 */
public class ShareReportPresenter {

    public static void reportPicuture() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", HostHelper.getInstance().getUserId());
        HttpLoader.getInstance().post("reportPicuture", map, new HttpCallback<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object data, int code, String msg) {
            }

            @Override
            public void onError(int code, Throwable e) {
                LogUtils.e("ShareReportPresenter", "reportPicuture 上报失败: " + e.getMessage());
            }
        });
    }
}
