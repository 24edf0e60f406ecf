package com.eltavel.business.sf.medical.service;

import com.eltavel.business.sf.medical.resp.BatchAddOrderResp;
import com.eltavel.business.sf.medical.resp.CancelThirdOrderResp;
import com.eltavel.business.sf.medical.resp.FreightQueryResp;
import com.eltavel.business.sf.medical.resp.ListOrderRouteResp;
import com.eltavel.business.sf.medical.resp.SieveOrderResp;
import com.eltavel.pojo.vo.sfmedical.WaybillRouteVo;
import com.eltavel.pojo.vo.sfmedical.req.SfBatchAddOrderReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfCancelThirdOrderReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfFreightQueryReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfListOrderRouteReqVO;
import com.eltavel.pojo.vo.sfmedical.req.SfSieveOrderReqVO;

/**
 * <p>
 * 顺丰直连医药配送 业务接口
 * </p>
 */
public interface SfMedicalService2 {

    /**
     * 订单筛选
     * @param sfSieveOrderReqVO
     * @return
     */
    @Deprecated
    SieveOrderResp sieveOrder(SfSieveOrderReqVO sfSieveOrderReqVO);

    /**
     * 运费查询
     * @param sfFreightQueryReqVO
     * @return
     */
    @Deprecated
    FreightQueryResp freightQuery(SfFreightQueryReqVO sfFreightQueryReqVO);

    /**
     * 批量下单
     * @param sfBatchAddOrderReqVO
     * @return
     */
    @Deprecated
    BatchAddOrderResp batchAddOrder(SfBatchAddOrderReqVO sfBatchAddOrderReqVO);

    /**
     *  根据订单号查询路由
     * @param sfListOrderRouteReqVO
     * @return
     */
    @Deprecated
    ListOrderRouteResp listOrderRoute(SfListOrderRouteReqVO sfListOrderRouteReqVO);

    /**
     * 取消下单
     * @param sfCancelThirdOrderReqVO
     * @return
     */
    @Deprecated
    CancelThirdOrderResp cancelThirdOrder(SfCancelThirdOrderReqVO sfCancelThirdOrderReqVO);

    /**
     * 回调
     * @param waybillRouteVo
     * @return
     */
    @Deprecated
    String callback (WaybillRouteVo waybillRouteVo);
}
