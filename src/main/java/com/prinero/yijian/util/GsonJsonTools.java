/*
 * Forwards to GsonUtil.parseJsonToBean, which in turn calls JsonUtils.parser.
 */
package com.prinero.yijian.util;

/**
 * json转对象（同GsonUtil）
 */
public class GsonJsonTools {

    /**
     * json为空或格式不对时返回null
     */
    public static <T> T json2Obj(String json, Class<T> clazz) {
        return GsonUtil.parseJsonToBean(json, clazz);
    }
}
