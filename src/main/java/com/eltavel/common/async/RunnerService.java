/*
 * Registered as a Spring Boot CommandLineRunner, so run is called once after the application
 * starts; its empty body does nothing then.
 */
package com.eltavel.common.async;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Service;

@Service
public class RunnerService implements CommandLineRunner {

    private static final Logger log = LoggerFactory.getLogger(RunnerService.class);

    @Override
    public void run(String... args) throws Exception {
    }
}
