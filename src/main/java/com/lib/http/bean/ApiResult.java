/*
 * Response envelope of code, msg and data with plain accessors; success is judged only through
 * isOk.
 */
package com.lib.http.bean;

/**
 * 接口返回的统一结构 {code, message, data}，由 ParserFunc 填充
 */
public class ApiResult<T> {

    /**
     * 业务成功的返回码
     */
    public static final int CODE_OK = 1;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        // A new result has code 0, so it is not ok until setCode(1) is called.
        return code == CODE_OK;
    }
}
