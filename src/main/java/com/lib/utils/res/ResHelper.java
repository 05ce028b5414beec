/*
 * Resolves colors, strings and string arrays through HostHelper's app context, which is looked up
 * on every call rather than stored.
 */
package com.lib.utils.res;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.lib.common.host.HostHelper;

/**
 * 资源读取帮助类，使用宿主的 ApplicationContext
 */
public class ResHelper {

    private ResHelper() {
    }

    public static ResHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Context getContext() {
        return HostHelper.getInstance().getAppContext();
    }

    public int getColor(int colorResId) {
        // ContextCompat picks the themed or legacy color lookup by API level.
        return ContextCompat.getColor(getContext(), colorResId);
    }

    public String getString(int stringResId) {
        // A missing id throws Resources.NotFoundException.
        return getContext().getString(stringResId);
    }

    public String getString(int stringResId, Object... formatArgs) {
        // Follows String.format rules: "%1$d items" with 3 gives "3 items".
        return getContext().getString(stringResId, formatArgs);
    }

    public String[] getArray(int arrayResId) {
        return getContext().getResources().getStringArray(arrayResId);
    }

    private static class SingletonHolder {
        private static final ResHelper INSTANCE = new ResHelper();
    }
}
