/*
 * Pushes individual bracelet settings to the server, one static method per setting, each building
 * a parameter map and posting it to its own endpoint. Every method follows the same path: on
 * failure it toasts the error message, and on success it logs and calls
 * BUserInfoConfigHelper.getUserInfoConfig(null). That call fetches the full settings again and
 * saves them locally. None of the methods returns a result or accepts a callback, so callers
 * cannot tell when or whether a change took effect.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

import com.lib.common.log.LogUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BSetComHelper {

    /**
     * 计步目标设置
     * @param step
     */
    public static void setTargetStep(String step){
        HashMap<String, Object> inHashmap = new HashMap<>();
        // status is always sent as 1 here, so this method can only switch the step target on; the
        // step value is sent as the string it was given.
        inHashmap.put("status", 1);
        inHashmap.put("standard", step);
        HttpLoader.getInstance().post("bracelet/targetNotice", inHashmap, new HttpCallback<String>() {


            @Override
            public void onError(int errorCode, Throwable e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String data, int code, String msg) {
                LogUtils.e("===========步数设置成功");
                // Passing null means no caller is notified; the refetch still saves the new
                // settings and posts its event.
                BUserInfoConfigHelper.getUserInfoConfig(null);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 心率提醒设置
     * @param status
     * @param remind
     * @param heart
     */
    public static void setHeartRemind(int status,int remind,int heart){

        // The three ints are sent unchanged, with no range check in this method.
        HashMap<String, Object> inHashmap = new HashMap<>();
        inHashmap.put("status", status);
        inHashmap.put("remind", remind);
        inHashmap.put("heart", heart);
        HttpLoader.getInstance().post("bracelet/heartNotice", inHashmap, new HttpCallback<String>() {


            @Override
            public void onError(int errorCode, Throwable e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String data, int code, String msg) {
                LogUtils.e("===========心率提醒设置成功");
                BUserInfoConfigHelper.getUserInfoConfig(null);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

    /**
     * 抬手亮屏
     * @param status
     */
    public static void setHoldHandScreen(int status){

        HashMap<String, Object> inHashmap = new HashMap<>();
        inHashmap.put("status", status);
        // status is forwarded as given, so unlike setTargetStep the caller chooses whether this
        // setting is on or off.
        HttpLoader.getInstance().post("bracelet/brightSet", inHashmap, new HttpCallback<String>() {


            @Override
            public void onError(int errorCode, Throwable e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String data, int code, String msg) {
                LogUtils.e("===========抬手亮屏设置成功");
                BUserInfoConfigHelper.getUserInfoConfig(null);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }


    /**
     * 来电提醒
     * @param status
     */
    public static void setPhoneCallReminder(int status){

        HashMap<String, Object> inHashmap = new HashMap<>();
        inHashmap.put("status", status);
        // Only status comes from the caller; show, delayed and delay_time are fixed at 1, 0 and 3
        // on every call.
        inHashmap.put("show", 1);
        inHashmap.put("delayed", 0);
        inHashmap.put("delay_time", 3);
        HttpLoader.getInstance().post("bracelet/callReminder", inHashmap, new HttpCallback<String>() {


            @Override
            public void onError(int errorCode, Throwable e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String data, int code, String msg) {
                LogUtils.e("===========来电提醒设置成功");
                BUserInfoConfigHelper.getUserInfoConfig(null);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

}
