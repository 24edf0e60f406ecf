package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields. Every field
 * is a wrapper or reference type, so any of them can be null when unset.
 */
@Data
@NoArgsConstructor
@ToString
public class MtLocalStore {
    private Long id;
    private String viewId; // 商家外卖门店ID
    private Date createTime;
    private Date updateTime;
    private Integer status; // 状态 1:创建门店 2:修改门店
    private String shopId; // 业务传过来的唯一ID
    private String shopName; // 门店名称
    private Integer category; // 一级品类
    private String categoryName; // 一级品类名称
    private Integer secondCategory; //  二级品类
    private String secondCategoryName;//  二级品类名称
    private String contactName;//   联系人
    private String contactPhone;//  联系电话
    private String contactEmail;//  联系人邮箱
    private String shopAddress;//   门店所在城市名称，如：北京市
    private String shopAddressDetail;//门店详细地址
    /**
     * Coordinates are held as strings, so their digits stay exactly as given.
     */
    private String shopLng;//   门店所在地址的经度，东经为正值/西经为负值，例：116.52620200
    private String shopLat;//   门店所在地址的纬度，北纬为正值/南纬为负值，例：40.08105300
    private Integer coordinateType;//   1-使用国测局坐标，2-使用百度坐标
    private String deliveryServiceCodes;//配送方式(多个以,隔开)，例："4,5"
    private String businessHours;//  门店营业时间，多个时间段用逗号隔开，例："07:00-10:00,20:00-22:00"
    private Long merchantId;//代理商ID
    private Integer shopStatus;// 门店信息状态：1-已提交审核, 2-审核通过, 3-审核驳回, 4-解绑
    private Long senderCommonId;//  外部调用传过来的
    private String rejectMessage;  // 审核失败原因/解绑原因
}
