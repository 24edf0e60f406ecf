package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 预下单应答
 */
@Data
public class PreCreateOrderRes {

    /**
     * 配送距离（米）
     */
    @JSONField(name = "distance")
    private Long distance;

    /**
     * 可用的配送商品报价
     */
    @JSONField(name = "list")
    private List<GoodsInfo> list;
}
