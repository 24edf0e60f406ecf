/*
 * Exposes five POST endpoints under /access/sfmedical/, and each one follows the same path. The
 * request body is bound and validated with @Valid, then passed to the matching SfMedicalService2
 * method. The reply is mapped in three cases: a null reply throws a BusinessException, a code of
 * "SUCCESS" returns BaseResponse.success with the reply's result, and any other code returns
 * BaseResponse.error with the reply's message. A validation failure stops the request before the
 * service is called.
 */
package com.eltavel.business.sf.medical.controller;

import com.eltavel.business.sf.medical.resp.BatchAddOrderResp;
import com.eltavel.business.sf.medical.resp.CancelThirdOrderResp;
import com.eltavel.business.sf.medical.resp.FreightQueryResp;
import com.eltavel.business.sf.medical.resp.ListOrderRouteResp;
import com.eltavel.business.sf.medical.resp.SieveOrderResp;
import com.eltavel.business.sf.medical.service.SfMedicalService2;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.vo.sfmedical.req.SfBatchAddOrderReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfCancelThirdOrderReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfFreightQueryReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfListOrderRouteReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfSieveOrderReqVO;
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
 * @Description 新顺丰医疗物流控制器
 */
@RestController
@Api(tags = "新顺丰医疗物流控制器")
@RequestMapping("/access/sfmedical/")
public class SfMedicalController2 {
    private final static Logger log = LoggerFactory.getLogger(SfMedicalController2.class);
    /**
     * The constant sits on the left of equals, so a null code gives false and goes to the error
     * branch instead of throwing.
     */
    private final static String SUCCESS_CODE = "SUCCESS";

    @Autowired
    private SfMedicalService2 sfMedicalService2;


    @ApiOperation("直连下单是否可以查询接口")
    @PostMapping("/sieveOrder")
    public BaseResponse<Object> sieveOrder(@RequestBody @Valid SfSieveOrderReqVO sfSieveOrderReqVO){
        // A null reply means no usable answer came back from the service and is reported as an
        // exception, not as an error response.
        SieveOrderResp sieveOrderResp = sfMedicalService2.sieveOrder(sfSieveOrderReqVO);
        if(sieveOrderResp == null)
            throw new BusinessException("三方系统不稳定，直连下单查询失败，请稍后再试！");
        String code = sieveOrderResp.getCode();
        // An exact, case-sensitive match is needed: for example "success" or "FAIL" both fall
        // through to BaseResponse.error with the service's message.
        if (SUCCESS_CODE.equals(code)){
            return BaseResponse.success(sieveOrderResp.getResult());
        }
        return BaseResponse.error(sieveOrderResp.getMessage());
    }
    @ApiOperation("时效运费查询接口")
    @PostMapping("/freightQuery")
    public BaseResponse<Object> freightQuery(@RequestBody @Valid SfFreightQueryReqVO sfFreightQueryReqVO){
        // Same null, success and error mapping as sieveOrder; only the result payload differs.
        FreightQueryResp freightQueryResp = sfMedicalService2.freightQuery(sfFreightQueryReqVO);
        if(freightQueryResp == null)
            throw new BusinessException("三方系统不稳定，时效运费查询失败，请稍后再试！");
        String code = freightQueryResp.getCode();
        // On success only getResult is returned, so the code and message are dropped from the
        // reply.
        if (SUCCESS_CODE.equals(code)){
            return BaseResponse.success(freightQueryResp.getResult());
        }
        return BaseResponse.error(freightQueryResp.getMessage());
    }
    @ApiOperation("顺丰批量下单接口")
    @PostMapping("/batchAddOrder")
    public BaseResponse<Object> batchAddOrder(@RequestBody @Valid SfBatchAddOrderReqVO sfBatchAddOrderReqVO){
        // The whole batch is sent in one service call, and one code decides success or error for
        // the whole reply.
        BatchAddOrderResp batchAddOrderResp = sfMedicalService2.batchAddOrder(sfBatchAddOrderReqVO);
        if(batchAddOrderResp == null)
            throw new BusinessException("三方系统不稳定，批量下单失败，请稍后再试！");
        String code = batchAddOrderResp.getCode();
        // A "SUCCESS" code returns the result as is, so any per-order detail must be read from
        // that result.
        if (SUCCESS_CODE.equals(code)){
            return BaseResponse.success(batchAddOrderResp.getResult());
        }
        return BaseResponse.error(batchAddOrderResp.getMessage());
    }
    @ApiOperation("路由查询接口")
    @PostMapping("/listOrderRoute")
    public BaseResponse<Object> listOrderRoute(@RequestBody @Valid SfListOrderRouteReqVO sfListOrderRouteReqVO){
        // Route queries go through the same mapping; a null reply throws with a route-query
        // failure message.
        ListOrderRouteResp listOrderRouteResp = sfMedicalService2.listOrderRoute(sfListOrderRouteReqVO);
        if(listOrderRouteResp == null)
            throw new BusinessException("三方系统不稳定，路由查询失败，请稍后再试！");
        String code = listOrderRouteResp.getCode();
        if (SUCCESS_CODE.equals(code)){
            return BaseResponse.success(listOrderRouteResp.getResult());
        }
        return BaseResponse.error(listOrderRouteResp.getMessage());
    }

    @ApiOperation("取消订单接口")
    @PostMapping("/cancelThirdOrder")
    public BaseResponse<Object> cancelThirdOrder(@RequestBody @Valid SfCancelThirdOrderReqVO sfCancelThirdOrderReqVO){
        // The cancellation outcome is judged only by the returned code, so a non-"SUCCESS" code
        // surfaces as an error response carrying the service's message.
        CancelThirdOrderResp cancelThirdOrderResp = sfMedicalService2.cancelThirdOrder(sfCancelThirdOrderReqVO);
        if(cancelThirdOrderResp == null)
            throw new BusinessException("三方系统不稳定，取消订单失败，请稍后再试！");
        String code = cancelThirdOrderResp.getCode();
        if (SUCCESS_CODE.equals(code)){
            return BaseResponse.success(cancelThirdOrderResp.getResult());
        }
        return BaseResponse.error(cancelThirdOrderResp.getMessage());
    }

}
