/*
 * Builds a two-level category tree. findCategory loads the top categories and then fills each
 * one's childList with the secondary categories whose parent is that category's id. The top-level
 * list itself is returned with its elements changed in place.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.DicMtCategoryMapper;
import com.eltavel.pojo.entity.DicMtCategory;
import com.eltavel.service.DicMtCategoryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DicMtCategoryServiceImpl implements DicMtCategoryService {
    @Autowired
    private DicMtCategoryMapper dicMtCategoryMapper;

    @Override
    public List<DicMtCategory> findTopCategory() {
        return dicMtCategoryMapper.findTopCategory();
    }

    @Override
    public List<DicMtCategory> findSecondaryCategory(Long parentId) {
        if (parentId == null) {
            // A null parentId returns null without querying, instead of an empty list.
            return null;
        }
        return dicMtCategoryMapper.findSecondaryCategory(parentId);
    }

    @Override
    public List<DicMtCategory> findCategory() {
        List<DicMtCategory> topDicMtCategoryList = findTopCategory();
        if (topDicMtCategoryList != null && topDicMtCategoryList.size() > 0) {
            for (DicMtCategory dicMtCategory : topDicMtCategoryList) {
                Long id = dicMtCategory.getId();
                // One secondary query runs per top category, so N top categories cost N + 1
                // queries in all.
                List<DicMtCategory> secondaryCategoryList = findSecondaryCategory(id);
                dicMtCategory.setChildList(secondaryCategoryList);
            }
            return topDicMtCategoryList;
        }
        // Returns null, not an empty list, when there are no top categories.
        return null;
    }

    @Override
    public List<DicMtCategory> findSecondaryCategoryByParentCode(String parentCode) {
        return dicMtCategoryMapper.findSecondaryCategoryByParentCode(parentCode);
    }
}
