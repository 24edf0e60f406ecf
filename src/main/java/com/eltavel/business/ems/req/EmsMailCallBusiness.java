/*
 * Carries the two fields of a mail-number callback body, a merchant id and an encrypted payload.
 * Both must be non-empty, but only when bean validation runs on the object; the setters accept
 * anything. Equality, hashing and toString all cover both fields.
 */
package com.eltavel.business.ems.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

@ApiModel(value = "EMS邮件号回调参数实体对象")
public class EmsMailCallBusiness {

  @NotEmpty(message = "商户编号customerId不能为空")
  @ApiModelProperty(value = "商户id")
  private String customerId;

  @NotEmpty(message = "业务参数encryptMsg不能为空")
  @ApiModelProperty(value = "加密后的参数")
  private String encryptMsg;

  public String getCustomerId() {
    return customerId;
  }

  public String getEncryptMsg() {
    return encryptMsg;
  }

  /**
   * Stores the value as given; no validation happens here, so an empty id is caught only by a
   * validator run later.
   */
  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void setEncryptMsg(String encryptMsg) {
    this.encryptMsg = encryptMsg;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmsMailCallBusiness)) {
      return false;
    }
    EmsMailCallBusiness other = (EmsMailCallBusiness) o;
    // Letting the other side's canEqual decide keeps equality symmetric if a subclass narrows it.
    if (!other.canEqual(this)) {
      return false;
    }
    Object this$customerId = getCustomerId();
    Object other$customerId = other.getCustomerId();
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
    return true;
  }

  protected boolean canEqual(Object other) {
    return other instanceof EmsMailCallBusiness;
  }

  @Override
  public int hashCode() {
    // For two null fields the hash is 1*59+43 = 102, then 102*59+43 = 6061; each non-null field
    // adds its String hash instead of 43.
    final int PRIME = 59;
    int result = 1;
    Object $customerId = getCustomerId();
    result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
    Object $encryptMsg = getEncryptMsg();
    result = result * PRIME + ($encryptMsg == null ? 43 : $encryptMsg.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Prints the encrypted payload as stored, with no masking.
    return "EmsMailCallBusiness(customerId=" + getCustomerId()
        + ", encryptMsg=" + getEncryptMsg() + ")";
  }
}
