/*
 * Parameters for an address-sieve query. The address is split into province, city and county names
 * and sent with a time value, product number, type, three-segment code, organisation code and a
 * signature. bizProductNo, senderNo and orgNo are renamed to snake_case keys by @JsonProperty.
 */
package com.eltavel.business.emsx.req;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Lombok supplies accessors, both constructors and a builder. Set sign only after the fields
 * listed in its note, because changing any of them afterwards leaves it stale.
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class OrderExpressSieveReq implements Serializable {


    /**
     * 详细地址
     */
    private String address;

    /**
     * 当前时间
     */
    private String time;

    /**
     * 省行政区名
     */
    private String provName;

    /**
     * 市行政区名
     */
    private String cityName;

    /**
     * 县行政区名
     */
    private String contyName;

    /**
     * 产品编号(业务编号)
     */
    @JsonProperty(value = "biz_product_no")
    private String bizProductNo;
    /**
     * 类型EMS_T：特快，EMS_J：经济快件
     */
    private String type;

    /**
     * 三段码
     */
    @JsonProperty(value = "sender_no")
    private String senderNo;

    /**
     * 组织编码
     */
    @JsonProperty(value = "org_no")
    private String orgNo;

    /**
     * 签名：api_key+address+time+provName+cityName+contyName+bizProductNo+senderNo+orgNo+type+api_secret
     * 用HmacSHA256加密,得到结果之后，再将二进制的结果转化为logistic_interface
     */
    private String sign;

}
