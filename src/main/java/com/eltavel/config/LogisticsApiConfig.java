/*
 * Binds the logistics-api property tree to one nested object per carrier. dada, uu, shansong and
 * sfLocal get a host and callback url, sfExpress a basic url, sfMedical a host, timestamp and
 * version, and ems a host.
 */
package com.eltavel.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 各物流方接口地址配置（bean 名 logisticsApiConfig，SpEL 按此名读取）
 */
@Data
@Component
@ConfigurationProperties(prefix = "logistics-api")
public class LogisticsApiConfig {

    /**
     * Each field starts as an empty instance, so its getter returns a non-null object even when no
     * properties exist for that carrier.
     */
    private HostProperties dada = new HostProperties();

    private HostProperties uu = new HostProperties();

    private HostProperties shansong = new HostProperties();

    /**
     * Spring Boot relaxed binding lets the key sf-local fill the field sfLocal.
     */
    private HostProperties sfLocal = new HostProperties();

    private SfExpressProperties sfExpress = new SfExpressProperties();

    private SfMedicalProperties sfMedical = new SfMedicalProperties();

    private EmsProperties ems = new EmsProperties();

    @Data
    public static class HostProperties {
        private String host;
        private String callbackUrl;
    }

    @Data
    public static class SfExpressProperties {
        private String basicUrl;
    }

    @Data
    public static class SfMedicalProperties {
        private String host;
        private String timestamp;
        private String version;
    }

    @Data
    public static class EmsProperties {
        private String host;
    }
}
