/*
 * Response to a store range query: the outside shop code, a list of Range entries, and integer
 * service and store statuses. The boxed Integer fields stay null when the JSON omits them.
 */
package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

@Data
public class ChainstoreRangeRes {
    /**
     * 外部门店编码
     */
    @JSONField(name = "out_shop_code")
    private String outShopCode;

    /**
     * 范围列表
     */
    @JSONField(name = "range_list")
    private List<Range> rangeList;

    /**
     * 服务状态
     */
    @JSONField(name = "service_status")
    private Integer serviceStatus;

    /**
     * 门店状态
     */
    @JSONField(name = "store_status")
    private Integer storeStatus;
}
