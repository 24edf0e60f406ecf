package com.eltavel.business.fengniao.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 门店列表查询
 */
@Data
public class ChainstoreQueryListReq {

    /**
     * 商户编号
     */
    @JSONField(name = "merchant_id")
    private String merchantId;

    /**
     * 页码
     */
    @JSONField(name = "page_no")
    private Integer pageNo;

    /**
     * 每页条数
     */
    @JSONField(name = "page_size")
    private Integer pageSize;
}
