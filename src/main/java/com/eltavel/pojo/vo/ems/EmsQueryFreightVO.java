/*
 * Carries the inputs of a freight-price query: sender and recipient area codes at province, city
 * and district level, parcel weight and count, and insurance settings. It also inherits the
 * service, product and network identifiers from EmsRequestBaseVO. Callers fill it through the
 * setters and read it through the getters, while the Swagger annotations document each field. The
 * class holds no logic, defaults or validation.
 */
package com.eltavel.pojo.vo.ems;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("获取运费请求对象")
public class EmsQueryFreightVO extends EmsRequestBaseVO {

    /**
     * Same per-hospital identifier field as in EmsQueryOrderDetailsVO; the two request types each
     * declare it rather than sharing it through the base class.
     */
    @ApiModelProperty("每家医院的EMS唯一标识")
    private String emsBusinessNO;

    @ApiModelProperty("收件人市级地区编号")
    private String cityAreaCode;

    @ApiModelProperty("收件人区级地区编号")
    private String distAreaCode;

    /**
     * Money fields here are integers in fen, so 1 yuan is 100 and a goods value of 250.00 yuan is
     * set as 25000. Being primitive, an unset value reads as 0 rather than null.
     */
    @ApiModelProperty("保费，单位分")
    private int insurance;

    /**
     * Only 1 (insured) and 2 (not insured) are documented; the int default 0 matches neither
     * value, so an unset flag is sent as 0.
     */
    @ApiModelProperty("是否保价 保价：1 不保价：2")
    private int insuranceFlag;

    @ApiModelProperty("商品价值 单位 ：分")
    private int insuranceValue;

    @ApiModelProperty("保费份数，单位件")
    private int insuranceNum;

    @ApiModelProperty("收件人省级地区编号")
    private String provinceAreaCode;

    @ApiModelProperty("寄件人市级地区编号")
    private String sendCityAreaCode;

    @ApiModelProperty(" 寄件人区级地区编号")
    private String sendDistAreaCode;

    /**
     * The annotation says the sender province falls back to Beijing when omitted; this class
     * itself applies no default and leaves the field null.
     */
    @ApiModelProperty("寄件人省级地区编号，不传则默认传入北京市")
    private String sendProvinceAreaCode;

    /**
     * Grams as an int: a 1.5 kg parcel is 1500.
     */
    @ApiModelProperty("重量，单位克")
    private int weight;

    @ApiModelProperty("合计件数，单位个")
    private int mailNum;

    public String getEmsBusinessNO() {
        return emsBusinessNO;
    }

    public String getCityAreaCode() {
        return cityAreaCode;
    }

    public String getDistAreaCode() {
        return distAreaCode;
    }

    public int getInsurance() {
        return insurance;
    }

    public int getInsuranceFlag() {
        return insuranceFlag;
    }

    public int getInsuranceValue() {
        return insuranceValue;
    }

    public int getInsuranceNum() {
        return insuranceNum;
    }

    public String getProvinceAreaCode() {
        return provinceAreaCode;
    }

    public String getSendCityAreaCode() {
        return sendCityAreaCode;
    }

    public String getSendDistAreaCode() {
        return sendDistAreaCode;
    }

    public String getSendProvinceAreaCode() {
        return sendProvinceAreaCode;
    }

    public int getWeight() {
        return weight;
    }

    public int getMailNum() {
        return mailNum;
    }

    public void setEmsBusinessNO(final String emsBusinessNO) {
        this.emsBusinessNO = emsBusinessNO;
    }

    public void setCityAreaCode(final String cityAreaCode) {
        this.cityAreaCode = cityAreaCode;
    }

    public void setDistAreaCode(final String distAreaCode) {
        this.distAreaCode = distAreaCode;
    }

    public void setInsurance(final int insurance) {
        this.insurance = insurance;
    }

    public void setInsuranceFlag(final int insuranceFlag) {
        this.insuranceFlag = insuranceFlag;
    }

    public void setInsuranceValue(final int insuranceValue) {
        this.insuranceValue = insuranceValue;
    }

    public void setInsuranceNum(final int insuranceNum) {
        this.insuranceNum = insuranceNum;
    }

    public void setProvinceAreaCode(final String provinceAreaCode) {
        this.provinceAreaCode = provinceAreaCode;
    }

    public void setSendCityAreaCode(final String sendCityAreaCode) {
        this.sendCityAreaCode = sendCityAreaCode;
    }

    public void setSendDistAreaCode(final String sendDistAreaCode) {
        this.sendDistAreaCode = sendDistAreaCode;
    }

    public void setSendProvinceAreaCode(final String sendProvinceAreaCode) {
        this.sendProvinceAreaCode = sendProvinceAreaCode;
    }

    public void setWeight(final int weight) {
        this.weight = weight;
    }

    public void setMailNum(final int mailNum) {
        this.mailNum = mailNum;
    }
}
