/*
 * MyBatis mapper for DicMtCategory rows: create, read, update and delete by key, plus reads for
 * top-level categories and for child categories, found either by the parent's numeric id or by its
 * code.
 */
package com.eltavel.dao;

import com.eltavel.pojo.entity.DicMtCategory;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface DicMtCategoryMapper {
    int deleteByPrimaryKey(Long id);

    int insert(DicMtCategory record);

    int insertSelective(DicMtCategory record);

    DicMtCategory selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DicMtCategory record);

    int updateByPrimaryKey(DicMtCategory record);

    List<DicMtCategory> findTopCategory();

    List<DicMtCategory> findSecondaryCategory(Long topCategoryId);

    List<DicMtCategory> findSecondaryCategoryByParentCode(String parentCode);
}
