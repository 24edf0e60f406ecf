/*
 * Holds the tracking detail for one mail: the mail number, a record count kept as text, two lists
 * of track entries and a list of map points. Each value has a getter and a setter. Setters store
 * what they are given without checking it, so any field may be null, and a list is kept as the
 * same reference the caller passed in. equals, hashCode and toString all read the same five fields
 * through the getters. A field added later has to go into all three, or equal objects could hash
 * differently.
 */
package com.eltavel.business.ems.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description 邮件轨迹信息对象
 */
@ApiModel("邮件轨迹信息对象")
public class EmsQueryOrderLogisticsInfoResp {

    /**
     * Holds the same element type as mailInfos, but the two lists are compared separately, so both
     * must match for objects to be equal.
     */
    @ApiModelProperty("最近一次轨迹信息")
    private List<EmsLastMailInfoResp> lastMailInfo;

    /**
     * The count is a String, so equals compares it as text: "3" and "03" make two objects unequal
     * even when their lists are identical.
     */
    @ApiModelProperty("邮路轨迹记录数")
    private String mailInfoCount;

    @ApiModelProperty("邮路轨迹信息集合,物流记录信息以此为准")
    private List<EmsLastMailInfoResp> mailInfos;

    @ApiModelProperty("邮件号")
    private String mailNo;

    /**
     * Nothing here checks that the number of map points matches mailInfos or mailInfoCount; the
     * three are set independently.
     */
    @ApiModelProperty("邮路地图信息记录")
    private List<EmsQueryOrderLogisticsMapInfoResp> mapInfos;

    public List<EmsLastMailInfoResp> getLastMailInfo() {
        return this.lastMailInfo;
    }

    public String getMailInfoCount() {
        return this.mailInfoCount;
    }

    public List<EmsLastMailInfoResp> getMailInfos() {
        return this.mailInfos;
    }

    public String getMailNo() {
        return this.mailNo;
    }

    public List<EmsQueryOrderLogisticsMapInfoResp> getMapInfos() {
        return this.mapInfos;
    }

    public void setLastMailInfo(final List<EmsLastMailInfoResp> lastMailInfo) {
        this.lastMailInfo = lastMailInfo;
    }

    public void setMailInfoCount(final String mailInfoCount) {
        this.mailInfoCount = mailInfoCount;
    }

    public void setMailInfos(final List<EmsLastMailInfoResp> mailInfos) {
        this.mailInfos = mailInfos;
    }

    public void setMailNo(final String mailNo) {
        this.mailNo = mailNo;
    }

    public void setMapInfos(final List<EmsQueryOrderLogisticsMapInfoResp> mapInfos) {
        this.mapInfos = mapInfos;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmsQueryOrderLogisticsInfoResp)) {
            return false;
        }
        final EmsQueryOrderLogisticsInfoResp other = (EmsQueryOrderLogisticsInfoResp) o;
        // The other object is asked through its canEqual as well. A subclass that narrows canEqual
        // then cannot equal a plain instance in either direction, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$lastMailInfo = this.getLastMailInfo();
        final Object other$lastMailInfo = other.getLastMailInfo();
        // Two nulls match and a null against a list fails; otherwise List.equals decides, which
        // needs the same elements in the same order.
        if (this$lastMailInfo == null ? other$lastMailInfo != null
                : !this$lastMailInfo.equals(other$lastMailInfo)) {
            return false;
        }
        final Object this$mailInfoCount = this.getMailInfoCount();
        final Object other$mailInfoCount = other.getMailInfoCount();
        if (this$mailInfoCount == null ? other$mailInfoCount != null
                : !this$mailInfoCount.equals(other$mailInfoCount)) {
            return false;
        }
        final Object this$mailInfos = this.getMailInfos();
        final Object other$mailInfos = other.getMailInfos();
        if (this$mailInfos == null ? other$mailInfos != null : !this$mailInfos.equals(other$mailInfos)) {
            return false;
        }
        final Object this$mailNo = this.getMailNo();
        final Object other$mailNo = other.getMailNo();
        if (this$mailNo == null ? other$mailNo != null : !this$mailNo.equals(other$mailNo)) {
            return false;
        }
        final Object this$mapInfos = this.getMapInfos();
        final Object other$mapInfos = other.getMapInfos();
        if (this$mapInfos == null ? other$mapInfos != null : !this$mapInfos.equals(other$mapInfos)) {
            return false;
        }
        return true;
    }

    /**
     * This returns true for any instance of this class or a subclass, which is what lets equals
     * accept the other side unless a subclass overrides it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EmsQueryOrderLogisticsInfoResp;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 59 + its hash, using 43 when the field is null. With
        // all five fields null the running value goes 102, 6061, 357642, 21100921, 1244954382.
        final int PRIME = 59;
        int result = 1;
        final Object $lastMailInfo = this.getLastMailInfo();
        result = result * PRIME + ($lastMailInfo == null ? 43 : $lastMailInfo.hashCode());
        final Object $mailInfoCount = this.getMailInfoCount();
        result = result * PRIME + ($mailInfoCount == null ? 43 : $mailInfoCount.hashCode());
        final Object $mailInfos = this.getMailInfos();
        result = result * PRIME + ($mailInfos == null ? 43 : $mailInfos.hashCode());
        final Object $mailNo = this.getMailNo();
        result = result * PRIME + ($mailNo == null ? 43 : $mailNo.hashCode());
        final Object $mapInfos = this.getMapInfos();
        result = result * PRIME + ($mapInfos == null ? 43 : $mapInfos.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as "null", and each list appears through its
        // own toString.
        return "EmsQueryOrderLogisticsInfoResp(lastMailInfo=" + this.getLastMailInfo() + ", mailInfoCount="
                + this.getMailInfoCount() + ", mailInfos=" + this.getMailInfos() + ", mailNo=" + this.getMailNo()
                + ", mapInfos=" + this.getMapInfos() + ")";
    }
}
