/*
 * Abstract and Serializable; HttpLoader reads getUrlPath and converts the subclass fields through
 * Gson.
 */
package com.lib.http.bean;

import java.io.Serializable;

/**
 * 请求基类：子类的字段就是请求参数（GET 时为 query，POST 时为表单或 JSON），getUrlPath() 为相对 host 的路径；可序列化，可放进 Intent
 */
public abstract class BaseReq implements Serializable {

    public abstract String getUrlPath();
}
