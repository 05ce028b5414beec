/*
 * Reads and writes string, boolean and int values in one private preferences file. The file is
 * fetched from HostHelper's app context on each call, so the host context must be available before
 * use.
 */
package com.lib.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.common.host.HostHelper;

/**
 * SharedPreferences 读写，文件名 lib_preferences
 */
public class PreferencesUtils {

    private static final String FILE_NAME = "lib_preferences";

    private PreferencesUtils() {
    }

    public static PreferencesUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * getSharedPreferences caches per file name, so fetching it each time is cheap.
     */
    private SharedPreferences sp() {
        return HostHelper.getInstance().getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        // Reading a key stored with another type throws ClassCastException.
        return sp().getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    private static class SingletonHolder {
        private static final PreferencesUtils INSTANCE = new PreferencesUtils();
    }
}
