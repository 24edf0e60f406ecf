/*
 * Holds one track entry as eight Strings: elapsed time as a code and as readable text, the
 * operation text, the organization's code, name and coordinates, and a timestamp. Values are
 * stored exactly as set, with no parsing or validation, so numbers and times are compared and
 * hashed as text. equals, hashCode and toString each walk the fields in the same order through the
 * getters. Keeping the same set of fields in all three is what lets equal objects share a hash
 * code.
 */
package com.eltavel.business.ems.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 轨迹信息
 */
@ApiModel("轨迹信息")
public class EmsQueryOrderLogisticsMailInfoResp {

    /**
     * Stored as given; nothing here converts it to a number, so callers that need arithmetic on it
     * must parse it themselves.
     */
    @ApiModelProperty("邮件累计用时 hour:小时 day：天")
    private String dateDiff;

    /**
     * Kept separately from dateDiff, and nothing keeps the two in step. Setting one leaves the
     * other unchanged, and equals checks both.
     */
    @ApiModelProperty("邮件累计用时中文")
    private String dateDiffStr;

    @ApiModelProperty("操作信息")
    private String operation;

    @ApiModelProperty("机构编号")
    private String orgCode;

    /**
     * Latitude and longitude are text, so "30.5" and "30.50" count as different values for equals
     * and hashCode even though they name the same point.
     */
    @ApiModelProperty("所在机构纬度")
    private String orgLat;

    @ApiModelProperty("所在机构经度")
    private String orgLng;

    @ApiModelProperty("所在机构名称")
    private String orgName;

    /**
     * The setter accepts any string here, including null or text in another layout; equality is by
     * exact characters, so the same moment written two ways is unequal.
     */
    @ApiModelProperty("记录创建时间，格式：yyyy-MM-dd hh24:mi:ss")
    private String time;

    public String getDateDiff() {
        return this.dateDiff;
    }

    public String getDateDiffStr() {
        return this.dateDiffStr;
    }

    public String getOperation() {
        return this.operation;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getOrgLat() {
        return this.orgLat;
    }

    public String getOrgLng() {
        return this.orgLng;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getTime() {
        return this.time;
    }

    public void setDateDiff(final String dateDiff) {
        this.dateDiff = dateDiff;
    }

    public void setDateDiffStr(final String dateDiffStr) {
        this.dateDiffStr = dateDiffStr;
    }

    public void setOperation(final String operation) {
        this.operation = operation;
    }

    public void setOrgCode(final String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgLat(final String orgLat) {
        this.orgLat = orgLat;
    }

    public void setOrgLng(final String orgLng) {
        this.orgLng = orgLng;
    }

    public void setOrgName(final String orgName) {
        this.orgName = orgName;
    }

    public void setTime(final String time) {
        this.time = time;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmsQueryOrderLogisticsMailInfoResp)) {
            return false;
        }
        final EmsQueryOrderLogisticsMailInfoResp other = (EmsQueryOrderLogisticsMailInfoResp) o;
        // The other object is asked through its canEqual as well. A subclass that narrows canEqual
        // then cannot equal a plain instance in either direction, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$dateDiff = this.getDateDiff();
        final Object other$dateDiff = other.getDateDiff();
        // The same null-safe test is repeated for each field: two nulls match, one null fails,
        // otherwise String.equals decides. The first mismatch returns false.
        if (this$dateDiff == null ? other$dateDiff != null : !this$dateDiff.equals(other$dateDiff)) {
            return false;
        }
        final Object this$dateDiffStr = this.getDateDiffStr();
        final Object other$dateDiffStr = other.getDateDiffStr();
        if (this$dateDiffStr == null ? other$dateDiffStr != null : !this$dateDiffStr.equals(other$dateDiffStr)) {
            return false;
        }
        final Object this$operation = this.getOperation();
        final Object other$operation = other.getOperation();
        if (this$operation == null ? other$operation != null : !this$operation.equals(other$operation)) {
            return false;
        }
        final Object this$orgCode = this.getOrgCode();
        final Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) {
            return false;
        }
        final Object this$orgLat = this.getOrgLat();
        final Object other$orgLat = other.getOrgLat();
        if (this$orgLat == null ? other$orgLat != null : !this$orgLat.equals(other$orgLat)) {
            return false;
        }
        final Object this$orgLng = this.getOrgLng();
        final Object other$orgLng = other.getOrgLng();
        if (this$orgLng == null ? other$orgLng != null : !this$orgLng.equals(other$orgLng)) {
            return false;
        }
        final Object this$orgName = this.getOrgName();
        final Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) {
            return false;
        }
        final Object this$time = this.getTime();
        final Object other$time = other.getTime();
        if (this$time == null ? other$time != null : !this$time.equals(other$time)) {
            return false;
        }
        return true;
    }

    /**
     * This accepts any instance of this class or a subclass; a subclass adding its own fields
     * would override it so that equals stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EmsQueryOrderLogisticsMailInfoResp;
    }

    @Override
    public int hashCode() {
        // Eight fields are folded in as result * 59 + hash, using 43 for null. A null first field
        // gives 1 * 59 + 43 = 102. Later steps can overflow the int range and wrap, which only
        // scatters the hash further.
        final int PRIME = 59;
        int result = 1;
        final Object $dateDiff = this.getDateDiff();
        result = result * PRIME + ($dateDiff == null ? 43 : $dateDiff.hashCode());
        final Object $dateDiffStr = this.getDateDiffStr();
        result = result * PRIME + ($dateDiffStr == null ? 43 : $dateDiffStr.hashCode());
        final Object $operation = this.getOperation();
        result = result * PRIME + ($operation == null ? 43 : $operation.hashCode());
        final Object $orgCode = this.getOrgCode();
        result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
        final Object $orgLat = this.getOrgLat();
        result = result * PRIME + ($orgLat == null ? 43 : $orgLat.hashCode());
        final Object $orgLng = this.getOrgLng();
        result = result * PRIME + ($orgLng == null ? 43 : $orgLng.hashCode());
        final Object $orgName = this.getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        final Object $time = this.getTime();
        result = result * PRIME + ($time == null ? 43 : $time.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation, so an unset entry still yields
        // all eight labels.
        return "EmsQueryOrderLogisticsMailInfoResp(dateDiff=" + this.getDateDiff() + ", dateDiffStr="
                + this.getDateDiffStr() + ", operation=" + this.getOperation() + ", orgCode=" + this.getOrgCode()
                + ", orgLat=" + this.getOrgLat() + ", orgLng=" + this.getOrgLng() + ", orgName=" + this.getOrgName()
                + ", time=" + this.getTime() + ")";
    }
}
