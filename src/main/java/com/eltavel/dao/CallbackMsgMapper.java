/*
 * Persists a CallbackMsg; save returns the int result of the insert mapping.
 */
package com.eltavel.dao;

import com.eltavel.business.po.CallbackMsg;

public interface CallbackMsgMapper {
    int save(CallbackMsg callbackMsg);
}
