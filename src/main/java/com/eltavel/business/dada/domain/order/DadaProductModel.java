/*
 * One product line in a Dada order payload, serialized by fastjson. The two annotated fields are
 * written under snake_case keys, and count and unit keep their field names.
 */
package com.eltavel.business.dada.domain.order;

import com.alibaba.fastjson.annotation.JSONField;
import com.eltavel.business.dada.domain.DadaBaseModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class DadaProductModel extends DadaBaseModel {
    /**
     * 商品信息
     */
    @JSONField(name = "sku_name")
    private String skuName;
    /**
     * 商品代码
     */
    @JSONField(name = "src_product_no")
    private String srcProductNo;
    /**
     * 数量
     */
    private Double count;
    /**
     * 单位
     */
    private String unit;
}
