/*
 * Serializable holder for delivery details: an address split into province, city and county, plus
 * two identity card type and number pairs.
 */
package com.eltavel.business.emsx.vo.address;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 投递信息
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DeliveryVo implements Serializable {
    private String address;
    private String prov;
    private String city;
    private String county;
    /**
     * First card type and number pair; the field after it pairs with cardType1.
     */
    private String cardType;
    private String card;
    private String cardType1;
    private String Card1;
}
