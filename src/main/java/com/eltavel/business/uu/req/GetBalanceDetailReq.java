package com.eltavel.business.uu.req;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取余额详情（只需公共参数）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetBalanceDetailReq extends UUBaseReq {
}
