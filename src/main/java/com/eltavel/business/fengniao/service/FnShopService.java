/*
 * Creates and updates this station's store record on the Fengniao side and keeps the local link to
 * it. At startup the service registers itself with ChannelFactory under the feng_niao channel
 * name. saveChannel loads the StationCommon, builds a ChainstoreCreateReq from it and calls
 * fnApiImpl.createChainstore. Only when that call reports ok does it insert a StationChannel row
 * holding the returned chain store id, and it returns that row's id. editChannel finds that row by
 * station id and channel type, reads the remote id from it and sends a ChainstoreUpdateReq with
 * the current station details; both methods turn a failed remote call into an error response
 * carrying the remote message.
 */
package com.eltavel.business.fengniao.service;

import com.eltavel.business.dto.local.ShopChannelReqDTO;
import com.eltavel.business.dto.local.ShopChannelRespDTO;
import com.eltavel.business.enums.ChannelEnum;
import com.eltavel.business.fengniao.constants.FnGoodsType;
import com.eltavel.business.fengniao.entity.base.FnBaseResp;
import com.eltavel.business.fengniao.entity.shop.ChainstoreCreateReq;
import com.eltavel.business.fengniao.entity.shop.ChainstoreCreateRes;
import com.eltavel.business.fengniao.entity.shop.ChainstoreUpdateReq;
import com.eltavel.business.fengniao.entity.shop.ChainstoreUpdateRes;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 蜂鸟
 */
@Service
public class FnShopService extends ShopService {

    private static final Logger log = LoggerFactory.getLogger(FnShopService.class);

    private final FnApi fnApiImpl;
    private final StationChannelService stationChannelServiceImpl;
    private final StationCommonService stationCommonServiceImpl;

    /**
     * Chooses the chain store type sent on create: "test" gives 2 and any other value gives 1.
     */
    @Value("${environment}")
    private String environment;

    @Override
    @PostConstruct
    public void channelInit() {
        // The same ChannelEnum.feng_niao.name() string is stored as the channel type in
        // saveChannel and used for the lookup in editChannel, so all three must stay the same.
        ChannelFactory.register(ChannelEnum.feng_niao.name(),this);
    }


    /**
     * Any exception, checked or not, rolls back the local insert; the remote create call has
     * already returned by the time saveOne runs, so it is not part of this rollback.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public BaseResponse<ShopChannelRespDTO> saveChannel(ShopChannelReqDTO shopChannelReqDTO) {
        log.info("fengniao  saveChannel  param  ={}",shopChannelReqDTO);
        Long commonId = shopChannelReqDTO.getCommonId();
        Long merchantId = shopChannelReqDTO.getMerchantId();
        // The result is dereferenced without a check, so the station must already exist for this
        // id.
        StationCommon stationCommon = stationCommonServiceImpl.getByStationCommonId(commonId);
        //请求第三方添加
        ChainstoreCreateReq req = new ChainstoreCreateReq();
        req.setHeadShopName(stationCommon.getName());
        // Written as "test".equals(environment) so a null property value falls through to type 1
        // instead of throwing.
        if ("test".equals(environment)){
            req.setChainStoreType(2);
        }else {
            req.setChainStoreType(1);
        }
        req.setContactPhone(stationCommon.getPhone());
        req.setAddress(stationCommon.getAddress());
        req.setLongitude(stationCommon.getLng());
        req.setLatitude(stationCommon.getLat());
        // Position source 3 and the other fixed fields here are repeated unchanged in
        // editChannel's request.
        req.setPositionSource(3);
        // The local station id becomes the remote shop code, e.g. station 1001 is sent as "1001",
        // which ties the remote store back to this station.
        req.setOutShopCode(String.valueOf(stationCommon.getStationCommonId()));
        // The system goods type is mapped through FnGoodsType to the code of its second-level
        // type, which is sent as the category.
        req.setCategoryId(FnGoodsType.getBySysCode(shopChannelReqDTO.getGoodsType()).getSecondType().code());
        req.setOwnerName(stationCommon.getContactName());

        // The owner identity, licence picture hashes and settlement fields are all sent as empty
        // strings rather than left unset.
        req.setOwnerIdNum("");
        req.setHandheldLicencePicHash("");
        req.setOwnerIdPicFrontHash("");
        req.setOwnerIdPicBackHash("");
        req.setCreditCode("");
        req.setBusinessLicencePicHash("");
        req.setFoodLicensePicHash("");
        req.setSecondMedicalEquipmentLicensePicHash("");
        req.setMedicalInstitutionLicensePicHash("");
        req.setMedicalEquipmentLicensePicHash("");
        req.setMedicineLicensePicHash("");
        req.setTabacooLicensePicHash("");
        req.setSettlementModel("");
        req.setSettlementAccountId("");


        log.info("fengniao  shop add  req  ={}",req);
        FnBaseResp<ChainstoreCreateRes> resp = fnApiImpl.createChainstore(req);
        log.info("fengniao shop add response={}",resp);
        // On failure nothing is written locally and the remote message is passed back to the
        // caller.
        if (!resp.isOk()){
            return BaseResponse.error(resp.getMsg());
        }
        // The returned chain store id is saved as originShopId, which editChannel later sends as
        // the chain store id to update.
        ChainstoreCreateRes data = resp.getData(ChainstoreCreateRes.class);
        //添加到基础门店通道表
        StationChannel channel = new StationChannel();
        // One generated id serves as both the row's key and the stationChannelId returned to the
        // caller.
        Long id = UniqueId.getId();
        channel.setStationChannelId(id);
        channel.setCreateTime(new Date());
        channel.setUpdateTime(new Date());
        channel.setStatus(1);
        channel.setMerchantId(merchantId);
        channel.setStationCommonId(stationCommon.getStationCommonId());
        channel.setType(ChannelEnum.feng_niao.name());
        channel.setOriginShopId(data.getChainStoreId());
        // The system goods type is stored so editChannel can derive the same category without the
        // original request.
        channel.setGoodsType(shopChannelReqDTO.getGoodsType());
        channel.setLogisticsType("TC");
        log.info("channel={}",channel);
        stationChannelServiceImpl.saveOne(channel);
        ShopChannelRespDTO dto = new ShopChannelRespDTO();
        dto.setStationChannelId(id);
        return BaseResponse.success(dto);
    }

    @Override
    public BaseResponse<Object> editChannel(StationCommon stationCommon) {
        log.info("fengniao  editChannel param={}",stationCommon);
        Long stationCommonId = stationCommon.getStationCommonId();
        // The row is dereferenced without a check, so editChannel only works for a station that
        // saveChannel has already linked.
        StationChannel byCidAndType = stationChannelServiceImpl.getByCidAndType(stationCommonId, ChannelEnum.feng_niao.name());
        ChainstoreUpdateReq req = new ChainstoreUpdateReq();
        req.setChainStoreId(byCidAndType.getOriginShopId());
        req.setHeadShopName(stationCommon.getName());
        req.setContactPhone(stationCommon.getPhone());
        req.setAddress(stationCommon.getAddress());
        req.setLongitude(stationCommon.getLng());
        req.setLatitude(stationCommon.getLat());
        req.setPositionSource(3);
        req.setOutShopCode(String.valueOf(stationCommon.getStationCommonId()));
        // The channel keeps the system goods type; it is mapped to the Fengniao category as in saveChannel.
        req.setCategoryId(FnGoodsType.getBySysCode(byCidAndType.getGoodsType()).getSecondType().code());
        req.setOwnerName(stationCommon.getContactName());

        // Unlike the create request, the settlement model and account are not set here.
        req.setOwnerIdNum("");
        req.setHandheldLicencePicHash("");
        req.setOwnerIdPicFrontHash("");
        req.setOwnerIdPicBackHash("");
        req.setCreditCode("");
        req.setBusinessLicencePicHash("");
        req.setFoodLicensePicHash("");
        req.setSecondMedicalEquipmentLicensePicHash("");
        req.setMedicalInstitutionLicensePicHash("");
        req.setMedicalEquipmentLicensePicHash("");
        req.setMedicineLicensePicHash("");
        req.setTabacooLicensePicHash("");

        log.info("dada  shop update  req  ={}",req);
        FnBaseResp<ChainstoreUpdateRes> resp = fnApiImpl.updateChainstore(req);
        log.info("dada shop update response={}",resp);
        // A failed update changes nothing locally; success returns an empty success response.
        if (!resp.isOk()){
            return BaseResponse.error(resp.getMsg());
        }
        return BaseResponse.success();
    }

    public FnShopService(FnApi fnApiImpl, StationChannelService stationChannelServiceImpl, StationCommonService stationCommonServiceImpl) {
        this.fnApiImpl = fnApiImpl;
        this.stationChannelServiceImpl = stationChannelServiceImpl;
        this.stationCommonServiceImpl = stationCommonServiceImpl;
    }
}
