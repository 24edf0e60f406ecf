/*
 * Base class for shop strategies that adds station-level operations on top of IShopService.
 * saveCommon saves or updates the station record. When the request carries an existing station id,
 * it calls mutiChannel, which runs editChannel on the registered strategy of each channel linked
 * to that station. The update succeeds only if every channel reports the success message.
 */
package com.eltavel.business.strategy;

import com.eltavel.business.dto.local.GetscsRespDTO;
import com.eltavel.business.dto.local.ShopChannelReqDTO;
import com.eltavel.business.dto.local.ShopChannelRespDTO;
import com.eltavel.business.dto.local.ShopReqDTO;
import com.eltavel.business.dto.local.ShopRespDTO;
import com.eltavel.business.po.StationCommon;
import com.eltavel.service.MerchantService;
import com.eltavel.service.StationChannelService;
import com.eltavel.service.StationCommonService;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 门店抽象类
 */
@Slf4j
@Service
public abstract class ShopService implements IShopService {

    @Autowired
    private StationChannelService stationChannelServiceImpl;

    @Autowired
    private StationCommonService stationCommonServiceImpl;

    @Autowired
    private MerchantService merchantServiceImpl;

    @Override
    public abstract void channelInit();

    @Override
    public abstract BaseResponse<ShopChannelRespDTO> saveChannel(ShopChannelReqDTO shopChannelReqDTO);

    /**
     * 多方修改
     */
    public BaseResponse<Object> mutiChannel(StationCommon stationCommon){
        log.info("多方物流门店信息修改 mutiChannel param={}", stationCommon);
        Long stationCommonId = stationCommon.getStationCommonId();
        // Each entry's channel type is used as the ChannelFactory key. A type with no registered
        // strategy yields a null channelService, whose call throws inside the try and is recorded
        // as a failure.
        List<GetscsRespDTO> shopChannels = stationChannelServiceImpl.getShopChannels(stationCommonId);
        Map<String,String> resMsg = new HashMap<>();

        for (GetscsRespDTO shopChannel : shopChannels) {
            IShopService channelService = ChannelFactory.getShopChannel(shopChannel.getChannelType());
            try {
                BaseResponse<Object> objectBaseResponse = channelService.editChannel(stationCommon);
                resMsg.put(shopChannel.getChannelType(),objectBaseResponse.getMsg());
            }catch (Exception e){
                // A channel that throws is recorded in resMsg with its error message, so it counts
                // as a failure in the result.
                log.info("修改门店信息接口异常:{}",e.getMessage());
                resMsg.put(shopChannel.getChannelType(), String.valueOf(e.getMessage()));
            }

        }
        // allMatch over an empty map is true, so a station with no linked channels counts as
        // success. With two channels where one message is not 操作成功, the result is the error
        // 门店修改失败. Entries with a duplicate channel type overwrite each other, so only the last
        // message for that type is checked.
        boolean any = resMsg.entrySet().stream().allMatch(e -> "操作成功".equals(e.getValue()));
        log.info("物流方门店修改 resp={}",resMsg);
        return any?BaseResponse.success():BaseResponse.error("门店修改失败");
    }

    /**
     * 保存一条门店基础信息
     */
    public BaseResponse<ShopRespDTO> saveCommon(ShopReqDTO shopReqDTO){
        log.info("保存一条门店基础信息,shopReqDTO={}",shopReqDTO);
        ShopRespDTO shopRespDTO = new ShopRespDTO();
        //保存或更新门店基础信息
        StationCommon save = stationCommonServiceImpl.saveOrUpdateByScId(shopReqDTO);

        Long stationCommonId = shopReqDTO.getStationCommonId();
        // Only an update, where the request carries an id, is pushed to the channels. A new
        // station skips syncing and returns the id assigned by saveOrUpdateByScId.
        if (Objects.nonNull(stationCommonId)){
            //同步修改各物流方门店信息
            BaseResponse<Object> response=mutiChannel(save);
            // A response code of "1" is treated as success. Any other code returns mutiChannel's
            // generic failure message.
            if ("1".equals(response.getCode())) {
                // The id from the request is returned here, while the new-station path returns the
                // id from the saved record.
                shopRespDTO.setStationCommonId(stationCommonId);
                return BaseResponse.success(shopRespDTO);
            }else {
                return BaseResponse.error(response.getMsg());
            }
        }
        shopRespDTO.setStationCommonId(save.getStationCommonId());
        log.info("shopRespDTO={}",shopRespDTO);
        return BaseResponse.success(shopRespDTO);
    }


}
