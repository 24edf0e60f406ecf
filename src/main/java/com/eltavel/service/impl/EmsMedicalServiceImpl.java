/*
 * Wraps a courier's order API for callers. Each public call checks its input and loads the
 * merchant configuration through getPartner, which also stamps service, network and product ids
 * onto the outgoing request. The call is then sent through EMSRequestHelper with that merchant's
 * customer id and key. createOrder turns place names into region codes and records the new order
 * in the database. bindMailCode and emsMailCallBack later find that row again by the same pair of
 * order ids and fill in its mail numbers and status. emsMailCallBack also decrypts the courier's
 * push, writes a history row and forwards the result to the order's stored callback URL, handing
 * failures to Redis plus RabbitMQ for retry.
 */
package com.eltavel.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.Order;
import com.eltavel.business.po.OrderStatus;
import com.eltavel.dao.DicDocDetailMapper;
import com.eltavel.dao.EmsPartnerMapper;
import com.eltavel.dao.OrderMapper;
import com.eltavel.dao.OrderStatusMapper;
import com.eltavel.enums.ems.PaymentWayEnum;
import com.eltavel.enums.ems.PlatformEnum;
import com.eltavel.exception.BusinessException;
import com.eltavel.msg.ResponseMsg;
import com.eltavel.pojo.bo.DicDocDetailBO;
import com.eltavel.business.ems.resp.EmsCancelOrderResp;
import com.eltavel.business.ems.resp.EmsCreateOrderResp;
import com.eltavel.business.ems.resp.EmsQueryFreightResp;
import com.eltavel.business.ems.resp.EmsQueryOrderDetailsResp;
import com.eltavel.business.ems.resp.EmsQueryOrderLogisticsResp;
import com.eltavel.business.ems.resp.EmsQueryOrderMailNoInfoResp;
import com.eltavel.pojo.entity.EmsPartner;
import com.eltavel.pojo.qo.OrderQO;
import com.eltavel.business.ems.req.EmsCancelOrderRequestBusiness;
import com.eltavel.business.ems.req.EmsCancelOrderReq;
import com.eltavel.business.ems.req.EmsCreateOrderMailInfosBusiness;
import com.eltavel.business.ems.req.EmsCreateOrderReq.EmsCreateOrderMailInfos;
import com.eltavel.pojo.vo.ems.EmsCreateOrderRequestBusinessVO;
import com.eltavel.business.ems.req.EmsCreateOrderReq;
import com.eltavel.pojo.vo.ems.EmsMailCallBackMedicalVO;
import com.eltavel.business.ems.req.EmsMailCallBack;
import com.eltavel.pojo.vo.ems.EmsQueryFreightBusinessVO;
import com.eltavel.pojo.vo.ems.EmsQueryFreightVO;
import com.eltavel.pojo.vo.ems.EmsQueryOrderDetailsVO;
import com.eltavel.pojo.vo.ems.EmsRequestBaseVO;
import com.eltavel.service.IEmsMedicalService;
import com.eltavel.util.HttpUtils;
import com.eltavel.util.RSAUtils;
import com.eltavel.util.RabbitUtils;
import com.eltavel.util.RedisUtil;
import com.eltavel.util.ems.EMSRequestHelper;
import com.ebaiyihui.framework.utils.UUIDUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring bean registered under an explicit name; it keeps no state of its own beyond the injected
 * mappers and clients, so calls share only database, Redis and queue state.
 */
@Service("iEmsMedicalService")
public class EmsMedicalServiceImpl implements IEmsMedicalService {

    private static final Logger log = LoggerFactory.getLogger(EmsMedicalServiceImpl.class);

    @Autowired
    private EmsPartnerMapper emsPartnerMapper;
    @Autowired
    private DicDocDetailMapper dicDocDetailMapper;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Autowired
    private OrderMapper orderMapper;
    @Autowired
    private OrderStatusMapper orderStatusMapper;

    /**
     * Builds the outgoing request from the caller's VO and resolves every mail's receive and send
     * place names to region codes. It then places the order remotely and inserts one Order row
     * keyed by the response's third-party order id. A lookup failure for any mail aborts before
     * the remote call, so no order is placed and no row is written.
     */
    @Override
    @Transactional
    public EmsCreateOrderResp createOrder(EmsCreateOrderRequestBusinessVO emsCreateOrderRequestVO) {
        //1.参数校验
        if (CollectionUtils.isEmpty(emsCreateOrderRequestVO.getMailInfos())) {
            throw new BusinessException("500", "请输入邮件对象");
        }
        //2.判断回调接口，无效给出提示
        if (StringUtils.isEmpty(emsCreateOrderRequestVO.getMainStatusCallBackUrl())) {
            throw new BusinessException("500", "订单回调地址为空");
        }
        log.info("EMS开始下单、准备请求参数");

        //2.参数转换
        EmsCreateOrderReq requestVO = new EmsCreateOrderReq();
        // Only same-named compatible properties are copied here; bizInfo and mailInfos are set
        // explicitly below and replace whatever the copy produced.
        BeanUtils.copyProperties(emsCreateOrderRequestVO, requestVO);
        if (Objects.isNull(emsCreateOrderRequestVO.getEmsCreateOrderBizInfoVO())) {
            // An absent biz-info object is sent as an empty JSON object rather than as null or a
            // missing field.
            requestVO.setBizInfo("{}");
        } else {
            requestVO.setBizInfo(JSON.toJSONString(emsCreateOrderRequestVO.getEmsCreateOrderBizInfoVO()));
        }

        //不使用支付中心时，清空支付相关参数
        if (!emsCreateOrderRequestVO.getBoolUsePayCenter()) {

            // Without the pay centre, the pay-centre fields are blanked so values copied from the
            // caller are not sent.
            requestVO.setBoolUsePayCenter(false);
            requestVO.setNotifyUrl("");
            requestVO.setPayType("");
            //未传付款方式时默认寄付
            String paymentWay = emsCreateOrderRequestVO.getPaymentWay();
            // A payment way that is null, empty or whitespace falls back to the name of the
            // SENDPAY constant; any other value is passed through unchanged.
            if (StringUtils.isNotBlank(paymentWay)) {
                requestVO.setPaymentWay(paymentWay);
            } else {
                requestVO.setPaymentWay(PaymentWayEnum.SENDPAY.name());
            }
            //暂且写死
            requestVO.setPlatform(PlatformEnum.DUMAPP.name());
            requestVO.setReturnUrl("");
        }
        List<EmsCreateOrderMailInfos> infosVOS = new ArrayList<>();
        for (EmsCreateOrderMailInfosBusiness mailInfo : emsCreateOrderRequestVO.getMailInfos()) {
            EmsCreateOrderMailInfos emsCreateOrderMailInfosVO = new EmsCreateOrderMailInfos();
            BeanUtils.copyProperties(mailInfo, emsCreateOrderMailInfosVO);
            //参数转换，收货地信息
            DicDocDetailBO dicDocDetailBO = dicDocDetailMapper.findGrandParentCodeByName(mailInfo.getReceiveDistrict(), mailInfo.getReceiveCity());
            if (Objects.isNull(dicDocDetailBO)) {
                throw new BusinessException("500", "收货地区填写有误");
            }
            emsCreateOrderMailInfosVO.setReceiveCity(dicDocDetailBO.getParentCode());
            emsCreateOrderMailInfosVO.setReceiveDistrict(dicDocDetailBO.getCode());
            emsCreateOrderMailInfosVO.setReceiveProvince(dicDocDetailBO.getGrandParentCode());
            //参数转换，发货地信息
            dicDocDetailBO = dicDocDetailMapper.findGrandParentCodeByName(mailInfo.getSendDistrict(), mailInfo.getSendCity());
            if (Objects.isNull(dicDocDetailBO)) {
                throw new BusinessException("500", "发货地区填写有误");
            }
            emsCreateOrderMailInfosVO.setSendCity(dicDocDetailBO.getParentCode());
            emsCreateOrderMailInfosVO.setSendDistrict(dicDocDetailBO.getCode());
            emsCreateOrderMailInfosVO.setSendProvince(dicDocDetailBO.getGrandParentCode());
            //次序号
            emsCreateOrderMailInfosVO.setSerialNo(String.valueOf(infosVOS.size() + 1));
            infosVOS.add(emsCreateOrderMailInfosVO);
        }
        requestVO.setMailInfos(infosVOS);

        //3.数据库获取商户配置信息
        EmsPartner emsPartner = getPartner(emsCreateOrderRequestVO.getEmsBusinessNO(), requestVO);

        //4.发起请求
        EmsCreateOrderResp createOrderResponseDto = EMSRequestHelper.createOrder(requestVO, emsPartner.getCustomerId(), emsPartner.getPartnerKey());

        log.info("请求EMS下单接口结束成功");
        //保存数据库，下单成功
        Order order = new Order();
        // The local order id is the response's third-party order id and the delivery number is the
        // courier's own order id; bindMailCode and emsMailCallBack look the row up again by this
        // same pair plus the type below.
        order.setOrderId(createOrderResponseDto.getThirdOrderId());
        order.setCreateTime(new Date());
        order.setUpdateTime(new Date());
        order.setStatus(1);
        //存储物流单号，下单时为空
        order.setOrganId("");
        //第三方的订单号
        order.setDeliveryNo(createOrderResponseDto.getOrderId());
        //商户号码
        order.setMerchantId((long) emsPartner.getId().intValue());
        //暂时为0
        order.setStationChannelId(0L);
        // The type string is the third key used by the later lookups, so it must match
        // ChannelEnum.EMS.name() there too.
        order.setType(ChannelEnum.EMS.name());
        // The full request and response are kept as JSON on the row, next to the callback URL that
        // emsMailCallBack later reads.
        order.setRequest(JSON.toJSONString(requestVO));
        order.setResponse(JSON.toJSONString(createOrderResponseDto));
        order.setOrderStatus(4);
        //主状态回调地址
        order.setCallBack(emsCreateOrderRequestVO.getMainStatusCallBackUrl());
        log.info("准备存储订单信息{}", JSON.toJSONString(order));
        orderMapper.insertOne(order);
        log.info("存储成功，结束请求");
        return createOrderResponseDto;
    }

    /**
     * Resolves receive and send place names to region codes the same way createOrder does, fixes
     * the insurance flag at 2, and returns the courier's quote without touching the database.
     */
    @Override
    public EmsQueryFreightResp queryEMSFreight(EmsQueryFreightBusinessVO emsQueryFreightVO) {
        log.info("开始请求查询运费接口，参数为{}", JSON.toJSONString(emsQueryFreightVO));
        //参数转换
        EmsQueryFreightVO freightVO = new EmsQueryFreightVO();
        BeanUtils.copyProperties(emsQueryFreightVO, freightVO);
        //收货地区
        DicDocDetailBO dicDocDetailBO = dicDocDetailMapper.findGrandParentCodeByName(emsQueryFreightVO.getDistArea(), emsQueryFreightVO.getCityArea());
        if (Objects.isNull(dicDocDetailBO)) {
            throw new BusinessException("500", "收货地区填写有误");
        }
        freightVO.setCityAreaCode(dicDocDetailBO.getParentCode());
        freightVO.setDistAreaCode(dicDocDetailBO.getCode());
        freightVO.setProvinceAreaCode(dicDocDetailBO.getGrandParentCode());
        //发货地区
        dicDocDetailBO = dicDocDetailMapper.findGrandParentCodeByName(emsQueryFreightVO.getSendDistArea(), emsQueryFreightVO.getSendCityArea());
        if (Objects.isNull(dicDocDetailBO)) {
            throw new BusinessException("500", "发货地区填写有误");
        }
        freightVO.setSendCityAreaCode(dicDocDetailBO.getParentCode());
        freightVO.setSendDistAreaCode(dicDocDetailBO.getCode());
        freightVO.setSendProvinceAreaCode(dicDocDetailBO.getGrandParentCode());
        //是否需要保价
        freightVO.setInsuranceFlag(2);
        //重量信息
        freightVO.setWeight(emsQueryFreightVO.getWeight());

        // getPartner must run before the remote call because it writes serviceId, networkId and
        // productId into freightVO.
        EmsPartner emsPartner = getPartner(emsQueryFreightVO.getEmsBusinessNO(), freightVO);
        EmsQueryFreightResp emsQueryFreightDto = EMSRequestHelper.queryEMSFreight(freightVO, emsPartner.getCustomerId(), emsPartner.getPartnerKey());
        return emsQueryFreightDto;
    }

    /**
     * 获取订单详情
     */
    @Override
    public EmsQueryOrderDetailsResp queryEMSOrderDetails(EmsQueryOrderDetailsVO emsQueryOrderDetailsVO) {
        log.info("开始请求获取订单详情接口，参数为{}", JSON.toJSONString(emsQueryOrderDetailsVO));
        // The caller's VO is sent as the request itself, so getPartner's ids are written into the
        // caller's own object.
        EmsPartner emsPartner = getPartner(emsQueryOrderDetailsVO.getEmsBusinessNO(), emsQueryOrderDetailsVO);
        EmsQueryOrderDetailsResp emsOrderDetails = EMSRequestHelper.queryEMSOrderDetails(emsQueryOrderDetailsVO, emsPartner.getCustomerId(), emsPartner.getPartnerKey());
        log.info("请求结束，返回值为{}", JSON.toJSONString(emsOrderDetails));
        return emsOrderDetails;
    }

    /**
     * 取消订单接口
     */
    @Override
    public EmsCancelOrderResp cancelOrder(EmsCancelOrderRequestBusiness emsCancelOrderRequestVO) {
        log.info("开始请求取消订单接口，参数为{}", JSON.toJSONString(emsCancelOrderRequestVO));
        // Copies into a separate request type, so getPartner fills its ids into the copy rather
        // than into the caller's object.
        EmsCancelOrderReq cancelOrderRequestVO = new EmsCancelOrderReq();
        BeanUtils.copyProperties(emsCancelOrderRequestVO, cancelOrderRequestVO);

        EmsPartner emsPartner = getPartner(emsCancelOrderRequestVO.getEmsBusinessNO(), cancelOrderRequestVO);

        EmsCancelOrderResp cancelOrderResponseDto = EMSRequestHelper.cancelOrder(cancelOrderRequestVO, emsPartner.getCustomerId(), emsPartner.getPartnerKey());
        log.info("结束请求，返回值为{}", JSON.toJSONString(cancelOrderResponseDto));
        return cancelOrderResponseDto;
    }

    /**
     * 获取物流轨迹
     */
    @Override
    public EmsQueryOrderLogisticsResp queryOrderLogistics(EmsQueryOrderDetailsVO emsQueryOrderDetailsVO) {
        log.info("开始请求物流轨迹接口，参数为{}", JSON.toJSONString(emsQueryOrderDetailsVO));
        EmsPartner emsPartner = getPartner(emsQueryOrderDetailsVO.getEmsBusinessNO(), emsQueryOrderDetailsVO);
        EmsQueryOrderLogisticsResp emsOrderDetails = EMSRequestHelper.queryOrderLogistics(emsQueryOrderDetailsVO, emsPartner.getCustomerId(), emsPartner.getPartnerKey());
        log.info("结束请求，返回数据为{}", JSON.toJSONString(emsOrderDetails));
        return emsOrderDetails;
    }

    /**
     * Binds the caller's mail number to the mail at serial number 1. After the courier replies, it
     * stores that mail number as organId on the local row matched by third-party id, delivery
     * number and type. When no row matches, the update is skipped and the response is still
     * returned.
     */
    @Override
    @Transactional
    public EmsQueryOrderDetailsResp bindMailCode(EmsQueryOrderDetailsVO emsQueryOrderDetailsVO) {
        EmsPartner emsPartner = getPartner(emsQueryOrderDetailsVO.getEmsBusinessNO(), emsQueryOrderDetailsVO);
        //次序号，默认为1
        emsQueryOrderDetailsVO.setSerialNo("1");
        EmsQueryOrderDetailsResp emsOrderDetails = EMSRequestHelper.bindMailCode(emsQueryOrderDetailsVO, emsPartner.getCustomerId(), emsPartner.getPartnerKey());
        OrderQO orderQO = new OrderQO();
        orderQO.setOrderId(emsOrderDetails.getThirdOrderId());
        orderQO.setDeliveryNo(emsOrderDetails.getOrderId());
        orderQO.setType(ChannelEnum.EMS.name());
        Order order = orderMapper.selectByQO(orderQO);
        if (Objects.nonNull(order)) {
            //保存机构物流
            order.setOrganId(emsQueryOrderDetailsVO.getMailNo());
            orderMapper.updateOrder(order);
        }
        return emsOrderDetails;
    }

    @Override
    @Transactional
    public void emsMailCallBack(EmsMailCallBackMedicalVO emsMailCallBackVO) {
        log.info("邮政开始请求邮件号回调接口，未解密前的参数为：{}", JSON.toJSONString(emsMailCallBackVO));
        // The merchant is looked up by the push's customer id rather than by rowNo, because the
        // payload is encrypted with that merchant's key and must be decrypted before anything else
        // can be read.
        EmsPartner emsPartner = emsPartnerMapper.getEmsPartnerByCustomerId(emsMailCallBackVO.getCustomerId());
        if (Objects.isNull(emsPartner)) {
            log.error("邮政调取我方回调接口，未找到EMS商户配置，商户编号为：" + emsMailCallBackVO.getCustomerId());
            throw new BusinessException("500", "未找到EMS的商户配置");
        }
        String decryptMessage = RSAUtils.decryptContent(emsMailCallBackVO.getEncryptMsg(), emsPartner.getPartnerKey());
        log.info("解密后的参数为：{}", decryptMessage);

        // The decrypted text must parse to the callback type; a null result stops processing
        // before any database change.
        EmsMailCallBack emsMailCallBackVONew = JSON.parseObject(decryptMessage, EmsMailCallBack.class);
        if (Objects.isNull(emsMailCallBackVONew)) {
            log.error("邮政调取我方回调接口，转换后的对象为空");
            throw new BusinessException("500", "转换后的对象为空");
        }
        OrderQO orderQO = new OrderQO();
        orderQO.setOrderId(emsMailCallBackVONew.getThirdOrderId());
        orderQO.setDeliveryNo(emsMailCallBackVONew.getOrderId());
        orderQO.setType(ChannelEnum.EMS.name());
        Order order = orderMapper.selectByQO(orderQO);
        if (Objects.isNull(order)) {
            log.info("邮政调取我方回调接口，没有找到响应的订单，订单号：" + orderQO.getDeliveryNo());
            throw new BusinessException("500", "没有找到相应的订单");
        }
        log.info("找到相应的订单");

        //调用EMS查询订单接口，拿到最新数据，修改物流单号以及状态码
        EmsQueryOrderDetailsVO orderDetailsVO = new EmsQueryOrderDetailsVO();
        // rowNo is the key getPartner expects, so queryEMSOrderDetails loads the same merchant
        // again and fills the request ids.
        orderDetailsVO.setEmsBusinessNO(emsPartner.getRowNo());
        orderDetailsVO.setOrderId(order.getDeliveryNo());
        orderDetailsVO.setThirdOrderId(order.getOrderId());

        // The push only identifies the order; the status and mail numbers stored below come from
        // this fresh detail query.
        EmsQueryOrderDetailsResp responseDto = queryEMSOrderDetails(orderDetailsVO);
        log.info("查询详情，返回数据为" + JSON.toJSONString(responseDto));
        log.info("准备更新我方订单状态，更新之后的状态为" + responseDto.getStatus()
                + "，展示字段为" + responseDto.getStatusStr());
        // The status update is keyed by delivery number alone, not by the full lookup pair.
        orderMapper.updateOrderStatus(order.getDeliveryNo(), responseDto.getStatus());
        //不为空，就不修改
        if (StringUtils.isEmpty(order.getOrganId())) {
            if (!CollectionUtils.isEmpty(responseDto.getMailNoInfos())) {
                log.info("修改当前订单的物流单号");
                String mainNO = responseDto.getMailNoInfos().stream().map(EmsQueryOrderMailNoInfoResp::getMailNo).collect(Collectors.joining(","));
                order.setOrganId(mainNO);
                orderMapper.updateOrderOrganId(order);
                log.info("修改完成");
            }
        }
        log.info("更新完毕");

        // One history row is added per callback. Its response holds the push as received, still
        // encrypted, because the VO is only rewritten further down.
        OrderStatus orderStatus = new OrderStatus();
        orderStatus.setDeliveryNo(order.getDeliveryNo());
        orderStatus.setOrderId(order.getOrderId());
        //这里存储的是原始的回调数据
        orderStatus.setResponse(JSON.toJSONString(emsMailCallBackVO));
        orderStatus.setCreateTime(new Date());
        orderStatus.setUpdateTime(new Date());
        orderStatusMapper.insertOne(orderStatus);
        log.info("插入订单状态流水表");
        log.info("邮政邮件号回调接口调用成功");

        //给出响应参数
        if (StringUtils.isEmpty(order.getCallBack())) {
            log.info("医药云回调接口为空");
            return;
        }
        // The incoming VO is reused as the outgoing message. The customer id and encrypted text
        // are cleared. The decrypted ids and mail numbers, a Unix timestamp in seconds, the
        // merchant's rowNo and the freshly queried status are filled in.
        emsMailCallBackVO.setCustomerId(null);
        emsMailCallBackVO.setEncryptMsg(null);
        emsMailCallBackVO.setOrderId(emsMailCallBackVONew.getOrderId());
        emsMailCallBackVO.setThirdOrderId(emsMailCallBackVONew.getThirdOrderId());
        emsMailCallBackVO.setMailNoList(emsMailCallBackVONew.getMailNoList());
        emsMailCallBackVO.setTimestamp(System.currentTimeMillis() / 1000);
        emsMailCallBackVO.setEmsBusinessNO(emsPartner.getRowNo());
        //订单状态
        emsMailCallBackVO.setStatus(responseDto.getStatus());
        //回调医药云接口，失败时进入重试队列
        String postJsonResp = null;
        try {
            // callBackUrl and repeatTime go into the message before the post, so a copy stored for
            // retry already carries the target URL and the value handed to the retry sender.
            emsMailCallBackVO.setCallBackUrl(order.getCallBack());
            emsMailCallBackVO.setRepeatTime(120);
            log.info("调用医药云回调接口的参数为:{}", JSON.toJSONString(emsMailCallBackVO));
            postJsonResp = HttpUtils.postJson(order.getCallBack(), JSON.toJSONString(emsMailCallBackVO));
            Gson gson = new Gson();
            ResponseMsg responseMsg = gson.fromJson(postJsonResp, ResponseMsg.class);
            log.info("EMS回调调用医药云返回结果：" + JSON.toJSONString(responseMsg));
            // Only a response code of exactly 0 counts as success. Any other code, or any
            // exception such as a network error or an unparsable body, queues a retry. The catch
            // logs and queues without rethrowing, so the transaction is not rolled back by a
            // failed forward.
            if (Integer.valueOf(0).equals(responseMsg.getCode())) {
                //调用成功
                log.info("调用业务层成功");
            } else {
                //调用业务层返回失败，进入rabbitMQ处理
                log.error("调用业务层失败，进入rabbitMQ处理");
                setRabbitAndRedis(emsMailCallBackVO);
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            setRabbitAndRedis(emsMailCallBackVO);
        }
        log.info("EMS回调接口整体接口调用成功。");
    }

    /**
     * Stores the message JSON in Redis under a fresh UUID and sends only that UUID and the repeat
     * time to RabbitMQ. Whoever consumes the queue must read the body back from Redis by that key.
     * repeatCount is set to 1 before storing, whatever it held before.
     */
    public void setRabbitAndRedis(EmsMailCallBackMedicalVO callBackMedicalVO) {
        //调用失败，准备将数据存储到redis以及rabbitMQ中
        log.info("准备进入Redis、RabbitMQ队列");
        String uuid = UUIDUtils.getUUID();
        log.info("UUID={}", uuid);
        //首次发送
        callBackMedicalVO.setRepeatCount(1);
        log.info("存入redis，key={}", uuid);
        redisUtil.set(uuid, JSON.toJSONString(callBackMedicalVO));
        //存入rabbit
        log.info("存入rabbit");
        RabbitUtils.senderEmsCallBack(rabbitTemplate, uuid, callBackMedicalVO.getRepeatTime());
    }

    /**
     * 通过唯一标识，获取EMS的配置信息
     *
     * @param rowNo     唯一标识(机构物流唯一标识)
     * @param resposeVO 用于写入服务ID，网络ID，商品ID
     */
    public EmsPartner getPartner(String rowNo, EmsRequestBaseVO resposeVO) {

        // A null or empty rowNo is rejected before any database lookup.
        if (StringUtils.isEmpty(rowNo)) {
            throw new BusinessException("500", "机构物流唯一标识不能为空");
        }
        EmsPartner emsPartner = emsPartnerMapper.getEmsPartnerByRowNo(rowNo);
        //日志中不输出商户密钥
        SimplePropertyPreFilter logFilter = new SimplePropertyPreFilter();
        // The filter keeps partnerKey out of the log line; the returned object still carries the
        // key for the helper calls.
        logFilter.getExcludes().add("partnerKey");
        log.info("配置为:{}", JSON.toJSONString(emsPartner, logFilter));

        // A missing partner or a status of 0 both fail; any other status, including null, is
        // accepted.
        if (Objects.isNull(emsPartner) || Integer.valueOf(0).equals(emsPartner.getStatus())) {
            throw new BusinessException("500", "当前机构没有配置物流，联系管理员");
        }
        // These writes into the caller's request are why every remote call in this class runs
        // getPartner first.
        resposeVO.setServiceId(emsPartner.getServiceId());
        resposeVO.setNetworkId(emsPartner.getNetworkId());
        resposeVO.setProductId(emsPartner.getProductId());
        return emsPartner;
    }
}
