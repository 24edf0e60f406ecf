/*
 * Stores callback messages by stamping each with status 1 and the current time before inserting it
 * through CallbackMsgMapper.
 */
package com.eltavel.service.impl;

import com.eltavel.business.po.CallbackMsg;
import com.eltavel.dao.CallbackMsgMapper;
import com.eltavel.service.CallbackMsgService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 回调消息 服务实现类
 * </p>
 */
@Service
public class CallbackMsgMsgServiceImpl implements CallbackMsgService {

    private static final Logger log = LoggerFactory.getLogger(CallbackMsgMsgServiceImpl.class);

    private final CallbackMsgMapper callbackMsgMapper;
    @Override
    public boolean save(CallbackMsg callbackMsg) {
        // Status and createTime are overwritten here whatever the caller set; the result is true
        // only when the insert reports at least one affected row.
        callbackMsg.setStatus(1);
        callbackMsg.setCreateTime(new Date());
        return callbackMsgMapper.save(callbackMsg)>0;
    }

    public CallbackMsgMsgServiceImpl(final CallbackMsgMapper callbackMsgMapper) {
        this.callbackMsgMapper = callbackMsgMapper;

    }
}
