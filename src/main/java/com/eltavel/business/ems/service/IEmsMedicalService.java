package com.eltavel.business.ems.service;

import com.eltavel.business.ems.req.EmsCancelOrderRequestBusiness;
import com.eltavel.business.ems.req.EmsCreateOrderBusiness;
import com.eltavel.business.ems.req.EmsMailCallBackMedical;
import com.eltavel.business.ems.req.EmsQueryFreightBusiness;
import com.eltavel.business.ems.req.EmsQueryOrderDetailsReq;
import com.eltavel.business.ems.resp.EmsCancelOrderResp;
import com.eltavel.business.ems.resp.EmsCreateOrderResp;
import com.eltavel.business.ems.resp.EmsQueryFreightResp;
import com.eltavel.business.ems.resp.EmsQueryOrderDetailsResp;
import com.eltavel.business.ems.resp.EmsQueryOrderLogisticsResp;
import com.ebaiyihui.framework.response.BaseResponse;

/**
 * 内部接口业务流程编排
 */
public interface IEmsMedicalService {

    /**
     * 创建订单
     */
    BaseResponse<EmsCreateOrderResp> createOrder(EmsCreateOrderBusiness business);

    /**
     * 查询快递运费
     */
    BaseResponse<EmsQueryFreightResp> queryEMSFreight(EmsQueryFreightBusiness business);

    /**
     * 查询订单详情
     */
    BaseResponse<EmsQueryOrderDetailsResp> queryEMSOrderDetails(EmsQueryOrderDetailsReq business);

    /**
     * 取消订单
     */
    BaseResponse<EmsCancelOrderResp> cancelOrder(EmsCancelOrderRequestBusiness business);

    /**
     * 物流查询跟踪
     */
    BaseResponse<EmsQueryOrderLogisticsResp> queryOrderLogistics(EmsQueryOrderDetailsReq emsQueryOrderDetailsReq);

    /**
     * 绑定运单
     */
    BaseResponse<EmsQueryOrderDetailsResp> bindMailCode(EmsQueryOrderDetailsReq emsQueryOrderDetailsReq);

    /**
     * 邮寄事件推送
     */
    void emsMailCallBack(EmsMailCallBackMedical emsMailCallBackBusiness);

}
