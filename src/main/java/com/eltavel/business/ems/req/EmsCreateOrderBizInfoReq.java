/*
 * Carries the optional per-order details sent with an EMS order request, such as patient,
 * prescription and drug data; Lombok generates its accessors, equals, hashCode and toString.
 */
package com.eltavel.business.ems.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("请求下单个性化实体信息")
public class EmsCreateOrderBizInfoReq {

    @ApiModelProperty(value = "患者姓名")
    private String applicantUserName;

    /**
     * Holds the type code as text, so values outside 0 to 4 are not rejected here.
     */
    @ApiModelProperty(value = "药品类型 ，0：草药，1：汤药，2：中成药，3：西药，4：其他")
    private String drugType;

    @ApiModelProperty(value = "处方号")
    private String prescriptionNumber;

    @ApiModelProperty(value = "取药号")
    private String getDrugNumber;

    /**
     * Kept as a string, with no numeric check.
     */
    @ApiModelProperty(value = "重量，单位为克（g）")
    private String weight;

    @ApiModelProperty(value = "患者登记号")
    private String registNumber;

    @ApiModelProperty(value = "药品名称")
    private String goodsName;

    @ApiModelProperty(value = "批次编号")
    private String batchNumber;

    @ApiModelProperty(value = "机构名称（厂商名称")
    private String agencyName;

    @ApiModelProperty(value = "患者手机号")
    private String applicantUserMobile;

    @ApiModelProperty(value = "扩展字段一：合作商订单号")
    private String customAliasOne;
}
