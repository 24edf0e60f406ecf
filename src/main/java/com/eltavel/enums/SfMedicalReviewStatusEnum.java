/*
 * Three review states, pending, passed and rejected, coded 10, 20 and 30 with display labels; the
 * codes and labels are the same as in the other review-status enums.
 */
package com.eltavel.enums;

/**
 * 顺丰审核
 */
public enum SfMedicalReviewStatusEnum implements IBaseEnum {

    /**
     * 待审核
     */
    PENDING(10,"待审核"),
    /**
     * 审核通过
     */
    PASSED(20,"审核通过"),
    /**
     * 审核拒绝
     */
    REJECTED(30,"审核拒绝");

    /**
     * Numeric code returned by getValue, one of 10, 20 or 30.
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
    SfMedicalReviewStatusEnum(int value,String display){
        this.value = value;
        this.display = display;
    }


}
