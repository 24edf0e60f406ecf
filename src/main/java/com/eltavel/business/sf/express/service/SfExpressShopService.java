/*
 * Registers this bean with ChannelFactory under the sf_express channel name after startup, and
 * creates the station-channel record that binds a station to this channel. saveChannel loads the
 * station by its common id and inserts one StationChannel. That row gets a generated id and a
 * separately generated origin shop id; no external call is made. editChannel only logs and reports
 * success.
 */
package com.eltavel.business.sf.express.service;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SfExpressShopService extends ShopService {

	private static final Logger log = LoggerFactory.getLogger(SfExpressShopService.class);
	private final StationCommonService stationCommonServiceImpl;
	private final StationChannelService stationChannelServiceImpl;

	@PostConstruct
	@Override
	public void channelInit() {
		ChannelFactory.register(ChannelEnum.sf_express.name(), this);
	}

	/**
	 * Runs in a transaction rolled back on any exception. If the station lookup yields null,
	 * station.getMerchantId() throws before anything is saved. No check for an existing sf_express
	 * channel on this station is made before saveOne.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public BaseResponse<ShopChannelRespDTO> saveChannel(ShopChannelReqDTO shopChannelReqDTO) {
		log.info("sf_express  saveChannel  req  ={}", shopChannelReqDTO);
		Long commonId = shopChannelReqDTO.getCommonId();

		StationCommon station = stationCommonServiceImpl.getByStationCommonId(commonId);

		//添加综合门店渠道表
		StationChannel stationChannel = new StationChannel();
		Long id = UniqueId.getId();
		stationChannel.setStationChannelId(id);
		stationChannel.setCreateTime(new Date());
		stationChannel.setStatus(1);
		stationChannel.setMerchantId(station.getMerchantId());
		stationChannel.setStationCommonId(station.getStationCommonId());
		stationChannel.setType(ChannelEnum.sf_express.name());
		// 生成唯一的三方门店id
		stationChannel.setOriginShopId(String.valueOf(UniqueId.getId()));
		stationChannel.setGoodsType(SysGoodsType.OTHER.code());
		stationChannel.setLogisticsType("EXPRESS");
		stationChannelServiceImpl.saveOne(stationChannel);

		ShopChannelRespDTO dto = new ShopChannelRespDTO();
		// Only the new station channel id is returned; SfExpressService.addOrder later finds
		// station channels by station id and type.
		dto.setStationChannelId(id);
		return BaseResponse.success(dto);
	}

	@Override
	public BaseResponse<Object> editChannel(StationCommon stationCommon) {
		log.info("sf_express  editChannel  req  ={}", stationCommon);
		return BaseResponse.success();
	}

	/**
	 * Both services are constructor-injected and held in final fields.
	 */
	public SfExpressShopService(final StationCommonService stationCommonServiceImpl,
								final StationChannelService stationChannelServiceImpl) {
		this.stationCommonServiceImpl = stationCommonServiceImpl;
		this.stationChannelServiceImpl = stationChannelServiceImpl;
	}
}
