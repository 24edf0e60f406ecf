/*
 * Signals a resource connection timeout as a ServiceException whose code is always SOURCE_TIMEOUT,
 * with a default or caller message.
 */
package com.eltavel.business.fengniao.exception;

/**
 * description 资源连接异常
 */
public class SourceTimeoutException extends ServiceException {

    private static final long serialVersionUID = -386306837783754095L;

    public SourceTimeoutException() {
        super("SOURCE_TIMEOUT", "资源连接超时");
    }

    public SourceTimeoutException(String message) {
        super("SOURCE_TIMEOUT", message);
    }
}
