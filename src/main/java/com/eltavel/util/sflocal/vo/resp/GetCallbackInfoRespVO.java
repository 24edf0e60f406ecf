/*
 * Same three-field envelope as the other responses, except that result deserializes into a list of
 * callback entries rather than a single object.
 */
package com.eltavel.util.sflocal.vo.resp;

import com.eltavel.business.sf.local.resp.SfLocalCallbackResp;

import java.util.List;

import lombok.Data;

/**
 * 顺丰同城订单回调详情查询（getcallbackinfo）的应答，result 为该订单已推送的回调消息：应答信封 {error_code, error_msg, result}，error_code 为 0 表示成功
 */
@Data
public class GetCallbackInfoRespVO {

    private Integer error_code;

    private String error_msg;

    private List<SfLocalCallbackResp> result;
}
