/*
 * Generic envelope that Gson fills from the JSON response. The success and expired-token checks
 * compare code with fixed values.
 */
package com.prinero.yijian.api.common;

/**
 * 旧接口的返回结构 {code, message, data}
 */
public class HttpResult<T> {

    /**
     * 成功
     */
    public static final int CODE_SUCCESS = 1;
    /**
     * token 过期，需要刷新
     */
    public static final int CODE_TOKEN_EXPIRED = 402;

    /**
     * Defaults to 0 when the field is missing from the JSON, so isSuccess and isTokenExpired are
     * both false.
     */
    public int code;
    public String message;
    /**
     * Stays null when the response has no data, for example on a failed call.
     */
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isTokenExpired() {
        return code == CODE_TOKEN_EXPIRED;
    }
}
