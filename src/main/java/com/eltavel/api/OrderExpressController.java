/*
 * Routes nationwide express-logistics requests under /order_express to OrderExpressService.
 * Channel sieving, price estimation, ordering, cancellation and route queries take JSON bodies and
 * return the service's BaseResponse unchanged. Carrier order callbacks and route callbacks arrive
 * on endpoints keyed by a path segment and return a plain String.
 */
package com.eltavel.api;

import com.eltavel.business.dto.national.OrderExpressAddReq;
import com.eltavel.business.dto.national.OrderExpressAddResp;
import com.eltavel.business.dto.national.OrderExpressCancelReq;
import com.eltavel.business.dto.national.OrderExpressRouteReq;
import com.eltavel.business.dto.national.OrderExpressRouteResp;
import com.eltavel.business.dto.national.OrderExpressSieveReq;
import com.eltavel.business.dto.national.OrderExpressValuationReq;
import com.eltavel.business.dto.national.OrderExpressValuationResp;
import com.eltavel.service.OrderExpressService;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 物流订单表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/order_express")
@Api(tags = "全国物流快递统一入参Api访问层")
public class OrderExpressController {

    private static final Logger log = LoggerFactory.getLogger(OrderExpressController.class);

    @Resource
    private OrderExpressService orderExpressService;

    /**
     * 筛选支持物流渠道
     * @param requestVO
     * @return
     */
    @PostMapping("/sieve")
    public BaseResponse<Object> sieveOrder(@RequestBody OrderExpressSieveReq requestVO) {
        // None of the bodies in this controller carry @Validated, so no bean validation runs
        // before the service sees them.
        return orderExpressService.sieveOrder(requestVO);
    }
    /**
     * 运费测算
     * @param requestVO
     * @return
     */
    @PostMapping("/valuation")
    public BaseResponse<OrderExpressValuationResp> calculatePrice(@RequestBody OrderExpressValuationReq requestVO) {
        return orderExpressService.calculatePrice(requestVO);
    }

    /**
     * 新增下单服务
     * @param requestVO
     * @return
     */
    @PostMapping("/add")
    public BaseResponse<OrderExpressAddResp> addOrder(@RequestBody OrderExpressAddReq requestVO) {
        return orderExpressService.addOrder(requestVO);
    }

    /**
     * 取消订单
     * @param requestVO
     * @return
     */
    @PostMapping("/cancel")
    public BaseResponse<Object> cancel(@RequestBody OrderExpressCancelReq requestVO) {
        return orderExpressService.cancel(requestVO);
    }

    /**
     * 物流路线查询
     * @param requestVO
     * @return
     */
    @PostMapping("/route")
    public BaseResponse<OrderExpressRouteResp> route(@RequestBody OrderExpressRouteReq requestVO) {
        // Route queries return an OrderExpressRouteResp, and the request fields reach the service
        // as posted.
        return orderExpressService.getRoute(requestVO);
    }

    /**
     * 订单回调通知接口
     * @param path
     * @param req
     * @return
     */
    @PostMapping("/notify/{path}")
    public String callback(@PathVariable String path, HttpServletRequest req) {
        // Passes the path segment together with the raw HttpServletRequest, leaving the service to
        // read the payload itself. Because this is a @RestController, the returned String is
        // written directly as the response body.
        return orderExpressService.callBack(path, req);
    }

    /**
     * 路线回调
     * @param path
     * @param req
     * @return
     */
    @PostMapping("/route/{path}")
    public String notifyRoute(@PathVariable String path, HttpServletRequest req) {
        // Has the same shape as callback but goes to notifyRoute; the request stream is not read
        // here, so the service is free to consume it.
        return orderExpressService.notifyRoute(path, req);
    }
}
