/*
 * Calls the EMS logistics API for a hospital to place orders, estimate freight, cancel orders,
 * track routes and look up waybills. Each operation first loads the hospital's EmsConfig through
 * getEmsConfig, which rejects missing or disabled configuration. It then serialises the request's
 * inner DTO to JSON and posts it through one shared NewEMSApiProxy, together with an operation
 * code and the config's URL, sender number, authorization and signature key. Replies are parsed
 * with fastjson into result types, except that the waybill lookup returns the raw string and
 * cancellation returns a fixed success response.
 */
package com.eltavel.service.impl;

import com.alibaba.fastjson.JSON;
import com.eltavel.dao.EmsConfigMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.dto.newems.OrderAccessDTO;
import com.eltavel.pojo.entity.EmsConfig;
import com.eltavel.pojo.vo.newems.CancelOrderReqVO;
import com.eltavel.pojo.vo.newems.ContactInfo;
import com.eltavel.pojo.vo.newems.LogisticsRouteReqVo;
import com.eltavel.pojo.vo.newems.LogisticsRouteResVo;
import com.eltavel.pojo.vo.newems.OrderAccessReqVO;
import com.eltavel.pojo.vo.newems.OrderAccessResVO;
import com.eltavel.pojo.vo.newems.PrintingWaybillReqVO;
import com.eltavel.pojo.vo.newems.ShippingCostEstimateReqVO;
import com.eltavel.pojo.vo.newems.ShippingFeeEstimateResVO;
import com.eltavel.service.INewEmsMedicalService;
import com.eltavel.util.newEms.NewEMSApiProxy;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("iNewEmsMedicalService")
public class NewEmsMedicalServiceImpl implements INewEmsMedicalService {

    private final static Logger log = LoggerFactory.getLogger(NewEmsMedicalServiceImpl.class);

    /**
     * One proxy instance is shared by every request and every hospital; per-hospital values are
     * passed on each call instead of being held here.
     */
    private static final NewEMSApiProxy newEmsApiProxy = new NewEMSApiProxy();

    //下单
    public static String CREATE_ORDER = "020003";
    //运费查询
    public static String QUERY_FREIGHT = "050005";
    //取消订单
    public static String CANCEL_ORDER = "020006";
    ///物流轨迹查询
    public static String LOGISTICS_ROUTE = "040001";
    ///面单查询
    public static String PRINTING_WAY_BILL = "010004";

    /**
     * Used only by getEmsConfig to read the per-hospital EMS configuration.
     */
    @Resource
    private EmsConfigMapper emsConfigMapper;

    /**
     * EMS开始创建订单
     *
     * @param reqVO
     */
    @Override
    @Transactional
    public OrderAccessResVO createOrder(OrderAccessReqVO reqVO) {
        log.info("EMS开始下单、入参=====》{}", JSON.toJSONString(reqVO));

        //获取ems配置信息
        EmsConfig emsConfig = getEmsConfig(reqVO.getHospitalId());

        // Overwrites the sender of every order in the request with the hospital's configured
        // sender, so any sender the caller supplied is replaced; the configured phone fills both
        // mobile and phone.
        reqVO.getOrderAccessDTO().forEach((OrderAccessDTO orderAccessDTO) -> {
            ContactInfo senderInfo = new ContactInfo();
            //寄件人信息
            senderInfo.setName(emsConfig.getSenderName());
            senderInfo.setCounty(emsConfig.getSenderCounty());
            senderInfo.setProv(emsConfig.getSenderProv());
            senderInfo.setCity(emsConfig.getSenderCity());
            senderInfo.setAddress(emsConfig.getSenderAddress());
            senderInfo.setMobile(emsConfig.getSenderPhone());
            senderInfo.setPhone(emsConfig.getSenderPhone());
            orderAccessDTO.setSender(senderInfo);
        });

        String callResp = null;
        try {
            // Sends the whole DTO list, now carrying the sender data, as one JSON array.
            callResp = newEmsApiProxy.sendPostRequest(emsConfig.getApiUrl(), JSON.toJSONString(reqVO.getOrderAccessDTO()), CREATE_ORDER, emsConfig.getSenderNo(), emsConfig.getAuthorization(), emsConfig.getSignatureKey());
            if (callResp == null) {
                throw new BusinessException("EMS创建订单接口返回值为空");
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            throw new BusinessException("EMS创建订单接口调用失败！" + e.getMessage());
        }

        log.info("请求EMS下单接口结束成功====》出参：{}", JSON.toJSONString(callResp));
        // Parsing happens outside the try, so a malformed reply raises the fastjson error directly
        // instead of a BusinessException.
        return JSON.parseObject(callResp, OrderAccessResVO.class);
    }

    @Override
    public ShippingFeeEstimateResVO queryEMSFreight(ShippingCostEstimateReqVO reqVO) {
        log.info("开始请求EMS查询运费接口，参数为{}", JSON.toJSONString(reqVO));
        //获取ems配置信息
        EmsConfig emsConfig = getEmsConfig(reqVO.getHospitalId());
        String callResp = null;
        try {
            callResp = newEmsApiProxy.sendPostRequest(emsConfig.getApiUrl(), JSON.toJSONString(reqVO.getShippingCostEstimateDTO()), QUERY_FREIGHT, emsConfig.getSenderNo(), emsConfig.getAuthorization(), emsConfig.getSignatureKey());
            if (callResp == null) {
                throw new BusinessException("请求EMS查询运费接口返回值为空");
            }
            // Parsing is inside the try, so a malformed reply is also wrapped into a
            // BusinessException by the catch below.
            return JSON.parseObject(callResp, ShippingFeeEstimateResVO.class);
        } catch (Exception e) {
            log.info(e.getMessage());
            throw new BusinessException("EMS创建订单接口调用失败！" + e.getMessage());
        }

    }

    @Override
    public BaseResponse<String> cancelOrder(CancelOrderReqVO reqVO) {
        log.info("开始请求EMS取消订单接口，参数为{}", JSON.toJSONString(reqVO));
        //获取ems配置信息
        EmsConfig emsConfig = getEmsConfig(reqVO.getHospitalId());
        String callResp = null;
        try {
            // The reply content is not inspected; any non-null reply counts as a successful
            // cancellation.
            callResp = newEmsApiProxy.sendPostRequest(emsConfig.getApiUrl(), JSON.toJSONString(reqVO.getCancelOrderDTO()), CANCEL_ORDER, emsConfig.getSenderNo(), emsConfig.getAuthorization(), emsConfig.getSignatureKey());
            if (callResp == null) {
                throw new BusinessException("请求EMS取消订单接口返回值为空");
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            throw new BusinessException("请求EMS取消订单接口调用失败！" + e.getMessage());
        }
        log.info("请求EMS取消订单接口结束成功");
        // The caller always gets the fixed "取消成功" message, never the EMS reply body.
        return BaseResponse.success("取消成功");
    }

    @Override
    public LogisticsRouteResVo queryOrderLogistics(LogisticsRouteReqVo reqVO) {
        log.info("开始请求EMS查询物流轨迹接口，参数为{}", JSON.toJSONString(reqVO));
        //获取ems配置信息
        EmsConfig emsConfig = getEmsConfig(reqVO.getHospitalId());
        String callResp = null;
        try {
            callResp = newEmsApiProxy.sendPostRequest(emsConfig.getApiUrl(), JSON.toJSONString(reqVO.getLogisticsRouteDTO()), LOGISTICS_ROUTE, emsConfig.getSenderNo(), emsConfig.getAuthorization(), emsConfig.getSignatureKey());
            // A null reply is not an error here: the caller gets a result with an empty route
            // list.
            if (callResp == null) {
                LogisticsRouteResVo resVo = new LogisticsRouteResVo();
                // Collections.emptyList is immutable, so callers must not add items to this
                // result's list.
                List<LogisticsRouteResVo.ResponseItem> responseItems = Collections.emptyList();
                resVo.setResponseItems(responseItems);
                return resVo;
            }
            return JSON.parseObject(callResp, LogisticsRouteResVo.class);

        } catch (Exception e) {
            log.info(e.getMessage());
            throw new BusinessException("EMS创建订单接口调用失败！" + e.getMessage());
        }
    }

    @Override
    public String printingWaybill(PrintingWaybillReqVO reqVO) {
        log.info("开始请求EMS面单查询接口，参数为{}", JSON.toJSONString(reqVO));
        //获取ems配置信息
        EmsConfig emsConfig = getEmsConfig(reqVO.getHospitalId());
        String callResp = null;
        try {
            // Unlike the other operations there is no null check, so a null reply is returned to
            // the caller as null.
            callResp = newEmsApiProxy.sendPostRequest(emsConfig.getApiUrl(), JSON.toJSONString(reqVO.getPrintingWaybillDTO()), PRINTING_WAY_BILL, emsConfig.getSenderNo(), emsConfig.getAuthorization(), emsConfig.getSignatureKey());
        } catch (Exception e) {
            log.info(e.getMessage());
            throw new BusinessException("EMS面单查询接口调用失败！" + e.getMessage());
        }
        // Returns the EMS reply text unparsed, leaving its interpretation to the caller.
        return callResp;
    }

    /**
     * Rejects a hospital with no configuration row, and one whose status is 0, with code "500".
     * Any other status, including null, passes; for example, status 1 returns the config.
     */
    public EmsConfig getEmsConfig(String hospitalId) {
        EmsConfig emsConfigByHospitalId = emsConfigMapper.getEmsConfigByHospitalId(hospitalId);
        //只记录寄件编号，不记录授权码和签名密钥
        log.info("配置为:{}", Objects.isNull(emsConfigByHospitalId) ? null : emsConfigByHospitalId.getSenderNo());
        // Integer.valueOf(0).equals is null-safe, so a null status does not throw here and is
        // treated as enabled.
        if (Objects.isNull(emsConfigByHospitalId) || Integer.valueOf(0).equals(emsConfigByHospitalId.getStatus())) {
            throw new BusinessException("500", "当前机构没有配置物流，联系管理员");
        }
        return emsConfigByHospitalId;
    }

}
