/*
 * Exposes GET /station/channel_get/{stationCommonId}, which hands the common station id to
 * StationCommonService and returns its response unchanged. The same lookup is also offered under
 * /shop_info.
 */
package com.eltavel.api;

import com.eltavel.service.StationChannelService;
import com.eltavel.service.StationCommonService;
import com.ebaiyihui.framework.response.BaseResponse;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 站点表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/station")
public class StationController {

    private static final Logger log = LoggerFactory.getLogger(StationController.class);
    
    @Resource
    private StationCommonService stationCommonService;

    @Resource
    private StationChannelService stationChannelService;

    @GetMapping("/channel_get/{stationCommonId}")
    public BaseResponse getChannel(@PathVariable Long stationCommonId) {
        // The raw BaseResponse return type leaves the payload type open, so whatever
        // StationCommonService puts in it is serialized as is.
        return stationCommonService.getChannel(stationCommonId);
    }

}
