/*
 * Sets up Spring async execution with one bounded thread pool. The pool is registered as bean
 * "asyncServiceExecutor" and is also returned as the default executor for @Async methods. A
 * handler logs exceptions thrown by void async methods.
 */
package com.eltavel.business.emsx.configuration;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.interceptor.AsyncUncaughtExceptionHandler;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.AsyncConfigurer;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * 异步线程池：AsyncServiceImpl 上的 @Async("asyncServiceExecutor") 使用此线程池
 */
@Configuration
@EnableAsync
public class MyAsyncConfigurer implements AsyncConfigurer {

    private final static Logger log = LoggerFactory.getLogger(MyAsyncConfigurer.class);

    @Override
    @Bean("asyncServiceExecutor")
    public Executor getAsyncExecutor() {
        // The pool only grows past 2 threads once the queue of 10 is full. Tasks 3–12 wait in the
        // queue, tasks 13–16 start threads 3–6, and task 17 runs on the caller because of
        // CallerRunsPolicy.
        ThreadPoolTaskExecutor threadPoolTaskExecutor = new ThreadPoolTaskExecutor();
        // 线程池维护线程的最小数量.
        threadPoolTaskExecutor.setCorePoolSize(2);
        // 线程池维护线程的最大数量.
        threadPoolTaskExecutor.setMaxPoolSize(6);
        // 缓存队列.
        threadPoolTaskExecutor.setQueueCapacity(10);
        // 超出核心线程数之外的线程最大空闲时间.
        threadPoolTaskExecutor.setKeepAliveSeconds(60);
        threadPoolTaskExecutor.setThreadNamePrefix("MyAsync-");
        threadPoolTaskExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        // 等待所有任务结束后再关闭线程池.
        threadPoolTaskExecutor.setWaitForTasksToCompleteOnShutdown(true);
        // 线程池终结等待的最大时长(s).
        threadPoolTaskExecutor.setAwaitTerminationSeconds(60);
        return threadPoolTaskExecutor;
    }

    @Override
    public AsyncUncaughtExceptionHandler getAsyncUncaughtExceptionHandler() {
        // Only void @Async methods reach this handler. The throwable fills the second placeholder
        // of the log message.
        return (throwable, method, params) -> log.info("Method name -{}， Exception message -{}", method.getName(), throwable);
    }
}
