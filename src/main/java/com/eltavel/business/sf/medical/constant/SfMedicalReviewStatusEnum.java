/*
 * Lists the review states with their numeric codes 10, 20 and 30 and their labels, exposed through
 * the IBaseEnum getters.
 */
package com.eltavel.business.sf.medical.constant;

import com.eltavel.enums.IBaseEnum;

/**
 * 顺丰审核状态 10:待审核;20:审核通过 30:审核拒绝
 */
public enum SfMedicalReviewStatusEnum implements IBaseEnum {
    PENDING(10, "待审核"),
    PASSED(20, "审核通过"),
    REJECTED(30, "审核拒绝"),
    ;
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

    /**
     * The int argument is autoboxed into the Integer field, so getValue never returns null.
     */
    SfMedicalReviewStatusEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }
}
