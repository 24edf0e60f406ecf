/*
 * Strategy contract for express orders, fetched through ExpressChannelFactory. sieveOrder,
 * calculatePrice, addOrder, cancel and queryCurrentRoute take typed requests and answer with
 * BaseResponse. notice and route work on the raw servlet request instead.
 */
package com.eltavel.business.strategy;

import com.eltavel.business.dto.national.OrderExpressAddReq;
import com.eltavel.business.dto.national.OrderExpressAddResp;
import com.eltavel.business.dto.national.OrderExpressCancelReq;
import com.eltavel.business.dto.national.OrderExpressRouteReq;
import com.eltavel.business.dto.national.OrderExpressRouteResp;
import com.eltavel.business.dto.national.OrderExpressSieveReq;
import com.eltavel.business.dto.national.OrderExpressValuationReq;
import com.eltavel.business.dto.national.OrderExpressValuationResp;
import com.ebaiyihui.framework.response.BaseResponse;

import javax.servlet.http.HttpServletRequest;

/**
 * 快递订单接口
 */
public interface IOrderExpress {

    void channelInit();

    BaseResponse<Object> sieveOrder(OrderExpressSieveReq orderSieveReq);

    BaseResponse<OrderExpressValuationResp> calculatePrice(OrderExpressValuationReq orderValuationReq);

    BaseResponse<OrderExpressAddResp> addOrder(OrderExpressAddReq req);

    BaseResponse<Object> cancel(OrderExpressCancelReq req);

    BaseResponse<OrderExpressRouteResp> queryCurrentRoute(OrderExpressRouteReq req);

    /**
     * Takes the raw HttpServletRequest and answers with a plain String rather than a BaseResponse,
     * so each implementation builds its own reply text.
     */
    String notice(HttpServletRequest request);

    /**
     * The default returns an empty string and leaves the request untouched, so only
     * implementations that override route react to it.
     */
    default String route(HttpServletRequest request) {
        return "";
    }

}
