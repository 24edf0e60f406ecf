/*
 * Calls the courier's medical-delivery open API. Each public static method signs a request with
 * SHA-512 over the request content plus the App secret, sends it over HTTP, logs the raw reply and
 * parses it with fastjson into a typed response. Credentials come per request from
 * RequestHolder.getMtc for the sf_medical channel: appId is sent as hospitalCode and appSecret is
 * the signing key. Host, timestamp and version come from the static sfMedical properties, so
 * Spring must call setSfMedical before any static method runs. GET calls carry every parameter in
 * the query map; POST calls send a JSON body and carry the common parameters in the URL built by
 * buildURL.
 */
package com.eltavel.business.sf.medical.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.sf.medical.req.BatchAddOrderReq;
import com.eltavel.business.sf.medical.req.CancelThirdOrderReq;
import com.eltavel.business.sf.medical.req.FreightQueryReq;
import com.eltavel.business.sf.medical.req.ListOrderRouteReq;
import com.eltavel.business.sf.medical.req.SieveOrderReq;
import com.eltavel.business.sf.medical.resp.BatchAddOrderResp;
import com.eltavel.business.sf.medical.resp.CancelThirdOrderResp;
import com.eltavel.business.sf.medical.resp.FreightQueryResp;
import com.eltavel.business.sf.medical.resp.ListOrderRouteResp;
import com.eltavel.business.sf.medical.resp.SieveOrderResp;
import com.eltavel.util.sfmedical.HttpClientUtils;
import com.eltavel.util.sfmedical.SHAUtils;
import com.eltavel.config.LogisticsApiConfig;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.dto.OpenApiAddressVO;
import com.eltavel.pojo.dto.OrderThirdRequestVO;
import com.eltavel.util.RequestHolder;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SFMedicalApiImpl {

    private static final Logger log = LoggerFactory.getLogger(SFMedicalApiImpl.class);

    /**
     * Static so the static API methods can read it; it is set by setSfMedical when Spring creates
     * the bean and is null until then, so every API method depends on that injection having
     * happened first.
     */
    private static LogisticsApiConfig.SfMedicalProperties sfMedical;

    /**
     * Spring evaluates the expression against the logisticsApiConfig bean and passes the result to
     * this instance setter, which stores it in the static field shared by all calls.
     */
    @Value("#{logisticsApiConfig.getSfMedical()}")
    public void setSfMedical(LogisticsApiConfig.SfMedicalProperties sfMedical) {
        SFMedicalApiImpl.sfMedical = sfMedical;
    }


    /**
     * 订单筛选
     * @param sieveOrderReqVO
     * @return
     */
    public static SieveOrderResp sieveOrder(SieveOrderReq sieveOrderReqVO) {
        String srcAddress = sieveOrderReqVO.getSrcAddress();
        String destAddress = sieveOrderReqVO.getDestAddress();

        // Credentials for the current request's sf_medical channel: appSecret goes into the
        // signature and appId is sent as hospitalCode.
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_medical.name());

        // LinkedHashMap keeps insertion order, so doGet receives the query parameters in the order
        // they are put below.
        Map<String, String> map = new LinkedHashMap<>();

        // srcAddress(原地址) + destAddress(目的地址) + App密钥 通过SHA512算法计算签名
        String sign = SHAUtils.SHA512(srcAddress + destAddress + mtc.getAppSecret());
        // A blank digest stops the call with a BusinessException before any HTTP request is made.
        if (StringUtils.isBlank(sign)) {
            throw new BusinessException("顺通直连订单筛选签名错误！");
        }

        map.put("sign", sign);
        map.put("hospitalCode", mtc.getAppId()); // 医院代码
        map.put("srcAddress", srcAddress);
        map.put("destAddress", destAddress);
        // timestamp and version come from configuration, not from the request object.
        map.put("timestamp", sfMedical.getTimestamp());
        map.put("version", sfMedical.getVersion());

        String url = sfMedical.getHost() + "/api/open/api/sieveOrder";
        log.info("url={}, param={}", url, map.toString());

        String respResult = HttpClientUtils.doGet(url, map);
        log.info("respResult={}", respResult);

        // The raw reply text is mapped by field name onto SieveOrderResp and returned without any
        // check of its code.
        return JSON.parseObject(respResult, SieveOrderResp.class);
    }

    /**
     * 域名+api路径+sign+timestamp+hospitalCode+version
     * @param URI
     * @param sign
     * @return
     */
    private static String buildURL(String URI, String sign) {
        // Builds host + URI + query string for the POST calls, whose JSON body does not hold these
        // parameters; values are appended as they are. Example: host H, URI
        // /api/open/api/addOrder, sign S gives
        // H/api/open/api/addOrder?sign=S&timestamp=T&hospitalCode=C&version=V.
        StringBuilder urlBuff = new StringBuilder();
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_medical.name());
        urlBuff.append(sfMedical.getHost())
                .append(URI)
                .append("?sign=").append(sign)
                .append("&timestamp=").append(sfMedical.getTimestamp())
                .append("&hospitalCode=").append(mtc.getAppId())
                .append("&version=").append(sfMedical.getVersion());
        return urlBuff.toString();
    }

    /**
     * 时效运费查询接口
     * @param freightQueryReqVO
     * @return
     */
    public static FreightQueryResp freightQuery(FreightQueryReq freightQueryReqVO) {
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_medical.name());
        String secretKey = mtc.getAppSecret();//商户秘钥secretKey - Api密钥

        OpenApiAddressVO openApiAddressVO = freightQueryReqVO.getOpenApiAddressVO();
        // This one string is both signed and posted, so the signature covers exactly the body that
        // is sent; serializing the object a second time for the request could produce different
        // text and break the match.
        String jsonStr = JSONObject.toJSONString(openApiAddressVO);

        // 请求参数json格式字符串 + App密钥 通过SHA512算法计算签名
        String sign = SHAUtils.SHA512(jsonStr + secretKey);
        if (StringUtils.isBlank(sign)) {
            throw new BusinessException("顺丰时效运费查询 签名错误！");
        }
        // The signature travels in the URL because the body must stay identical to the signed
        // JSON.
        String url = buildURL("/api/open/api/freightQuery", sign);

        log.info("url->{}, param->{}", url, jsonStr);
        // The body is sent with an application/json content type; the reply is logged before
        // parsing so a failed parse still leaves the raw text in the log.
        String respResult = HttpClientUtils.doPost(url, jsonStr, ContentType.APPLICATION_JSON);
        log.info("respResult={}", respResult);

        return JSON.parseObject(respResult, FreightQueryResp.class);
    }

    /**
     * 批量下单接口
     * @param batchAddOrderReqVO
     * @return
     */
    public static BatchAddOrderResp batchAddOrder(BatchAddOrderReq batchAddOrderReqVO) {
        // Same signing scheme as freightQuery, applied to the serialized OrderThirdRequestVO.
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_medical.name());
        String secretKey = mtc.getAppSecret();//商户秘钥secretKey - Api密钥

        OrderThirdRequestVO orderThirdRequestVO = batchAddOrderReqVO.getOrderThirdRequestVO();
        String jsonStr = JSONObject.toJSONString(orderThirdRequestVO);

        // 请求参数json格式字符串 + App密钥 通过SHA512算法计算签名
        String sign = SHAUtils.SHA512(jsonStr + secretKey);
        if (StringUtils.isBlank(sign)) {
            throw new BusinessException("顺丰直连批量下单 签名错误！");
        }
        String url = buildURL("/api/open/api/addOrder", sign);

        log.info("url->{}, param->{}", url, jsonStr);
        String respResult = HttpClientUtils.doPost(url, jsonStr, ContentType.APPLICATION_JSON);
        log.info("batchAddOrder respResult ={}", respResult);

        return JSON.parseObject(respResult, BatchAddOrderResp.class);
    }

    /**
     * 取消下单接口
     * @param cancelThirdOrderReqVO
     * @return
     */
    public static CancelThirdOrderResp cancelThirdOrder(CancelThirdOrderReq cancelThirdOrderReqVO) {
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_medical.name());
        String hospitalCode = mtc.getAppId();
        String secretKey = mtc.getAppSecret();//商户秘钥secretKey - Api密钥

        // 订单编码
        String orderNo = cancelThirdOrderReqVO.getOrderNo();

        // 订单号(orderNo) + App密钥 通过SHA512算法计算签名
        String sign = SHAUtils.SHA512(orderNo + secretKey);
        if (StringUtils.isBlank(sign)) {
            throw new BusinessException("顺丰直连取消下单 签名错误！");
        }

        Map<String, String> map = new LinkedHashMap<>();
        map.put("hospitalCode", hospitalCode); // 医院代码
        map.put("sign", sign);
        map.put("orderNo", orderNo); // 订单编码
        map.put("timestamp", sfMedical.getTimestamp());
        // version is the literal 1.0 here, unlike sieveOrder and the POST calls, which send the
        // configured value.
        map.put("version", "1.0");

        String url = sfMedical.getHost() + "/api/open/api/cancelThirdOrder";
        log.info("url->{}, param->{}", url, map);

        // All five parameters go out as query parameters of a GET request.
        String respResult = HttpClientUtils.doGet(url, map);

        log.info("cancelThirdOrder result->{}", respResult);

        return JSON.parseObject(respResult, CancelThirdOrderResp.class);
    }

    /**
     * 根据订单号查询路由列表接口
     * @param listOrderRouteReqVO
     * @return
     */
    public static ListOrderRouteResp listOrderRoute(ListOrderRouteReq listOrderRouteReqVO) {
        // Same parameters and signing rule as cancelThirdOrder; only the API path and the response
        // type differ.
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.sf_medical.name());
        String hospitalCode = mtc.getAppId();
        String secretKey = mtc.getAppSecret();// 商户秘钥secretKey - Api密钥

        // 订单编码
        String orderNo = listOrderRouteReqVO.getOrderNo();

        // 订单号(orderNo) + App密钥 通过SHA512算法计算签名
        String sign = SHAUtils.SHA512(orderNo + secretKey);
        if (StringUtils.isBlank(sign)) {
            throw new BusinessException("顺丰直连路由查询 签名错误！");
        }

        Map<String, String> map = new LinkedHashMap<>();
        map.put("hospitalCode", hospitalCode); // 医院代码
        map.put("sign", sign);
        map.put("orderNo", orderNo); // 订单编码
        map.put("timestamp", sfMedical.getTimestamp());
        map.put("version", "1.0");

        String url = sfMedical.getHost() + "/api/open/api/listOrderRoute";
        log.info("url->{}, param->{}", url, map);

        String respResult = HttpClientUtils.doGet(url, map);

        log.info("listOrderRoute result->{}", respResult);

        return JSON.parseObject(respResult, ListOrderRouteResp.class);
    }
}
