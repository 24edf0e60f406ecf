package com.eltavel.business.dto.local;

import lombok.Data;

/**
 * <p>
 * GetscsRespDTO
 * </p>
 */
@Data
public class GetscsRespDTO {

    /**
     * 物流id
     */
    private Long stationChannelId;
    /**
     * 物流类型
     */
    private String channelType;

    /**
     * 物流名称
     */
    private String typeName;

    /**
     * 物流图标
     */
    private String iconUrl;
}
