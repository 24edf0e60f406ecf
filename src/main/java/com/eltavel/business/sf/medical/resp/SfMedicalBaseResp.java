/*
 * Common envelope of SF medical responses: success flag, code and message.
 */
package com.eltavel.business.sf.medical.resp;

import lombok.Data;

/**
 * 顺丰医药接口返回的公共部分：{success, code, message, result}
 */
@Data
public class SfMedicalBaseResp {

    private static final String SUCCESS_CODE = "SUCCESS";

    private boolean success;

    private String code;

    private String message;

    /**
     * 调用成功且返回码为 SUCCESS
     */
    public boolean isOk() {
        // Both parts must hold, with code compared case-sensitively to SUCCESS; a null code gives
        // false without throwing.
        return success && SUCCESS_CODE.equals(code);
    }
}
