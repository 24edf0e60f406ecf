/*
 * Request body for creating an SF express order. It carries the client order id, cargo names, and
 * a list of contacts marked as sender or receiver by contactType. It also holds the monthly card
 * number, the product type and the route label flag. Lombok @Data supplies accessors for the outer
 * class and both nested classes.
 */
package com.eltavel.business.sf.express.req;

import lombok.Data;

import java.util.List;

/**
 * 顺丰速运下单请求
 */
@Data
public class SfExpressCreateOrderReq {

    /** 语言 zh-CN、zh-TW、en */
    private String language;

    /** 客户系统方唯一订单号 */
    private String orderId;

    /** 托寄物信息 */
    private List<CargoDetail> cargoDetails;

    /** 寄件人、收件人信息 */
    private List<ContactInfo> contactInfoList;

    /** 月结卡号 */
    private String monthlyCard;

    /** 快件产品类别 */
    private Integer expressTypeId;

    /** 是否返回路由标签 1：返回 0：不返回 */
    private Integer isReturnRoutelabel;

    @Data
    public static class CargoDetail {
        /** 货物名称 */
        private String name;
    }

    @Data
    public static class ContactInfo {
        /** 联系人类型 1：寄件人 2：收件人 */
        private Integer contactType;
        /**
         * Country, province, city and county give the region; the detailed address below completes
         * it.
         */
        private String country;
        private String province;
        private String city;
        private String county;
        /** 详细地址 */
        private String address;
        /** 联系人 */
        private String contact;
        /** 联系电话 */
        private String tel;
    }
}
