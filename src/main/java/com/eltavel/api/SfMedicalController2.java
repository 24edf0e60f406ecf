/*
 * Accepts SF medical logistics requests as validated JSON bodies, calls SfMedicalService2 for each
 * one and turns the third-party response into a BaseResponse. All seven endpoints follow one
 * pattern. A null response from the service raises BusinessException with a retry-later message. A
 * response whose code equals SUCCESS becomes a success carrying its result, and any other code
 * becomes an error carrying the response's message. Route listing, route querying v2 and waybill
 * printing all take the same request type, SfListOrderRouteReqVO. Waybill printing also returns
 * the whole response object rather than its result.
 */
package com.eltavel.api;

import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.vo.sfmedical.SfPrintWaybillsResVo;
import com.eltavel.pojo.vo.sfmedical.req.SfBatchAddOrderReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfCancelThirdOrderReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfFreightQueryReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfListOrderRouteReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfSieveOrderReqVO;
import com.eltavel.service.SfMedicalService2;
import com.eltavel.util.sfmedical.vo.resp.BatchAddOrderRespVO;
import com.eltavel.business.sf.medical.resp.CancelThirdOrderResp;
import com.eltavel.business.sf.medical.resp.FreightQueryResp;
import com.eltavel.business.sf.medical.resp.ListOrderRouteResp;
import com.eltavel.business.sf.medical.resp.SieveOrderResp;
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
 * 新顺丰医疗物流控制器
 */
@RestController
@Api(tags = "新顺丰医疗物流控制器")
@RequestMapping("/access/sfmedical/")
public class SfMedicalController2 {
    private static final Logger log = LoggerFactory.getLogger(SfMedicalController2.class);
    /**
     * 请求成功编码
     */
    private static final String SUCCESS_CODE = "SUCCESS";
    /**
     * Injected by type; this is the only collaborator, and it is called once per request.
     */
    @Autowired
    private SfMedicalService2 sfMedicalService2;

    @ApiOperation("直连下单是否可以查询接口")
    @PostMapping(value = "sieveOrder")
    public BaseResponse sieveOrder(@RequestBody @Valid SfSieveOrderReqVO sfSieveOrderReqVO) {

        // A null response is treated as the third party being unavailable, which is handled
        // separately from a reply that arrives with a failure code.
        SieveOrderResp sieveOrderRespVO = sfMedicalService2.sieveOrder(sfSieveOrderReqVO);
        if (sieveOrderRespVO == null) {
            throw new BusinessException("三方系统不稳定，直连下单查询失败，请稍后再试！");
        } else {
            String code = sieveOrderRespVO.getCode();
            // The constant is on the left, so a response with a null code falls through to the
            // error branch instead of throwing NullPointerException. For example, a code of "FAIL"
            // or null yields BaseResponse.error with the upstream message.
            if (SUCCESS_CODE.equals(code)) {
                return BaseResponse.success(sieveOrderRespVO.getResult());
            }
            return BaseResponse.error(sieveOrderRespVO.getMessage());
        }
    }

    @ApiOperation(value = "时效运费查询接口")
    @PostMapping(value = "freightQuery")
    public BaseResponse freightQuery(@RequestBody @Valid SfFreightQueryReqVO sfFreightQueryReqVO) {
        FreightQueryResp freightQueryRespVO = sfMedicalService2.freightQuery(sfFreightQueryReqVO);
        if (freightQueryRespVO == null) {
            throw new BusinessException("三方系统不稳定，时效运费查询失败，请稍后再试！");
        } else {
            String code = freightQueryRespVO.getCode();
            if (SUCCESS_CODE.equals(code)) {
                // On success only the result part reaches the caller, and the code and message are
                // dropped.
                return BaseResponse.success(freightQueryRespVO.getResult());
            }
            return BaseResponse.error(freightQueryRespVO.getMessage());
        }

    }

    @ApiOperation(value = "顺风批量下单接口")
    @PostMapping(value = "batchAddOrder")
    public BaseResponse batchAddOrder(@RequestBody @Valid SfBatchAddOrderReqVO sfBatchAddOrderReqVO) {

        // The batch is judged only by the top-level code of the response, and whatever the result
        // holds is passed through without inspection.
        BatchAddOrderRespVO batchAddOrderRespVO = sfMedicalService2.batchAddOrder(sfBatchAddOrderReqVO);
        if (batchAddOrderRespVO == null) {
            throw new BusinessException("三方系统不稳定，批量下单失败，请稍后再试！");
        } else {
            String code = batchAddOrderRespVO.getCode();
            if (SUCCESS_CODE.equals(code)) {
                return BaseResponse.success(batchAddOrderRespVO.getResult());
            }
            return BaseResponse.error(batchAddOrderRespVO.getMessage());
        }

    }


    /**
     * 路由查询接口
     *
     * @param sfListOrderRouteReqVO
     * @return
     */
    @ApiOperation(value = "路由查询接口")
    @PostMapping(value = "listOrderRoute")
    public BaseResponse listOrderRoute(@RequestBody @Valid SfListOrderRouteReqVO sfListOrderRouteReqVO) {
        // A null response and any non-SUCCESS code are handled exactly as in sieveOrder.
        ListOrderRouteResp listOrderRouteRespVO = sfMedicalService2.listOrderRoute(sfListOrderRouteReqVO);
        if (listOrderRouteRespVO == null) {
            throw new BusinessException("三方系统不稳定，路由查询失败，请稍后再试！");
        } else {
            String code = listOrderRouteRespVO.getCode();
            if (SUCCESS_CODE.equals(code)) {
                return BaseResponse.success(listOrderRouteRespVO.getResult());
            }
            return BaseResponse.error(listOrderRouteRespVO.getMessage());
        }
    }

    @ApiOperation(value = "路由查询接口v2")
    @PostMapping(value = "queryRoutes")
    public BaseResponse queryRoutes(@RequestBody @Valid SfListOrderRouteReqVO sfListOrderRouteReqVO) {
        // Takes the same request and response types as listOrderRoute but calls the separate
        // queryRoutes service method; the null and code handling is identical.
        ListOrderRouteResp listOrderRouteRespVO = sfMedicalService2.queryRoutes(sfListOrderRouteReqVO);
        if (listOrderRouteRespVO == null) {
            throw new BusinessException("三方系统不稳定，路由查询失败，请稍后再试！");
        } else {
            String code = listOrderRouteRespVO.getCode();
            if (SUCCESS_CODE.equals(code)) {
                return BaseResponse.success(listOrderRouteRespVO.getResult());
            }
            return BaseResponse.error(listOrderRouteRespVO.getMessage());
        }
    }

    /**
     * 取消订单接口
     *
     * @param sfCancelThirdOrderReqVO
     * @return
     */
    @ApiOperation(value = "取消订单接口")
    @PostMapping(value = "cancelThirdOrder")
    public BaseResponse cancelThirdOrder(@RequestBody @Valid SfCancelThirdOrderReqVO sfCancelThirdOrderReqVO) {
        // Cancellation uses the same mapping, so a successful cancel returns the response's result
        // rather than a fixed message.
        CancelThirdOrderResp cancelThirdOrderRespVO = sfMedicalService2.cancelThirdOrder(sfCancelThirdOrderReqVO);
        if (cancelThirdOrderRespVO == null) {
            throw new BusinessException("三方系统不稳定，取消订单失败，请稍后再试！");
        } else {
            String code = cancelThirdOrderRespVO.getCode();
            if (SUCCESS_CODE.equals(code)) {
                return BaseResponse.success(cancelThirdOrderRespVO.getResult());
            }
            return BaseResponse.error(cancelThirdOrderRespVO.getMessage());
        }

    }

    /**
     * 面单打印接口
     *
     * @param sfListOrderRouteReqVO
     * @return
     */
    @ApiOperation(value = "面单打印接口v2")
    @PostMapping(value = "printWaybills")
    public BaseResponse printWaybills(@RequestBody @Valid SfListOrderRouteReqVO sfListOrderRouteReqVO) {
        // Takes SfListOrderRouteReqVO, the same body type the route endpoints use.
        SfPrintWaybillsResVo sfPrintWaybillsResVo = sfMedicalService2.printWaybills(sfListOrderRouteReqVO);
        if (sfPrintWaybillsResVo == null) {
            throw new BusinessException("三方系统不稳定，面单打印查询失败，请稍后再试！");
        } else {
            String code = sfPrintWaybillsResVo.getCode();
            if (SUCCESS_CODE.equals(code)) {
                // Unlike the other endpoints, the full response object, including its code and
                // message, becomes the success payload rather than just a result field.
                return BaseResponse.success(sfPrintWaybillsResVo);
            }
            return BaseResponse.error(sfPrintWaybillsResVo.getMessage());
        }

    }
}
