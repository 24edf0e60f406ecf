/*
 * Same envelope shape, but result is an untyped Object, so callers must cast or convert it.
 */
package com.eltavel.pojo.vo.sfmedical;

import lombok.Data;

/**
 * 顺丰面单打印接口返回
 */
@Data
public class SfPrintWaybillsResVo {

    private Boolean success;

    private String code;

    private String message;

    /**
     * 面单信息
     */
    private Object result;
}
