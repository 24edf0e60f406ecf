/*
 * Three review outcomes, pending, passed and rejected, coded 10, 20 and 30 with display labels,
 * with no lookup by code.
 */
package com.eltavel.enums;

public enum  JdReviewStatusEnum implements IBaseEnum{

    PENDING(10,"待审核"),
    PASSED(20,"审核通过"),
    REJECTED(30,"审核拒绝");

    private Integer value;
    private String display;

    @Override
    public Integer getValue() {
        return value;
    }
    @Override
    public String getDisplay() {
        return display;
    }

    JdReviewStatusEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }
}
