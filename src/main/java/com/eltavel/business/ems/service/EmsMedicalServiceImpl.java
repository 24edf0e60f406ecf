/*
 * Wraps the EMS postal API for order creation, freight quotes, order detail and logistics queries,
 * cancellation and mail-number binding, and handles EMS's encrypted status callback. Each outbound
 * method copies the caller's business object into an EMS request and calls EMSApiImpl. It turns a
 * failed reply into an error BaseResponse and otherwise unwraps the decrypted payload. Local
 * orders are keyed by the pair orderId = EMS thirdOrderId and deliveryNo = EMS orderId;
 * createOrder writes them, and bindMailCode and emsMailCallBack read them back. The callback
 * refreshes the stored status, appends a status row, then forwards the result to the order's
 * stored URL, and failures go to setRabbitAndRedis for retry.
 */
package com.eltavel.business.ems.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.ems.constant.EmsOrderStatus;
import com.eltavel.business.ems.constant.PaymentWayEnum;
import com.eltavel.business.ems.constant.PlatformEnum;
import com.eltavel.business.ems.req.EmsCancelOrderReq;
import com.eltavel.business.ems.req.EmsCancelOrderRequestBusiness;
import com.eltavel.business.ems.req.EmsCreateOrderBusiness;
import com.eltavel.business.ems.req.EmsCreateOrderMailInfosBusiness;
import com.eltavel.business.ems.req.EmsCreateOrderReq;
import com.eltavel.business.ems.req.EmsMailCallBack;
import com.eltavel.business.ems.req.EmsMailCallBackMedical;
import com.eltavel.business.ems.req.EmsQueryFreightBusiness;
import com.eltavel.business.ems.req.EmsQueryFreightReq;
import com.eltavel.business.ems.req.EmsQueryOrderDetailsReq;
import com.eltavel.business.ems.resp.EmsBaseResp;
import com.eltavel.business.ems.resp.EmsCancelOrderResp;
import com.eltavel.business.ems.resp.EmsCreateOrderResp;
import com.eltavel.business.ems.resp.EmsQueryFreightResp;
import com.eltavel.business.ems.resp.EmsQueryOrderDetailsResp;
import com.eltavel.business.ems.resp.EmsQueryOrderLogisticsResp;
import com.eltavel.business.ems.util.RSAUtils;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.business.po.Order;
import com.eltavel.business.po.OrderStatus;
import com.eltavel.dao.DicDocDetailMapper;
import com.eltavel.dao.EmsPartnerMapper;
import com.eltavel.dao.OrderMapper;
import com.eltavel.dao.OrderStatusMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.msg.ResponseMsg;
import com.eltavel.pojo.bo.DicDocDetailBO;
import com.eltavel.pojo.entity.EmsPartner;
import com.eltavel.pojo.qo.OrderQO;
import com.eltavel.util.HttpUtils;
import com.eltavel.util.RabbitUtils;
import com.eltavel.util.RedisUtil;
import com.eltavel.util.RequestHolder;
import com.ebaiyihui.framework.response.BaseResponse;
import com.ebaiyihui.framework.utils.UUIDUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class EmsMedicalServiceImpl implements IEmsMedicalService {

    private static final Logger log = LoggerFactory.getLogger(EmsMedicalServiceImpl.class);
    /**
     * Resolves the customer id on an incoming callback to the partner whose partnerKey decrypts
     * the message and whose rowNo is sent as emsBusinessNO.
     */
    private final EmsPartnerMapper emsPartnerMapper;
    /**
     * Turns district and city names into region codes for both addresses in createOrder and
     * queryEMSFreight.
     */
    private final DicDocDetailMapper dicDocDetailMapper;
    /**
     * Redis holds a retry payload under a UUID key while RabbitMQ carries only that key; both are
     * used only by setRabbitAndRedis.
     */
    private final RedisUtil redisUtil;
    private final RabbitTemplate rabbitTemplate;
    private final OrderMapper orderMapper;
    private final OrderStatusMapper orderStatusMapper;
    /**
     * Performs the exchange with EMS and returns EmsBaseResp, whose isOk and getData drive every
     * outbound method here.
     */
    private final EMSApiImpl emsApi;

    @Override
    @Transactional
    public BaseResponse<EmsCreateOrderResp> createOrder(EmsCreateOrderBusiness emsCreateOrderRequestVO) {
        // Both checks run before any lookup or remote call, so a request with no mail items or no
        // callback URL fails fast. The URL is stored on the order and later used by
        // emsMailCallBack to notify the caller.
        if(CollectionUtils.isEmpty(emsCreateOrderRequestVO.getMailInfos())){
            throw new BusinessException("500","请输入邮件对象");
        }
        if(StringUtils.isEmpty(emsCreateOrderRequestVO.getMainStatusCallBackUrl())){
            throw new BusinessException("500","订单回调地址为空");
        }
        EmsCreateOrderReq requestVO = new EmsCreateOrderReq();
        BeanUtils.copyProperties(emsCreateOrderRequestVO,requestVO);
        // bizInfo is sent as a JSON string of the nested biz-info object rather than as the object
        // itself.
        requestVO.setBizInfo(JSON.toJSONString(emsCreateOrderRequestVO.getEmsCreateOrderBizInfoVO()));
        // Without the pay center, the payment fields are forced to fixed values: blank notify URL,
        // return URL and pay type, SENDPAY as payment way and DUMAPP as platform. With the pay
        // center, the values copied from the caller stay.
        if(!emsCreateOrderRequestVO.getBoolUsePayCenter()){
            requestVO.setBoolUsePayCenter(false);
            requestVO.setNotifyUrl("");
            requestVO.setPayType("");
            requestVO.setPaymentWay(PaymentWayEnum.SENDPAY.name());
            requestVO.setPlatform(PlatformEnum.DUMAPP.name());
            requestVO.setReturnUrl("");
        }
        //mailInfoList
        List<EmsCreateOrderReq.EmsCreateOrderMailInfos> infosVOS = new ArrayList<>();
        for (EmsCreateOrderMailInfosBusiness mailInfo : emsCreateOrderRequestVO.getMailInfos()) {
            EmsCreateOrderReq.EmsCreateOrderMailInfos mail = new EmsCreateOrderReq.EmsCreateOrderMailInfos();
            BeanUtils.copyProperties(mailInfo, mail);
            // The lookup takes district and city names and returns one dictionary row; its code,
            // parentCode and grandParentCode become the district, city and province codes. The
            // province given by the caller is replaced, not checked, and a name pair with no match
            // aborts the whole request.
            DicDocDetailBO dicDocDetailBO = dicDocDetailMapper.findGrandParentCodeByName(mailInfo.getReceiveDistrict(), mailInfo.getReceiveCity());
            if(Objects.isNull(dicDocDetailBO)){
                throw new BusinessException("500","收货地区填写有误");
            }
            mail.setReceiveCity(dicDocDetailBO.getParentCode());
            mail.setReceiveDistrict(dicDocDetailBO.getCode());
            mail.setReceiveProvince(dicDocDetailBO.getGrandParentCode());
            dicDocDetailBO = dicDocDetailMapper.findGrandParentCodeByName(mailInfo.getSendDistrict(), mailInfo.getSendCity());
            if(Objects.isNull(dicDocDetailBO)){
                throw new BusinessException("500","发货地区填写有误");
            }
            mail.setSendCity(dicDocDetailBO.getParentCode());
            mail.setSendDistrict(dicDocDetailBO.getCode());
            mail.setSendProvince(dicDocDetailBO.getGrandParentCode());
            // Serial numbers are 1-based and follow input order because size() is read before add:
            // three mail items get "1", "2" and "3".
            mail.setSerialNo(String.valueOf(infosVOS.size() + 1));
            infosVOS.add(mail);
        }
        requestVO.setMailInfos(infosVOS);
        log.info("EmsMedicalServiceImpl createOrder emsApi.createOrder req={}",requestVO);
        // The remote order is created before the local row is written, so the row can record the
        // identifiers EMS returns.
        EmsBaseResp<EmsCreateOrderResp> baseResp = emsApi.createOrder(requestVO);
        log.info("EmsMedicalServiceImpl createOrder emsApi.createOrder resp={}",baseResp);
        if (!baseResp.isOk()) {
            return BaseResponse.error(baseResp.getMsg()+" "+baseResp.getErrorInfo());
        }
        //成功解密
        MerchantThirdChannel mtc = RequestHolder.getMtc(ChannelEnum.ems.name());
        EmsCreateOrderResp emsCreateOrderResp = baseResp.getData(EmsCreateOrderResp.class, mtc.getAppSecret());
        log.info("EmsMedicalServiceImpl createOrder emsApi.createOrder decrypt data={}",emsCreateOrderResp);

        //插入order信息表
        Order order = new Order();
        // thirdOrderId goes to orderId and EMS's orderId goes to deliveryNo. bindMailCode and
        // emsMailCallBack look orders up by this same pairing, so changing it breaks both.
        order.setOrderId(emsCreateOrderResp.getThirdOrderId());
        order.setCreateTime(new Date());
        order.setUpdateTime(new Date());
        // New rows start with status 1 and a blank organId, which bindMailCode later fills with
        // the mail number. Order status is DEALWITH until the first callback overwrites it.
        order.setStatus(1);
        order.setOrganId("");
        order.setDeliveryNo(emsCreateOrderResp.getOrderId());
        order.setMerchantId(mtc.getMerchantId());
        order.setStationChannelId(0L);
        order.setType(ChannelEnum.ems.name());
        // Keeps the full outgoing request and the decrypted reply as JSON on the row.
        order.setRequest(JSON.toJSONString(requestVO));
        order.setResponse(JSON.toJSONString(emsCreateOrderResp));
        order.setOrderStatus(EmsOrderStatus.DEALWITH.code());
        order.setCallBack(emsCreateOrderRequestVO.getMainStatusCallBackUrl());
        orderMapper.insertOne(order);
        return BaseResponse.success(emsCreateOrderResp);
    }


    @Override
    public BaseResponse<EmsQueryFreightResp> queryEMSFreight(EmsQueryFreightBusiness emsQueryFreightVO) {
        EmsQueryFreightReq freightVO = new EmsQueryFreightReq();
        BeanUtils.copyProperties(emsQueryFreightVO,freightVO);
        // Same name-to-code resolution as in createOrder: receiver address first, then sender,
        // each failing with its own error when no dictionary row matches.
        DicDocDetailBO dicDocDetailBO = dicDocDetailMapper.findGrandParentCodeByName(emsQueryFreightVO.getDistArea(), emsQueryFreightVO.getCityArea());
        if(Objects.isNull(dicDocDetailBO)){
            throw new BusinessException("500","收货地区填写有误");
        }
        freightVO.setCityAreaCode(dicDocDetailBO.getParentCode());
        freightVO.setDistAreaCode(dicDocDetailBO.getCode());
        freightVO.setProvinceAreaCode(dicDocDetailBO.getGrandParentCode());
        dicDocDetailBO = dicDocDetailMapper.findGrandParentCodeByName(emsQueryFreightVO.getSendDistArea(), emsQueryFreightVO.getSendCityArea());
        if(Objects.isNull(dicDocDetailBO)){
            throw new BusinessException("500","发货地区填写有误");
        }
        freightVO.setSendCityAreaCode(dicDocDetailBO.getParentCode());
        freightVO.setSendDistAreaCode(dicDocDetailBO.getCode());
        freightVO.setSendProvinceAreaCode(dicDocDetailBO.getGrandParentCode());
        // The insurance flag is always 2 here, and weight is set explicitly after the property
        // copy.
        freightVO.setInsuranceFlag(2);
        freightVO.setWeight(emsQueryFreightVO.getWeight());
        log.info("EmsMedicalServiceImpl queryEMSFreight emsApi.queryEMSFreight req={}",freightVO);
        EmsBaseResp<EmsQueryFreightResp> baseResp = emsApi.queryEMSFreight(freightVO);
        log.info("EmsMedicalServiceImpl queryEMSFreight emsApi.queryEMSFreight resp={}",baseResp);
        if (!baseResp.isOk()) {
            return BaseResponse.error(baseResp.getMsg()+" "+baseResp.getErrorInfo());
        }
        //成功解密
        EmsQueryFreightResp emsQueryFreightResp = baseResp.getData(EmsQueryFreightResp.class);
        log.info("EmsMedicalServiceImpl queryEMSFreight emsApi.queryEMSFreight decrypt data={}",emsQueryFreightResp);

        return BaseResponse.success(emsQueryFreightResp);
    }



    @Override
    public BaseResponse<EmsQueryOrderDetailsResp> queryEMSOrderDetails(EmsQueryOrderDetailsReq emsQueryOrderDetailsReq) {
        log.info("EmsMedicalServiceImpl queryEMSOrderDetails emsApi.queryEMSOrderDetails req={}",emsQueryOrderDetailsReq);
        // Passes the request straight through. emsMailCallBack also calls this method and treats a
        // null data field as failure.
        EmsBaseResp<EmsQueryOrderDetailsResp> baseResp = emsApi.queryEMSOrderDetails(emsQueryOrderDetailsReq);
        log.info("EmsMedicalServiceImpl queryEMSOrderDetails emsApi.queryEMSOrderDetails resp={}",baseResp);
        if (!baseResp.isOk()) {
            return BaseResponse.error(baseResp.getMsg()+" "+baseResp.getErrorInfo());
        }
        //成功解密
        EmsQueryOrderDetailsResp data = baseResp.getData(EmsQueryOrderDetailsResp.class);
        log.info("EmsMedicalServiceImpl queryEMSFreight emsApi.queryEMSFreight decrypt data={}",data);

        return BaseResponse.success(data);
    }

    @Override
    public BaseResponse<EmsCancelOrderResp> cancelOrder(EmsCancelOrderRequestBusiness emsCancelOrderRequestVO) {
        EmsCancelOrderReq req = new EmsCancelOrderReq();
        BeanUtils.copyProperties(emsCancelOrderRequestVO,req);
        // boolRefund is always false, whatever the caller sent.
        req.setBoolRefund(false);
        log.info("EmsMedicalServiceImpl cancelOrder emsApi.cancelOrder req={}",req);
        EmsBaseResp<EmsCancelOrderResp> baseResp = emsApi.cancelOrder(req);
        log.info("EmsMedicalServiceImpl cancelOrder emsApi.cancelOrder resp={}",baseResp);
        if (!baseResp.isOk()) {
            return BaseResponse.error(baseResp.getMsg()+" "+baseResp.getErrorInfo());
        }
        //成功解密
        EmsCancelOrderResp data = baseResp.getData(EmsCancelOrderResp.class);
        log.info("EmsMedicalServiceImpl cancelOrder emsApi.cancelOrder decrypt data={}",data);

        return BaseResponse.success(data);
    }

    @Override
    public BaseResponse<EmsQueryOrderLogisticsResp> queryOrderLogistics(EmsQueryOrderDetailsReq req) {
        log.info("EmsMedicalServiceImpl queryOrderLogistics emsApi.queryOrderLogistics req={}",req);
        EmsBaseResp<EmsQueryOrderLogisticsResp> baseResp = emsApi.queryOrderLogistics(req);
        log.info("EmsMedicalServiceImpl queryOrderLogistics emsApi.queryOrderLogistics resp={}",baseResp);
        if (!baseResp.isOk()) {
            return BaseResponse.error(baseResp.getMsg()+" "+baseResp.getErrorInfo());
        }
        //成功解密
        EmsQueryOrderLogisticsResp data = baseResp.getData(EmsQueryOrderLogisticsResp.class);
        log.info("EmsMedicalServiceImpl queryOrderLogistics emsApi.queryOrderLogistics decrypt data={}",data);

        return BaseResponse.success(data);
    }

    @Override
    @Transactional
    public BaseResponse<EmsQueryOrderDetailsResp> bindMailCode(EmsQueryOrderDetailsReq req) {
        // serialNo is forced to "1", so the mail number is bound to the first mail item of the
        // order.
        req.setSerialNo("1");
        log.info("EmsMedicalServiceImpl bindMailCode emsApi.bindMailCode req={}",req);
        EmsBaseResp<EmsQueryOrderDetailsResp> baseResp = emsApi.bindMailCode(req);
        log.info("EmsMedicalServiceImpl bindMailCode emsApi.bindMailCode req={}",baseResp);
        if (!baseResp.isOk()) {
            return BaseResponse.error(baseResp.getMsg()+" "+baseResp.getErrorInfo());
        }
        //成功解密
        EmsQueryOrderDetailsResp data = baseResp.getData(EmsQueryOrderDetailsResp.class);
        log.info("EmsMedicalServiceImpl bindMailCode emsApi.bindMailCode decrypt data={}",data);
        OrderQO orderQO = new OrderQO();
        orderQO.setOrderId(data.getThirdOrderId());
        orderQO.setDeliveryNo(data.getOrderId());
        orderQO.setType(ChannelEnum.ems.name());
        // The returned ids are mapped back to the local row with the createOrder pairing, and the
        // mail number is stored in organId. If no row matches, nothing is written but success is
        // still returned.
        Order order = orderMapper.selectByQO(orderQO);
        if(Objects.nonNull(order)){
            order.setOrganId(req.getMailNo());
            orderMapper.updateOrder(order);
        }
        return BaseResponse.success(data);
    }

    @Override
    @Transactional
    public void emsMailCallBack(EmsMailCallBackMedical emsMailCallBackVO) {
        log.info("邮政开始请求邮件号回调接口，未解密前的参数为：{}", JSON.toJSONString(emsMailCallBackVO));
        //根据邮政的客户标志获取商户的对应的参数，用于解密
        EmsPartner emsPartner = emsPartnerMapper.getEmsPartnerByCustomerId(emsMailCallBackVO.getCustomerId());
        if(Objects.isNull(emsPartner)){
            log.error("邮政调取我方回调接口，未找到EMS商户配置，商户编号为：{}",emsMailCallBackVO.getCustomerId());
            throw new BusinessException("500","未找到EMS的商户配置");
        }
        String decryptMessage = RSAUtils.decryptContent(emsMailCallBackVO.getEncryptMsg(), emsPartner.getPartnerKey());
        log.info("解密后的参数为：{}",decryptMessage);
        // A null parse result, for example from empty decrypted text, ends the callback with an
        // error before any order lookup.
        EmsMailCallBack emsMailCallBackNew = JSON.parseObject(decryptMessage, EmsMailCallBack.class);
        if(Objects.isNull(emsMailCallBackNew)){
            log.error("邮政调取我方回调接口，转换后的对象为空");
            throw new BusinessException("500","转换后的对象为空");
        }
        //逻辑处理
        //根据发送方订单id找到订单
        OrderQO orderQO = new OrderQO();
        orderQO.setOrderId(emsMailCallBackNew.getThirdOrderId());
        orderQO.setDeliveryNo(emsMailCallBackNew.getOrderId());
        orderQO.setType(ChannelEnum.ems.name());
        Order order = orderMapper.selectByQO(orderQO);
        if(Objects.isNull(order)){
            log.error("邮政调取我方回调接口，没有找到响应的订单，订单号：{}",orderQO.getDeliveryNo());
            throw new BusinessException("500","没有找到相应的订单");
        }
        log.info("找到相应的订单");
        //查询包裹详情
        EmsQueryOrderDetailsReq orderDetailsVO = new EmsQueryOrderDetailsReq();
        // The status is not taken from the callback body. It comes from a fresh detail query built
        // from the stored order, so the saved status is what EMS reports at query time.
        orderDetailsVO.setEmsBusinessNO(emsPartner.getRowNo());
        orderDetailsVO.setOrderId(order.getDeliveryNo());
        orderDetailsVO.setThirdOrderId(order.getOrderId());
        // Calls the public method on this instance directly; an error response carries no data and
        // is turned into an exception below.
        BaseResponse<EmsQueryOrderDetailsResp> baseResponse = queryEMSOrderDetails(orderDetailsVO);
        EmsQueryOrderDetailsResp data = baseResponse.getData();
        if(Objects.isNull(data)){
            log.error("邮政调取我方回调接口，查询订单详情失败，订单号：{}",order.getDeliveryNo());
            throw new BusinessException("500","查询订单详情失败");
        }

        log.info("查询详情，返回数据为={}",data);
        //根据邮政的状态我们存到自己表里的订单信息字段
        log.info("准备更新我方订单状态，更新之后的状态为={} ，展示字段为={}",data.getStatus(),data.getStatusStr());
        // The status update is keyed by deliveryNo, the EMS order id.
        orderMapper.updateOrderStatus(order.getDeliveryNo(),data.getStatus());
        //插入订单状态流水表
        OrderStatus orderStatus = new OrderStatus();
        orderStatus.setDeliveryNo(order.getDeliveryNo());
        orderStatus.setOrderId(order.getOrderId());
        // The status row stores the callback as it arrived, with encrypted message and customerId,
        // because it is serialized before those fields are cleared below.
        orderStatus.setResponse(JSON.toJSONString(emsMailCallBackVO));
        orderStatus.setCreateTime(new Date());
        orderStatus.setUpdateTime(new Date());
        orderStatusMapper.insertOne(orderStatus);
        log.info("插入订单状态流水表");
        log.info("邮政邮件号回调接口调用成功");
        // Orders without a stored callback URL stop here after the status is saved; no forwarding
        // or retry is set up.
        if(StringUtils.isEmpty(order.getCallBack())){
            log.info("医药云回调接口为空");
            return;
        }
        //插入成功之后，我们也需要支持回调
        //回调参数
        emsMailCallBackVO.setCustomerId(null);
        emsMailCallBackVO.setEncryptMsg(null);
        emsMailCallBackVO.setOrderId(emsMailCallBackNew.getOrderId());
        emsMailCallBackVO.setThirdOrderId(emsMailCallBackNew.getThirdOrderId());
        emsMailCallBackVO.setMailNoList(emsMailCallBackNew.getMailNoList());
        // The timestamp is in whole seconds: 1234567 ms gives 1234.
        emsMailCallBackVO.setTimestamp(System.currentTimeMillis() / 1000);
        emsMailCallBackVO.setEmsBusinessNO(emsPartner.getRowNo());
        emsMailCallBackVO.setStatus(data.getStatus());
        try {
            emsMailCallBackVO.setCallBackUrl(order.getCallBack());
            // callBackUrl and repeatTime 120 travel with the payload so a retry can replay the
            // call; repeatTime is also what setRabbitAndRedis hands to RabbitUtils.
            emsMailCallBackVO.setRepeatTime(120);
            String postJsonResp = HttpUtils.postJson(order.getCallBack(), JSON.toJSONString(emsMailCallBackVO));
            Gson gson = new Gson();
            ResponseMsg responseMsg = gson.fromJson(postJsonResp, ResponseMsg.class);
            log.info("EMS回调调用医药云返回结果：" + JSON.toJSONString(responseMsg));
            // Only code 0 counts as success; any other code queues a retry. A blank body makes
            // Gson return null, so getCode throws and the catch below queues a retry as well.
            if (Integer.valueOf(0).equals(responseMsg.getCode())) {
                log.info("调用业务层成功");
            } else {
                log.error("调用业务层失败，进入rabbitMQ处理");
                setRabbitAndRedis(emsMailCallBackVO);
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            //进入到rabbitmq中的重试机制，开始持久化
            //持久化
            setRabbitAndRedis(emsMailCallBackVO);
        }
    }

    /**
     * Persists the payload under a fresh UUID with repeatCount 1, then sends only that UUID and
     * the repeat time through RabbitUtils, so a consumer must read the payload back from Redis by
     * key. Writing to Redis before sending ensures the key exists by the time the message is
     * delivered.
     */
    public void setRabbitAndRedis(EmsMailCallBackMedical callBackMedicalVO) {
        log.info("准备进入Redis、RabbitMQ队列");
        String uuid = UUIDUtils.getUUID();
        log.info("UUID={}", uuid);
        //存入redis
        callBackMedicalVO.setRepeatCount(1);
        log.info("存入redis，key={}", uuid);
        redisUtil.set(uuid, JSON.toJSONString(callBackMedicalVO));
        log.info("存入rabbit");
        RabbitUtils.senderEmsCallBack(rabbitTemplate, uuid, callBackMedicalVO.getRepeatTime());
    }

    /**
     * Constructor injection of all collaborators; every field is final and set only here.
     */
    public EmsMedicalServiceImpl(final EmsPartnerMapper emsPartnerMapper, final DicDocDetailMapper dicDocDetailMapper, final RedisUtil redisUtil, final RabbitTemplate rabbitTemplate, final OrderMapper orderMapper, final OrderStatusMapper orderStatusMapper, final EMSApiImpl emsApi) {
        this.emsPartnerMapper = emsPartnerMapper;
        this.dicDocDetailMapper = dicDocDetailMapper;
        this.redisUtil = redisUtil;
        this.rabbitTemplate = rabbitTemplate;
        this.orderMapper = orderMapper;
        this.orderStatusMapper = orderStatusMapper;
        this.emsApi = emsApi;
    }
}
