package com.eltavel.pojo.vo.req;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 渠道分页查询 Request
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DicChannelPageReqVO extends BasePageReqVO {
    /**
     * 渠道名称（模糊查询，为空时不过滤）
     */
    private String channelName;
}
