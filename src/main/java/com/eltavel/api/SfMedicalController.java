/*
 * Exposes logistics endpoints for a medical courier under /api/sfmedical/, each a POST that hands
 * its request body unchanged to SfMedicalService and returns whatever that service returns. The
 * controller holds no state of its own, and the injected service does all the work. Most endpoints
 * take an SFMedicalRequest envelope around a typed payload. The route callback instead takes a
 * bare WaybillRouteVo and answers with a plain String rather than a BaseResponse.
 */
package com.eltavel.api;

import com.eltavel.pojo.dto.OpenApiAddressVO;
import com.eltavel.pojo.dto.OrderThirdRequestVO;
import com.eltavel.pojo.vo.sfmedical.CancelThirdOrderReqVo;
import com.eltavel.pojo.vo.sfmedical.QueryRouteReqVo;
import com.eltavel.pojo.vo.sfmedical.SFMedicalRequest;
import com.eltavel.pojo.vo.sfmedical.SieveOrderReqVo;
import com.eltavel.pojo.vo.sfmedical.WaybillRouteVo;
import com.eltavel.service.SfMedicalService;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 顺丰医疗物流调用第三方回调
 * 订单服务
 * </p>
 *
 * @file: SfMedicalController.java
 */
@RestController
@Api(tags = "顺丰医疗物流控制器")
@RequestMapping(value = "/api/sfmedical/")
public class SfMedicalController {
    private static final Logger log = LoggerFactory.getLogger(SfMedicalController.class);

    /**
     * Field injection means the service is set by Spring after construction, so the controller
     * only works as a Spring-managed bean.
     */
    @Autowired
    private SfMedicalService sfMedicalService;

    /**
     * @description: 取消订单接口
     */
    @ApiOperation(value = "取消订单接口")
    @PostMapping(value = "cancelThirdOrder")
    BaseResponse cancelThirdOrder(@RequestBody SFMedicalRequest<CancelThirdOrderReqVo> cancelThirdOrderRequest) {
        // The envelope has no @Valid here, so any bean-validation constraints on
        // CancelThirdOrderReqVo are not checked before the service sees it.
        return sfMedicalService.cancelThirdOrder(cancelThirdOrderRequest);
    }

    /**
     * @description: 添加顺丰订单
     */
    @ApiOperation(value = "顺风批量下单接口")
    @PostMapping(value = "addOrder")
    public BaseResponse addOrder(@Valid @RequestBody SFMedicalRequest<OrderThirdRequestVO> orderThirdRequest) {
        // @Valid makes Spring validate the envelope before this line runs. A failing body is
        // rejected with a binding error and never reaches the service.
        return sfMedicalService.addOrder(orderThirdRequest);
    }

    /**
     * 时效运费接口
     */
    @ApiOperation(value = "时效运费接口")
    @PostMapping(value = "freightQuery")
    public BaseResponse freightQuery(@Valid @RequestBody SFMedicalRequest<OpenApiAddressVO> openApiAddressVO) {
        // Validated like addOrder, so a malformed address payload stops before the freight and
        // timing lookup.
        return sfMedicalService.freightQuery(openApiAddressVO);
    }

    /**
     * @description: 直连下单接口
     */
    @ApiOperation(value = "直连下单接口")
    @PostMapping(value = "sieveOrder")
    BaseResponse<String> sieveOrder(@RequestBody SFMedicalRequest<SieveOrderReqVo> sieveOrderRequest) {
        // Unlike the other order endpoints, this one is typed BaseResponse<String> and skips
        // @Valid.
        return sfMedicalService.sieveOrder(sieveOrderRequest);
    }

    /**
     * @description: 路由回调
     */
    @ApiOperation(value = "路由回调")
    @PostMapping(value = "routeCall")
    String routeCall(@RequestBody WaybillRouteVo waybillRouteVo) {
        // Inbound callback from the courier. The String return goes back to the caller as the raw
        // response body rather than a wrapped BaseResponse.
        return sfMedicalService.routeCall(waybillRouteVo);
    }


    /**
     * @description: 路由查询接口
     */
    @ApiOperation(value = "路由查询接口")
    @PostMapping(value = "queryRoute")
    BaseResponse queryRoute(@Valid @RequestBody SFMedicalRequest<QueryRouteReqVo> request) {
        // Validated envelope, so a query missing required fields is rejected before the service is
        // called.
        return sfMedicalService.queryRoute(request);
    }
}
