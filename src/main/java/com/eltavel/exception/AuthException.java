/*
 * Unchecked exception carrying the message of a failed authentication check.
 */
package com.eltavel.exception;

/**
 * 自定义认证异常
 */
public class AuthException extends RuntimeException {

    public AuthException(String message) {
        super(message);
    }
}
