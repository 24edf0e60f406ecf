package com.eltavel.pojo.vo.req;

import lombok.Data;

/**
 * 商家已开启物流渠道 Response
 */
@Data
public class MerchantOpenedChannelRespVO {

    /**
     * 物流渠道字典 ID
     */
    private Long dicChannelId;

    /**
     * 物流渠道名称
     */
    private String channelName;

    /**
     * 物流渠道描述
     */
    private String channelDesc;

    /**
     * 是否是同城渠道
     */
    private Integer isLocal;

    /**
     * 是否已开启
     */
    private Integer openedFlag;
}
