package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 根据门店ID，查询商家公共地址信息
 */
@Data
public class GetMerchantAddressDetailReqVO {

    // 美团门店 ID
    @ApiModelProperty(name = "mtLocalStoreId", value = "美团门店ID")
    @NotNull(message = "美团门店ID不能为空")
    private Long mtLocalStoreId;

    // 公共地址 ID
    @ApiModelProperty(name = "senderCommonId", value = "公共地址ID")
    @NotNull(message = "公共地址ID不能为空")
    private Long senderCommonId;

    // 顺丰同城门店 ID
    @ApiModelProperty(name = "sfLocalStoreId", value = "顺丰同城门店ID")
    @NotNull(message = "顺丰同城门店ID")
    private Long sfLocalStoreId;
}
