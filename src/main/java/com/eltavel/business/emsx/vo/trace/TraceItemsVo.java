/*
 * Holds one tracking event for a waybill as plain strings: when it happened, what was done, which
 * sorting centre handled it and which courier was involved.
 */
package com.eltavel.business.emsx.vo.trace;

import lombok.Data;

import java.io.Serializable;

@Data
public class TraceItemsVo implements Serializable {


    /**
     * 运单号
     */
    private String traceNo;

    /**
     * 监管节点时间
     */
    private String opTime;

    /**
     * 操作代码
     */
    private String opCode;

    /**
     * 操作名称
     */
    private String opName;

    /**
     * 操作描述
     */
    private String opDesc;

    /**
     * 所处分拣中心省份
     */
    private String opOrgProvName;

    /**
     * 所处分拣中心市
     */
    private String opOrgCity;

    /**
     * 所处分拣中心代码
     */
    private String opOrgCode;

    /**
     * 所处分拣中心
     */
    private String opOrgName;

    /**
     * 快递员代码
     */
    private String deliverCode;

    /**
     * 尝试投递代码
     */
    private String attemptDeliveryCode;
}
