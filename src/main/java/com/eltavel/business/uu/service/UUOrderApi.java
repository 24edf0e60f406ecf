/*
 * Declares the operations a caller can run against the UU delivery service. Each method takes one
 * request object and returns a typed response. Together they cover quoting, placing, tipping,
 * cancelling and inspecting orders, plus balance, city, shop, weight-pricing and openid lookups.
 * orderCallBack is the one method that takes a Runnable instead of a request and returns nothing.
 */
package com.eltavel.business.uu.service;

import com.eltavel.business.uu.req.GetBalanceDetailReq;
import com.eltavel.business.uu.req.GetGoodsWeightListReq;
import com.eltavel.business.uu.req.GetOrderDetailReq;
import com.eltavel.business.uu.req.GetShopListReq;
import com.eltavel.business.uu.req.UUAddOrderReq;
import com.eltavel.business.uu.req.UUBaseReq;
import com.eltavel.business.uu.req.UUCancelOrderReq;
import com.eltavel.business.uu.req.UUGetOpenidReq;
import com.eltavel.business.uu.req.UUOrderPriceReq;
import com.eltavel.business.uu.req.UUPayonlinefeeReq;
import com.eltavel.business.uu.resp.AddOrderResp;
import com.eltavel.business.uu.resp.CancelOrderResp;
import com.eltavel.business.uu.resp.GetBalanceDetailResp;
import com.eltavel.business.uu.resp.GetCityListResp;
import com.eltavel.business.uu.resp.GetGoodsWeightListResp;
import com.eltavel.business.uu.resp.GetOrderDetailResp;
import com.eltavel.business.uu.resp.GetOrderPriceResp;
import com.eltavel.business.uu.resp.GetShopListResp;
import com.eltavel.business.uu.resp.UUBaseResp;
import com.eltavel.business.uu.resp.UUGetOpenidResp;

/**
 * In UUOrderApiImpl, every method except orderCallBack builds a signed form, posts it and returns
 * the parsed reply, so a returned object reflects what the remote side answered rather than any
 * local validation.
 */
public interface UUOrderApi {
    /**
     * 获取城市列表
     *
     * @param uuBaseReq
     * @return
     */
    GetCityListResp getCityList(UUBaseReq uuBaseReq);

    /**
     * 获取配送价格
     *
     * @param uuprice
     * @return
     */
    GetOrderPriceResp getOrderPrice(UUOrderPriceReq uuprice);

    /**
     * 发布订单
     *
     * @param UUAddOrderDto
     * @return
     */
    AddOrderResp addOrder(UUAddOrderReq UUAddOrderDto);

    /**
     * 支付在线小费
     *
     * @param payonlinefeeDto
     * @return
     */
    UUBaseResp payOnlineFee(UUPayonlinefeeReq payonlinefeeDto);

    /**
     * 取消订单
     *
     * @param cancelOrderDto
     * @return
     */
    CancelOrderResp cancelOrder(UUCancelOrderReq cancelOrderDto);

    /**
     * 获取余额详情
     *
     * @param getBalanceDetailRes
     * @return
     */
    GetBalanceDetailResp getBalanceDetail(GetBalanceDetailReq getBalanceDetailRes);

    /**
     * 获取订单详情
     *
     * @param getOrderDetailDto
     * @return
     */
    GetOrderDetailResp getOrderDetail(GetOrderDetailReq getOrderDetailDto);

    /**
     * 获取重量计价信息
     *
     * @param getGoodsWeightListDto
     * @return
     */
    GetGoodsWeightListResp getGoodsWeight(GetGoodsWeightListReq getGoodsWeightListDto);

    /**
     * 订单回调
     */
    void orderCallBack(Runnable runnable);

    /**
     * 获取门店列表
     *
     * @param getShopListDto
     */
    GetShopListResp getShopList(GetShopListReq getShopListDto);

    /**
     * 获取openid
     *
     * @param req
     * @return
     */
    UUGetOpenidResp getOpenid(UUGetOpenidReq req);
}
