/*
 * Test helpers shared across delivery areas. await polls a condition. Receiver is a local HTTP
 * server that records every request and answers from a queue. The server binds to a free loopback
 * port when constructed and runs until close(). Tests read what arrived through received or
 * next(), and steer replies by adding {status, body} arrays to answers before the callback comes.
 */
package com.eltavel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 各区域测试共用：等待条件成立，接收业务方（商户）回调的本机 HTTP 服务
 */
public final class SharedTestSupport {

    /** 同城公共流程推送业务方时认作成功的应答 */
    public static final String OPERATED = "{\"code\":\"1\",\"msg\":\"操作成功\"}";

    private SharedTestSupport() {
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times with 100 ms sleeps, about 10 seconds, then checks once more so
        // that a condition turning true during the last sleep still passes.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean(), "条件未在 10 秒内满足");
    }

    /** 业务方接收端：记下收到的请求（query、请求体），按 answers 里排好的（状态码、报文）依次应答，用完后以 200 答 answer */
    public static class Receiver implements AutoCloseable {
        /**
         * Each entry is {raw query, body}; the query is null when the request had none.
         */
        public final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();
        /**
         * Entries are Object[]{Integer status, String body}; any other types fail the casts in the
         * handler.
         */
        public final Queue<Object[]> answers = new ConcurrentLinkedQueue<>();
        /**
         * Volatile because the server thread reads it while a test thread may change it.
         */
        public volatile String answer;
        private final HttpServer server;

        public Receiver() {
            this("{\"code\":0,\"msg\":\"success\"}");
        }

        public Receiver(String answer) {
            this.answer = answer;
            try {
                // Port 0 lets the system pick a free port; url() reads back the actual port.
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", ex -> {
                // The request is recorded before a reply is chosen, so a test polling received
                // sees it even when the queued reply is an error status.
                received.add(new String[]{ex.getRequestURI().getRawQuery(), new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
                Object[] next = answers.poll();
                // One queued answer is used per request, in order. With answers [{500, "err"}],
                // the first callback gets 500 "err" and later ones get 200 with answer.
                byte[] bytes = (next == null ? this.answer : (String) next[1]).getBytes(StandardCharsets.UTF_8);
                // The body length is sent as the content length. With HttpServer a length of 0
                // means chunked encoding, which is what an empty answer string produces.
                ex.sendResponseHeaders(next == null ? 200 : (Integer) next[0], bytes.length);
                ex.getResponseBody().write(bytes);
                ex.close();
            });
            server.start();
        }

        public String url() {
            // The context is "/", so any path is accepted; /notify is just the path handed out.
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/notify";
        }

        /** 下一个请求体，最多等 seconds 秒；没有时为 null */
        public JSONObject next(long seconds) throws InterruptedException {
            // Returns only the parsed body; the query part of the entry is dropped.
            String[] request = received.poll(seconds, TimeUnit.SECONDS);
            return request == null ? null : JSON.parseObject(request[1]);
        }

        @Override
        public void close() {
            // A delay of 0 stops the server without waiting for exchanges in progress.
            server.stop(0);
        }
    }
}
