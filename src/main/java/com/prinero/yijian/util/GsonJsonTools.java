package com.prinero.yijian.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * json与对象互转
 */
public class GsonJsonTools {

    private static final Gson GSON = new Gson();

    /**
     * json转对象，json为空或格式不对时返回null
     */
    public static <T> T json2Obj(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
