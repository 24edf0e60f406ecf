/*
 * Turns caller-facing request VOs into the request objects of SFMedicalApiImpl, delegates to its
 * static methods, and relays route callbacks. batchAddOrder also stores each submitted order that
 * the reply lists as succeeded or failed, with a fresh viewId, status 1 and the caller's merchant
 * id. callback looks that stored order up by its bsp order number, finds the merchant's notify URL
 * and forwards the route message there as JSON. Rows are written and read through
 * SfMedicalOrderService and SfMedicalCallbackUrlService, while signing and channel credentials
 * stay inside SFMedicalApiImpl.
 */
package com.eltavel.business.sf.medical.service;

import com.alibaba.fastjson.JSON;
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
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.dto.OpenApiAddressVO;
import com.eltavel.pojo.dto.OrderThirdRequestVO;
import com.eltavel.pojo.dto.OrderThirdVO;
import com.eltavel.pojo.entity.SfMedicalCallbackUrl;
import com.eltavel.pojo.entity.SfMedicalOrder;
import com.eltavel.pojo.vo.sfmedical.WaybillRouteVo;
import com.eltavel.pojo.vo.sfmedical.req.SfBatchAddOrderReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfCancelThirdOrderReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfFreightQueryReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfListOrderRouteReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfSieveOrderReqVO;
import com.eltavel.service.SfMedicalCallbackUrlService;
import com.eltavel.service.SfMedicalOrderService;
import com.eltavel.util.UUIDUtil;
import com.ebaiyihui.framework.utils.HttpKit;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 顺丰直连医药配送 业务实现
 * </p>
 */
@Service
public class SfMedicalService2Impl implements SfMedicalService2 {

    private static final Logger log = LoggerFactory.getLogger(SfMedicalService2Impl.class);
    /**
     * Compared against the batchAddOrder reply code, and returned by callback on every path that
     * does not throw.
     */
    private static final String SUCCESS_CODE = "SUCCESS";

    @Autowired
    private SfMedicalOrderService sfMedicalOrderService;

    @Autowired
    private SfMedicalCallbackUrlService sfMedicalCallbackUrlService;

    /**
     * 订单筛选
     * @param sfSieveOrderReqVO
     * @return
     */
    @Override
    public SieveOrderResp sieveOrder(SfSieveOrderReqVO sfSieveOrderReqVO) {
        // Only the two addresses are carried over; the signature and hospitalCode are added later
        // inside SFMedicalApiImpl.
        SieveOrderReq sieveOrderReqVO = new SieveOrderReq();
        sieveOrderReqVO.setSrcAddress(sfSieveOrderReqVO.getSrcAddress());
        sieveOrderReqVO.setDestAddress(sfSieveOrderReqVO.getDestAddress());

        return SFMedicalApiImpl.sieveOrder(sieveOrderReqVO);
    }

    /**
     * 运费查询
     * @param sfFreightQueryReqVO
     * @return
     */
    @Override
    public FreightQueryResp freightQuery(SfFreightQueryReqVO sfFreightQueryReqVO) {
        FreightQueryReq freightQueryReqVO = new FreightQueryReq();

        OpenApiAddressVO openApiAddressVO = new OpenApiAddressVO();
        // copyProperties copies only properties whose names and types match, so caller fields with
        // no counterpart on OpenApiAddressVO are not sent.
        BeanUtils.copyProperties(sfFreightQueryReqVO, openApiAddressVO);
        // The fixed timestamp replaces any copied value and becomes part of the JSON that is
        // signed and posted.
        openApiAddressVO.setTimestamp(4070916000000L);

        freightQueryReqVO.setOpenApiAddressVO(openApiAddressVO);

        return SFMedicalApiImpl.freightQuery(freightQueryReqVO);
    }

    /**
     * 批量下单
     * @param sfBatchAddOrderReqVO
     * @return
     */
    @Override
    public BatchAddOrderResp batchAddOrder(SfBatchAddOrderReqVO sfBatchAddOrderReqVO) {
        BatchAddOrderReq batchAddOrderReqVO = new BatchAddOrderReq();

        OrderThirdRequestVO orderThirdRequestVO = new OrderThirdRequestVO();
        BeanUtils.copyProperties(sfBatchAddOrderReqVO, orderThirdRequestVO);
        orderThirdRequestVO.setTimestamp(4070916000000L);

        batchAddOrderReqVO.setOrderThirdRequestVO(orderThirdRequestVO);
        // Logs the request before the call so the payload is on record even if the call throws.
        log.info("batchAddOrder 参数打印={}", JSON.toJSONString(batchAddOrderReqVO));
        BatchAddOrderResp batchAddOrderResp = SFMedicalApiImpl.batchAddOrder(batchAddOrderReqVO);

        // Orders are stored only when a reply was parsed and its code equals SUCCESS; any other
        // reply is returned unchanged and nothing is saved.
        if(batchAddOrderResp != null && SUCCESS_CODE.equals(batchAddOrderResp.getCode())){
            // Any exception while storing is logged with the full reply and swallowed, so the
            // caller still receives the courier's reply when saving fails.
            try {
                BatchAddOrderResp.ResultBean result = batchAddOrderResp.getResult();
                List<BatchAddOrderResp.ResultBean.FailResultBean> failResultBeanList = result.getFailResult();
                List<BatchAddOrderResp.ResultBean.SuccessResultBean> successResultBeanList = result.getSuccessResult();
                List<OrderThirdVO> orderThirdVOList = sfBatchAddOrderReqVO.getOrderThirds();
                if(orderThirdVOList != null && orderThirdVOList.size() > 0){
                    // Each submitted order is matched by bspOrderNo, first against the fail list
                    // and then against the success list, and one SfMedicalOrder is inserted for
                    // each matching entry. Example: order B1 listed once in the success result
                    // with mailNo M1 gives one row with mailNo M1 and status 1; an order that is
                    // in neither list is not stored.
                    for (OrderThirdVO orderThirdVO : orderThirdVOList) {
                        String bspOrderNo = orderThirdVO.getBspOrderNo();
                        SfMedicalOrder sfMedicalOrder = new SfMedicalOrder();
                        BeanUtils.copyProperties(orderThirdVO,sfMedicalOrder);
                        sfMedicalOrder.setViewId(UUIDUtil.getUUID());
                        // Status 1 is set on every stored order, failed or not; only failMsg or
                        // mailNo differs between the two cases.
                        sfMedicalOrder.setStatus(1);
                        sfMedicalOrder.setMerchantId(sfBatchAddOrderReqVO.getMerchantId());
                        if(failResultBeanList != null && failResultBeanList.size()>0){
                            for (BatchAddOrderResp.ResultBean.FailResultBean failResultBean : failResultBeanList) {
                                // bspOrderNo is the left operand, so a submitted order without one
                                // throws here, and the catch below ends the whole save loop.
                                if(bspOrderNo.equals(failResultBean.getBspOrderNo())){
                                    sfMedicalOrder.setFailMsg(failResultBean.getMessage());
                                    sfMedicalOrderService.insert(sfMedicalOrder);
                                }
                            }
                        }
                        if(successResultBeanList !=null && successResultBeanList.size() > 0){
                            for (BatchAddOrderResp.ResultBean.SuccessResultBean successResultBean : successResultBeanList) {
                                if(bspOrderNo.equals(successResultBean.getBspOrderNo())){
                                    sfMedicalOrder.setMailNo(successResultBean.getMailNo());
                                    sfMedicalOrderService.insert(sfMedicalOrder);
                                }
                            }
                        }
                    }
                }
            }catch (Exception e){
                log.error("batchAddOrder 订单保存失败, 响应={}", JSON.toJSONString(batchAddOrderResp), e);
            }
        }
        return batchAddOrderResp;
    }


    /**
     *  根据订单号查询路由
     * @param sfListOrderRouteReqVO
     * @return
     */
    @Override
    public ListOrderRouteResp listOrderRoute(SfListOrderRouteReqVO sfListOrderRouteReqVO) {
        ListOrderRouteReq listOrderRouteReqVO = new ListOrderRouteReq();
        listOrderRouteReqVO.setOrderNo(sfListOrderRouteReqVO.getOrderNo());
        listOrderRouteReqVO.setHospitalCode(sfListOrderRouteReqVO.getHospitalCode());
        listOrderRouteReqVO.setSecretKey(sfListOrderRouteReqVO.getSecretKey());
        // The parsed reply is returned as it is; nothing is stored for route queries.
        ListOrderRouteResp  listOrderRouteResp = SFMedicalApiImpl.listOrderRoute(listOrderRouteReqVO);

        return listOrderRouteResp;
    }

    /**
     * 取消下单
     * @param sfCancelThirdOrderReqVO
     * @return
     */
    @Override
    public CancelThirdOrderResp cancelThirdOrder(SfCancelThirdOrderReqVO sfCancelThirdOrderReqVO) {
        CancelThirdOrderReq cancelThirdOrderReqVO = new CancelThirdOrderReq();
        cancelThirdOrderReqVO.setOrderNo(sfCancelThirdOrderReqVO.getOrderNo());
        cancelThirdOrderReqVO.setHospitalCode(sfCancelThirdOrderReqVO.getHospitalCode());
        cancelThirdOrderReqVO.setSecretKey(sfCancelThirdOrderReqVO.getSecretKey());
        // As with route queries, the reply is returned without updating the stored order.
        CancelThirdOrderResp cancelThirdOrderResp = SFMedicalApiImpl.cancelThirdOrder(cancelThirdOrderReqVO);

        return cancelThirdOrderResp;
    }

    /**
     * 回调
     * @param waybillRouteVo
     * @return
     */
    @Override
    public String callback(WaybillRouteVo waybillRouteVo) {
        // The orderId in the route message is looked up as the bspOrderNo that batchAddOrder
        // stored.
        String orderId = waybillRouteVo.getOrderId();
        SfMedicalOrder sfMedicalOrder = sfMedicalOrderService.getByBspOrderNo(orderId);
        // An order not stored here is still acknowledged with SUCCESS, so the sender gets a
        // success reply even though nothing is forwarded.
        if(sfMedicalOrder == null){
            return SUCCESS_CODE;
        }

        Long merchantId = sfMedicalOrder.getMerchantId();
        SfMedicalCallbackUrl sfMedicalCallbackUrl = sfMedicalCallbackUrlService.getByMerchantId(merchantId);
        // With no callback row for the merchant, or an empty notify URL, the message is
        // acknowledged without forwarding.
        if(sfMedicalCallbackUrl == null || "".equals(sfMedicalCallbackUrl.getNotifyUrl())){
            return SUCCESS_CODE;
        }

        String notifyUrl = sfMedicalCallbackUrl.getNotifyUrl();

        if (notifyUrl == null || "".equals(notifyUrl)) {
            return SUCCESS_CODE;
        }

        String responseJson = null;
        try {
            // The whole WaybillRouteVo is posted as JSON to the merchant's URL; an exception here
            // logs its message and becomes a BusinessException, the one path that does not return
            // SUCCESS.
            responseJson = HttpKit.jsonPost(notifyUrl, JSON.toJSONString(waybillRouteVo));
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new BusinessException("处理顺丰医疗配送路由回调失败！");
        }

        // The merchant's reply is compared without regard to case; any other reply is only logged,
        // and the sender receives SUCCESS either way.
        if(SUCCESS_CODE.equalsIgnoreCase(responseJson)){
            return SUCCESS_CODE;
        }
        log.error(responseJson);
        return SUCCESS_CODE;
    }
}
