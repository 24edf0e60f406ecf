/*
 * Processes Dada cancellation messages. notify hands each message to AsyncService as a
 * DadaRiderCancelOp, whose onRecive looks up the local order and fills a BusCallbackMsgDTO and a
 * callback URL from it. busConfirmMsg instead resolves the merchant's Dada credentials through the
 * order, merchant channel and account channel tables. It then posts the message to the confirm
 * endpoint and turns the outcome, or any exception, into a BaseResponse.
 */
package com.eltavel.business.dada.service;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.business.dada.config.AppConfig;
import com.eltavel.business.dada.domain.notify.DadaCancelMessageReq;
import com.eltavel.business.dada.domain.notify.DadaCancelMessageRes;
import com.eltavel.business.dada.domain.notify.DadaMessageModel;
import com.eltavel.business.dada.resp.DadaBaseResp;
import com.eltavel.business.dada.utils.DadaRequestClient;
import com.eltavel.business.dto.local.BusCallbackMsgDTO;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.AccountThirdChannel;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.po.Order;
import com.eltavel.common.async.AsyncService;
import com.eltavel.common.async.Notify;
import com.eltavel.dao.AccountThirdChannelMapper;
import com.eltavel.dao.MerchantThirdChannelMapper;
import com.eltavel.dao.OrderMapper;
import com.ebaiyihui.framework.response.BaseResponse;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class DadaMessageServiceImpl implements DadaMessageService {

    private static final Logger log = LoggerFactory.getLogger(DadaMessageServiceImpl.class);

    @Resource
    private OrderMapper orderMapper;
    @Resource
    private MerchantThirdChannelMapper merchantThirdChannelMapper;
    @Resource
    private AccountThirdChannelMapper accountThirdChannelMapper;
    @Resource
    private DadaApi dadaApiImpl;
    @Resource
    private AsyncService asyncServiceImpl;

    /**
     * Deployment environment passed as the first AppConfig argument in busConfirmMsg; here
     * credentials come from the database, not from RequestHolder as in DadaApiImpl.
     */
    @Value("${api-info.environment}")
    private String environment;

    @Override
    public void notify(DadaMessageModel dadaMessageModel) {
        log.info("达达骑手取消订单消息回调信息：{}",dadaMessageModel);
        // dadaApiImpl.notify runs the lambda at once, so this thread only submits the op to
        // asyncServiceImpl and returns; parsing and order lookup happen later, in onRecive.
        dadaApiImpl.notify(() -> asyncServiceImpl.execute(new DadaRiderCancelOp(dadaMessageModel)));
    }

    /**
     * Non-static inner class so onRecive can use the outer orderMapper; it keeps the raw message
     * from construction and parses it only in onRecive.
     */
    private class DadaRiderCancelOp extends Notify {

        private final DadaMessageModel dadaMessageModel;

        public DadaRiderCancelOp(DadaMessageModel dadaMessageModel) {
            this.dadaMessageModel = dadaMessageModel;
        }

        @Override
        protected void onRecive() {
            DadaCancelMessageRes msg = JSONObject.parseObject(dadaMessageModel.getMessageBody(), DadaCancelMessageRes.class);

            // If no order matches, order is null and the getDeliveryNo call below throws; nothing
            // in onRecive catches it.
            Order order = orderMapper.queryByDeiveryId(msg.getOrderId());
            BusCallbackMsgDTO msgDTO = new BusCallbackMsgDTO();
            msgDTO.setOrderId(msg.getOrderId());
            // Fixed status 200 and description mark the cancellation; rider name and phone are
            // sent as empty strings, not null.
            msgDTO.setOrderStatus(200);
            msgDTO.setOrderStatusDesc("达达骑手取消订单");
            msgDTO.setCancelReason(msg.getCancelReason());
            msgDTO.setDmName("");
            msgDTO.setDmNobile("");
            msgDTO.setChannelType(ChannelEnum.dada.name());
            msgDTO.setDeliveryNo(order.getDeliveryNo());
            msgDTO.setStationChannelId(order.getStationChannelId().toString());
            // Handing the DTO and the order's own callback URL to these Notify setters is the only
            // output of onRecive.
            setMsg(msgDTO);
            setCallbackUrl(order.getCallBack());
        }

    }

    @Override
    public BaseResponse<Object> busConfirmMsg(DadaMessageModel dadaMessageModel) {
        try {

            // Here the body is parsed as DadaCancelMessageReq and its dadaOrderId finds the order,
            // whereas onRecive reads orderId from DadaCancelMessageRes.
            DadaCancelMessageReq dadaCancelMessageReq =
                    JSONObject.parseObject(dadaMessageModel.getMessageBody(), DadaCancelMessageReq.class);
            Order order = orderMapper.queryByDeiveryId(dadaCancelMessageReq.getDadaOrderId());
            // Credentials come from a chain: the order gives merchantId, the merchant channel
            // gives the account channel id and third-party merchant id, and the account channel
            // gives app key and secret. A null at any step throws and lands in the catch below.
            MerchantThirdChannel merchantThirdChannel = merchantThirdChannelMapper.
                    selectOne(order.getMerchantId(), ChannelEnum.dada.name());
            AccountThirdChannel accountThirdChannel =
                    accountThirdChannelMapper.selectOne(merchantThirdChannel.getAccountThirdChannelId());
            AppConfig appConfig = new AppConfig(environment,
                    accountThirdChannel.getAppKey(),
                    accountThirdChannel.getAppSecret(),
                    merchantThirdChannel.getThirdMerchantId());
            // The full message model, not just its body, is serialized as the request body.
            BaseService baseService =
                    new BaseService("/api/message/confirm", JSONObject.toJSONString(dadaMessageModel));
            // Uses the instance form of DadaRequestClient rather than the static callRpc used in
            // DadaApiImpl.
            DadaRequestClient dadaRequestClient = new DadaRequestClient(baseService, appConfig);
            log.info("dada business confirm req baseService={}", JSONObject.toJSONString(baseService));
            DadaBaseResp dadaBaseResp = dadaRequestClient.callRpc();
            String response = JSONObject.toJSONString(dadaBaseResp);
            log.info("dada business confirm res=" + response);
            // Success and failure both return a BaseResponse taken from the Dada response itself.
            if (dadaBaseResp.isSuccess()) {
                return dadaBaseResp.getSuccess();
            } else {
                return dadaBaseResp.getError();
            }
        } catch (Exception e) {
            // Any failure, such as missing rows or parse errors, is logged and returned as a
            // generic error response instead of propagating.
            log.error("dada business confirm error,e=", e);
            return BaseResponse.error("dada business confirm error!");
        }
    }
}
