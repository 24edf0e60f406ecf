package com.eltavel.service;

import com.eltavel.business.dto.local.ChannelsDTO;
import com.eltavel.business.dto.local.GetscsRespDTO;
import com.eltavel.business.po.StationChannel;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public interface StationChannelService {

    /**
     * 保存配送渠道
     * @param stationChannel
     * @return
     */
    int saveOne(StationChannel stationChannel);

    /**
     * 查询门店配置的渠道
     * @param stationCommonId
     * @return
     */
    Map<String,ChannelsDTO> selectChannelList(Long stationCommonId);

    /**
     * 查询单条渠道
     * @param id
     * @return
     */
    Optional<StationChannel> selectOneById(Long id);

    /**
     * 查询门店配置的渠道
     * @param stationCommonId
     * @return
     */
     List<GetscsRespDTO> getShopChannels(Long stationCommonId);

    /**
     * 通过 外部门店ID 和第三方类别 查询数据
     * @param stationCommonId
     * @param type
     * @return
     */
     StationChannel getByCidAndType(Long stationCommonId, String type);
}
