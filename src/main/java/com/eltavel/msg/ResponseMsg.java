/*
 * Callback reply holder; Lombok @Data generates the accessors for code and msg.
 */
package com.eltavel.msg;

import lombok.Data;

/**
 * 业务方回调接口的应答：code 为 0 表示成功
 */
@Data
public class ResponseMsg {

    private Integer code;

    private String msg;
}
