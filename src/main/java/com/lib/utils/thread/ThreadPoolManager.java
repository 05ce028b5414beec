/*
 * Keeps one cached thread pool for the whole process behind a lazily created singleton, and runs
 * each submitted Runnable on it.
 */
package com.lib.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ThreadPoolManager {

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void runBackground(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    /**
     * The JVM loads this holder class only on the first getInstance call, so the instance is built
     * once and lazily, and class loading gives thread safety without locks.
     */
    private static class SingletonHolder {
        private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    }
}
