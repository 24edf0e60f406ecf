/*
 * Builds a batch third-party order request: a list of OrderThirdVO orders plus a timestamp. The
 * constructor turns one OrderExpressAddReq into a single-order batch by copying its sender,
 * receiver, goods, product and callback fields.
 */
package com.eltavel.pojo.dto;

import com.eltavel.business.dto.national.OrderExpressAddReq;

import io.swagger.annotations.ApiModelProperty;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 第三方批量下单VO
 */
@Data
@NoArgsConstructor
public class OrderThirdRequestVO {

    @ApiModelProperty(name = "orderThirds", value = "订单信息", required = true, dataType = "orderThirds")
    private List<OrderThirdVO> orderThirds;

    @ApiModelProperty(name = "timestamp", value = "时间", required = false, dataType = "Long")
    private Long timestamp;

    /**
     * 快递下单（sf_medical 渠道）：一笔订单，业务订单号为 orderNo，回调地址为 callBackUrl
     */
    public OrderThirdRequestVO(OrderExpressAddReq req) {
        OrderThirdVO vo = new OrderThirdVO();
        // The caller's orderNo becomes bspOrderNo.
        vo.setBspOrderNo(req.getOrderNo());
        // The order date is the moment of construction, not a value taken from the request.
        vo.setOrderDate(new Date());
        vo.setSrcName(req.getSrcName());
        vo.setSrcPhone(req.getSrcPhone());
        vo.setSrcProvince(req.getSrcProvince());
        vo.setSrcCity(req.getSrcCity());
        vo.setSrcDistrict(req.getSrcDistrict());
        // The request's srcDetail and destDetail map onto srcAddress and destAddress.
        vo.setSrcAddress(req.getSrcDetail());
        vo.setDestName(req.getDestName());
        vo.setDestPhone(req.getDestPhone());
        vo.setDestProvince(req.getDestProvince());
        vo.setDestCity(req.getDestCity());
        vo.setDestDistrict(req.getDestDistrict());
        vo.setDestAddress(req.getDestDetail());
        vo.setDepositumInfo(req.getDepositumInfo());
        // baseProductNo fills productCode.
        vo.setProductCode(req.getBaseProductNo());
        vo.setNotifyUrl(req.getCallBackUrl());
        // Collections.singletonList gives an immutable one-element list, so adding orders later
        // throws UnsupportedOperationException.
        this.orderThirds = Collections.singletonList(vo);
        // A fixed constant rather than the current time, so every request built here carries the
        // same timestamp.
        this.timestamp = 4070916000000L;
    }
}
