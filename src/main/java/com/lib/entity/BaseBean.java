/*
 * Base for data beans: instances are Serializable, and toString renders the bean's fields as Gson
 * JSON text.
 */
package com.lib.entity;

import com.lib.utils.json.JsonUtils;

import java.io.Serializable;

/**
 * 数据 bean 基类：可序列化，toString 输出 json，可由 JsonUtils.parser 还原
 */
public class BaseBean implements Serializable {

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
