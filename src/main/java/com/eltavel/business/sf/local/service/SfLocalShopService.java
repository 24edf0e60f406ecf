/*
 * Creates and edits sf_tc station channels registered with ChannelFactory. Saving loads the
 * StationCommon, writes a StationChannel row tied to its merchant and station with a generated id
 * and a separately generated origin shop id, and returns the new id; editing only logs.
 */
package com.eltavel.business.sf.local.service;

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
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
@RequiredArgsConstructor
public class SfLocalShopService extends ShopService {
    private final StationCommonService stationCommonServiceImpl;
    private final StationChannelService stationChannelServiceImpl;

    @Override
    @PostConstruct
    public void channelInit() {
        ChannelFactory.register(ChannelEnum.sf_tc.name(), this);
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<ShopChannelRespDTO> saveChannel(ShopChannelReqDTO shopChannelReqDTO) {
        log.info("sf_tc  saveChannel  req  ={}", shopChannelReqDTO);
        Long commonId = shopChannelReqDTO.getCommonId();
        // The station is read first because its merchant id and common id are copied onto the new
        // row.
        StationCommon station = stationCommonServiceImpl.getByStationCommonId(commonId);

        StationChannel stationChannel = new StationChannel();
        Long id = UniqueId.getId();
        stationChannel.setStationChannelId(id);
        stationChannel.setCreateTime(new Date());
        stationChannel.setStatus(1);
        stationChannel.setMerchantId(station.getMerchantId());
        stationChannel.setStationCommonId(station.getStationCommonId());
        stationChannel.setType(ChannelEnum.sf_tc.name());
        // The origin shop id is generated locally from UniqueId as a string; the order service
        // sends this value as shop_id in quote, create, tip and cancel requests.
        stationChannel.setOriginShopId(String.valueOf(UniqueId.getId()));

        // Goods type is fixed to OTHER and logistics type to TC for every sf_tc channel created
        // here.
        stationChannel.setGoodsType(SysGoodsType.OTHER.code());
        stationChannel.setLogisticsType("TC");
        stationChannelServiceImpl.saveOne(stationChannel);
        ShopChannelRespDTO dto = new ShopChannelRespDTO();
        dto.setStationChannelId(id);
        return BaseResponse.success(dto);
    }


    @Override
    public BaseResponse<Object> editChannel(StationCommon station) {
        log.info("sf_tc  editChannel  req  ={}", station);

        // Nothing is changed; the call always succeeds.
        return BaseResponse.success();
    }

}
