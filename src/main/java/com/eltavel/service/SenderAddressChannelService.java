/*
 * Service contract for sender address channels, returning a list for one sender common id.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.SenderAddressChannel;

import java.util.List;

/**
 * 地址可用配送方式表(SenderAddressChannel)表服务接口
 *
 */
public interface SenderAddressChannelService extends BaseService<SenderAddressChannel, Long> {

    List<SenderAddressChannel> findBySenderCommonId(Long senderCommonId);
}
