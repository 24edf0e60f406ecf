/*
 * Registers itself for the mt_local channel at startup and maps a stored station onto the remote
 * shop create and update calls of MtServiceApi. saveChannel loads the station by commonId and
 * sends a create request that uses the station id as the shop id. Only after a successful reply
 * does it save a StationChannel row linking the merchant, the station and the returned shop id.
 * editChannel sends an update built from the given StationCommon and stores nothing. A failed
 * reply becomes BaseResponse.error carrying the remote message.
 */
package com.eltavel.business.mt.service;

import com.eltavel.business.dto.local.ShopChannelReqDTO;
import com.eltavel.business.dto.local.ShopChannelRespDTO;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.mt.constants.MtGoodsType;
import com.eltavel.business.mt.req.MtShopCreateReq;
import com.eltavel.business.mt.req.MtShopUpdateReq;
import com.eltavel.business.mt.resp.MtBaseResp;
import com.eltavel.business.mt.resp.MtShopCreateResp;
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

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 美团  门店
 *
 */
@Slf4j
@Service
public class MtShopService extends ShopService  {
    private final MtServiceApi mtServiceApi;
    private final StationChannelService stationChannelServiceImpl;
    private final StationCommonService stationCommonServiceImpl;



    @Override
    @PostConstruct
    public void channelInit() {
        // Runs once after construction and registers this instance with ChannelFactory under the
        // mt_local channel name.
        ChannelFactory.register(ChannelEnum.mt_local.name(),this);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<ShopChannelRespDTO> saveChannel(ShopChannelReqDTO shopChannelReqDTO) {
        log.info("mt_local  saveChannel  req  ={}", shopChannelReqDTO);
        Long commonId = shopChannelReqDTO.getCommonId();
        Long merchantId = shopChannelReqDTO.getMerchantId();
        // If no station matches commonId and this returns null, the next getter calls throw, and
        // nothing is sent or saved.
        StationCommon stationCommon = stationCommonServiceImpl.getByStationCommonId(commonId);
        //添加门店
        MtShopCreateReq req = new MtShopCreateReq();
        // The local station id is also used as the remote shop id, so editChannel can address the
        // same shop later from stationCommonId alone.
        req.setShop_id(commonId+"");
        req.setShop_name(stationCommon.getName());

        // The goods type gives both the first-level category and, through getSecondType, the
        // second-level category. The same lookup is repeated below for the stored goods type.
        MtGoodsType mtFirst = MtGoodsType.getBySysCode(shopChannelReqDTO.getGoodsType());

        req.setCategory(mtFirst.code());
        req.setSecond_category(mtFirst.getSecondType().code());

        req.setContact_name(stationCommon.getContactName());
        req.setContact_phone(stationCommon.getPhone());
        req.setShop_address(stationCommon.getAddress());
        req.setShop_lng(stationCommon.getLng());
        req.setShop_lat(stationCommon.getLat());
        req.setCoordinate_type(0);

        req.setDelivery_service_codes("4011");
        // Business hours are fixed to one window from 00:00 to 24:00.
        req.setBusiness_hours("[{'beginTime':'00:00','endTime':'24:00'}]");
        log.info("mt_local  shop add  req  ={}", req);

        MtBaseResp<MtShopCreateResp> baseResp = mtServiceApi.shopCreate(req);
        log.info("mt_local shop add response={}", baseResp);
        // On a failed reply nothing is saved and the remote message is returned. An exception
        // thrown later, for example by saveOne, rolls back the transaction because rollbackFor
        // covers Exception.
        if (!baseResp.isOk()) {
            return BaseResponse.error(baseResp.getMsg());
        }

        MtShopCreateResp data = baseResp.getData(MtShopCreateResp.class);
        StationChannel channel = new StationChannel();
        // The same generated id becomes the row key and is the only field set in the returned DTO.
        Long id = UniqueId.getId();
        channel.setStationChannelId(id);
        channel.setCreateTime(new Date());
        channel.setUpdateTime(new Date());
        channel.setStatus(1);
        channel.setMerchantId(merchantId);
        channel.setStationCommonId(stationCommon.getStationCommonId());
        channel.setType(ChannelEnum.mt_local.name());
        // The stored origin shop id is read from the reply data and not from the request.
        channel.setOriginShopId(data.getShop_id());
        channel.setGoodsType(MtGoodsType.getBySysCode(shopChannelReqDTO.getGoodsType()).code());
        channel.setLogisticsType("TC");
        stationChannelServiceImpl.saveOne(channel);
        ShopChannelRespDTO dto = new ShopChannelRespDTO();
        dto.setStationChannelId(id);
        return BaseResponse.success(dto);
    }




    @Override
    public BaseResponse<Object> editChannel(StationCommon stationCommon) {
        log.info("mt_local  editChannel  req  ={}", stationCommon);
        Long commonId = stationCommon.getStationCommonId();
        //修改门店
        MtShopUpdateReq req = new MtShopUpdateReq();
        req.setShop_id(commonId+"");
        req.setShop_name(stationCommon.getName());

        req.setContact_name(stationCommon.getContactName());
        req.setContact_phone(stationCommon.getPhone());
        req.setShop_address(stationCommon.getAddress());
        req.setShop_lng(stationCommon.getLng());
        req.setShop_lat(stationCommon.getLat());
        req.setCoordinate_type(0);

        // Updates send "4011,4012", while saveChannel sends "4011" alone.
        req.setDelivery_service_codes("4011,4012");

        log.info("mt_local  shop update  req  ={}", req);

        MtBaseResp<MtShopCreateResp> baseResp = mtServiceApi.shopUpdate(req);
        log.info("mt_local shop update response={}", baseResp);
        if (!baseResp.isOk()) {
            return BaseResponse.error(baseResp.getMsg());
        }
        // Nothing is written locally on update, and the success response carries no data.
        return BaseResponse.success();
    }
    /**
     * Dependencies are injected through this constructor and kept in final fields.
     */
    public MtShopService(final MtServiceApi mtServiceApi, final StationChannelService stationChannelServiceImpl, final StationCommonService stationCommonServiceImpl) {
        this.mtServiceApi = mtServiceApi;
        this.stationChannelServiceImpl = stationChannelServiceImpl;
        this.stationCommonServiceImpl = stationCommonServiceImpl;
    }

}
