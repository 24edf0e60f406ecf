/*
 * Checked exception for failed platform calls, carrying the platform's error code beside the
 * message.
 */
package com.eltavel.business.fengniao.exception;

/**
 * 蜂鸟接口异常（code 为错误码）
 */
public class ServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String code;

    /**
     * Leaves the code null, so getCode returns null.
     */
    public ServiceException(String message) {
        this(null, message);
    }

    public ServiceException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
