package com.eltavel.service;

import com.eltavel.pojo.dto.OpenApiAddressVO;
import com.eltavel.pojo.dto.OrderThirdRequestVO;
import com.eltavel.pojo.vo.sfmedical.CancelThirdOrderReqVo;
import com.eltavel.pojo.vo.sfmedical.QueryRouteReqVo;
import com.eltavel.pojo.vo.sfmedical.SFMedicalRequest;
import com.eltavel.pojo.vo.sfmedical.SieveOrderReqVo;
import com.eltavel.pojo.vo.sfmedical.WaybillRouteVo;
import com.ebaiyihui.framework.response.BaseResponse;

/**
 * Every call except routeCall and checkHealth wraps its payload in SFMedicalRequest and returns
 * BaseResponse. routeCall returns a plain String, and only sieveOrder fixes the BaseResponse
 * payload type, as String.
 */
public interface SfMedicalService {

    /**
     * 取消订单
     * @param request
     * @return
     */
    BaseResponse cancelThirdOrder(SFMedicalRequest<CancelThirdOrderReqVo> request);

    /**
     * 添加待运输订单
     * @param request
     * @return
     */
    BaseResponse addOrder(SFMedicalRequest<OrderThirdRequestVO> request);

    /**
     * 运费估价
     * @param request
     * @return
     */
    BaseResponse freightQuery(SFMedicalRequest<OpenApiAddressVO> request);

    /**
     * 筛单
     * @param request
     * @return
     */
    BaseResponse<String> sieveOrder(SFMedicalRequest<SieveOrderReqVo> request);

    /**
     * 推送物流轨迹信息
     * @param waybillRoute
     * @return
     */
    String routeCall(WaybillRouteVo waybillRoute);

    /**
     * 查询物流路由
     * @param request
     * @return
     */
    BaseResponse queryRoute(SFMedicalRequest<QueryRouteReqVo> request);

    /**
     * 服务在线检测接口
     * @return
     */
    BaseResponse checkHealth();
}
