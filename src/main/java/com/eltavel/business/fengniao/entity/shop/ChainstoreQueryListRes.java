package com.eltavel.business.fengniao.entity.shop;

import lombok.Data;

/**
 * 门店列表应答：应答原样透传（business_data），项目不读取其字段
 */
@Data
public class ChainstoreQueryListRes {
}
