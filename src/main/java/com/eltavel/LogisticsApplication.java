package com.eltavel;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Only interfaces under com.eltavel.dao are registered as MyBatis mappers; Feign clients and scheduled
 * tasks are enabled for the whole context.
 */
@SpringBootApplication
@EnableDiscoveryClient
@EnableTransactionManagement
@MapperScan(value = {"com.eltavel.dao"})
@EnableFeignClients
@EnableScheduling
public class LogisticsApplication {

    public static void main( String[] args ) {
        SpringApplication.run(LogisticsApplication.class, args);
    }
}
