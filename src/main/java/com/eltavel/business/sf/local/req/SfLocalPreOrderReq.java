/*
 * Request bean for an SfLocal pre-order call, plus a factory that fills it from an
 * OrderCalculateReqDTO. buildDefault copies the destination coordinates, address and city, and
 * converts the weight and price strings into integers. It maps the goods type code through
 * SfLocalGoodsType, marks the order as an appointment only when a publish time exists, and fixes
 * the remaining flags to constants. Fields it does not touch stay null, and Lombok derives equals,
 * hashCode and toString from every field.
 */
package com.eltavel.business.sf.local.req;

import com.eltavel.business.dto.local.OrderCalculateReqDTO;
import com.eltavel.business.sf.local.constants.SfLocalGoodsType;

import java.math.BigDecimal;
import java.util.Objects;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.apache.commons.lang3.StringUtils;

@EqualsAndHashCode
@ToString
public class SfLocalPreOrderReq {

    /**
     * All fields use wrapper types, so anything neither buildDefault nor a setter assigns stays
     * null instead of 0.
     */
    private Integer  dev_id;
    private String shop_id;
    private Integer shop_type;
    private String user_lng;
    private String user_lat;
    private String user_address;
    private String  city_name;
    private Integer  weight;
    private Integer  product_type;
    private Integer  total_price;
    private Integer  is_appoint;
    private Integer  appoint_type;
    private Integer expect_time;
    private Integer expect_pickup_time;
    private Integer lbs_type;
    private Integer pay_type;
    private Integer receive_user_money;
    private Integer  is_insured;
    private Integer  is_person_direct;
    private Integer vehicle;
    private Integer declared_value;
    private Integer gratuity_fee;
    private Integer rider_pick_method;
    private Integer return_flag;
    private Long push_time;

    /**
     * Returns a fresh instance on each call; reqDTO must be non-null, and a malformed weight or
     * price string throws NumberFormatException out of this method rather than being defaulted.
     */
    public static SfLocalPreOrderReq buildDefault(OrderCalculateReqDTO reqDTO) {
        SfLocalPreOrderReq res = new SfLocalPreOrderReq();
        // shop_type and the other literal values below are the same for every request; only
        // coordinates, address, city, weight, goods type, price and the appointment fields depend
        // on reqDTO.
        res.setShop_type(1);
        res.setUser_lng(reqDTO.getToLng());
        res.setUser_lat(reqDTO.getToLat());
        res.setLbs_type(2); // 坐标类型
        // City, area and street are joined with no separator, and a null part becomes the text
        // "null" in the address.
        res.setUser_address(reqDTO.getCityName()+reqDTO.getArea()+reqDTO.getToAddress());
        res.setCity_name(reqDTO.getCityName());

        // A blank or null weight counts as 0; otherwise the string must be a whole number, since
        // "1.5" makes Integer.parseInt throw.
        int cargoWeight = StringUtils.isBlank(reqDTO.getCargoWeight()) ? 0 : Integer.parseInt(reqDTO.getCargoWeight());
        // Weight is scaled by 1000, so "3" becomes 3000; inputs above 2147483 overflow int without
        // any error.
        res.setWeight(cargoWeight*1000);
        // 顺丰物品类型枚举
        res.setProduct_type(SfLocalGoodsType.getBySysCode(reqDTO.getGoodsTypeCode()).code());
        // 订单总金额，以分为单位
        String cargoPrice = reqDTO.getCargoPrice();
        if (StringUtils.isBlank(cargoPrice)) {
            res.setTotal_price(0);
        }else {
            // BigDecimal parses the price exactly, so "12.34" gives 1234 with no floating-point
            // drift; intValue truncates extra decimals, so "12.345" becomes 1234.5 and then 1234.
            BigDecimal price = new BigDecimal(cargoPrice);
            BigDecimal intPrice = new BigDecimal(100).multiply(price);
            res.setTotal_price(intPrice.intValue());
        }
        // 有发单时间则为预约单，时间戳（秒级）
        Long publish_time = reqDTO.getPublishTime();
        // With no publish time, is_appoint, appoint_type and expect_pickup_time all remain null.
        if (Objects.nonNull(publish_time)) {
            res.setAppoint_type(2); // 预约类型
            // Integer division drops the millisecond remainder, e.g. 5999 becomes 5, before the
            // value is narrowed to Integer.
            Long temp = publish_time/1000;
            res.setExpect_pickup_time(temp.intValue());   // 期望取件时间
            res.setIs_appoint(1);
        }
        // 1 在线支付
        res.setPay_type(1);
        // 投保标志。1 是 0 否
        res.setIs_insured(0);
        // 是否专人直送，0 否
        res.setIs_person_direct(0);
        // 小费
        res.setGratuity_fee(0);
        // 骑士取货方式
        res.setRider_pick_method(1);
        // 返回字段控制标志
        res.setReturn_flag(511);
        // 推送时间（秒级）
        res.setPush_time(System.currentTimeMillis()/1000);

        // dev_id, shop_id, expect_time, receive_user_money, vehicle and declared_value are never
        // set here and remain null on the returned object.
        return res;
    }

    /**
     * Accessors keep the snake_case field names (getDev_id, not getDevId), so any bean-based
     * mapping uses the names exactly as the fields are spelled.
     */
    public Integer getDev_id() {
        return dev_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public Integer getShop_type() {
        return shop_type;
    }

    public String getUser_lng() {
        return user_lng;
    }

    public String getUser_lat() {
        return user_lat;
    }

    public String getUser_address() {
        return user_address;
    }

    public String getCity_name() {
        return city_name;
    }

    public Integer getWeight() {
        return weight;
    }

    public Integer getProduct_type() {
        return product_type;
    }

    public Integer getTotal_price() {
        return total_price;
    }

    public Integer getIs_appoint() {
        return is_appoint;
    }

    public Integer getAppoint_type() {
        return appoint_type;
    }

    public Integer getExpect_time() {
        return expect_time;
    }

    public Integer getExpect_pickup_time() {
        return expect_pickup_time;
    }

    public Integer getLbs_type() {
        return lbs_type;
    }

    public Integer getPay_type() {
        return pay_type;
    }

    public Integer getReceive_user_money() {
        return receive_user_money;
    }

    public Integer getIs_insured() {
        return is_insured;
    }

    public Integer getIs_person_direct() {
        return is_person_direct;
    }

    public Integer getVehicle() {
        return vehicle;
    }

    public Integer getDeclared_value() {
        return declared_value;
    }

    public Integer getGratuity_fee() {
        return gratuity_fee;
    }

    public Integer getRider_pick_method() {
        return rider_pick_method;
    }

    public Integer getReturn_flag() {
        return return_flag;
    }

    public Long getPush_time() {
        return push_time;
    }

    public void setDev_id(Integer dev_id) {
        this.dev_id = dev_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_type(Integer shop_type) {
        this.shop_type = shop_type;
    }

    public void setUser_lng(String user_lng) {
        this.user_lng = user_lng;
    }

    public void setUser_lat(String user_lat) {
        this.user_lat = user_lat;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void setProduct_type(Integer product_type) {
        this.product_type = product_type;
    }

    public void setTotal_price(Integer total_price) {
        this.total_price = total_price;
    }

    public void setIs_appoint(Integer is_appoint) {
        this.is_appoint = is_appoint;
    }

    public void setAppoint_type(Integer appoint_type) {
        this.appoint_type = appoint_type;
    }

    public void setExpect_time(Integer expect_time) {
        this.expect_time = expect_time;
    }

    public void setExpect_pickup_time(Integer expect_pickup_time) {
        this.expect_pickup_time = expect_pickup_time;
    }

    public void setLbs_type(Integer lbs_type) {
        this.lbs_type = lbs_type;
    }

    public void setPay_type(Integer pay_type) {
        this.pay_type = pay_type;
    }

    public void setReceive_user_money(Integer receive_user_money) {
        this.receive_user_money = receive_user_money;
    }

    public void setIs_insured(Integer is_insured) {
        this.is_insured = is_insured;
    }

    public void setIs_person_direct(Integer is_person_direct) {
        this.is_person_direct = is_person_direct;
    }

    public void setVehicle(Integer vehicle) {
        this.vehicle = vehicle;
    }

    public void setDeclared_value(Integer declared_value) {
        this.declared_value = declared_value;
    }

    public void setGratuity_fee(Integer gratuity_fee) {
        this.gratuity_fee = gratuity_fee;
    }

    public void setRider_pick_method(Integer rider_pick_method) {
        this.rider_pick_method = rider_pick_method;
    }

    public void setReturn_flag(Integer return_flag) {
        this.return_flag = return_flag;
    }

    /**
     * push_time is a Long while expect_pickup_time is an Integer, though buildDefault stores
     * seconds in both.
     */
    public void setPush_time(Long push_time) {
        this.push_time = push_time;
    }
}
