/*
 * Carries the parameters for creating a delivery order picked up from a shop: order and shop
 * identifiers, receiver contact and coordinates, goods size, weight, value and notes, expected
 * times, and cash amounts.
 */
package com.eltavel.util.mt.vo.req;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Every field, including numbers, coordinates and times, is a String, so no format or range is
 * checked here; Lombok adds getters, setters, toString, and equals and hashCode over all fields.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CreateOrderByShopReqVO {
	
	/* 调用创建接口指定的配送单编号 */
	private String delivery_id;
	
	/* 订单id */
	private String order_id;
	
	/* 取货的门店编号 */
	private String shop_id;
	
	/* 配送运力编号 */
	private String delivery_service_code;
	
	/* 收货人姓名 */
	private String receiver_name;
	
	/* 收货人地址 */
	private String receiver_address;
	
	/* 收货人电话 */
	private String receiver_phone;
	
	/* 收货人经度信息 */
	private String receiver_lng;
	
	/* 收货人纬度信息 */
	private String receiver_lat;
	
	/* 坐标系类型 */
	private String coordinate_type;
	
	/* 商品价值 */
	private String goods_value;
	
	/* 商品高度 */
	private String goods_height;
	
	/* 商品宽度 */
	private String goods_width;
	
	/* 商品长度 */
	private String goods_length;
	
	/* 包裹重量 */
	private String goods_weight;
	
	/* 商品详情 */
	private String goods_detail;
	
	/* 取货物品备注信息 */
	private String goods_pickup_info;
	
	/* 交货物品备注 */
	private String goods_delivery_info;
	
	/* 期望取货时间 */
	private String expected_pickup_time;
	
	/* 期望送达时间 */
	private String expected_delivery_time;
	
	/* 订单类型 */
	private String order_type;
	
	/* 门店序号 */
	private String poi_seq;
	
	/* 订单备注 */
	private String note;
	
	/* 收货人交货时需要给商家的金额 */
	private String cash_on_delivery;
	
	/* 向商家取货需要支付的金额 */
	private String cash_on_pickup;
	
	/* 发票抬头 */
	private String invoice_title;
	
}
