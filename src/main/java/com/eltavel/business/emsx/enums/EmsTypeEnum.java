/*
 * Collects coded values for many unrelated fields in one enum. Each constant carries a code, a
 * Chinese description and an optional type tag. Codes such as "1" repeat across groups, so
 * getByCode returns the first declared match. getByTypeAndCode narrows the search by type, but
 * only constants built with a type can match it.
 */
package com.eltavel.business.emsx.enums;

import java.util.Arrays;
import java.util.stream.Stream;

public enum  EmsTypeEnum {
    /**
     * 邮政服务商
     */
    LOGISTICS_PROVIDER_A("A","邮务"),
    LOGISTICS_PROVIDER_B("B","速递"),

    /**
     * 客户类型
     */
    SENDERTYPE_S("0","散户"),
    SENDERTYPE_X("1","协议客户"),

    /**
     * 渠道类型
     */
    INNERCHANNEL_ZJ("0","直接对接"),
    INNERCHANNEL_GN("1","邮务国内小包订单系统"),
    INNERCHANNEL_GJ("2","邮务国际小包订单系统"),
    INNERCHANNEL_GN_S("3","速递国内订单系统"),
    INNERCHANNEL_GJ_S("4","速递国际订单系统"),
    INNERCHANNEL_ZX("5","在线发货平台"),


    /**
     * 内件种类
     */
    CONTENTSATTRIBUTE_WJ("1", "文件"),
    CONTENTSATTRIBUTE_WP("2","物品"),
    CONTENTSATTRIBUTE_XH("3","信函"),
    CONTENTSATTRIBUTE_GB("4","包裹"),

    /**
     * This constant's code equals its type, so getByTypeAndCode("BASEPROJECTNO", "BASEPROJECTNO")
     * returns it rather than one of the product entries below.
     */
    BASEPROJECTNO("BASEPROJECTNO","产品代码","BASEPROJECTNO"),
    BASEPROJECTNO_BJ("1","标准快递","BASEPROJECTNO"),
    BASEPROJECTNO_KD("2","快递包裹","BASEPROJECTNO"),
    BASEPROJECTNO_DS("3","代收/到付","BASEPROJECTNO"),
    /**
     * These are built without a type, so getByTypeAndCode never finds them.
     */
    INSURANEFLAG_JB("1","基本"),
    INSURANEFLAG_BJ("2","报价"),

    /**
     * 付款方式
     */
    PAYMENTMODE_JJ("1","寄件人"),
    PAYMENTMODE_SJ("2","收件人"),
    PAYMENTMODE_DSF("3","第三方"),
    PAYMENTMODE_JZ("4","收件人集中付费"),
    PAYMENTMODE_MF("5","免费"),
    PAYMENTMODE_J("6","寄/收件人"),
    PAYMENTMODE_YF("7","预付卡"),

    /**
     * 请求类型
     */
    DATATYPE_JSON("1","JSON"),
    DATATYPE_XML("2","XML"),

    /**
     * Like BASEPROJECTNO, this entry matches getByTypeAndCode("PRODUCTCODE", "PRODUCTCODE").
     */
    PRODUCTCODE("PRODUCTCODE","15位代码","PRODUCTCODE"),
    PRODUCTCODE_GN_WP("112104302300991","国内特快物品","PRODUCTCODE"),
    PRODUCTCODE_GN_WJ("112104102300991","国内特快文件","PRODUCTCODE"),
    PRODUCTCODE_GN_WP_SJR("112104302300992","国内特快物品收件人","PRODUCTCODE"),
    PRODUCTCODE_GN_WJ_SJR("112104102300992","国内特快文件收件人","PRODUCTCODE"),
    PRODUCTCODE_BG("113124300000691","快递包裹","PRODUCTCODE"),

    /**
     * 反馈状态
     */
    POCODE_SUCCESS("704","操作码","POCODE_SUCCESS"),
    POCODE_FAIL("705","操作码","POCODE_FAIL"),

    /**
     * 投递方式
     */
    DELIVERCODE_BR("10","本人签收","DELIVERCODE"),
    DELIVERCODE_TR("20","他人代收","DELIVERCODE"),
    DELIVERCODE_ZT("30","自提点","DELIVERCODE"),
    DELIVERCODE_BG("50","包裹柜","DELIVERCODE"),
    DELIVERCODE_SF("60","收发室","DELIVERCODE"),
    DELIVERCODE_WY("70","物业","DELIVERCODE"),
    DELIVERCODE_KY("80","刊邮站","DELIVERCODE"),
    DELIVERCODE_XY("90","协议信箱","DELIVERCODE"),
    DELIVERCODE_QT("100","其他","DELIVERCODE"),
    DELIVERCODE_DC("120","对台仓储中心","DELIVERCODE")

    ;

    private final String code;
    private final String desc;

    /**
     *状态类型
     */
    private final String type;

    /**
     * Leaves type null, which excludes the constant from getByTypeAndCode.
     */
    EmsTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
        this.type = null;
    }

    EmsTypeEnum(String code, String desc, String type) {
        this.code = code;
        this.desc = desc;
        this.type = type;
    }


    /**
     * Scans constants in declaration order. getByCode("1") yields SENDERTYPE_X, the first constant
     * with that code. An unknown or null code throws IllegalArgumentException.
     */
    public static EmsTypeEnum getByCode(String code) {
        return Stream.of(values()).filter(e -> e.code.equals(code)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("无效码"));
    }

    /**
     * The exception from orElseThrow is caught here, so callers get null instead of an error. For
     * example, ("DELIVERCODE", "20") gives DELIVERCODE_TR, while ("DELIVERCODE", "0") or a null
     * type gives null.
     */
    public static EmsTypeEnum getByTypeAndCode(String type,String code) {
        try {
            EmsTypeEnum emsTypeEnum = Arrays.stream(values()).filter(emsTypeEnum1 -> emsTypeEnum1.type!=null&&emsTypeEnum1.type.equals(type) && emsTypeEnum1.code.equals(code)).findFirst()
                    .orElseThrow(() -> new IllegalStateException(String.format("Unsupported : type %s , code %s.", type,code)));
            return emsTypeEnum;
        }catch (Exception e){
            return null;
        }

    }

    public String code() {
        return code;
    }

    public String desc() {
        return desc;
    }

    public String type() {
        return type;
    }
}
