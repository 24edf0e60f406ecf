/*
 * Exposes EMS shipping operations under /medical/emsMedical: placing an order, quoting freight,
 * reading order details and tracking, cancelling, binding a mail code, and receiving the EMS
 * status callback. Each request body is bean-validated, handed to IEmsMedicalService, and the
 * service result is wrapped in a BaseResponse. The details, tracking and bind-mail-code endpoints
 * share one request type, EmsQueryOrderDetailsVO, so a change to its fields or constraints affects
 * all three. The callback does not use the wrapper and answers with a bare map instead.
 */
package com.eltavel.api;

import com.eltavel.business.ems.resp.EmsCancelOrderResp;
import com.eltavel.business.ems.resp.EmsCreateOrderResp;
import com.eltavel.business.ems.resp.EmsQueryFreightResp;
import com.eltavel.business.ems.resp.EmsQueryOrderDetailsResp;
import com.eltavel.business.ems.resp.EmsQueryOrderLogisticsResp;
import com.eltavel.business.ems.req.EmsCancelOrderRequestBusiness;
import com.eltavel.pojo.vo.ems.EmsCreateOrderRequestBusinessVO;
import com.eltavel.pojo.vo.ems.EmsMailCallBackMedicalVO;
import com.eltavel.pojo.vo.ems.EmsQueryFreightBusinessVO;
import com.eltavel.pojo.vo.ems.EmsQueryOrderDetailsVO;
import com.eltavel.service.IEmsMedicalService;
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

@RestController
@Api(tags = "EMS物流控制器")
@RequestMapping("/medical/emsMedical")
public class EmsMedicalController {

    private static final Logger log = LoggerFactory.getLogger(EmsMedicalController.class);

    @Autowired
    private IEmsMedicalService iEmsMedicalService;

    @ApiOperation("EMS下单接口")
    @PostMapping("/createOrder")
    public BaseResponse<EmsCreateOrderResp> createOrder(@RequestBody @Valid EmsCreateOrderRequestBusinessVO businessVO) {
        EmsCreateOrderResp sieveOrderRespVO = iEmsMedicalService.createOrder(businessVO);
        return BaseResponse.success(sieveOrderRespVO);
    }

    @ApiOperation("EMS 查询运费接口")
    @PostMapping("/queryFreight")
    public BaseResponse<EmsQueryFreightResp> queryFreight(@RequestBody @Valid EmsQueryFreightBusinessVO businessVO){
        EmsQueryFreightResp sieveOrderRespVO = iEmsMedicalService.queryEMSFreight(businessVO);
        return BaseResponse.success(sieveOrderRespVO);
    }

    @ApiOperation("EMS 订单详情接口")
    @PostMapping("/queryOrderDetails")
    public BaseResponse<EmsQueryOrderDetailsResp> queryOrderDetails(@RequestBody @Valid EmsQueryOrderDetailsVO businessVO){
        EmsQueryOrderDetailsResp sieveOrderRespVO = iEmsMedicalService.queryEMSOrderDetails(businessVO);
        return BaseResponse.success(sieveOrderRespVO);
    }

    @ApiOperation("EMS 取消订单")
    @PostMapping("/cancelOrder")
    public BaseResponse<EmsCancelOrderResp> cancelOrder(@RequestBody @Valid EmsCancelOrderRequestBusiness businessVO){
        EmsCancelOrderResp sieveOrderRespVO = iEmsMedicalService.cancelOrder(businessVO);
        return BaseResponse.success(sieveOrderRespVO);
    }

    @ApiOperation("EMS 获取订单物流轨迹")
    @PostMapping("/queryOrderLogistics")
    public BaseResponse<EmsQueryOrderLogisticsResp> queryOrderLogistics(@RequestBody @Valid EmsQueryOrderDetailsVO businessVO){
        EmsQueryOrderLogisticsResp sieveOrderRespVO = iEmsMedicalService.queryOrderLogistics(businessVO);
        return BaseResponse.success(sieveOrderRespVO);
    }

    @ApiOperation("EMS 绑定快递单号")
    @PostMapping("/bindMailCode")
    public BaseResponse<EmsQueryOrderDetailsResp> bindMailCode(@RequestBody @Valid EmsQueryOrderDetailsVO businessVO){
        EmsQueryOrderDetailsResp sieveOrderRespVO = iEmsMedicalService.bindMailCode(businessVO);
        return BaseResponse.success(sieveOrderRespVO);
    }

    @ApiOperation("EMS 回调接口")
    @RequestMapping(value = "/emsMailCallBack", method = RequestMethod.POST)
    public Map<String, Object> emsMailCallBack(@RequestBody @Validated EmsMailCallBackMedicalVO emsMailCallBusinessVO) {
        iEmsMedicalService.emsMailCallBack(emsMailCallBusinessVO);
        Map<String, Object> objectMap = new HashMap<>();
        // The reply body is exactly {"code":"200"}, with the code as a string and no BaseResponse
        // wrapper.
        objectMap.put("code","200");
        return objectMap;
    }
}
