/*
 * Binds the application request XML, rooted at a request element, to a serializable bean;
 * unannotated fields bind through Lombok accessors under their own names.
 */
package com.eltavel.business.emsx.vo.apply;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import lombok.Data;

/**
 * 申请信息
 */
@Data
@XmlRootElement(name = "request")
public class ApplyVo implements Serializable {
    /**
     * Fields marked with XmlElement take the given XML names; their getters are marked transient
     * so JAXB does not also bind the getter and setter pair as a second property.
     */
    @XmlElement(name = "created_time")
    private String createdTime;
    private String sellerId;
    @XmlElement(name = "biz_product_no")
    private String bizProductNo;
    private String sellerNick;
    private String contactPhone;
    private String customerCode;
    private String subscriptionId;
    @XmlElement(name = "branchAddress")
    private ApplyBranchAddressVo applyBranchAddress;
    private String postmanId;

    @XmlTransient
    public String getCreatedTime() {
        return createdTime;
    }

    @XmlTransient
    public String getBizProductNo() {
        return bizProductNo;
    }

    @XmlTransient
    public ApplyBranchAddressVo getApplyBranchAddress() {
        return applyBranchAddress;
    }
}
