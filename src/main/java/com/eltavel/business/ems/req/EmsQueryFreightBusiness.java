/*
 * Carries a freight-query request built on OrderBaseReq: recipient and sender region codes as
 * Strings, plus weight, piece count and insurance figures as ints. Unset int fields read 0 and
 * unset Strings read null, so for the ints a missing value looks the same as an explicit zero.
 * equals, hashCode and toString use only the twelve fields declared here and never call the
 * superclass versions. As a result, two requests that differ only in inherited OrderBaseReq fields
 * still compare equal and share a hash code.
 */
package com.eltavel.business.ems.req;

import com.eltavel.business.dto.national.OrderBaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("获取运费业务请求对象")
public class EmsQueryFreightBusiness extends OrderBaseReq {

  /**
   * Recipient city region; a free-form String with no format check, so any value or null is
   * accepted.
   */
  @ApiModelProperty("收件人市级地区 ")
  private String cityArea;

  @ApiModelProperty("收件人区级地区")
  private String distArea;

  /**
   * A plain int with no range check; it starts at 0 and accepts negatives.
   */
  @ApiModelProperty("保费，单位分")
  private int insurance;

  /**
   * Any int is accepted, since nothing limits it to the two values in the annotation, and it reads
   * 0 when never set.
   */
  @ApiModelProperty("是否保价 保价：1 不保价：2")
  private int insuranceFlag;

  /**
   * Stored as an int, so a value above 2147483647 can't be held.
   */
  @ApiModelProperty("商品价值 单位 ：分")
  private int insuranceValue;

  /**
   * Count of insured pieces; like the other ints it reads 0 when never set.
   */
  @ApiModelProperty("保费份数，单位件")
  private int insuranceNum;

  @ApiModelProperty("收件人省级地区")
  private String provinceArea;

  @ApiModelProperty("寄件人市级地区")
  private String sendCityArea;

  @ApiModelProperty(" 寄件人区级地区编号")
  private String sendDistArea;

  /**
   * Left null when not set; no default region is filled in here.
   */
  @ApiModelProperty(value = "寄件人省级地区编号，不传则默认传入北京市")
  private String sendProvinceArea;

  /**
   * Weight as an int with no lower bound; 0 is indistinguishable from a missing weight.
   */
  @ApiModelProperty(value = "重量，单位克")
  private int weight;

  /**
   * Total piece count; nothing checks that it is positive.
   */
  @ApiModelProperty(value = "合计件数，单位个")
  private int mailNum;

  public String getCityArea() {
    return cityArea;
  }

  public String getDistArea() {
    return distArea;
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

  public String getProvinceArea() {
    return provinceArea;
  }

  public String getSendCityArea() {
    return sendCityArea;
  }

  public String getSendDistArea() {
    return sendDistArea;
  }

  public String getSendProvinceArea() {
    return sendProvinceArea;
  }

  public int getWeight() {
    return weight;
  }

  public int getMailNum() {
    return mailNum;
  }

  public void setCityArea(String cityArea) {
    this.cityArea = cityArea;
  }

  public void setDistArea(String distArea) {
    this.distArea = distArea;
  }

  public void setInsurance(int insurance) {
    this.insurance = insurance;
  }

  public void setInsuranceFlag(int insuranceFlag) {
    this.insuranceFlag = insuranceFlag;
  }

  public void setInsuranceValue(int insuranceValue) {
    this.insuranceValue = insuranceValue;
  }

  public void setInsuranceNum(int insuranceNum) {
    this.insuranceNum = insuranceNum;
  }

  public void setProvinceArea(String provinceArea) {
    this.provinceArea = provinceArea;
  }

  public void setSendCityArea(String sendCityArea) {
    this.sendCityArea = sendCityArea;
  }

  public void setSendDistArea(String sendDistArea) {
    this.sendDistArea = sendDistArea;
  }

  public void setSendProvinceArea(String sendProvinceArea) {
    this.sendProvinceArea = sendProvinceArea;
  }

  public void setWeight(int weight) {
    this.weight = weight;
  }

  public void setMailNum(int mailNum) {
    this.mailNum = mailNum;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmsQueryFreightBusiness)) {
      return false;
    }
    EmsQueryFreightBusiness other = (EmsQueryFreightBusiness) o;
    // The other object's canEqual decides, so an OrderBaseReq that is not this type can't be
    // matched, whichever side equals is called on.
    if (!other.canEqual(this)) {
      return false;
    }
    Object this$cityArea = getCityArea();
    Object other$cityArea = other.getCityArea();
    // String fields use the null-safe form: two nulls count as equal.
    if (this$cityArea == null ? other$cityArea != null : !this$cityArea.equals(other$cityArea)) {
      return false;
    }
    Object this$distArea = getDistArea();
    Object other$distArea = other.getDistArea();
    if (this$distArea == null ? other$distArea != null : !this$distArea.equals(other$distArea)) {
      return false;
    }
    // The int fields are compared directly with != because primitives can't be null.
    if (getInsurance() != other.getInsurance()) {
      return false;
    }
    if (getInsuranceFlag() != other.getInsuranceFlag()) {
      return false;
    }
    if (getInsuranceValue() != other.getInsuranceValue()) {
      return false;
    }
    if (getInsuranceNum() != other.getInsuranceNum()) {
      return false;
    }
    Object this$provinceArea = getProvinceArea();
    Object other$provinceArea = other.getProvinceArea();
    if (this$provinceArea == null ? other$provinceArea != null
        : !this$provinceArea.equals(other$provinceArea)) {
      return false;
    }
    Object this$sendCityArea = getSendCityArea();
    Object other$sendCityArea = other.getSendCityArea();
    if (this$sendCityArea == null ? other$sendCityArea != null
        : !this$sendCityArea.equals(other$sendCityArea)) {
      return false;
    }
    Object this$sendDistArea = getSendDistArea();
    Object other$sendDistArea = other.getSendDistArea();
    if (this$sendDistArea == null ? other$sendDistArea != null
        : !this$sendDistArea.equals(other$sendDistArea)) {
      return false;
    }
    Object this$sendProvinceArea = getSendProvinceArea();
    Object other$sendProvinceArea = other.getSendProvinceArea();
    if (this$sendProvinceArea == null ? other$sendProvinceArea != null
        : !this$sendProvinceArea.equals(other$sendProvinceArea)) {
      return false;
    }
    if (getWeight() != other.getWeight()) {
      return false;
    }
    if (getMailNum() != other.getMailNum()) {
      return false;
    }
    return true;
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof EmsQueryFreightBusiness;
  }

  @Override
  public int hashCode() {
    // Same 59-multiplier scheme, except that String fields add 43 when null and int fields add
    // their raw value, so an unset int adds 0 rather than 43.
    final int PRIME = 59;
    int result = 1;
    Object $cityArea = getCityArea();
    result = result * PRIME + ($cityArea == null ? 43 : $cityArea.hashCode());
    Object $distArea = getDistArea();
    result = result * PRIME + ($distArea == null ? 43 : $distArea.hashCode());
    // Each int is added unchanged; for example, insurance 100 adds exactly 100 after the running
    // total is multiplied by 59.
    result = result * PRIME + getInsurance();
    result = result * PRIME + getInsuranceFlag();
    result = result * PRIME + getInsuranceValue();
    result = result * PRIME + getInsuranceNum();
    Object $provinceArea = getProvinceArea();
    result = result * PRIME + ($provinceArea == null ? 43 : $provinceArea.hashCode());
    Object $sendCityArea = getSendCityArea();
    result = result * PRIME + ($sendCityArea == null ? 43 : $sendCityArea.hashCode());
    Object $sendDistArea = getSendDistArea();
    result = result * PRIME + ($sendDistArea == null ? 43 : $sendDistArea.hashCode());
    Object $sendProvinceArea = getSendProvinceArea();
    result = result * PRIME + ($sendProvinceArea == null ? 43 : $sendProvinceArea.hashCode());
    // With twelve steps the running value overflows and wraps in int, which is harmless for
    // hashing but means the result can be negative.
    result = result * PRIME + getWeight();
    result = result * PRIME + getMailNum();
    return result;
  }

  @Override
  public String toString() {
    // Only this class's fields appear; none of the inherited OrderBaseReq fields are printed.
    return "EmsQueryFreightBusiness(cityArea=" + getCityArea()
        + ", distArea=" + getDistArea() + ", insurance=" + getInsurance()
        + ", insuranceFlag=" + getInsuranceFlag() + ", insuranceValue="
        + getInsuranceValue() + ", insuranceNum=" + getInsuranceNum()
        + ", provinceArea=" + getProvinceArea() + ", sendCityArea=" + getSendCityArea()
        + ", sendDistArea=" + getSendDistArea() + ", sendProvinceArea=" + getSendProvinceArea()
        + ", weight=" + getWeight() + ", mailNum=" + getMailNum() + ")";
  }
}
