/*
 * Holds the sender and recipient address fields, product type and parcel weight for an open API
 * address request. The mapping constructor fills them from an express valuation request. Lombok
 * supplies the accessors and a no-argument constructor, which leaves every field null except
 * timestamp.
 */
package com.eltavel.pojo.dto;

import com.eltavel.business.dto.national.OrderExpressValuationReq;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *第三方收发货地址VO
 */
@Data
@NoArgsConstructor
public class OpenApiAddressVO
{

    @ApiModelProperty(name = "expressType",value = "产品类型",required = false,dataType = "String")
    private String expressType;

    /**
     * Kept as text. If the request's weight getter returns a null object, String.valueOf gives the
     * four-letter text "null" rather than a null field.
     */
    @ApiModelProperty(name = "parcelWeighs",value = "包裹重量",required = false,dataType = "String")
    private String parcelWeighs;

    @ApiModelProperty(name = "srcProvince",value = "寄件人省份",required = true,dataType = "String")
    private String srcProvince;

    @ApiModelProperty(name = "srcCity",value = "寄件人城市",required = true,dataType = "String")
    private String srcCity;

    @ApiModelProperty(name = "srcDistrict",value = "寄件人镇/区",required = true,dataType = "String")
    private String srcDistrict;

    @ApiModelProperty(name = "srcAddress",value = "寄件人详细地址",required = true,dataType = "String")
    private String srcAddress;

    @ApiModelProperty(name = "destProvince",value = "收件人省份",required = true,dataType = "String")
    private String destProvince;

    @ApiModelProperty(name = "destCity",value = "收件人城市",required = true,dataType = "String")
    private String destCity;

    @ApiModelProperty(name = "destDistrict",value = "收件人镇区",required = true,dataType = "String")
    private String destDistrict;

    @ApiModelProperty(name = "destAddress",value = "收件人详细地址",required = true,dataType = "String")
    private String destAddress;

    /**
     * Starts at a fixed constant. Neither constructor assigns it, so it keeps that value unless a
     * setter changes it.
     */
    @ApiModelProperty(name = "timestamp",value = "时间",required = false,dataType = "Long")
    private Long timestamp=4070916000000L;

    /**
     * 快递估价（sf_medical 渠道）
     */
    public OpenApiAddressVO(OrderExpressValuationReq req) {
        // req must not be null, or this first getter call throws NullPointerException. The
        // request's srcDetail and destDetail map onto srcAddress and destAddress. Timestamp is
        // left at its default.
        this.expressType = req.getExpressType();
        this.parcelWeighs = String.valueOf(req.getParcelWeighs());
        this.srcProvince = req.getSrcProvince();
        this.srcCity = req.getSrcCity();
        this.srcDistrict = req.getSrcDistrict();
        this.srcAddress = req.getSrcDetail();
        this.destProvince = req.getDestProvince();
        this.destCity = req.getDestCity();
        this.destDistrict = req.getDestDistrict();
        this.destAddress = req.getDestDetail();
    }
}
