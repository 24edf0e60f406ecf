/*
 * Carries the result of a logistics route query: a list of tracking events, each a flat set of
 * string fields describing one operation on a waybill. Lombok supplies the accessors, toString and
 * value-based equality.
 */
package com.eltavel.pojo.vo.newems;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class LogisticsRouteResVo {

    /**
     * Marked hidden, so Swagger leaves it out of the documented model. Nothing here initialises
     * it, so it stays null until set.
     */
    @ApiModelProperty(value = "请求成功时非空", hidden = true)
    private List<ResponseItem> responseItems;

    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class ResponseItem {

        @ApiModelProperty(value = "运单号", required = true, example = "12345678901234567890")
        private String waybillNo;

        /**
         * Kept as a String rather than a date type, so the documented format is neither parsed nor
         * checked here.
         */
        @ApiModelProperty(value = "操作时间 (格式：YYYY-MM-DD HH:MM:SS)", required = true, example = "2024-09-13 15:01:00")
        private String opTime;

        @ApiModelProperty(value = "操作码", required = true, example = "OP_CODE_001")
        private String opCode;

        @ApiModelProperty(value = "操作名", required = true, example = "签收")
        private String opName;

        @ApiModelProperty(value = "操作描述", required = true, example = "包裹已被签收")
        private String opDesc;

        /**
         * Swagger's required flag only documents the field; no validation annotation in this class
         * enforces it. This field and the operator and delivery codes below are not marked
         * required at all.
         */
        @ApiModelProperty(value = "操作网点省名", example = "广东省")
        private String opOrgProvName;

        @ApiModelProperty(value = "操作网点城市", required = true, example = "广州市")
        private String opOrgCity;

        @ApiModelProperty(value = "操作网点编码", required = true, example = "CITY_CODE_001")
        private String opOrgCode;

        @ApiModelProperty(value = "操作网点名称", required = true, example = "天河区营业厅")
        private String opOrgName;

        @ApiModelProperty(value = "操作员工号", example = "EMPLOYEE_NO_001")
        private String operatorNo;

        @ApiModelProperty(value = "操作员工名称", example = "张三")
        private String operatorName;

        @ApiModelProperty(value = "妥投代码", example = "DELIVERED_001")
        private String deliverCode;

        @ApiModelProperty(value = "未妥投代码", example = "ATTEMPT_DELIVERY_001")
        private String attemptDeliveryCode;
    }
}
