/*
 * Service contract for Mt local stores, found by sender common id or by String shop id.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.MtLocalStore;
import com.eltavel.pojo.vo.req.UpdateMtLocalStoreReqVO;

/**
 * 美团同城门店表(MtLocalStore)表服务接口
 *
 */
public interface MtLocalStoreService extends BaseService<MtLocalStore, Long> {

    /**
     * 根据第三方商的门店ID查询
     * @param senderCommonId
     * @return
     */
    MtLocalStore getBySenderCommonId(Long senderCommonId);

    /**
     * 根据店铺ID查询
     * @param shopId
     * @return
     */
    MtLocalStore getByShopId(String shopId);

    /**
     * Updates from a request VO rather than through the inherited entity update.
     */
    void updateMtLocalStore(UpdateMtLocalStoreReqVO updateMtLocalStoreReqVO);
}
