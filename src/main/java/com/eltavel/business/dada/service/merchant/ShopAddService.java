/*
 * Pairs the shop-add URL with the caller's params through BaseService; it carries no Spring
 * annotation.
 */
package com.eltavel.business.dada.service.merchant;

import com.eltavel.business.dada.config.UrlConstant;
import com.eltavel.business.dada.service.BaseService;

/**
 * @Description: 门店信息添加
 */
public class ShopAddService extends BaseService {
    public ShopAddService(String params) {
        super(UrlConstant.SHOP_ADD_URL, params);
    }
}
