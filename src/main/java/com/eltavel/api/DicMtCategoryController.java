/*
 * Reads the Meituan store product category dictionary under /manage/mt/category through
 * DicMtCategoryService. Categories come in two levels: the top list is fetched first, and
 * second-level entries are then looked up by the parent's id or by its code. findCategory asks for
 * both levels together. No endpoint writes, and each returns the service's list as response data.
 */
package com.eltavel.api;

import com.eltavel.pojo.entity.DicMtCategory;
import com.eltavel.service.DicMtCategoryService;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "美团门店商品分类接口")
@RequestMapping("/manage/mt/category")
public class DicMtCategoryController {
    private static final Logger log = LoggerFactory.getLogger(DicMtCategoryController.class);

    @Autowired
    private DicMtCategoryService dicMtCategoryService;

    @ApiOperation("查询一级分类")
    @GetMapping("/findTopCategory")
    public BaseResponse findTopCategory() {
        List<DicMtCategory> topDicMtCategoryList = dicMtCategoryService.findTopCategory();
        return BaseResponse.success(topDicMtCategoryList);
    }

    @ApiOperation("查询二级分类")
    @GetMapping("/findSecondaryCategory")
    public BaseResponse findSecondaryCategory(@RequestParam Long parentId) {
        List<DicMtCategory> secondaryDicMtCategoryList = dicMtCategoryService.findSecondaryCategory(parentId);
        return BaseResponse.success(secondaryDicMtCategoryList);
    }

    @ApiOperation("通过parentCode查询二级分类")
    @GetMapping("/findSecondaryCategoryByParentCode")
    public BaseResponse findSecondaryCategoryByParentCode(@RequestParam String parentCode){
        List<DicMtCategory> secondaryDicMtCategoryList = dicMtCategoryService.findSecondaryCategoryByParentCode(parentCode);
        return BaseResponse.success(secondaryDicMtCategoryList);
    }

    @ApiOperation("一级分类二级分类一起查（有层级结构）")
    @GetMapping("/findCategory")
    public BaseResponse findCategory() {
        List<DicMtCategory> dicMtCategoryList = dicMtCategoryService.findCategory();
        return BaseResponse.success(dicMtCategoryList);
    }
}
