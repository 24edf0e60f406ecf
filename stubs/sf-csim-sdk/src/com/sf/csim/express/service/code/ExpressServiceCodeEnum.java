package com.sf.csim.express.service.code;

import com.sf.csim.express.service.IServiceCodeStandard;

/**
 * 替身：顺丰速运 SDK 的快递服务代码，只含项目用到的四个；serviceCode 即常量名。
 */
public enum ExpressServiceCodeEnum implements IServiceCodeStandard {
    /** 订单筛单 */
    EXP_RECE_FILTER_ORDER_BSP,
    /** 运费时效查询 */
    EXP_RECE_QUERY_DELIVERTM,
    /** 下单 */
    EXP_RECE_CREATE_ORDER,
    /** 订单确认/取消 */
    EXP_RECE_UPDATE_ORDER;

    @Override
    public String getCode() {
        return name();
    }
}
