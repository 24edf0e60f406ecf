package com.eltavel.service;

import com.eltavel.pojo.entity.Receiver;

/**
 * 收件人信息(Receiver)表服务接口
 *
 */
public interface ReceiverService extends BaseService<Receiver, Long> {
}
