/*
 * Stores and reads station common records through the station common mapper, and lists a station's
 * channels through the station channel mapper. The save and update methods that take a ShopReqDTO
 * all build their record with buildStationCommon. That method gives the record a newly generated
 * id, current timestamps, status 1, shop flag 1 and a fixed coordinate source. The update paths
 * then overwrite that id with the request's stationCommonId before calling updateOne.
 * saveOrUpdateByScId chooses between update and save by whether the request carries an id.
 */
package com.eltavel.service.impl;

import com.eltavel.business.dto.local.ChannelsDTO;
import com.eltavel.business.dto.local.ShopReqDTO;
import com.eltavel.business.po.StationCommon;
import com.eltavel.business.vo.StationCommonVO;
import com.eltavel.dao.AccountThirdChannelMapper;
import com.eltavel.dao.MerchantThirdChannelMapper;
import com.eltavel.dao.StationChannelMapper;
import com.eltavel.dao.StationCommonMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.service.StationCommonService;
import com.eltavel.util.UniqueId;
import com.ebaiyihui.framework.response.BaseResponse;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * (StationCommon)表服务实现类
 */
@Service
public class StationCommonServiceImpl implements StationCommonService {

    private static final Logger log = LoggerFactory.getLogger(StationCommonServiceImpl.class);
    /**
     * 编码环境
     */
    @Value("${api-info.environment}")
    private String environment;

    @Resource
    private StationChannelMapper stationChannelMapper;

    @Resource
    private StationCommonMapper stationCommonMapper;


    @Resource
    private MerchantThirdChannelMapper merchantThirdChannelMapper;

    @Resource
    private AccountThirdChannelMapper accountThirdChannelMapper;


    /**
     * 修改站点通用信息
     *@param stationCommonVO 站点信息
     */
    private void updateStationCommon(StationCommonVO stationCommonVO) {
        // Copies properties with matching names and compatible types from the view object onto a
        // new record before updating.
        StationCommon one = new StationCommon();
        BeanUtils.copyProperties(stationCommonVO, one);
        stationCommonMapper.updateOne(one);
    }

    /**
     * 根据站点查询渠道信息
     *@param stationCommonId 站点编号
     *@return 响应数据
     */
    @Override
    public BaseResponse getChannel(Long stationCommonId) {
        log.info("getChannel param={}",stationCommonId);
        // Any exception from the query is logged and turned into an error response instead of
        // being thrown to the caller.
        try {
            List<ChannelsDTO> stationChannels= stationChannelMapper.selectChannelList(stationCommonId);
            return BaseResponse.success(stationChannels);
        }catch (Exception e){
            log.error("station getChannel error,e=",e);
        }
        // Reached only after the catch block has logged a failure.
        return BaseResponse.error("station getChannel error!");
    }


    @Override
    public StationCommon getByStationCommonId(Long stationCommonId) {
        Optional<StationCommon> optional = stationCommonMapper.getByStationCommonId(stationCommonId);
        // An absent record throws BusinessException with the requested id in its message, so
        // callers never receive null.
        return optional.orElseThrow(() -> new BusinessException("未查询到商户地址信息，参数 stationCommonId: "+ stationCommonId));
    }

    @Override
    public StationCommon save(ShopReqDTO shopReqDTO) {
        StationCommon stationCommon = buildStationCommon(shopReqDTO);

        stationCommonMapper.insertOne(stationCommon);
        // The returned instance is the one passed to insertOne, so it carries the id generated
        // while building.
        return stationCommon;
    }

    @Override
    public StationCommon saveOrUpdateByScId(ShopReqDTO shopReqDTO) {
        // The id decides the path: for example, id 42 updates row 42, while a null id inserts a
        // row under a freshly generated id.
        if(Objects.nonNull(shopReqDTO.getStationCommonId())) {
            StationCommon stationCommon = buildStationCommon(shopReqDTO);
            stationCommon.setStationCommonId(shopReqDTO.getStationCommonId());
            stationCommonMapper.updateOne(stationCommon);
            return stationCommon;
        }
        return save(shopReqDTO);
    }

    @Override
    public StationCommon updateByScId(ShopReqDTO shopReqDTO) {
        StationCommon stationCommon = buildStationCommon(shopReqDTO);
        // Replaces the generated id so that updateOne targets the existing row; the row count from
        // updateOne is ignored here.
        stationCommon.setStationCommonId(shopReqDTO.getStationCommonId());
        stationCommonMapper.updateOne(stationCommon);
        return stationCommon;
    }

    public StationCommon buildStationCommon(ShopReqDTO shopReqDTO) {
        // Each call draws a new id, even when the caller replaces it afterwards.
        Long id = UniqueId.getId();
        StationCommon common = new StationCommon();
        common.setStationCommonId(id);
        common.setCreateTime(new Date());
        common.setUpdateTime( new Date());
        common.setStatus(1);
        common.setMerchantId(shopReqDTO.getMerchantId());
        common.setName(shopReqDTO.getName());
        common.setContactName(shopReqDTO.getContactName());
        common.setPhone(shopReqDTO.getPhone());
        common.setProvince(shopReqDTO.getProvince());
        common.setCity(shopReqDTO.getCity());
        common.setArea(shopReqDTO.getArea());
        common.setAddress(shopReqDTO.getAddress());
        common.setCoordinateSource("gao_de");
        common.setLng(shopReqDTO.getLng());
        common.setLat(shopReqDTO.getLat());
        common.setIsShop(1);
        return common;
    }

    @Override
    public boolean update(StationCommon common) {
        // Reports success only when updateOne returns a positive affected-row count.
        return stationCommonMapper.updateOne(common) > 0;
    }
}
