/*
 * Generic envelope in which the type parameter fixes the type of result for each endpoint.
 */
package com.eltavel.pojo.vo.sfmedical;

import lombok.Data;

/**
 * 顺丰医药接口返回
 */
@Data
public class SFMedicalResponse<T> {

    private Boolean success;

    private String code;

    private String message;

    private T result;
}
