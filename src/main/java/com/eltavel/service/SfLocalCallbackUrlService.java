/*
 * Looks up an Sf local callback URL record by merchant id; no BaseService operations are offered.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.SfLocalCallbackUrl;

/**
 * 顺丰同城回调地址配置表(SfLocalCallbackUrl)表服务接口
 *
 */
public interface SfLocalCallbackUrlService {

    SfLocalCallbackUrl getByMerchantId(Long id);
}
