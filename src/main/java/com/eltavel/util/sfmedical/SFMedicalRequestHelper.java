/*
 * Wraps seven calls to the SF medical endpoints named in SFConfig. Each call reads fields from a
 * request object, computes a SHA-512 sign over a method-specific concatenation that includes the
 * secret key, sends it with hospitalCode and a millisecond timestamp, and maps the JSON reply with
 * Gson. Three transports are used: GET with a parameter map, POST of a fastjson body with the sign
 * in the query string, and POST with the sign in headers, where the timestamp is also hashed.
 * Exceptions from the HTTP call become BusinessException, and a null or empty reply yields null.
 * The methods share no state beyond SFConfig's fields and the logger.
 */
package com.eltavel.util.sfmedical;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.dto.OpenApiAddressVO;
import com.eltavel.pojo.dto.OrderThirdRequestVO;
import com.eltavel.pojo.vo.sfmedical.SfPrintWaybillsResVo;
import com.eltavel.pojo.vo.sfmedical.req.SfListOrderRouteReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfPrintWaybillsReqVo;
import com.eltavel.pojo.vo.sfmedical.req.SfQueryRoutesReqVO;
import com.eltavel.util.sfmedical.vo.req.BatchAddOrderReqVO;
import com.eltavel.business.sf.medical.req.CancelThirdOrderReq;
import com.eltavel.util.sfmedical.vo.req.FreightQueryReqVO;
import com.eltavel.business.sf.medical.req.ListOrderRouteReq;
import com.eltavel.util.sfmedical.vo.req.SieveOrderReqVO;
import com.eltavel.util.sfmedical.vo.resp.BatchAddOrderRespVO;
import com.eltavel.business.sf.medical.resp.CancelThirdOrderResp;
import com.eltavel.business.sf.medical.resp.FreightQueryResp;
import com.eltavel.business.sf.medical.resp.ListOrderRouteResp;
import com.eltavel.business.sf.medical.resp.SieveOrderResp;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every method is static and creates its own Gson, so the SFConfig endpoint fields must be set
 * before the first call.
 */
public class SFMedicalRequestHelper {
    private static final Logger log = LoggerFactory.getLogger(com.eltavel.util.sfmedical.SFMedicalRequestHelper.class);

    /**
     * 顺利直连订单筛选
     * @param sieveOrderReqVO
     * @return
     */
    public static SieveOrderResp sieveOrder(SieveOrderReqVO sieveOrderReqVO) {
        String srcAddress = sieveOrderReqVO.getSrcAddress();
        String destAddress = sieveOrderReqVO.getDestAddress();
        // LinkedHashMap keeps insertion order, so the parameters come out (and are logged) as
        // sign, hospitalCode, srcAddress, destAddress, timestamp, version.
        Map<String, String> map = new LinkedHashMap<String, String>();
        // 参数名为sign的参数
        String sign = SHAUtils.SHA512(srcAddress + destAddress + sieveOrderReqVO.getSecretKey());
        // The sign covers only the two addresses and the secret key, not the timestamp or
        // hospitalCode; e.g. srcAddress "A", destAddress "B" and key "k" hash the text "ABk", and
        // a null part is concatenated as "null". A null or empty result stops the call before any
        // request is made.
        if (sign == null || "".equals(sign)) {
            throw new BusinessException("顺通直连订单筛选签名错误！");
        }
        map.put("sign", sign);
        map.put("hospitalCode", sieveOrderReqVO.getHospitalCode());
        map.put("srcAddress", srcAddress);
        map.put("destAddress", destAddress);
        // Milliseconds since the epoch, sent as text; it is not part of this method's sign.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", timeStamp);
        //版本号
        map.put("version", SFConfig.VERSION);
        String respResult = null;
        // http进行请求
        try {
            log.info("url={}, param={}", SFConfig.SIEVE_ORDER, map.toString());
            respResult = HttpClientUtils.doGet(SFConfig.SIEVE_ORDER, map);
            log.info("respResult={}", respResult);
            // A null or empty body returns null to the caller instead of reaching Gson.
            if (respResult == null || "".equals(respResult)) {
                return null;
            }
        } catch (Exception e) {
            // Any exception from the request, checked or not, is logged by message only and
            // rethrown as BusinessException, so the original stack trace is not kept.
            log.error(e.getMessage());
            throw new BusinessException("sieveOrder接口调用失败 网络错误");
        }
        // 回参String转对象
        Gson gson = new Gson();
        // Parsing sits outside the try, so malformed JSON surfaces as a Gson exception rather than
        // as BusinessException.
        SieveOrderResp sieveOrderRespVO = gson.fromJson(respResult, SieveOrderResp.class);
        return sieveOrderRespVO;
    }

    /**
     * 顺丰时效运费查询
     * @param freightQueryReqVO
     * @return
     */
    public static FreightQueryResp freightQuery(FreightQueryReqVO freightQueryReqVO) {
        String hospitalCode = freightQueryReqVO.getHospitalCode();
        String secretKey = freightQueryReqVO.getSecretKey();
        OpenApiAddressVO openApiAddressVO = freightQueryReqVO.getOpenApiAddressVO();
        // Serialized once; the same string is hashed and passed as the POST body, so the signed
        // text is exactly the body handed to doPost.
        String jsonStr = JSONObject.toJSONString(openApiAddressVO);
        // 参数名为sign的参数
        String sign = SHAUtils.SHA512(jsonStr + secretKey);
        // The sign text is the JSON followed by the secret key, e.g. {"a":1} with key "k" hashes
        // {"a":1}k; timestamp and hospitalCode stay outside the hash.
        if (sign == null || "".equals(sign)) {
            throw new BusinessException("顺丰时效运费查询 签名错误！");
        }
        // 请求接口地址 拼接get方式参数
        StringBuffer urlBuff = new StringBuffer(SFConfig.FREIGHT_QUERY);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Builds endpoint?sign=…&timestamp=…&hospitalCode=…&version=…; a null hospitalCode or
        // VERSION is appended as the text "null", and a null FREIGHT_QUERY makes the StringBuffer
        // constructor throw NullPointerException before the try.
        urlBuff.append("?sign=" + sign)
                .append("&timestamp=" + timeStamp)
                .append("&hospitalCode=" + hospitalCode)
                .append("&version=" + SFConfig.VERSION);
        String respResult = null;
        // http进行请求
        try {
            log.info("url->{}, param->{}", urlBuff.toString(), jsonStr);
            //参数为json 头部加入 application/json contentType
            respResult = HttpClientUtils.doPost(urlBuff.toString(), jsonStr, ContentType.APPLICATION_JSON);
            log.info("respResult={}", respResult);
            if (respResult == null || "".equals(respResult)) {
                return null;
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new BusinessException("顺丰时效运费查询 接口调用失败 网络错误");
        }
        // 回参String转对象
        Gson gson = new Gson();
        FreightQueryResp freightQueryRespVO = gson.fromJson(respResult, FreightQueryResp.class);
        return freightQueryRespVO;
    }

    /**
     * 顺丰直连批量下单
     * @param batchAddOrderReqVO
     * @return
     */
    public static BatchAddOrderRespVO batchAddOrder(BatchAddOrderReqVO batchAddOrderReqVO) {
        String hospitalCode = batchAddOrderReqVO.getHospitalCode();
        String secretKey = batchAddOrderReqVO.getSecretKey();
        // Same body-signed POST as freightQuery, with the order request object as the body and
        // SFConfig.ADD_ORDER as the endpoint.
        OrderThirdRequestVO orderThirdRequestVO = batchAddOrderReqVO.getOrderThirdRequestVO();
        String jsonStr = JSONObject.toJSONString(orderThirdRequestVO);
        // 参数名为sign的参数
        String sign = SHAUtils.SHA512(jsonStr + secretKey);
        if (sign == null || "".equals(sign)) {
            throw new BusinessException("顺丰直连批量下单 签名错误！");
        }
        // 请求接口地址 拼接get方式参数
        StringBuffer urlBuff = new StringBuffer(SFConfig.ADD_ORDER);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        urlBuff.append("?sign=" + sign)
                .append("&timestamp=" + timeStamp)
                .append("&hospitalCode=" + hospitalCode)
                .append("&version=" + SFConfig.VERSION);
        String respResult = null;
        // http进行请求
        try {
            log.info("url->{}, param->{}", urlBuff.toString(), jsonStr);
            //参数为json 头部加入 application/json contentType
            respResult = HttpClientUtils.doPost(urlBuff.toString(), jsonStr, ContentType.APPLICATION_JSON);
            log.info("respResult={}", respResult);
            if (respResult == null || "".equals(respResult)) {
                return null;
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new BusinessException("顺丰直连批量下单 接口调用失败 网络错误");
        }
        // 回参String转对象
        Gson gson = new Gson();
        // Fields missing from the reply JSON keep their default values in the mapped object.
        BatchAddOrderRespVO batchAddOrderRespVO = gson.fromJson(respResult, BatchAddOrderRespVO.class);
        return batchAddOrderRespVO;
    }

    /**
     * 顺丰直连取消下单
     * @param cancelThirdOrderReqVO
     * @return
     */
    public static CancelThirdOrderResp cancelThirdOrder(CancelThirdOrderReq cancelThirdOrderReqVO) {
        String hospitalCode = cancelThirdOrderReqVO.getHospitalCode();
        String secretKey = cancelThirdOrderReqVO.getSecretKey();
        // The sign covers only orderNo plus the secret key, e.g. orderNo "123" and key "k" hash
        // "123k"; listOrderRoute uses the same rule.
        String orderNo = cancelThirdOrderReqVO.getOrderNo();
        // 参数名为sign的参数
        String sign = SHAUtils.SHA512(orderNo + secretKey);
        if (sign == null || "".equals(sign)) {
            throw new BusinessException("顺丰直连取消下单 签名错误！");
        }
        // Here hospitalCode is put before sign, so the map yields hospitalCode, sign, orderNo,
        // timestamp, version.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("hospitalCode", hospitalCode);
        map.put("sign", sign);
        map.put("orderNo", orderNo);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", timeStamp);
        //版本号
        map.put("version", SFConfig.VERSION);
        String respResult = null;
        // http进行请求
        try {
            log.info("url->{}, param->{}", SFConfig.CANCEL_THIRD_ORDER, map.toString());
            respResult = HttpClientUtils.doGet(SFConfig.CANCEL_THIRD_ORDER, map);
            log.info("result->{}", respResult);
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new BusinessException("顺丰直连取消下单 接口调用失败 网络错误");
        }
        // 回参String转对象
        Gson gson = new Gson();
        // There is no empty-reply check here; Gson.fromJson returns null for a null or empty
        // string, so such a reply still ends as null.
        CancelThirdOrderResp cancelThirdOrderRespVO = gson.fromJson(respResult, CancelThirdOrderResp.class);
        return cancelThirdOrderRespVO;
    }

    /**
     * 顺丰直连路由查询
     * @param listOrderRouteReqVO
     * @return
     */
    public static ListOrderRouteResp listOrderRoute(ListOrderRouteReq listOrderRouteReqVO) {
        String hospitalCode = listOrderRouteReqVO.getHospitalCode();
        String secretKey = listOrderRouteReqVO.getSecretKey();
        String orderNo = listOrderRouteReqVO.getOrderNo();
        // 参数名为sign的参数
        String sign = SHAUtils.SHA512(orderNo + secretKey);
        if (sign == null || "".equals(sign)) {
            throw new BusinessException("顺丰直连路由查询 签名错误！");
        }
        // Same parameters and order as cancelThirdOrder; only the endpoint and the error text
        // differ.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("hospitalCode", hospitalCode);
        map.put("sign", sign);
        map.put("orderNo", orderNo);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        map.put("timestamp", timeStamp);
        //版本号
        map.put("version", SFConfig.VERSION);
        String respResult = null;
        // http进行请求
        try {
            log.info("url->{}, param->{}", SFConfig.LIST_ORDER_ROUTE, map.toString());
            respResult = HttpClientUtils.doGet(SFConfig.LIST_ORDER_ROUTE, map);
            log.info("result->{}", respResult);
            if (respResult == null || "".equals(respResult)) {
                return null;
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new BusinessException("顺丰直连路由查询 接口调用失败 网络错误");
        }
        // 回参String转对象
        Gson gson = new Gson();
        ListOrderRouteResp listOrderRouteRespVO = gson.fromJson(respResult, ListOrderRouteResp.class);
        return listOrderRouteRespVO;
    }

    /**
     * 顺丰直连路由查询实时查单接口
     * @param sfListOrderRouteReqVO
     * @return
     */
    public static ListOrderRouteResp queryRoutes(SfListOrderRouteReqVO sfListOrderRouteReqVO){
        // A new body is built from the caller's object: the order number becomes trackingNumber
        // and trackingType is fixed at "2". The secret key is set on the body too, so it appears
        // inside the signed JSON as well as after it.
        SfQueryRoutesReqVO reqBody = new SfQueryRoutesReqVO();
        reqBody.setTrackingType("2");
        reqBody.setTrackingNumber(sfListOrderRouteReqVO.getOrderNo());
        reqBody.setHospitalCode(sfListOrderRouteReqVO.getHospitalCode());
        reqBody.setSecretKey(sfListOrderRouteReqVO.getSecretKey());

        // One timestamp value is both hashed and sent as the timestamp header, so both must come
        // from this single read.
        long timestamp = System.currentTimeMillis();
        // 参数名为sign的参数
        String toVerifyText = JSONObject.toJSONString(reqBody) + reqBody.getSecretKey() + timestamp;
        // The sign text is the fastjson form of the body, then the secret key, then the timestamp
        // digits; e.g. body {"x":1}, key "k" and timestamp 123 hash {"x":1}k123.
        String sign = SHAUtils.SHA512(toVerifyText);
        if (sign == null || "".equals(sign)) {
            throw new BusinessException("顺丰直连路由查询 签名错误！");
        }

        // sign, hospitalCode and timestamp go in headers rather than query parameters; timestamp
        // stays a Long, and no version entry is added.
        Map<String, Object> headers = new HashMap<String, Object>();
        headers.put("sign", sign);
        headers.put("hospitalCode", reqBody.getHospitalCode());
        headers.put("timestamp", timestamp);

        String respResult = null;
        // http进行请求
        try {
            log.info("sfUrl->{}, headers->{}", SFConfig.QUERY_ROUTES, headers);
            // postWithJson receives the body object itself, not the fastjson string that was
            // hashed.
            respResult = HttpClientUtils.postWithJson(SFConfig.QUERY_ROUTES, reqBody, headers);
            log.info("result->{}", respResult);
            if (respResult == null || "".equals(respResult)) {
                return null;
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new BusinessException("顺丰直连路由查询 接口调用失败 网络错误");
        }
        // 回参String转对象
        Gson gson = new Gson();
        // The reply maps to the same ListOrderRouteResp type as listOrderRoute.
        ListOrderRouteResp listOrderRouteRespVO = gson.fromJson(respResult, ListOrderRouteResp.class);
        return listOrderRouteRespVO;
    }

    /**
     * 顺丰面单打印接口
     * @param reqBody
     * @return
     */
    public static SfPrintWaybillsResVo printWaybills(SfPrintWaybillsReqVo reqBody){
        // The caller's object is signed directly, so reqBody must not be null and its secretKey
        // must already be filled; the key is both inside the JSON and appended after it, then the
        // timestamp follows.
        long timestamp = System.currentTimeMillis();
        // 参数名为sign的参数
        String toVerifyText = JSONObject.toJSONString(reqBody) + reqBody.getSecretKey() + timestamp;
        String sign = SHAUtils.SHA512(toVerifyText);
        if (sign == null || "".equals(sign)) {
            throw new BusinessException("顺丰直连路由查询 签名错误！");
        }

        // Same header layout as queryRoutes, sent to SFConfig.PRINT_WAY_BILLS.
        Map<String, Object> headers = new HashMap<String, Object>();
        headers.put("sign", sign);
        headers.put("hospitalCode", reqBody.getHospitalCode());
        headers.put("timestamp", timestamp);

        String respResult = null;
        // http进行请求
        try {
            log.info("sfUrl->{}, headers->{}", SFConfig.PRINT_WAY_BILLS, headers);
            respResult = HttpClientUtils.postWithJson(SFConfig.PRINT_WAY_BILLS, reqBody, headers);
            log.info("result->{}", respResult);
            if (respResult == null || "".equals(respResult)) {
                return null;
            }
        } catch (Exception e) {
            // As in the other methods, only the exception message is logged before the conversion
            // to BusinessException.
            log.error(e.getMessage());
            throw new BusinessException("顺丰面单打印接口 接口调用失败 网络错误");
        }
        // 回参String转对象
        Gson gson = new Gson();
        SfPrintWaybillsResVo listOrderRouteRespVO = gson.fromJson(respResult, SfPrintWaybillsResVo.class);
        return listOrderRouteRespVO;
    }
}
