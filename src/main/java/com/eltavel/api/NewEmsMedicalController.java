/*
 * Exposes five POST endpoints that check each EMS logistics request body with bean validation,
 * forward it to INewEmsMedicalService and return the service's answer as a BaseResponse. Order
 * creation, freight estimation, route tracking and waybill printing wrap the service's plain
 * return value in BaseResponse.success. Cancellation instead passes through the BaseResponse that
 * the service builds itself. The controller keeps no state beyond the injected service, so each
 * call is independent of the others.
 */
package com.eltavel.api;

import com.eltavel.pojo.vo.newems.CancelOrderReqVO;
import com.eltavel.pojo.vo.newems.LogisticsRouteReqVo;
import com.eltavel.pojo.vo.newems.LogisticsRouteResVo;
import com.eltavel.pojo.vo.newems.OrderAccessReqVO;
import com.eltavel.pojo.vo.newems.OrderAccessResVO;
import com.eltavel.pojo.vo.newems.PrintingWaybillReqVO;
import com.eltavel.pojo.vo.newems.ShippingCostEstimateReqVO;
import com.eltavel.pojo.vo.newems.ShippingFeeEstimateResVO;
import com.eltavel.service.INewEmsMedicalService;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 雅安-EMS控制器
 */
@Api(tags = "雅安-EMS物流控制器")
@RestController
@RequestMapping("/medical/newEmsMedical")
public class NewEmsMedicalController {
    private static final Logger log = LoggerFactory.getLogger(NewEmsMedicalController.class);

    /**
     * Resolved by name first, then by type; every endpoint delegates to this one service instance.
     */
    @Resource
    private INewEmsMedicalService iNewEmsMedicalService;

    /**
     * EMS 下单接口
     *
     * @param reqVO
     * @return
     */
    @ApiOperation("EMS 下单接口")
    @PostMapping("/createOrder")
    public BaseResponse<OrderAccessResVO> createOrder(@RequestBody @Valid OrderAccessReqVO reqVO) {
        // No check is made on the returned value, so a failed order reaches the caller as an error
        // only if the service throws.
        return BaseResponse.success(iNewEmsMedicalService.createOrder(reqVO));
    }

    /**
     * EMS 查询运费接口
     *
     * @param reqVO
     * @return
     */
    @ApiOperation("EMS 查询运费接口")
    @PostMapping("/queryFreight")
    public BaseResponse<ShippingFeeEstimateResVO> queryFreight(@RequestBody @Valid ShippingCostEstimateReqVO reqVO) {
        return BaseResponse.success(iNewEmsMedicalService.queryEMSFreight(reqVO));
    }

    /**
     * EMS 取消订单
     *
     * @param reqVO
     * @return
     */
    @ApiOperation("EMS 取消订单")
    @PostMapping("/cancelOrder")
    public BaseResponse<String> cancelOrder(@RequestBody @Valid CancelOrderReqVO reqVO) {
        // Unlike the other endpoints, the service's BaseResponse is returned unchanged, so the
        // service decides whether a cancellation reports success or error.
        return iNewEmsMedicalService.cancelOrder(reqVO);
    }

    /**
     * EMS 获取订单物流轨迹
     *
     * @param reqVO
     * @return
     */
    @ApiOperation("EMS 获取订单物流轨迹")
    @PostMapping("/queryOrderLogistics")
    public BaseResponse<LogisticsRouteResVo> queryOrderLogistics(@RequestBody @Valid LogisticsRouteReqVo reqVO) {
        return BaseResponse.success(iNewEmsMedicalService.queryOrderLogistics(reqVO));
    }

    /**
     * EMS 面单打印接口
     *
     * @param reqVO
     * @return
     */
    @ApiOperation("EMS 面单打印接口")
    @PostMapping("/printingWaybill")
    public BaseResponse<String> printingWaybill(@RequestBody @Valid PrintingWaybillReqVO reqVO) {
        // The service returns the printed waybill as a String, and it is wrapped as the success
        // payload.
        return BaseResponse.success(iNewEmsMedicalService.printingWaybill(reqVO));
    }
}
