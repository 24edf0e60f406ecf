/*
 * Defines two account kinds, each pairing a numeric code (10 or 20) with a display label that the
 * getValue and getDisplay overrides return.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户类型
 */
public enum  AccountTypeEnum  implements IBaseEnum{

    /**
     * 普通账户
     */
    GENERAL_ACCOUNT(10, "普通账户"),
    /**
     * ISV账户
     */
    ISV_ACCOUNT(20, "isv账户");



    private Integer value;
    private String display;

    /**
     * Filled once by the static block from values() and keyed by numeric code; because 10 and 20
     * differ, each constant gets its own entry.
     */
    private static Map<Integer, AccountTypeEnum> valueMap = new HashMap<>();

    static {
        for (AccountTypeEnum item : AccountTypeEnum.values()) {
            valueMap.put(item.value, item);
        }
    }

    AccountTypeEnum (int value, String display) {
        this.value = value;
        this.display = display;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public String getDisplay() {
        return display;
    }
}
