/*
 * Delegates JSON parsing to JsonUtils.parser, whose argument order is the class first, then the
 * text.
 */
package com.prinero.yijian.util;

import com.lib.utils.json.JsonUtils;

/**
 * 解析设备（TCP）传来的json（同基础库的JsonUtils）
 */
public class GsonUtil {

    /**
     * 解析失败时返回null
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return JsonUtils.parser(clazz, json);
    }
}
