/*
 * Holds the order-detail reply, adding its fields to those of UUBaseResp; Lombok generates the
 * accessors, and equals and hashCode also compare the superclass fields. Every field is a String,
 * so amounts, coordinates, states and times arrive as text and callers must parse them.
 */
package com.eltavel.business.uu.resp;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取订单详情
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class GetOrderDetailResp extends UUBaseResp {

	@ApiModelProperty(value = "订单编号")
	private String order_code;
	@ApiModelProperty(value = "第三方对接平台订单id")
	private String origin_id;
	@ApiModelProperty(value = "起始地址")
	private String from_address;
	/**
	 * Coordinates use the Baidu map system and may need converting before use with other maps.
	 */
	@ApiModelProperty(value = "起始地坐标纬度(坐标系为百度地图坐标系)")
	private String from_lat;
	@ApiModelProperty(value = "起始地坐标经度(坐标系为百度地图坐标系)")
	private String from_lng;
	@ApiModelProperty(value = "目的地址")
	private String to_address;
	@ApiModelProperty(value = "目的地坐标纬度(坐标系为百度地图坐标系)")
	private String to_lat;
	@ApiModelProperty(value = "目的地坐标经度(坐标系为百度地图坐标系)")
	private String to_lng;
	@ApiModelProperty(value = "订单的距离")
	private String distance;
	@ApiModelProperty(value = "订单金额")
	private String order_price;
	@ApiModelProperty(value = "收件人")
	private String receiver;
	@ApiModelProperty(value = "收件人电话")
	private String receiver_phone;
	@ApiModelProperty(value = "订单说明")
	private String note;
	@ApiModelProperty(value = "总优惠金额")
	private String price_off;
	/**
	 * State codes stay as text, so compare with strings such as "-1", not integers.
	 */
	@ApiModelProperty(value = "当前状态1下单成功 3跑男抢单 4已到达 5已取件 6到达目的地 10收件人已收货 -1订单取消")
	private String state;
	/**
	 * Times are text in the form yyyy-MM-dd HH:mm:ss.
	 */
	@ApiModelProperty(value = "发单时间(格式2015-07-01 15:23:56)")
	private String add_time;
	@ApiModelProperty(value = "收货时间(格式2015-07-01 15:23:56)")
	private String finish_time;
	@ApiModelProperty(value = "评价星级")
	private String start_level;
	@ApiModelProperty(value = "评价内容")
	private String comment_note;
	/**
	 * The runner fields are described as filled only after a runner accepts the order.
	 */
	@ApiModelProperty(value = "跑男姓名(跑男接单后)")
	private String driver_name;
	@ApiModelProperty(value = "跑男工号(跑男接单后)")
	private String driver_jobnum;
	@ApiModelProperty(value = "跑男电话(跑男接单后)")
	private String driver_mobile;
	@ApiModelProperty(value = "订单小类 1帮我买")
	private String send_type;
	@ApiModelProperty(value = "跑男接单后预计到达时间(格式2015-07-01 15:23:56)取货前为到达取货地，取货后为到达收货地")
	private String expectedarrive_time;
	/**
	 * Longitude comes first: "113.71776,34.767501" splits on the comma into longitude 113.71776
	 * and latitude 34.767501.
	 */
	@ApiModelProperty(value = "跑男的坐标，百度地图坐标系经纬度（格式:113.71776,34.767501）")
	private String driver_lastloc;

}
