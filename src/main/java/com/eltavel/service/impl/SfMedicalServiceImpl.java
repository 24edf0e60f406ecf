/*
 * Bridges the application and an external logistics HTTP API, and forwards that API's route
 * callbacks to merchants. Each outbound call overwrites the request's version with "1.0" and sets
 * a timestamp. It then signs chosen fields followed by the configured secret with SHA-512 and
 * sends hospital code, sign, timestamp and version along with the payload. Finally it unwraps the
 * API's success flag, message and result into a BaseResponse. addOrder records, on a background
 * thread, which merchant placed each order; routeCall later reads that record to find the merchant
 * whose push URL receives the callback.
 */
package com.eltavel.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.dao.BusinessOrderRecordMapper;
import com.eltavel.dao.RoutePushConfigMapper;
import com.eltavel.dao.SfOrderDao;
import com.eltavel.enums.SFMedicalMethodEnum;
import com.eltavel.pojo.dto.OpenApiAddressVO;
import com.eltavel.pojo.dto.OrderThirdRequestVO;
import com.eltavel.pojo.dto.OrderThirdVO;
import com.eltavel.pojo.entity.BusinessOrderRecordEntity;
import com.eltavel.pojo.entity.RoutePushConfigEntity;
import com.eltavel.pojo.entity.SfOrderEntity;
import com.eltavel.pojo.vo.sfmedical.CancelThirdOrderReqVo;
import com.eltavel.pojo.vo.sfmedical.OrderThirdResVo;
import com.eltavel.pojo.vo.sfmedical.QueryRouteReqVo;
import com.eltavel.pojo.vo.sfmedical.QueryRouteResVo;
import com.eltavel.pojo.vo.sfmedical.QueryRouteSFResVo;
import com.eltavel.pojo.vo.sfmedical.SFMedicalRequest;
import com.eltavel.pojo.vo.sfmedical.SFMedicalResponse;
import com.eltavel.pojo.vo.sfmedical.SieveOrderReqVo;
import com.eltavel.pojo.vo.sfmedical.WaybillRouteVo;
import com.eltavel.service.SfMedicalService;
import com.eltavel.util.sfmedical.HttpClientUtils;
import com.eltavel.util.sfmedical.SHAUtils;
import com.ebaiyihui.framework.response.BaseResponse;
import com.ebaiyihui.framework.utils.HttpKit;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.entity.ContentType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SfMedicalServiceImpl implements SfMedicalService {

    @Autowired
    private RoutePushConfigMapper routePushConfigMapper;

    @Autowired
    private SfOrderDao sfOrderDao;

    /**
     * Secret appended to the signed text of every outbound call; it is not put into any request
     * parameter itself, only folded into the SHA-512 sign.
     */
    @Value(value = "${sfMedicalSecretKey}")
    private String sfMedicalSecretKey;
    /**
     * Sent as hospitalCode on every outbound call, in the query parameters or the query string.
     */
    @Value(value = "${sfMedicalHospitalCode}")
    private String sfMedicalHospitalCode;
    /**
     * Base address; each method appends the path that SFMedicalMethodEnum.getDisplay returns for
     * its method name.
     */
    @Value(value = "${sfMedicalURL}")
    private String sfMedicalURL;

    /**
     * Holds the per-order merchant records that addOrder's background thread writes and routeCall
     * reads back.
     */
    @Autowired
    private BusinessOrderRecordMapper businessOrderRecordMapper;

    /**
     * 取消订单
     */
    @Override
    public BaseResponse cancelThirdOrder(SFMedicalRequest<CancelThirdOrderReqVo> cancelThirdOrderRequest) {
        // Overwrites any version and timestamp the caller set; the timestamp is the current time
        // in milliseconds, sent as its decimal string.
        cancelThirdOrderRequest.setVersion("1.0");
        cancelThirdOrderRequest.setTimestamp(System.currentTimeMillis());
        // The sign covers only the order number followed by the secret, so orderNo must be the
        // exact value sent below.
        String sign = SHAUtils.SHA512(cancelThirdOrderRequest.getBody().getOrderNo() + sfMedicalSecretKey);
        String url = sfMedicalURL + SFMedicalMethodEnum.getDisplay("cancelThirdOrder");

        // LinkedHashMap keeps the parameters in insertion order, both for the request and for the
        // log line.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("hospitalCode", sfMedicalHospitalCode);
        map.put("sign", sign);
        map.put("orderNo", cancelThirdOrderRequest.getBody().getOrderNo());
        map.put("timestamp", cancelThirdOrderRequest.getTimestamp().toString());
        map.put("version", cancelThirdOrderRequest.getVersion());

        log.info("url->{}, param->{}", url, map.toString());
        String result = HttpClientUtils.doGet(url, map);
        log.info("result->{}", result);
        // A null or empty reply counts as a failed call here.
        if (StringUtils.isEmpty(result)) {
            return BaseResponse.error("调用物流异常");
        }

        // Parsed with the raw class, so result is whatever value fastjson builds from the reply,
        // and it is passed back to the caller unchanged.
        SFMedicalResponse<Boolean> logisticsResponse = JSON.parseObject(result, SFMedicalResponse.class);
        if (!logisticsResponse.getSuccess()) {
            return BaseResponse.error(logisticsResponse.getMessage());
        }

        return BaseResponse.success(logisticsResponse.getResult());
    }

    @Override
    public BaseResponse<String> sieveOrder(SFMedicalRequest<SieveOrderReqVo> sieveOrderRequest) {
        sieveOrderRequest.setVersion("1.0");
        // A fixed timestamp, not the clock. It is not part of the sign, which covers source
        // address, destination address and secret in that order.
        sieveOrderRequest.setTimestamp(4070916000000L);
        SieveOrderReqVo sieveOrderReqVo = sieveOrderRequest.getBody();

        String sign = SHAUtils.SHA512(sieveOrderReqVo.getSrcAddress() + sieveOrderReqVo.getDestAddress() + sfMedicalSecretKey);
        String url = sfMedicalURL + SFMedicalMethodEnum.getDisplay("sieveOrder");

        Map<String, String> map = new LinkedHashMap<>();
        map.put("hospitalCode", sfMedicalHospitalCode);
        map.put("sign", sign);
        map.put("srcAddress", sieveOrderReqVo.getSrcAddress());
        map.put("destAddress", sieveOrderReqVo.getDestAddress());
        map.put("timestamp", sieveOrderRequest.getTimestamp().toString());
        map.put("version", sieveOrderRequest.getVersion());

        log.info("url->{}, param->{}", url, map.toString());
        String result = HttpClientUtils.doGet(url, map);
        log.info("result->{}", result);
        // Only a null reply is rejected here; an empty string goes on to the parser, unlike in
        // cancelThirdOrder and queryRoute.
        if (result == null) {
            return BaseResponse.error("调用物流异常");
        }

        SFMedicalResponse<String> logisticsResponse = JSON.parseObject(result, SFMedicalResponse.class);
        if (!logisticsResponse.getSuccess()) {
            return BaseResponse.error(logisticsResponse.getMessage());
        }

        return BaseResponse.success(logisticsResponse.getResult());
    }

    /**
     * @return java.lang.String
     * @Description 物流调用路由回调
     * @Param waybillRouteVo
     */
    @Override
    public String routeCall(WaybillRouteVo waybillRouteVo) {
        // 获取商户号
        String orderId = waybillRouteVo.getOrderId();
        // The callback's orderId is looked up as the businessId that addOrder's background thread
        // stored, so callbacks for orders not saved that way have no stored merchant id.
        String mchId = businessOrderRecordMapper.selectMchIdByBusinessId(orderId);
        log.info("route call mch id->{}", mchId);

        // 查询商户 路由回调地址
        RoutePushConfigEntity routePushConfigEntity = routePushConfigMapper.selectByMchId(mchId);
        log.info("路由回调的URL配置->{}", Objects.toString(routePushConfigEntity, null));

        // Without a push config the callback is marked as pushed and acknowledged at once, and no
        // forwarding is attempted.
        if (routePushConfigEntity == null) {
            waybillRouteVo.setRoutePushFlag(true);
            return "SUCCESS";
        }

        // 拆分派送员信息
        if (waybillRouteVo.getOpCode().equals("44")) {
            try {
                String deliveryInfo = waybillRouteVo.getRemark().split(":")[1];
                String deliveryName = deliveryInfo.split(",")[0];
                String deliveryPhone = waybillRouteVo.getRemark().split(":")[2].substring(0, 11);
                waybillRouteVo.setDeliveryPhone(deliveryPhone);
                waybillRouteVo.setDeliveryName(deliveryName);
            } catch (Exception e) {
                log.error("获取派送员信息异常->{}", e);
            }
        }
        // Posts the whole callback, courier fields included, as JSON to the merchant's URL and
        // returns the merchant's data upper-cased, so "success" becomes "SUCCESS".
        try {
            // 调用业务服务
            String responseJson = HttpKit.jsonPost(routePushConfigEntity.getPushUrl(), JSON.toJSONString(waybillRouteVo));
            BaseResponse<String> response = JSON.parseObject(responseJson, BaseResponse.class);
            return response.getData().toUpperCase();
        } catch (Exception e) {
            log.error("路由回调业务服务异常->{}", e);
        }

        // A failed post or parse, or a null data field, ends up here, so the logistics API still
        // receives SUCCESS.
        return "SUCCESS";
    }

    /**
     * 查询物流路由信息
     */
    @Override
    public BaseResponse<List<QueryRouteResVo>> queryRoute(SFMedicalRequest<QueryRouteReqVo> request) {
        // Same signing scheme as cancelThirdOrder: current time as timestamp, with the sign taken
        // over the order number plus the secret.
        request.setVersion("1.0");
        request.setTimestamp(System.currentTimeMillis());
        log.info("======>查询路由订单号:{}", request.getBody().getOrderNo());
        String sign = SHAUtils.SHA512(request.getBody().getOrderNo() + sfMedicalSecretKey);
        String url = sfMedicalURL + SFMedicalMethodEnum.getDisplay("listOrderRoute");

        Map<String, String> map = new LinkedHashMap<>();
        map.put("hospitalCode", sfMedicalHospitalCode);
        map.put("sign", sign);
        map.put("orderNo", request.getBody().getOrderNo());
        map.put("timestamp", request.getTimestamp().toString());
        map.put("version", request.getVersion());

        log.info("url->{}, param->{}", url, map.toString());
        String result = HttpClientUtils.doGet(url, map);
        log.info("result->{}", result);
        // As in cancelThirdOrder, an empty reply is also treated as a failed call.
        if (StringUtils.isEmpty(result)) {
            return BaseResponse.error("调用物流异常");
        }

        // result comes back untyped from the raw-class parse. Below it is re-serialized and parsed
        // again as a QueryRouteSFResVo list, and each entry is then copied into a QueryRouteResVo
        // with camelCase field names.
        SFMedicalResponse<List<QueryRouteSFResVo>> logisticsResponse = JSON.parseObject(result, SFMedicalResponse.class);
        if (!logisticsResponse.getSuccess()) {
            return BaseResponse.error(logisticsResponse.getMessage());
        }
        // 格式重新组装
        List<QueryRouteSFResVo> queryRouteSFResVoList = JSON.parseArray(JSON.toJSONString(logisticsResponse.getResult()), QueryRouteSFResVo.class);

        List<QueryRouteResVo> queryRouteResVoList = queryRouteSFResVoList.stream().map(queryRouteSFResVo -> {
            QueryRouteResVo queryRouteResVo = new QueryRouteResVo();
            queryRouteResVo.setAcceptAddress(queryRouteSFResVo.getAccept_address());
            queryRouteResVo.setAcceptDate(queryRouteSFResVo.getAccept_date());
            queryRouteResVo.setAcceptTime(queryRouteSFResVo.getAccept_time());
            queryRouteResVo.setAcceptTotalTime(queryRouteSFResVo.getAccept_totaltime());
            queryRouteResVo.setMailNo(queryRouteSFResVo.getMailno());
            queryRouteResVo.setOpCode(queryRouteSFResVo.getOpcode());
            queryRouteResVo.setRemark(queryRouteSFResVo.getRemark());

            // 拆分派送员信息
            if (queryRouteSFResVo.getOpcode().equals("44")) {
                try {
                    String deliveryInfo = queryRouteSFResVo.getRemark().split(":")[1];
                    String deliveryName = deliveryInfo.split(",")[0];
                    String deliveryPhone = queryRouteSFResVo.getRemark().split(":")[2].substring(0, 11);
                    queryRouteResVo.setDeliveryPhone(deliveryPhone);
                    queryRouteResVo.setDeliveryName(deliveryName);
                } catch (Exception e) {
                    log.error("获取派送员信息异常->{}", e);
                }
            }
            return queryRouteResVo;
        }).collect(Collectors.toList());

        return BaseResponse.success(queryRouteResVoList);
    }

    /**
     * 添加订单
     */
    @Override
    public BaseResponse addOrder(SFMedicalRequest<OrderThirdRequestVO> orderThirdRequest) {
        // Version and the fixed timestamp are set on both the wrapper and the body before
        // serializing, because the body's JSON, timestamp included, is what gets signed.
        orderThirdRequest.setVersion("1.0");
        orderThirdRequest.setTimestamp(4070916000000L);

        OrderThirdRequestVO vo = orderThirdRequest.getBody();
        vo.setTimestamp(4070916000000L);
        orderThirdRequest.setBody(vo);
        // param is both the signed text and the exact POST body, so the body must not change
        // between here and the post or the sign will not match.
        String param = JSONObject.toJSONString(orderThirdRequest.getBody());

        String sign = SHAUtils.SHA512(param + sfMedicalSecretKey);
        StringBuffer urlBuff = new StringBuffer(sfMedicalURL + SFMedicalMethodEnum.getDisplay("addOrder"));
        // Sign, timestamp, hospital code and version travel in the query string, not in the JSON
        // body.
        urlBuff.append("?sign=" + sign).append("&timestamp=" + orderThirdRequest.getTimestamp()).append("&hospitalCode=" + sfMedicalHospitalCode)
                .append("&version=" + orderThirdRequest.getVersion());

        log.info("url->{}, param->{}", urlBuff.toString(), param.toString());
        String result = HttpClientUtils.doPost(urlBuff.toString(), param, ContentType.APPLICATION_JSON);

        log.info("result->{}", result);
        if (result == null) {
            return BaseResponse.error("调用物流异常");
        }

        SFMedicalResponse<Object> logisticsResponse = JSON.parseObject(result, SFMedicalResponse.class);
        if (!logisticsResponse.getSuccess()) {
            return BaseResponse.error(logisticsResponse.getMessage());
        }

        // Record saving runs on its own thread, so the caller gets the response without waiting,
        // and a failure there does not change what is returned.
        new Thread(() -> {
            try {
                // The raw reply text is checked first. Then result is turned back into a JSON
                // object and its successResult entry is parsed as an OrderThirdResVo list.
                if (result.contains("successResult")) {
                    Object successResult = JSON.parseObject(logisticsResponse.getResult().toString()).get("successResult");
                    List<OrderThirdResVo> orderThirdResVoList = JSON.parseArray(JSON.toJSONString(successResult), OrderThirdResVo.class);
                    // Keyed by bspOrderNo. A duplicate key makes toMap throw; that is caught
                    // below, so no record is saved for this call.
                    Map<String, OrderThirdResVo> orderThirdResVoMap = orderThirdResVoList.stream().collect(Collectors.toMap(OrderThirdResVo::getBspOrderNo, orderThirdResVo -> orderThirdResVo));
                    // 保存下单记录
                    List<OrderThirdVO> orderThirdVOList = orderThirdRequest.getBody().getOrderThirds();
                    // Only request orders whose bspOrderNo appears among the successful results
                    // get a record, and that record's businessId is what routeCall later looks up.
                    orderThirdVOList.stream().forEach(orderThirdVO -> {
                        OrderThirdResVo orderThirdResVo = orderThirdResVoMap.get(orderThirdVO.getBspOrderNo());
                        if (orderThirdResVo != null) {
                            // 商户业务订单号
                            BusinessOrderRecordEntity businessOrderRecordEntity = new BusinessOrderRecordEntity();
                            businessOrderRecordEntity.setBusinessId(orderThirdVO.getBspOrderNo());
                            // 商户号
                            businessOrderRecordEntity.setMchId(orderThirdRequest.getMchId());
                            // 请求报文
                            businessOrderRecordEntity.setRequest(JSON.toJSONString(orderThirdVO));
                            // 响应报文
                            businessOrderRecordEntity.setResponse(JSON.toJSONString(orderThirdResVo));
                            // 主单号
                            businessOrderRecordEntity.setMainNo(orderThirdResVo.getMailNo());

                            businessOrderRecordMapper.insertSelective(businessOrderRecordEntity);
                        }
                    });
                }
            } catch (Exception e) {
                log.error("保存下单记录异常->{}", e);
            }
        }).start();
        // Returns the API's result immediately; the merchant records may still be unsaved when the
        // caller sees it.
        return BaseResponse.success(logisticsResponse.getResult());
    }

    /**
     * 查询运费
     */
    @Override
    public BaseResponse freightQuery(SFMedicalRequest<OpenApiAddressVO> openApiAddressVO) {
        // Mirrors addOrder's signing: the body carrying the fixed timestamp is serialized once,
        // signed with the secret and posted as is, with the control fields in the query string.
        openApiAddressVO.setVersion("1.0");
        openApiAddressVO.setTimestamp(4070916000000L);
        OpenApiAddressVO vo = openApiAddressVO.getBody();
        vo.setTimestamp(4070916000000L);

        String param = JSONObject.toJSONString(vo);
        String sign = SHAUtils.SHA512(param + sfMedicalSecretKey);
        StringBuffer urlBuff = new StringBuffer(sfMedicalURL + SFMedicalMethodEnum.getDisplay("freightQuery"));
        urlBuff.append("?sign=" + sign).append("&timestamp=" + openApiAddressVO.getTimestamp()).append("&hospitalCode=" + sfMedicalHospitalCode)
                .append("&version=" + openApiAddressVO.getVersion());

        log.info("url->{}, param->{}", urlBuff.toString(), param);

        String result = HttpClientUtils.doPost(urlBuff.toString(), param, ContentType.APPLICATION_JSON);

        log.info("result->{}", result);
        if (result == null) {
            return BaseResponse.error("调用物流异常");
        }

        SFMedicalResponse<List<Object>> logisticsResponse = JSON.parseObject(result, SFMedicalResponse.class);
        if (!logisticsResponse.getSuccess()) {
            return BaseResponse.error(logisticsResponse.getMessage());
        }
        return BaseResponse.success(logisticsResponse.getResult());
    }

    @Override
    public BaseResponse checkHealth() {
        // The reply depends on a read through the order DAO, and whatever getAll yields is wrapped
        // as the success data.
        SfOrderEntity sfOrderEntity = sfOrderDao.getAll();
        return BaseResponse.success(sfOrderEntity);
    }
}
