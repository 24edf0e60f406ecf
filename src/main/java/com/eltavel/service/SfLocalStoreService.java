/*
 * Service contract for Sf local stores: lookup by sender common id, update from a request VO, and
 * separate review passed and rejected steps.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.SfLocalStore;
import com.eltavel.pojo.vo.req.SfLocalReviewPassedReqVO;
import com.eltavel.pojo.vo.req.SfLocalReviewRejectedReqVO;
import com.eltavel.pojo.vo.req.UpdateSfLocalStoreReqVO;

/**
 * 顺丰同城门店表(SfLocalStore)表服务接口
 *
 */
public interface SfLocalStoreService extends BaseService<SfLocalStore, Long> {

    SfLocalStore getBySenderCommonId(Long senderCommonId);

    void updateSfLocalStore(UpdateSfLocalStoreReqVO updateSfLocalStoreReqVO);

    /**
     * Each review outcome takes its own request VO and returns nothing.
     */
    void sfLocalReviewPassed(SfLocalReviewPassedReqVO sfLocalReviewPassedReqVO);

    void sfLocalReviewRejected(SfLocalReviewRejectedReqVO sfLocalReviewRejectedReqVO);
}
