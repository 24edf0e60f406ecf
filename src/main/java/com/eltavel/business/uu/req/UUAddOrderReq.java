/*
 * Builds the body for placing a delivery order, mapping the internal order request onto the
 * snake_case field names the delivery API uses. Unlike the other request classes it does not
 * extend the base request. Values come partly from the DTO and partly from fixed defaults set in
 * buildDefault.
 */
package com.eltavel.business.uu.req;

import com.eltavel.business.dto.local.OrderAddReqDTO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
public class UUAddOrderReq {
    @ApiModelProperty("金额令牌，计算订单价格接口返回的price_token")
    private String price_token;

    @ApiModelProperty("订单金额，计算订单价格接口返回的total_money")
    private String order_price;

    @ApiModelProperty("实际余额支付金额计算订单价格接口返回的need_paymoney")
    private String balance_paymoney;

    @ApiModelProperty("收件人")
    private String receiver;

    @ApiModelProperty("收件人电话 手机号码； 虚拟号码格式（手机号_分机号码）例如：13700000000_1111")
    private String receiver_phone;

    @ApiModelProperty("订单备注 最长140个汉字")
    private String note;

    @ApiModelProperty("订单提交成功后及状态变化的回调地址")
    private String callback_url;

    @ApiModelProperty("推送方式（0 开放订单，2测试订单）默认传0即可")
    private String push_type;

    @ApiModelProperty("特殊处理类型，是否需要保温箱 1需要 0不需要")
    private String special_type;

    @ApiModelProperty("取件是否给我打电话 1需要 0不需要")
    private String callme_withtake;

    @ApiModelProperty("发件人电话，（如果为空则是用户注册的手机号）")
    private String pubusermobile;

    @ApiModelProperty("支付方式：1=企业支付 0账户余额支付（企业余额不足自动转账户余额支付）")
    private String pay_type;

    @ApiModelProperty("订单来源标示,示例（1=美团 2=饿了么 3=其他）")
    private String orderSource;


    /**
     * Copies price and receiver data from the DTO and gives each remaining field a fixed value;
     * callers can still override any field afterwards through the Lombok setters.
     */
    public static UUAddOrderReq buildDefault(OrderAddReqDTO dtoReq) {
        UUAddOrderReq res = new UUAddOrderReq();
        // The token is read from getDeliveryId, so the DTO is expected to carry the price
        // calculation's token there.
        res.setPrice_token(dtoReq.getDeliveryId());
        res.setOrder_price(dtoReq.getTotalPrice());
        res.setBalance_paymoney(dtoReq.getPayMoney());
        res.setReceiver(dtoReq.getReceiverName());
        // The phone is passed through as given, as a plain mobile number or in phone_extension form.
        res.setReceiver_phone(dtoReq.getReceiverPhone());
        // Null or whitespace-only remarks become an empty string, e.g. "  " gives "", so note is
        // never null.
        res.setNote(StringUtils.isBlank(dtoReq.getRemark()) ? "" : dtoReq.getRemark());
        res.setCallback_url("https://testapi.example/logistic/order/notify/uu");
        // Per the field docs, 0 marks an open order, not a test one.
        res.setPush_type("0");
        res.setSpecial_type("0");
        // An empty sender mobile falls back to the registered number, per its field doc.
        res.setCallme_withtake("");
        res.setPubusermobile("");
        // Pay type 1 selects enterprise payment, and source 3 means other.
        res.setPay_type("1");
        res.setOrderSource("3");
        return res;
    }
}
