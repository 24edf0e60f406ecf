/*
 * Exposes Shansong delivery operations as HTTP endpoints under /shansong/order. Each handler
 * passes its input straight to ShansongApi and returns that call's result without change. The
 * calls cover price calculation, order creation, cancellation, adding a tip, store operations and
 * the city list. One further GET endpoint returns the injected LogisticsApiConfig bean, wrapped in
 * BaseResponse rather than SsBaseResp.
 */
package com.eltavel.business.shansong.controller;

import com.eltavel.business.shansong.req.SsOrderCalculateReq;
import com.eltavel.business.shansong.req.SsStoreReq;
import com.eltavel.business.shansong.resp.SsBaseResp;
import com.eltavel.business.shansong.resp.SsCancelOrderResp;
import com.eltavel.business.shansong.resp.SsCityResp;
import com.eltavel.business.shansong.resp.SsOrderCalculateResp;
import com.eltavel.business.shansong.service.ShansongApi;
import com.eltavel.config.LogisticsApiConfig;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 闪送
 */
@RestController
@AllArgsConstructor
@Slf4j
@RequestMapping("/shansong/order")
public class SsController {
    private final ShansongApi shansongApiImpl;
    private final LogisticsApiConfig logisticsApiConfig;

    /**
     * 价格计算
     * @param req
     * @return
     */
    @PostMapping("/calculate")
    public SsBaseResp<SsOrderCalculateResp> calculate(@RequestBody SsOrderCalculateReq req){
        return shansongApiImpl.orderCalculate(req);
    }

    /**
     * 创建订单
     * @param issOrderNo
     * @return
     */
    @PostMapping("/orderAdd")
    public SsBaseResp<SsOrderCalculateResp> orderAdd(@RequestParam String issOrderNo){
        // Only the Shansong order number is passed in. The order details themselves come from
        // inside ShansongApi.orderAdd.
        return shansongApiImpl.orderAdd(issOrderNo);
    }

    /**
     * 订单取消
     * @param issOrderNo
     * @return
     */
    @PostMapping("/orderCanel")
    public SsBaseResp<SsCancelOrderResp> orderCanel(@RequestParam String issOrderNo){
        return shansongApiImpl.orderCanel(issOrderNo);
    }

    /**
     * 增加闪送订单小费
     * @param issOrderNo 闪送订单号
     * @param additionAmount 小费金额
     * @return
     */
    @PostMapping("/addTip")
    public SsBaseResp<Object> addTip(String issOrderNo,Integer additionAmount){
        // Neither parameter has an annotation, so Spring binds them from request parameters by
        // name as optional values. A missing value reaches addTip as null.
        return shansongApiImpl.addTip(issOrderNo, additionAmount);
    }

    /**
     * 商户操作
     * @param ssStoreReq 调用类型
     * @return
     */
    @PostMapping("/storeOperation")
    public SsBaseResp<Object> storeOperation(@RequestBody SsStoreReq ssStoreReq){
        return shansongApiImpl.storeOperation(ssStoreReq);
    }

    /**
     * 获取城市列表
     * @return
     */
    @GetMapping("/cityLists")
    public SsBaseResp<List<SsCityResp>> cityLists(){
        return shansongApiImpl.cityLists();
    }

    @GetMapping("/logisticsConfigInfo")
    public BaseResponse<LogisticsApiConfig> logisticsApiConfig(){
        // Sends the whole config bean as the response body.
        return BaseResponse.success(logisticsApiConfig);
    }
}
