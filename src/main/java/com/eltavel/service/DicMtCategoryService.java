package com.eltavel.service;

import com.eltavel.pojo.entity.DicMtCategory;

import java.util.List;

/**
 * (DicMtCategory)表服务接口
 *
 */
public interface DicMtCategoryService {
    /**
     * 查询所有一级分类
     *
     * @return
     */
    List<DicMtCategory> findTopCategory();

    /**
     * 查询所有二级分类
     *
     * @param parentId
     * @return
     */
    List<DicMtCategory> findSecondaryCategory(Long parentId);

    /**
     * 查询全部一二级分类
     * @return
     */
    List<DicMtCategory> findCategory();

    /**
     * 根据父类code查询二级
     * @param parentCode
     * @return
     */
    List<DicMtCategory> findSecondaryCategoryByParentCode(String parentCode);
}
