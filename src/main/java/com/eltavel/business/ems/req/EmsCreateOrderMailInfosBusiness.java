/*
 * Holds one mail order's postage and the name, phone, province, city, district and street address
 * of both sender and receiver, as a mutable bean with a no-argument constructor, getters and
 * setters. Swagger annotations describe each field for generated API documentation. Value
 * equality, hashing and the text form all read every field through its getter, in the same order
 * of postage first, then the six receive fields, then the six send fields.
 */
package com.eltavel.business.ems.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The Swagger model and property annotations only feed API documentation; they do not validate or
 * convert any value set on this object.
 */
@ApiModel("EMS下单邮件对象")
public class EmsCreateOrderMailInfosBusiness {

    /**
     * As a primitive int this is 0 until set, so an object whose postage was never assigned
     * already carries the value the annotation asks for when postage cannot be calculated; per
     * that annotation the amount is in fen, the smallest currency unit.
     */
    @ApiModelProperty(value = "邮费（单位：分） 具备计算邮费能力：传入 不具备计算邮费能力：输入0")
    private int postage;
    @ApiModelProperty(value = "寄件人详细地址, 不需要重复传省市区")
    private String receiveAddress;
    @ApiModelProperty(value = "收件人城市,")
    private String receiveCity;
    @ApiModelProperty(value = "寄件人地区")
    private String receiveDistrict;
    @ApiModelProperty(value = "收件人名称")
    private String receiveName;
    @ApiModelProperty(value = "收件人手机号")
    private String receivePhone;
    /**
     * Province and city are free strings here even where the annotation asks for region codes, so
     * any format check must happen before or after this object.
     */
    @ApiModelProperty(value = "收件人省份,格式按地区编号 ")
    private String receiveProvince;
    @ApiModelProperty(value = "寄件人详细地址,不需要重复传省市区")
    private String sendAddress;
    @ApiModelProperty(value = "寄件人城市,格式按地区编号 ")
    private String sendCity;
    @ApiModelProperty(value = "寄件人地区,")
    private String sendDistrict;
    @ApiModelProperty(value = "寄件人名称")
    private String sendName;
    @ApiModelProperty(value = "寄件人手机号")
    private String sendPhone;
    @ApiModelProperty(value = "寄件人省份,")
    private String sendProvince;


    /**
     * The getters, not the fields, feed equals, hashCode and toString, so a subclass overriding a
     * getter changes all three consistently.
     */
    public int getPostage() {
        return this.postage;
    }

    public String getReceiveAddress() {
        return this.receiveAddress;
    }

    public String getReceiveCity() {
        return this.receiveCity;
    }

    public String getReceiveDistrict() {
        return this.receiveDistrict;
    }

    public String getReceiveName() {
        return this.receiveName;
    }

    public String getReceivePhone() {
        return this.receivePhone;
    }

    public String getReceiveProvince() {
        return this.receiveProvince;
    }

    public String getSendAddress() {
        return this.sendAddress;
    }

    public String getSendCity() {
        return this.sendCity;
    }

    public String getSendDistrict() {
        return this.sendDistrict;
    }

    public String getSendName() {
        return this.sendName;
    }

    public String getSendPhone() {
        return this.sendPhone;
    }

    public String getSendProvince() {
        return this.sendProvince;
    }

    /**
     * Setters store values as given: null strings and zero or negative postage are accepted
     * without checks.
     */
    public void setPostage(final int postage) {
        this.postage = postage;
    }

    public void setReceiveAddress(final String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setReceiveCity(final String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public void setReceiveDistrict(final String receiveDistrict) {
        this.receiveDistrict = receiveDistrict;
    }

    public void setReceiveName(final String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(final String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setReceiveProvince(final String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public void setSendAddress(final String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendCity(final String sendCity) {
        this.sendCity = sendCity;
    }

    public void setSendDistrict(final String sendDistrict) {
        this.sendDistrict = sendDistrict;
    }

    public void setSendName(final String sendName) {
        this.sendName = sendName;
    }

    public void setSendPhone(final String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public void setSendProvince(final String sendProvince) {
        this.sendProvince = sendProvince;
    }

    /**
     * Equality is field by field over all thirteen values and returns at the first mismatch, so a
     * cheap primitive postage check runs before any string comparison.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof EmsCreateOrderMailInfosBusiness))
            return false;
        final EmsCreateOrderMailInfosBusiness other = (EmsCreateOrderMailInfosBusiness) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to refuse plain instances of this class.
        if (!other.canEqual(this))
            return false;
        // Postage is a primitive, so it is compared by value with no null handling.
        if (this.getPostage() != other.getPostage())
            return false;
        final Object this$receiveAddress = this.getReceiveAddress();
        final Object other$receiveAddress = other.getReceiveAddress();
        // Each string pair counts as equal when both are null or when equals holds; a null on just
        // one side makes the objects unequal. The same rule repeats for every remaining field
        // below.
        if (this$receiveAddress == null ? other$receiveAddress != null
                : !this$receiveAddress.equals(other$receiveAddress))
            return false;
        final Object this$receiveCity = this.getReceiveCity();
        final Object other$receiveCity = other.getReceiveCity();
        if (this$receiveCity == null ? other$receiveCity != null : !this$receiveCity.equals(other$receiveCity))
            return false;
        final Object this$receiveDistrict = this.getReceiveDistrict();
        final Object other$receiveDistrict = other.getReceiveDistrict();
        if (this$receiveDistrict == null ? other$receiveDistrict != null
                : !this$receiveDistrict.equals(other$receiveDistrict))
            return false;
        final Object this$receiveName = this.getReceiveName();
        final Object other$receiveName = other.getReceiveName();
        if (this$receiveName == null ? other$receiveName != null : !this$receiveName.equals(other$receiveName))
            return false;
        final Object this$receivePhone = this.getReceivePhone();
        final Object other$receivePhone = other.getReceivePhone();
        if (this$receivePhone == null ? other$receivePhone != null : !this$receivePhone.equals(other$receivePhone))
            return false;
        final Object this$receiveProvince = this.getReceiveProvince();
        final Object other$receiveProvince = other.getReceiveProvince();
        if (this$receiveProvince == null ? other$receiveProvince != null
                : !this$receiveProvince.equals(other$receiveProvince))
            return false;
        final Object this$sendAddress = this.getSendAddress();
        final Object other$sendAddress = other.getSendAddress();
        if (this$sendAddress == null ? other$sendAddress != null : !this$sendAddress.equals(other$sendAddress))
            return false;
        final Object this$sendCity = this.getSendCity();
        final Object other$sendCity = other.getSendCity();
        if (this$sendCity == null ? other$sendCity != null : !this$sendCity.equals(other$sendCity))
            return false;
        final Object this$sendDistrict = this.getSendDistrict();
        final Object other$sendDistrict = other.getSendDistrict();
        if (this$sendDistrict == null ? other$sendDistrict != null : !this$sendDistrict.equals(other$sendDistrict))
            return false;
        final Object this$sendName = this.getSendName();
        final Object other$sendName = other.getSendName();
        if (this$sendName == null ? other$sendName != null : !this$sendName.equals(other$sendName))
            return false;
        final Object this$sendPhone = this.getSendPhone();
        final Object other$sendPhone = other.getSendPhone();
        if (this$sendPhone == null ? other$sendPhone != null : !this$sendPhone.equals(other$sendPhone))
            return false;
        final Object this$sendProvince = this.getSendProvince();
        final Object other$sendProvince = other.getSendProvince();
        if (this$sendProvince == null ? other$sendProvince != null : !this$sendProvince.equals(other$sendProvince))
            return false;
        // Reaching here means postage and all twelve strings matched, so two freshly constructed
        // objects with nothing set are equal.
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields can override this
     * so its instances never equal plain ones.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EmsCreateOrderMailInfosBusiness;
    }

    @Override
    public int hashCode() {
        // The hash folds each field into a running total by multiplying by 59 and adding that
        // field's hash, so field order matters and int overflow simply wraps around.
        final int PRIME = 59;
        int result = 1;
        // Postage is added directly as its int value; for example, postage 100 gives 1 * 59 + 100
        // = 159.
        result = result * PRIME + this.getPostage();
        final Object $receiveAddress = this.getReceiveAddress();
        // A null string contributes the constant 43 rather than failing; continuing the example, a
        // null receive address gives 159 * 59 + 43 = 9424. Objects that are equal under equals
        // always produce the same total, because both methods read the same fields.
        result = result * PRIME + ($receiveAddress == null ? 43 : $receiveAddress.hashCode());
        final Object $receiveCity = this.getReceiveCity();
        result = result * PRIME + ($receiveCity == null ? 43 : $receiveCity.hashCode());
        final Object $receiveDistrict = this.getReceiveDistrict();
        result = result * PRIME + ($receiveDistrict == null ? 43 : $receiveDistrict.hashCode());
        final Object $receiveName = this.getReceiveName();
        result = result * PRIME + ($receiveName == null ? 43 : $receiveName.hashCode());
        final Object $receivePhone = this.getReceivePhone();
        result = result * PRIME + ($receivePhone == null ? 43 : $receivePhone.hashCode());
        final Object $receiveProvince = this.getReceiveProvince();
        result = result * PRIME + ($receiveProvince == null ? 43 : $receiveProvince.hashCode());
        final Object $sendAddress = this.getSendAddress();
        result = result * PRIME + ($sendAddress == null ? 43 : $sendAddress.hashCode());
        final Object $sendCity = this.getSendCity();
        result = result * PRIME + ($sendCity == null ? 43 : $sendCity.hashCode());
        final Object $sendDistrict = this.getSendDistrict();
        result = result * PRIME + ($sendDistrict == null ? 43 : $sendDistrict.hashCode());
        final Object $sendName = this.getSendName();
        result = result * PRIME + ($sendName == null ? 43 : $sendName.hashCode());
        final Object $sendPhone = this.getSendPhone();
        result = result * PRIME + ($sendPhone == null ? 43 : $sendPhone.hashCode());
        final Object $sendProvince = this.getSendProvince();
        result = result * PRIME + ($sendProvince == null ? 43 : $sendProvince.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field by name in declaration order, and a null field appears as the text
        // null; names, phone numbers and addresses appear in full in this output.
        return "EmsCreateOrderMailInfosBusiness(postage=" + this.getPostage() + ", receiveAddress="
                + this.getReceiveAddress() + ", receiveCity=" + this.getReceiveCity() + ", receiveDistrict="
                + this.getReceiveDistrict() + ", receiveName=" + this.getReceiveName() + ", receivePhone="
                + this.getReceivePhone() + ", receiveProvince=" + this.getReceiveProvince() + ", sendAddress="
                + this.getSendAddress() + ", sendCity=" + this.getSendCity() + ", sendDistrict="
                + this.getSendDistrict() + ", sendName=" + this.getSendName() + ", sendPhone=" + this.getSendPhone()
                + ", sendProvince=" + this.getSendProvince() + ")";
    }

}
