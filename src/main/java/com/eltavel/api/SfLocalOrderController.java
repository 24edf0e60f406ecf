/*
 * Exposes five JSON POST endpoints that pass validated requests to SfLocalOrderService, which
 * returns SF's reply objects. Every handler follows the same steps: a null reply is treated as a
 * failed network call and raises a BusinessException with an endpoint-specific message. Otherwise
 * SF's error_code decides the outcome: 0 becomes BaseResponse.success carrying result, and any
 * other code becomes BaseResponse.error carrying SF's error_msg.
 */
package com.eltavel.api;

import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.vo.req.SflCancelOrderReqVO;
import com.eltavel.pojo.vo.req.SflCreateOrderReqVO;
import com.eltavel.pojo.vo.req.SflGetCallbackInfoReqVO;
import com.eltavel.pojo.vo.req.SflListOrderFeedReqVO;
import com.eltavel.pojo.vo.req.SflPrCreateOrderReqVO;
import com.eltavel.service.SfLocalOrderService;
import com.eltavel.util.sflocal.vo.resp.CancelOrderRespVO;
import com.eltavel.util.sflocal.vo.resp.CreateOrderRespVO;
import com.eltavel.util.sflocal.vo.resp.GetCallbackInfoRespVO;
import com.eltavel.util.sflocal.vo.resp.ListOrderFeedRespVO;
import com.eltavel.util.sflocal.vo.resp.PreCreateOrderRespVO;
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

@RestController
@Api(tags = "顺丰同城对外提供接口")
@RequestMapping("/access2/sf/local")
public class SfLocalOrderController {
    private static final Logger log = LoggerFactory.getLogger(SfLocalOrderController.class);

    /**
     * SF's success value for error_code. A nonzero code such as 1 becomes BaseResponse.error with
     * SF's message; it does not raise an exception.
     */
    private static final int SUCCESS_CODE = 0;

    @Autowired
    private SfLocalOrderService sfLocalOrderService;

    @ApiOperation("顺丰同城预创建订单接口")
    @PostMapping("/prCreateOrder")
    public BaseResponse prCreateOrder(@RequestBody @Validated SflPrCreateOrderReqVO sflPrCreateOrderReqVO){
        log.info("=================prCreateOrder=================");
        PreCreateOrderRespVO preCreateOrderRespVO = sfLocalOrderService.prCreateOrder(sflPrCreateOrderReqVO);
        // A reply object that exists but carries an error code goes to the else branch instead of
        // this exception.
        if(preCreateOrderRespVO==null){
            throw new BusinessException("顺丰同城预创建订单接口调用失败，网络请求异常！");
        }
        int errorCode = preCreateOrderRespVO.getError_code();
        if(SUCCESS_CODE==errorCode){
            return BaseResponse.success(preCreateOrderRespVO.getResult());
        }else{
            return BaseResponse.error(preCreateOrderRespVO.getError_msg());
        }
    }

    @ApiOperation("顺丰同城创建订单接口")
    @PostMapping("/createOrder")
    public BaseResponse createOrder(@RequestBody @Validated SflCreateOrderReqVO sflCreateOrderReqVO){
        // The same null check and error_code mapping as the pre-create endpoint apply here.
        CreateOrderRespVO createOrderRespVO = sfLocalOrderService.createOrder(sflCreateOrderReqVO);
        if(createOrderRespVO==null){
            throw new BusinessException("顺丰同城创建订单接口调用失败，网络请求异常！");
        }
        int errorCode = createOrderRespVO.getError_code();
        if(SUCCESS_CODE==errorCode){
            return BaseResponse.success(createOrderRespVO.getResult());
        }else{
            return BaseResponse.error(createOrderRespVO.getError_msg());
        }
    }

    @ApiOperation("顺丰同城取消订单接口")
    @PostMapping("/cancelOrder")
    public BaseResponse cancelOrder(@RequestBody @Validated SflCancelOrderReqVO sflCancelOrderReqVO){
        // Only SF's own success code counts as success; whatever error_msg SF sends is passed
        // through unchanged.
        CancelOrderRespVO cancelOrderRespVO  = sfLocalOrderService.cancelOrder(sflCancelOrderReqVO);
        if(cancelOrderRespVO==null){
            throw new BusinessException("顺丰同城取消订单接口调用失败，网络请求异常！");
        }
        int errorCode = cancelOrderRespVO.getError_code();
        if(SUCCESS_CODE==errorCode){
            return BaseResponse.success(cancelOrderRespVO.getResult());
        }else{
            return BaseResponse.error(cancelOrderRespVO.getError_msg());
        }
    }

    @ApiOperation("订单状态查询接口")
    @PostMapping("/listOrderFeed")
    public BaseResponse listOrderFeed(@RequestBody @Validated SflListOrderFeedReqVO sflListOrderFeedReqVO){
        // The result from SF is returned as-is inside BaseResponse.success.
        ListOrderFeedRespVO listOrderFeedRespVO  = sfLocalOrderService.listOrderFeed(sflListOrderFeedReqVO);
        if(listOrderFeedRespVO==null){
            throw new BusinessException("订单状态查询接口调用失败，网络请求异常！");
        }
        int errorCode = listOrderFeedRespVO.getError_code();
        if(SUCCESS_CODE==errorCode){
            return BaseResponse.success(listOrderFeedRespVO.getResult());
        }else{
            return BaseResponse.error(listOrderFeedRespVO.getError_msg());
        }
    }

    @ApiOperation("订单回调详情查询")
    @PostMapping("/getCallbackInfo")
    public BaseResponse getCallbackInfo(@RequestBody @Validated SflGetCallbackInfoReqVO sflGetCallbackInfoReqVO){
        // This follows the same null-reply and error_code handling as the other four endpoints.
        GetCallbackInfoRespVO getCallbackInfoRespVO = sfLocalOrderService.getCallbackInfo(sflGetCallbackInfoReqVO);
        if(getCallbackInfoRespVO==null){
            throw new BusinessException("订单回调详情查询接口调用失败，网络请求异常！");
        }
        int errorCode = getCallbackInfoRespVO.getError_code();
        if(SUCCESS_CODE==errorCode){
            return BaseResponse.success(getCallbackInfoRespVO.getResult());
        }else{
            return BaseResponse.error(getCallbackInfoRespVO.getError_msg());
        }
    }
}
