/*
 * Queues a failed EMS callback for a delayed retry, publishing the info string to
 * "ems_call_back_exchange".
 */
package com.eltavel.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;

public class RabbitUtils {

    private static final Logger log = LoggerFactory.getLogger(RabbitUtils.class);

    public static final int ONE_THOUSAND = 1000;

    public static void senderEmsCallBack(RabbitTemplate rabbitTemplate, String info, Integer orderExpireTime){
        log.info("EMS失败处理机制，推入消息队列，key为：{}", info);
        rabbitTemplate.convertAndSend("ems_call_back_exchange", "ems.call.back.repeat.routing_key", info, message -> {
            // x-delay is in milliseconds, so orderExpireTime is treated as seconds: 30 becomes
            // 30000. It is unboxed here, so it must not be null.
            message.getMessageProperties().setHeader("x-delay", orderExpireTime * ONE_THOUSAND);
            log.info("send message to rabbitmq: " + info);
            return message;
        });
    }
}
