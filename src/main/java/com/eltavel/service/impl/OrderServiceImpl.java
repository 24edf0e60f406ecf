/*
 * Runs same-city delivery orders across several courier channels, each reached through an IOrder
 * strategy that ChannelFactory selects by channel type string. Pricing, tips, goods confirmation
 * and feeds simply dispatch to one channel. calculatePriceMuti asks every TC channel of a station
 * for a quote via requestMuti, then flags the cheapest with getLowestPrice. addOrder and cancel
 * loop over several channels and collect one entry per attempt, so a partial failure still yields
 * an overall success response whose entries carry errMsg.
 */
package com.eltavel.service.impl;

import com.eltavel.business.dto.local.GetscsRespDTO;
import com.eltavel.business.dto.local.OrderAddReqDTO;
import com.eltavel.business.dto.local.OrderAddRespDTO;
import com.eltavel.business.dto.local.OrderAddTipsReqDTO;
import com.eltavel.business.dto.local.OrderBaseReqDTO;
import com.eltavel.business.dto.local.OrderCalculateReqDTO;
import com.eltavel.business.dto.local.OrderCalculateRespDTO;
import com.eltavel.business.dto.local.OrderCancelReqDTO;
import com.eltavel.business.dto.local.OrderCancelRespDTO;
import com.eltavel.business.dto.local.OrderConfirmReqDTO;
import com.eltavel.business.po.AccountThirdChannel;
import com.eltavel.business.po.Order;
import com.eltavel.business.po.StationChannel;
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.IOrder;
import com.eltavel.dao.OrderMapper;
import com.eltavel.dao.StationChannelMapper;
import com.eltavel.service.AccountThirdChannelService;
import com.eltavel.service.OrderService;
import com.eltavel.service.StationChannelService;
import com.ebaiyihui.framework.response.BaseResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 同城订单 服务实现类
 * </p>
 */
@Service
public class OrderServiceImpl implements OrderService {

    private static final Logger log = LoggerFactory.getLogger(OrderServiceImpl.class);

    private final OrderMapper orderMapper;

    private final StationChannelService stationChannelServiceImpl;

    private final AccountThirdChannelService accountThirdChannelServiceImpl;
    private final StationChannelMapper stationChannelMapper;

    @Override
    public BaseResponse<OrderCalculateRespDTO> calculatePrice(OrderBaseReqDTO<OrderCalculateReqDTO> dto) {
        IOrder iOrder = ChannelFactory.getOrderChannel(dto.getChannelType());
        return iOrder.calculatePrice(dto);
    }

    @Override
    public BaseResponse<List<OrderCalculateRespDTO>> calculatePriceMuti(OrderBaseReqDTO<OrderCalculateReqDTO> dto) {
        // This is the same TC channel query that getShopChannels runs later, and it gates the
        // whole flow. With no TC channel configured, the caller gets code "2" and no quotes are
        // requested.
        List<StationChannel> stationChannelList = stationChannelMapper.getChannelsByCommonId(dto.getStationCommonId(), "TC");
        if(CollectionUtils.isEmpty(stationChannelList)) {
            return new BaseResponse<>("2", null, null);
        }
        List<OrderCalculateRespDTO> res = requestMuti(dto);
        log.info("多方询价接口返回：{}",res);
        // getLowestPrice changes the entries in place, so it has to run after requestMuti has
        // built the full list and before the list is wrapped.
        getLowestPrice(res);
        return BaseResponse.success(res);
    }
    /**
     * Amounts are compared as numbers. Entries still holding the "0" default from a failed or
     * non-"1" quote are skipped, and every entry equal to the minimum gets lowest = 1. Nothing is
     * marked when the list is empty or no entry has a usable payMoney.
     */
    private void getLowestPrice(List<OrderCalculateRespDTO> res){
        // A non-numeric payMoney makes new BigDecimal throw NumberFormatException during
        // comparison, which fails the whole call. Example: "12.5", "0" and "9.8" give the minimum
        // "9.8".
        String s = res.parallelStream().filter(e -> e.getPayMoney()!=null && !"0".equals(e.getPayMoney())).map(OrderCalculateRespDTO::getPayMoney).min(Comparator.comparing(BigDecimal::new)).orElse(null);
        if (s == null) {
            return;
        }
        // Marking compares text, so an entry is flagged only if its payMoney string is identical
        // to the chosen minimum string; "9.80" is not identical to "9.8".
        res.parallelStream().filter(e -> s.equals(e.getPayMoney())).forEach(e -> e.setLowest(1));
    }
    /**
     * Builds one quote entry per TC channel of the station, in the order getShopChannels returns
     * them. Each entry is labelled with the name and icon of the merchant's account channel of the
     * same type.
     */
    private List<OrderCalculateRespDTO> requestMuti(OrderBaseReqDTO<OrderCalculateReqDTO> dto) {
        Long commonId = dto.getStationCommonId();
        Long merchantId = dto.getMerchantId();
        List<AccountThirdChannel> accountThirdChannels = accountThirdChannelServiceImpl.selListByMerchantId(merchantId);
        List<GetscsRespDTO> shopChannels = stationChannelServiceImpl.getShopChannels(commonId);
        log.info("stationChannelServiceImpl.getShopChannels={}",shopChannels);
        // Account channels are keyed by type; if two share a type, the first one from the mapper
        // is kept.
        Map<String, AccountThirdChannel> channelMap = accountThirdChannels.stream().collect(Collectors.toMap(AccountThirdChannel::getType, e -> e, (k1, k2) -> k1));
        List<OrderCalculateRespDTO> res = new ArrayList<>();
        for (GetscsRespDTO channel : shopChannels) {
            IOrder iOrder = ChannelFactory.getOrderChannel(channel.getChannelType());
            // The shared request is rewritten before each quote so the strategy sees the current
            // channel id. After the loop, the caller's dto still holds the last channel's id.
            dto.setStationChannelId(channel.getStationChannelId());
            // Read before the try so the catch block can name the channel in its log and error
            // message.
            String typeName = channelMap.get(channel.getChannelType()).getTypeName();
            OrderCalculateRespDTO respDTO = new OrderCalculateRespDTO();
            try {
                BaseResponse<OrderCalculateRespDTO> response = iOrder.calculatePrice(dto);
                respDTO.setChannelType(channel.getChannelType());
                respDTO.setStationChannelId(channel.getStationChannelId()+"");
                respDTO.setIconUrl(channelMap.get(channel.getChannelType()).getIconUrl());
                respDTO.setTypeName(typeName);
                // Amounts default to "0", so any response other than code "1" leaves the entry out
                // of the lowest-price search.
                respDTO.setPayMoney("0");
                respDTO.setTotalMoney("0");
                if("1".equals(response.getCode())) {
                    OrderCalculateRespDTO data = response.getData();
                    respDTO.setOriginId(data.getOriginId());
                    respDTO.setDeliverId(data.getDeliverId());
                    respDTO.setTotalMoney(data.getTotalMoney());
                    respDTO.setPayMoney(data.getPayMoney());
                    respDTO.setDistance(data.getDistance());
                }
                // Only code "0" copies the strategy's message into errMsg. Any other code besides
                // "1" leaves the entry with zero amounts and no error text.
                if("0".equals(response.getCode())) {
                    respDTO.setErrMsg(response.getMsg());
                }
            } catch (Exception e) {
                // On an exception, the entry keeps only errMsg and the zero amounts, because
                // channel type, id, icon and name are set after the call that threw. The loop then
                // moves on to the next channel.
                log.error("{}询价接口异常,请检查",typeName);
                log.error("异常栈信息={}",e);
                respDTO.setErrMsg(typeName + "询价接口异常,请联系管理员");
                respDTO.setPayMoney("0");
                respDTO.setTotalMoney("0");
            }
            res.add(respDTO);
        }
        return res;
    }

    @Override
    public BaseResponse<List<OrderAddRespDTO>> addOrder(List<OrderBaseReqDTO<OrderAddReqDTO>> dto) {
        // Each request goes to its own channel in list order. A failed one becomes an entry
        // holding only errMsg and channelType, so results line up one-to-one with the input, and
        // an empty input yields an empty successful list.
        List<OrderAddRespDTO> result = new ArrayList<>();
        for (OrderBaseReqDTO<OrderAddReqDTO> tmp : dto) {
            String channelType = tmp.getChannelType();
            IOrder iOrder = ChannelFactory.getOrderChannel(channelType);
            BaseResponse<OrderAddRespDTO> response = iOrder.addOrder(tmp);
            if(response.isSuccess()) {
                result.add(response.getData());
            } else {
                OrderAddRespDTO orderAddRespDTO = new OrderAddRespDTO();
                orderAddRespDTO.setErrMsg(response.getMsg());
                orderAddRespDTO.setChannelType(channelType);
                result.add(orderAddRespDTO);
            }
        }
        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse<Object> addTips(OrderBaseReqDTO<OrderAddTipsReqDTO> dto) {
        IOrder iOrder = ChannelFactory.getOrderChannel(dto.getChannelType());
        return iOrder.addTip(dto);
    }

    @Override
    public BaseResponse<List<OrderCancelRespDTO>> cancel(OrderBaseReqDTO<OrderCancelReqDTO> dto) {
        List<OrderCancelRespDTO> result = new ArrayList<>();
        String channelType = dto.getChannelType();
        // A concrete channel type cancels on that channel alone. A blank type or "UNKNOW" means
        // every delivery order stored under the order id is cancelled, each on its own channel.
        if (StringUtils.isNotBlank(channelType) && !"UNKNOW".equals(channelType)) {
            IOrder iOrder = ChannelFactory.getOrderChannel(channelType);
            getCancelResult(dto, result, iOrder);
        } else {
            List<Order> orderList = orderMapper.getListByOrderId(dto.getDto().getOrderId());
            for (Order order : orderList) {
                IOrder iOrder = ChannelFactory.getOrderChannel(order.getType());
                // The same request object is reused, so delivery id, station channel id and
                // channel type are overwritten from each stored order before its cancel call.
                dto.getDto().setDeliveryId(order.getDeliveryNo());
                dto.setStationChannelId(order.getStationChannelId());
                dto.setChannelType(order.getType());
                getCancelResult(dto, result, iOrder);
            }
        }
        return BaseResponse.success(result);
    }

    private void getCancelResult(OrderBaseReqDTO<OrderCancelReqDTO> dto, List<OrderCancelRespDTO> result, IOrder iOrder) {
        // Success appends the strategy's data; failure appends an entry carrying only errMsg, so
        // the result list has exactly one entry per cancel attempt.
        BaseResponse<OrderCancelRespDTO> response = iOrder.cancel(dto);
        if(response.isSuccess()) {
            result.add(response.getData());
        } else {
            OrderCancelRespDTO orderCancelRespDTO = new OrderCancelRespDTO();
            orderCancelRespDTO.setErrMsg(response.getMsg());
            result.add(orderCancelRespDTO);
        }
    }

    @Override
    public BaseResponse<Object> confirmGoods(OrderBaseReqDTO<OrderConfirmReqDTO> dto) {
        IOrder iOrder = ChannelFactory.getOrderChannel(dto.getChannelType());
        return iOrder.confirmGoods(dto);
    }

    @Override
    public BaseResponse getFeedList(String id) {
        // The stored order found by delivery id decides which channel strategy serves its feed,
        // and the order itself is passed to that strategy.
        Order order = orderMapper.queryByDeiveryId(id);
        IOrder iOrder = ChannelFactory.getOrderChannel(order.getType());
        return iOrder.getOrderFeed(order);
    }

    public OrderServiceImpl(final OrderMapper orderMapper, final StationChannelService stationChannelServiceImpl, final AccountThirdChannelService accountThirdChannelServiceImpl, final StationChannelMapper stationChannelMapper) {
        this.orderMapper = orderMapper;
        this.stationChannelServiceImpl = stationChannelServiceImpl;
        this.accountThirdChannelServiceImpl = accountThirdChannelServiceImpl;
        this.stationChannelMapper = stationChannelMapper;
    }
}
