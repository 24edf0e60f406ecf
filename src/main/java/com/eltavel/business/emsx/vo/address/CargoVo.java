package com.eltavel.business.emsx.vo.address;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 货品信息
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CargoVo implements Serializable{
    //货品名称
    private String cargo_name;
    //货品类别
    private String cargo_category;
    //货品数量
    private Integer cargo_quantity;
    //货品货值
    private BigDecimal cargo_value;
    //货品重量
    private BigDecimal cargo_weight;
}
