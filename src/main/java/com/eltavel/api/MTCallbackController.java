/*
 * Receives delivery-platform callbacks, verifies their signature and dispatches on msgType. Store
 * status messages update the local store record and give its sender address a "美团配送" channel if it
 * lacks one. Order status and order exception messages look up the local order; when both the
 * order and its merchant exist, they publish an MtMsgInfo to RabbitMQ. Every message of these two
 * types is saved, but only the status branch writes the new status onto the local order. Any
 * message that passes the signature check, including one with an unknown msgType, gets the same
 * code 0 reply.
 */
package com.eltavel.api;

import com.eltavel.exception.AuthException;
import com.eltavel.msg.MtMsgInfo;
import com.eltavel.pojo.entity.Merchant;
import com.eltavel.pojo.entity.MtLocalOrder;
import com.eltavel.pojo.entity.MtLocalStore;
import com.eltavel.pojo.entity.OrderExceptionMsg;
import com.eltavel.pojo.entity.OrderStatusMsg;
import com.eltavel.pojo.entity.SenderAddressChannel;
import com.eltavel.service.MerchantService;
import com.eltavel.service.MtLocalOrderService;
import com.eltavel.service.MtLocalStoreService;
import com.eltavel.service.OrderExceptionMsgService;
import com.eltavel.service.OrderStatusMsgService;
import com.eltavel.service.SenderAddressChannelService;
import com.eltavel.util.UUIDUtil;
import com.eltavel.util.mt.Config;
import com.eltavel.util.mt.util.SignUtil;
import com.eltavel.business.mt.req.MtCallbackReq;
import com.eltavel.util.mt.vo.req.OrderExceptionCallbackMsg;
import com.eltavel.util.mt.vo.req.OrderStatusCallbackMsg;
import com.eltavel.util.mt.vo.req.ShopStatusCallbackMsg;
import com.google.gson.Gson;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 处理美团配送的回调接口
 */
@RestController
@Api(tags = "处理美团配送的回调接口")
@RequestMapping("/api")
public class MTCallbackController {

    private static final Logger log = LoggerFactory.getLogger(MTCallbackController.class);

    /**
     * Chooses which merchant app id is pushed: "test" uses the test app id, "pro" the formal one,
     * and any other value leaves it null.
     */
    @Value("${environment}")
    private String environment;

    @Autowired
    private MtLocalStoreService mtLocalStoreService;

    @Autowired
    private OrderStatusMsgService orderStatusMsgService;

    @Autowired
    private OrderExceptionMsgService orderExceptionMsgService;

    @Autowired
    private MtLocalOrderService mtLocalOrderService;

    @Autowired
    private MerchantService merchantService;

    /**
     * Publishes merchant notifications to the mt_order_msg_exchange exchange.
     */
    @Autowired
    private AmqpTemplate rabbitTemplate;

    @Autowired
    private SenderAddressChannelService senderAddressChannelService;

    @ApiOperation("美团回调方法（包含门店状态变更回调，订单状态变更回调，订单异常信息回调）")
    @PostMapping("/callback/meituan")
    public Map<String, Object> mtCallback(MtCallbackReq callbackReqVO) {
        log.info(callbackReqVO.toString());
        //1.验签
        Map<String, String> map = new HashMap<>();
        // timestamp, developerId, businessId and msgType are dereferenced here, so a request
        // missing any of them fails with a NullPointerException before the signature is checked.
        map.put("timestamp", callbackReqVO.getTimestamp().toString());
        map.put("sign", callbackReqVO.getSign());
        map.put("developerId", callbackReqVO.getDeveloperId().toString());
        map.put("businessId", callbackReqVO.getBusinessId().toString());
        map.put("opBizCode", callbackReqVO.getOpBizCode());
        map.put("msgId", callbackReqVO.getMsgId());
        map.put("msgType", callbackReqVO.getMsgType().toString());
        map.put("message", callbackReqVO.getMessage());
        // The signature is recomputed over the received fields with Config.SIGN_KEY; a mismatch
        // throws AuthException and nothing below runs.
        String sign = SignUtil.getSign(Config.SIGN_KEY, map);
        if (!sign.equals(callbackReqVO.getSign())) {
            throw new AuthException("美团回调签名校验不通过！");
        }
        Integer msgType = callbackReqVO.getMsgType();
        String message = callbackReqVO.getMessage();
        Long timestamp = callbackReqVO.getTimestamp();
        // Gson parses message into the class matching msgType; malformed JSON makes Gson throw
        // before any record is touched.
        Gson gson = new Gson();
        //19103：门店状态变更，19101：订单状态变更，19102：订单异常
        if (msgType.equals(19103)) {
            ShopStatusCallbackMsg shopStatusCallbackMsg = gson.fromJson(message, ShopStatusCallbackMsg.class);
            //设置拒绝原因
            String shopId = shopStatusCallbackMsg.getShop_id();
            String rejectMessage = shopStatusCallbackMsg.getReject_message();
            Integer status = shopStatusCallbackMsg.getStatus();
            // The shop id must match a stored MtLocalStore, because the result is used directly.
            MtLocalStore mtLocalStore = mtLocalStoreService.getByShopId(shopId);
            mtLocalStore.setRejectMessage(rejectMessage);
            mtLocalStore.setShopStatus(status);
            mtLocalStoreService.updateByPrimaryKeySelective(mtLocalStore);
            //默认给门店加上美团的渠道（已有时不再加）
            if (senderAddressChannelService.findBySenderCommonId(mtLocalStore.getSenderCommonId()).stream()
                    .noneMatch(channel -> "美团配送".equals(channel.getChannelName()))) {
                SenderAddressChannel mtSenderAddressChannel = new SenderAddressChannel();
                mtSenderAddressChannel.setViewId(UUIDUtil.getUUID());
                mtSenderAddressChannel.setStatus(1);
                mtSenderAddressChannel.setChannelName("美团配送");
                mtSenderAddressChannel.setSenderCommonId(mtLocalStore.getSenderCommonId());
                mtSenderAddressChannel.setEnabled(1);
                senderAddressChannelService.insert(mtSenderAddressChannel);
            }
        } else if (msgType.equals(19101)) {
            OrderStatusCallbackMsg orderStatusCallbackMsg = gson.fromJson(message, OrderStatusCallbackMsg.class);
            //订单状态更新，需要通知到具体的哪一个商家
            String orderId = orderStatusCallbackMsg.getOrder_id();
            MtLocalOrder mtLocalOrder = mtLocalOrderService.getByOrderId(orderId);
            // The merchant is looked up only when the order is known. An unknown order id yields
            // no notification and no order update, but the message is still stored below.
            Long merchantId = mtLocalOrder != null ? mtLocalOrder.getMerchantId() : null;
            Merchant merchant = mtLocalOrder != null ? merchantService.selectByPrimaryKey(merchantId) : null;
            if (null != merchant) {
                MtMsgInfo mtMsgInfo = getMtMsgInfo(message, merchantId, merchant);
                //订单状态变更
                mtMsgInfo.setMsgType(10);
                // Merchants receive the callback JSON unchanged along with their app id and a
                // fresh timestamp. Both order branches use the same exchange and routing key and
                // are told apart by msgType.
                rabbitTemplate.convertAndSend("mt_order_msg_exchange", "mt.order.msg.#", mtMsgInfo);
            }
            // Only this branch changes the local order status; exception callbacks leave the order
            // untouched.
            if (mtLocalOrder != null) {
                mtLocalOrder.setOrderStatus(orderStatusCallbackMsg.getStatus());
                mtLocalOrderService.updateByPrimaryKeySelective(mtLocalOrder);
            }
            //保存订单状态变更推送消息
            OrderStatusMsg orderStatusMsg = new OrderStatusMsg();
            orderStatusMsg.setViewId(UUIDUtil.getUUID());
            orderStatusMsg.setStatus(1);
            orderStatusMsg.setDeliveryId(orderStatusCallbackMsg.getDelivery_id());
            orderStatusMsg.setMtPeisongId(orderStatusCallbackMsg.getMt_peisong_id());
            orderStatusMsg.setOrderId(orderId);
            orderStatusMsg.setOrderStatus(orderStatusCallbackMsg.getStatus());
            orderStatusMsg.setCourierName(orderStatusCallbackMsg.getCourier_name());
            orderStatusMsg.setCourierPhone(orderStatusCallbackMsg.getCourier_phone());
            orderStatusMsg.setCancelReasonId(orderStatusCallbackMsg.getCancel_reason_id());
            orderStatusMsg.setCancelReason(orderStatusCallbackMsg.getCancel_reason());
            orderStatusMsg.setTimestamp(timestamp);

            orderStatusMsgService.insert(orderStatusMsg);

        } else if (msgType.equals(19102)) {
            OrderExceptionCallbackMsg orderExceptionCallbackMsg = gson.fromJson(message, OrderExceptionCallbackMsg.class);
            //订单异常，需要通知到具体的哪一个商家
            String orderId = orderExceptionCallbackMsg.getOrder_id();
            MtLocalOrder mtLocalOrder = mtLocalOrderService.getByOrderId(orderId);
            Long merchantId = mtLocalOrder != null ? mtLocalOrder.getMerchantId() : null;
            // Same lookup rule as the status branch: a missing local order or missing merchant
            // means no push.
            Merchant merchant = mtLocalOrder != null ? merchantService.selectByPrimaryKey(merchantId) : null;
            if (null != merchant) {
                MtMsgInfo mtMsgInfo = getMtMsgInfo(message, merchantId, merchant);
                //订单异常
                mtMsgInfo.setMsgType(20);
                rabbitTemplate.convertAndSend("mt_order_msg_exchange", "mt.order.msg.#", mtMsgInfo);
            }
            //保存订单异常推送消息
            OrderExceptionMsg orderExceptionMsg = new OrderExceptionMsg();
            orderExceptionMsg.setViewId(UUIDUtil.getUUID());
            orderExceptionMsg.setStatus(1);
            orderExceptionMsg.setDeliveryId(orderExceptionCallbackMsg.getDelivery_id());
            orderExceptionMsg.setMtPeisongId(orderExceptionCallbackMsg.getMt_peisong_id());
            // The order id comes from the message rather than the local order, so it is kept even
            // when no local order matches.
            orderExceptionMsg.setOrderId(orderExceptionCallbackMsg.getOrder_id());
            orderExceptionMsg.setExceptionId(orderExceptionCallbackMsg.getException_id());
            orderExceptionMsg.setExceptionCode(orderExceptionCallbackMsg.getException_code());
            orderExceptionMsg.setExceptionDescr(orderExceptionCallbackMsg.getException_descr());
            orderExceptionMsg.setExceptionTime(orderExceptionCallbackMsg.getException_time());
            orderExceptionMsg.setCourierName(orderExceptionCallbackMsg.getCourier_name());
            orderExceptionMsg.setCourierPhone(orderExceptionCallbackMsg.getCourier_phone());
            orderExceptionMsg.setTimestamp(timestamp);

            orderExceptionMsgService.insert(orderExceptionMsg);
        }

        // Code 0 with an empty message and data acknowledges the callback; an exception thrown
        // above means this map is never returned.
        Map<String, Object> ret = new HashMap<>();
        ret.put("code", 0);
        ret.put("message", "");
        ret.put("data", "");
        return ret;
    }

    /**
     * 构建推送给商户的美团消息
     *
     * @param message
     * @param merchantId
     * @param merchant
     * @return
     */
    private MtMsgInfo getMtMsgInfo(String message, Long merchantId, Merchant merchant) {
        // appId stays null when environment is neither "test" nor "pro", and that null is put into
        // the message.
        String appId = null;
        if ("test".equals(environment)) {
            appId = merchant.getTestAppId();
        } else if ("pro".equals(environment)) {
            appId = merchant.getFormalAppId();
        }
        Map<String, String> reqMap = new HashMap<>();
        // Seconds since the epoch at build time, not the callback's own timestamp.
        long timestamp = System.currentTimeMillis() / 1000;
        reqMap.put("timestamp", String.valueOf(timestamp));
        reqMap.put("appId", appId);

        MtMsgInfo mtMsgInfo = new MtMsgInfo();
        mtMsgInfo.setMerchantId(merchantId);
        mtMsgInfo.setAppId(appId);
        mtMsgInfo.setTimestamp(timestamp);
        mtMsgInfo.setMessage(message);
        return mtMsgInfo;
    }
}
