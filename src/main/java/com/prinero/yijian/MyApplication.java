/*
 * At startup it fills HostHelper with this app's context, host and login state, then initializes
 * the libraries and starts the treadmill and auto-connect services. Lifecycle callbacks keep
 * ActivityManager's page stack matched to created and destroyed pages. A started-page counter
 * gives isForeground. The HostInfo inner class is what library code reads through HostHelper,
 * including the single-login handler that clears the token and opens the login page.
 */
package com.prinero.yijian;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.lib.common.host.HostHelper;
import com.lib.common.interfaces.IHostInfo;
import com.lib.utils.activity.ActivityUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.prinero.yijian.api.Api;
import com.prinero.yijian.manager.ActivityManager;
import com.prinero.yijian.mvp.ui.login.LoginBeforeActivity;
import com.prinero.yijian.mvp.ui.main.MainActivity;
import com.prinero.yijian.service.AutoConnectService;
import com.prinero.yijian.service.TreadmillServiceManager;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.service.ServiceUtils;
import com.prinero.yijian.util.voice.SoundPoolVoice;
import com.umeng.socialize.UMShareAPI;

import org.litepal.LitePal;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用入口：把服务器地址、应用 Context、用户 id 等交给 HostHelper，初始化数据库、分享、地图、语音、下载，
 * 安排重启跑步机服务的任务，记录打开着的页面(ActivityManager)和应用是否在前台。
 */
public class MyApplication extends Application {

    /**
     * 服务器地址的系统属性；没有时不连服务器
     */
    private static final String KEY_HOST = "app.host";

    /**
     * 后台任务(下载图片等)共用的线程池
     */
    public static ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(3);

    /**
     * Set in onCreate, so getInstance and getGlobalContext return null if called before the
     * application is created.
     */
    private static MyApplication sInstance;
    /**
     * 已 onStart 未 onStop 的页面数，大于 0 即在前台
     */
    private int mStartedCount;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // HostHelper is filled in first, because code that reads it afterwards, such as
        // ApiUtil.getInstance, would otherwise get a null context.
        HostHelper.getInstance().init(new HostInfo());
        LitePal.initialize(this);
        UMShareAPI.get(this);
        SDKInitializer.initialize(this);
        SoundPoolVoice.init(this);
        FileDownloader.setup(this);
        // Registered before any activity exists, so every page is pushed and counted from the
        // first one.
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
        TreadmillServiceManager.init(this);
        TreadmillServiceManager.startTreadmillService(this);
        ServiceUtils.startService(this, AutoConnectService.class);
        MainActivity.initJobHandlerService(this);
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    public static Context getGlobalContext() {
        return sInstance;
    }

    /**
     * 把页面加进页面栈，退出应用时一起关闭
     */
    public void addActivity(Activity activity) {
        ActivityManager.getSingleManager().pushActivity(activity);
    }

    /**
     * Counts starts minus stops across all pages. When one page opens another, the new page starts
     * before the old one stops, so the count never drops to zero in between.
     */
    public boolean isForeground() {
        return mStartedCount > 0;
    }

    /**
     * HostHelper 取的宿主信息。单独成类：框架的 Context 里有同名的 int getUserId()
     */
    private class HostInfo implements IHostInfo {

        @Override
        public Context getAppContext() {
            return MyApplication.this;
        }

        @Override
        public boolean isDebug() {
            // Follows the debuggable flag of the installed build, not a constant.
            return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        @Override
        public String getHost() {
            // System.getProperty gives null when the property is unset. The weather and
            // encyclopedia hosts read this same property.
            return System.getProperty(KEY_HOST);
        }

        @Override
        public String getWeatherHost() {
            return System.getProperty(KEY_HOST);
        }

        @Override
        public String getBaiKeHost() {
            return System.getProperty(KEY_HOST);
        }

        @Override
        public Object getCacheInterceptor() {
            return Api.cacheInterceptor;
        }

        /**
         * 未登录时为 ""
         */
        @Override
        public String getUserId() {
            // A stored id of 0 is treated as logged out.
            long userId = SPUtils.getUserId(MyApplication.this);
            return userId == 0 ? "" : String.valueOf(userId);
        }

        /**
         * 在别处登录或 token 过期(返回 401)：请求拦截器没处理过时(token 还在)，清掉登录状态，回登录页
         */
        @Override
        public void setSingleLogin() {
            // The first call clears the token, so later 401 calls in the same burst see it empty
            // and return, and the login page opens only once.
            if (TextUtils.isEmpty(SPUtils.getAccessToken(MyApplication.this))) {
                return;
            }
            SPUtils.setAccessToken(MyApplication.this, "");
            // -1 is written as the reset value for the data-set type on logout.
            SPUtils.setDataSetType(MyApplication.this, -1);
            Intent intent = new Intent(MyApplication.this, LoginBeforeActivity.class);
            // NEW_TASK is needed because the start comes from the application context, not from an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.launchActivity(MyApplication.this, intent);
        }
    }

    private class ActivityCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Every created page is pushed here, so a page that also calls addActivity is pushed a
            // second time.
            ActivityManager.getSingleManager().pushActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Paired with the decrement in onActivityStopped, and read by isForeground.
            mStartedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStartedCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Popped on destroy, matching the push on create.
            ActivityManager.getSingleManager().popActivity(activity);
        }
    }
}
