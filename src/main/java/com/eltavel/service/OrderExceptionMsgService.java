/*
 * Service contract for order exception messages, with a lookup by String mtPeisongId.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.OrderExceptionMsg;

/**
 * 订单异常配送员操作(OrderExceptionMsg)表服务接口
 *
 */
public interface OrderExceptionMsgService extends BaseService<OrderExceptionMsg, Long> {

    OrderExceptionMsg getByMtPeisongId(String mtPeisongId);
}
