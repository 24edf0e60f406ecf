/*
 * Turns an order-state notification JSON string into a typed object in two passes. First the outer
 * object is parsed, then its orderState field is parsed separately into a list of OrderState
 * records and stored in data.
 */
package com.eltavel.business.sf.express.resp;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import lombok.Data;

import java.util.List;

@Data
public class SfExpressNotifyResp {
    private String requestId;
    private String timestamp;
    private String orderState;
    private List<OrderState> data;

    @Data
    public static class OrderState {
        private String orderNo; //订单号
        private String waybillNo; //运单号
        private String orderStateCode; //订单状态码
        private String orderStateDesc; //订单状态描述
        private String empCode; //营业员工号
        private String empPhone; //营业员手机号
        private String netCode; //网点代码
        private String lastTime; //最后时间
        private String bookTime; //订舱时间
        private String carrierCode; //承运商代码

    }

    public static SfExpressNotifyResp getData(String jsonStr){
        SfExpressNotifyResp sfExpressNotifyResp = JSONObject.parseObject(jsonStr, SfExpressNotifyResp.class);
        // orderState holds the array as JSON text rather than a nested array, so it needs its own
        // parse; text such as [{"orderNo":"A1"}] yields a one-element list.
        List<OrderState> data = JSONArray.parseArray(sfExpressNotifyResp.getOrderState(), OrderState.class);
        // Replaces anything data received from the outer parse with the list parsed from
        // orderState.
        sfExpressNotifyResp.setData(data);
        return sfExpressNotifyResp;
    }

}
