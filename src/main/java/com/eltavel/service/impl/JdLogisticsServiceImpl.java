/*
 * Wraps five JD open-platform logistics calls: taking an order to create a waybill, cancelling a
 * waybill, intercepting a shipment, querying trace messages and estimating freight. Each method
 * builds its own DefaultJdClient from the injected key, secret and token. It copies the incoming
 * VO onto the SDK request by matching property names, then logs the request and the result DTO as
 * JSON. Finally it turns that DTO into a BaseResponse. Only receive writes to the database,
 * storing one JdOrderRecord with both JSON strings. The success code differs per call: 100 for
 * receive and intercept, the string "0" for cancel and the integer 0 for freight, while traceGet
 * checks nothing.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.JdOrderRecordMapper;
import com.eltavel.pojo.entity.JdOrderRecord;
import com.eltavel.pojo.vo.jdlogistics.EclpB2cPromiseInfoApiQueryWaybillFreightsVo;
import com.eltavel.pojo.vo.jdlogistics.LdopDeliveryProviderCancelWayBillVo;
import com.eltavel.pojo.vo.jdlogistics.LdopReceiveOrderInterceptVo;
import com.eltavel.pojo.vo.jdlogistics.LdopReceiveTraceGetVo;
import com.eltavel.pojo.vo.jdlogistics.LdopWaybillReceiveVo;
import com.eltavel.service.JdLogisticsService;
import com.ebaiyihui.framework.response.BaseResponse;
import com.ebaiyihui.framework.utils.JsonUtil;
import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.delivery.OrderCancelApi.response.cancelWayBill.ResponseDTO;
import com.jd.open.api.sdk.domain.etms.OrderInfoOperateSaf.response.intercept.OrderInfoOperateResponse;
import com.jd.open.api.sdk.domain.etms.TraceQueryJsf.response.get.TraceQueryResultDTO;
import com.jd.open.api.sdk.domain.etms.WaybillJosService.response.receive.WaybillResultInfoDTO;
import com.jd.open.api.sdk.request.ECLP.EclpB2cPromiseInfoApiQueryWaybillFreightsRequest;
import com.jd.open.api.sdk.request.delivery.LdopDeliveryProviderCancelWayBillRequest;
import com.jd.open.api.sdk.request.etms.LdopReceiveOrderInterceptRequest;
import com.jd.open.api.sdk.request.etms.LdopReceiveTraceGetRequest;
import com.jd.open.api.sdk.request.etms.LdopWaybillReceiveRequest;
import com.jd.open.api.sdk.response.ECLP.EclpB2cPromiseInfoApiQueryWaybillFreightsResponse;
import com.jd.open.api.sdk.response.delivery.LdopDeliveryProviderCancelWayBillResponse;
import com.jd.open.api.sdk.response.etms.LdopReceiveOrderInterceptResponse;
import com.jd.open.api.sdk.response.etms.LdopReceiveTraceGetResponse;
import com.jd.open.api.sdk.response.etms.LdopWaybillReceiveResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class JdLogisticsServiceImpl implements JdLogisticsService {

    private static final Logger log = LoggerFactory.getLogger(JdLogisticsServiceImpl.class);

    /**
     * Credentials come from the properties jdappkey, jdappsecret and jdaccesstoken, and every
     * method passes all three to each client it builds.
     */
    @Value("${jdappkey}")
    private String appKey;
    @Value("${jdappsecret}")
    private String appSecret;
    @Value("${jdaccesstoken}")
    private String accessToken;

    /**
     * Endpoint shared by every client built in this class.
     */
    String serverUrl = "https://api.jd.com/routerjson";

    /**
     * Success code for receive and intercept; Integer.equals matches only another Integer of value
     * 100, not a Long or a String with the same digits.
     */
    Integer successStatus = 100;

    @Autowired
    private JdOrderRecordMapper jdOrderRecordMapper;


    /**
     * 订单接单，生成运单
     */
    @Override
    public BaseResponse receive(LdopWaybillReceiveVo ldopWaybillReceiveVo) throws Exception {
        // A new client is built on every call, so no connection or client state carries over
        // between requests.
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        LdopWaybillReceiveRequest request = new LdopWaybillReceiveRequest();
        // Only properties whose names and types match on both beans are copied; VO properties with
        // no counterpart on the request are silently dropped.
        BeanUtils.copyProperties(ldopWaybillReceiveVo, request);
        // Kept in a variable because the same JSON is both logged and stored in the record below.
        String requestJson = JsonUtil.convertObject(request);
        log.info("调用京东接单接口入参：{}", requestJson);
        // If execute throws, the exception leaves the method before any record is written.
        LdopWaybillReceiveResponse response = client.execute(request);
        // This result can be null; the checks further down handle that case before its fields are
        // read.
        WaybillResultInfoDTO receiveorderinfoResult = response.getReceiveorderinfoResult();
        String responseJson = JsonUtil.convertObject(receiveorderinfoResult);
        log.info("调用京东接单接口返参：{}", responseJson);

        //存储记录
        try {
            JdOrderRecord jdOrderRecord = new JdOrderRecord();
            // String concatenation turns the merchant id into text for the record, so a null
            // reference would be stored as the word "null".
            jdOrderRecord.setMerchantId(ldopWaybillReceiveVo.getMerchant_id() + "");
            jdOrderRecord.setOrderId(ldopWaybillReceiveVo.getOrderId());
            jdOrderRecord.setCustomerCode(ldopWaybillReceiveVo.getCustomerCode());
            jdOrderRecord.setJdRequest(requestJson);
            jdOrderRecord.setJdResponse(responseJson);
            // Status 1 marks a call that returned code 100, and 0 marks any other code.
            if (successStatus.equals(receiveorderinfoResult.getResultCode())){
                jdOrderRecord.setStatus(1);
            }else {
                jdOrderRecord.setStatus(0);
            }
            // Writes one row per call whether JD accepted the order or not, so failed attempts are
            // kept alongside successful ones.
            jdOrderRecordMapper.insertSelective(jdOrderRecord);
        }catch (Exception e){
            // A storage failure is only logged; the JD result is still returned to the caller
            // unchanged.
            log.info("京东订单号：{} 存储失败: {}", ldopWaybillReceiveVo.getOrderId(), e.getStackTrace());
        }

        // Success needs a non-null result with code 100. For example, a result with code 103 and
        // message "x" falls through to the error line and returns "103:x".
        if (null != receiveorderinfoResult && successStatus.equals(receiveorderinfoResult.getResultCode())) {
            return BaseResponse.success(receiveorderinfoResult);
        } else {
            //解析返回参数
            if (null == receiveorderinfoResult) {
                return BaseResponse.error("京东接单接口返回结果为空");
            }
            return BaseResponse.error(receiveorderinfoResult.getResultCode() + ":" + receiveorderinfoResult.getResultMessage());
        }
    }

    /**
     * 订单取消
     */
    @Override
    public BaseResponse cancelWayBill(LdopDeliveryProviderCancelWayBillVo ldopDeliveryProviderCancelWayBillVo)
            throws Exception {
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        LdopDeliveryProviderCancelWayBillRequest request = new LdopDeliveryProviderCancelWayBillRequest();
        BeanUtils.copyProperties(ldopDeliveryProviderCancelWayBillVo, request);
        log.info("调用京东订单取消入参：{}", JsonUtil.convertObject(request));
        LdopDeliveryProviderCancelWayBillResponse response = client.execute(request);
        ResponseDTO responseDTO = response.getResponseDTO();
        log.info("调用京东订单取消返参：{}", JsonUtil.convertObject(responseDTO));
        // The cancel call signals success with the string "0". "0".equals(null) is false, so a
        // missing status code is treated as an error.
        if (null != responseDTO && "0".equals(responseDTO.getStatusCode())) {
            return BaseResponse.success(responseDTO);
        }else {
            //解析返回参数
            if (null == responseDTO) {
                return BaseResponse.error("京东订单取消接口返回结果为空");
            }
            return BaseResponse.error(responseDTO.getStatusCode() + ":" + responseDTO.getStatusMessage());
        }
    }

    /**
     * 运单拦截
     */
    @Override
    public BaseResponse intercept(LdopReceiveOrderInterceptVo ldopReceiveOrderInterceptVo)
            throws Exception {
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        LdopReceiveOrderInterceptRequest request = new LdopReceiveOrderInterceptRequest();
        BeanUtils.copyProperties(ldopReceiveOrderInterceptVo, request);
        log.info("调用京东运单拦截入参：{}", JsonUtil.convertObject(request));
        LdopReceiveOrderInterceptResponse response = client.execute(request);
        OrderInfoOperateResponse resultInfo = response.getResultInfo();
        log.info("调用京东运单拦截返参：{}", JsonUtil.convertObject(resultInfo));

        // Intercept reuses the same code 100 as receive but reads it from getStateCode.
        if (null != resultInfo && successStatus.equals(resultInfo.getStateCode())) {
            return BaseResponse.success(resultInfo);
        }else {
            //解析返回参数
            if (null == resultInfo) {
                return BaseResponse.error("京东运单拦截接口返回结果为空");
            }
            return BaseResponse.error(resultInfo.getStateCode() + ":" + resultInfo.getStateMessage());
        }
    }

    /**
     * 查询物流跟踪消息
     */
    @Override
    public BaseResponse traceGet(LdopReceiveTraceGetVo ldopReceiveTraceGetVo) throws Exception {
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        LdopReceiveTraceGetRequest request = new LdopReceiveTraceGetRequest();
        BeanUtils.copyProperties(ldopReceiveTraceGetVo, request);
        log.info("调用京东查询物流跟踪消息入参：{}", JsonUtil.convertObject(request));
        LdopReceiveTraceGetResponse response = client.execute(request);
        TraceQueryResultDTO querytraceResult = response.getQuerytraceResult();
        log.info("调用京东查询物流跟踪消息返参：{}", JsonUtil.convertObject(querytraceResult));
        // No status check is made here, so an error result, or even a null result, is wrapped as
        // success.
        return BaseResponse.success(querytraceResult);
    }

    /**
     * 预估运费查询
     */
    @Override
    public BaseResponse queryWaybillFreights(
            EclpB2cPromiseInfoApiQueryWaybillFreightsVo eclpB2cPromiseInfoApiQueryWaybillFreightsVo)
            throws Exception {
        // Freight estimation treats the Integer 0 as success, compared with equals as in the other
        // methods.
        Integer wayBillSuccess = 0;
        JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);
        EclpB2cPromiseInfoApiQueryWaybillFreightsRequest request = new EclpB2cPromiseInfoApiQueryWaybillFreightsRequest();
        BeanUtils
                .copyProperties(eclpB2cPromiseInfoApiQueryWaybillFreightsVo, request);
        log.info("调用京东预估运费查询入参：{}", JsonUtil.convertObject(request));
        EclpB2cPromiseInfoApiQueryWaybillFreightsResponse response = client.execute(request);
        com.jd.open.api.sdk.domain.ECLP.PromiseInfoApi.response.queryWaybillFreights.ResponseDTO responseDTO = response
                .getResponseDTO();
        log.info("调用京东预估运费查询返参：{}", JsonUtil.convertObject(responseDTO));

        // The same pattern applies here: a null DTO gives the "empty result" error, and any other
        // code returns "code:message".
        if (null != responseDTO && wayBillSuccess.equals(responseDTO.getStatusCode())) {
            return BaseResponse.success(responseDTO);
        }else {
            //解析返回参数
            if (null == responseDTO) {
                return BaseResponse.error("京东预估运费查询接口返回结果为空");
            }
            return BaseResponse.error(responseDTO.getStatusCode() + ":" + responseDTO.getStatusMessage());
        }
    }
}
