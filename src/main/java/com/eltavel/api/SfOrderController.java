/*
 * Implements SfOrderApi by forwarding each call straight to SfOrderManage, which produces the
 * typed BaseResponse sent back. Its flows are applying for, searching, confirming and filtering
 * orders, plus route lookup. The class carries no mapping annotations of its own, so any request
 * paths and HTTP methods come from the SfOrderApi declarations it overrides. It keeps no state
 * beyond the injected manager.
 */
package com.eltavel.api;

import com.eltavel.manage.SfOrderManage;
import com.eltavel.pojo.dto.ApplyOrderDto;
import com.eltavel.pojo.dto.ConfirmOrderDto;
import com.eltavel.pojo.dto.FilterOrderDto;
import com.eltavel.pojo.dto.OrderSearchDto;
import com.eltavel.pojo.dto.RouteDto;
import com.eltavel.pojo.vo.ApplyOrderVO;
import com.eltavel.pojo.vo.ConfirmOrderVO;
import com.eltavel.pojo.vo.FilterOrderVO;
import com.eltavel.pojo.vo.RouteResponseVO;
import com.eltavel.pojo.vo.SearchOrderVO;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;

import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 顺风物流控制器
 * </p>
 *
 * @file: SfOrderController
 * @description: 实现顺风API接口必须遵从的规定接口
 */
@RestController
@Api(tags = "顺风物流控制器")
public class SfOrderController implements SfOrderApi {

    private static final Logger log = LoggerFactory.getLogger(SfOrderController.class);

    /**
     * Shared by all five handlers. Spring injects it after construction.
     */
    @Autowired
    private SfOrderManage sfOrderManage;

    /**
     * @description: 申请顺风订单接口
     */
    @Override
    public BaseResponse<ApplyOrderVO> applyOrder(@Valid @RequestBody ApplyOrderDto applyOrderDto) {
        // @Valid rejects an ApplyOrderDto that breaks its constraints before the manager is
        // called.
        return sfOrderManage.applySfOrder(applyOrderDto);
    }

    /**
     * @description: 顺风订单查询接口
     */
    @Override
    public BaseResponse<SearchOrderVO> searchOrder(@Valid @RequestBody OrderSearchDto orderSearchDto) {
        // Search results come back typed as SearchOrderVO inside the response wrapper.
        return sfOrderManage.searchOrder(orderSearchDto);
    }


    /**
     * @description: 顺风订单确认接口
     */
    @Override
    public BaseResponse<ConfirmOrderVO> confirmOrder(@Valid @RequestBody ConfirmOrderDto confirmOrderDto) {
        // Confirmation is validated the same way as apply, so an invalid ConfirmOrderDto never
        // reaches confirmOrder.
        return sfOrderManage.confirmOrder(confirmOrderDto);
    }


    /**
     * @description: 顺风筛单接口
     */
    @Override
    public BaseResponse<FilterOrderVO> filterOrder(@Valid @RequestBody FilterOrderDto filterOrderDto) {
        // Filtering checks an order against the courier's screening and returns a FilterOrderVO.
        return sfOrderManage.filterOrder(filterOrderDto);
    }

    /**
     * @description: 查询路由接口
     */
    @Override
    public BaseResponse<List<RouteResponseVO>> route(@Valid RouteDto routeDto) {
        // This parameter alone has no @RequestBody in this class. It returns a list of route
        // entries rather than a single object.
        return sfOrderManage.route(routeDto);
    }




}
