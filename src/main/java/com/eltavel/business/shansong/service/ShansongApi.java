package com.eltavel.business.shansong.service;

import com.eltavel.business.shansong.req.SsOrderCalculateReq;
import com.eltavel.business.shansong.req.SsOrderCallbackReq;
import com.eltavel.business.shansong.req.SsStoreReq;
import com.eltavel.business.shansong.resp.SsBaseResp;
import com.eltavel.business.shansong.resp.SsCancelOrderResp;
import com.eltavel.business.shansong.resp.SsCityResp;
import com.eltavel.business.shansong.resp.SsOrderCalculateResp;

import java.util.List;

public interface ShansongApi {


    /**
     * 订单计价
     * @return
     */
    SsBaseResp<SsOrderCalculateResp> orderCalculate(SsOrderCalculateReq req);


    /**
     * 发单
     * @param issOrderNo
     * @return
     */
    SsBaseResp<SsOrderCalculateResp> orderAdd(String issOrderNo);


    /**
     * 获得闪送城市
     * @return
     */
    SsBaseResp<List<SsCityResp>> cityLists();


    /**
     * 订单加小费
     * @param issOrderNo
     * @param additionAmount
     * @return
     */
    SsBaseResp<Object> addTip(String issOrderNo, Integer additionAmount);


    /**
     * 商品确认送回
     * @param issOrderNo
     * @return
     */
    SsBaseResp<Object>  confirmGoodsReturn(String issOrderNo);


    /**
     * 取消订单
     * @param issOrderNo
     * @return
     */
    SsBaseResp<SsCancelOrderResp> orderCanel(String issOrderNo);


    /**
     * 门店操作
     * @param ssStoreReq
     * @return
     */
    SsBaseResp<Object>  storeOperation(SsStoreReq ssStoreReq);


    /**
     * 回调
     * @return
     */
    SsOrderCallbackReq orderCallBack(Runnable runnable);


}
