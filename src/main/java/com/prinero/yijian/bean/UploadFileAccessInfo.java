/*
 * Holds the set of values needed to upload a file: key id, key secret, security token and
 * expiration. Each has a getter and a setter, and toString includes all four values.
 */
package com.prinero.yijian.bean;

/**
 * 上传文件所需信息
 */
public class UploadFileAccessInfo {

    /**
     * The field names start with a capital letter, so the setters assign them without this; the
     * lower-case parameter names never shadow them.
     */
    private String AccessKeySecret;//AccessKeySecret
    private String AccessKeyId;//AccessKeyId
    /**
     * The expiration is kept as a String and is not parsed or checked anywhere in this class.
     */
    private String Expiration;//上传有效时间
    private String SecurityToken;//上传token

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    @Override
    public String toString() {
        return "UploadFileAccessInfo{" +
                "AccessKeySecret='" + AccessKeySecret + '\'' +
                ", AccessKeyId='" + AccessKeyId + '\'' +
                ", Expiration='" + Expiration + '\'' +
                ", SecurityToken='" + SecurityToken + '\'' +
                '}';
    }
}
