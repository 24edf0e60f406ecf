/*
 * Contract for handling Dada cancellation messages and confirming a message back to Dada.
 */
package com.eltavel.business.dada.service;

import com.eltavel.business.dada.domain.notify.DadaMessageModel;
import com.ebaiyihui.framework.response.BaseResponse;

public interface DadaMessageService {

    void notify(DadaMessageModel t);

    BaseResponse<Object> busConfirmMsg(DadaMessageModel t);

}
