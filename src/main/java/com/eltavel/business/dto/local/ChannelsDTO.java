package com.eltavel.business.dto.local;

import lombok.Data;

/**
 * <p>
 * ChannelsDTO
 * </p>
 */
@Data
public class ChannelsDTO {
    /**
     * This is a String here, while GetscsRespDTO holds stationChannelId as a Long.
     */
    private String stationChannelId;
    //商户ID
    private String merchantId;
    private String stationCommonId;
    //物流名称
    private String typeName;
    //图标
    private String iconUrl;
    //第三方物流类型
    private String type;

    //系统物流类型
    private String logisticsType;

}
