/*
 * Wraps four calls to a postal courier's remote interfaces: route availability screening, fee
 * estimation, order creation and shipment tracking. The select and receive methods share one path:
 * build a value object from the caller's request, serialize it to XML, sign that XML with the
 * merchant's parent id, wrap it with a message type and company id, post it as a form and parse
 * the returned XML. The fee estimate posts and parses plain JSON without a signature. Trace signs
 * a JSON body with an app key from shared config, URL-encodes it and posts it as a form. Endpoint
 * URLs come from the injected EmsApiConfig, while per-merchant ids come from the
 * MerchantThirdChannelConfig passed to each call except allFeeUrl.
 */
package com.eltavel.business.emsx.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.dto.national.OrderExpressAddReq;
import com.eltavel.business.dto.national.OrderExpressSieveReq;
import com.eltavel.business.dto.national.OrderExpressValuationReq;
import com.eltavel.business.emsx.config.EmsApiConfig;
import com.eltavel.business.emsx.config.MerchantThirdChannelConfig;
import com.eltavel.business.emsx.enums.EmsInterfaceNameEnum;
import com.eltavel.business.emsx.enums.EmsTypeEnum;
import com.eltavel.business.emsx.req.OrderControlReq;
import com.eltavel.business.emsx.req.OrderExpressCreateReq;
import com.eltavel.business.emsx.req.OrderExpressEstimateReq;
import com.eltavel.business.emsx.req.OrderExpressTraceReq;
import com.eltavel.business.emsx.resp.OrderControlResp;
import com.eltavel.business.emsx.resp.OrderExpressCreateResp;
import com.eltavel.business.emsx.resp.OrderExpressEstimateResp;
import com.eltavel.business.emsx.resp.OrderExpressTraceResp;
import com.eltavel.business.emsx.util.RestTemplateUtils;
import com.eltavel.business.emsx.util.SignUtils;
import com.eltavel.business.emsx.util.XmlUtils;
import com.eltavel.business.emsx.vo.address.AddressVo;
import com.eltavel.business.emsx.vo.control.OrderControlVo;
import com.eltavel.business.emsx.vo.create.OrderCreateResponseVo;
import com.eltavel.business.emsx.vo.create.OrderCreateVo;
import com.eltavel.business.emsx.vo.trace.TraceNoVo;
import com.eltavel.util.DateUtils;
import com.eltavel.util.UUIDUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 全国邮政的api，接口类
 **/
@Service
public class EmsxApiImpl {

    private static final Logger log = LoggerFactory.getLogger(EmsxApiImpl.class);
    /**
     * Holds the endpoint URLs and the trace app key, and is shared by all four methods.
     */
    @Autowired
    private EmsApiConfig config;
    /**
     * Posts a request object as a form or as JSON and returns the response body as a string.
     */
    @Autowired
    private RestTemplateUtils restTemplate;

    /**
     * 全国邮政 - 订单可用性筛选
     *
     * @param req 订单可用性实体
     * @return OrderControlResp
     */
    public OrderControlResp select(OrderExpressSieveReq req, MerchantThirdChannelConfig merchantConfig) {

        // parentId is the key for the XML digest below. The company id for screening comes from
        // the merchant's select section, but the e-commerce number comes from its receive section.
        String parentId = merchantConfig.getParentId();
        String selectUrl = config.getSelectUrl();
        String selectEcCompanyId = merchantConfig.getSelect().getEcCompanyId();
        String ecommerceNo = merchantConfig.getReceive().getEcommerceNo();

        // The interface expects the enum constant's name as the message type.
        String msgType = EmsInterfaceNameEnum.POSTCONTROLLER.name();
        //订单校验
        OrderControlVo orderControlVo = OrderControlVo.builder()
                .ecommerceNo(ecommerceNo)                   //电商企业编号
                .baseProductNo(req.getBaseProductNo())      //产品编号
                .receiverProvinceName(req.getDestProvince())    //收件人省
                .receiverCityName(req.getDestCity())            //收件人市
                .receiverCountyName(req.getDestDistrict())      //收件人县/区
                .receiverAddr(req.getDestDetail())              //收件人详细地址
                .senderProvinceName(req.getSrcProvince())       //发件人省
                .senderCityName(req.getSrcCity())               //发件人市
                .senderCountyName(req.getSrcDistrict())         //发件人县/区
                .senderAddr(req.getSrcDetail())                 //发件人详细地址
                .build();
        // The digest is computed over exactly this XML string, and the same string is sent as
        // logisticsInterface, so the two must stay identical between signing and posting.
        String xml = XmlUtils.objectToXml(orderControlVo, OrderControlVo.class);
        log.info("xml = " + xml);
        String dataDigest = SignUtils.makeSignEMS(xml, parentId);
        OrderControlReq request = OrderControlReq.builder().msgType(msgType).logisticsInterface(xml).ecCompanyId(selectEcCompanyId).dataDigest(dataDigest).build();
        log.info("OrderControlReq=" + request.toString());
        // 返回xml
        String resultXML = restTemplate.postToForm(request, selectUrl);
        log.info("resultXML=" + resultXML);
        // xmlToObject is cast to the requested class, so the response XML has to match the
        // OrderControlResp mapping.
        OrderControlResp result = (OrderControlResp) XmlUtils.xmlToObject(resultXML, OrderControlResp.class);
        log.info("xml resp = " + result.toString());
        return result;
    }

    /**
     * 邮政速递物流 - 订单运费估算
     *
     * @param req 费用估算实体
     * @return OrderExpressEstimateResp
     */
    public OrderExpressEstimateResp allFeeUrl(OrderExpressValuationReq req) {
        // This call takes no merchant config and sends no digest. The parcel weight is turned into
        // text by concatenating it with an empty string.
        String emsUrl = config.getAllFeeUrl();
        OrderExpressEstimateReq request = OrderExpressEstimateReq.builder()
                .productCode(req.getProductCode())
                .weight(req.getParcelWeighs() + "")
                .senderInfo(req.getSrcDetail())
                .receiveInfo(req.getDestDetail())
                .build();
        // fastjson maps the returned JSON onto OrderExpressEstimateResp by field name.
        String json = restTemplate.postToJson(request, emsUrl);
        log.info("json={}", json);
        OrderExpressEstimateResp response = JSON.parseObject(json, OrderExpressEstimateResp.class);
        log.info("response={}", response);
        return response;
    }

    /**
     * 全国邮政 - 订单正式接收
     *
     * @param req            接收订单实体
     * @param ecommerceUserId 电商用户标识
     * @return OrderCreateResponseVo
     */
    public OrderCreateResponseVo receive(OrderExpressAddReq req, String ecommerceUserId, MerchantThirdChannelConfig merchantConfig) {
        // Unlike select, both the company id and the e-commerce number come from the merchant's
        // receive section. parentId again signs the XML.
        String parentId = merchantConfig.getParentId();
        String emsUrl = config.getReceiveUrl();
        String ecCompanyId = merchantConfig.getReceive().getEcCompanyId();
        String ecommerceNo = merchantConfig.getReceive().getEcommerceNo();

        String msgType = EmsInterfaceNameEnum.ORDERCREATE.name();
        String logisticsProvider = EmsTypeEnum.LOGISTICS_PROVIDER_B.code();
        // The created time is taken at call time from DateUtils.getTime, not from the caller's
        // request.
        String createDate = DateUtils.getTime();
        // Sender and receiver are built the same way, from the request's Src fields and Dest
        // fields respectively.
        AddressVo sender = AddressVo.builder()
                .name(req.getSrcName())                 //发件人姓名
                .mobile(req.getSrcPhone())              //发件人电话
                .prov(req.getSrcProvince())             //发件人省
                .city(req.getSrcCity())                 //发件人市
                .county(req.getSrcDistrict())           //发件人区
                .address(req.getSrcDetail())            //发件人详细地址
                .build();
        AddressVo receiver = AddressVo.builder()
                .name(req.getDestName())                //收件人姓名
                .mobile(req.getDestPhone())             //收件人电话
                .prov(req.getDestProvince())            //收件人省
                .city(req.getDestCity())                //收件人市
                .county(req.getDestDistrict())          //收件人区
                .address(req.getDestDetail())           //收件人详细地址
                .build();
        OrderCreateVo orderCreateVo = OrderCreateVo.builder()
                .createdTime(createDate)            //订单创建时间
                .logisticsProvider(logisticsProvider)
                .logisticsOrderNo(req.getOrderNo()) //物流订单号
                .ecommerceNo(ecommerceNo)           //电商企业编号
                .ecommerceUserId(ecommerceUserId)
                .baseProductNo(req.getBaseProductNo())
                .sender(sender)                     //发件人实体
                .receiver(receiver)                 //收件人实体
                .build();
        String xml = XmlUtils.objectToXml(orderCreateVo, OrderCreateVo.class);
        log.info("xml = " + xml);
        // Uses the same sign-then-send order as select, so the signed XML and the posted XML stay
        // the same string.
        String dataDigest = SignUtils.makeSignEMS(xml, parentId);
        OrderExpressCreateReq request = OrderExpressCreateReq.builder()
                .msgType(msgType)
                .logisticsInterface(xml)
                .ecCompanyId(ecCompanyId)
                .dataDigest(dataDigest)
                .build();
        log.info("OrderExpressCreateReq=" + request.toString());
        // 返回xml
        String resultXML = restTemplate.postToForm(request, emsUrl);
        log.info("resultXML=" + resultXML);
        OrderExpressCreateResp result = (OrderExpressCreateResp) XmlUtils.xmlToObject(resultXML, OrderExpressCreateResp.class);
        log.info("xml resp = " + result.toString());

        // Only the nested response item is returned, and the outer envelope is dropped. The chain
        // needs both responseItems and its response to be present in the parsed XML.
        return result.getResponseItems().getResponse();
    }


    /**
     * Queries tracking for one courier order number. Sender, receiver, message kind and batch ids
     * come from the merchant's trace section, while the URL and signing key come from the shared
     * config.
     */
    public OrderExpressTraceResp trace(String thirdOrderNo, MerchantThirdChannelConfig merchantConfig) {
        String appKey = config.getTrace().getAppKey();
        String emsUrl = config.getTrace().getUrl();
        String sendId = merchantConfig.getTrace().getSendId();
        String msgKind = merchantConfig.getTrace().getMsgKind();
        String receiveID = merchantConfig.getTrace().getReceiveID();
        String batchNo = merchantConfig.getTrace().getBatchNo();
        // The province number is sent as the fixed value "99" on every call.
        String proviceNo = "99";
        String dataType = EmsTypeEnum.DATATYPE_JSON.code();
        TraceNoVo traceNo = new TraceNoVo(thirdOrderNo);
        // The message body is the JSON form of a TraceNoVo that holds only the order number.
        String msgBody = JSON.toJSONString(traceNo);
        String dateTime = DateUtils.getTime();
        //签名 ，这里用到的接口密钥是读取的配置文件中的
        String sign = SignUtils.EncodeByMD5(msgBody, appKey);
        log.info("sign = " + sign);
        try {
            // If encoding fails, the error is only logged and the unencoded body is sent, which
            // still matches the signature.
            msgBody = URLEncoder.encode(msgBody, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            log.error("encode error : {}", e.getMessage());
        }
        OrderExpressTraceReq request = OrderExpressTraceReq.builder()
                .sendID(sendId)
                .proviceNo(proviceNo)
                .msgKind(msgKind)
                .serialNo(UUIDUtil.getUUID())
                .sendDate(dateTime)
                .receiveID(receiveID)
                .batchNo(batchNo)
                .dataType(dataType)
                .dataDigest(sign)
                .msgBody(msgBody)
                .build();
        // The request goes out as a form, but the reply is JSON and is parsed with fastjson.
        String resultJson = restTemplate.postToForm(request, emsUrl);
        log.info("resultJson:{}", resultJson);
        OrderExpressTraceResp result = JSON.parseObject(resultJson, OrderExpressTraceResp.class);
        log.info("json resp = {}", result.toString());
        return result;
    }
}
