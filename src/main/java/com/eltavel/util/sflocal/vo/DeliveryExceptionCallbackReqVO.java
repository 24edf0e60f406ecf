package com.eltavel.util.sflocal.vo;

import lombok.Data;

/**
 * @ClassName DeliveryExceptionCallbackReqVO
 * 骑手配送过程中出现异常情情况时，将触发内容为异常原因以及骑手信息的回调推送接口推送开发商。
 */
@Data
public class DeliveryExceptionCallbackReqVO {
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
     * 异常类型ID	calm：700
     * SF_BHL：701
     * 其他：702
     */
    private Integer ex_id;
    /**
     * 异常内容
     */
    private String ex_content;
    /**
     * 顺延配送时间,异常类型为联系不到客户顺延时返回
     */
    private String expect_time;
    /**
     * 推送时间
     */
    private Integer push_time;
}
