/*
 * Hands outbound HTTP notifications to background workers. Callers enqueue BaseService tasks with
 * addTask; the constructor starts threadNum worker loops on the shared static pool, and each loop
 * takes tasks from the shared static queue, posts the task's params as JSON to its URL and logs
 * the response.
 */
package com.eltavel.business.dada.domain.notify;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.business.dada.service.BaseService;
import com.eltavel.util.HttpUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 达达处理 消息
 */
public class DadaEvent {

    private static final Logger log = LoggerFactory.getLogger(DadaEvent.class);

    private static final int threadNum = 10;

    public DadaEvent() {
        launchPush();
    }

    /**
     * Fixed pool of exactly threadNum threads with no idle timeout; each never-ending worker loop
     * holds one of these threads for as long as it runs.
     */
    private static ExecutorService service = new ThreadPoolExecutor(threadNum,
            threadNum,
            0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    /**
     * Bounded to 2000 entries, so once it is full, addTask's put blocks the caller until a worker
     * takes a task off.
     */
    private static LinkedBlockingQueue<BaseService> queue = new LinkedBlockingQueue<>(2000);

    public void addTask(BaseService baseService) throws InterruptedException {
        queue.put(baseService);
        log.info("add task queue size =" + queue.size());

    }

    private void launchPush() {
        for (int i = 0; i < threadNum; i++) {
            service.submit(() -> {
                while (true) {
                    try {
                        log.info("launch task queue size =" + queue.size());
                        BaseService baseService = queue.take();
                        log.info("baseService queue= " + JSONObject.toJSONString(baseService));
                        String result = HttpUtils.postJson(baseService.getUrl(), baseService.getParams());
                        log.info("business server notify res =" + result);
                    } catch (InterruptedException e) {
                        // Restoring the interrupt flag and returning ends this worker when its
                        // thread is interrupted, for example while it is blocked in take().
                        Thread.currentThread().interrupt();
                        return;
                    } catch (Exception e) {
                        // Any other failure is logged and the loop goes on; the
                        // failed task is not retried.
                        log.error("take queue error,e=", e);
                    }
                }
            });
        }
    }

}
