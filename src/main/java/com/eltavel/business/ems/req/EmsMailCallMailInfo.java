/*
 * Holds one mail entry inside EmsMailCallBack's mail list: a mail number, a serial number and a
 * date, all kept as Strings exactly as given. Nothing is parsed or defaulted, and equality and
 * hashing compare all three fields as text, which is what the parent's list comparison relies on.
 */
package com.eltavel.business.ems.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("邮件对象")
public class EmsMailCallMailInfo {

  @ApiModelProperty("邮件号")
  private String mailNo;

  /**
   * No default is set here, so the field stays null until a setter or a deserializer fills it.
   */
  @ApiModelProperty("邮件包裹： 1程   默认 1")
  private String serialNo;

  /**
   * Kept as raw text with no format enforced, so two spellings of the same date make entries
   * unequal.
   */
  @ApiModelProperty("录入邮件号 日期")
  private String mailNoDate;

  public String getMailNo() {
    return mailNo;
  }

  public String getSerialNo() {
    return serialNo;
  }

  public String getMailNoDate() {
    return mailNoDate;
  }

  public void setMailNo(String mailNo) {
    this.mailNo = mailNo;
  }

  public void setSerialNo(String serialNo) {
    this.serialNo = serialNo;
  }

  public void setMailNoDate(String mailNoDate) {
    this.mailNoDate = mailNoDate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmsMailCallMailInfo)) {
      return false;
    }
    EmsMailCallMailInfo other = (EmsMailCallMailInfo) o;
    // Letting the other object's canEqual decide keeps equals symmetric should a subclass narrow
    // it.
    if (!other.canEqual(this)) {
      return false;
    }
    Object this$mailNo = getMailNo();
    Object other$mailNo = other.getMailNo();
    // Compares null-safely; two null mail numbers count as a match.
    if (this$mailNo == null ? other$mailNo != null : !this$mailNo.equals(other$mailNo)) {
      return false;
    }
    Object this$serialNo = getSerialNo();
    Object other$serialNo = other.getSerialNo();
    if (this$serialNo == null ? other$serialNo != null : !this$serialNo.equals(other$serialNo)) {
      return false;
    }
    Object this$mailNoDate = getMailNoDate();
    Object other$mailNoDate = other.getMailNoDate();
    if (this$mailNoDate == null ? other$mailNoDate != null
        : !this$mailNoDate.equals(other$mailNoDate)) {
      return false;
    }
    return true;
  }

  protected boolean canEqual(Object other) {
    return other instanceof EmsMailCallMailInfo;
  }

  @Override
  public int hashCode() {
    // With all three fields null the result is 102, then 6061, then 6061*59+43 = 357642; each set
    // field adds its String hash in place of 43.
    final int PRIME = 59;
    int result = 1;
    Object $mailNo = getMailNo();
    result = result * PRIME + ($mailNo == null ? 43 : $mailNo.hashCode());
    Object $serialNo = getSerialNo();
    result = result * PRIME + ($serialNo == null ? 43 : $serialNo.hashCode());
    Object $mailNoDate = getMailNoDate();
    result = result * PRIME + ($mailNoDate == null ? 43 : $mailNoDate.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Lists the fields in the same order that equals and hashCode use them.
    return "EmsMailCallMailInfo(mailNo=" + getMailNo()
        + ", serialNo=" + getSerialNo() + ", mailNoDate=" + getMailNoDate() + ")";
  }
}
