package com.eltavel.business.fengniao.entity.order;

import lombok.Data;

/**
 * 投诉应答：应答原样透传（business_data），项目不读取其字段
 */
@Data
public class ComplaintOrderRes {
}
