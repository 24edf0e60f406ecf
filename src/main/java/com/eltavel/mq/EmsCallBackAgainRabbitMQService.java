/*
 * Consumes retry messages for EMS callbacks. Each message carries only a uuid, and the full
 * callback record is kept in Redis under that key. The listener loads and parses the record,
 * raises its retry count and delay, writes it back, then posts the record as JSON to its callback
 * URL. A response code of 0 removes the key. Any other code or any exception re-sends the uuid
 * through RabbitUtils with the new delay, so the Redis entry and the queued uuid must stay in
 * step.
 */
package com.eltavel.mq;

import com.alibaba.fastjson.JSON;
import com.eltavel.msg.ResponseMsg;
import com.eltavel.pojo.vo.ems.EmsMailCallBackMedicalVO;
import com.eltavel.util.HttpUtils;
import com.eltavel.util.RabbitUtils;
import com.eltavel.util.RedisUtil;
import com.google.gson.Gson;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ems处理是否成功回调通知的重试队列
 *
 */
@Component
public class EmsCallBackAgainRabbitMQService {

    private static final Logger log = LoggerFactory.getLogger(EmsCallBackAgainRabbitMQService.class);

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * 处理EMS回调重试消息具体的消费者
     *
     * @param uuid
     */
    @RabbitHandler
    @RabbitListener(queues = "ems.call.back.repeat.test")
    public void process(String uuid) {
        log.info("EMS处理失败、开始消费队列参数为:{}", uuid);
        // Blank messages are dropped without touching Redis.
        if (StringUtils.isEmpty(uuid)) {
            return;
        }
        // 获取redis存上去的全部数据
        String voString = (String) redisUtil.get(uuid);
        // A missing key ends the chain with no re-queue. The key is gone after a success or after
        // the retry cap is reached.
        if (StringUtils.isEmpty(voString)) {
            return;
        }
        EmsMailCallBackMedicalVO callBackMedicalVO = JSON.parseObject(voString, EmsMailCallBackMedicalVO.class);
        // 判断回调的路径是否为空，如果为空则直接返回（可以在redis删除当前uuid）
        if (Objects.isNull(callBackMedicalVO) || StringUtils.isEmpty(callBackMedicalVO.getCallBackUrl()) || callBackMedicalVO.getRepeatCount() > 3) {
            log.info("数据为空、或者是已经进行了三次、不执行，直接返回");
            redisUtil.del(uuid);
            log.info("清除redis缓存成功");
            return;
        }
        log.info("当前进行到第{}次", callBackMedicalVO.getRepeatCount());
        // 第几次就可以加几 分钟 ，如果第一次60s、则第二次180S（上一步里面加的是以{S}为单位）、第三次为180+3*60=360s
        callBackMedicalVO.setRepeatCount(callBackMedicalVO.getRepeatCount() + 1);
        // Past the third step, count 3 and time 360 become count 4 and time 360 + 4*60 = 600. The
        // next consumption then sees 4 > 3 and deletes the key.
        callBackMedicalVO.setRepeatTime(callBackMedicalVO.getRepeatTime() + callBackMedicalVO.getRepeatCount() * 60);
        log.info("下次执行的时间：{} S", callBackMedicalVO.getRepeatTime());
        // The updated count and delay are stored before the HTTP call, so the next retry reads
        // them. If this write fails, the error is logged and the uuid is not re-queued: the retry
        // count lives in the record that could not be written.
        try {
            // 再回传到redis、不然后面的拿不到最新（ 已经修改）的参数
            redisUtil.set(uuid, JSON.toJSONString(callBackMedicalVO));
        } catch (Exception e) {
            // 写入redis失败则直接返回
            log.error("EMS回调重试数据写入redis失败，uuid:{}", uuid, e);
            return;
        }

        try {
            // 然后进行回调事件
            String postJsonResp = HttpUtils.postJson(callBackMedicalVO.getCallBackUrl(), JSON.toJSONString(callBackMedicalVO));
            Gson gson = new Gson();
            // If the body is empty or parses to null, the code check below throws, and the catch
            // re-queues the uuid.
            ResponseMsg responseMsg = gson.fromJson(postJsonResp, ResponseMsg.class);
            log.info("EMS回调调用医药云返回结果：" + JSON.toJSONString(responseMsg));

            // 请求返回0调用成功、再写处理的方法、不等于0、失败了，继续做消费
            if (Integer.valueOf(0).equals(responseMsg.getCode())) {
                log.info("调用业务层成功");
                // 如果成功，那么redis数据不需要进行，直接删除
                redisUtil.del(uuid);
            } else {
                log.error("调用业务层失败，进入rabbitMQ处理");
                // 失败就加入到正确的等待队列里面、类似循环操作 ，每次加上等待的时间；
                RabbitUtils.senderEmsCallBack(rabbitTemplate, uuid, callBackMedicalVO.getRepeatTime());
            }
        } catch (Exception e) {
            // Network and parse errors are retried with the same delay as a non-zero code.
            log.error(e.getMessage());
            // 失败就加入到正确的等待队列里面、类似循环操作 ，每次加上等待的时间；
            RabbitUtils.senderEmsCallBack(rabbitTemplate, uuid, callBackMedicalVO.getRepeatTime());
        }
    }
}
