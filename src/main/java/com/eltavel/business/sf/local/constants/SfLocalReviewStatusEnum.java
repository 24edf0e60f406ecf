/*
 * Lists the review states PENDING, PASSED and REJECTED, with stored values 10, 20 and 30 and a
 * display text, all exposed through the IBaseEnum getters.
 */
package com.eltavel.business.sf.local.constants;

import com.eltavel.enums.IBaseEnum;

/**
 * 审核状态
 */
public enum SfLocalReviewStatusEnum implements IBaseEnum {
    /**
     * 待审核
     */
    PENDING(10, "待审核"),

    /**
     * 审核通过
     */
    PASSED(20, "审核通过"),

    /**
     * 审核拒绝
     */
    REJECTED(30, "审核拒绝");

    /**
     * Not final, but only the constructor assigns it.
     */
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

    SfLocalReviewStatusEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

}
