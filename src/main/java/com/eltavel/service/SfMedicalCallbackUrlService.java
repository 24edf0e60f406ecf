/*
 * Sf medical callback URL configuration, with Long-keyed base operations and a lookup by merchant
 * id.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.SfMedicalCallbackUrl;

/**
 * 医药配送回调url配置表(SfMedicalCallbackUrl)表服务接口
 *
 */
public interface SfMedicalCallbackUrlService extends BaseService<SfMedicalCallbackUrl, Long> {

    SfMedicalCallbackUrl getByMerchantId(Long merchantId);
}
