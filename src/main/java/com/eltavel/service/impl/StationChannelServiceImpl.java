/*
 * Manages a station's logistics channels through StationChannelMapper. It offers single lookups
 * and inserts, a type-keyed map of opened channels, a required lookup by station and type, and the
 * TC channel list that the same-city multi-quote flow iterates. Rows are converted to DTOs or maps
 * here so callers do not handle the raw query results.
 */
package com.eltavel.service.impl;

import com.eltavel.business.dto.local.ChannelsDTO;
import com.eltavel.business.dto.local.GetscsRespDTO;
import com.eltavel.business.po.StationChannel;
import com.eltavel.dao.AccountThirdChannelMapper;
import com.eltavel.dao.MerchantThirdChannelMapper;
import com.eltavel.dao.StationChannelMapper;
import com.eltavel.dao.StationCommonMapper;
import com.eltavel.service.StationChannelService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 门店渠道 服务实现类
 * </p>
 */
@Service
public class StationChannelServiceImpl implements StationChannelService {

    private static final Logger log = LoggerFactory.getLogger(StationChannelServiceImpl.class);

    @Resource
    private MerchantThirdChannelMapper merchantThirdChannelMapper;

    @Resource
    private AccountThirdChannelMapper accountThirdChannelMapper;

    @Value("${api-info.environment}")
    private String environment;

    @Resource
    private StationChannelMapper stationChannelMapper;

    @Resource
    private StationCommonMapper stationCommonMapper;

    @Override
    public Optional<StationChannel> selectOneById(Long stationChannelId) {
        StationChannel stationChannel = stationChannelMapper.selectById(stationChannelId);
        return Optional.ofNullable(stationChannel);
    }

    @Override
    public int saveOne(StationChannel stationChannel) {

        return stationChannelMapper.insertOne(stationChannel);
    }
    @Override
    public Map<String, ChannelsDTO> selectChannelList(Long stationCommonId){

        // With no opened channels, an error is logged and an empty mutable map is returned.
        // Otherwise channels are keyed by type, and when two share a type the first one listed is
        // kept.
        List<ChannelsDTO> channelsDTOS = stationChannelMapper.selectChannelList(stationCommonId);
        if(CollectionUtils.isEmpty(channelsDTOS)) {
            log.error("查询开通渠道列表为空,stationCommonId={}",stationCommonId);
            return new HashMap<>();
        }
        return channelsDTOS.stream().collect(Collectors.toMap(ChannelsDTO::getType, e -> e, (k1, k2) -> k1));
    }
    //获取门店可用的TC渠道
    @Override
    public List<GetscsRespDTO> getShopChannels(Long stationCommonId) {
        List<GetscsRespDTO> res = new ArrayList<>();
        // Only channels of kind TC are listed. An empty result gives an empty list, never null,
        // and each row becomes a DTO carrying just its station channel id and type.
        List<StationChannel> stationChannels = stationChannelMapper.getChannelsByCommonId(stationCommonId, "TC");
        if(CollectionUtils.isEmpty(stationChannels)) {
            return res;
        }
        for (StationChannel channel : stationChannels) {
            GetscsRespDTO dto = new GetscsRespDTO();
            dto.setStationChannelId(channel.getStationChannelId());
            dto.setChannelType(channel.getType());
            res.add(dto);
        }
        return res;
    }

    @Override
    public StationChannel getByCidAndType(Long stationCommonId, String channelType) {
        // Unlike selectOneById, this lookup is mandatory: an absent row throws
        // IllegalArgumentException instead of returning an empty Optional.
        return stationChannelMapper.getOneByIdAndType(stationCommonId,channelType).orElseThrow(() -> new IllegalArgumentException("查询物流渠道失败，请检查参数"));
    }
}
