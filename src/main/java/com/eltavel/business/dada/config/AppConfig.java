/*
 * Holds one Dada application's key, secret, source id and API host. The host comes from the
 * environment name: "test" picks QA_HOST, "pro" picks ONLINE_HOST, and any other value, including
 * the null passed by the three-argument constructor, leaves it null until setHost is called.
 */
package com.eltavel.business.dada.config;

public class AppConfig {

    private String appKey;
    private String appSecret;
    private String host;
    private String sourceId;

    public AppConfig(String environment, String appKey, String appSecret, String sourceId){
        if("test".equals(environment)){
            this.host = AppConstant.QA_HOST;
        } else if("pro".equals(environment)) {
            this.host = AppConstant.ONLINE_HOST;
        }
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.sourceId = sourceId;
    }

    /**
     * 物流方地址另由 setHost 设置
     */
    public AppConfig(String appKey, String appSecret, String sourceId){
        this(null, appKey, appSecret, sourceId);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getHost() {
        return host;
    }

    public String getSourceId() {
        return sourceId;
    }
}
