/*
 * Builds a delivery fee calculation request from an OrderCalculateReqDTO. buildDefualt fills the
 * top-level fields and a single Receiver, turning the order's timing, coordinates, goods type code
 * and tip into the forms this request carries. Coordinates pass through GPSUtil.gcj02_To_Bd09
 * before being stored as strings, and the tip text becomes an integer multiplied by 100. Sender is
 * declared, but buildDefualt never sets it, so sender stays null in the result.
 */
package com.eltavel.business.shansong.req;

import com.eltavel.business.dto.local.OrderCalculateReqDTO;
import com.eltavel.business.shansong.constants.SsGoogsType;
import com.eltavel.util.GPSUtil;
import com.google.common.collect.Lists;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 计费
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class SsOrderCalculateReq {
    private String cityName;

    /**
     * 发件人
     */
    private Sender sender;

    /**
     * 收件人列表
     */
    private List<Receiver> receiverList;

    /**
     * 预约时间（0：实时即时，1：预约 默认为- 0即时 ,）
     */
    private Integer appointType;

    private String appointmentDate;

    /**
     * 关联门店ID（不填为默认门店）
     */
    private String storeId;

    /**
     * 配送方式：- 0:电动车，1:汽车，2:步行（默认为0电动车）（目前只支持电动车）
     */
    private String travelWay;

    /**
     * 订单类型（0：时效送，1：经济送，2：帮我送-预约打折单，3：帮我送实时打折单）（可以为空，默认为0，此字段目前只支持0与1）
     */
    private Integer deliveryType;

    /**
     * Returns a request with exactly one receiver; storeId, travelWay and sender stay null, and
     * deliveryType is always fixed at 1. A malformed coordinate or tip makes the parse throw
     * instead of falling back to a default.
     */
    public static SsOrderCalculateReq buildDefualt(OrderCalculateReqDTO reqDTO){
        SsOrderCalculateReq res = new SsOrderCalculateReq();

        res.setCityName(reqDTO.getCityName());
        //预约时间
        Long publishTime = reqDTO.getPublishTime();
        // A present publish time marks the order as scheduled (1). A null one marks it immediate
        // (0) and leaves appointmentDate null.
        if(Objects.nonNull(publishTime)){
            res.setAppointType(1);
            // Formats the epoch milliseconds in the JVM's default time zone at minute precision,
            // so seconds are dropped: a time of 09:30:45 becomes "... 09:30".
            String result1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(publishTime));
            res.setAppointmentDate(result1);
        }else {
            res.setAppointType(0);
        }

        //此字段目前只支持字段0与字段1
        res.setDeliveryType(1);

        List<Receiver> arrayList= Lists.newArrayList();
        // 收件人列表
        Receiver receiver = new Receiver();
        // The address set next joins cityName and area with no separator, so a null area appears
        // as the literal text "null".
        receiver.setOrderNo(reqDTO.getOrderId());
        //收件人地址
        receiver.setToAddress(reqDTO.getCityName()+reqDTO.getArea());
        receiver.setToAddressDetail(reqDTO.getToAddress());
        receiver.setToReceiverName(reqDTO.getReceiverName());
        //高德转百度入参
        double[] doubleArray = GPSUtil.gcj02_To_Bd09(Double.parseDouble(reqDTO.getToLat()), Double.parseDouble(reqDTO.getToLng()));
        // The converted pair is read as latitude at index 0 and longitude at index 1, the same
        // order as the arguments passed in.
        receiver.setToLatitude(String.valueOf(doubleArray[0]));
        receiver.setToLongitude(String.valueOf(doubleArray[1]));
        receiver.setToMobile(reqDTO.getReceiverPhone());
        SsGoogsType bySysCode = SsGoogsType.getBySysCode(reqDTO.getGoodsTypeCode());
        receiver.setGoodType(bySysCode.code());
        receiver.setWeight(reqDTO.getCargoWeight());
        receiver.setRemarks(reqDTO.getRemark());
        // Null or blank tips give 0. Otherwise the text must be a whole number: "5" becomes 500,
        // the unit the additionFee field names as fen. Text such as "5.5" throws
        // NumberFormatException.
        int tip = StringUtils.isBlank(reqDTO.getTips())? 0:Integer.parseInt(reqDTO.getTips())*100;
        receiver.setAdditionFee(tip);
        arrayList.add(receiver);
        res.setReceiverList(arrayList);
        return res;

    }

    /**
     * Holds the origin of the delivery. buildDefualt never creates one, so the caller must set any
     * origin data through setSender.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class Sender{
        /**
         * 发件人地址（注：带经纬度时，不用此地址，以实际经纬度位置为计算基准）C
         */
        private String fromAddress;

        /**
         * 发件人地址详情（门牌号等)
         */
        private String fromAddressDetail;

        /**
         * 发件人姓名
         */
        private String fromSenderName;

        /**
         * 发件人地址纬度（精确纬度）C
         */
        private String fromLatitude;

        /**
         * 发件人地址经度（精确经度）C
         */
        private String fromLongitude;

        /**
         * 发件人手机号
         */
        private String fromMobile;
    }

    /**
     * Holds one destination. buildDefualt fills every field except insurance, insuranceProId,
     * orderingSourceType and orderingSourceNo, which stay null.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class Receiver{
        /**
         * 订单号（需保证唯一性）C
         */
        private String orderNo;

        /**
         * 收件人地址（注：带经纬度时，不用此地址，以实际经纬度位置为计算基准）C
         */
        private String toAddress;

        /**
         * 收件人详细地址（门牌号等)
         */
        private String toAddressDetail;

        /**
         * 收件人名称
         */
        private String toReceiverName;

        /**
         * 收件人纬度（精确纬度）- C
         */
        private String toLatitude;

        /**
         * 收件人经度（精确经度）- C
         */
        private String toLongitude;

        /**
         * 收件人手机号 C
         */
        private String toMobile;

        /**
         * 货品类型（1:文件，3:数码产品,4:生活用品,5:餐饮，12:其他，默认12）
         */
        private Integer goodType;

        /**
         * 货品重量（单位：公斤千克，精确小数点后两位）默认为1.5
         */
        private String weight;

        /**
         * 订单备注
         */
        private String remarks;

        /**
         * 加价费用（单位：分）默认为0
         */
        private Integer additionFee;

        /**
         * 是否需要保价: 0不需要，1需要（默认为0）
         */
        private Integer insurance;

        /**
         * 保价产品id
         */
        private String insuranceProId;

        /**
         * 订单来源类型
         */
        private String orderingSourceType;
        /**
         * 订单来源订单号
         */
        private String orderingSourceNo;

    }
}
