/*
 * Maps courier order-state codes to their display text. Each code is a string of hyphen-joined
 * segments that starts with a group such as 04, 00 or 05 and may carry further detail segments.
 * Many codes share the prefix 04-40002 and differ only in their last segment. getDisplay(String)
 * finds the text for an exact code string.
 */
package com.eltavel.enums;

/**
 * 顺丰订单状态
 */

public enum  SfOrderStateCodeEnum {


    /**
     * 04
     * 调度失败/等待
     */
    SCHEDULING_FAIL("04","调度失败/等待"),
    /**
     * 04-40001
     * 调度成功+收派员信息
     */
    SCHEDULING_SUCESS("04-40001","调度成功+收派员信息"),
    /**
     * 04-40037
     * 下单已接收
     */
    ORDER_ACCEPT("04-40037","下单已接收"),
    /**
     * 04-40002-40021
     * 电话号码异常（电话错误/空号/停机)
     */
    PHONENUM_ABNORMAL("04-40002-40021","电话号码异常(电话错误/空号/停机)"),
    /**
     * 04-40002-40022
     * 无法进入客户处,且客户不愿出来
     */
    CLIENT_ENTER_FAIL("04-40002-40022","无法进入客户处,且客户不愿出来"),
    /**
     * 04-40002-40004
     * 暂未联系上客户(电话无人接听/无法接通/关机)
     */
    CLIENT_CONTACT_FAIL("04-40002-40004","暂未联系上客户(电话无人接听/无法接通/关机)"),
    /**
     * 04-40002-40005
     * 经客户同意,更改收派时间
     */
    RECEIVE_TIME_CHANGE("04-40002-40005","经客户同意,更改收派时间"),
    /**
     * 04-40002-40027
     * 天气原因,延误收派件
     */
    RECEIVE_DELAY_WEATHER("04-40002-40027","天气原因,延误收派件"),
    /**
     * 04-40002-40028
     * 交通原因,延误收派件
     */
    RECEIVE_DELAY_TRAFFIC("04-40002-40028","交通原因,延误收派件"),
    /**
     * 04-40002-40031
     * 不符合收件要求,无法揽收
     */
    RECEIVE_LNELIGIBLE("04-40002-40031","不符合收件要求,无法揽收"),
    /**
     * 04-40002-40014
     * 客户取消寄件
     */
    SHIPPING_CANCEL("04-40002-40014","客户取消寄件"),
    /**
     * 04-40002-40015
     * 客户重复下单
     */
    ORDER_REPEAT("04-40002-40015","客户重复下单"),
    /**
     * 04-40002-40016
     * 下错单需转单
     */
    ORDER_MISTAKE("04-40002-40016","下错单需转单"),
    /**
     * 04-40002-40035
     * 工作量过大,延误收派件
     */
    RECEIVE_DELAY_OVERWORKING("04-40002-40035","工作量过大,延误收派件"),
    /**
     * 04-40002-40036
     * 重货需转单
     */
    HEAVY_SWITCH("04-40002-40036","重货需转单"),
    /**
     * 00-40045-1000
     * 调度取消订单
     */
    SCHEDULING_CANCEL("00-40045-1000","调度取消订单"),
    /**
     * 00-2000
     * 客户已取消订单
     */
    ORDER_CANCELED("00-2000","客户已取消订单"),
    /**
     * 05-40003
     * 已正常收件状态
     */
    RECEIVEING_NORMAL("05-40003","已正常收件状态");

    /**
     * Kept as a String because the codes have leading zeros and hyphens; parsing "04" as a number
     * would drop the zero and could not hold "04-40001".
     */
    private String value;
    private String display;

    public String getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    SfOrderStateCodeEnum(String value, String display) {
        this.value = value;
        this.display = display;
    }
    /**
     * Scans values() in declaration order and compares the whole string with equals, so only an
     * exact code matches. For example, "04-40001" returns its label, while the prefix "04-40002"
     * or a null argument returns null. No two constants share a code, so the first match is the
     * only one.
     */
    public static String getDisplay(String value) {
        SfOrderStateCodeEnum[] enums = SfOrderStateCodeEnum.values();
        for (SfOrderStateCodeEnum sfOrderStateCodeEnum : enums) {
            if(sfOrderStateCodeEnum.value.equals(value)){
                return sfOrderStateCodeEnum.display;
            }
        }
        return null;
    }
}
