/*
 * Receives JD logistics requests under /access2/jdlogistics/ for taking an order, cancelling a
 * waybill, intercepting a waybill, tracing and estimating freight. Every endpoint logs its request
 * as JSON and then returns the BaseResponse built by JdLogisticsService unchanged, so status and
 * error codes are decided there. Request bodies carry no validation annotations, so missing fields
 * are not rejected here. Any checked exception from the service or from the JSON conversion
 * propagates out of the handler.
 */
package com.eltavel.api;

import com.eltavel.pojo.vo.jdlogistics.EclpB2cPromiseInfoApiQueryWaybillFreightsVo;
import com.eltavel.pojo.vo.jdlogistics.LdopDeliveryProviderCancelWayBillVo;
import com.eltavel.pojo.vo.jdlogistics.LdopReceiveOrderInterceptVo;
import com.eltavel.pojo.vo.jdlogistics.LdopReceiveTraceGetVo;
import com.eltavel.pojo.vo.jdlogistics.LdopWaybillReceiveVo;
import com.eltavel.service.JdLogisticsService;
import com.ebaiyihui.framework.response.BaseResponse;
import com.ebaiyihui.framework.utils.JsonUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "京东物流")
@RequestMapping("/access2/jdlogistics/")
public class JDLogisticsController {

    private static final Logger log = LoggerFactory.getLogger(JDLogisticsController.class);

    @Autowired
    private JdLogisticsService jdLogisticsService;

    @ApiOperation("接单")
    @PostMapping("receive")
    public BaseResponse receive(@RequestBody LdopWaybillReceiveVo ldopWaybillReceiveVo) throws Exception {
        // Logging the full body before the call keeps a record of each request even when the
        // service then throws.
        log.info("京东接单入参：{}", JsonUtil.convertObject(ldopWaybillReceiveVo));
        return jdLogisticsService.receive(ldopWaybillReceiveVo);
    }

    @ApiOperation("订单取消")
    @PostMapping("cancelwaybill")
    public BaseResponse cancelWayBill(@RequestBody LdopDeliveryProviderCancelWayBillVo ldopDeliveryProviderCancelWayBillVo) throws Exception {
        log.info("京东订单取消入参：{}", JsonUtil.convertObject(ldopDeliveryProviderCancelWayBillVo));
        return jdLogisticsService.cancelWayBill(ldopDeliveryProviderCancelWayBillVo);
    }

    @ApiOperation("运单拦截")
    @PostMapping("intercept")
    public BaseResponse intercept(@RequestBody LdopReceiveOrderInterceptVo ldopReceiveOrderInterceptVo) throws Exception {
        log.info("京东运单拦截入参：{}", JsonUtil.convertObject(ldopReceiveOrderInterceptVo));
        return jdLogisticsService.intercept(ldopReceiveOrderInterceptVo);
    }

    @ApiOperation("查询物流跟踪消息")
    @PostMapping("traceget")
    public BaseResponse traceGet(@RequestBody LdopReceiveTraceGetVo ldopReceiveTraceGetVo) throws Exception {
        log.info("京东查询物流跟踪消息入参：{}", JsonUtil.convertObject(ldopReceiveTraceGetVo));
        return jdLogisticsService.traceGet(ldopReceiveTraceGetVo);
    }

    @ApiOperation("预估运费查询")
    @PostMapping("querywaybillfreights")
    public BaseResponse queryWaybillFreights(@RequestBody EclpB2cPromiseInfoApiQueryWaybillFreightsVo eclpB2cPromiseInfoApiQueryWaybillFreightsVo) throws Exception {
        log.info("京东预估运费查询入参：{}", JsonUtil.convertObject(eclpB2cPromiseInfoApiQueryWaybillFreightsVo));
        return jdLogisticsService.queryWaybillFreights(eclpB2cPromiseInfoApiQueryWaybillFreightsVo);
    }
}
