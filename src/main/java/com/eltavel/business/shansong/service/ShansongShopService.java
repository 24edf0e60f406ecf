/*
 * Registers this Shansong shop strategy with ChannelFactory at startup, then mirrors a local
 * station to the remote store API through shansongApiImpl.storeOperation. saveChannel loads the
 * station, builds the store request and sends it, and persists a StationChannel only when the
 * remote call succeeds. That StationChannel holds the returned store id and the translated
 * goods-type code. editChannel reads that StationChannel back and resends the same store id and
 * goods type with the station's current fields, so saveChannel must have succeeded for the station
 * first.
 */
package com.eltavel.business.shansong.service;

import com.eltavel.business.dto.local.ShopChannelReqDTO;
import com.eltavel.business.dto.local.ShopChannelRespDTO;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.po.StationChannel;
import com.eltavel.business.po.StationCommon;
import com.eltavel.business.shansong.constants.SsGoogsType;
import com.eltavel.business.shansong.req.SsStoreReq;
import com.eltavel.business.shansong.resp.SsBaseResp;
import com.eltavel.business.strategy.ChannelFactory;
import com.eltavel.business.strategy.ShopService;
import com.eltavel.service.StationChannelService;
import com.eltavel.service.StationCommonService;
import com.eltavel.util.GPSUtil;
import com.eltavel.util.UniqueId;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.Date;

import javax.annotation.PostConstruct;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 闪送门店业务
 */
@Slf4j
@Service
@AllArgsConstructor
public class ShansongShopService extends ShopService {

    private final StationCommonService stationCommonServiceImpl;
    private final StationChannelService stationChannelServiceImpl;
    private final ShansongApi shansongApiImpl;

    @Override
    @PostConstruct
    public void channelInit() {
        // The registry key is ChannelEnum.ss.name(), the same string later saved as the
        // StationChannel type, so lookups through ChannelFactory.getShopChannel must use that
        // exact string.
        ChannelFactory.register(ChannelEnum.ss.name(), this);
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<ShopChannelRespDTO> saveChannel(ShopChannelReqDTO shopChannelReqDTO) {
        log.info("shansong  saveChannel  req  ={}", shopChannelReqDTO);
        Long commonId = shopChannelReqDTO.getCommonId();
        StationCommon station = stationCommonServiceImpl.getByStationCommonId(commonId);
        SsStoreReq ssStoreReq = new SsStoreReq();
        ssStoreReq.setStoreName(station.getName());
        ssStoreReq.setCityName(station.getCity());
        //拼接详细地址
        ssStoreReq.setAddress(station.getCity() + station.getArea());
        ssStoreReq.setAddressDetail(station.getAddress());
        // Latitude is passed first. The result is read with index 0 as latitude and index 1 as
        // longitude. parseDouble throws on a null or non-numeric coordinate, which ends the call
        // before any remote request is made.
        double[] bd09 = GPSUtil.gcj02_To_Bd09(Double.parseDouble(station.getLat()), Double.parseDouble(station.getLng()));
        ssStoreReq.setLatitude(String.valueOf(bd09[0]));
        ssStoreReq.setLongitude(String.valueOf(bd09[1]));
        ssStoreReq.setPhone(station.getPhone());
        // The request's system goods type is translated to its SsGoogsType code. That translated
        // code, not the original value, is what gets saved below and reused by editChannel.
        ssStoreReq.setGoodType(SsGoogsType.getBySysCode(shopChannelReqDTO.getGoodsType()).code());
        ssStoreReq.setOperationType("1");
        //1:新增
        log.info("invoke shansong shop add req={}", ssStoreReq);
        SsBaseResp<Object> resp = this.shansongApiImpl.storeOperation(ssStoreReq);
        log.info("invoke shansong shop add response={}", resp);
        // A failed remote call returns the remote message before anything is inserted, so no
        // StationChannel row is written for a store the remote side rejected.
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getMsg());
        }

        StationChannel stationChannel = new StationChannel();
        Long id = UniqueId.getId();
        stationChannel.setStationChannelId(id);
        stationChannel.setCreateTime(new Date());
        stationChannel.setStatus(1);
        stationChannel.setMerchantId(station.getMerchantId());
        stationChannel.setStationCommonId(station.getStationCommonId());
        stationChannel.setType(ChannelEnum.ss.name());
        // The remote response data is kept as text as the channel's origin shop id; editChannel
        // sends it back as the storeId.
        stationChannel.setOriginShopId(String.valueOf(resp.getData()));
        stationChannel.setGoodsType(ssStoreReq.getGoodType());
        stationChannel.setLogisticsType("TC");
        // Rows are written with status 1 and logistics type TC no matter what the request holds.
        stationChannelServiceImpl.saveOne(stationChannel);

        ShopChannelRespDTO dto = new ShopChannelRespDTO();
        dto.setStationChannelId(id);
        return BaseResponse.success(dto);
    }

    @Override
    public BaseResponse<Object> editChannel(StationCommon station) {
        log.info("shansong  editChannel  req  ={}", station);
        SsStoreReq ssStoreReq = new SsStoreReq();
        ssStoreReq.setStoreName(station.getName());
        ssStoreReq.setCityName(station.getCity());
        //拼接详细地址
        ssStoreReq.setAddress(station.getCity() + station.getArea());
        ssStoreReq.setAddressDetail(station.getAddress());
        double[] bd09 = GPSUtil.gcj02_To_Bd09(Double.parseDouble(station.getLat()), Double.parseDouble(station.getLng()));
        // Looks up the StationChannel that saveChannel stored for this station under the ss type.
        // Its goods type and origin shop id are reused instead of being recomputed.
        StationChannel channel = stationChannelServiceImpl.getByCidAndType(station.getStationCommonId(), ChannelEnum.ss.name());
        ssStoreReq.setLatitude(String.valueOf(bd09[0]));
        ssStoreReq.setLongitude(String.valueOf(bd09[1]));
        ssStoreReq.setPhone(station.getPhone());
        ssStoreReq.setGoodType(channel.getGoodsType());
        ssStoreReq.setOperationType("2");
        ssStoreReq.setStoreId(channel.getOriginShopId());
        //2：编辑
        log.info("invoke shansong shop edit req={}", ssStoreReq);
        SsBaseResp<Object> resp = this.shansongApiImpl.storeOperation(ssStoreReq);
        log.info("invoke shansong shop edit response={}", resp);
        if (!resp.isOk()) {
            return BaseResponse.error(resp.getMsg());
        }
        // ShopService.mutiChannel records this response's message and counts the channel as
        // updated only when it equals 操作成功.
        return BaseResponse.success();
    }

}
