/*
 * Models the request that creates an EMS shipping order and builds it from an internal
 * OrderExpressAddReq. The static builder copies the order number and business info, fixes the
 * payment and platform choices, and leaves the URL and pay-type fields blank. It resolves the
 * source and destination city/district pairs through DicDocDetailService into region codes. It
 * then wraps both parties in a single nested mail entry. Both the outer request and the nested
 * mail entry compare, hash and print by value over the fields they declare themselves.
 */
package com.eltavel.business.ems.req;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.dto.national.OrderExpressAddReq;
import com.eltavel.business.ems.constant.PaymentWayEnum;
import com.eltavel.business.ems.constant.PlatformEnum;
import com.eltavel.pojo.bo.DicDocDetailBO;
import com.eltavel.service.DicDocDetailService;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The Swagger annotations only document the fields; serialization and the field contents are
 * driven by the builder and the setters below.
 */
@ApiModel("ems下单请求参数")
public class EmsCreateOrderReq extends EmsBaseReq {
    @ApiModelProperty("业务个性化内容json字符串格式，内容视具体业务而定。若没有个性化字段请传入“{}”，")
    private String bizInfo;
    /**
     * buildEmsCreateOrderReq never assigns this flag, so it stays null unless a caller sets it;
     * equals and hashCode handle that null explicitly.
     */
    @ApiModelProperty("是否校验运费符合规则 校验：true  不校验：false")
    private Boolean boolCheckPostage;
    @ApiModelProperty("是否使用便民通支付中心支付 校验：true  不校验：false")
    private Boolean boolUsePayCenter;
    @ApiModelProperty("邮件对象的数组，参数见下面描述")
    private List<EmsCreateOrderMailInfos> mailInfos;
    @ApiModelProperty("回调地址")
    private String notifyUrl;
    @ApiModelProperty("不使用支付中心支付：置空")
    private String payType;
    @ApiModelProperty("支付方式 第三方支付：THIRD_PART_PAY")
    private String paymentWay;
    @ApiModelProperty("平台类型 支付宝：ALIPAY 微信：WECHAT APP客户端: DUMAPP")
    private String platform;
    @ApiModelProperty("跳转链接")
    private String returnUrl;
    /**
     * Filled from the order number of the source order, so it links the EMS order back to the
     * internal one.
     */
    @ApiModelProperty("合作商订单单号")
    private String thirdOrderId;

    /**
     * Builds the request in three phases: fixed header values, two region lookups, then one mail
     * entry that carries both parties. It reads every sender and receiver field from req without
     * checking for null, so blank input values pass straight through. It uses dicDocDetailService
     * only for the two lookups and writes nothing to it.
     */
    public static EmsCreateOrderReq buildEmsCreateOrderReq(OrderExpressAddReq req, DicDocDetailService dicDocDetailService) {
        EmsCreateOrderReq requestVO = new EmsCreateOrderReq();
        requestVO.setThirdOrderId(req.getOrderNo());
        // Whatever object the order carries as business info is serialized to a JSON string with
        // fastjson, because the outbound field is a plain string.
        requestVO.setBizInfo(JSON.toJSONString(req.getBizInfo()));
        // These settings select the no-pay-center path: the pay centre is switched off, and the
        // notify URL, pay type and return URL are sent as empty strings rather than left null.
        requestVO.setBoolUsePayCenter(false);
        requestVO.setNotifyUrl("");
        requestVO.setPayType("");
        // name() yields the constant's identifier, so paymentWay is sent as the text "SENDPAY" and
        // platform as "DUMAPP".
        requestVO.setPaymentWay(PaymentWayEnum.SENDPAY.name());
        requestVO.setPlatform(PlatformEnum.DUMAPP.name());
        requestVO.setReturnUrl("");
        // Each lookup result supplies all three region levels: code becomes the district,
        // parentCode the city and grandParentCode the province. An unresolved destination or
        // source makes findByCityAndDist throw BusinessException, which aborts the whole build.
        DicDocDetailBO dest = dicDocDetailService.findByCityAndDist(req.getDestDistrict(), req.getDestCity());
        // The source lookup runs after the destination lookup, so when both inputs are bad, the
        // destination lookup is the one whose failure surfaces.
        DicDocDetailBO src = dicDocDetailService.findByCityAndDist(req.getSrcDistrict(), req.getSrcCity());
        // A fresh ArrayList is created for each build, so requests built separately never share a
        // mail list.
        List<EmsCreateOrderReq.EmsCreateOrderMailInfos> infosVOS = new ArrayList<>();
        EmsCreateOrderReq.EmsCreateOrderMailInfos mail = new EmsCreateOrderReq.EmsCreateOrderMailInfos();
        // Postage is sent as 0; the builder does no postage calculation.
        mail.setPostage(0);
        mail.setReceiveAddress(req.getDestDetail());
        mail.setReceiveName(req.getDestName());
        mail.setReceivePhone(req.getDestPhone());
        mail.setSendAddress(req.getSrcDetail());
        mail.setSendName(req.getSrcName());
        mail.setSendPhone(req.getSrcPhone());
        // The receiver fields use the three levels of dest and the sender fields use the same
        // three levels of src; a swap here would reverse the route.
        mail.setReceiveCity(dest.getParentCode());//收件人市
        mail.setReceiveDistrict(dest.getCode());//收件人区
        mail.setReceiveProvince(dest.getGrandParentCode());//收件人省
        mail.setSendCity(src.getParentCode());
        mail.setSendDistrict(src.getCode());
        mail.setSendProvince(src.getGrandParentCode());
        // "1" numbers the single mail entry within this request.
        mail.setSerialNo("1");
        infosVOS.add(mail);
        // The list is stored by reference, so later changes to infosVOS through getMailInfos also
        // change this request.
        requestVO.setMailInfos(infosVOS);
        return requestVO;
    }
    
    /**
     * Holds one sender/receiver pair. Province, city and district are region codes from the
     * dictionary lookup. The address fields hold only the detailed street part.
     */
    public static class EmsCreateOrderMailInfos {
        @ApiModelProperty("邮费（单位：分） 具备计算邮费能力：传入 不具备计算邮费能力：输入0")
        private int postage;
        @ApiModelProperty("寄件人详细地址, 不需要重复传省市区")
        private String receiveAddress;
        @ApiModelProperty("回调地址")
        private String receiveCity;
        @ApiModelProperty("寄件人地区,格式按地区编号 示例值：440105")
        private String receiveDistrict;
        @ApiModelProperty("收件人名称")
        private String receiveName;
        @ApiModelProperty("收件人手机号")
        private String receivePhone;
        @ApiModelProperty("收件人省份,格式按地区编号 示例值：440000")
        private String receiveProvince;
        @ApiModelProperty("寄件人详细地址,不需要重复传省市区")
        private String sendAddress;
        @ApiModelProperty("寄件人城市,格式按地区编号 示例值：440100")
        private String sendCity;
        @ApiModelProperty("寄件人地区,格式按地区编号示例值：440105")
        private String sendDistrict;
        @ApiModelProperty("寄件人名称")
        private String sendName;
        @ApiModelProperty("寄件人手机号")
        private String sendPhone;
        @ApiModelProperty("寄件人省份,格式按地区编号示例值：440000")
        private String sendProvince;
        @ApiModelProperty("回调地址")
        private String serialNo;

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

        public String getSerialNo() {
            return this.serialNo;
        }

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

        public void setSerialNo(final String serialNo) {
            this.serialNo = serialNo;
        }

        /**
         * Two mail entries are equal when the int postage matches and all thirteen String fields
         * are pairwise equal, with null equal only to null. Checks stop at the first mismatch, in
         * field order.
         */
        public boolean equals(final Object o) {
            if ((o == this))
                return true;
            if (!(o instanceof EmsCreateOrderReq.EmsCreateOrderMailInfos))
                return false;
            EmsCreateOrderReq.EmsCreateOrderMailInfos other = (EmsCreateOrderReq.EmsCreateOrderMailInfos)o;
            // Asking the other object whether it accepts this one keeps equality symmetric when a
            // subclass narrows canEqual: if either side refuses, the result is false.
            if (!other.canEqual(this))
                return false;
            // postage is checked first because it is a primitive and needs no null handling.
            if (getPostage() != other.getPostage())
                return false;
            // Each String field uses the same null-safe pattern: if this side is null, the other
            // side must also be null; otherwise String.equals decides.
            Object thisReceiveAddress = getReceiveAddress(), otherReceiveAddress = other.getReceiveAddress();
            if ((thisReceiveAddress == null) ? (otherReceiveAddress != null) : !thisReceiveAddress.equals(otherReceiveAddress))
                return false;
            Object thisReceiveCity = getReceiveCity(), otherReceiveCity = other.getReceiveCity();
            if ((thisReceiveCity == null) ? (otherReceiveCity != null) : !thisReceiveCity.equals(otherReceiveCity))
                return false;
            Object thisReceiveDistrict = getReceiveDistrict(), otherReceiveDistrict = other.getReceiveDistrict();
            if ((thisReceiveDistrict == null) ? (otherReceiveDistrict != null) : !thisReceiveDistrict.equals(otherReceiveDistrict))
                return false;
            Object thisReceiveName = getReceiveName(), otherReceiveName = other.getReceiveName();
            if ((thisReceiveName == null) ? (otherReceiveName != null) : !thisReceiveName.equals(otherReceiveName))
                return false;
            Object thisReceivePhone = getReceivePhone(), otherReceivePhone = other.getReceivePhone();
            if ((thisReceivePhone == null) ? (otherReceivePhone != null) : !thisReceivePhone.equals(otherReceivePhone))
                return false;
            Object thisReceiveProvince = getReceiveProvince(), otherReceiveProvince = other.getReceiveProvince();
            if ((thisReceiveProvince == null) ? (otherReceiveProvince != null) : !thisReceiveProvince.equals(otherReceiveProvince))
                return false;
            Object thisSendAddress = getSendAddress(), otherSendAddress = other.getSendAddress();
            if ((thisSendAddress == null) ? (otherSendAddress != null) : !thisSendAddress.equals(otherSendAddress))
                return false;
            Object thisSendCity = getSendCity(), otherSendCity = other.getSendCity();
            if ((thisSendCity == null) ? (otherSendCity != null) : !thisSendCity.equals(otherSendCity))
                return false;
            Object thisSendDistrict = getSendDistrict(), otherSendDistrict = other.getSendDistrict();
            if ((thisSendDistrict == null) ? (otherSendDistrict != null) : !thisSendDistrict.equals(otherSendDistrict))
                return false;
            Object thisSendName = getSendName(), otherSendName = other.getSendName();
            if ((thisSendName == null) ? (otherSendName != null) : !thisSendName.equals(otherSendName))
                return false;
            Object thisSendPhone = getSendPhone(), otherSendPhone = other.getSendPhone();
            if ((thisSendPhone == null) ? (otherSendPhone != null) : !thisSendPhone.equals(otherSendPhone))
                return false;
            Object thisSendProvince = getSendProvince(), otherSendProvince = other.getSendProvince();
            if ((thisSendProvince == null) ? (otherSendProvince != null) : !thisSendProvince.equals(otherSendProvince))
                return false;
            Object thisSerialNo = getSerialNo(), otherSerialNo = other.getSerialNo();
            if ((thisSerialNo == null) ? (otherSerialNo != null) : !thisSerialNo.equals(otherSerialNo))
                return false;
            // Reached only when no field differed.
            return true;
        }

        /**
         * A subclass that adds fields can override this to refuse comparison with plain instances.
         */
        protected boolean canEqual(final Object other) {
            return (other instanceof EmsCreateOrderReq.EmsCreateOrderMailInfos);
        }

        /**
         * Folds the fields in the same order as equals, using multiplier 59 and 43 for null, so
         * equal objects always hash alike. Example: a fresh entry starts at 1 and becomes 1*59+0 =
         * 59 from postage 0; then a null receiveAddress gives 59*59+43 = 3524. The int arithmetic
         * wraps silently on overflow.
         */
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            // postage is added as its own value, so postage 100 contributes 100 at this step
            // before the next multiply.
            result = result * PRIME + getPostage();
            Object $receiveAddress = getReceiveAddress();
            // 43 stands in for a null field, so a null field and a field whose hash is 43
            // contribute the same amount here.
            result = result * PRIME + (($receiveAddress == null) ? 43 : $receiveAddress.hashCode());
            Object $receiveCity = getReceiveCity();
            result = result * PRIME + (($receiveCity == null) ? 43 : $receiveCity.hashCode());
            Object $receiveDistrict = getReceiveDistrict();
            result = result * PRIME + (($receiveDistrict == null) ? 43 : $receiveDistrict.hashCode());
            Object $receiveName = getReceiveName();
            result = result * PRIME + (($receiveName == null) ? 43 : $receiveName.hashCode());
            Object $receivePhone = getReceivePhone();
            result = result * PRIME + (($receivePhone == null) ? 43 : $receivePhone.hashCode());
            Object $receiveProvince = getReceiveProvince();
            result = result * PRIME + (($receiveProvince == null) ? 43 : $receiveProvince.hashCode());
            Object $sendAddress = getSendAddress();
            result = result * PRIME + (($sendAddress == null) ? 43 : $sendAddress.hashCode());
            Object $sendCity = getSendCity();
            result = result * PRIME + (($sendCity == null) ? 43 : $sendCity.hashCode());
            Object $sendDistrict = getSendDistrict();
            result = result * PRIME + (($sendDistrict == null) ? 43 : $sendDistrict.hashCode());
            Object $sendName = getSendName();
            result = result * PRIME + (($sendName == null) ? 43 : $sendName.hashCode());
            Object $sendPhone = getSendPhone();
            result = result * PRIME + (($sendPhone == null) ? 43 : $sendPhone.hashCode());
            Object $sendProvince = getSendProvince();
            result = result * PRIME + (($sendProvince == null) ? 43 : $sendProvince.hashCode());
            Object $serialNo = getSerialNo();
            result = result * PRIME + (($serialNo == null) ? 43 : $serialNo.hashCode());
            return result;
        }

        /**
         * Prints every field, including names and phone numbers, in declaration order; getters are
         * used, so overriding subclasses affect the output.
         */
        public String toString() {
            return "EmsCreateOrderReq.EmsCreateOrderMailInfos(postage=" + getPostage() + ", receiveAddress=" + getReceiveAddress() + ", receiveCity=" + getReceiveCity() + ", receiveDistrict=" + getReceiveDistrict() + ", receiveName=" + getReceiveName() + ", receivePhone=" + getReceivePhone() + ", receiveProvince=" + getReceiveProvince() + ", sendAddress=" + getSendAddress() + ", sendCity=" + getSendCity() + ", sendDistrict=" + getSendDistrict() + ", sendName=" + getSendName() + ", sendPhone=" + getSendPhone() + ", sendProvince=" + getSendProvince() + ", serialNo=" + getSerialNo() + ")";
        }
    }

    public String getBizInfo() {
        return this.bizInfo;
    }

    public Boolean getBoolCheckPostage() {
        return this.boolCheckPostage;
    }

    public Boolean getBoolUsePayCenter() {
        return this.boolUsePayCenter;
    }

    /**
     * Returns the stored list itself, not a copy, so callers can add or remove mail entries in
     * place.
     */
    public List<EmsCreateOrderReq.EmsCreateOrderMailInfos> getMailInfos() {
        return this.mailInfos;
    }

    public String getNotifyUrl() {
        return this.notifyUrl;
    }

    public String getPayType() {
        return this.payType;
    }

    public String getPaymentWay() {
        return this.paymentWay;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getReturnUrl() {
        return this.returnUrl;
    }

    public String getThirdOrderId() {
        return this.thirdOrderId;
    }

    public void setBizInfo(final String bizInfo) {
        this.bizInfo = bizInfo;
    }

    public void setBoolCheckPostage(final Boolean boolCheckPostage) {
        this.boolCheckPostage = boolCheckPostage;
    }

    public void setBoolUsePayCenter(final Boolean boolUsePayCenter) {
        this.boolUsePayCenter = boolUsePayCenter;
    }

    /**
     * Keeps the caller's list reference as given; null is accepted and later handled by equals,
     * hashCode and toString.
     */
    public void setMailInfos(final List<EmsCreateOrderReq.EmsCreateOrderMailInfos> mailInfos) {
        this.mailInfos = mailInfos;
    }

    public void setNotifyUrl(final String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPayType(final String payType) {
        this.payType = payType;
    }

    public void setPaymentWay(final String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    public void setReturnUrl(final String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setThirdOrderId(final String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    /**
     * Compares the ten fields declared in this class, in declaration order; no super.equals call
     * is made, so nothing inherited from EmsBaseReq takes part in the comparison.
     */
    public boolean equals(final Object o) {
        if ((o == this))
            return true;
        if (!(o instanceof EmsCreateOrderReq))
            return false;
        EmsCreateOrderReq other = (EmsCreateOrderReq)o;
        // Asks the other object whether it accepts this one, with the same symmetry rule as the
        // nested class: either side can refuse.
        if (!other.canEqual(this))
            return false;
        Object this$bizInfo = getBizInfo(), other$bizInfo = other.getBizInfo();
        if ((this$bizInfo == null) ? (other$bizInfo != null) : !this$bizInfo.equals(other$bizInfo))
            return false;
        Object this$boolCheckPostage = getBoolCheckPostage(), other$boolCheckPostage = other.getBoolCheckPostage();
        if ((this$boolCheckPostage == null) ? (other$boolCheckPostage != null) : !this$boolCheckPostage.equals(other$boolCheckPostage))
            return false;
        Object this$boolUsePayCenter = getBoolUsePayCenter(), other$boolUsePayCenter = other.getBoolUsePayCenter();
        if ((this$boolUsePayCenter == null) ? (other$boolUsePayCenter != null) : !this$boolUsePayCenter.equals(other$boolUsePayCenter))
            return false;
        // Delegates to List.equals, which compares size and then each element in order through
        // EmsCreateOrderMailInfos.equals. Two one-entry lists are equal only when their entries
        // match field by field.
        Object this$mailInfos = getMailInfos(), other$mailInfos = other.getMailInfos();
        if ((this$mailInfos == null) ? (other$mailInfos != null) : !this$mailInfos.equals(other$mailInfos))
            return false;
        Object this$notifyUrl = getNotifyUrl(), other$notifyUrl = other.getNotifyUrl();
        if ((this$notifyUrl == null) ? (other$notifyUrl != null) : !this$notifyUrl.equals(other$notifyUrl))
            return false;
        Object this$payType = getPayType(), other$payType = other.getPayType();
        if ((this$payType == null) ? (other$payType != null) : !this$payType.equals(other$payType))
            return false;
        Object this$paymentWay = getPaymentWay(), other$paymentWay = other.getPaymentWay();
        if ((this$paymentWay == null) ? (other$paymentWay != null) : !this$paymentWay.equals(other$paymentWay))
            return false;
        Object this$platform = getPlatform(), other$platform = other.getPlatform();
        if ((this$platform == null) ? (other$platform != null) : !this$platform.equals(other$platform))
            return false;
        Object this$returnUrl = getReturnUrl(), other$returnUrl = other.getReturnUrl();
        if ((this$returnUrl == null) ? (other$returnUrl != null) : !this$returnUrl.equals(other$returnUrl))
            return false;
        Object this$thirdOrderId = getThirdOrderId(), other$thirdOrderId = other.getThirdOrderId();
        // The last field's check is folded into the return, giving true only when thirdOrderId
        // also matches, null included.
        return !((this$thirdOrderId == null) ? (other$thirdOrderId != null) : !this$thirdOrderId.equals(other$thirdOrderId));
    }

    /**
     * Lets a subclass with extra fields refuse equality with plain EmsCreateOrderReq instances.
     */
    protected boolean canEqual(final Object other) {
        return (other instanceof EmsCreateOrderReq);
    }

    /**
     * Uses the same 59/43 scheme over the same ten fields and order as equals. Example: with every
     * field null, the result runs 1 → 102 → 6061 → 357642 and keeps growing until int overflow
     * wraps it.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $bizInfo = getBizInfo();
        result = result * PRIME + (($bizInfo == null) ? 43 : $bizInfo.hashCode());
        Object $boolCheckPostage = getBoolCheckPostage();
        result = result * PRIME + (($boolCheckPostage == null) ? 43 : $boolCheckPostage.hashCode());
        Object $boolUsePayCenter = getBoolUsePayCenter();
        result = result * PRIME + (($boolUsePayCenter == null) ? 43 : $boolUsePayCenter.hashCode());
        Object $mailInfos = getMailInfos();
        // The list's hashCode depends on each entry's hashCode, so changing any mail entry after
        // insertion into a HashSet or HashMap breaks lookups.
        result = result * PRIME + (($mailInfos == null) ? 43 : $mailInfos.hashCode());
        Object $notifyUrl = getNotifyUrl();
        result = result * PRIME + (($notifyUrl == null) ? 43 : $notifyUrl.hashCode());
        Object $payType = getPayType();
        result = result * PRIME + (($payType == null) ? 43 : $payType.hashCode());
        Object $paymentWay = getPaymentWay();
        result = result * PRIME + (($paymentWay == null) ? 43 : $paymentWay.hashCode());
        Object $platform = getPlatform();
        result = result * PRIME + (($platform == null) ? 43 : $platform.hashCode());
        Object $returnUrl = getReturnUrl();
        result = result * PRIME + (($returnUrl == null) ? 43 : $returnUrl.hashCode());
        Object $thirdOrderId = getThirdOrderId();
        result = result * PRIME + (($thirdOrderId == null) ? 43 : $thirdOrderId.hashCode());
        return result;
    }

    /**
     * Nested mail entries print through their own toString, so the output also holds every sender
     * and receiver field.
     */
    public String toString() {
        return "EmsCreateOrderReq(bizInfo=" + getBizInfo() + ", boolCheckPostage=" + getBoolCheckPostage() + ", boolUsePayCenter=" + getBoolUsePayCenter() + ", mailInfos=" + getMailInfos() + ", notifyUrl=" + getNotifyUrl() + ", payType=" + getPayType() + ", paymentWay=" + getPaymentWay() + ", platform=" + getPlatform() + ", returnUrl=" + getReturnUrl() + ", thirdOrderId=" + getThirdOrderId() + ")";
    }
}
