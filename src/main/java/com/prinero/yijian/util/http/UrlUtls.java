/*
 * Appends each map entry to a URL as a key=value query parameter, encoding only the value with
 * Uri.encode.
 */
package com.prinero.yijian.util.http;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class UrlUtls {
    /**
     *   给url 拼接 参数
     */
    public static String getUrlByParams(String url,Map<String,String>params){
        if (TextUtils.isEmpty(url)) return url;
        if (params == null || params.size() == 0) return url;
        Set<String> sets = params.keySet();
        for (String str : sets) {
            String value = params.get(str);
            // The first parameter gets "?" unless the URL already has one, and later ones get "&",
            // so "a" plus {x:"1 2"} gives "a?x=1%202".
            if (url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
            url += str + "=" + Uri.encode(value);
        }
        return url;
    }
}
