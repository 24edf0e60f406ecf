package com.eltavel.business.emsx.req;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Every field is a String, so weight goes as text in grams, 1 to 30000. Nothing here checks that
 * range or the insurance either-or rule.
 */
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class OrderExpressEstimateReq implements Serializable {
    /** 查询的是什么产品,参考产品代码 **/
    private String productCode;
    /** 重量  单位是g  1-30000 **/
    private String weight;
    /** 寄件人 **/
    private String senderInfo;
    /** 收件人 **/
    private String receiveInfo;
    /** 若是物品清单 请传此字段实际是 灯管保价--> 灯管价值*数量 **/
    private String duty;
    /** EMS保价 与货物保价二选一 必填 **/
    private String insuranceMoney;

}
