/*
 * Pairs each numeric response code from the Shansong (闪送) delivery service with its Chinese error
 * message, read back through code() and desc().
 */
package com.eltavel.business.shansong.constants;

public enum SsErrorCode {

    /**
     * 异常的响应编码
     */
    ONE_ZERO_FIVE(1005,"已取件的订单请去闪送客户端取消"),
    TEN_TWENTY_TWO(1022,"预约时间非法"),
    TEN_TWENTY_THREE(1023,"加价金额非法"),
    TWELVE_HUNDRED(1200,"订单距离不能超过150公里"),
    TEN_TWENTY_FIVE(1025,"该地区目前地理围栏限制，暂不提供服务"),
    TEN_NINTY_NINE(1099,"签名错误，请检查"),
    TWO_THOUSAND(2000,"用户授权已经过期"),
    THREE_HANDRED(300,"商户未授权"),
    TWO_ZERO_ONE(2001,"code已经过期");

    SsErrorCode(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private final Integer code;
    private final String desc;

    public Integer code() {
        return this.code;
    }

    public String desc() {
        return this.desc;
    }
}
