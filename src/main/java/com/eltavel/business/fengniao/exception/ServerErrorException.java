/*
 * Platform failure whose reply has no error code; the code is always SERVER_ERROR.
 */
package com.eltavel.business.fengniao.exception;

/**
 * 蜂鸟服务端错误（应答没有错误码）
 */
public class ServerErrorException extends ServiceException {

    private static final long serialVersionUID = 1L;

    public ServerErrorException() {
        super("SERVER_ERROR", "蜂鸟服务端错误");
    }
}
