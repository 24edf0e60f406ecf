package com.eltavel.business.po;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * @Description: 回调消息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CallbackMsg {

    /**
     * 主键
     */
    private Long id;

    /**
     * 唯一编码
     */
    private Long viewId;

    /**
     * 消息对应的订单或门店id
     */
    private String msgId;

    /**
     * 渠道类型
     */
    private String channelType;

    /**
     * 消息内容
     */
    private String msg;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private Date createTime;
}
