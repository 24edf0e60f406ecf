package com.eltavel.util.sflocal.vo;

import lombok.Data;

/**
 * @ClassName OrderFinishCallbackReqVO
 * 当骑手配送完成后，将触发订单状态变更推送接口。
 */
@Data
public class OrderFinishCallbackReqVO {
    /**
     * 顺丰运单id
     */
    private String sf_order_id;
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
     * 骑手实时经度
     */
    private String rider_lng;
    /**
     * 骑手实时纬度
     */
    private String rider_lat;
    /**
     * 订单状态 603：已完成
     */
    private Integer order_status;
    /**
     * 订单状态描述 603：Completed
     */
    private String status_desc;
    /**
     * 推送时间
     */
    private Integer push_time;
}
