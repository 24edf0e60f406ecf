/*
 * Describes an order as an XStream-mapped "Order" element. Each scalar field becomes an attribute
 * named by its alias, with the j_ prefix for the sender and d_ for the recipient. The goods object
 * becomes a nested "Cargo" child element. Lombok's @Data provides the accessors, and the two
 * constructors let callers either set every field at once or start empty and use setters.
 */
package com.eltavel.pojo.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import lombok.Data;

/**
 *顺丰云店下单Dto
 */
@Data
@XStreamAlias("Order")
public class SfApplyOrderDto {
    //订单编号
    @XStreamAsAttribute
    @XStreamAlias("orderid")
    private String orderId;
    //寄件人
    @XStreamAsAttribute
    @XStreamAlias("j_company")
    private String jCompany;
    @XStreamAsAttribute
    @XStreamAlias("j_contact")
    private String jContact;
    @XStreamAsAttribute
    @XStreamAlias("j_tel")
    private String jTel;
    @XStreamAsAttribute
    @XStreamAlias("j_mobile")
    private String jMobile;
    @XStreamAsAttribute
    @XStreamAlias("j_province")
    private String jProvince;
    @XStreamAsAttribute
    @XStreamAlias("j_city")
    private String jCity;
    @XStreamAsAttribute
    @XStreamAlias("j_county")
    private String jCounty;
    /**
     * Sender location is split into province, city, county and detail strings. XStream leaves null
     * fields out of the output, so unset parts produce no attribute at all.
     */
    @XStreamAsAttribute
    @XStreamAlias("j_address")
    private String jAddress;
    //收件人
    @XStreamAsAttribute
    @XStreamAlias("d_contact")
    private String dContact;
    @XStreamAsAttribute
    @XStreamAlias("d_tel")
    private String dTel;
    @XStreamAsAttribute
    @XStreamAlias("d_mobile")
    private String dMobile;
    @XStreamAsAttribute
    @XStreamAlias("d_province")
    private String dProvince;
    @XStreamAsAttribute
    @XStreamAlias("d_city")
    private String dCity;
    @XStreamAsAttribute
    @XStreamAlias("d_county")
    private String dCounty;
    @XStreamAsAttribute
    @XStreamAlias("d_address")
    private String dAddress;
    //是否统一运单号
    @XStreamAsAttribute
    @XStreamAlias("is_unified_waybill_no")
    private String isUnifiedWaybillNo;
    /**
     * Free-text attribute. Like the unified waybill flag above it, the value is kept as a String
     * and written as given, with no check.
     */
    @XStreamAsAttribute
    @XStreamAlias("remark")
    private String remark;

    @XStreamAlias("Cargo")
    private SfGoodsDto sfGoodsDto;

    /**
     * Assigns every field in declaration order. The arguments are positional and all Strings
     * except the last, so swapping sender and recipient values still compiles.
     */
    public SfApplyOrderDto(String orderId, String jCompany, String jContact, String jTel, String jMobile, String jProvince, String jCity, String jCounty, String jAddress, String dContact, String dTel, String dMobile, String dProvince, String dCity, String dCounty, String dAddress, String isUnifiedWaybillNo, String remark, SfGoodsDto sfGoodsDto) {
        this.orderId = orderId;
        this.jCompany = jCompany;
        this.jContact = jContact;
        this.jTel = jTel;
        this.jMobile = jMobile;
        this.jProvince = jProvince;
        this.jCity = jCity;
        this.jCounty = jCounty;
        this.jAddress = jAddress;
        this.dContact = dContact;
        this.dTel = dTel;
        this.dMobile = dMobile;
        this.dProvince = dProvince;
        this.dCity = dCity;
        this.dCounty = dCounty;
        this.dAddress = dAddress;
        this.isUnifiedWaybillNo = isUnifiedWaybillNo;
        this.remark = remark;
        this.sfGoodsDto = sfGoodsDto;
    }

    public SfApplyOrderDto() {
    }
}
