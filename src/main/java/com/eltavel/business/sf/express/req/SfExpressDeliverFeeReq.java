/*
 * Request for SF express freight and time query, with a business type, the price flag and two
 * Address values for origin and destination.
 */
package com.eltavel.business.sf.express.req;

import lombok.Data;

/**
 * 顺丰速运运费时效查询请求
 */
@Data
public class SfExpressDeliverFeeReq {

    /** 业务类型 */
    private String businessType;

    /** 是否查询运费 1：查询 */
    private String searchPrice;

    /** 寄件地址 */
    private Address srcAddress;

    /** 收件地址 */
    private Address destAddress;

    @Data
    public static class Address {
        private String province;
        private String city;
        private String district;
        /** 详细地址 */
        private String address;
    }
}
