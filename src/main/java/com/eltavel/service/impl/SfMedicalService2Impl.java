/*
 * Converts this service's request objects into the request types SFMedicalRequestHelper expects
 * and forwards them for address sieving, freight queries, batch order creation, route listing,
 * waybill printing and order cancellation. Every call copies hospitalCode and secretKey from the
 * incoming object onto the outgoing request. batchAddOrder also stores each submitted order
 * through SfMedicalOrderService, matched by bspOrderNo against the gateway's success and failure
 * lists. callback later looks that record up by the same number to find the notifyUrl to which a
 * route push is relayed. The helper calls are static, so the injected services are the only state
 * held.
 */
package com.eltavel.service.impl;

import com.alibaba.fastjson.JSON;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.dto.OpenApiAddressVO;
import com.eltavel.pojo.dto.OrderThirdRequestVO;
import com.eltavel.pojo.dto.OrderThirdVO;
import com.eltavel.pojo.entity.SfMedicalOrder;
import com.eltavel.pojo.vo.sfmedical.SfPrintWaybillsResVo;
import com.eltavel.pojo.vo.sfmedical.WaybillRouteVo;
import com.eltavel.pojo.vo.sfmedical.req.SfBatchAddOrderReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfCancelThirdOrderReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfFreightQueryReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfListOrderRouteReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfPrintWaybillsReqVo;
import com.eltavel.pojo.vo.sfmedical.req.SfSieveOrderReqVO;
import com.eltavel.service.SfMedicalCallbackUrlService;
import com.eltavel.service.SfMedicalOrderService;
import com.eltavel.service.SfMedicalService2;
import com.eltavel.util.UUIDUtil;
import com.eltavel.util.sfmedical.SFMedicalRequestHelper;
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
import com.ebaiyihui.framework.utils.HttpKit;

import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SfMedicalService2Impl implements SfMedicalService2 {

    private static final Logger log = LoggerFactory.getLogger(SfMedicalService2Impl.class);

    /**
     * Compared case-sensitively with the batch-add response code and case-insensitively with the
     * notify endpoint's reply; callback also returns it as its acknowledgement.
     */
    private static final String SUCCESS_CODE = "SUCCESS";

    @Autowired
    private SfMedicalOrderService sfMedicalOrderService;

    @Autowired
    private SfMedicalCallbackUrlService sfMedicalCallbackUrlService;


    @Override
    public SieveOrderResp sieveOrder(SfSieveOrderReqVO sfSieveOrderReqVO) {
        SieveOrderReqVO sieveOrderReqVO = new SieveOrderReqVO();
        sieveOrderReqVO.setHospitalCode(sfSieveOrderReqVO.getHospitalCode());
        sieveOrderReqVO.setSecretKey(sfSieveOrderReqVO.getSecretKey());
        sieveOrderReqVO.setSrcAddress(sfSieveOrderReqVO.getSrcAddress());
        sieveOrderReqVO.setDestAddress(sfSieveOrderReqVO.getDestAddress());

        SieveOrderResp sieveOrderRespVO = SFMedicalRequestHelper.sieveOrder(sieveOrderReqVO);
        return sieveOrderRespVO;
    }

    @Override
    public FreightQueryResp freightQuery(SfFreightQueryReqVO sfFreightQueryReqVO) {
        FreightQueryReqVO freightQueryReqVO = new FreightQueryReqVO();

        OpenApiAddressVO openApiAddressVO = new OpenApiAddressVO();
        // Spring copies readable properties whose names and types match onto the address object;
        // request fields with no counterpart there are ignored.
        BeanUtils.copyProperties(sfFreightQueryReqVO, openApiAddressVO);
        // Set after the copy, so this fixed value replaces any timestamp carried over from the
        // request rather than a clock reading.
        openApiAddressVO.setTimestamp(4070916000000L);
        freightQueryReqVO.setOpenApiAddressVO(openApiAddressVO);
        freightQueryReqVO.setHospitalCode(sfFreightQueryReqVO.getHospitalCode());
        freightQueryReqVO.setSecretKey(sfFreightQueryReqVO.getSecretKey());

        FreightQueryResp freightQueryRespVO = SFMedicalRequestHelper.freightQuery(freightQueryReqVO);
        return freightQueryRespVO;
    }

    @Override
    public BatchAddOrderRespVO batchAddOrder(SfBatchAddOrderReqVO sfBatchAddOrderReqVO) {
        BatchAddOrderReqVO batchAddOrderReqVO = new BatchAddOrderReqVO();

        OrderThirdRequestVO orderThirdRequestVO = new OrderThirdRequestVO();
        // Same pattern as freightQuery: matching properties are copied, then the timestamp below
        // overrides whatever was copied.
        BeanUtils.copyProperties(sfBatchAddOrderReqVO, orderThirdRequestVO);
        orderThirdRequestVO.setTimestamp(4070916000000L);
        batchAddOrderReqVO.setOrderThirdRequestVO(orderThirdRequestVO);
        batchAddOrderReqVO.setHospitalCode(sfBatchAddOrderReqVO.getHospitalCode());
        batchAddOrderReqVO.setSecretKey(sfBatchAddOrderReqVO.getSecretKey());

        // Logs the full order payload before the remote call, so it is recorded even when the call
        // fails.
        log.info("batchAddOrder 参数打印：" + JSON.toJSONString(orderThirdRequestVO));
        BatchAddOrderRespVO batchAddOrderRespVO = SFMedicalRequestHelper.batchAddOrder(batchAddOrderReqVO);
        // Local records are written only for a non-null response whose code is exactly "SUCCESS";
        // otherwise nothing is saved and the response goes back untouched.
        if (batchAddOrderRespVO != null && SUCCESS_CODE.equals(batchAddOrderRespVO.getCode())) {
            // Any exception while saving is logged with the response and swallowed, so the caller
            // still gets the gateway response; inserts done before the exception stay in place.
            try {
                //添加 成功 失败 数据
                BatchAddOrderRespVO.ResultBean result = batchAddOrderRespVO.getResult();
                List<BatchAddOrderRespVO.ResultBean.FailResultBean> failResultBeanList = result.getFailResult();
                List<BatchAddOrderRespVO.ResultBean.SuccessResultBean> successResultBeanList = result.getSuccessResult();

                List<OrderThirdVO> orderThirdVOList = sfBatchAddOrderReqVO.getOrderThirds();
                if (orderThirdVOList != null && orderThirdVOList.size() > 0) {

                    for (OrderThirdVO orderThirdVO : orderThirdVOList) {

                        // One record is built per submitted order, but it is inserted only when
                        // its bspOrderNo appears in a result list; orders missing from both lists
                        // are not stored.
                        String bspOrderNo = orderThirdVO.getBspOrderNo();
                        SfMedicalOrder sfMedicalOrder = new SfMedicalOrder();
                        BeanUtils.copyProperties(orderThirdVO, sfMedicalOrder);
                        sfMedicalOrder.setViewId(UUIDUtil.getUUID());
                        // Every stored order starts with status 1, whether the gateway accepted or
                        // rejected it.
                        sfMedicalOrder.setStatus(1);
                        sfMedicalOrder.setMerchantId(sfBatchAddOrderReqVO.getMerchantId());
                        sfMedicalOrder.setNotifyUrl(orderThirdVO.getNotifyUrl());

                        // A rejected order is stored with the gateway's message in failMsg and no
                        // mailNo.
                        if (failResultBeanList != null && failResultBeanList.size() > 0) {
                            //失败集合
                            for (BatchAddOrderRespVO.ResultBean.FailResultBean failResultBean : failResultBeanList) {
                                if (bspOrderNo.equals(failResultBean.getBspOrderNo())) {
                                    sfMedicalOrder.setFailMsg(failResultBean.getMessage());
                                    sfMedicalOrderService.insert(sfMedicalOrder);
                                }
                            }

                        }

                        if (successResultBeanList != null && successResultBeanList.size() > 0) {
                            //成功集合
                            for (BatchAddOrderRespVO.ResultBean.SuccessResultBean successResultBean : successResultBeanList) {
                                // Example: orders A and B are submitted and the gateway fails A
                                // with message m and accepts B with mail number X, so A is saved
                                // with failMsg m and B with mailNo X.
                                if (bspOrderNo.equals(successResultBean.getBspOrderNo())) {
                                    sfMedicalOrder.setMailNo(successResultBean.getMailNo());
                                    sfMedicalOrderService.insert(sfMedicalOrder);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                log.error("sf medical batchAddOrder save order error,resp={}", JSON.toJSONString(batchAddOrderRespVO), e);
            }

        }

        // The gateway response is returned whether or not the local saves succeeded.
        return batchAddOrderRespVO;
    }


    @Override
    public ListOrderRouteResp listOrderRoute(SfListOrderRouteReqVO sfListOrderRouteReqVO) {
        ListOrderRouteReq listOrderRouteReqVO = new ListOrderRouteReq();
        listOrderRouteReqVO.setOrderNo(sfListOrderRouteReqVO.getOrderNo());
        listOrderRouteReqVO.setHospitalCode(sfListOrderRouteReqVO.getHospitalCode());
        listOrderRouteReqVO.setSecretKey(sfListOrderRouteReqVO.getSecretKey());
        ListOrderRouteResp listOrderRouteRespVO = SFMedicalRequestHelper.listOrderRoute(listOrderRouteReqVO);
        return listOrderRouteRespVO;
    }

    @Override
    public ListOrderRouteResp queryRoutes(@Valid SfListOrderRouteReqVO sfListOrderRouteReqVO) {
        return SFMedicalRequestHelper.queryRoutes(sfListOrderRouteReqVO);
    }


    @Override
    public SfPrintWaybillsResVo printWaybills(SfListOrderRouteReqVO sfListOrderRouteReqVO) {
        SfPrintWaybillsReqVo sfPrintWaybillsReqVo = new SfPrintWaybillsReqVo();
        sfPrintWaybillsReqVo.setMerchantOrderNo(sfListOrderRouteReqVO.getOrderNo());
        //打印信息类型
        sfPrintWaybillsReqVo.setMaskFlag(72);
        //模板类型-打印模板
        sfPrintWaybillsReqVo.setTemplateCode("fm_76130_standard_inc-mrds-core");
        //是否打印物流商logo
        sfPrintWaybillsReqVo.setIsPrintLogo(false);
        sfPrintWaybillsReqVo.setHospitalCode(sfListOrderRouteReqVO.getHospitalCode());
        sfPrintWaybillsReqVo.setSecretKey(sfListOrderRouteReqVO.getSecretKey());
        return SFMedicalRequestHelper.printWaybills(sfPrintWaybillsReqVo);
    }

    @Override
    public CancelThirdOrderResp cancelThirdOrder(SfCancelThirdOrderReqVO sfCancelThirdOrderReqVO) {
        CancelThirdOrderReq cancelThirdOrderReqVO = new CancelThirdOrderReq();
        cancelThirdOrderReqVO.setOrderNo(sfCancelThirdOrderReqVO.getOrderNo());
        cancelThirdOrderReqVO.setHospitalCode(sfCancelThirdOrderReqVO.getHospitalCode());
        cancelThirdOrderReqVO.setSecretKey(sfCancelThirdOrderReqVO.getSecretKey());
        CancelThirdOrderResp cancelThirdOrderRespVO = SFMedicalRequestHelper.cancelThirdOrder(cancelThirdOrderReqVO);
        return cancelThirdOrderRespVO;
    }

    @Override
    public String callback(WaybillRouteVo waybillRouteVo) {
        String orderId = waybillRouteVo.getOrderId();
        // The push's orderId is treated as the bspOrderNo stored at batch creation.
        SfMedicalOrder sfMedicalOrder = sfMedicalOrderService.getByBspOrderNo(orderId);
        if (sfMedicalOrder == null) {
            return SUCCESS_CODE;
        }
        String notifyUrl = sfMedicalOrder.getNotifyUrl();
        log.info("sf medical notifyUrl:{}", notifyUrl);
        // A null or empty URL means nothing is posted, but the push is still acknowledged.
        if (notifyUrl != null && !"".equals(notifyUrl)) {
            String res = null;
            try {
                // The whole route object is posted as fastjson JSON.
                res = HttpKit.jsonPost(notifyUrl, JSON.toJSONString(waybillRouteVo));
                log.info("sf medical callback res:{}", res);
            } catch (Exception e) {
                log.error("sf medical callback error,e=", e);
                throw new BusinessException("处理顺丰医疗配送路由回调失败！");
            }
            // The reply is matched ignoring case; a different reply is logged as an error yet
            // still acknowledged with SUCCESS_CODE.
            if (SUCCESS_CODE.equalsIgnoreCase(res)) {
                return SUCCESS_CODE;
            } else {
                log.error(res);
                return SUCCESS_CODE;
            }
        } else {
            return SUCCESS_CODE;
        }
    }
}
