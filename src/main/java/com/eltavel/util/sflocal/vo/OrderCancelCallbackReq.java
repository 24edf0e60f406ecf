package com.eltavel.util.sflocal.vo;

import lombok.Data;

/**
 * @ClassName OrderCancelCallbackReq
 * 当订单状态更改为已取消（601）时，将在取消原因字段cancel_reason中体现取消原因。
 */
@Data
public class OrderCancelCallbackReq {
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
     * 订单状态,601：已取消
     */
    private Integer order_status;
    /**
     * 订单状态描述,已取消：Canceled
     */
    private String status_desc;
    /**
     * 取消原因：72小时无人接单自动取消、用户取消、运单异常取消、企业客户取消、不满意骑手接单
     */
    private String cancel_reason;
    /**
     * 推送时间
     */
    private Integer push_time;
}
