/*
 * Holds seven values in plain fields: expiration, key id, key secret, token, status code, bucket
 * and domain. Each has a getter and setter with no checks, so every value is null until it is set.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class OssSignBean {
    /**
     * Expiration 有效期
     * AccessKeySecret  密钥
     * AccessKeyId  键
     * SecurityToken 令牌
     * StatusCode 错误代码
     * bucket 上传空间
     * domain 上传地址
     */
    private String Expiration;
    private String AccessKeySecret;
    private String AccessKeyId;
    private String SecurityToken;
    /**
     * This is an Integer, not an int, so it is null until set, and unboxing that null into an int
     * throws NullPointerException.
     */
    private Integer StatusCode;
    private String bucket;
    private String domain;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment writes the field.
     * Giving both the same name would assign the parameter to itself.
     */
    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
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

    public Integer getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(Integer statusCode) {
        StatusCode = statusCode;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
