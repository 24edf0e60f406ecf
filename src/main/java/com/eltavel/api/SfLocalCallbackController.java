/*
 * Receives same-city delivery callbacks from SF and relays each one to the merchant that placed
 * the order. Each of the four handlers first checks the callback signature against the platform's
 * own app id and secret. It then finds the local order by SF order id, loads the order's merchant,
 * and picks test or formal merchant credentials from the environment property. The raw payload is
 * wrapped in an SfLocalMsgInfo envelope tagged with message type 10, 20, 30 or 40, signed with the
 * merchant's credentials and posted to the order's notify URL. Only an acknowledgement with code 0
 * and msg "success" returns the success map to SF; every other outcome ends in a
 * BusinessException.
 */
package com.eltavel.api;

import com.alibaba.fastjson.JSON;
import com.eltavel.config.RequestWrapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.msg.ResponseMsg;
import com.eltavel.msg.SfLocalMsgInfo;
import com.eltavel.pojo.entity.Merchant;
import com.eltavel.pojo.entity.SfLocalOrder;
import com.eltavel.service.MerchantService;
import com.eltavel.service.SfLocalCallbackUrlService;
import com.eltavel.service.SfLocalOrderService;
import com.eltavel.util.HttpUtils;
import com.eltavel.util.NewSignUtil;
import com.eltavel.util.sflocal.vo.DeliveryExceptionCallbackReqVO;
import com.eltavel.util.sflocal.vo.DeliveryStatusChangeCallbackReqVO;
import com.eltavel.util.sflocal.vo.OrderCancelCallbackReq;
import com.eltavel.util.sflocal.vo.OrderFinishCallbackReqVO;
import com.google.gson.Gson;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "顺丰同城的回调接口")
@RequestMapping("/sf/local")
public class SfLocalCallbackController {

    private static final Logger log = LoggerFactory.getLogger(SfLocalCallbackController.class);

    /**
     * Each handler compares this with "test" to choose a merchant credential pair; any other value
     * selects the formal pair.
     */
    @Value("${environment}")
    private String environment;

    /**
     * Resolves an incoming SF order id to the local order row, which holds both the merchant id
     * and the notify URL.
     */
    @Autowired
    private SfLocalOrderService sfLocalOrderService;
    @Autowired
    private MerchantService merchantService;
    @Autowired
    private SfLocalCallbackUrlService sfLocalCallbackUrlService;

    /**
     * Platform-level credentials used only by checkSign to recompute the expected signature of
     * incoming callbacks; outgoing relays are signed with per-merchant credentials instead.
     */
    @Value("${sf-local.app-id}")
    private String sfAppId;

    @Value("${sf-local.app-secret}")
    private String sfAppSecret;

    /**
     * Spring injects a proxy bound to the current request, so this singleton controller can read
     * each call's own body in checkSign.
     */
    @Autowired
    private HttpServletRequest request;

    /**
     * Relays a delivery status change as message type 10 and returns
     * {"error_code":0,"error_msg":"success"} only after the merchant acknowledges it.
     */
    @ApiOperation("配送状态更改")
    @PostMapping("/delivery/status/change/callback")
    public Map<String,Object> deliveryStatusChangeCallback(@RequestBody DeliveryStatusChangeCallbackReqVO deliveryStatusChangeCallbackReqVO,
                                                           @RequestParam String sign){
        // Verification comes first, so an unverified body never triggers a lookup or an outgoing
        // post.
        checkSign(sign);
        //1.根据sfOrderId，获取本地订单，获取商户Id和notifyUrl
        Long sfOrderId = deliveryStatusChangeCallbackReqVO.getSf_order_id();
        // This payload carries the id as a Long, which is turned into a string for the lookup; the
        // finish and cancel payloads already carry it as a String.
        SfLocalOrder sfLocalOrder = sfLocalOrderService.getBySfOrderId(sfOrderId.toString());
        if(sfLocalOrder==null){
            throw new BusinessException("本地没有对应的订单，消息处理异常！");
        }

        // The order row is the only link from an SF callback to the merchant it belongs to.
        Long merchantId = sfLocalOrder.getMerchantId();

        Merchant merchant = merchantService.selectByPrimaryKey(merchantId);
        if(merchant==null){
            throw new BusinessException("本地没有对应的商户，消息处理异常！");
        }

        // A merchant keeps two credential pairs, and only the exact string "test" selects the test
        // pair. The chosen app id is also written into the envelope.
        String appId = null;
        String secret = null;
        if("test".equals(environment)){
            appId = merchant.getTestAppId();
            secret = merchant.getTestAppSecret();
        }else{
            appId = merchant.getFormalAppId();
            secret = merchant.getFormalAppSecret();
        }

        SfLocalMsgInfo sfLocalMsgInfo = new SfLocalMsgInfo();
        sfLocalMsgInfo.setMerchantId(merchantId);
        sfLocalMsgInfo.setAppId(appId);
        // Integer division truncates to whole seconds: 1,700,000,000,123 ms becomes 1,700,000,000.
        Long timestamp = System.currentTimeMillis()/1000;
        sfLocalMsgInfo.setTimestamp(timestamp);
        //配送状态变更
        sfLocalMsgInfo.setMsgType(10);
        // The payload is serialized and then nested as a string field, so the merchant receives it
        // double-encoded and must parse message a second time.
        String jsonMsg = JSON.toJSONString(deliveryStatusChangeCallbackReqVO);
        sfLocalMsgInfo.setMessage(jsonMsg);
        String postJsonStr = JSON.toJSONString(sfLocalMsgInfo);

        String mSign = null;
        try {
            // The exact string that is posted is the one that gets signed, so the merchant can
            // check body and signature together; serializing the envelope again could change the
            // bytes and break that match.
            mSign = NewSignUtil.sign(postJsonStr,appId,secret);
        } catch (RuntimeException e) {
            log.error(e.getMessage());
            throw new BusinessException("消息处理异常！"+e.getMessage());
        }

        String url = sfLocalOrder.getNotifyUrl();
        log.info("get deliveryStatusChangeCallback notifyUrl:{}",url);

        String postJsonResp=null;
        try {
            // The signature is appended to the stored notify URL as the sign query parameter, and
            // the envelope JSON goes in the body.
            postJsonResp = HttpUtils.postJson(url+"?sign="+mSign,postJsonStr);
            log.info("deliveryStatusChangeCallback resp:{}",postJsonResp);

            Gson gson = new Gson();
            // Gson parses the merchant's reply. An empty reply makes fromJson return null, and the
            // exception that follows is caught below like any other failure.
            ResponseMsg responseMsg =gson.fromJson(postJsonResp,ResponseMsg.class);
            // Both conditions must hold: code 0 with msg "fail" still counts as a failure.
            if(responseMsg.getCode()!=0||!"success".equals(responseMsg.getMsg())){
                throw new BusinessException("消息处理异常！");
            }

            Map<String,Object> ret = new HashMap<>();
            ret.put("error_code",0);
            ret.put("error_msg","success");

            return ret;
        } catch (Exception e) {
            log.error("deliveryStatusChangeCallback error,e=",e);
            throw new BusinessException("消息处理异常！"+e.getMessage());
        }
    }


    /**
     * Relays an order-finished callback as message type 20, with the same lookup, signing, posting
     * and acknowledgement steps as the status-change handler.
     */
    @ApiOperation("订单完成")
    @PostMapping("/order/finish/callback")
    public Map<String,Object> orderFinishCallback(@RequestBody OrderFinishCallbackReqVO orderFinishCallbackReqVO,
                                                   @RequestParam String sign){
        checkSign(sign);
        //1.根据sfOrderId，获取本地订单，获取商户Id和notifyUrl
        String sfOrderId = orderFinishCallbackReqVO.getSf_order_id();
        SfLocalOrder sfLocalOrder = sfLocalOrderService.getBySfOrderId(sfOrderId);
        if(sfLocalOrder==null){
            throw new BusinessException("本地没有对应的订单，消息处理异常！");
        }

        Long merchantId = sfLocalOrder.getMerchantId();

        Merchant merchant = merchantService.selectByPrimaryKey(merchantId);
        if(merchant==null){
            throw new BusinessException("本地没有对应的商户，消息处理异常！");
        }

        String appId = null;
        String secret = null;
        if("test".equals(environment)){
            appId = merchant.getTestAppId();
            secret = merchant.getTestAppSecret();
        }else{
            appId = merchant.getFormalAppId();
            secret = merchant.getFormalAppSecret();
        }

        SfLocalMsgInfo sfLocalMsgInfo = new SfLocalMsgInfo();
        sfLocalMsgInfo.setMerchantId(merchantId);
        sfLocalMsgInfo.setAppId(appId);
        Long timestamp = System.currentTimeMillis()/1000;
        sfLocalMsgInfo.setTimestamp(timestamp);
        //订单完成
        sfLocalMsgInfo.setMsgType(20);
        String jsonMsg = JSON.toJSONString(orderFinishCallbackReqVO);
        sfLocalMsgInfo.setMessage(jsonMsg);
        String postJsonStr = JSON.toJSONString(sfLocalMsgInfo);

        String mSign = null;
        try {
            mSign = NewSignUtil.sign(postJsonStr,appId,secret);
        } catch (RuntimeException e) {
            log.error(e.getMessage());
            throw new BusinessException("消息处理异常！"+e.getMessage());
        }

        String url = sfLocalOrder.getNotifyUrl();
        log.info("get orderFinishCallback notifyUrl:{}",url);

        String postJsonResp=null;
        try {
            postJsonResp = HttpUtils.postJson(url+"?sign="+mSign,postJsonStr);
            log.info("orderFinishCallback resp:{}",postJsonResp);

            Gson gson = new Gson();
            ResponseMsg responseMsg =gson.fromJson(postJsonResp,ResponseMsg.class);
            // The acknowledgement rule is the same as in the other handlers: only code 0 with msg
            // "success" returns the success map.
            if(responseMsg.getCode()!=0||!"success".equals(responseMsg.getMsg())){
                throw new BusinessException("消息处理异常！");
            }

            Map<String,Object> ret = new HashMap<>();
            ret.put("error_code",0);
            ret.put("error_msg","success");

            return ret;
        } catch (Exception e) {
            log.error("orderFinishCallback error,e=",e);
            throw new BusinessException("消息处理异常！"+e.getMessage());
        }
    }


    /**
     * Relays a cancellation made on SF's side as message type 30; the flow matches the other
     * handlers.
     */
    @ApiOperation("顺丰原因取消")
    @PostMapping("/order/cancel/callback")
    public Map<String,Object> orderCancelCallback(@RequestBody OrderCancelCallbackReq orderCancelCallbackReq,
                                                    @RequestParam String sign){
        checkSign(sign);
        //1.根据sfOrderId，获取本地订单，获取商户Id和notifyUrl
        String sfOrderId = orderCancelCallbackReq.getSf_order_id();
        SfLocalOrder sfLocalOrder = sfLocalOrderService.getBySfOrderId(sfOrderId);
        if(sfLocalOrder==null){
            throw new BusinessException("本地没有对应的订单，消息处理异常！");
        }

        Long merchantId = sfLocalOrder.getMerchantId();

        Merchant merchant = merchantService.selectByPrimaryKey(merchantId);
        if(merchant==null){
            throw new BusinessException("本地没有对应的商户，消息处理异常！");
        }

        String appId = null;
        String secret = null;
        if("test".equals(environment)){
            appId = merchant.getTestAppId();
            secret = merchant.getTestAppSecret();
        }else{
            appId = merchant.getFormalAppId();
            secret = merchant.getFormalAppSecret();
        }

        SfLocalMsgInfo sfLocalMsgInfo = new SfLocalMsgInfo();
        sfLocalMsgInfo.setMerchantId(merchantId);
        sfLocalMsgInfo.setAppId(appId);
        Long timestamp = System.currentTimeMillis()/1000;
        sfLocalMsgInfo.setTimestamp(timestamp);
        //原因取消
        sfLocalMsgInfo.setMsgType(30);
        String jsonMsg = JSON.toJSONString(orderCancelCallbackReq);
        sfLocalMsgInfo.setMessage(jsonMsg);
        String postJsonStr = JSON.toJSONString(sfLocalMsgInfo);

        String mSign = null;
        try {
            mSign = NewSignUtil.sign(postJsonStr,appId,secret);
        } catch (RuntimeException e) {
            log.error(e.getMessage());
            throw new BusinessException("消息处理异常！"+e.getMessage());
        }

        String url = sfLocalOrder.getNotifyUrl();
        log.info("get orderCancelCallback notifyUrl:{}",url);

        String postJsonResp=null;
        try {
            postJsonResp = HttpUtils.postJson(url+"?sign="+mSign,postJsonStr);
            log.info("orderCancelCallback resp:{}",postJsonResp);

            Gson gson = new Gson();
            ResponseMsg responseMsg =gson.fromJson(postJsonResp,ResponseMsg.class);
            if(responseMsg.getCode()!=0||!"success".equals(responseMsg.getMsg())){
                throw new BusinessException("消息处理异常！");
            }

            Map<String,Object> ret = new HashMap<>();
            ret.put("error_code",0);
            ret.put("error_msg","success");

            return ret;
        } catch (Exception e) {
            log.error("orderCancelCallback error,e=",e);
            throw new BusinessException("消息处理异常！"+e.getMessage());
        }
    }

    /**
     * Relays a delivery exception as message type 40. As in the status-change handler, the id
     * arrives as a Long.
     */
    @ApiOperation("配送异常")
    @PostMapping("/delivery/exception/callback")
    public Map<String,Object> deliveryExceptionCallback(@RequestBody DeliveryExceptionCallbackReqVO deliveryExceptionCallbackReqVO,
                                                          @RequestParam String sign){
        checkSign(sign);
        //1.根据sfOrderId，获取本地订单，获取商户Id和notifyUrl
        Long sfOrderId = deliveryExceptionCallbackReqVO.getSf_order_id();
        SfLocalOrder sfLocalOrder = sfLocalOrderService.getBySfOrderId(sfOrderId.toString());
        if(sfLocalOrder==null){
            throw new BusinessException("本地没有对应的订单，消息处理异常！");
        }

        Long merchantId = sfLocalOrder.getMerchantId();

        Merchant merchant = merchantService.selectByPrimaryKey(merchantId);
        if(merchant==null){
            throw new BusinessException("本地没有对应的商户，消息处理异常！");
        }

        String appId = null;
        String secret = null;
        if("test".equals(environment)){
            appId = merchant.getTestAppId();
            secret = merchant.getTestAppSecret();
        }else{
            appId = merchant.getFormalAppId();
            secret = merchant.getFormalAppSecret();
        }

        SfLocalMsgInfo sfLocalMsgInfo = new SfLocalMsgInfo();
        sfLocalMsgInfo.setMerchantId(merchantId);
        sfLocalMsgInfo.setAppId(appId);
        Long timestamp = System.currentTimeMillis()/1000;
        sfLocalMsgInfo.setTimestamp(timestamp);
        //配送异常
        sfLocalMsgInfo.setMsgType(40);
        String jsonMsg = JSON.toJSONString(deliveryExceptionCallbackReqVO);
        sfLocalMsgInfo.setMessage(jsonMsg);
        String postJsonStr = JSON.toJSONString(sfLocalMsgInfo);

        String mSign = null;
        try {
            mSign = NewSignUtil.sign(postJsonStr,appId,secret);
        } catch (RuntimeException e) {
            log.error(e.getMessage());
            throw new BusinessException("消息处理异常！"+e.getMessage());
        }

        String url = sfLocalOrder.getNotifyUrl();
        log.info("get deliveryExceptionCallback notifyUrl:{}",url);

        String postJsonResp=null;
        try {
            // A failure here is never retried; SF receives an exception in place of the success
            // map.
            postJsonResp = HttpUtils.postJson(url+"?sign="+mSign,postJsonStr);
            log.info("deliveryExceptionCallback resp:{}",postJsonResp);

            Gson gson = new Gson();
            ResponseMsg responseMsg =gson.fromJson(postJsonResp,ResponseMsg.class);
            if(responseMsg.getCode()!=0||!"success".equals(responseMsg.getMsg())){
                throw new BusinessException("消息处理异常！");
            }

            Map<String,Object> ret = new HashMap<>();
            ret.put("error_code",0);
            ret.put("error_msg","success");

            return ret;
        } catch (Exception e) {
            log.error("deliveryExceptionCallback error,e=",e);
            throw new BusinessException("消息处理异常！"+e.getMessage());
        }
    }

    /**
     * 顺丰回调验签：请求体按调用顺丰时的签名规则、用同一组开发者 id 与密钥签名，须与 sign 相同
     */
    private void checkSign(String sign) {
        // Recomputes the signature over the body string that RequestWrapper reads from the current
        // request, not over a serialization of the bound VO.
        String expected;
        try {
            expected = NewSignUtil.sign(new RequestWrapper(request).getBody(), sfAppId, sfAppSecret);
        } catch (IOException e) {
            // A failure to read the body ends the callback the same way as the handler's other
            // failures.
            throw new BusinessException("消息处理异常！" + e.getMessage());
        }
        // This is an exact, case-sensitive match. A request without sign never gets here, because
        // the handlers declare it as a required request parameter and Spring rejects the call
        // before it runs.
        if (!expected.equals(sign)) {
            throw new BusinessException("顺丰同城回调签名校验不通过！");
        }
    }
}
