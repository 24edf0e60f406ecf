/*
 * Holds the reply payload of a create-order call. isSuccess reports success only when filterResult
 * is 2.
 */
package com.eltavel.business.sf.express.resp;

import lombok.Data;

/**
 * 顺丰同城创建订单响应
 */
@Data
public class SfExpressCreateOrderResp {

    /** 订单号*/
    private String orderId;

    private String originCode;

    private String destCode;

    /** 筛单结果*/
    private Integer filterResult;

    private String remark;

    /** 运单号信息*/
    private String waybillNoInfoList;

    /**
     * 筛单结果为2时代表成功
     */
    public boolean isSuccess() {
        // filterResult is unboxed for this comparison, so it must not be null.
        if(filterResult==2) {
            return true;
        } else {
            return false;
        }
    }

    @Data
    public static class WaybillNoInfo {
        private Integer waybillType;
        private String waybillNo;
    }

}
