/*
 * Reads the whole request body into memory once. It then serves that copy back as fresh streams or
 * readers as often as callers ask, and as text through getBody.
 */
package com.eltavel.config;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 缓存请求体，使其可被多次读取
 */
public class RequestWrapper extends HttpServletRequestWrapper {

    private final byte[] body;

    public RequestWrapper(HttpServletRequest request) throws IOException {
        super(request);
        // 先让容器解析参数：表单请求的请求体被读走后，getParameter 就取不到表单字段了
        request.getParameterMap();
        // readAllBytes drains the container stream, so from here on only the cached copy is
        // readable, and the full body is held in memory.
        this.body = request.getInputStream().readAllBytes();
    }

    public String getBody() {
        return new String(body, StandardCharsets.UTF_8);
    }

    @Override
    public ServletInputStream getInputStream() {
        ByteArrayInputStream in = new ByteArrayInputStream(body);
        // Each call builds a new stream over the cached bytes, so every reader starts at the first
        // byte.
        return new ServletInputStream() {
            @Override
            public boolean isFinished() {
                return in.available() == 0;
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setReadListener(ReadListener readListener) {
            }

            @Override
            public int read() {
                // ByteArrayInputStream.read returns -1 once the bytes run out, which callers take
                // as end of stream.
                return in.read();
            }
        };
    }

    @Override
    public BufferedReader getReader() {
        // Decodes as UTF-8 whatever the request's declared encoding, the same as getBody.
        return new BufferedReader(new InputStreamReader(getInputStream(), StandardCharsets.UTF_8));
    }
}
