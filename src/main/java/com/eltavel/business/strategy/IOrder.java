/*
 * Strategy contract for same-city delivery orders. Each implementation prices, places, tips,
 * cancels and confirms an order, with every request wrapped in OrderBaseReqDTO and every result
 * returned in a BaseResponse. channelInit is the hook where an implementation registers itself
 * with ChannelFactory under its type string.
 */
package com.eltavel.business.strategy;

import com.eltavel.business.dto.local.OrderAddReqDTO;
import com.eltavel.business.dto.local.OrderAddRespDTO;
import com.eltavel.business.dto.local.OrderAddTipsReqDTO;
import com.eltavel.business.dto.local.OrderBaseReqDTO;
import com.eltavel.business.dto.local.OrderCalculateReqDTO;
import com.eltavel.business.dto.local.OrderCalculateRespDTO;
import com.eltavel.business.dto.local.OrderCancelReqDTO;
import com.eltavel.business.dto.local.OrderCancelRespDTO;
import com.eltavel.business.dto.local.OrderConfirmReqDTO;
import com.eltavel.business.po.Order;
import com.ebaiyihui.framework.response.BaseResponse;

/**
 * 订单接口
 */
public interface IOrder {

    void channelInit();

    BaseResponse<OrderCalculateRespDTO> calculatePrice(OrderBaseReqDTO<OrderCalculateReqDTO> req);

    BaseResponse<OrderAddRespDTO> addOrder(OrderBaseReqDTO<OrderAddReqDTO> req);

    BaseResponse<Object> addTip(OrderBaseReqDTO<OrderAddTipsReqDTO> req);

    BaseResponse<OrderCancelRespDTO> cancel(OrderBaseReqDTO<OrderCancelReqDTO> req);

    BaseResponse<Object> confirmGoods(OrderBaseReqDTO<OrderConfirmReqDTO> req);

    /**
     * Implementations that do not override this method report success without reading or changing
     * the order.
     */
    default BaseResponse<Object> getOrderFeed(Order order) {
        return BaseResponse.success();
    }

}
