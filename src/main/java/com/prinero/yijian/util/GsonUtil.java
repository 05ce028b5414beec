package com.prinero.yijian.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 解析设备（TCP）传来的json
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * 解析失败时返回null
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
