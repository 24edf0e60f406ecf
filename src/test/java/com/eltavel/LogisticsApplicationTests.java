/*
 * Boots the whole application context and asserts that a bean named logisticsApiConfig is
 * registered. getBean throws when the name is absent, so a missing bean fails with an exception
 * rather than at the assertion.
 */
package com.eltavel;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

import static org.junit.jupiter.api.Assertions.assertNotNull;

/**
 * 程序能连上 MariaDB、Redis、RabbitMQ 正常启动
 */
@SpringBootTest
class LogisticsApplicationTests {

    @Autowired
    private ApplicationContext context;

    @Test
    void contextLoads() {
        assertNotNull(context.getBean("logisticsApiConfig"));
    }
}
