/*
 * Acts as the UU channel's shop strategy and registers itself with ChannelFactory at startup.
 * saveChannel creates a StationChannel row that links an existing station to the uu channel,
 * copying the merchant and station ids from the station. editChannel only logs and reports
 * success.
 */
package com.eltavel.business.uu.service;

import com.eltavel.business.dto.local.ShopChannelReqDTO;
import com.eltavel.business.dto.local.ShopChannelRespDTO;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.enums.SysGoodsType;
import com.eltavel.business.po.StationChannel;
import com.eltavel.business.po.StationCommon;
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.ShopService;
import com.eltavel.service.StationChannelService;
import com.eltavel.service.StationCommonService;
import com.eltavel.util.UniqueId;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.Date;

import javax.annotation.PostConstruct;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class UUShopService extends ShopService {

    private final StationCommonService stationCommonServiceImpl;
    private final StationChannelService stationChannelServiceImpl;


    @PostConstruct
    @Override
    public void channelInit() {
        // Registers under the same uu name that UUOrderService uses, but as a ShopService.
        ChannelFactory.register(ChannelEnum.uu.name(), this);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<ShopChannelRespDTO> saveChannel(ShopChannelReqDTO shopChannelReqDTO) {
        log.info("uu saveChannel req  ={}", shopChannelReqDTO);
        // commonId must identify an existing station, because its merchant and station ids are
        // copied onto the new row.
        Long commonId = shopChannelReqDTO.getCommonId();
        StationCommon station = stationCommonServiceImpl.getByStationCommonId(commonId);
        StationChannel stationChannel = new StationChannel();
        // This id is used for both the row and the response, so the caller gets back exactly what
        // was stored.
        Long id = UniqueId.getId();
        stationChannel.setStationChannelId(id);
        stationChannel.setCreateTime(new Date());
        stationChannel.setStatus(1);
        stationChannel.setMerchantId(station.getMerchantId());
        stationChannel.setStationCommonId(station.getStationCommonId());
        stationChannel.setType(ChannelEnum.uu.name());
        // The origin shop id comes from a separate UniqueId.getId call, not from the row id.
        stationChannel.setOriginShopId(String.valueOf(UniqueId.getId()));
        // The goods type OTHER and logistics type "TC" are fixed, and no UU API call is made here.
        stationChannel.setGoodsType(SysGoodsType.OTHER.code());
        stationChannel.setLogisticsType("TC");
        stationChannelServiceImpl.saveOne(stationChannel);
        ShopChannelRespDTO dto = new ShopChannelRespDTO();
        dto.setStationChannelId(id);
        return BaseResponse.success(dto);
    }

    @Override
    public BaseResponse<Object> editChannel(StationCommon station){
        log.info("uu editChannel req={}", station);
        // Nothing is saved or sent to UU; the station is only logged.
        return BaseResponse.success();
    }

}
