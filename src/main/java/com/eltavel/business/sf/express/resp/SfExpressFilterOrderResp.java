/*
 * Response to SF express filtering with route codes and a remark; isSuccess compares with 2
 * null-safely, so null, 1 or 3 all give false.
 */
package com.eltavel.business.sf.express.resp;

import lombok.Data;

/**
 * 顺丰速运筛单响应
 */
@Data
public class SfExpressFilterOrderResp {

    /** 筛单结果 1：人工确认 2：可收派 3：不可收派 */
    private Integer filterResult;

    private String originCode;

    private String destCode;

    /** 不可收派时的原因 */
    private String remark;

    /**
     * 筛单结果为2（可收派）时代表成功
     */
    public boolean isSuccess() {
        return Integer.valueOf(2).equals(filterResult);
    }
}
