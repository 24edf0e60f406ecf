/*
 * Describes the OrderFilterOption child element that SfOrderFilterDto nests, with every field a
 * string written as an XML attribute. Sender phone, address and company code use j_ prefixed
 * names. The sender country, province, city and county have no prefix, while the receiver fields
 * all use d_.
 */
package com.eltavel.pojo.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes twelve strings in declaration order. That order mixes sender and
 * receiver fields, so positional calls must match it exactly.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@XStreamAlias("OrderFilterOption")
public class SfOrderFilterOptionDto {

    /*
         寄方电话
    */
    @XStreamAlias("j_tel")
    @XStreamAsAttribute
    private String jTel;

    /*
         寄方国家
    */
    @XStreamAlias("country")
    @XStreamAsAttribute
    private String country;


    /*
         寄方省份
    */
    @XStreamAlias("province")
    @XStreamAsAttribute
    private String province;


    /*
         寄方城市
    */
    @XStreamAlias("city")
    @XStreamAsAttribute
    private String city;

    /*
         寄方区县
    */
    @XStreamAlias("county")
    @XStreamAsAttribute
    private String county;

    /*
        收方国家
    */
    @XStreamAlias("d_country")
    @XStreamAsAttribute
    private String dCountry;

    /*
         收方省份
    */
    @XStreamAlias("d_province")
    @XStreamAsAttribute
    private String dProvince;

    /*
         收方城市
    */
    @XStreamAlias("d_city")
    @XStreamAsAttribute
    private String dCity;

    /*
         收方区县
    */
    @XStreamAlias("d_county")
    @XStreamAsAttribute
    private String dCounty;

    /*
         寄方地址
    */
    @XStreamAlias("j_address")
    @XStreamAsAttribute
    private String jAddress;

    /*
         收方电话
    */
    @XStreamAlias("d_tel")
    @XStreamAsAttribute
    private String dTel;

    /*
        寄方公司代码
    */
    @XStreamAlias("j_custid")
    @XStreamAsAttribute
    private String jCustid;






}
