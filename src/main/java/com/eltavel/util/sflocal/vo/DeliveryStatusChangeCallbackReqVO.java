package com.eltavel.util.sflocal.vo;

import lombok.Data;

/**
 * @ClassName DeliveryStatusChangeCallbackReqVO
 * 当骑手到店取件、到达客户家、离开客户家时，系统将通过回调推送接口，将订单流转节点状态变化推送给开发者。
 */
@Data
public class DeliveryStatusChangeCallbackReqVO {
    /**
     * 顺丰运单id
     */
    private Long sf_order_id;
    /**
     * 商家订单号
     */
    private String shop_order_id;
    /**
     * 订单查询链接,中转单为标准查询链接(sfexpress.com),同城配关联订单为同城配跟踪链接(sf-express.com)
     */
    private String url_index;
    /**
     * 骑手姓名
     */
    private String operator_name;
    /**
     * 骑手电话
     */
    private String operator_phone;
    /**
     * 骑手实时经度
     */
    private String rider_lng;
    /**
     * 骑手实时纬度
     */
    private String rider_lat;
    /**
     * 订单状态	 状态码与状态描述一一对应，只列举常用状态供开发者判断，若无对应key则属于其它状态
     * 121：骑手到店取件
     * 622：骑手到达客户家（顺丰同城急送）
     * 623：骑手离店（顺丰同城急送）（客户已取件，不包括客户货到付款）
     * 623：骑手派件（顺丰同城急送）（客户已取件，包括客户货到付款）
     */
    private Integer order_status;
    /**
     * 订单状态描述
     * 到店取件：ArriveProduce
     * 到达客户家（顺丰同城急送）：ArriveCustomer
     * 离店（顺丰同城急送）：DoorCustomer
     * 派件（顺丰同城急送）：DoorCustomer
     */
    private String status_desc;
    /**
     * 推送时间
     */
    private Integer push_time;
}
