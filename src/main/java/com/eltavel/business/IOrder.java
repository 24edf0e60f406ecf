/*
 * Contract an order channel handler implements to price, place, tip, cancel and confirm orders,
 * each call taking a request object and answering with a BaseResponse. Implementations are stored
 * and fetched by type string in ChannelFactory.
 */
package com.eltavel.business;

import com.eltavel.business.po.Order;
import com.eltavel.business.vo.OrderAddRequestVO;
import com.eltavel.business.vo.OrderAddTipRequestVO;
import com.eltavel.business.vo.OrderCancelRequestVO;
import com.eltavel.business.vo.OrderValuationRequestVO;
import com.ebaiyihui.framework.response.BaseResponse;

public interface IOrder {

    /**
     * 计算价格
     */
    BaseResponse calculatePrice(OrderValuationRequestVO orderValuationRequestVO);

    /**
     * 添加订单
     */
    BaseResponse addOrder(OrderAddRequestVO orderAddRequestVO);

    /**
     * 添加小费
     */
    BaseResponse addTip(OrderAddTipRequestVO orderAddTipRequestVO);

    /**
     * 订单取消
     */
    BaseResponse cancel(OrderCancelRequestVO orderCancelRequestVO);
    /**
     * 确认购货
     */
    BaseResponse confirmGoods(Order order);
}
