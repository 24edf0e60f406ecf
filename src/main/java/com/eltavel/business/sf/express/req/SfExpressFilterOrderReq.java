/*
 * Request for SF express order filtering: a send method and a list of address entries, each marked
 * as sender or receiver by contactType and made of region fields plus a detailed address.
 */
package com.eltavel.business.sf.express.req;

import lombok.Data;

import java.util.List;

/**
 * 顺丰速运筛单请求
 */
@Data
public class SfExpressFilterOrderReq {

    /** 寄件的方式 1：营业网点收件 2：快递员上门取件 */
    private Integer filterType;

    /** 寄件人、收件人地址信息 */
    private List<FilterAddrInfoDto> contactInfos;

    @Data
    public static class FilterAddrInfoDto {
        /** 联系人类型 1：寄件人 2：收件人 */
        private Integer contactType;
        private String country;
        private String province;
        private String city;
        private String county;
        /** 详细地址 */
        private String address;
    }
}
