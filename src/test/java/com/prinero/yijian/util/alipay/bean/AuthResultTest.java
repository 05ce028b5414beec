/*
 * Builds AuthResult from the map an Alipay auth call returns and checks that resultStatus is read
 * directly while result_code and auth_code are pulled out of the result text.
 */
package com.prinero.yijian.util.alipay.bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * 网页里绑定阿里体育：授权成功要 resultStatus 9000 且 result_code 200，auth_code 交给服务端
 */
@RunWith(RobolectricTestRunner.class)
public class AuthResultTest {

    @Test
    public void readsCodesFromResultText() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        // The result text is key=value pairs joined by &; auth_code must come back without its
        // quotes and result_code as the string 200.
        raw.put("result", "success=true&auth_code=\"abc123\"&result_code=200&user_id=\"2088\"");
        AuthResult result = new AuthResult(raw);
        assertEquals("9000", result.getResultStatus());
        assertEquals("200", result.getResultCode());
        assertEquals("abc123", result.getAuthCode());
    }

    @Test
    public void failedAuthHasNoCode() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "6001");
        raw.put("result", "");
        AuthResult result = new AuthResult(raw);
        assertEquals("6001", result.getResultStatus());
        // An empty result gives null codes, and a null map gives null fields rather than an
        // exception.
        assertNull(result.getAuthCode());
        assertNull(new AuthResult(null).getResultStatus());
    }
}
