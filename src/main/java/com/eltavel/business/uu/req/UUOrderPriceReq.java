/*
 * Price-query request for UU delivery, with one field per API parameter, built from an
 * OrderCalculateReqDTO by buildDefault. The factory copies the order id, city, area and
 * destination coordinates and fills fixed defaults. It chooses immediate or scheduled dispatch
 * from the DTO's publish time. buildDefault never assigns the sender-side address and coordinate
 * fields, so they stay null.
 */
package com.eltavel.business.uu.req;

import com.eltavel.business.dto.local.OrderCalculateReqDTO;
import com.eltavel.business.uu.constants.UUgoodsType;
import lombok.Data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

@Data
public class UUOrderPriceReq {

    /**
     * 第三方对接平台订单id
     * 对接的第三方平台订单的唯一标识，除取消操作外，请确保重试调用创单接口时的origin_id不变。
     * 建议：如果是天然含有{0-9},{a-z},{A-Z},{-_-}字符集的，可以不编码，其他字符集的请进行base64编码（request的header里面需要指定：Base64-Encoding: base64），最多255字节(encode之前的字节数），否则会影响转单的推送。
     * 例子：订单号20171213，如果不编码origin_id就是20171213，如果是Base64编码origin_id就是MjAxNzEyMTM=
     */
    private String origin_id;

    /**
     * 用户发单地址名称
     * 用户发单地址名称，比如“故宫博物院”（最少2个汉字或4个英文字符，最多63个汉字或126个英文字符）
     */
    private String from_address;

    /**
     * 发单地址补充说明
     * （备注） 发单地址补充说明，比如“故宫进入端门，过三个门见英雄广场（左手喷泉）就是”（最多127个汉字或256个英文字符）
     */
    private String from_usernote;

    /**
     * 收货地址名称
     * 收货人名称，比如“故宫博物院”（最少2个汉字或4个英文字符，最多63个汉字或126个英文字符）address和to_address任意一个传值即可，可以把一个当成另外一个
     */
    private String to_address;

    /**
     * 收货地址补充说明
     * （备注） 收货地址补充说明，比如“故宫进入端门，过三个门见英雄广场（左手喷泉）就是”（最多127个汉字或256个英文字符）usernote和to_usernote任意一个传值即可，可以把一个当成另外一个
     */
    private String to_usernote;

    /**
     * 下单城市
     * 下单城市，注意:尽量不要上传如长乐区等区级别的地址，会影响派单效率，如遇到福州市长乐区则区级上传长乐区，市级上传福州市
     */
    private String city_name;

    /**
     * 预约状态
     * 预约状态 0(立即发单) 1预约发单(当subscribe_time为空时，subscribe_type默认0)
     */
    private Integer subscribe_type;

    /**
     * 下单区县
     */
    private String county_name;

    /**
     * 预约时间
     * 预约时间 yyyy-MM-dd HH:mm:ss(当subscribe_type为1时，该字段必须传，且时间格式为yyyy-MM-dd HH:mm:ss,并且该订单为自动派单）
     */
    private String subscribe_time;

    /**
     * 优惠券编号
     * 优惠券编号 子客户认证优惠券的编号 （客服线下发券），没有的话填写 -1
     */
    private String coupon_id;

    /**
     * 物品类型
     */
    private String goods_type;

    /**
     * 代购商品标识
     * 值为：1 创建 空期望时间代购 订单 ，其余值 创建 普通 订单
     */
    private String send_type;

    /**
     * 收货地点纬度
     */
    private String to_lat;

    /**
     * 收货地点经度
     */
    private String to_lng;

    /**
     * 发货地点纬度
     */
    private String from_lat;

    /**
     * 【非必填】 发货地点经度
     */
    private String from_lng;

    /**
     * 是否使用会员权益 0不使用 1使用
     */
    private String coupon_type;

    /**
     * 实重范围
     */
    private String goods_weight_code;

    /**
     * 使用与该订单的门店
     */
    private String shop_id;

    /**
     * Returns a new instance on each call; the DTO's order id becomes origin_id.
     */
    public static UUOrderPriceReq buildDefault(OrderCalculateReqDTO orderCalculateReqDTO) {
        UUOrderPriceReq req = new UUOrderPriceReq();
        req.setOrigin_id(orderCalculateReqDTO.getOrderId());
        // The area is prefixed to the address with no separator, so area "Chaoyang" and address
        // "Road 1" give "ChaoyangRoad 1"; the same area is also sent as county_name.
        req.setTo_address(orderCalculateReqDTO.getArea()+orderCalculateReqDTO.getToAddress());
        req.setTo_usernote("");                             // usernote和to_usernote任意一个传值即可，可以把一个当成另外一个
        req.setCity_name(orderCalculateReqDTO.getCityName());
        req.setCounty_name(orderCalculateReqDTO.getArea());
        // "-1" is the value the coupon_id doc prescribes when there is no coupon.
        req.setCoupon_id("-1");
        // The system goods type code is mapped through UUgoodsType, and its desc() text is what
        // gets sent.
        req.setGoods_type(UUgoodsType.getBySysCode(orderCalculateReqDTO.getGoodsTypeCode()).desc());
        // Any send_type other than "1" creates a normal order.
        req.setSend_type("0");
        req.setTo_lat(orderCalculateReqDTO.getToLat());
        req.setTo_lng(orderCalculateReqDTO.getToLng());
        req.setCoupon_type("");
        // publishTime 为毫秒时间戳，为空时立即发单
        Long publishTime = orderCalculateReqDTO.getPublishTime();
        // Null means immediate dispatch: subscribe_type 0 and an empty subscribe_time.
        if (Objects.isNull(publishTime)) {
            req.setSubscribe_time("");
            req.setSubscribe_type(0);
        } else {
            // A fresh SimpleDateFormat is made per call because the class is not thread-safe; it
            // formats in the JVM default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String subscribeTime = sdf.format(new Date(publishTime));
            req.setSubscribe_time(subscribeTime);
            // Type 1 marks a scheduled order, which requires subscribe_time in the format above.
            req.setSubscribe_type(1);
        }
        req.setGoods_weight_code("");
        req.setShop_id("");
        return req;
    }
}
