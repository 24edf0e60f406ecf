/*
 * Handles same-city shop endpoints under /shop_info. Saving a common shop goes to DadaShopService.
 * Saving a channel binding is dispatched by the body's channel type through ChannelFactory.
 * Reading a common shop's channels goes to StationCommonService. The final fields are injected
 * through the constructor that Lombok generates.
 */
package com.eltavel.api;

import com.eltavel.business.dada.service.DadaShopService;
import com.eltavel.business.dto.local.ShopChannelReqDTO;
import com.eltavel.business.dto.local.ShopChannelRespDTO;
import com.eltavel.business.dto.local.ShopReqDTO;
import com.eltavel.business.dto.local.ShopRespDTO;
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.IShopService;
import com.eltavel.service.StationChannelService;
import com.eltavel.service.StationCommonService;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;

import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 公共门店表 前端控制器
 * </p>
 *
 */
@Api(tags = "同城配送门店聚合统一入口")
@RestController
@RequestMapping("/shop_info")
@RequiredArgsConstructor
public class ShopController {

    private static final Logger log = LoggerFactory.getLogger(ShopController.class);
    
    private final StationCommonService stationCommonService;
    
    private final StationChannelService stationChannelService;
    
    private final DadaShopService shopService;

    @PostMapping("/save")
    public BaseResponse<ShopRespDTO> save(@RequestBody ShopReqDTO shopReqDTO) {
        // Common-shop saves always go to the DadaShopService field, whatever channel the shop is
        // later bound to.
        return shopService.saveCommon(shopReqDTO);
    }

    @PostMapping("/channel_save")
    public BaseResponse<ShopChannelRespDTO> saveChannel(@RequestBody ShopChannelReqDTO shopChannelReqDTO) {
        // This local variable shadows the shopService field. The call below therefore goes to
        // whichever IShopService implementation ChannelFactory returns for the body's channelType,
        // and that value alone decides which channel saves the binding.
        IShopService shopService = ChannelFactory.getShopChannel(shopChannelReqDTO.getChannelType());
        return shopService.saveChannel(shopChannelReqDTO);
    }

    @GetMapping("/channel_get/{stationCommonId}")
    public BaseResponse<Object> getChannel(@PathVariable Long stationCommonId) {
        // Performs the same lookup as /station/channel_get and returns the service's response
        // unchanged.
        return stationCommonService.getChannel(stationCommonId);
    }

}
