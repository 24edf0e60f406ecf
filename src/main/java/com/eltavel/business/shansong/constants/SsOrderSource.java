/*
 * Pairs Shansong order-source codes 1 to 7 with the platform name each code stands for.
 */
package com.eltavel.business.shansong.constants;

public enum SsOrderSource {
    SS(1,"闪送"),
    BAIDU(2,"百度外卖"),
    ELE(3,"饿了么外卖"),
    MT(4,"美团外卖"),
    OTHER(5,"其他平台"),
    JD(6,"京东到家"),
    DADA(7,"达达");

    private final Integer code;

    private final String name;

    SsOrderSource(Integer code, String name) {
        this.code = code;
        this.name = name;
    }
}
