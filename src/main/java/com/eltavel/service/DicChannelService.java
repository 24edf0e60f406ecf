/*
 * Service contract for the delivery channel dictionary. It combines the inherited Long-keyed
 * entity operations with paging, saves and updates from request VOs, and per-merchant channel
 * settings.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.DicChannel;
import com.eltavel.pojo.vo.req.DicChannelPageReqVO;
import com.eltavel.pojo.vo.req.MerchantOpenedChannelRespVO;
import com.eltavel.pojo.vo.req.SaveDicChannelReqVO;
import com.eltavel.pojo.vo.req.UpdateDicChannelReqVO;
import com.eltavel.pojo.vo.req.UpdateMerchantOpenedChannelReqVO;
import com.ebaiyihui.framework.page.PageResult;

import java.util.List;

/**
 * 配送方式字典表(DicChannel)表服务接口
 *
 */
public interface DicChannelService extends BaseService<DicChannel, Long> {

    /**
     * The page holds DicChannel entities directly rather than a response VO.
     */
    PageResult<DicChannel> getPage(DicChannelPageReqVO dicChannelPageReqVO);

    void save(SaveDicChannelReqVO saveDicChannelReqVO);

    void update(UpdateDicChannelReqVO updateDicChannelReqVO);

    void updateMerchantOpenedChannel(UpdateMerchantOpenedChannelReqVO updateMerchantOpenedChannelReqVO);

    /**
     * Reads the settings for one merchant id; changes to them go through
     * updateMerchantOpenedChannel.
     */
    List<MerchantOpenedChannelRespVO> findMerchantOpenedChannel(Long merchantId);
}
