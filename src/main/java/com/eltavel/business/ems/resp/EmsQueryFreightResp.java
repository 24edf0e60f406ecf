/*
 * Mutable holder for a freight quote: postage, insurance premium, insured value and total, each a
 * boxed Double amount in yuan per the annotations. Boxed types let an absent value stay null,
 * which the annotations use for the two insurance fields when no premium is computed. Equality,
 * hashing and toString cover all four fields.
 */
package com.eltavel.business.ems.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "查询运费返回")

public class EmsQueryFreightResp {

    @ApiModelProperty(value = "运费，单位元")
    private Double postage;

    /**
     * Per the annotation this stays null rather than 0 when no premium is calculated. Readers must
     * check for null before unboxing, or arithmetic throws NullPointerException.
     */
    @ApiModelProperty(value = "保费，单位元，不计算保费则不返回")
    private Double insurance;

    @ApiModelProperty(value = "保额，单位元，不计算保费则不返回")
    private Double insuranceVal;

    /**
     * Nothing here adds postage and insurance into this total. It holds whatever value was set, so
     * it may differ from their sum.
     */
    @ApiModelProperty(value = "总金额，单位元")
    private Double totalPrice;

    public Double getPostage() {
        return this.postage;
    }

    public Double getInsurance() {
        return this.insurance;
    }

    public Double getInsuranceVal() {
        return this.insuranceVal;
    }

    public Double getTotalPrice() {
        return this.totalPrice;
    }

    public void setPostage(final Double postage) {
        this.postage = postage;
    }

    public void setInsurance(final Double insurance) {
        this.insurance = insurance;
    }

    public void setInsuranceVal(final Double insuranceVal) {
        this.insuranceVal = insuranceVal;
    }

    public void setTotalPrice(final Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) { return true; }
        if (!(o instanceof EmsQueryFreightResp)) { return false; }
        final EmsQueryFreightResp other = (EmsQueryFreightResp) o;
        // The reverse canEqual call keeps equality symmetric for subclasses that narrow it.
        if (!other.canEqual(this)) { return false; }
        final Object this$postage = this.getPostage();
        final Object other$postage = other.getPostage();
        // Double.equals compares exact bit patterns, so 0.0 and -0.0 are unequal and NaN equals
        // NaN. Amounts that differ only by floating-point rounding, such as 0.1+0.2 against 0.3,
        // do not match.
        if (this$postage == null ? other$postage != null : !this$postage.equals(other$postage)) { return false; }
        final Object this$insurance = this.getInsurance();
        final Object other$insurance = other.getInsurance();
        if (this$insurance == null ? other$insurance != null : !this$insurance.equals(other$insurance)) { return false; }
        final Object this$insuranceVal = this.getInsuranceVal();
        final Object other$insuranceVal = other.getInsuranceVal();
        if (this$insuranceVal == null ? other$insuranceVal != null : !this$insuranceVal.equals(other$insuranceVal)) { return false; }
        final Object this$totalPrice = this.getTotalPrice();
        final Object other$totalPrice = other.getTotalPrice();
        if (this$totalPrice == null ? other$totalPrice != null : !this$totalPrice.equals(other$totalPrice)) { return false; }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof EmsQueryFreightResp;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $postage = this.getPostage();
        // Worked example: with all four fields null, result goes 1, 102, 6061, 357642, then
        // 21100921, since each null adds 43 after multiplying by 59.
        result = result * PRIME + ($postage == null ? 43 : $postage.hashCode());
        final Object $insurance = this.getInsurance();
        result = result * PRIME + ($insurance == null ? 43 : $insurance.hashCode());
        final Object $insuranceVal = this.getInsuranceVal();
        result = result * PRIME + ($insuranceVal == null ? 43 : $insuranceVal.hashCode());
        final Object $totalPrice = this.getTotalPrice();
        result = result * PRIME + ($totalPrice == null ? 43 : $totalPrice.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "EmsQueryFreightResp(postage=" + this.getPostage() + ", insurance=" + this.getInsurance() + ", insuranceVal="
                + this.getInsuranceVal() + ", totalPrice=" + this.getTotalPrice() + ")";
    }
}
