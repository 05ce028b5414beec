/*
 * Converts between a server-issued key=value&... order string and an ordered parameter map. This
 * lets parameters be read or changed and the string rebuilt with buildOrderParam.
 */
package com.prinero.yijian.util.payment.alipay;

import android.text.TextUtils;

import com.prinero.yijian.data.bean.payment.PaymentThreePartBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 支付宝订单参数：服务端下发的订单串（key=value&...）与参数表之间的转换
 */
public class OrderInfoUtil2_0 {

    private static final String CHARSET = "UTF-8";

    /**
     * 解析订单串为参数表（值已解码，保持原顺序）；串里没有sign_type时按rsa2补上 RSA2 或 RSA
     */
    public static Map<String, String> buildOrderParamMap(PaymentThreePartBean bean, boolean rsa2) {
        Map<String, String> params = new LinkedHashMap<>();
        String order = bean == null ? null : bean.getSign();
        if (!TextUtils.isEmpty(order)) {
            // Splitting on & and = happens before decoding, so an encoded %26 or %3D inside a
            // value survives. For example, a=1&b=x%3Dy gives a→1 and b→x=y. Pairs without = or
            // with an empty key are dropped, and a repeated key keeps its first position but the
            // last value.
            for (String pair : order.split("&")) {
                int index = pair.indexOf('=');
                if (index > 0) {
                    params.put(pair.substring(0, index), decode(pair.substring(index + 1)));
                }
            }
        }
        if (!params.containsKey("sign_type")) {
            // The entry is added at the end of the map, so it comes last when the string is
            // rebuilt.
            params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        }
        return params;
    }

    /**
     * 参数表拼成订单串，值按UTF-8编码
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys are written as they are and only values are encoded, with null written as
            // empty. URLEncoder writes spaces as +, so a parse-and-rebuild round trip may not
            // reproduce the original text exactly.
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, CHARSET);
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, CHARSET);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape, such as a lone %, keeps the raw text instead of failing the
            // whole parse.
            return value;
        }
    }
}
