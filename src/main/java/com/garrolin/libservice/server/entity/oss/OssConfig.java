/*
 * Temporary storage credentials and hosts, filled only by deserialization and read through
 * getters.
 */
package com.garrolin.libservice.server.entity.oss;

/**
 * OSS 临时凭证与上传地址
 */
public class OssConfig {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Kept as the raw string. Nothing here parses it or checks whether the credentials have
     * expired.
     */
    private String expiration;
    private String endpoint;
    /**
     * Only stored and returned here.
     */
    private String imageHost;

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

    public String getEndpoint() {
        return endpoint;
    }

    public String getImageHost() {
        return imageHost;
    }
}
