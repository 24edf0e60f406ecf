/*
 * Gathers the same-city delivery endpoints under /order. Client calls for price estimates,
 * multi-platform ordering, tips, cancellation, delivery confirmation and tracking go to
 * OrderService. Each courier platform's status callback goes to that platform's own service.
 * Lombok's @RequiredArgsConstructor builds a constructor over the final service fields, so Spring
 * injects them all when the controller is created. Most client calls take an OrderBaseReqDTO that
 * wraps a typed payload and return a BaseResponse, while callback handlers return the platform's
 * own reply type or nothing.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.dada.resp.DadaNotifyResp;
import com.eltavel.business.dada.service.DadaOrderService;
import com.eltavel.business.dto.local.BusCallbackMsgDTO;
import com.eltavel.business.dto.local.OrderAddReqDTO;
import com.eltavel.business.dto.local.OrderAddRespDTO;
import com.eltavel.business.dto.local.OrderAddTipsReqDTO;
import com.eltavel.business.dto.local.OrderBaseReqDTO;
import com.eltavel.business.dto.local.OrderCalculateReqDTO;
import com.eltavel.business.dto.local.OrderCalculateRespDTO;
import com.eltavel.business.dto.local.OrderCancelReqDTO;
import com.eltavel.business.dto.local.OrderCancelRespDTO;
import com.eltavel.business.dto.local.OrderConfirmReqDTO;
import com.eltavel.business.fengniao.entity.callback.FnCallbackReq;
import com.eltavel.business.fengniao.entity.callback.FnOauthCodeCallbackReq;
import com.eltavel.business.fengniao.service.FnOauthClientService;
import com.eltavel.business.fengniao.service.FnOrderService;
import com.eltavel.business.mt.req.MtCallbackReq;
import com.eltavel.business.mt.resp.MtCallbackResp;
import com.eltavel.business.mt.service.MtOrderService;
import com.eltavel.business.sf.local.resp.SfLocalCallbackResp;
import com.eltavel.business.sf.local.service.SfLocalOrderService;
import com.eltavel.business.shansong.req.SsOrderCallbackReq;
import com.eltavel.business.shansong.resp.SsOrderCallbackResp;
import com.eltavel.business.shansong.service.ShangsongOrderService;
import com.eltavel.business.uu.resp.UUCallBackResp;
import com.eltavel.business.uu.service.UUOrderService;
import com.eltavel.service.OrderService;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;

import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 订单表 前端控制器
 * </p>
 *
 */
@Api(tags = "同城配送订单聚合统一入口")
@RestController
@RequestMapping("/order")
@RequiredArgsConstructor
public class OrderController {

    private static final Logger log = LoggerFactory.getLogger(OrderController.class);
    
    /**
     * Handles the platform-neutral client calls; each of the per-platform services below is used
     * here only by a callback endpoint.
     */
    private final OrderService orderService;
    
    private final DadaOrderService dadaOrderServiceImpl;
    
    private final SfLocalOrderService sfLocalOrderServiceImpl;
    
    private final UUOrderService uuOrderService;
    
    private final MtOrderService mtOrderService;
    
    private final ShangsongOrderService shangsongOrderServiceImpl;
    
    private final FnOauthClientService fnOauthClientService;

    private final FnOrderService fnOrderService;

    /**
     * 运费测算
     * @param dto
     * @return
     */
    @PostMapping("/valuation")
    public BaseResponse<OrderCalculateRespDTO> calculatePrice(@RequestBody @Validated OrderBaseReqDTO<OrderCalculateReqDTO> dto) {
        // The body is an OrderBaseReqDTO wrapping an OrderCalculateReqDTO, and it is validated
        // before the service computes the estimate.
        return orderService.calculatePrice(dto);
    }
    
    /**
     * 运费测算多平台
     * @param dto
     * @return
     */
    @PostMapping("/valuation/muti")
    public BaseResponse<List<OrderCalculateRespDTO>> calculatePriceMuti(@RequestBody @Validated OrderBaseReqDTO<OrderCalculateReqDTO> dto) {
        // Takes the same request shape as /valuation, but the service answers with a list of
        // estimates rather than a single one.
        return orderService.calculatePriceMuti(dto);
    }

    /**
     * 多平台同时发单，返回对应关系
     * @param dto
     * @return
     */
    @PostMapping("/add")
    public BaseResponse<List<OrderAddRespDTO>> addOrder(@RequestBody @Validated List<OrderBaseReqDTO<OrderAddReqDTO>> dto) {
        // The body is a JSON array in which each element is its own request wrapper, and the
        // service answers with a list of OrderAddRespDTO.
        return orderService.addOrder(dto);
    }

    /**
     * 加小费
     * @param dto
     * @return
     */
    @PostMapping("/tip_add")
    public BaseResponse<Object> addTip(@RequestBody @Validated OrderBaseReqDTO<OrderAddTipsReqDTO> dto) {
        return orderService.addTips(dto);
    }

    /**
     * 达达回调接口
     *
     * @param dadaNotifyResp
     */
    @PostMapping("/notify/dada")
    public void dadaNotify(@RequestBody @Validated DadaNotifyResp dadaNotifyResp) {
        // The method returns void, so Spring replies to the platform with an empty body once
        // notify returns; an exception from notify becomes an error response instead.
        dadaOrderServiceImpl.notify(dadaNotifyResp);
    }

    /**
     * 订单详情
     * @param id
     * @return
     */
    @GetMapping("/detail/{id}")
    public BaseResponse<Object> detail(@PathVariable Long id) {
        return BaseResponse.success();
    }

    /**
     * 取消订单
     * @param dto
     * @return
     */
    @PostMapping("/cancel")
    public BaseResponse<List<OrderCancelRespDTO>> cancel(@RequestBody @Validated OrderBaseReqDTO<OrderCancelReqDTO> dto) {
        return orderService.cancel(dto);
    }

    /**
     * 确认送达
     * @param dto
     * @return
     */
    @PostMapping("/confirm/goods")
    public BaseResponse<Object> confirmGoods(@RequestBody @Validated OrderBaseReqDTO<OrderConfirmReqDTO> dto) {
        return orderService.confirmGoods(dto);
    }

    /**
     * 订单轨迹
     * @param id
     * @return
     */
    @GetMapping("/feed/get/{id}")
    public BaseResponse<Object> getFeedList(@PathVariable String id) {
        // Unlike the Long ids on the other path-variable endpoints, this id is taken as a String
        // and passed on unchanged.
        return orderService.getFeedList(id);
    }

    /**
     * 顺丰同城接收回调入口
     *
     * @param sfLocalCallbackResp
     * @return
     */
    @PostMapping("/notify/sf/local")
    public SfLocalCallbackResp.CallBackResp sfNotify(@RequestBody @Validated SfLocalCallbackResp sfLocalCallbackResp) {
        // Spring serializes the CallBackResp built by the service as the reply body sent back to
        // the calling platform.
        return sfLocalOrderServiceImpl.callback(sfLocalCallbackResp);
    }

    /**
     * UU回调
     * @param params
     */
    @PostMapping("/notify/uu")
    public void orderCallBack(@RequestParam Map<String, Object> params) {
        // This platform sends its callback as request parameters rather than a JSON body, so every
        // parameter is collected into the map and logged before parsing.
        log.info("UU回调入参值：{}", params);
        // String.valueOf yields the text "null" when no data parameter is present, rather than a
        // null reference.
        String data = String.valueOf(params.get("data"));

        // The data parameter carries the callback payload as a JSON string, which fastjson maps
        // onto UUCallBackResp by field name.
        UUCallBackResp parse = JSON.parseObject(data, UUCallBackResp.class);

        uuOrderService.orderCallBack(parse);
    }

    /**
     * 美团回调接口
     *
     * @param mtCallbackReq 美团回调实体
     * @return MtCallbackResp
     */
    @PostMapping("/notify/mt/local")
    public MtCallbackResp mtCallback(MtCallbackReq mtCallbackReq) {
        // There is no @RequestBody here, so Spring binds MtCallbackReq from form fields or query
        // parameters by property name rather than from a JSON body.
        return mtOrderService.orderCallback(mtCallbackReq);
    }

    /**
     * 闪送回调接口
     * @param ssOrderCallbackResp 闪送回调实体
     * @return
     */
    @PostMapping("/notify/shansong")
    public SsOrderCallbackReq mtCallback(@RequestBody SsOrderCallbackResp ssOrderCallbackResp) {
        // This overloads mtCallback by parameter type. It reads the callback as a JSON body and
        // returns the service's SsOrderCallbackReq as the reply.
        return shangsongOrderServiceImpl.orderCallBack(ssOrderCallbackResp);
    }

    /**
     * 蜂鸟开放平台授权码回调
     *
     * @param req
     */
    @PostMapping("/notify/fengniao/OauthCode")
    public void fnOauth(@RequestBody FnOauthCodeCallbackReq req) {
        // Receives the authorization code pushed by the platform's open API and hands it to
        // fnOauthClientService; the caller gets an empty body back.
        fnOauthClientService.receivOauthCode(req);
    }
    
    /**
     * 蜂鸟开放平台订单状态回调接收接口
     * @param fnCallbackReq
     */
    @PostMapping("/notify/fengniao/orderShopCallback")
    public void notify(@RequestBody FnCallbackReq fnCallbackReq) {
        // The order-status callback is passed whole to fnOrderService, and the void return means
        // the reply is an empty body unless notify throws.
        fnOrderService.notify(fnCallbackReq);
    }
    
    /**
     * mock接收回调
     * @param busCallbackMsgDTO
     * @return
     */
    @PostMapping("/notify/mock")
    public BaseResponse<Object> updateStatus(@RequestBody BusCallbackMsgDTO busCallbackMsgDTO) {
        // Only logs the received BusCallbackMsgDTO and answers success; the message is neither
        // stored nor forwarded.
        log.info("业务方接收到回调 data={}", busCallbackMsgDTO);
        return BaseResponse.success();
    }

}
