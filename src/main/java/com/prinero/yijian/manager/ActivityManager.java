/*
 * Keeps one process-wide list of live activities, with the end of the list as the top. Push, pop
 * and lookup lock the singleton. Closing all pages copies the list under the lock, then pops and
 * finishes each activity outside it.
 */
package com.prinero.yijian.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的页面栈：页面创建时入栈、销毁时出栈（由应用的页面生命周期回调调用），栈顶为当前页面。
 * 跑步机服务据此判断当前在哪个页面，退出应用时据此关闭全部页面。
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Holds strong references, so every pushed activity must be popped when it is destroyed or it
     * stays in memory.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getSingleManager() {
        return INSTANCE;
    }

    /**
     * 入栈并放到栈顶；已在栈中的页面移到栈顶
     */
    public synchronized void pushActivity(Activity activity) {
        // Removing first keeps a single entry per activity, so pushing a page already in the list
        // moves it to the end.
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    public synchronized void popActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 栈顶页面，没有时为null
     */
    public synchronized Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * 栈中是否有类名含name的页面
     */
    public synchronized boolean isContains(String name) {
        for (Activity activity : mActivities) {
            // Substring match on the local class name, so a name such as "Main" matches every
            // activity whose class name contains it.
            if (activity.getLocalClassName().contains(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭全部页面
     */
    public void popAllActivity() {
        popAllActivityExceptOne(null);
    }

    /**
     * 关闭除cls之外的全部页面
     */
    public void popAllActivityExceptOne(Class<? extends Activity> cls) {
        List<Activity> list;
        synchronized (this) {
            // The copy is taken under the lock, so popActivity inside the loop can change
            // mActivities without a ConcurrentModificationException.
            list = new ArrayList<>(mActivities);
        }
        for (Activity activity : list) {
            // With cls null no class is equal to it, so every activity is popped and finished.
            if (activity.getClass() != cls) {
                popActivity(activity);
                activity.finish();
            }
        }
    }
}
