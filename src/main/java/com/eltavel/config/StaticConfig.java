/*
 * Copies the mt, sf-medical, sf-medical-v2, sf-local, ems and emsx properties into the static
 * fields of their config holders when Spring builds the init bean. Spring injects the @Value
 * fields before it calls the @Bean method, so init always reads filled values. None of the
 * placeholders has a default, so a missing key stops the context from starting. Code that reads
 * those static fields before this bean is created sees whatever the fields held before.
 */
package com.eltavel.config;

import com.eltavel.business.emsx.util.SignUtils;
import com.eltavel.util.ems.EMSConfig;
import com.eltavel.util.mt.Config;
import com.eltavel.util.sflocal.SfLocalConfig;
import com.eltavel.util.sfmedical.SFConfig;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * <b>Description:</b><br> 静态类初始化
 */
@Configuration
public class StaticConfig {
    // 美团
    @Value("${mt.developer-id}")
    private String developerId;
    /**
     * This key goes to both the util/mt Config holder and the business/mt Config holder, so one
     * property sets both signing keys.
     */
    @Value("${mt.sign-key}")
    private String signKey;
    @Value("${mt.charset}")
    private String charset;
    @Value("${mt.version}")
    private String mtVersion;
    @Value("${mt.shop-query}")
    private String shopQuery;
    @Value("${mt.shop-create}")
    private String shopCreate;
    @Value("${mt.order-create-by-shop}")
    private String orderCreateByShop;
    @Value("${mt.order-query-status}")
    private String orderQueryStatus;
    @Value("${mt.order-cancel}")
    private String orderCancel;

    // 顺丰
    @Value("${sf-medical.version}")
    private String sfVersion;
    @Value("${sf-medical.add-order}")
    private String addOrder;
    @Value("${sf-medical.freight-query}")
    private String freightQuery;
    @Value("${sf-medical.list-order-route}")
    private String listOrderRoute;
    @Value("${sf-medical.sieve-order}")
    private String sieveOrder;
    @Value("${sf-medical.cancel-third-order}")
    private String cancelThirdOrder;
    /**
     * This key comes from the sf-local prefix even though it sits with the sf-medical fields, and
     * init writes it only to SfLocalConfig.
     */
    @Value("${sf-local.interface-prefix}")
    private String interfacePrefix;

    /**
     * The v2 keys fill separate fields of the same SFConfig holder, so the v1 and v2 settings stay
     * side by side.
     */
    @Value("${sf-medical-v2.version}")
    private String sfVersionV2;
    @Value("${sf-medical-v2.query-routes}")
    private String queryRoutes;
    @Value("${sf-medical-v2.print-way-bills}")
    private String printWaybills;

    //ems
    @Value("${ems.create-multiple-order}")
    private String emsCreateMultipleOrder;
    @Value("${ems.order-operation-details}")
    private String emsOrderOperationDetails;
    @Value("${ems.order-cancel-order}")
    private String emsOrderCancelOrder;
    @Value("${ems.order-logistics}")
    private String emsOrderLogistics;
    @Value("${ems.calculate-price}")
    private String emsCalculatePrice;
    @Value("${ems.bind-mail-code}")
    private String emsBindMailCode;

    //emsx
    @Value("${emsx.partner-id}")
    private String emsxPartnerId;


    /**
     * The bean is a singleton, so the assignments run once per context. The returned 0L carries no
     * data, and nothing in this class reads it.
     */
    @Bean
    public Long init() {
        Config.DEVELOPER_ID = developerId;
        Config.SIGN_KEY = signKey;
        Config.VERSION = mtVersion;
        Config.CHARSET = charset;
        Config.SHOP_QUERY = shopQuery;
        Config.SHOP_CREATE = shopCreate;
        Config.ORDER_CREATE_BY_SHOP = orderCreateByShop;
        Config.ORDER_QUERY_STATUS = orderQueryStatus;
        Config.ORDER_CANCEL = orderCancel;
        // 美团配送（business/mt）的签名秘钥同样取 mt.sign-key
        com.eltavel.business.mt.constants.Config.SIGN_KEY = signKey;

        SFConfig.VERSION = sfVersion;
        SFConfig.ADD_ORDER = addOrder;
        SFConfig.FREIGHT_QUERY = freightQuery;
        SFConfig.LIST_ORDER_ROUTE = listOrderRoute;
        SFConfig.SIEVE_ORDER = sieveOrder;
        SFConfig.CANCEL_THIRD_ORDER = cancelThirdOrder;

        // These writes are separate from the v1 fields above, so changing a v1 property leaves the
        // v2 values unchanged.
        SFConfig.VERSION_V2 = sfVersionV2;
        SFConfig.QUERY_ROUTES = queryRoutes;
        SFConfig.PRINT_WAY_BILLS = printWaybills;

        SfLocalConfig.INTERFACE_PREFIX = interfacePrefix;

        // ems初始化
        EMSConfig.EMS_CREATE_MULTIPLE_ORDER = emsCreateMultipleOrder;
        EMSConfig.EMS_CALCULATE_PRICE = emsCalculatePrice;
        EMSConfig.EMS_ORDER_CANCEL_ORDER = emsOrderCancelOrder;
        EMSConfig.EMS_ORDER_LOGISTICS = emsOrderLogistics;
        EMSConfig.EMS_ORDER_OPERATION_DETAILS = emsOrderOperationDetails;
        EMSConfig.EMS_BIND_MAIL_CODE = emsBindMailCode;

        // The partner id is written to the static field parternID on SignUtils, with the spelling
        // as it stands.
        SignUtils.parternID = emsxPartnerId;

        return 0L;
    }
}
