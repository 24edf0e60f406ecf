/*
 * Fields shared by every Fengniao reply, with business_data kept as a raw JSON string for later
 * typed parsing.
 */
package com.eltavel.business.fengniao.entity.base;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 蜂鸟应答：code 为 "200" 时成功，business_data 为业务数据的 JSON 字符串
 */
@Data
public class BaseBizResponse {

    private String code;

    private String msg;

    @JSONField(name = "business_data")
    private String businessData;
}
