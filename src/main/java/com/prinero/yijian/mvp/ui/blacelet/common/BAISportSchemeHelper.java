/*
 * Reports a chosen AI sport scheme to the server by posting its id to the
 * bracelet/heartProgrammeUp endpoint. The method returns at once without waiting for the result.
 * Success is only logged, and errors produce no toast, log or callback.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

import com.lib.common.log.LogUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BAISportSchemeHelper {


    public static void updateAIScheme(String schemeId){
        HashMap<String, Object> inHashmap = new HashMap<>();
        inHashmap.put("id", schemeId);
        HttpLoader.getInstance().post("bracelet/heartProgrammeUp", inHashmap, new HttpCallback<String>() {


            @Override
            public void onError(int errorCode, Throwable e) {
            }

            @Override
            public void onSuccess(String data, int code, String msg) {
                LogUtils.e("===========AI跑步计划上报成功");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

}
