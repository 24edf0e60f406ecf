/*
 * Contract every shop strategy meets: channelInit registers the strategy, saveChannel links a
 * station to the channel, and editChannel pushes a changed station to it.
 */
package com.eltavel.business.strategy;

import com.eltavel.business.dto.local.ShopChannelReqDTO;
import com.eltavel.business.dto.local.ShopChannelRespDTO;
import com.eltavel.business.po.StationCommon;
import com.ebaiyihui.framework.response.BaseResponse;

/**
 * 门店信息接口
 */
public interface IShopService {

    void channelInit();

    BaseResponse<ShopChannelRespDTO> saveChannel(ShopChannelReqDTO shopChannelReqDTO);

    BaseResponse<Object> editChannel(StationCommon stationCommon);

}
