/*
 * Handles local delivery orders under /access2/mt/local/order. create and cancel pass their
 * validated bodies to MtLocalOrderService and wrap its result in a success response.
 * getMtOrderInfo looks up a stored order by either of two identifiers.
 */
package com.eltavel.api;

import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.entity.MtLocalOrder;
import com.eltavel.pojo.vo.req.CancelMtLocalOrderReqVO;
import com.eltavel.pojo.vo.req.CreateMtLocalOrderReqVO;
import com.eltavel.pojo.vo.req.GetMtOrderInfoReqVO;
import com.eltavel.pojo.vo.resp.CancelMtLocalOrderRespVO;
import com.eltavel.pojo.vo.resp.CreateMtLocalOrderRespVO;
import com.eltavel.service.MtLocalOrderService;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 美团同城配送订单相关控制器
 */
@RestController
@Api(tags = "美团同城订单相关接口")
@RequestMapping("/access2/mt/local/order")
public class MtLocalOrderController {

    private static final Logger log = LoggerFactory.getLogger(MtLocalOrderController.class);

    @Autowired
    private MtLocalOrderService mtLocalOrderService;

    @ApiOperation("美团创建订单")
    @PostMapping("/create")
    public BaseResponse create(@RequestBody @Validated CreateMtLocalOrderReqVO createMtLocalOrderReqVO) {
        // @Validated checks the body before this call; the service result is wrapped unchanged.
        CreateMtLocalOrderRespVO createMtLocalOrderRespVO = mtLocalOrderService.createOrder(createMtLocalOrderReqVO);
        return BaseResponse.success(createMtLocalOrderRespVO);
    }

    @ApiOperation("美团取消订单")
    @PostMapping("/cancel")
    public BaseResponse cancel(@RequestBody @Validated CancelMtLocalOrderReqVO cancelMtLocalOrderReqVO) {
        CancelMtLocalOrderRespVO cancelMtLocalOrderRespVO = mtLocalOrderService.cancelOrder(cancelMtLocalOrderReqVO);
        return BaseResponse.success(cancelMtLocalOrderRespVO);
    }

    @ApiOperation("查询美团订单信息")
    @PostMapping("/getMtOrderInfo")
    public BaseResponse getMtOrderInfo(@RequestBody @Validated GetMtOrderInfoReqVO getMtOrderInfoReqVO) {
        // Either identifier may be given alone; the service decides which one the lookup uses.
        Long zwbyOrderId = getMtOrderInfoReqVO.getZwbyOrderId();
        String orderId = getMtOrderInfoReqVO.getOrderId();
        // Rejects only when both are absent. A null zwbyOrderId together with an orderId of null,
        // "" or "  " fails, while zwbyOrderId 42 with no orderId passes.
        if (zwbyOrderId == null && (orderId == null || "".equals(orderId.trim()))) {
            throw new BusinessException("zwbyOrderId和orderId不能同时为空！");
        }
        // The whole request is passed on, not just the two checked fields.
        MtLocalOrder mtLocalOrder = mtLocalOrderService.getMtOrderInfo(getMtOrderInfoReqVO);
        return BaseResponse.success(mtLocalOrder);
    }

}
