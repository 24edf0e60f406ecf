package com.eltavel.business.po;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 城市实体
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class DicDadaCity {
    /**
     * 城市名称
     */
    private String cityName;

    /**
     * 城市code
     */
    private String cityCode;
}
