/*
 * Implements the sf_medical express channel by turning each platform request into a medical
 * request object, calling the matching static SFMedicalApiImpl method, and mapping the reply into
 * a BaseResponse. The instance registers itself with ExpressChannelFactory at startup. addOrder
 * saves an Order row linking the caller's order number to the returned mailNo. Route pushes later
 * come through notice into callBack, which finds that row by mailNo, updates its status, appends a
 * status history row and forwards the push to the order's stored callback URL; pushes for waybills
 * with no saved row are acknowledged and ignored.
 */
package com.eltavel.business.sf.medical.service;

import com.alibaba.fastjson.JSON;
import com.eltavel.business.dto.national.OrderExpressAddReq;
import com.eltavel.business.dto.national.OrderExpressAddResp;
import com.eltavel.business.dto.national.OrderExpressCancelReq;
import com.eltavel.business.dto.national.OrderExpressRouteReq;
import com.eltavel.business.dto.national.OrderExpressRouteResp;
import com.eltavel.business.dto.national.OrderExpressSieveReq;
import com.eltavel.business.dto.national.OrderExpressValuationReq;
import com.eltavel.business.dto.national.OrderExpressValuationResp;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.enums.SfLocalOrderStatusEnum;
import com.eltavel.business.po.Order;
import com.eltavel.business.po.OrderStatus;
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
import com.eltavel.business.strategy.ExpressChannelFactory;
import com.eltavel.business.strategy.IOrderExpress;
import com.eltavel.dao.OrderMapper;
import com.eltavel.dao.OrderStatusMapper;
import com.eltavel.pojo.dto.OpenApiAddressVO;
import com.eltavel.pojo.dto.OrderThirdRequestVO;
import com.eltavel.pojo.vo.sfmedical.WaybillRouteVo;
import com.ebaiyihui.framework.response.BaseResponse;
import com.ebaiyihui.framework.utils.HttpKit;

import io.jsonwebtoken.lang.Collections;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 顺丰快递实现类
 */
@Component
public class MedicalService implements IOrderExpress {

    private static final Logger log = LoggerFactory.getLogger(MedicalService.class);

    @Resource
    private OrderMapper orderMapper;

    @Resource
    private OrderStatusMapper orderStatusMapper;

    /**
     * Reply text from callBack, sent both for unknown waybills and after processing, even when a
     * processing step threw.
     */
    private static final String SUCCESS_CODE = "SUCCESS";

    /**
     * Runs once after injection and registers this bean under the key "sf_medical", so the factory
     * can pick this channel by name.
     */
    @PostConstruct
    @Override
    public void channelInit() {
        ExpressChannelFactory.register(ChannelEnum.sf_medical.name(), this);
    }

    /**
     * Sends only the two address strings; on success the remote result is returned unchanged,
     * otherwise the remote message becomes the error.
     */
    @Override
    public BaseResponse<Object> sieveOrder(OrderExpressSieveReq req) {

        SieveOrderReq sieveOrderReqVO = new SieveOrderReq();
        sieveOrderReqVO.setSrcAddress(req.srcAddress());
        sieveOrderReqVO.setDestAddress(req.destAddress());

        SieveOrderResp sieveOrderResp = SFMedicalApiImpl.sieveOrder(sieveOrderReqVO);
        // A null success flag counts as failure here.
        if (Boolean.TRUE.equals(sieveOrderResp.isSuccess())){
            return BaseResponse.success(sieveOrderResp.getResult());
        }
        return BaseResponse.error(sieveOrderResp.getMessage());

    }

    @Override
    public BaseResponse<OrderExpressValuationResp> calculatePrice(OrderExpressValuationReq requestVO) {
        FreightQueryReq freightQueryReqVO = new FreightQueryReq();

        // The address object is built directly from the whole valuation request.
        OpenApiAddressVO openApiAddressVO = new OpenApiAddressVO(requestVO);

        freightQueryReqVO.setOpenApiAddressVO(openApiAddressVO);

        FreightQueryResp freightQueryResp = SFMedicalApiImpl.freightQuery(freightQueryReqVO);
        if (!freightQueryResp.isOk()){
            return BaseResponse.error(freightQueryResp.getMessage());
        }
        List<FreightQueryResp.ResultBean> result = freightQueryResp.getResult();
        // Only the first quote in the list is used.
        FreightQueryResp.ResultBean resultBean = result.get(0);
        OrderExpressValuationResp resp = new OrderExpressValuationResp();
        // String concatenation turns the price into text, so postage and total price always hold
        // the same value.
        resp.setPostage(resultBean.getPrice()+"");
        resp.setTotalPrice(resultBean.getPrice()+"");
        return BaseResponse.success(resp);
    }

    /**
     * Creates a remote order, saves it locally only when no failure entry came back, and returns
     * the caller's order number with the mailNo.
     */
    @Override
    public BaseResponse<OrderExpressAddResp> addOrder(OrderExpressAddReq requestVO) {
        BatchAddOrderReq batchAddOrderReqVO = new BatchAddOrderReq();

        OrderThirdRequestVO orderThirdRequestVO = new OrderThirdRequestVO(requestVO);

        batchAddOrderReqVO.setOrderThirdRequestVO(orderThirdRequestVO);
        // Logs the full outgoing request as JSON before the call.
        log.info("batchAddOrder 参数打印：{}", JSON.toJSONString(batchAddOrderReqVO));
        BatchAddOrderResp batchAddOrderResp = SFMedicalApiImpl.batchAddOrder(batchAddOrderReqVO);
        if (!batchAddOrderResp.isOk()){
            return BaseResponse.error(batchAddOrderResp.getMessage());
        }
        BatchAddOrderResp.ResultBean result = batchAddOrderResp.getResult();
        // Any failure entry ends the call with the first failure's message, even if success
        // entries are also present.
        if (!Collections.isEmpty(result.getFailResult())){
            BatchAddOrderResp.ResultBean.FailResultBean failResultBean = result.getFailResult().get(0);
            return BaseResponse.error(failResultBean.getMessage());
        }
        List<BatchAddOrderResp.ResultBean.SuccessResultBean> successResultBeanList = result.getSuccessResult();
        // Only the first success entry is used; its mailNo becomes the delivery number saved
        // below.
        BatchAddOrderResp.ResultBean.SuccessResultBean successResultBean = successResultBeanList.get(0);

        //保存订单信息
        saveOrder(batchAddOrderResp, successResultBean, requestVO);

        OrderExpressAddResp r = new OrderExpressAddResp();

        r.setOrderNo(requestVO.getOrderNo());
        // queryCurrentRoute later takes this mailNo as its thirdOrderNo.
        r.setThirdOrderNo(successResultBean.getMailNo());

        return BaseResponse.success(r);
    }

    /**
     * Writes one Order row in CREATING state whose deliveryNo is the mailNo, which is the key
     * callBack searches by; the raw request and response are kept as JSON.
     */
    @Transactional(rollbackFor = Exception.class)
    public void saveOrder(BatchAddOrderResp batchAddOrderResp, BatchAddOrderResp.ResultBean.SuccessResultBean successResultBean, OrderExpressAddReq requestVO) {
        // Despite the name, this holds the caller's order number, which is stored as both orderId
        // and organId.
        String bspOrderNo = requestVO.getOrderNo();
        Order build = Order.builder()
                .orderId(bspOrderNo)
                .organId(bspOrderNo)
                .deliveryNo(successResultBean.getMailNo())
                .merchantId(requestVO.getMerchantId())
                .type(requestVO.getChannelType())
                .request(JSON.toJSONString(requestVO))
                .response(JSON.toJSONString(batchAddOrderResp))
                .stationChannelId(0L)
                .callBack(requestVO.getCallBackUrl())
                .status(1)
                .orderStatus(SfLocalOrderStatusEnum.CREATING.getValue())
                .build();
        orderMapper.insertOne(build);
    }

    @Override
    public BaseResponse<Object> cancel(OrderExpressCancelReq requestVO) {
        // Cancellation is keyed by the caller's order number, not by the mailNo.
        CancelThirdOrderReq cancelThirdOrderReqVO = new CancelThirdOrderReq();
        cancelThirdOrderReqVO.setOrderNo(requestVO.getOrderNo());
        CancelThirdOrderResp cancelThirdOrderResp = SFMedicalApiImpl.cancelThirdOrder(cancelThirdOrderReqVO);
        if (!cancelThirdOrderResp.isOk()){
            return BaseResponse.error(cancelThirdOrderResp.getMessage());
        }
        return BaseResponse.success(cancelThirdOrderResp.getResult());
    }

    @Override
    public BaseResponse<OrderExpressRouteResp> queryCurrentRoute(OrderExpressRouteReq requestVO) {
        // Routes are looked up by the third-party number, the mailNo returned from addOrder.
        ListOrderRouteReq listOrderRouteReqVO = new ListOrderRouteReq();
        listOrderRouteReqVO.setOrderNo(requestVO.getThirdOrderNo());
        ListOrderRouteResp listOrderRouteResp = SFMedicalApiImpl.listOrderRoute(listOrderRouteReqVO);
        // Only an explicit false is an error; a true or null flag goes on to read the result.
        if (Boolean.FALSE.equals(listOrderRouteResp.isSuccess())){
            return BaseResponse.error(listOrderRouteResp.getMessage());
        }
        // Only the first route entry is mapped.
        ListOrderRouteResp.ResultBean resultBean = listOrderRouteResp.getResult().get(0);
        OrderExpressRouteResp result = new OrderExpressRouteResp();

        result.setThirdOrderNo(resultBean.getMailno());
        result.setCreateDateStr(resultBean.getAccept_date());
        result.setOperation(resultBean.getRemark());
        result.setOrgCode(resultBean.getOpcode());
        // Latitude, longitude and reason are set to empty strings rather than left null.
        result.setOrgLat("");
        result.setOrgLng("");
        result.setOrgName(resultBean.getAccept_address());
        result.setReason("");
        return BaseResponse.success(result);
    }

    @Override
    public String notice(HttpServletRequest req) {
        return callBack(req);
    }

    public String callBack(HttpServletRequest req){

        Map<String, String> paramMap = convertRequestParamsToMap(req);

        // Parameters go through JSON so that their names bind to WaybillRouteVo fields by name.
        String paramString = JSON.toJSONString(paramMap);

        WaybillRouteVo waybillRouteVo = JSON.parseObject(paramString, WaybillRouteVo.class);

        // A missing or non-numeric opCode throws here, before the try block, so the exception
        // reaches the caller and no reply code is returned.
        int opCode = Integer.parseInt(waybillRouteVo.getOpCode());
        String orderId = waybillRouteVo.getMailNo();

        // Looks the order up by delivery number, which saveOrder set to the mailNo.
        Order order = orderMapper.queryByDeiveryId(orderId);
        if (order==null){
            return SUCCESS_CODE;
        }
        // Steps run in order: status update, history insert, then forwarding; an exception in any
        // step skips the later ones and is only logged.
        try {
            //更新订单状态
            orderMapper.updateOrderStatus(orderId,opCode);
            //保存状态
            saveOrderStatus(paramString, opCode, order);
            //透传业务方
            String result = HttpKit.jsonPost(order.getCallBack(), JSON.toJSONString(waybillRouteVo));
            log.info("sf medical business res ={}",result);
        } catch (Exception e) {
            log.error("sf medical callback error,e=",e);
        }
        return SUCCESS_CODE;
    }

    /**
     * Appends one history row per push, holding the opCode and the raw parameter JSON.
     */
    public void saveOrderStatus(String paramString, int opCode, Order order) {
        OrderStatus orderStatus = new OrderStatus();
        orderStatus.setDeliveryNo(order.getDeliveryNo());
        orderStatus.setOrderId(order.getOrderId());
        orderStatus.setStatus(opCode);
        orderStatus.setResponse(paramString);
        orderStatusMapper.insertOne(orderStatus);
    }

    /**
     * Flattens the request parameters into one string per name; for example a name sent twice as
     * "a" and "b" becomes ",a,b", and substring(1) trims it to "a,b", while a name with no values
     * maps to "".
     */
    private static Map<String, String> convertRequestParamsToMap(HttpServletRequest request) {
        Map<String, String> retMap = new HashMap<>();
        Set<Map.Entry<String, String[]>> entrySet = request.getParameterMap().entrySet();
        for (Map.Entry<String, String[]> entry : entrySet) {
            String name = entry.getKey();
            String[] values = entry.getValue();
            int valLen = values.length;
            if (valLen == 1) {
                retMap.put(name, values[0]);
            } else if (valLen > 1) {
                StringBuilder sb = new StringBuilder();
                for (String val : values) {
                    sb.append(",").append(val);
                }
                retMap.put(name, sb.toString().substring(1));
            } else {
                retMap.put(name, "");
            }
        }
        return retMap;
    }
}
