/*
 * Mutable store record holding brand, category, contact, shop, opening-hours and app id/secret
 * fields; Lombok generates its accessors, equals, hashCode and toString.
 */
package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;

@Data
public class SfLocalStore  {

    private Long id;
    private String viewId;
    private Date createTime;
    private Date updateTime;
    private Integer status;
    private String brandName;
    private String categoryCode;
    private String categoryName;
    private Integer dailyVolume;
    private String chargePersonName;
    private String chargePersonMobile;
    private String chargePersonEmail;
    //是否对接系统
    private Integer whetherDockSystem;
    private String secondaryCategoryNames;
    private String secondaryCategoryCodes;
    private String shopName;
    private String shopownerName;
    private String shopownerMobile;
    private String shopAddress;
    private Long merchantId;
    private Integer shopStatus;
    /**
     * Opening and closing times are kept as plain strings, unlike the Date-typed createTime and
     * updateTime.
     */
    private String openingTime;
    private String closingTime;
    private Long senderCommonId;
    private String appId;
    private String appSecret;
    //拒绝理由
    private String rejectMessage;
}
