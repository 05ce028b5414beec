/*
 * Wraps one shared Gson instance for writing JSON and for parsing that returns null on failure.
 */
package com.lib.utils.json;

import com.google.gson.Gson;

/**
 * json 工具（Gson）
 */
public class JsonUtils {

    /**
     * Gson instances are thread-safe, so one static instance serves all callers.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * 解析失败或内容为空时返回 null
     */
    public static <T> T parser(Class<T> cls, String json) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
