/*
 * Service contract for EMS medical shipping: order creation, freight quotes, waybill detail and
 * logistics queries, cancellation and mail code binding. Each call takes a VO and returns a typed
 * EMS response, except emsMailCallBack, which returns nothing. The same EmsQueryOrderDetailsVO
 * feeds queryEMSOrderDetails, queryOrderLogistics and bindMailCode.
 */
package com.eltavel.service;

import com.eltavel.business.ems.resp.EmsCancelOrderResp;
import com.eltavel.business.ems.resp.EmsCreateOrderResp;
import com.eltavel.business.ems.resp.EmsQueryFreightResp;
import com.eltavel.business.ems.resp.EmsQueryOrderDetailsResp;
import com.eltavel.business.ems.resp.EmsQueryOrderLogisticsResp;
import com.eltavel.business.ems.req.EmsCancelOrderRequestBusiness;
import com.eltavel.pojo.vo.ems.EmsCreateOrderRequestBusinessVO;
import com.eltavel.pojo.vo.ems.EmsMailCallBackMedicalVO;
import com.eltavel.pojo.vo.ems.EmsQueryFreightBusinessVO;
import com.eltavel.pojo.vo.ems.EmsQueryOrderDetailsVO;

public interface IEmsMedicalService {

    /**
     * ems创建订单
     * @param emsCreateOrderRequestBusinessVO
     * @return
     */
    EmsCreateOrderResp createOrder(EmsCreateOrderRequestBusinessVO emsCreateOrderRequestBusinessVO);

    /**
     * 查询运费
     *
     * @param emsQueryFreightBusinessVO
     * @return
     */
    EmsQueryFreightResp queryEMSFreight(EmsQueryFreightBusinessVO emsQueryFreightBusinessVO);

    /**
     * 查询运单
     *
     * @param emsQueryOrderDetailsVO
     * @return
     */
    EmsQueryOrderDetailsResp queryEMSOrderDetails(EmsQueryOrderDetailsVO emsQueryOrderDetailsVO);

    /**
     * The parameter type comes from the business ems req package, not the pojo VO package that the
     * other methods use.
     */
    EmsCancelOrderResp cancelOrder(EmsCancelOrderRequestBusiness emsCancelOrderRequestBusinessVO);

    EmsQueryOrderLogisticsResp queryOrderLogistics(EmsQueryOrderDetailsVO emsQueryOrderDetailsVO);

    /**
     * 邮政绑定运单号
     * @param emsQueryOrderDetailsVO
     * @return
     */
    EmsQueryOrderDetailsResp bindMailCode(EmsQueryOrderDetailsVO emsQueryOrderDetailsVO);

    /**
     * Takes the callback VO and returns nothing, so the caller gets no result object back.
     */
    void emsMailCallBack(EmsMailCallBackMedicalVO emsMailCallBackMedicalVO);
}
