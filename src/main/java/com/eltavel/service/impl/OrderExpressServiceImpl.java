/*
 * Front for nationwide express orders: each method picks an IOrderExpress strategy from
 * ExpressChannelFactory by channel type and hands the request to it unchanged. Sieving, pricing,
 * adding, cancelling and route queries take the type from the request body. callBack and
 * notifyRoute take it from the path argument, so the channel named in the incoming URL decides
 * which strategy parses the raw HTTP request. Only calculatePrice consults the database first,
 * through StationChannelMapper.
 */
package com.eltavel.service.impl;

import com.eltavel.business.dto.national.OrderExpressAddReq;
import com.eltavel.business.dto.national.OrderExpressAddResp;
import com.eltavel.business.dto.national.OrderExpressCancelReq;
import com.eltavel.business.dto.national.OrderExpressRouteReq;
import com.eltavel.business.dto.national.OrderExpressRouteResp;
import com.eltavel.business.dto.national.OrderExpressSieveReq;
import com.eltavel.business.dto.national.OrderExpressValuationReq;
import com.eltavel.business.dto.national.OrderExpressValuationResp;
import com.eltavel.business.po.StationChannel;
import com.eltavel.business.strategy.ExpressChannelFactory;
import com.eltavel.business.strategy.IOrderExpress;
import com.eltavel.dao.StationChannelMapper;
import com.eltavel.service.OrderExpressService;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 全国O2O 服务实现类
 * </p>
 */
@Service
public class OrderExpressServiceImpl implements OrderExpressService{

    private static final Logger log = LoggerFactory.getLogger(OrderExpressServiceImpl.class);

    @Resource
    private StationChannelMapper stationChannelMapper;

    @Override
    public BaseResponse<Object> sieveOrder(OrderExpressSieveReq requestVO) {
        IOrderExpress iOrderExpress = ExpressChannelFactory.getOrderType(requestVO.getChannelType());
        return iOrderExpress.sieveOrder(requestVO);
    }
    @Override
    public BaseResponse<OrderExpressValuationResp> calculatePrice(OrderExpressValuationReq requestVO) {
        // Pricing is refused up front when the station has no channel of kind EXPRESS; the
        // response then carries code "2" with no message or data, and no strategy is called.
        List<StationChannel> stationChannelList = stationChannelMapper.getChannelsByCommonId(requestVO.getStationCommonId(), "EXPRESS");
        if(CollectionUtils.isEmpty(stationChannelList)) {
            return new BaseResponse<>("2", null, null);
        }
        IOrderExpress iOrderExpress = ExpressChannelFactory.getOrderType(requestVO.getChannelType());
        return iOrderExpress.calculatePrice(requestVO);
    }

    @Override
    public BaseResponse<OrderExpressAddResp> addOrder(OrderExpressAddReq requestVO) {
        IOrderExpress iOrderExpress = ExpressChannelFactory.getOrderType(requestVO.getChannelType());
        return iOrderExpress.addOrder(requestVO);
    }

    @Override
    public BaseResponse<Object> cancel(OrderExpressCancelReq requestVO) {
        IOrderExpress iOrderExpress = ExpressChannelFactory.getOrderType(requestVO.getChannelType());
        return iOrderExpress.cancel(requestVO);
    }

    @Override
    public BaseResponse<OrderExpressRouteResp> getRoute(OrderExpressRouteReq requestVO) {
        IOrderExpress iOrderExpress = ExpressChannelFactory.getOrderType(requestVO.getChannelType());
        return iOrderExpress.queryCurrentRoute(requestVO);
    }

    @Override
    public String callBack(String path, HttpServletRequest req) {
        // The path value is the factory key, so a provider's callback URL has to carry the same
        // channel type string the factory looks up. The strategy reads the raw request and returns
        // the text sent back to the provider.
        IOrderExpress iOrderExpress = ExpressChannelFactory.getOrderType(path);
        return iOrderExpress.notice(req);
    }

    @Override
    public String notifyRoute(String path, HttpServletRequest req) {
        // Route pushes follow the same path-keyed dispatch as callBack but go to the strategy's
        // route handler.
        IOrderExpress iOrderExpress = ExpressChannelFactory.getOrderType(path);
        return iOrderExpress.route(req);
    }
}
