package com.eltavel.business.dada.domain.notify;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 入参(达达通知)
 */
@EqualsAndHashCode
@ToString
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DadaMessageModel {
    /**
     * 消息类型,
     * 1=>配送已取消（取消后结果
     * 2=>配送已取消（接连取消异常件
     */
    private Integer messageType;


    /**
     * 加密串
     */
    private String messageBody;

}
