/*
 * Applies the language picked in settings by wrapping a Context with that locale, and reports
 * whether English is in effect. The choice lives in its own preferences file, so
 * SPUtils.releaseAll on logout does not clear it. An empty value means the system language is
 * followed.
 */
package com.prinero.yijian.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 应用语言：设置里选的语言（"zh"、"en"）存在 KEY_LANGUAGE，没有选时跟随系统
 */
public class Language {

    public static final String SP_NAME = "yijian_language";
    public static final String KEY_LANGUAGE = "language";

    private static String getSaved(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, "");
    }

    /**
     * 选了语言时，返回使用该语言资源的Context
     */
    public static Context attachBaseContext(Context context) {
        String language = getSaved(context);
        if (TextUtils.isEmpty(language)) {
            return context;
        }
        // Copies the configuration so the shared one is not changed; only the language is set, for
        // example "en", with no region.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }

    /**
     * 当前是否为英文（选了英文，或跟随系统且系统为英文）
     */
    public static boolean isEnglish(Context context) {
        String language = getSaved(context);
        if (TextUtils.isEmpty(language)) {
            // Only the language part of the system locale is compared, so every English region
            // counts as English.
            language = context.getResources().getConfiguration().locale.getLanguage();
        }
        return "en".equals(language);
    }
}
