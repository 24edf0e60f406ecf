/*
 * Holds one map point on a mail's route: the city with its coordinates, the handling organization
 * with its code, name and coordinates, the operation text with its code, and a timestamp. All ten
 * values are Strings stored as set, with no parsing or range checks. The class has no behaviour
 * beyond access and value semantics: equals, hashCode and toString each cover the same ten fields
 * in the same order through the getters. Adding a field means adding it to all three so that equal
 * objects keep equal hashes.
 */
package com.eltavel.business.ems.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 邮路地图信息记录
 */
@ApiModel("邮路地图信息记录")
public class EmsQueryOrderLogisticsMapInfoResp {

    /**
     * A free-text city value; equality is by exact characters, so spacing or spelling differences
     * make two points unequal.
     */
    @ApiModelProperty("邮件所在的地市")
    private String acceptAddress;

    /**
     * The city coordinates and the organization coordinates below are two independent pairs;
     * nothing derives one from the other or checks that they agree.
     */
    @ApiModelProperty("所在地市纬度")
    private String cityLat;

    @ApiModelProperty("所在地市经度")
    private String cityLng;

    /**
     * operation and operatorCode are set separately, and nothing here checks that a code fits its
     * text. equals compares both, so they must match together for two points to be equal.
     */
    @ApiModelProperty("操作信息")
    private String operation;

    @ApiModelProperty("操作信息编号")
    private String operatorCode;

    @ApiModelProperty("机构编号")
    private String orgCode;

    /**
     * As with the city pair, the coordinates are text, so "30.5" and "30.50" differ for equals and
     * hashCode.
     */
    @ApiModelProperty("所在机构纬度")
    private String orgLat;

    @ApiModelProperty("所在机构经度")
    private String orgLng;

    @ApiModelProperty("所在机构名称")
    private String orgName;

    /**
     * The setter accepts any string; two points with the same instant written in different layouts
     * compare unequal.
     */
    @ApiModelProperty("记录创建时间，格式：yyyy-MM-dd hh24:mi:ss")
    private String time;

    public String getAcceptAddress() {
        return this.acceptAddress;
    }

    public String getCityLat() {
        return this.cityLat;
    }

    public String getCityLng() {
        return this.cityLng;
    }

    public String getOperation() {
        return this.operation;
    }

    public String getOperatorCode() {
        return this.operatorCode;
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

    public void setAcceptAddress(final String acceptAddress) {
        this.acceptAddress = acceptAddress;
    }

    public void setCityLat(final String cityLat) {
        this.cityLat = cityLat;
    }

    public void setCityLng(final String cityLng) {
        this.cityLng = cityLng;
    }

    public void setOperation(final String operation) {
        this.operation = operation;
    }

    public void setOperatorCode(final String operatorCode) {
        this.operatorCode = operatorCode;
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
        if (!(o instanceof EmsQueryOrderLogisticsMapInfoResp)) {
            return false;
        }
        final EmsQueryOrderLogisticsMapInfoResp other = (EmsQueryOrderLogisticsMapInfoResp) o;
        // The other object is asked through its canEqual as well. A subclass that narrows canEqual
        // then cannot equal a plain instance in either direction, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$acceptAddress = this.getAcceptAddress();
        final Object other$acceptAddress = other.getAcceptAddress();
        // Two nulls match and one null fails; otherwise String.equals decides. Each of the ten
        // checks returns false on the first mismatch, so later fields are not read.
        if (this$acceptAddress == null ? other$acceptAddress != null
                : !this$acceptAddress.equals(other$acceptAddress)) {
            return false;
        }
        final Object this$cityLat = this.getCityLat();
        final Object other$cityLat = other.getCityLat();
        if (this$cityLat == null ? other$cityLat != null : !this$cityLat.equals(other$cityLat)) {
            return false;
        }
        final Object this$cityLng = this.getCityLng();
        final Object other$cityLng = other.getCityLng();
        if (this$cityLng == null ? other$cityLng != null : !this$cityLng.equals(other$cityLng)) {
            return false;
        }
        final Object this$operation = this.getOperation();
        final Object other$operation = other.getOperation();
        if (this$operation == null ? other$operation != null : !this$operation.equals(other$operation)) {
            return false;
        }
        final Object this$operatorCode = this.getOperatorCode();
        final Object other$operatorCode = other.getOperatorCode();
        if (this$operatorCode == null ? other$operatorCode != null : !this$operatorCode.equals(other$operatorCode)) {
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
     * This accepts any instance of this class or a subclass; a subclass with more fields would
     * override it so that equals stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EmsQueryOrderLogisticsMapInfoResp;
    }

    @Override
    public int hashCode() {
        // Ten fields are folded as result * 59 + hash, using 43 for null. A null first field gives
        // 102, and a second null gives 102 * 59 + 43 = 6061. Later steps can overflow the int
        // range and wrap, which hashing tolerates.
        final int PRIME = 59;
        int result = 1;
        final Object $acceptAddress = this.getAcceptAddress();
        result = result * PRIME + ($acceptAddress == null ? 43 : $acceptAddress.hashCode());
        final Object $cityLat = this.getCityLat();
        result = result * PRIME + ($cityLat == null ? 43 : $cityLat.hashCode());
        final Object $cityLng = this.getCityLng();
        result = result * PRIME + ($cityLng == null ? 43 : $cityLng.hashCode());
        final Object $operation = this.getOperation();
        result = result * PRIME + ($operation == null ? 43 : $operation.hashCode());
        final Object $operatorCode = this.getOperatorCode();
        result = result * PRIME + ($operatorCode == null ? 43 : $operatorCode.hashCode());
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
        // Every one of the ten fields is printed, with null shown as "null" by string
        // concatenation.
        return "EmsQueryOrderLogisticsMapInfoResp(acceptAddress=" + this.getAcceptAddress() + ", cityLat="
                + this.getCityLat() + ", cityLng=" + this.getCityLng() + ", operation=" + this.getOperation()
                + ", operatorCode=" + this.getOperatorCode() + ", orgCode=" + this.getOrgCode() + ", orgLat="
                + this.getOrgLat() + ", orgLng=" + this.getOrgLng() + ", orgName=" + this.getOrgName() + ", time="
                + this.getTime() + ")";
    }
}
