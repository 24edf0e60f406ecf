package com.eltavel.business.vo.sf.local;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 顺丰返回请求，对应notify接口
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SfLocalNotifyVO
{

    /**
     * 顺丰跑腿订单id
     */
    @JSONField(name = "channelViewId")
    private Long sf_order_id;

    /**
     * 商户订单号
     */
    private String shop_order_id;

    /**
     * 骑手位置信息的链接地址,绑定骑手后，前端需要调用配送员位置，若取此字段则配送员位置信息通过并且以推送方式推送给商户。
     * 若不取此字段需要通过查询接口查询配送员位置信息
     */
    private String url_index;

    /**
     * 绑定骑手后配送员姓名
     */
    @JSONField(name = "deliveryName")
    private String operator_name;

    /**
     * 绑定骑手后配送员加密手机号
     */
    @JSONField(name = "deliveryPhone")
    private String operator_phone;

    /**
     * 骑手的经度 腾讯地图定义
     */
    private String rider_lng;

    /**
     * 骑手的纬度 腾讯地图定义
     */
    private String rider_lat;

    /**
     * 订单状态：
     * 1-待接单 ,2-待取货 ,3-配送中 ,4-已完成 ,5-已取消
     */
    @JSONField(name = "status")
    private Integer order_status;

    /**
     * 订单状态描述
     */
    private String status_desc;

    /**
     * 推送时间
     */
    private Integer push_time;

    /**
     * 取消原因(仅订单被取消时有)
     */
    private String cancel_reason;

    /**
     * 异常ID ,1001-订单地址发生变动订单编号(0表示无异常)
     */
    private Integer ex_id;

    /**
     * 异常内容，字符类型
     */
    private String ex_content;

    /**
     * 预计送达时间 (单位：秒)
     */
    private String expect_time;

}
