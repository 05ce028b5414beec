/*
 * Loads bracelet settings and app notification settings from the server into local storage through
 * BraceletSPUtils, and asks the server to reset bracelet data. getUserInfoConfig is also the
 * refetch step used after each setting change. It saves the config, then posts an event, then
 * forwards the result to an optional callback. The other two requests take no callback and ignore
 * errors.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.data.bracelet.resp.BAppNotificationResp;
import com.prinero.yijian.data.bracelet.resp.BConfigBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BUserInfoConfigHelper {


    /**
     * 手环个人设置信息获取
     */
    public static void getUserInfoConfig(final HttpCallback<BConfigBean> callback){
        HashMap<String, Object> inHashmap = new HashMap<>();
        HttpLoader.getInstance().post("bracelet/getSetting", inHashmap, new HttpCallback<BConfigBean>() {

            // The toast is shown whether or not a callback is given, and the callback then
            // receives the same error.
            @Override
            public void onError(int errorCode, Throwable e) {
                ToastUtils.show(e.getMessage());
                if(callback != null){
                    callback.onError(errorCode,e);
                }
            }

            @Override
            public void onSuccess(BConfigBean bean, int code, String msg) {


            // A null bean skips the save and the event, but the callback below still receives null
            // and must handle it.
            if(bean != null){
                BraceletSPUtils.saveUserConfig(bean);
                LogUtils.e("===========保存成功 bean:"+BraceletSPUtils.getUserConfig());
                // The event is posted after saving, so any subscriber that reads BraceletSPUtils
                // on this event sees the new config.
                EventBus.getDefault().post(new EventBusUtils.Events<String>(2109));


                if(bean != null){
                    // The call reminder flag is stored through a separate saveCallReminder call,
                    // in addition to the full config saved above.
                    BraceletSPUtils.saveCallReminder(bean.getIs_call_reminder());
                }

            }
                if(callback != null){
                    callback.onSuccess(bean,code,msg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Forwarding the Disposable lets the caller cancel the request.
                if(callback != null){
                    callback.onSubscribe(d);
                }
            }
        });
    }

    /**
     * 手环APP推送配置数据
     */
    public static void getBAppNotificationData(){
        HashMap<String, Object> inHashmap = new HashMap<>();
        HttpLoader.getInstance().post("bracelet/getAppNotice", inHashmap, new HttpCallback<BAppNotificationResp>() {

            @Override
            public void onError(int errorCode, Throwable e) {

            }

            @Override
            public void onSuccess(BAppNotificationResp data, int code, String msg) {
                // A null response leaves the previously saved notification settings in place;
                // errors are ignored entirely.
                if(data != null){
                    BraceletSPUtils.saveBappNotification(data);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }


    public static void resetBraceletDeviceData(){
        HashMap<String, Object> inHashmap = new HashMap<>();
        // Only posts the reset and logs success; no local BraceletSPUtils data is touched here,
        // and failures are ignored.
        HttpLoader.getInstance().post("bracelet/reset", inHashmap, new HttpCallback<String>() {


            @Override
            public void onError(int errorCode, Throwable e) {

            }

            @Override
            public void onSuccess(String data, int code, String msg) {
                LogUtils.e("==================手环设置数据清空");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }



}
