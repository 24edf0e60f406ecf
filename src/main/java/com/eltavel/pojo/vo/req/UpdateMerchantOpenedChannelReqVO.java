/*
 * Sets which dictionary channels a merchant has opened; only merchantId is required.
 */
package com.eltavel.pojo.vo.req;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class UpdateMerchantOpenedChannelReqVO {
    @NotNull(message = "merchantId 不能为空")
    private Long merchantId;
    private Long[] dicChannelIds;
}
