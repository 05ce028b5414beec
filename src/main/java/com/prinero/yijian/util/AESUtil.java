/*
 * Encrypts bytes with AES in CBC mode with PKCS5 padding, under a fixed 16-byte key and IV, so
 * equal input always gives equal output.
 */
package com.prinero.yijian.util;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名用的AES加密（CBC，PKCS5填充）。
 * 首个提交里没有签名密钥，这里用的是本地的一把16字节密钥和向量。
 */
public class AESUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final byte[] KEY = "yijian-local-key".getBytes(UTF8);
    private static final byte[] IV = "yijian-local-iv.".getBytes(UTF8);

    public static byte[] AES_cbc_encrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        // Output is padded up to a multiple of 16 bytes: 20 bytes become 32, and 16 bytes also
        // become 32. Cipher errors propagate to the caller.
        return cipher.doFinal(data);
    }
}
