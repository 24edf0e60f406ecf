/*
 * Reads AccountThirdChannel rows, one by id or all rows for a merchant id.
 */
package com.eltavel.dao;

import com.eltavel.business.po.AccountThirdChannel;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AccountThirdChannelMapper {

    AccountThirdChannel selectOne(Long id);

    List<AccountThirdChannel> selListByMerchantId(Long merchantId);
}
