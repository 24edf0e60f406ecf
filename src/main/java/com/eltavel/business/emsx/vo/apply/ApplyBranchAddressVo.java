/*
 * Serializable branch address: an identifier with province, city, area and town names.
 */
package com.eltavel.business.emsx.vo.apply;

import java.io.Serializable;

import lombok.Data;

@Data
public class ApplyBranchAddressVo implements Serializable {
    private String branchAddressId;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String townName;
}
