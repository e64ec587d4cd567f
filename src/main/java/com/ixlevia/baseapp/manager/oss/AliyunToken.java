/*
 * Read-only holder for temporary STS credentials: key id, key secret, security token and
 * expiration, all as strings, with no setters or validation.
 */
package com.ixlevia.baseapp.manager.oss;

/**
 * 阿里云STS临时授权
 */
public class AliyunToken {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
