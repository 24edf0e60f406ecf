/*
 * Exposes the EMS logistics operations as POST endpoints under /medical/emsMedical. Each endpoint
 * validates its JSON body, hands the body to IEmsMedicalService and returns that service's
 * BaseResponse as it is. The controller keeps no state apart from the injected service. The
 * callback endpoint is the exception: it drops the service result and answers with a fixed map.
 */
package com.eltavel.business.ems.controller;

import com.eltavel.business.ems.req.EmsCancelOrderRequestBusiness;
import com.eltavel.business.ems.req.EmsCreateOrderBusiness;
import com.eltavel.business.ems.req.EmsMailCallBackMedical;
import com.eltavel.business.ems.req.EmsQueryFreightBusiness;
import com.eltavel.business.ems.req.EmsQueryOrderDetailsReq;
import com.eltavel.business.ems.resp.EmsCancelOrderResp;
import com.eltavel.business.ems.resp.EmsCreateOrderResp;
import com.eltavel.business.ems.resp.EmsQueryFreightResp;
import com.eltavel.business.ems.resp.EmsQueryOrderDetailsResp;
import com.eltavel.business.ems.resp.EmsQueryOrderLogisticsResp;
import com.eltavel.business.ems.service.IEmsMedicalService;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description ems
 */
@RestController
@Api(tags = "EMS物流控制器")
@RequestMapping("/medical/emsMedical")
public class EmsMedicalController {

    private static final Logger log = LoggerFactory.getLogger(EmsMedicalController.class);

    /**
     * The single collaborator; every endpoint delegates to it and adds no logic of its own.
     */
    @Autowired
    private IEmsMedicalService iEmsMedicalService;


    /**
     * EMS下单接口
     *
     * @param businessVO
     * @return
     */
    @ApiOperation(value = "EMS下单接口")
    @PostMapping("/createOrder")
    public BaseResponse<EmsCreateOrderResp> createOrder(@RequestBody @Valid EmsCreateOrderBusiness businessVO) {
        // Spring rejects a body that fails its @Valid constraints before this line runs, so the
        // service only sees requests that passed validation.
        return iEmsMedicalService.createOrder(businessVO);
    }

    /**
     * EMS 查询运费接口
     *
     * @param businessVO
     * @return
     */
    @ApiOperation(value = "EMS 查询运费接口")
    @PostMapping("/queryFreight")
    public BaseResponse<EmsQueryFreightResp> queryFreight(@RequestBody @Valid EmsQueryFreightBusiness businessVO) {
        // Routes to queryEMSFreight, a name that differs from the URL, which matters when tracing
        // a call from the path.
        return iEmsMedicalService.queryEMSFreight(businessVO);
    }

    /**
     * EMS 订单详情接口
     *
     * @param businessVO
     * @return
     */
    @ApiOperation(value = "EMS 订单详情接口")
    @PostMapping("/queryOrderDetails")
    public BaseResponse<EmsQueryOrderDetailsResp> queryOrderDetails(@RequestBody @Valid EmsQueryOrderDetailsReq businessVO) {
        // The details, logistics and bind endpoints share this request type, so only the URL
        // decides which operation runs.
        return iEmsMedicalService.queryEMSOrderDetails(businessVO);
    }

    /**
     * EMS 取消订单
     *
     * @param businessVO
     * @return
     */
    @ApiOperation(value = "EMS 取消订单")
    @PostMapping("/cancelOrder")
    public BaseResponse<EmsCancelOrderResp> cancelOrder(@RequestBody @Valid EmsCancelOrderRequestBusiness businessVO) {
        // The body carries the refund flag, reason, both order ids and the hospital's EMS
        // identifier; no refund amounts come in here.
        return iEmsMedicalService.cancelOrder(businessVO);
    }

    /**
     * EMS 获取订单物流轨迹
     *
     * @param businessVO
     * @return
     */
    @ApiOperation(value = "EMS 获取订单物流轨迹")
    @PostMapping("/queryOrderLogistics")
    public BaseResponse<EmsQueryOrderLogisticsResp> queryOrderLogistics(@RequestBody @Valid EmsQueryOrderDetailsReq businessVO) {
        // Uses the same request as queryOrderDetails but returns the logistics response type.
        return iEmsMedicalService.queryOrderLogistics(businessVO);
    }

    /**
     * EMS 绑定快递单号
     *
     * @param businessVO
     * @return
     */
    @ApiOperation(value = "EMS 绑定快递单号")
    @PostMapping("/bindMailCode")
    public BaseResponse<EmsQueryOrderDetailsResp> bindMailCode(@RequestBody @Valid EmsQueryOrderDetailsReq businessVO) {
        // Binding a mail code reuses the details request and details response, so the reply has
        // the order-details shape.
        return iEmsMedicalService.bindMailCode(businessVO);
    }

    /**
     * ems回调接口
     *
     * @param emsMailCallBusinessVO
     * @return
     */
    @ApiOperation(value = "EMS 回调接口")
    @RequestMapping(value = "/emsMailCallBack", method = {RequestMethod.POST})
    public Map<String, Object> emsMailCallBack(@RequestBody @Validated EmsMailCallBackMedical emsMailCallBusinessVO) {
        // The service result is ignored; if the call throws, the exception propagates and the
        // success map below is not returned.
        iEmsMedicalService.emsMailCallBack(emsMailCallBusinessVO);
        Map<String, Object> objectMap = new HashMap<>();
        // The reply holds code "200" as a string whenever no exception escapes, whatever the
        // service did.
        objectMap.put("code", "200");
        return objectMap;
    }

}
