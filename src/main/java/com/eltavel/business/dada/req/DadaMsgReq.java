package com.eltavel.business.dada.req;

import lombok.Data;

/**
 * 消息确认（/api/message/confirm）
 */
@Data
public class DadaMsgReq {

    /**
     * 消息类型
     */
    private Integer messageType;

    /**
     * 消息内容 JSON
     */
    private String messageBody;
}
