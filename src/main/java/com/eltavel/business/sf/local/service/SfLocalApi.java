package com.eltavel.business.sf.local.service;

import com.eltavel.business.sf.local.req.SfLocalOrderAddReq;
import com.eltavel.business.sf.local.req.SfLocalOrderCancelReq;
import com.eltavel.business.sf.local.req.SfLocalPreOrderReq;
import com.eltavel.business.sf.local.req.SfLocalTipReq;
import com.eltavel.business.sf.local.resp.SfLocalBaseResp;
import com.eltavel.business.sf.local.resp.SfLocalOrderAddResp;
import com.eltavel.business.sf.local.resp.SfLocalOrderCancelResp;
import com.eltavel.business.sf.local.resp.SfLocalPreOrderResp;
import com.eltavel.business.sf.local.resp.SfLocalTipResp;

/**
 * @Description: 调用顺丰同城急送接口
 */
public interface SfLocalApi {

    /**
     * 下单预估
     *
     * @param sfLocalPreOrderReq
     * @return
     */
    SfLocalBaseResp<SfLocalPreOrderResp> preCreateOrder(SfLocalPreOrderReq sfLocalPreOrderReq);

    /**
     * 下单
     *
     * @param sfLocalOrderAddReq
     * @return
     */
    SfLocalBaseResp<SfLocalOrderAddResp> orderAdd(SfLocalOrderAddReq sfLocalOrderAddReq);

    /**
     * 加小费
     *
     * @param sfLocalTipReq
     * @return
     */
    SfLocalBaseResp<SfLocalTipResp> orderTip(SfLocalTipReq sfLocalTipReq);

    /**
     * 取消订单
     *
     * @param sfLocalOrderCancelReq
     * @return
     */
    SfLocalBaseResp<SfLocalOrderCancelResp> cancel(SfLocalOrderCancelReq sfLocalOrderCancelReq);

    /**
     * @Description: 执行回调
     */
    void callback(Runnable runnable);
}
