package com.eltavel.pojo.entity;

import java.util.Date;

import lombok.Data;

/**
 * 发件人公用数据表
 */

@Data
public class SenderCommon {
    /**
     * 主键id
     */

    private Long id;

    /**
     * 视图id 唯一编码
     */
    private String viewId;

    /**
     * 创建日期
     */
    private Date createTime;
    /**
     * 更新日期
     */
    private Date updateTime;

    /**
     * 删除码
     */
    private Integer status;

    /**
     * 发件人公司
     */
    private String senderCompany;
    /**
     * 发件人姓名
     */
    private String senderName;
    /**
     * 发件人固定电话
     */
    private String senderPhone;
    /**
     * 发件人手机
     */
    private String senderMobile;
    /**
     * 邮箱
     */
    private String senderEmail;
    /**
     * 省份
     */
    private String senderProvince;
    /**
     * 省份编号
     */
    private String senderProvinceCode;
    /**
     * 城市
     */
    private String senderCity;
    /**
     * 城市编号
     */
    private String senderCityCode;
    /**
     * 区 （县）
     */
    private String senderCounty;
    /**
     * 区 （县）编号
     */
    private String senderCountyCode;
    /**
     * 发件人详细地址
     */
    private String senderDetailedAddress;
    /**
     * 门牌号
     */
    private String houseNumber;

    /**
     * 商户编号
     */
    private Long merchantId;

    /**
     * 发件人经度
     */
    private String senderLng;

    /**
     * 发件人纬度
     */
    private String senderLat;

    /**
     * 坐标系
     */
    private Integer coordinateType;

    //顺丰医药账户审核状态
    private Integer sfMedicalStatus;

    //顺丰医药账户审核拒绝原因
    private String sfMedicalRejectReason;

    //顺丰医药对接码
    private String sfMedicalHospitalCode;

    //顺丰医药对接密钥
    private String sfMedicalSecretKey;

    //京东物流对接状态
    private Integer jdStatus;

    //京东物流对接拒绝原因
    private String jdRejectReason;

}
