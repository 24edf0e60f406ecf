/*
 * Service contract for Jd logistics calls: waybill receive, cancel, intercept, trace get and
 * freight query. Each call takes its own VO and returns a framework BaseResponse.
 */
package com.eltavel.service;

import com.eltavel.pojo.vo.jdlogistics.EclpB2cPromiseInfoApiQueryWaybillFreightsVo;
import com.eltavel.pojo.vo.jdlogistics.LdopDeliveryProviderCancelWayBillVo;
import com.eltavel.pojo.vo.jdlogistics.LdopReceiveOrderInterceptVo;
import com.eltavel.pojo.vo.jdlogistics.LdopReceiveTraceGetVo;
import com.eltavel.pojo.vo.jdlogistics.LdopWaybillReceiveVo;
import com.ebaiyihui.framework.response.BaseResponse;

public interface JdLogisticsService {

    /**
     * Every method here declares throws Exception, so callers of any of the five must catch or
     * rethrow checked exceptions.
     */
    BaseResponse receive(LdopWaybillReceiveVo ldopWaybillReceiveVo) throws Exception;
    BaseResponse cancelWayBill(LdopDeliveryProviderCancelWayBillVo ldopDeliveryProviderCancelWayBillVo) throws Exception;
    BaseResponse intercept(LdopReceiveOrderInterceptVo ldopReceiveOrderInterceptVo) throws Exception;
    BaseResponse traceGet(LdopReceiveTraceGetVo ldopReceiveTraceGetVo) throws Exception;
    BaseResponse queryWaybillFreights(EclpB2cPromiseInfoApiQueryWaybillFreightsVo eclpB2cPromiseInfoApiQueryWaybillFreightsVo) throws Exception;


}
