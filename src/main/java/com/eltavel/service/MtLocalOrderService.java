/*
 * Service contract for Mt local orders. Create and cancel map request VOs to response VOs, and two
 * lookups return the MtLocalOrder entity, alongside the inherited Long-keyed operations.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.MtLocalOrder;
import com.eltavel.pojo.vo.req.CancelMtLocalOrderReqVO;
import com.eltavel.pojo.vo.req.CreateMtLocalOrderReqVO;
import com.eltavel.pojo.vo.req.GetMtOrderInfoReqVO;
import com.eltavel.pojo.vo.resp.CancelMtLocalOrderRespVO;
import com.eltavel.pojo.vo.resp.CreateMtLocalOrderRespVO;

/**
 * 美团配送订单表(MtLocalOrder)表服务接口
 *
 */
public interface MtLocalOrderService extends BaseService<MtLocalOrder, Long> {

    CreateMtLocalOrderRespVO createOrder(CreateMtLocalOrderReqVO createMtLocalOrderReqVO);

    /**
     * Looks up by a String order id, which is separate from the Long primary key.
     */
    MtLocalOrder getByOrderId(String orderId);

    MtLocalOrder getMtOrderInfo(GetMtOrderInfoReqVO getMtOrderInfoReqVO);

    CancelMtLocalOrderRespVO cancelOrder(CancelMtLocalOrderReqVO cancelMtLocalOrderReqVO);
}
