/*
 * Carries one merchant's third-party channel settings: a salt, a parentId, and nested groups of
 * identifiers for select queries, electronic waybill receive accounts and trace messages.
 */
package com.eltavel.business.emsx.config;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok's builder ignores the field initializers below, so builder-made instances have select,
 * receive and trace only when set explicitly; the no-argument constructor creates all three.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MerchantThirdChannelConfig {
    // 盐
    private String salt;
    /**
     * 企业ID
     */
    private String parentId;

    /**
     * 查询接口需要使用的ecCompanyId
     */
    private Select select =new Select();

    /**
     * 电子面单客户账号信息
     */
    private Receive receive=new Receive();
    /**
     * 跟踪相关信息
     */
    private Trace trace=new Trace();


    @Data
    public class Select {
        /**
         * 查询时所需的ecCompanyId
         */
        private String ecCompanyId;
    }

    @Data
    public class Receive{
        /**
         * 企业ID
         */
        private String ecCompanyId;
        /**
         * 电子客户号
         */
        private String ecommerceNo;
    }
    @Data
    public class Trace{
        /**
         * 发送方标识
         */
        private String sendId;
        /**
         * 消息类别
         */
        private String msgKind;
        /**
         * 接收方标识
         */
        private String receiveID;
        /**
         * 批次号
         */
        private String batchNo;

    }

}
