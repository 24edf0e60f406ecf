/*
 * Declares the outbound calls to Meituan's delivery platform: simulated and real order creation,
 * tipping, status query, cancellation and shop create, update and query, each returning a typed
 * MtBaseResp. It also declares callback, which turns a push into an MtCallbackResp and takes a
 * handler for the message content. In MtOrderService, the handlers passed to callback parse their
 * string argument as the message JSON.
 */
package com.eltavel.business.mt.service;

import com.eltavel.business.mt.req.MtAddTipReq;
import com.eltavel.business.mt.req.MtCallbackReq;
import com.eltavel.business.mt.req.MtCancelOrderReq;
import com.eltavel.business.mt.req.MtOrderAddByShopReq;
import com.eltavel.business.mt.req.MtPreCreateReq;
import com.eltavel.business.mt.req.MtShopCreateReq;
import com.eltavel.business.mt.req.MtShopUpdateReq;
import com.eltavel.business.mt.resp.MtBaseResp;
import com.eltavel.business.mt.resp.MtCallbackResp;
import com.eltavel.business.mt.resp.MtCancelOrderResp;
import com.eltavel.business.mt.resp.MtOrderAddByShopResp;
import com.eltavel.business.mt.resp.MtOrderStatusResp;
import com.eltavel.business.mt.resp.MtPreOrderResp;
import com.eltavel.business.mt.resp.MtShopCreateResp;
import com.eltavel.business.mt.resp.MtShopQueryResp;

import java.util.function.Consumer;

/**
 * The order service reaches Meituan only through this interface, so request building stays in the
 * caller and transport stays in the implementation.
 */
public interface MtServiceApi {

    /**
    * 模拟下单
    */
    MtBaseResp<MtPreOrderResp> preCreateOrder(MtPreCreateReq mtPreCreateReq);

    /**
    * 创建配送订单
    */
    MtBaseResp<MtOrderAddByShopResp> createOrder(MtOrderAddByShopReq mtOrderAddByShopReq);

    /**
    * 支付小费
    */
    MtBaseResp<Object> addTip(MtAddTipReq mtAddTipReq);

    /**
    * 查询订单状态
    */
    MtBaseResp<MtOrderStatusResp> getOrderStatus(Long deliveryId, String mtPeisongId);

    /**
     * 取消订单
     * @param mtCancelOrderReq 取消订单req
     *
     * @return 响应结果
     */
    MtBaseResp<MtCancelOrderResp> cancelOrder(MtCancelOrderReq mtCancelOrderReq);

 /**
  * 美团配送回调推送消息
  * @param mtCallbackReq 美团推送消息
  * @param msgDealwith 不同类型的消息实现
  * @return 相应结果
  */
 MtCallbackResp callback(MtCallbackReq mtCallbackReq, Consumer<String> msgDealwith);

    /**
     * 门店创建接口
     */
    MtBaseResp<MtShopCreateResp> shopCreate(MtShopCreateReq mtShopCreateReq);

    /**
     * 门店更新接口
     */
    MtBaseResp<MtShopCreateResp> shopUpdate(MtShopUpdateReq mtShopUpdateReq);

    /**
     * 门店查询接口
     */
    MtBaseResp<MtShopQueryResp> shopQuery(String shopId);
}
