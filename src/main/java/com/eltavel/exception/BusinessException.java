/*
 * Unchecked business exception carrying a string code; the message-only constructor leaves the
 * code at its default 0.
 */
package com.eltavel.exception;

/**
 * 业务异常
 */
public class BusinessException extends RuntimeException {

    private String code = "0";

    public BusinessException(String message) {
        super(message);
    }

    public BusinessException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
