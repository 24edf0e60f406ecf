package com.eltavel.service;

import com.eltavel.business.po.CallbackMsg;

public interface CallbackMsgService {

    /**
     * 保存回调渠道信息
     * @param callbackMsg 回调或者消息实体类
     * @return boolean true成功，false失败
     */
    boolean save(CallbackMsg callbackMsg);

}
