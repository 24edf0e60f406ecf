/*
 * Paging base class whose getters replace absent or non-positive values with defaults, so
 * subclasses always yield usable page settings.
 */
package com.eltavel.pojo.vo.req;

import io.swagger.annotations.ApiModelProperty;

/**
 * Base Request VO, 提供了分页逻辑的抽象类
 */
public abstract class BasePageReqVO {
    @ApiModelProperty(value = "当前页")
    protected Integer pageNum;
    @ApiModelProperty(value = "每页大小")
    protected Integer pageSize;

    /**
     * 获取页的页码
     *
     * @return 带默认值的页码
     */
    public Integer getPageNum() {
        // Null, zero or negative values fall back to page 1; for example, pageNum 0 returns 1 and
        // pageNum 3 returns 3.
        if (pageNum != null && pageNum > 0) {
            return pageNum;
        }

        // 默认从1开始
        return 1;
    }

    /**
     * 获取页大小
     *
     * @return 带默认值的页大小
     */
    public Integer getPageSize() {
        // Same fallback for size: pageSize null or -5 returns 10, while 20 returns 20.
        if (pageSize != null && pageSize > 0) {
            return pageSize;
        }

        // 默认大小
        return 10;
    }
}
