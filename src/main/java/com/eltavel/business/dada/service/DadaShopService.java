/*
 * Registers a store with Dada as a shop and keeps the local link to it. saveChannel builds a
 * shop-add request from a stored station record, sends it as a one-element array and, when Dada
 * reports at least one success, saves a StationChannel whose originShopId equals the station
 * common id that was sent. editChannel loads that dada StationChannel again to find the shop id
 * and goods type, then pushes the station's current details to Dada. The originShopId saved here
 * is the shop_no that DadaOrderService sends with every quote and order.
 */
package com.eltavel.business.dada.service;

import com.eltavel.business.dada.contants.DadaGoodsType;
import com.eltavel.business.dada.req.DaDaShopAddReq;
import com.eltavel.business.dada.req.DadaShopUpdateReq;
import com.eltavel.business.dada.resp.DadaBaseResp;
import com.eltavel.business.dada.resp.DadaShopAddResp;
import com.eltavel.business.dto.local.ShopChannelReqDTO;
import com.eltavel.business.dto.local.ShopChannelRespDTO;
import com.eltavel.business.enums.ChannelEnum;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Dada's ShopService strategy; its collaborators are field-injected by Spring.
 */
@Service
public class DadaShopService extends ShopService {
    private final static Logger log = LoggerFactory.getLogger(DadaShopService.class);

    @Autowired
    private DadaApi dadaApiImpl;

    @Autowired
    private StationChannelService stationChannelServiceImpl;

    @Autowired
    private StationCommonService stationCommonServiceImpl;

    @Override
    @PostConstruct
    public void channelInit() {
        // Registers this bean under the dada channel name once Spring has built it, alongside the
        // order service under the same name.
        ChannelFactory.register(ChannelEnum.dada.name(), this);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<ShopChannelRespDTO> saveChannel(ShopChannelReqDTO shopChannelReqDTO) {
        log.info("dada  saveChannel  req  ={}", shopChannelReqDTO);
        Long commonId = shopChannelReqDTO.getCommonId();
        Long merchantId = shopChannelReqDTO.getMerchantId();
        // All shop details sent to Dada come from the stored station record, not from the request
        // DTO.
        StationCommon stationCommon = stationCommonServiceImpl.getByStationCommonId(commonId);
        DaDaShopAddReq req = new DaDaShopAddReq();
        req.setStation_name(stationCommon.getName());
        // The caller's goods type is mapped to Dada's business code; the unmapped system value is
        // what gets stored locally.
        req.setBusiness(DadaGoodsType.getBySysCode(shopChannelReqDTO.getGoodsType()).code());
        req.setCity_name(stationCommon.getCity());
        req.setArea_name(stationCommon.getArea());
        req.setStation_address(stationCommon.getAddress());
        req.setLng(stationCommon.getLng());
        req.setLat(stationCommon.getLat());
        req.setContact_name(stationCommon.getContactName());
        req.setPhone(stationCommon.getPhone());
        // The station common id serves as Dada's shop id, so station 1024 is registered as origin
        // shop "1024".
        req.setOrigin_shop_id(stationCommon.getStationCommonId() + "");
        // Dada's shop-add call takes an array; exactly one shop is sent per save.
        DaDaShopAddReq[] reqs = {req};
        log.info("dada  shop add  req  ={}", reqs);
        DadaBaseResp<DadaShopAddResp> resp = dadaApiImpl.shopAdd(reqs);
        log.info("dada shop add response={}", resp);

        if (!resp.isSuccess()) {
            return BaseResponse.error(resp.getMsg());
        }
        DadaShopAddResp data = resp.getData(DadaShopAddResp.class);
        // A successful call can still add no shop; only a positive success count creates the local
        // channel.
        if (data.getSuccess() > 0) {
            StationChannel channel = new StationChannel();
            // A new unique id keys the channel and is returned to the caller.
            Long id = UniqueId.getId();
            channel.setStationChannelId(id);
            channel.setCreateTime(new Date());
            channel.setUpdateTime(new Date());
            channel.setStatus(1);
            channel.setMerchantId(merchantId);
            channel.setStationCommonId(stationCommon.getStationCommonId());
            /**存储第三方平台*/
            channel.setType(ChannelEnum.dada.name());
            /** 存储第三方门店id*/
            channel.setOriginShopId(stationCommon.getStationCommonId() + "");
            channel.setGoodsType(shopChannelReqDTO.getGoodsType());
            /**达达是同城配送*/
            channel.setLogisticsType("TC");
            log.info("channel={}", channel);
            // Being inside the transaction, a failure here rolls back the local write, but the
            // shop already exists at Dada.
            stationChannelServiceImpl.saveOne(channel);
            ShopChannelRespDTO dto = new ShopChannelRespDTO();
            dto.setStationChannelId(id);
            return BaseResponse.success(dto);
        }
        // Reached when Dada accepted the call but reported no successful shop, so the reply
        // carries Dada's message.
        return BaseResponse.error(resp.getMsg());
    }

    @Override
    public BaseResponse<Object> editChannel(StationCommon stationCommon) {
        log.info("dada  editChannel   req  ={}", stationCommon);
        Long stationCommonId = stationCommon.getStationCommonId();
        // Finds the dada channel created by saveChannel for this station; the shop id and goods
        // type are read from it.
        StationChannel byCidAndType = stationChannelServiceImpl.getByCidAndType(stationCommonId, ChannelEnum.dada.name());
        DadaShopUpdateReq dadaShopUpdateReq = new DadaShopUpdateReq();
        dadaShopUpdateReq.setOrigin_shop_id(byCidAndType.getOriginShopId());
        dadaShopUpdateReq.setStation_name(stationCommon.getName());
        // Goods type is taken from the stored channel, so an edit cannot change the business type
        // sent to Dada.
        dadaShopUpdateReq.setBusiness(DadaGoodsType.getBySysCode(byCidAndType.getGoodsType()).code());
        dadaShopUpdateReq.setCity_name(stationCommon.getCity());

        dadaShopUpdateReq.setArea_name(stationCommon.getArea());
        dadaShopUpdateReq.setStation_address(stationCommon.getAddress());
        dadaShopUpdateReq.setLng(stationCommon.getLng());
        dadaShopUpdateReq.setLat(stationCommon.getLat());
        dadaShopUpdateReq.setContact_name(stationCommon.getContactName());
        dadaShopUpdateReq.setPhone(stationCommon.getPhone());
        log.info("dada  shop update  req  ={}", dadaShopUpdateReq);
        // Only Dada is updated; no local record changes here, whatever the reply.
        DadaBaseResp<Object> resp = dadaApiImpl.shopEdit(dadaShopUpdateReq);
        log.info("dada shop update response={}", resp);
        if (!resp.isSuccess()) {
            return BaseResponse.error(resp.getMsg());
        }
        return BaseResponse.success();
    }


}
