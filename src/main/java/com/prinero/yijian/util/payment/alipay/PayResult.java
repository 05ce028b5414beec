/*
 * Copies resultStatus, result and memo from the SDK result map. A null map leaves all three null,
 * so getResultStatus then returns null.
 */
package com.prinero.yijian.util.payment.alipay;

import java.util.Map;

/**
 * 支付宝支付（PayTask.payV2）的同步结果：resultStatus 为 "9000" 表示支付成功，
 * 订单是否真的支付以服务端的异步通知为准
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Lists all three raw fields, which suits logging the SDK reply.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
