package com.eltavel.business.vo;

import lombok.Data;

/**
 * 商户门店信息 Request（/merchant/save 只接收，不读取字段）
 */
@Data
public class StationCommonVO {
}
