/*
 * Exercises the courier integration inside a full Spring Boot test context. Most tests build a
 * request object, turn its payload into XML or JSON, and post it through RestTemplateUtils. The
 * target URL mostly comes from EmsApiConfig, and the reply is parsed back into a matching response
 * type. Signatures come from SignUtils, keyed with the merchant's parentId in the create and
 * control tests. getMerchantThirdChannelConfig supplies per-merchant settings that
 * createOrderlTest, traceTest and OrderControlTest read. The cancel and apply tests only build and
 * sign their requests and parse fixed XML literals, while main and waybillTraceMD5 compute a trace
 * digest offline without Spring.
 */
package com.eltavel.business.emsx.test;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.emsx.config.EmsApiConfig;
import com.eltavel.business.emsx.config.MerchantThirdChannelConfig;
import com.eltavel.business.emsx.enums.EmsInterfaceNameEnum;
import com.eltavel.business.emsx.enums.EmsTypeEnum;
import com.eltavel.business.emsx.req.ApplyReq;
import com.eltavel.business.emsx.req.OrderControlReq;
import com.eltavel.business.emsx.req.OrderExpressAddReq;
import com.eltavel.business.emsx.req.OrderExpressCancelReq;
import com.eltavel.business.emsx.req.OrderExpressCreateReq;
import com.eltavel.business.emsx.req.OrderExpressEstimateReq;
import com.eltavel.business.emsx.req.OrderExpressSieveReq;
import com.eltavel.business.emsx.req.OrderExpressTraceReq;
import com.eltavel.business.emsx.req.OrderExpressValuationReq;
import com.eltavel.business.emsx.resp.ApplyResp;
import com.eltavel.business.emsx.resp.OrderControlResp;
import com.eltavel.business.emsx.resp.OrderExpressAddResp;
import com.eltavel.business.emsx.resp.OrderExpressCancelResp;
import com.eltavel.business.emsx.resp.OrderExpressCreateResp;
import com.eltavel.business.emsx.resp.OrderExpressEstimateResp;
import com.eltavel.business.emsx.resp.OrderExpressSieveResp;
import com.eltavel.business.emsx.resp.OrderExpressTraceResp;
import com.eltavel.business.emsx.resp.OrderExpressValuationResp;
import com.eltavel.business.emsx.util.RestTemplateUtils;
import com.eltavel.business.emsx.util.SignUtils;
import com.eltavel.business.emsx.util.XmlUtils;
import com.eltavel.business.emsx.vo.address.AddressVo;
import com.eltavel.business.emsx.vo.apply.ApplyBranchAddressVo;
import com.eltavel.business.emsx.vo.apply.ApplyVo;
import com.eltavel.business.emsx.vo.cancel.EventBodyDetailVo;
import com.eltavel.business.emsx.vo.cancel.EventBodyVo;
import com.eltavel.business.emsx.vo.cancel.EventHeaderVo;
import com.eltavel.business.emsx.vo.cancel.LogisticsEventVo;
import com.eltavel.business.emsx.vo.cancel.LogisticsEventsVo;
import com.eltavel.business.emsx.vo.control.OrderControlVo;
import com.eltavel.business.emsx.vo.create.OrderCreateVo;
import com.eltavel.business.emsx.vo.trace.TraceNoVo;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.service.MerchantThirdChannelService;
import com.eltavel.util.UUIDUtil;
import com.sun.org.apache.xerces.internal.impl.dv.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.util.CollectionUtils;

@RunWith(SpringJUnit4ClassRunner.class)
@SpringBootTest
@WebAppConfiguration
@AutoConfigureMockMvc
public class MainTest {
    private static final Logger log = LoggerFactory.getLogger(MainTest.class);
    @Autowired
    private MerchantThirdChannelService merchantThirdChannelService;
    @Autowired
    private RestTemplateUtils restTemplate;
    @Autowired
    private EmsApiConfig config;

    /**
     * Loads the settings of merchant 105 for channel type "emsx": the row's appSecret column holds
     * JSON that fastjson maps onto MerchantThirdChannelConfig, which carries parentId and the
     * receive, select and trace sections read by the tests. It returns null when no row matches,
     * and the callers invoke getters on the result directly, so those tests need such a row in the
     * database.
     */
    private MerchantThirdChannelConfig getMerchantThirdChannelConfig() {
        Long merchantId = 105L;
        String[] types = {"emsx"};
        List<MerchantThirdChannel> merchantThirdChannels = merchantThirdChannelService.getByMerchantIdAndTypes(merchantId, types);
        // CollectionUtils.isEmpty is true for null as well as for an empty list, so this branch
        // runs only when at least one row came back.
        if (!CollectionUtils.isEmpty(merchantThirdChannels) && !merchantThirdChannels.isEmpty()) {
            //一个渠道，只取第一条
            String appSecret = merchantThirdChannels.get(0).getAppSecret();
            // Only the first row is used, so with several matching rows the order returned by the
            // service decides which settings apply.
            MerchantThirdChannelConfig config = JSON.parseObject(appSecret, MerchantThirdChannelConfig.class);
            return config;
        }
        return null;
    }

    @Test
    public void createOrderlTest() {
        MerchantThirdChannelConfig merchantThirdChannel = getMerchantThirdChannelConfig();
        String parentId = merchantThirdChannel.getParentId();
        // The create call goes to the receive URL and uses the receive section's company and
        // e-commerce numbers, while parentId is the key used for signing below.
        String emsUrl = config.getReceiveUrl();
        String ecCompanyId = merchantThirdChannel.getReceive().getEcCompanyId();
        String ecommerceNo = merchantThirdChannel.getReceive().getEcommerceNo();
        String msgType = EmsInterfaceNameEnum.ORDERCREATE.name();
        String baseProductNo = EmsTypeEnum.BASEPROJECTNO_BJ.code();
        String logisticsProvider = EmsTypeEnum.LOGISTICS_PROVIDER_B.code();
        // Enum codes are strings; NumberUtils.toInt returns 0 instead of throwing when a code is
        // not numeric, so a non-numeric code would silently send 0 in these integer fields.
        int senderType = NumberUtils.toInt(EmsTypeEnum.SENDERTYPE_X.code());
        int innerChannel = NumberUtils.toInt(EmsTypeEnum.INNERCHANNEL_ZJ.code());
        //内件种类
        int contentsAttribute = NumberUtils.toInt(EmsTypeEnum.CONTENTSATTRIBUTE_XH.code());
        //保险标记
        int insuranceFlag = NumberUtils.toInt(EmsTypeEnum.INSURANEFLAG_JB.code());
        //支付方式
        int paymentMode = NumberUtils.toInt(EmsTypeEnum.PAYMENTMODE_SJ.code());

        // Sender and receiver are built with identical contact and address data.
        AddressVo sender = AddressVo.builder()
                .name("测试")//联系人
                .postCode("510000")//邮政编码
                .phone("020-12345678")//固定电话
                .mobile("020-12345678")//移动电话
                .prov("广东省")//省
                .city("广州市")//市
                .county("白云区")//区
                .address("测试单")//地址
                .build();
        AddressVo receiver = AddressVo.builder()
                .name("测试")//联系人
                .postCode("510000")//邮政编码
                .phone("020-12345678")//固定电话
                .mobile("020-12345678")//移动电话
                .prov("广东省")//省
                .city("广州市")//市
                .county("白云区")//区
                .address("测试单")//地址
                .build();

        // Order number, product number, created time and collection amount are fixed literals, so
        // repeated runs submit the same logistics order number.
        OrderCreateVo orderCreateVo = OrderCreateVo.builder()
                .createdTime("2020-01-15 17:28:04")
                .logisticsProvider(logisticsProvider)
                .ecommerceNo(ecommerceNo)
                .ecommerceUserId("2")
                .senderType(senderType)
                .innerChannel(innerChannel)
                .logisticsOrderNo("816047776752203569")
                .contentsAttribute(contentsAttribute)
                .baseProductNo(baseProductNo)
                .bizProductNo("112104302300991")
                .insuranceFlag(insuranceFlag)//保险标记
                .paymentMode(paymentMode)//支付方式
                .codAmount("61.00")//代收货款金额
                .sender(sender)
                .receiver(receiver)
                .build();

        // The signature must be computed over exactly this XML string, since the same string is
        // sent as logisticsInterface; changing the XML after signing would make dataDigest no
        // longer match.
        String xml = XmlUtils.objectToXml(orderCreateVo, OrderCreateVo.class);
        log.info("xml = " + xml);
        String dataDigest = SignUtils.makeSignEMS(xml, parentId);
        OrderExpressCreateReq request = OrderExpressCreateReq.builder()
                .msgType(msgType)
                .logisticsInterface(xml)
                .ecCompanyId(ecCompanyId)
                .dataDigest(dataDigest)
                .build();
        log.info("OrderExpressCreateReq=" + request.toString());
        // The request is sent as form fields, and the reply body is read as XML and mapped onto
        // OrderExpressCreateResp.
        String resultXML = restTemplate.postToForm(request, emsUrl);
        log.info("resultXML=" + resultXML);
        OrderExpressCreateResp result = XmlUtils.xmlToObject(resultXML, OrderExpressCreateResp.class);
        log.info("xml resp = " + result.toString());
    }

    @Test
    public void rderExpressEstimateTest() {
        // Unlike the create call, this fee estimate is posted as JSON to the all-fee URL with no
        // signature, and weight and addresses travel as plain strings.
        String emsUrl = config.getAllFeeUrl();
        String product = EmsTypeEnum.PRODUCTCODE_BG.code();
        OrderExpressEstimateReq request = OrderExpressEstimateReq.builder()
                .productCode(product)//邮件类别
                .weight("1000")
                .senderInfo("安徽省合肥市巢湖市盐务管理局")
                .receiveInfo("安徽省合肥市巢湖市人民政府")
                .build();
        String json = restTemplate.postToJson(request, emsUrl);
        log.info("json={}", json);
        OrderExpressEstimateResp response = JSON.parseObject(json, OrderExpressEstimateResp.class);
        log.info("response={}", response);
        String resultCode = response.getStatus();
        // Only a status of "T" is logged as success; any other value, including null, just skips
        // the log line.
        if ("T".equals(resultCode)) {
            log.info("OK");
        }
    }

    @Test
    public void traceTest() {
        MerchantThirdChannelConfig merchantConfig = getMerchantThirdChannelConfig();
        // The signing key and endpoint come from the shared trace config, while sender, receiver,
        // message kind and batch number come from the merchant's trace section.
        String appKey = config.getTrace().getAppKey();
        String emsUrl = config.getTrace().getUrl();

        String sendId = merchantConfig.getTrace().getSendId(); //发送方
        String msgKind = merchantConfig.getTrace().getMsgKind();
        String receiveID = merchantConfig.getTrace().getReceiveID(); //接收方
        String batchNo = merchantConfig.getTrace().getBatchNo();
        String proviceNo = "99";
        String dataType = EmsTypeEnum.DATATYPE_JSON.code();

        // The message body is the JSON form of a single trace number.
        TraceNoVo traceNo = new TraceNoVo("1126531180784");
        String msgBody = JSON.toJSONString(traceNo);

        // The digest is taken over the raw JSON before it is URL-encoded below, so the signature
        // covers the unencoded body even though the encoded body is what gets sent.
        String sign = SignUtils.EncodeByMD5(msgBody, appKey);
        log.info("sign = " + sign);

        try {
            // Encoding with UTF-8 cannot raise UnsupportedEncodingException because every JVM must
            // support UTF-8, so the empty catch is never reached for this charset.
            msgBody = URLEncoder.encode(msgBody, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
        }
        // The send date is a fixed literal, while serialNo comes from UUIDUtil.getUUID.
        OrderExpressTraceReq request = OrderExpressTraceReq.builder().sendID(sendId)
                .proviceNo(proviceNo).msgKind(msgKind).serialNo(UUIDUtil.getUUID())
                .sendDate("2022-04-27 10:12:01").receiveID(receiveID).batchNo(batchNo)
                .dataType(dataType).dataDigest(sign).msgBody(msgBody)
                .build();
        // The request goes out as form fields, but this endpoint's reply is parsed as JSON rather
        // than XML.
        String resultJson = restTemplate.postToForm(request, emsUrl);
        log.info("resultJson:{}", resultJson);
        OrderExpressTraceResp result = JSON.parseObject(resultJson, OrderExpressTraceResp.class);
        log.info("json resp = {}", result.toString());
    }

    @Test
    public void OrderControlTest() {
        // Uses the same XML-then-sign flow as createOrderlTest but targets the select URL with the
        // select section's company id, while ecommerceNo still comes from the receive section.
        MerchantThirdChannelConfig merchantThirdChannel = getMerchantThirdChannelConfig();
        String parentId = merchantThirdChannel.getParentId();
        String selectUrl = config.getSelectUrl();
        String selectEcCompanyId = merchantThirdChannel.getSelect().getEcCompanyId();
        String ecommerceNo = merchantThirdChannel.getReceive().getEcommerceNo();
        String msgType = EmsInterfaceNameEnum.POSTCONTROLLER.name();
        OrderControlVo orderControlVo = OrderControlVo.builder()
                .ecommerceNo(ecommerceNo)
                .baseProductNo("1")
                //收件人省名称
                .receiverProvinceName("新疆维吾尔自治区")
                //收件人市名称
                .receiverCityName("乌鲁木齐市")
                //收件人区县名称
                .receiverCountyName("中国")
                //收件人地址
                .receiverAddr("府前中路102号")
                //寄件人省名称
                .senderProvinceName("北京")
                //寄件人市名称
                .senderCityName("北京市")
                //寄件人区县名称
                .senderCountyName("中国")
                //寄件人详细地址
                .senderAddr("永安路173号")
                .build();

        String xml = XmlUtils.objectToXml(orderControlVo, OrderControlVo.class);
        log.info("xml = " + xml);
        // Signed with parentId over the exact XML that becomes logisticsInterface, so the XML must
        // not change after this call.
        String dataDigest = SignUtils.makeSignEMS(xml, parentId);
        OrderControlReq request = OrderControlReq.builder()
                .msgType(msgType)
                .logisticsInterface(xml)
                .ecCompanyId(selectEcCompanyId)
                .dataDigest(dataDigest)
                .build();
        log.info("OrderControlReq=" + request.toString());
        String resultXML = restTemplate.postToForm(request, selectUrl);
        log.info("resultXML=" + resultXML);
        OrderControlResp result = XmlUtils.xmlToObject(resultXML, OrderControlResp.class);
        log.info("xml resp = " + result.toString());
    }

    @Test
    public void WayBillTest() {
    }

    /**
     * Builds offline the form fields of a trace request as a map and prints it, without the Spring
     * context.
     */
    public static void main(String[] args) {
        String traceStr = "{\"traces\":[{\"opOrgCode\":\"23802100\",\"opTime\":\"2020-07-27 18:07:27\",\"opName\":\"试投\",\"traceNo\":\"1105620898726\",\"opDesc\":\"【邮政安徽省巢湖市】安排投递,投递员:机构管理员,电话:13800000000\",\"operatorNo\":\"23802100ADMIN\",\"opCode\":\"70\",\"opOrgName\":\"邮政安徽省巢湖市\",\"opOrgProvName\":\"安徽省\",\"operatorName\":\"机构管理员\",\"opOrgCity\":\"合肥市\"}]}";
        String key = "YOUR_APP_KEY";
        Map<String, String> msgMap = new HashMap<>();
        msgMap.put("sendId", "JDPT");
        msgMap.put("batchNo", "999");
        msgMap.put("proviceNo", "99");
        msgMap.put("sendDate", "2022-04-21 14:21:51");
        msgMap.put("msgKind", "YOUR_MSG_KIND");
        msgMap.put("receiveID", "YOUR_RECEIVE_ID");
        msgMap.put("serialNo", "202204210000000002");
        msgMap.put("dataType", "1");
        // URLEncoder.encode is given UTF-8 explicitly, so the Chinese text in traceStr encodes
        // the same on every machine.
        try {
            // A failure here would leave msgBody out of the map, but UTF-8 is always available, so
            // the catch does not run in practice.
            msgMap.put("msgBody", URLEncoder.encode(traceStr, StandardCharsets.UTF_8.name()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The digest covers the unencoded trace JSON with the key appended directly after it, not
        // the URL-encoded msgBody that is placed in the map.
        String dataDigest = waybillTraceMD5(traceStr + key);
        msgMap.put("dataDigest", dataDigest);
        System.out.println(msgMap);
    }

    /**
     * 读取json文件
     */
    public static String readJsonFile(File jsonFile) {
        // The text is decoded from UTF-8 one char at a time. An empty file gives an empty string,
        // and any exception, such as a missing file, is logged and turns into a null return.
        String jsonStr = "";
        log.info("————开始读取" + jsonFile.getPath() + "文件————");
        try {
            FileReader fileReader = new FileReader(jsonFile);
            Reader reader = new InputStreamReader(new FileInputStream(jsonFile), "utf-8");
            int ch = 0;
            StringBuffer sb = new StringBuffer();
            // read returns -1 only at end of stream; otherwise it returns one UTF-16 unit in 0 to
            // 65535, so the char cast is lossless and characters outside the BMP are rebuilt from
            // their two units.
            while ((ch = reader.read()) != -1) {
                sb.append((char) ch);
            }
            fileReader.close();
            reader.close();
            jsonStr = sb.toString();
            log.info("————读取" + jsonFile.getPath() + "文件结束!————");
            return jsonStr;
        } catch (Exception e) {
            log.info("————读取" + jsonFile.getPath() + "文件出现异常，读取失败!————");
            e.printStackTrace();
            return null;
        }

    }
    /**
     * Returns null for null or empty input. Otherwise it takes the MD5 of the UTF-8 bytes, writes
     * the 16-byte digest as 32 lowercase hex characters, and Base64-encodes the bytes of that hex
     * text rather than the raw digest. 32 bytes make ten full 3-byte groups plus two leftover
     * bytes, so the result is always 44 characters ending in one '='.
     */
    private static String waybillTraceMD5(String str) {
        String md5Str = null;
        String md5Str1 = null;
        if (str == null || str.length() == 0) {
            return md5Str1;
        }

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            try {
                md.update(str.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            byte[] b = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            // Java bytes are signed, so each is shifted into 0 to 255 and padded to two hex
            // digits: byte -1 becomes 255 and prints "ff", while byte 10 stays 10 and prints "0"
            // then "a", giving "0a", which keeps the output at exactly two digits per byte.
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            md5Str = buf.toString();
            System.out.println("md5---------"+md5Str);
            try {
                // The hex string is plain ASCII, so its UTF-8 bytes are one per character and the
                // Base64 input is always 32 bytes long.
                md5Str1 = Base64.encode(md5Str.getBytes("UTF-8"));
                System.out.println("Base64---------"+md5Str1);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Str1;
    }

    /**
     * 筛单查询
     */
    @Test
    public void orderExpressSieveTest() {

        // The signature is computed first from a fixed string, then carried in the request's sign
        // field; the reply is parsed as JSON.
        String sign = SignUtils.sign("salt省市县名称全拼");

        OrderExpressSieveReq request = OrderExpressSieveReq.builder()
                .address("寄件人地址")
                .time("时间")
                .provName("陕西省")
                .cityName("西安市")
                .contyName("碑林区")
                .bizProductNo("No00001")
                .sign(sign)
                .build();

        String json = restTemplate.postToJson(request, "emsUrl");
        OrderExpressSieveResp response = JSON.parseObject(json, OrderExpressSieveResp.class);

    }

    /**
     * 运费估算
     */
    @Test
    public void orderExpressValuationTest() {

        // Same shape as the sieve test: a signature over a fixed string, placed in the sign field
        // of a JSON request whose reply maps onto OrderExpressValuationResp.
        String sign = SignUtils.sign("salt未知");

        OrderExpressValuationReq request = OrderExpressValuationReq.builder()
                .orderNo("订单号")
                .waybillNo("运单号")
                .authorization("授权码")
                .sign(sign)
                .build();

        String json = restTemplate.postToJson(request, "emsUrl");
        OrderExpressValuationResp response = JSON.parseObject(json, OrderExpressValuationResp.class);

    }

    /**
     * 下单
     */
    @Test
    public void OrderExpressAddTest() {

        // The signature goes into sendSign rather than a dataDigest field.
        String sign = SignUtils.sign("salt未知");

        // Only name and address are set on each party; every other AddressVo field keeps whatever
        // value the builder leaves unset.
        AddressVo sender = AddressVo.builder()
                .name("寄件人姓名")
                .address("寄件人地址")
                .build();
        AddressVo receiver = AddressVo.builder()
                .name("收件人姓名")
                .address("收件人地址")
                .build();

        OrderExpressAddReq request = OrderExpressAddReq.builder()
                .sender(sender)
                .receiver(receiver)
                .sendSign(sign)
                .build();

        String json = restTemplate.postToJson(request, "emsUrl");
        OrderExpressAddResp response = JSON.parseObject(json, OrderExpressAddResp.class);

    }

    @Test
    public void orderCancelTest() {
        String msgType = EmsInterfaceNameEnum.ORDERCANCEL.name();
        // The cancel payload nests as LogisticsEventsVo, then LogisticsEventVo, then a header plus
        // a body wrapping one detail, and XmlUtils turns that whole tree into the XML that gets
        // signed.
        EventHeaderVo eventHeader = EventHeaderVo.builder()
                .eventType(msgType)
                .eventTime("2019-02-23 16:37:15")
                .eventSource("AMAZON")
                .eventTarget("JDPT")
                .build();
        EventBodyDetailVo bodyDetailVo = EventBodyDetailVo.builder()
                .logisticsProvider("B")
                .ecommerceNo("AMAZON")
                .createdTime("2017-12-20 00:00:00")
                .build();
        EventBodyVo body = new EventBodyVo(bodyDetailVo);
        LogisticsEventVo logisticsEvent = LogisticsEventVo.builder()
                .eventBody(body)
                .eventHeader(eventHeader)
                .build();
        LogisticsEventsVo logisticsEventsVo = new LogisticsEventsVo(logisticsEvent);

        String xml = XmlUtils.objectToXml(logisticsEventsVo, LogisticsEventsVo.class);
        log.info("xml = " + xml);
        // Signed with SignUtils.sign over the XML alone, without the parentId key used by the
        // create and control calls.
        String sign = SignUtils.sign(xml);
        log.info("sign = " + sign);
        OrderExpressCancelReq request = OrderExpressCancelReq.builder()
                .logisticsInterface(xml)
                .dataDigest(sign)
                .msgType(msgType)
                .ecCompanyId("AMAZON")
                .build();
        String resultXML = "xml";
        // The request above is built but not posted; this fixed reply with success false is parsed
        // so that the mapping onto OrderExpressCancelResp can be checked in the log.
        resultXML = "<responses>\n" +
                "    <responseItems>\n" +
                "        <response>\n" +
                "            <logistics_order_no>LP00086773322982</logistics_order_no>\n" +
                "            <waybill_no>1223345</waybill_no>\n" +
                "            <success>false</success>\n" +
                "            <message>B01</message>\n" +
                "        </response>\n" +
                "    </responseItems>\n" +
                "</responses>";
        OrderExpressCancelResp result = XmlUtils.xmlToObject(resultXML, OrderExpressCancelResp.class);
        log.info("xml resp = " + result.toString());
    }

    /**
     * 测试方法
     */
    @Test
    public void testEMSXService() {
        // Builds a subscription-apply payload from the fixed values x1 to x3, signs its XML with
        // SignUtils.sign, and fills an ApplyReq with setters instead of a builder.
        String msgType = EmsInterfaceNameEnum.SUBSCRIPTION_APPLY.name();

        ApplyVo applyXML = new ApplyVo();
        applyXML.setCreatedTime("x1");
        applyXML.setSellerId("x2");
        ApplyBranchAddressVo applyBranchAddressXML = new ApplyBranchAddressVo();
        applyBranchAddressXML.setBranchAddressId("x3");
        applyXML.setApplyBranchAddress(applyBranchAddressXML);
        String xml = XmlUtils.objectToXml(applyXML, ApplyVo.class);
        log.info("xml = " + xml);
        String sign = SignUtils.sign(xml);
        log.info("sign = " + sign);

        ApplyReq applyReq = new ApplyReq();
        applyReq.setMsgType(msgType);
        applyReq.setMsgId("x1");
        applyReq.setDataDigest(sign);
        applyReq.setLogisticsInterface(xml);

        String resultXML = "xml";
        // isNotBlank is true for the value "xml", so the first branch runs and resultXML is
        // replaced by the literal response below.
        if (StringUtils.isNotBlank(resultXML)) {
            // The indentation inside this literal uses non-breaking spaces (U+00A0) rather than
            // ordinary spaces, so the parsed text between the elements contains those characters.
            resultXML = "<response>\n" +
                    "\u00a0\u00a0\u00a0\u00a0<success>true</success>\n" +
                    "\u00a0\u00a0\u00a0\u00a0<errorCode>1</errorCode>\n" +
                    "\u00a0\u00a0\u00a0\u00a0<errorMsg>xx</errorMsg>\n" +
                    "</response>";
            ApplyResp applyResp = XmlUtils.xmlToObject(resultXML, ApplyResp.class);
            log.info("xml resp = " + applyResp.toString());
        } else {
            log.error("xml resp = error");
        }
    }
}
