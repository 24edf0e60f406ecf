/*
 * Holds one mail-callback request: a partner id, an encrypted payload, two order ids and a list of
 * EmsMailCallMailInfo entries, all set and read through plain accessors with no checks. Equality
 * and hashing cover all five fields, and a null field matches only another null. Because the list
 * is compared with its own equals, two requests match only when their mail lists hold equal
 * entries in the same order.
 */
package com.eltavel.business.ems.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("邮件回传接口信息请求参数")
public class EmsMailCallBack {

  @ApiModelProperty(value = "合作商编号")
  private String customerId;

  @ApiModelProperty(value = "加密后的参数")
  private String encryptMsg;

  @ApiModelProperty(value = "EMS订单号")
  private String orderId;

  @ApiModelProperty(value = "示例平台订单号")
  private String thirdOrderId;

  /**
   * No list is created here, so this stays null until set; equals, hashCode and toString all
   * accept null.
   */
  @ApiModelProperty
  private List<EmsMailCallMailInfo> mailNoList;

  public String getCustomerId() {
    return customerId;
  }

  public String getEncryptMsg() {
    return encryptMsg;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getThirdOrderId() {
    return thirdOrderId;
  }

  /**
   * Returns the stored list itself, so a caller that adds or removes entries changes this object
   * and its hash code.
   */
  public List<EmsMailCallMailInfo> getMailNoList() {
    return mailNoList;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void setEncryptMsg(String encryptMsg) {
    this.encryptMsg = encryptMsg;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setThirdOrderId(String thirdOrderId) {
    this.thirdOrderId = thirdOrderId;
  }

  public void setMailNoList(List<EmsMailCallMailInfo> mailNoList) {
    this.mailNoList = mailNoList;
  }

  @Override
  public boolean equals(Object o) {
    // Same instance is equal at once, skipping the field-by-field walk.
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmsMailCallBack)) {
      return false;
    }
    EmsMailCallBack other = (EmsMailCallBack) o;
    // canEqual is asked of the other object, not this one, so a subclass that narrows canEqual can
    // refuse a match with a plain instance, keeping a.equals(b) and b.equals(a) in agreement.
    if (!other.canEqual(this)) {
      return false;
    }
    Object this$customerId = getCustomerId();
    Object other$customerId = other.getCustomerId();
    // Null-safe compare: two nulls count as equal, while one null and one value do not.
    if (this$customerId == null ? other$customerId != null
        : !this$customerId.equals(other$customerId)) {
      return false;
    }
    Object this$encryptMsg = getEncryptMsg();
    Object other$encryptMsg = other.getEncryptMsg();
    if (this$encryptMsg == null ? other$encryptMsg != null
        : !this$encryptMsg.equals(other$encryptMsg)) {
      return false;
    }
    Object this$orderId = getOrderId();
    Object other$orderId = other.getOrderId();
    if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) {
      return false;
    }
    Object this$thirdOrderId = getThirdOrderId();
    Object other$thirdOrderId = other.getThirdOrderId();
    if (this$thirdOrderId == null ? other$thirdOrderId != null
        : !this$thirdOrderId.equals(other$thirdOrderId)) {
      return false;
    }
    Object this$mailNoList = getMailNoList();
    Object other$mailNoList = other.getMailNoList();
    if (this$mailNoList == null ? other$mailNoList != null
        : !this$mailNoList.equals(other$mailNoList)) {
      return false;
    }
    return true;
  }

  /**
   * Subclasses that add fields override this to accept only their own type, so equals never
   * matches objects of different shapes.
   */
  protected boolean canEqual(Object other) {
    return other instanceof EmsMailCallBack;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in turn, multiplies by 59 and adds the field's hash, or 43
    // for null; with every field null this gives 102, 6061, 357642, 21100921, then 1244954382, and
    // larger values wrap silently in int.
    final int PRIME = 59;
    int result = 1;
    Object $customerId = getCustomerId();
    result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
    Object $encryptMsg = getEncryptMsg();
    result = result * PRIME + ($encryptMsg == null ? 43 : $encryptMsg.hashCode());
    Object $orderId = getOrderId();
    result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
    Object $thirdOrderId = getThirdOrderId();
    result = result * PRIME + ($thirdOrderId == null ? 43 : $thirdOrderId.hashCode());
    Object $mailNoList = getMailNoList();
    result = result * PRIME + ($mailNoList == null ? 43 : $mailNoList.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Prints every field, including the encrypted payload in full and each list entry through its
    // own toString.
    return "EmsMailCallBack(customerId=" + getCustomerId()
        + ", encryptMsg=" + getEncryptMsg() + ", orderId=" + getOrderId()
        + ", thirdOrderId=" + getThirdOrderId() + ", mailNoList=" + getMailNoList() + ")";
  }
}
