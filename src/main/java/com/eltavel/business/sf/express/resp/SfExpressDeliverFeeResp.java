/*
 * Holds a delivery-time and fee reply. deliverTmDto stays a raw string, while the nested
 * DeliverTmDto type declares business type, delivery time, fee, price and close time fields.
 */
package com.eltavel.business.sf.express.resp;

import lombok.Data;

/**
 * 顺丰同城配送时效和运费响应
 */
@Data
public class SfExpressDeliverFeeResp {

    private String deliverTmDto;

    @Data
    public static class DeliverTmDto {
        /** 业务类型*/
        private String businessType;
        /** 业务类型描述*/
        private String businessTypeDesc;
        /** 配送时效*/
        private String deliverTime;
        /** 配送费*/
        private Double fee;
        private String searchPrice;
        private String closeTime;
    }

}
