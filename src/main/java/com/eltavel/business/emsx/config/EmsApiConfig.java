/*
 * Holds EMS endpoint settings that Spring Boot binds from properties under the emsx prefix: a
 * certificate flag, three request URLs and a nested Trace group with url and appKey.
 */
package com.eltavel.business.emsx.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "emsx")
public class EmsApiConfig {
    /**
     * 加密证书
     */
    private Boolean certificate;
    /**
     * 查看全电子面单的内容信息
     */
    private String allFeeUrl;

    /**
     * 获取电子面单的请求PDF地址
     */
    private String selectUrl;
    /**
     * 打印电子面单通知地址
     */
    private String receiveUrl;

    /**
     * 跟踪信息
     */
    private final Trace trace=new Trace();

    public void setCertificate(Boolean certificate){
        this.certificate=certificate;
    }
    public void setAllFeeUrl(String allFeeUrl){
        this.allFeeUrl=allFeeUrl;
    }
    public void setSelectUrl(String selectUrl){
        this.selectUrl=selectUrl;
    }
    public void setReceiveUrl(String receiveUrl){
        this.receiveUrl=receiveUrl;
    }

    /**
     * Because trace is final and created eagerly, values under emsx.trace are written into that
     * existing instance through its Lombok setters.
     */
    @Data
    public class Trace {
        private String url;
        private String appKey;
    }

}
