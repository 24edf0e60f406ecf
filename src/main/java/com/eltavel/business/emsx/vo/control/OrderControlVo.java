/*
 * Carries an order request for the control platform, marshalled by JAXB under the root element
 * RequestOrder, with Lombok generating the accessors, a builder and both constructors.
 */
package com.eltavel.business.emsx.vo.control;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * /控制平台下单信息
 */
@XmlRootElement(name="RequestOrder")
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class OrderControlVo implements Serializable {
    /**
     * Under JAXB's default public-member access, each field maps through its Lombok getter and
     * setter, so element names follow the bean property names.
     */
    private String sourceSystem;
    /**
     * 产品类型
     */
    private String baseProductNo;
    /**
     * 收件省
     */
    private String receiverProvinceName;
    /**
     * 收件市
     */
    private String receiverCityName;
    /**
     * 收件县区
     */
    private String receiverCountyName;
    /**
     * 详细地址
     */
    private String receiverAddr;
    /**
     * 寄件人省
     */
    private String senderProvinceName;
    /**
     * 寄件人市
     */
    private String senderCityName;
    /**
     * 寄件人县区
     */
    private String senderCountyName;
    /**
     * 寄件人详细地址
     */
    private String senderAddr;
     private String custCode;
     /**
      * Boxed, so it stays null when the builder or no-arg constructor leaves it unset.
      */
     private Integer weight;
    /**
     * 电商平台单号
     */
    private String ecommerceNo;
    /**
     * 寄件人编号
     */
    private String SenderNo;

}
