/*
 * Declares the EMS medical logistics operations a caller can use: placing orders, estimating
 * freight, cancelling orders, querying routes and fetching waybills. Each method takes a request
 * object and returns a typed result, a wrapped response or a raw string, and each request carries
 * the hospital whose configuration the implementation loads.
 */
package com.eltavel.service;

import com.eltavel.pojo.vo.newems.CancelOrderReqVO;
import com.eltavel.pojo.vo.newems.LogisticsRouteReqVo;
import com.eltavel.pojo.vo.newems.LogisticsRouteResVo;
import com.eltavel.pojo.vo.newems.OrderAccessReqVO;
import com.eltavel.pojo.vo.newems.OrderAccessResVO;
import com.eltavel.pojo.vo.newems.PrintingWaybillReqVO;
import com.eltavel.pojo.vo.newems.ShippingCostEstimateReqVO;
import com.eltavel.pojo.vo.newems.ShippingFeeEstimateResVO;
import com.ebaiyihui.framework.response.BaseResponse;

import javax.validation.Valid;

public interface INewEmsMedicalService {

    /**
     * Takes a request whose whole order list goes to EMS in a single call, and returns the parsed
     * EMS reply for that batch.
     */
    OrderAccessResVO createOrder(OrderAccessReqVO vo);

    /**
     * ems运费查询接口
     * @param reqVO
     * @return
     */
    ShippingFeeEstimateResVO queryEMSFreight(ShippingCostEstimateReqVO reqVO);

    /**
     * ems取消订单接口
     * @param reqVO
     * @return
     */
    BaseResponse<String> cancelOrder(@Valid CancelOrderReqVO reqVO);

    /**
     * ems物流轨迹查询接口
     * @param reqVO
     * @return
     */
    LogisticsRouteResVo queryOrderLogistics(@Valid LogisticsRouteReqVo reqVO);

    /**
     * ems面单查询接口
     * @param reqVO
     * @return
     */
    String printingWaybill(@Valid PrintingWaybillReqVO reqVO);
}
