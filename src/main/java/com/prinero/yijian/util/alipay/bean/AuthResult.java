/*
 * Copies the three top-level entries of the SDK result map and pulls result_code and auth_code out
 * of the result string. A null map leaves every field null.
 */
package com.prinero.yijian.util.alipay.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权（AuthTask.authV2）的结果：resultStatus 为 "9000" 且 result 里的 result_code 为 "200" 时授权成功，
 * auth_code 交给服务端换取用户信息
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (!TextUtils.isEmpty(result)) {
            // result is an &-separated list of key=value pairs with quoted values. For
            // success="true"&result_code="200"&auth_code="abc", resultCode becomes 200 and
            // authCode becomes abc. Pairs without '=' or with an empty key are skipped, and a
            // repeated key keeps the last value.
            for (String pair : result.split("&")) {
                int index = pair.indexOf('=');
                if (index <= 0) {
                    continue;
                }
                String key = pair.substring(0, index);
                String value = unquote(pair.substring(index + 1));
                if ("result_code".equals(key)) {
                    resultCode = value;
                } else if ("auth_code".equals(key)) {
                    authCode = value;
                }
            }
        }
    }

    private static String unquote(String value) {
        // Strips only one pair of matching outer quotes. A single quote character on its own is
        // left as it is.
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
