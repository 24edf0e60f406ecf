/*
 * Adds public setters that write directly to the pageNum and pageSize fields inherited from the
 * parent.
 */
package com.eltavel.pojo.vo.req;

/**
 * 分页查询所有商户地址信息
 */
public class FindAllMerchantAddressPageReqVO extends BasePageReqVO {

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
