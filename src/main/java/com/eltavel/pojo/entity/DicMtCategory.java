/*
 * Meituan store category row that can also hold its child categories. This lets flat rows linked
 * by parentId and parentCode form a two-level tree.
 */
package com.eltavel.pojo.entity;

import lombok.Data;

import java.util.List;

/**
 * 美团门店商品分类，一级分类的 parentId 为 0
 */
@Data
public class DicMtCategory {
    private Long id;
    /**
     * 分类编码
     */
    private String code;
    /**
     * 分类名称
     */
    private String name;
    /**
     * 上级分类id
     */
    private Long parentId;
    /**
     * 上级分类编码
     */
    private String parentCode;
    /**
     * 二级分类（不入库）
     */
    private List<DicMtCategory> childList;
}
