/*
 * Reads one MtCallbackUrlEntity for a merchant, with the Long id bound as merchantId. Returns null
 * when none exists.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.MtCallbackUrlEntity;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MtCallbackUrlMapper {
    MtCallbackUrlEntity selectByMerchantId(@Param("merchantId") Long merchantId);
}
