/*
 * Delivers order-status messages from a RabbitMQ queue to the merchant's own notification
 * endpoint. For each message it looks up the merchant's callback URL and merchant record and
 * serialises the message to JSON. It signs that JSON with the merchant's test or formal app id and
 * secret, chosen by the environment property. It then posts the JSON with the signature as a query
 * parameter. Only a reply with code 0 and msg "success" returns normally; any other reply or error
 * is thrown to the listener container as a BusinessException.
 */
package com.eltavel.mq;

import com.alibaba.fastjson.JSON;
import com.eltavel.dao.MtCallbackUrlMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.msg.MtMsgInfo;
import com.eltavel.msg.ResponseMsg;
import com.eltavel.pojo.entity.Merchant;
import com.eltavel.pojo.entity.MtCallbackUrlEntity;
import com.eltavel.service.MerchantService;
import com.eltavel.util.HttpUtils;
import com.eltavel.util.NewSignUtil;
import com.ebaiyihui.framework.utils.JsonUtil;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;

@Component
public class MtOrderStatusMsgConsumer {

    private static final Logger log = LoggerFactory.getLogger(MtOrderStatusMsgConsumer.class);

    /**
     * Matched exactly against ${environment}. Any other value, including a different letter case,
     * selects the formal credentials.
     */
    private static final String TEST_ENVIRONMENT = "test";

    /**
     * Expected msg text in the merchant's reply, compared case-sensitively.
     */
    private static final String SUCCESS_CODE = "success";

    @Value("${environment}")
    private String environment;

    @Autowired
    private MtCallbackUrlMapper mtCallbackUrlMapper;

    @Autowired
    private MerchantService merchantService;

    /**
     * 处理订单状态消息并回调商户通知地址
     *
     * @param mtMsgInfo
     * @throws UnsupportedEncodingException
     */
    @RabbitHandler
    @RabbitListener(queues = "mt_order_msg_queue")
    public void process(@RequestBody MtMsgInfo mtMsgInfo) throws UnsupportedEncodingException {
        log.info("回调业务服务MtMsgInfo入参实体：{}", JsonUtil.convertObject(mtMsgInfo));
        Long merchantId = mtMsgInfo.getMerchantId();
        if (null == mtMsgInfo || null == merchantId) {
            return;
        }
        //取出商户对应的回调url
        MtCallbackUrlEntity mtCallbackUrlEntity = mtCallbackUrlMapper.selectByMerchantId(merchantId);
        // Merchants without a callback configuration are skipped, and the method returns normally
        // without calling anything.
        if (null == mtCallbackUrlEntity) {
            return;
        }
        String notifyUrl = mtCallbackUrlEntity.getNotifyUrl();
        //查询商户信息
        Merchant merchant = merchantService.selectByPrimaryKey(merchantId);
        // The same string is both signed and sent as the body, so the receiver can check the
        // signature against the exact text it gets.
        String postJsonStr = JSON.toJSONString(mtMsgInfo);
        String sign = null;
        if (TEST_ENVIRONMENT.equals(environment)) {
            String testAppId = merchant.getTestAppId();
            String testAppSecret = merchant.getTestAppSecret();
            sign = NewSignUtil.sign(postJsonStr, testAppId, testAppSecret);
        } else {
            String formalAppId = merchant.getFormalAppId();
            String formalAppSecret = merchant.getFormalAppSecret();
            sign = NewSignUtil.sign(postJsonStr, formalAppId, formalAppSecret);
        }
        try {
            log.info("回调业务服务订单url：{},入参实体：{}", notifyUrl, postJsonStr);
            String postJsonResp = HttpUtils.postJson(notifyUrl + "?sign=" + sign, postJsonStr);
            log.info("回调业务服务订单url：{},返参实体：{}", notifyUrl, postJsonResp);
            Gson gson = new Gson();
            ResponseMsg responseMsg = gson.fromJson(postJsonResp, ResponseMsg.class);
            // Both conditions must hold. A code of 0 with any msg other than "success" is still a
            // failure.
            if (responseMsg.getCode() != 0 || !SUCCESS_CODE.equals(responseMsg.getMsg())) {
                throw new BusinessException("消息处理异常！");
            }
        } catch (Exception e) {
            // The exception thrown just above is also caught here, so every failure leaves as a
            // new BusinessException whose message includes the original text.
            log.error(e.getMessage());
            throw new BusinessException("消息处理异常！" + e.getMessage());
        }
    }
}
