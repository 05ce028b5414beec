/*
 * Unchecked exception that carries the server's business code next to its message, so error
 * handlers can branch on getCode.
 */
package com.prinero.yijian.api.common;

/**
 * 服务端返回的业务错误
 */
public class APIException extends RuntimeException {

    private final int code;

    public APIException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
