package com.eltavel.business.emsx.enums;

/**
 * name() is the exact identifier, so BatchGetWaybillNo keeps its mixed case, and renaming a
 * constant changes that string.
 */
public enum EmsInterfaceNameEnum {
    /**
     * 签约申请
     */
    SUBSCRIPTION_APPLY,


    /**
     * 签约审核
     */
    SUBSCRIPTION_AUDIT,


    /**
     *  订单新增 ORDERCREATE
     */
    ORDERCREATE,
    /**
     *  订单新增 黑白名单校验
     */
    ORDER_WHITE_LIST,

    /**
     *  订单修改 ORDERUPDATE
     */
    ORDERUPDATE,

    /**
     *  订单取消 ORDERCANCEL
     */
    ORDERCANCEL,

    /**
     *  物流订单预约取号  BatchGetWaybillNo
     */
    BatchGetWaybillNo,

    /**
     *  物流轨迹推送
     */
    XXX_JDPT_TRACE,

    /**
     * 邮政单控审核结果回调
     */
    POSTCONTROLLER
    ;


}
