/*
 * Declares local-delivery order operations: single and multi-channel price calculation, placing
 * orders, adding tips, cancelling, confirming receipt and listing feedback. Inputs are wrapped in
 * the generic OrderBaseReqDTO, and every result is wrapped in a BaseResponse.
 */
package com.eltavel.service;

import com.eltavel.business.dto.local.OrderAddReqDTO;
import com.eltavel.business.dto.local.OrderAddRespDTO;
import com.eltavel.business.dto.local.OrderAddTipsReqDTO;
import com.eltavel.business.dto.local.OrderBaseReqDTO;
import com.eltavel.business.dto.local.OrderCalculateReqDTO;
import com.eltavel.business.dto.local.OrderCalculateRespDTO;
import com.eltavel.business.dto.local.OrderCancelReqDTO;
import com.eltavel.business.dto.local.OrderCancelRespDTO;
import com.eltavel.business.dto.local.OrderConfirmReqDTO;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.List;

/**
 * addOrder takes a list of requests and returns a list of results; cancel also returns a list,
 * while calculatePriceMuti returns one result list for a single request.
 */
public interface OrderService {
    /**
     * 计算运费价格
     * @param req
     * @return
     */
    BaseResponse<OrderCalculateRespDTO> calculatePrice(OrderBaseReqDTO<OrderCalculateReqDTO> req);

    /**
     * 查询价格
     * @param req
     * @return
     */
    BaseResponse<List<OrderCalculateRespDTO>> calculatePriceMuti(OrderBaseReqDTO<OrderCalculateReqDTO> req);

    /**
     * 呼叫配送
     * @param reqList
     * @return
     */
    BaseResponse<List<OrderAddRespDTO>> addOrder(List<OrderBaseReqDTO<OrderAddReqDTO>> reqList);

    /**
     * 追加小费
     * @param req
     * @return
     */
    BaseResponse<Object> addTips(OrderBaseReqDTO<OrderAddTipsReqDTO> req);

    /**
     * 取消订单
     * @param req
     * @return
     */
    BaseResponse<List<OrderCancelRespDTO>> cancel(OrderBaseReqDTO<OrderCancelReqDTO> req);

    /**
     * 确认收货
     * @param req
     * @return
     */
    BaseResponse<Object> confirmGoods(OrderBaseReqDTO<OrderConfirmReqDTO> req);

    /***
     * 反馈订单
     * @param orderId String
     * @return BaseResponse<Object>
     */
    BaseResponse<Object> getFeedList(String orderId);
}
