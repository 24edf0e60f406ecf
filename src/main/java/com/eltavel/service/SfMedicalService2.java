/*
 * Declares the SF medical courier operations: screening an order, querying freight, adding orders
 * in batch, listing and querying routes, cancelling, printing waybills and handling route
 * callbacks. Results come back as SF response types or view objects.
 */
package com.eltavel.service;

import com.eltavel.pojo.vo.sfmedical.SfPrintWaybillsResVo;
import com.eltavel.pojo.vo.sfmedical.WaybillRouteVo;
import com.eltavel.pojo.vo.sfmedical.req.SfBatchAddOrderReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfCancelThirdOrderReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfFreightQueryReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfListOrderRouteReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfSieveOrderReqVO;
import com.eltavel.util.sfmedical.vo.resp.BatchAddOrderRespVO;
import com.eltavel.business.sf.medical.resp.CancelThirdOrderResp;
import com.eltavel.business.sf.medical.resp.FreightQueryResp;
import com.eltavel.business.sf.medical.resp.ListOrderRouteResp;
import com.eltavel.business.sf.medical.resp.SieveOrderResp;

import javax.validation.Valid;

public interface SfMedicalService2 {
    SieveOrderResp sieveOrder(SfSieveOrderReqVO reqVO);

    FreightQueryResp freightQuery(SfFreightQueryReqVO reqVO);

    BatchAddOrderRespVO batchAddOrder(SfBatchAddOrderReqVO reqVO);

    ListOrderRouteResp listOrderRoute(SfListOrderRouteReqVO reqVO);

    CancelThirdOrderResp cancelThirdOrder(SfCancelThirdOrderReqVO reqVO);


    /**
     * Takes a waybill route object rather than a request VO, and answers with a plain string.
     */
    String callback(WaybillRouteVo waybillRouteVo);

    /**
     * Uses the same request type as listOrderRoute and printWaybills, so one route request object
     * can drive route listing, route querying and waybill printing.
     */
    ListOrderRouteResp queryRoutes(@Valid SfListOrderRouteReqVO reqVO);

    SfPrintWaybillsResVo printWaybills(SfListOrderRouteReqVO reqVO);
}
