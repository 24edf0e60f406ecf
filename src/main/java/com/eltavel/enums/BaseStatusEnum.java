/*
 * Pairs a valid or invalid data state with the code 1 or -1 and a display label, both returned by
 * the getValue and getDisplay overrides.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据状态
 */
public enum  BaseStatusEnum  implements IBaseEnum {

    /**
     * 状态 - 数据有效
     */
    STATUS_VALID(1, "数据有效"),
    /**
     * 状态 - 数据无效
     */
    INVALID_VALID(-1, "数据无效");

    private Integer value;

    private String display;

    /**
     * An enum's static initializer runs only after all its constants exist, so values() is
     * complete when the block below maps 1 and -1 to their constants.
     */
    private static Map<Integer, BaseStatusEnum> valueMap = new HashMap<Integer, BaseStatusEnum>();

    static {
        for (BaseStatusEnum item : BaseStatusEnum.values()) {
            valueMap.put(item.value, item);
        }
    }

    BaseStatusEnum(int value, String display) {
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
