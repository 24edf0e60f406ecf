package com.eltavel.pojo.entity;

import lombok.Data;

/**
 * 行政区划字典（省市区），省的 parentCode 为 "0"
 */
@Data
public class DicDocDetail {
    private Long id;
    /**
     * 行政区划代码
     */
    private String code;
    /**
     * 名称
     */
    private String name;
    /**
     * 上级行政区划代码
     */
    private String parentCode;
}
