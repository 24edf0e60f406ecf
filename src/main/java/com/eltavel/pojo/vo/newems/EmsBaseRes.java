/*
 * Generic response envelope from the EMS side: a serial number, return code and message, a typed
 * body, a timestamp and a success flag.
 */
package com.eltavel.pojo.vo.newems;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * T is the body type. success is a primitive boolean, so it defaults to false and Lombok names its
 * getter isSuccess.
 */
@Data
public class EmsBaseRes<T> {
    /**
     * 交易序列号
     */
    @ApiModelProperty("交易序列号")
    private String serialNo;

    /**
     * 返回码
     */
    @ApiModelProperty("返回码")
    private String retCode;

    /**
     * 返回信息
     */
    @ApiModelProperty("返回信息")
    private String retMsg;

    /**
     * 返回数据体
     */
    @ApiModelProperty("返回数据体")
    private T retBody;

    /**
     * 返回时间
     */
    @ApiModelProperty("返回时间")
    private Date retDate;

    /**
     * 操作是否成功
     */
    @ApiModelProperty("操作是否成功")
    private boolean success;

}
