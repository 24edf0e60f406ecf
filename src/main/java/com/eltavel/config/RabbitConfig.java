/*
 * Declares RabbitMQ topology for two flows. A topic exchange and queue carry Meituan order
 * messages, and a direct exchange and queue carry EMS callback retries. The JSON message converter
 * is declared alongside them.
 */
package com.eltavel.config;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.amqp.support.converter.MessageConverter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 声明程序用到的交换机、队列与绑定
 */
@Configuration
public class RabbitConfig {

    /**
     * 美团订单消息
     */
    @Bean
    public TopicExchange mtOrderMsgExchange() {
        return new TopicExchange("mt_order_msg_exchange");
    }

    @Bean
    public Queue mtOrderMsgQueue() {
        // The single-argument Queue constructor declares a durable, non-exclusive, non-auto-delete
        // queue.
        return new Queue("mt_order_msg_queue");
    }

    @Bean
    public Binding mtOrderMsgBinding() {
        // Inside a @Configuration class these bean method calls return the container's singletons.
        // The # wildcard matches zero or more words, so mt.order.msg and mt.order.msg.status route
        // here while mt.order.status does not.
        return BindingBuilder.bind(mtOrderMsgQueue()).to(mtOrderMsgExchange()).with("mt.order.msg.#");
    }

    /**
     * 消息体用 JSON：MTCallbackController 发送 MtMsgInfo 对象，MtOrderStatusMsgConsumer 按参数类型 MtMsgInfo 接收
     */
    @Bean
    public MessageConverter jsonMessageConverter() {
        return new Jackson2JsonMessageConverter();
    }

    /**
     * EMS 回调失败重试（Debian 的 RabbitMQ 没有延迟消息插件，x-delay 头不生效，见 README）
     */
    @Bean
    public DirectExchange emsCallBackExchange() {
        return new DirectExchange("ems_call_back_exchange");
    }

    @Bean
    public Queue emsCallBackQueue() {
        return new Queue("ems.call.back.repeat.test");
    }

    @Bean
    public Binding emsCallBackBinding() {
        // A direct exchange routes only on an exact key match, so a publisher must use exactly
        // this routing key.
        return BindingBuilder.bind(emsCallBackQueue()).to(emsCallBackExchange()).with("ems.call.back.repeat.routing_key");
    }
}
