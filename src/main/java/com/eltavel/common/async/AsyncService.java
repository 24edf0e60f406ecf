package com.eltavel.common.async;

import java.util.function.Supplier;

/**
 * 异步服务引入
 */
public interface AsyncService {

    /**
     * 执行异步任务
     *  可执行定义的 通知服务的任务 或者 lambda 表达式
     * @param notify
     */
    void execute(Notify notify);


    void expressExecute(Notify notify);

    void process(Runnable r);

    <T> T process(Supplier<T> s);

}
