/*
 * Service contract for Sf local orders. Pre-create, create, cancel, order feed and callback info
 * each take an Sfl request VO and return a response VO from the sflocal util package. These sit
 * beside the inherited Long-keyed operations and a lookup by String Sf order id.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.SfLocalOrder;
import com.eltavel.pojo.vo.req.SflCancelOrderReqVO;
import com.eltavel.pojo.vo.req.SflCreateOrderReqVO;
import com.eltavel.pojo.vo.req.SflGetCallbackInfoReqVO;
import com.eltavel.pojo.vo.req.SflListOrderFeedReqVO;
import com.eltavel.pojo.vo.req.SflPrCreateOrderReqVO;
import com.eltavel.util.sflocal.vo.resp.CancelOrderRespVO;
import com.eltavel.util.sflocal.vo.resp.CreateOrderRespVO;
import com.eltavel.util.sflocal.vo.resp.GetCallbackInfoRespVO;
import com.eltavel.util.sflocal.vo.resp.ListOrderFeedRespVO;
import com.eltavel.util.sflocal.vo.resp.PreCreateOrderRespVO;

/**
 * 顺丰同城订单表(SfLocalOrder)表服务接口
 *
 */
public interface SfLocalOrderService extends BaseService<SfLocalOrder, Long> {

    /**
     * The pre-create step has its own request and response types, separate from createOrder.
     */
    PreCreateOrderRespVO prCreateOrder(SflPrCreateOrderReqVO sflPrCreateOrderReqVO);

    CancelOrderRespVO cancelOrder(SflCancelOrderReqVO sflCancelOrderReqVO);

    ListOrderFeedRespVO listOrderFeed(SflListOrderFeedReqVO sflListOrderFeedReqVO);

    GetCallbackInfoRespVO getCallbackInfo(SflGetCallbackInfoReqVO sflGetCallbackInfoReqVO);

    CreateOrderRespVO createOrder(SflCreateOrderReqVO sflCreateOrderReqVO);

    SfLocalOrder getBySfOrderId(String sfOrderId);
}
