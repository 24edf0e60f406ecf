/*
 * Receives EMS waybill trace pushes. The raw request body is read as UTF-8, logged, wrapped in an
 * HttpEntity and handed to WayBillTraceReceiveController, whose JSON reply is returned. Any
 * failure is logged and rethrown as a BusinessException.
 */
package com.eltavel.business.emsx.service;

import com.eltavel.business.emsx.test.WayBillTraceReceiveController;
import com.eltavel.exception.BusinessException;

import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Service;

/**
 * 全国邮政 - 运单轨迹推送接收（/order_express/notify/emsx）
 * 报文与集团轨迹推送接口相同，交给 WayBillTraceReceiveController 校验并应答
 **/
@Slf4j
@Service
@RequiredArgsConstructor
public class EmsNoticeApi {

    private final WayBillTraceReceiveController wayBillTraceReceiveController;

    /**
     * 接收轨迹推送
     *
     * @param req 推送请求，请求体为 JSON
     * @return 应答 JSON：responseState、receiveID、errorDesc、responseItems
     */
    public String wayBillTraceReceive(HttpServletRequest req) {
        try {
            // A servlet input stream can be read only once, so the whole body is read here before
            // it is passed on.
            String body = new String(req.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            log.info("emsx 轨迹推送：{}", body);
            return wayBillTraceReceiveController.wayBillTraceReceive(new HttpEntity<>(body));
        } catch (Exception e) {
            log.error("emsx 轨迹推送处理失败", e);
            // Only the cause's message goes into the new exception; the full stack trace is kept
            // only in the log line above.
            throw new BusinessException("emsx 轨迹推送处理失败:" + e.getMessage());
        }
    }
}
