/*
 * Static entry points for six EMS operations. Each one serializes its request object to JSON with
 * fastjson and passes it to the shared proxy's callApi, along with the endpoint held in the
 * matching EMSConfig field. It returns the typed response. A null result and every exception from
 * callApi become a BusinessException whose message starts with an operation-specific prefix, so
 * callers see one exception type whatever failed.
 */
package com.eltavel.util.ems;

import com.alibaba.fastjson.JSON;
import com.eltavel.exception.BusinessException;
import com.eltavel.business.ems.resp.EmsCancelOrderResp;
import com.eltavel.business.ems.resp.EmsCreateOrderResp;
import com.eltavel.business.ems.resp.EmsQueryFreightResp;
import com.eltavel.business.ems.resp.EmsQueryOrderDetailsResp;
import com.eltavel.business.ems.resp.EmsQueryOrderLogisticsResp;
import com.eltavel.business.ems.req.EmsCancelOrderReq;
import com.eltavel.business.ems.req.EmsCreateOrderReq;
import com.eltavel.pojo.vo.ems.EmsQueryFreightVO;
import com.eltavel.pojo.vo.ems.EmsQueryOrderDetailsVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EMSRequestHelper {

    private static final Logger log = LoggerFactory.getLogger(EMSRequestHelper.class);

    /**
     * A single instance serves every method; AbstractEMSApiProxy and EMSApiProxy keep no fields
     * beyond their loggers.
     */
    private static final EMSApiProxy emsApiProxy = new EMSApiProxy();

    /**
     * 创建订单
     * @param emsCreateOrderRequestVO 请求JSON内容
     * @param customerId 客户编号
     * @param publicKey 公钥编号
     * @return
     */
    public static EmsCreateOrderResp createOrder(final EmsCreateOrderReq emsCreateOrderRequestVO, final String customerId, final String publicKey){

        log.info("开始请求EMS创建订单接口");

        // fastjson leaves null fields out by default, so unset request fields are not sent at all.
        String jsonReqStr = JSON.toJSONString(emsCreateOrderRequestVO);

        EmsCreateOrderResp callResp = null;

        try{
            // The endpoint is read from EMSConfig at call time, so it must be assigned before the
            // first call.
            callResp = emsApiProxy.callApi(EMSConfig.EMS_CREATE_MULTIPLE_ORDER, jsonReqStr, customerId, publicKey, EmsCreateOrderResp.class);
            // A null result counts as a failure even though callApi returned normally; this
            // exception is thrown inside the try and is rewrapped below.
            if (callResp == null){
                throw new BusinessException("EMS创建订单接口返回值为空");
            }else {
                return callResp;
            }
        }catch (Exception e){
            // Only the message is logged, at info level, and the stack trace is dropped.
            log.info(e.getMessage());
            throw new BusinessException("EMS创建订单接口调用失败！" + e.getMessage());
        }

    }

    /**
     * 查询EMS运费
     * @param emsQueryFreightVO 请求JSON内容
     * @param customerId 客户编号
     * @param publicKey 公钥编号
     * @return
     */
    public static EmsQueryFreightResp queryEMSFreight(final EmsQueryFreightVO emsQueryFreightVO, final String customerId, final String publicKey){

        // Same flow as createOrder, posted to the freight endpoint and parsed as
        // EmsQueryFreightResp.
        log.info("开始请求EMS查询运费接口");

        String jsonReqStr = JSON.toJSONString(emsQueryFreightVO);

        EmsQueryFreightResp callResp = null;

        try{
            // The endpoint is EMS_CALCULATE_PRICE; the failure prefix below identifies freight
            // queries.
            callResp = emsApiProxy.callApi(EMSConfig.EMS_CALCULATE_PRICE, jsonReqStr, customerId, publicKey, EmsQueryFreightResp.class);
            if (callResp == null){
                throw new BusinessException("EMS查询运费接口返回值为空");
            }else {
                return callResp;
            }
        }catch (Exception e){
            log.info(e.getMessage());
            throw new BusinessException("EMS查询运费接口调用失败！" + e.getMessage());
        }

    }

    /**
     * Queries an order's details; as in the other methods, every failure reaches the caller as a
     * BusinessException carrying this method's prefix.
     */
    public static EmsQueryOrderDetailsResp queryEMSOrderDetails(final EmsQueryOrderDetailsVO emsQueryOrderDetailsVO, final String customerId, final String publicKey){

        // Same flow as createOrder, posted to the order-details endpoint and parsed as
        // EmsQueryOrderDetailsResp.
        log.info("开始请求EMS查询订单详情接口");

        String jsonReqStr = JSON.toJSONString(emsQueryOrderDetailsVO);

        EmsQueryOrderDetailsResp callResp = null;

        try{
            callResp = emsApiProxy.callApi(EMSConfig.EMS_ORDER_OPERATION_DETAILS, jsonReqStr, customerId, publicKey, EmsQueryOrderDetailsResp.class);
            if (callResp == null){
                throw new BusinessException("EMS查询订单详情接口返回值为空");
            }else {
                return callResp;
            }
        }catch (Exception e){
            log.info(e.getMessage());
            throw new BusinessException("EMS查询订单详情接口调用失败！" + e.getMessage());
        }

    }

    /**
     * 取消订单
     * @param emsCancelOrderRequestVO
     * @param customerId
     * @param publicKey
     * @return
     */
    public static EmsCancelOrderResp cancelOrder(final EmsCancelOrderReq emsCancelOrderRequestVO, final String customerId, final String publicKey){

        log.info("开始请求EMS取消订单接口");

        String jsonReqStr = JSON.toJSONString(emsCancelOrderRequestVO);

        EmsCancelOrderResp callResp = null;

        try{
            // A non-null response is the only check made here; whether EMS actually cancelled the
            // order is left to the caller to read from the response.
            callResp = emsApiProxy.callApi(EMSConfig.EMS_ORDER_CANCEL_ORDER, jsonReqStr, customerId, publicKey, EmsCancelOrderResp.class);
            if (callResp == null){
                throw new BusinessException("EMS取消订单返回值为空");
            }else {
                return callResp;
            }
        }catch (Exception e){
            log.info(e.getMessage());
            throw new BusinessException("EMS取消订单接口调用失败！" + e.getMessage());
        }

    }

    /**
     * 获取物流轨迹
     * @param emsCancelOrderRequestVO
     * @param customerId
     * @param publicKey
     * @return
     */
    public static EmsQueryOrderLogisticsResp queryOrderLogistics(final EmsQueryOrderDetailsVO emsCancelOrderRequestVO, final String customerId, final String publicKey){

        log.info("开始请求EMS获取物流轨迹");

        // The request type is the one used for order details, so the same object can be sent to
        // either endpoint.
        String jsonReqStr = JSON.toJSONString(emsCancelOrderRequestVO);

        EmsQueryOrderLogisticsResp callResp = null;

        try{
            // Unlike the details call, which takes the same request type, the response here is
            // parsed as EmsQueryOrderLogisticsResp.
            callResp = emsApiProxy.callApi(EMSConfig.EMS_ORDER_LOGISTICS, jsonReqStr, customerId, publicKey, EmsQueryOrderLogisticsResp.class);
            if (callResp == null){
                throw new BusinessException("EMS获取物流轨迹返回值为空");
            }else {
                return callResp;
            }
        }catch (Exception e){
            log.info(e.getMessage());
            throw new BusinessException("EMS获取物流轨迹接口调用失败！" + e.getMessage());
        }

    }

    /**
     * 绑定邮件号
     * @param emsCancelOrderRequestVO
     * @param customerId
     * @param publicKey
     * @return
     */
    public static EmsQueryOrderDetailsResp bindMailCode(final EmsQueryOrderDetailsVO emsCancelOrderRequestVO, final String customerId, final String publicKey){

        log.info("开始请求EMS绑定邮件号");

        String jsonReqStr = JSON.toJSONString(emsCancelOrderRequestVO);

        EmsQueryOrderDetailsResp callResp = null;

        try{
            // Binding reuses the details request and response types; only the endpoint,
            // EMS_BIND_MAIL_CODE, and the messages differ from queryEMSOrderDetails.
            callResp = emsApiProxy.callApi(EMSConfig.EMS_BIND_MAIL_CODE, jsonReqStr, customerId, publicKey, EmsQueryOrderDetailsResp.class);
            if (callResp == null){
                throw new BusinessException("EMS绑定邮件号返回值为空");
            }else {
                return callResp;
            }
        }catch (Exception e){
            log.info(e.getMessage());
            throw new BusinessException("EMS绑定邮件号接口调用失败！" + e.getMessage());
        }

    }


}
