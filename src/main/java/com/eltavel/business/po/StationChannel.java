package com.eltavel.business.po;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * @Description: 门店渠道
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class StationChannel {

    /**
     * 主键
     */
    private Long id;

    /**
     * 门店渠道唯一编码
     */
    private Long stationChannelId;

    /**
     * 门店唯一编码
     */
    private Long stationCommonId;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 渠道类型
     */
    private String type;

    /**
     * 物流方门店id
     */
    private String originShopId;

    /**
     * 物品类型
     */
    private Integer goodsType;

    /**
     * 物流类型 TC/EXPRESS
     */
    private String logisticsType;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;
}
