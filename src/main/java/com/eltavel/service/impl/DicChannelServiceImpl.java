/*
 * Maintains the channel dictionary and the set of channels each merchant has opened, using a
 * channel mapper and a merchant-channel relation mapper. Create and update copy request fields
 * onto a DicChannel before writing it. Replacing a merchant's opened channels deletes all of its
 * relations and reinserts the requested ones inside one transaction. findMerchantOpenedChannel
 * combines the full channel list with the merchant's opened entries into one list in which each
 * channel is flagged 1 (opened) or -1 (not opened).
 */
package com.eltavel.service.impl;

import com.eltavel.dao.DicChannelMapper;
import com.eltavel.dao.MerchantChannelRelationMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.entity.DicChannel;
import com.eltavel.pojo.entity.MerchantChannelRelation;
import com.eltavel.pojo.vo.req.DicChannelPageReqVO;
import com.eltavel.pojo.vo.req.MerchantOpenedChannelRespVO;
import com.eltavel.pojo.vo.req.SaveDicChannelReqVO;
import com.eltavel.pojo.vo.req.UpdateDicChannelReqVO;
import com.eltavel.pojo.vo.req.UpdateMerchantOpenedChannelReqVO;
import com.eltavel.service.DicChannelService;
import com.ebaiyihui.framework.page.PageResult;
import com.ebaiyihui.framework.utils.UUIDUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DicChannelServiceImpl implements DicChannelService {
    @Autowired
    private DicChannelMapper dicChannelMapper;
    @Autowired
    private MerchantChannelRelationMapper merchantChannelRelationMapper;

    @Override
    public int insert(DicChannel entity) {
        return dicChannelMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        dicChannelMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(DicChannel entity) {
        dicChannelMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public DicChannel selectByPrimaryKey(Long id) {
        return dicChannelMapper.selectByPrimaryKey(id);
    }

    @Override
    public PageResult<DicChannel> getPage(DicChannelPageReqVO dicChannelPageReqVO) {
        Integer pageNum = dicChannelPageReqVO.getPageNum();
        Integer pageSize = dicChannelPageReqVO.getPageSize();
        // startPage applies only to the next query on this thread, so the mapper call must follow
        // it directly.
        PageHelper.startPage(pageNum, pageSize);
        List<DicChannel> dicChannelList = dicChannelMapper.findByPageReqVO(dicChannelPageReqVO);
        PageInfo<DicChannel> pageInfo = new PageInfo<>(dicChannelList);
        PageResult<DicChannel> pageResult = new PageResult<>();
        pageResult.setPageNum(pageInfo.getPageNum());
        pageResult.setPageSize(pageInfo.getPageSize());
        Long total = pageInfo.getTotal();
        pageResult.setTotal(total.intValue());
        pageResult.setTotalPages(pageInfo.getPages());
        pageResult.setContent(dicChannelList);
        return pageResult;
    }

    @Override
    public void save(SaveDicChannelReqVO saveDicChannelReqVO) {
        DicChannel dicChannel = new DicChannel();
        BeanUtils.copyProperties(saveDicChannelReqVO, dicChannel);
        // New channels always start with status 1.
        dicChannel.setStatus(1);
        dicChannel.setViewId(UUIDUtils.getUUID());
        insert(dicChannel);
    }

    @Override
    public void update(UpdateDicChannelReqVO updateDicChannelReqVO) {
        DicChannel dicChannel = selectByPrimaryKey(updateDicChannelReqVO.getId());
        if (dicChannel == null) {
            // Thrown when no channel has the requested id.
            throw new BusinessException("用户已删除！");
        }
        BeanUtils.copyProperties(updateDicChannelReqVO, dicChannel);
        updateByPrimaryKeySelective(dicChannel);
    }

    /**
     * rollbackFor = Exception.class also rolls back on checked exceptions, so the delete is never
     * committed without the inserts that follow it.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updateMerchantOpenedChannel(UpdateMerchantOpenedChannelReqVO updateMerchantOpenedChannelReqVO) {
        Long merchantId = updateMerchantOpenedChannelReqVO.getMerchantId();
        // Deleting first makes the request array the complete new set. A null or empty array
        // leaves the merchant with no channels at all.
        merchantChannelRelationMapper.deleteByMerchantId(merchantId);
        Long[] dicChannelIds = updateMerchantOpenedChannelReqVO.getDicChannelIds();
        if (dicChannelIds != null && dicChannelIds.length > 0) {
            // Each array element becomes one relation row: ids [3, 5] for merchant 7 insert (7, 3)
            // and (7, 5). A repeated id is inserted once for each time it appears.
            for (Long dicChannelId : dicChannelIds) {
                MerchantChannelRelation merchantChannelRelation = new MerchantChannelRelation();
                merchantChannelRelation.setMerchantId(merchantId);
                merchantChannelRelation.setChannelId(dicChannelId);
                merchantChannelRelationMapper.insert(merchantChannelRelation);
            }
        }
    }

    @Override
    public List<MerchantOpenedChannelRespVO> findMerchantOpenedChannel(Long merchantId) {
        //获取该商户已开通的渠道列表
        List<MerchantOpenedChannelRespVO> merchantOpenedChannelRespVOList = dicChannelMapper.findOpenedChannelList(merchantId);
        //查询所有渠道列表
        List<DicChannel> dicChannelList = dicChannelMapper.findAll();
        // An empty or null opened list takes the first branch, where every channel is flagged -1
        // without any matching.
        if (merchantOpenedChannelRespVOList == null || merchantOpenedChannelRespVOList.size() <= 0) {
            //查询已开通的渠道列表为空
            if (dicChannelList != null && dicChannelList.size() > 0) {
                //所有渠道列表不为空
                List<MerchantOpenedChannelRespVO> merchantOpenedChannelRespVOS = new ArrayList<>();
                for (DicChannel dicChannel : dicChannelList) {
                    MerchantOpenedChannelRespVO merchantOpenedChannelRespVO = new MerchantOpenedChannelRespVO();
                    merchantOpenedChannelRespVO.setDicChannelId(dicChannel.getId());
                    merchantOpenedChannelRespVO.setChannelName(dicChannel.getChannelName());
                    merchantOpenedChannelRespVO.setChannelDesc(dicChannel.getChannelDesc());
                    merchantOpenedChannelRespVO.setIsLocal(dicChannel.getIsLocal());
                    merchantOpenedChannelRespVO.setOpenedFlag(-1);
                    merchantOpenedChannelRespVOS.add(merchantOpenedChannelRespVO);
                }
                return merchantOpenedChannelRespVOS;
            }
        } else {
            //查询已开通的渠道列表不为空
            if (dicChannelList != null && dicChannelList.size() > 0) {
                //所有渠道列表不为空
                List<MerchantOpenedChannelRespVO> merchantOpenedChannelRespVOS = new ArrayList<>();
                for (DicChannel dicChannel : dicChannelList) {
                    // Each channel is compared against every opened entry, so the work grows with
                    // channels times opened entries. A null dicChannelId in an opened entry would
                    // throw at the equals call.
                    int flag = -1;
                    Long channelId = dicChannel.getId();

                    for (MerchantOpenedChannelRespVO merchantOpenedChannelRespVO : merchantOpenedChannelRespVOList) {
                        Long dicChannelId = merchantOpenedChannelRespVO.getDicChannelId();
                        if (dicChannelId.equals(channelId)) {
                            flag = 1;
                        }
                    }
                    MerchantOpenedChannelRespVO merchantOpenedChannelRespVO = new MerchantOpenedChannelRespVO();
                    merchantOpenedChannelRespVO.setDicChannelId(channelId);
                    merchantOpenedChannelRespVO.setChannelName(dicChannel.getChannelName());
                    merchantOpenedChannelRespVO.setChannelDesc(dicChannel.getChannelDesc());
                    merchantOpenedChannelRespVO.setIsLocal(dicChannel.getIsLocal());
                    // For example, with channels 1, 2 and 3 and opened entries [2], the flags come
                    // out -1, 1, -1.
                    if (flag == 1) {
                        merchantOpenedChannelRespVO.setOpenedFlag(1);
                    } else {
                        merchantOpenedChannelRespVO.setOpenedFlag(-1);
                    }
                    merchantOpenedChannelRespVOS.add(merchantOpenedChannelRespVO);
                }
                return merchantOpenedChannelRespVOS;
            }
        }
        // Reached only when there are no channels at all, so callers get null, not an empty list,
        // whatever the merchant has opened.
        return null;
    }
}
