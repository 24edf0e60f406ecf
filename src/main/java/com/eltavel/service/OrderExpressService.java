package com.eltavel.service;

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
 * 单条订单service
 */
public interface OrderExpressService {

    /**
     * 下单参数过滤
     * @param req
     * @return
     */
    BaseResponse<Object> sieveOrder(OrderExpressSieveReq req);

    /**
     * 查询价格
     * @param req
     * @return
     */
    BaseResponse<OrderExpressValuationResp> calculatePrice(OrderExpressValuationReq req);

    /**
     * 下单
     * @param req
     * @return
     */
    BaseResponse<OrderExpressAddResp> addOrder(OrderExpressAddReq req);

    /***
     * 取消订单
     * @param req OrderExpressCancelReq 取消订单请求信息
     * @return BaseResponse<Object>
     */
    BaseResponse<Object> cancel(OrderExpressCancelReq req);

    /**
     *  查询运单轨迹
     * @param req OrderExpressRouteReq 运单轨迹查询参数
     * @return BaseResponse<OrderExpressRouteResp>
     */
    BaseResponse<OrderExpressRouteResp> getRoute(OrderExpressRouteReq req);

    /**
     * 订单回调
     * @param body String
     * @param request HttpServletRequest
     * @return String
     */
    String callBack(String body, HttpServletRequest request);

    /**
     * ems订单回调通知
     * @param body String
     * @param request HttpServletRequest
     */
    String notifyRoute(String body, HttpServletRequest request);


}
