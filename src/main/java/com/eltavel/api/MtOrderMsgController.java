/*
 * Exposes two POST endpoints that each read a delivery id from the request and hand it to
 * OrderStatusMsgService, wrapping the map the service returns in a success BaseResponse. The
 * controller keeps no state of its own, and the lookup and the map's contents come from the
 * service.
 */
package com.eltavel.api;

import com.eltavel.pojo.vo.req.GetLatestOrderStatusMsgAndExceptionMsgReqVO;
import com.eltavel.pojo.vo.req.GetOrderStatusMsgListAndExceptionMsgReqVO;
import com.eltavel.service.OrderStatusMsgService;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 美团配送订单状态相关接口
 */
@Slf4j
@RestController
@Api(tags = "美团同城订单消息相关接口")
@RequestMapping("/access/mt/order/msg")
public class MtOrderMsgController {

    @Autowired
    private OrderStatusMsgService orderStatusMsgService;

    @ApiOperation("查询最新的订单状态消息")
    @PostMapping("/getLatestOrderStatusMsgAndExceptionMsg")
    public BaseResponse<Map<String,Object>> getLatestOrderStatusMsgAndExceptionMsg(GetLatestOrderStatusMsgAndExceptionMsgReqVO getLatestOrderStatusMsgAndExceptionMsgReqVO) {
        // The VO has no @RequestBody, so Spring binds it from query or form parameters; an absent
        // id reaches the service as null, with no check here.
        String mtPeisongId = getLatestOrderStatusMsgAndExceptionMsgReqVO.getMtPeisongId();
        Map<String,Object> ret = orderStatusMsgService.getLatestOrderStatusMsgAndExceptionMsg(mtPeisongId);
        return BaseResponse.success(ret);
    }

    @ApiOperation("查询最新的订单异常状态消息")
    @PostMapping("/findOrderStatusMsgListAndExceptionMsg")
    public BaseResponse<Map<String, Object>> findOrderStatusMsgListAndExceptionMsg(GetOrderStatusMsgListAndExceptionMsgReqVO getOrderStatusMsgListAndExceptionMsgReqVO) {
        // Same binding and flow as the endpoint above; only the service method called differs.
        String mtPeisongId = getOrderStatusMsgListAndExceptionMsgReqVO.getMtPeisongId();
        Map<String,Object> ret = orderStatusMsgService.findOrderStatusMsgListAndExceptionMsg(mtPeisongId);
        return BaseResponse.success(ret);
    }
}
