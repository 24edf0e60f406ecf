/*
 * Keeps store records and moves them through a review flow. An edit resets the store to pending,
 * and a reviewer then marks it passed, storing its app id and secret, or rejected, storing a
 * reason. Each flow method loads the store by id, throws BusinessException if it is missing,
 * changes the loaded entity and writes it back with a selective update.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.SfLocalStoreMapper;
import com.eltavel.enums.SfLocalReviewStatusEnum;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.entity.SfLocalStore;
import com.eltavel.pojo.vo.req.SfLocalReviewPassedReqVO;
import com.eltavel.pojo.vo.req.SfLocalReviewRejectedReqVO;
import com.eltavel.pojo.vo.req.UpdateSfLocalStoreReqVO;
import com.eltavel.service.SfLocalStoreService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 顺丰同城相关
 */
@Service
public class SfLocalStoreServiceImpl implements SfLocalStoreService {

    @Autowired
    private SfLocalStoreMapper sfLocalStoreMapper;

    @Override
    public int insert(SfLocalStore entity) {
        return sfLocalStoreMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        sfLocalStoreMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(SfLocalStore entity) {
        sfLocalStoreMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public SfLocalStore selectByPrimaryKey(Long id) {
        return sfLocalStoreMapper.selectByPrimaryKey(id);
    }

    @Override
    public SfLocalStore getBySenderCommonId(Long senderCommonId) {
        return sfLocalStoreMapper.getBySenderCommonId(senderCommonId);
    }

    /**
     * Rolls back on any exception, so the lookup, the status check and the update run in one
     * transaction.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class, BusinessException.class})
    public void updateSfLocalStore(UpdateSfLocalStoreReqVO updateSfLocalStoreReqVO) {
        Long sfLocalStoreId = updateSfLocalStoreReqVO.getId();
        SfLocalStore sfLocalStore = this.selectByPrimaryKey(sfLocalStoreId);
        if (sfLocalStore == null) {
            throw new BusinessException("数据已删除，修改失败！");
        }
        Integer shopStatus = sfLocalStore.getShopStatus();

        //  已审核通过的店铺不允许修改
        if (SfLocalReviewStatusEnum.PASSED.getValue().equals(shopStatus)) {
            throw new BusinessException("顺丰同城店铺已通过审核，当前修改操作失败！");
        }

        // All matching properties are copied, including the id and any null values in the request.
        BeanUtils.copyProperties(updateSfLocalStoreReqVO, sfLocalStore);
        sfLocalStore.setShopStatus(SfLocalReviewStatusEnum.PENDING.getValue());
        // Every edit sets whetherDockSystem to 1.
        sfLocalStore.setWhetherDockSystem(1);
        this.updateByPrimaryKeySelective(sfLocalStore);
    }

    /**
     * The current status is not checked, so a store in any state can be marked passed. The
     * credentials are set on the same update.
     */
    @Override
    public void sfLocalReviewPassed(SfLocalReviewPassedReqVO sfLocalReviewPassedReqVO) {
        Long id = sfLocalReviewPassedReqVO.getId();
        SfLocalStore sfLocalStore = this.selectByPrimaryKey(id);
        if (sfLocalStore == null) {
            throw new BusinessException("数据已删除，审核失败！");
        }

        sfLocalStore.setShopStatus(SfLocalReviewStatusEnum.PASSED.getValue());
        sfLocalStore.setAppId(sfLocalReviewPassedReqVO.getAppId());
        sfLocalStore.setAppSecret(sfLocalReviewPassedReqVO.getAppSecret());
        this.updateByPrimaryKeySelective(sfLocalStore);
    }

    @Override
    public void sfLocalReviewRejected(SfLocalReviewRejectedReqVO sfLocalReviewRejectedReqVO) {
        Long id = sfLocalReviewRejectedReqVO.getId();
        SfLocalStore sfLocalStore = this.selectByPrimaryKey(id);
        if (sfLocalStore == null) {
            throw new BusinessException("数据已删除，审核失败！");
        }

        // Overwrites any earlier reason. A later pass leaves this message in place, because
        // sfLocalReviewPassed does not touch it.
        sfLocalStore.setRejectMessage(sfLocalReviewRejectedReqVO.getRejectMessage());
        sfLocalStore.setShopStatus(SfLocalReviewStatusEnum.REJECTED.getValue());
        this.updateByPrimaryKeySelective(sfLocalStore);
    }
}
