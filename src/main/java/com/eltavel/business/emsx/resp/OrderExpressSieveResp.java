/*
 * Holds branch and section details plus working hours, given as morning and afternoon periods and
 * a start-end range, all as strings.
 */
package com.eltavel.business.emsx.resp;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 筛选快递员订单
 */
@Data
public class OrderExpressSieveResp implements Serializable {

    private String branchCode;
    private String branchName;
    private String section;
    private String sectionName;
    private String businessHours;
    private String isSplitType;
    private String morningStartTime;
    private String morningEndTime;
    private String afternoonStartTime;
    private String afternoonEndTime;
    private String startTime;
    private String endTime;
    /**
     * Lombok still names the accessors getStatus and setStatus for this capitalised field.
     */
    private String Status;

}
