package com.eltavel.api;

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

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <p>
 * 顺风API接口：实现类必须遵从的规定接口，请求路径都在这里声明
 * </p>
 */
@RequestMapping(value = "/api/sforder/")
public interface SfOrderApi {

    /**
     * 申请顺风订单接口
     */
    @ApiOperation(value = "申请顺风订单接口")
    @PostMapping(value = "applyOrder")
    BaseResponse<ApplyOrderVO> applyOrder(@RequestBody ApplyOrderDto applyOrderDto);

    /**
     * 顺风订单查询接口
     */
    @ApiOperation(value = "顺风订单查询接口")
    @PostMapping(value = "searchOrder")
    BaseResponse<SearchOrderVO> searchOrder(@RequestBody OrderSearchDto orderSearchDto);

    /**
     * 顺风订单确认接口（处理类型2为取消）
     */
    @ApiOperation(value = "顺风订单确认接口")
    @PostMapping(value = "confirmOrder")
    BaseResponse<ConfirmOrderVO> confirmOrder(@RequestBody ConfirmOrderDto confirmOrderDto);

    /**
     * 顺风筛单接口
     */
    @ApiOperation(value = "顺风筛单接口")
    @PostMapping(value = "filterOrder")
    BaseResponse<FilterOrderVO> filterOrder(@RequestBody FilterOrderDto filterOrderDto);

    /**
     * 查询路由接口，参数取自请求参数
     */
    @ApiOperation(value = "查询路由接口")
    @GetMapping(value = "route")
    BaseResponse<List<RouteResponseVO>> route(RouteDto routeDto);
}
