/*
 * Request body for printing a waybill, holding a hospital identifier and a single waybill DTO.
 */
package com.eltavel.pojo.vo.newems;

import com.eltavel.pojo.dto.newems.PrintingWaybillDTO;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class PrintingWaybillReqVO {
    @ApiModelProperty(value = "hospitalId",example = "130222")
    @NotNull(message = "hospitalId不能为空")
    private String hospitalId;
    private PrintingWaybillDTO printingWaybillDTO;
}
