/*
 * Models a signed callback request whose business_data field carries a JSON string.
 * getBusiinessData parses that string into BusinessData. Its getParam then parses the nested param
 * JSON into whichever notify class the caller passes. Lombok's @Data supplies the plain accessors.
 */
package com.eltavel.business.fengniao.entity.callback;

import com.alibaba.fastjson.JSON;
import lombok.Data;

@Data
public class FnCallbackReq {
    private String app_id;
    private String timestamp;
    private String signature;
    /**
     * Holds raw JSON text that is parsed again on every getBusiinessData call, since no parsed
     * copy is kept.
     */
    private String business_data;

    /**
     * The doubled i keeps this name apart from Lombok's generated getBusiness_data, so both
     * accessors exist side by side.
     */
    public BusinessData getBusiinessData() {
        return JSON.parseObject(business_data,BusinessData.class);
    }

    @Data
    public static class BusinessData {
        private String callback_business_type;

        private String param;
        /**
         * Overloads the Lombok getter getParam() by parameter. It reparses param on every call
         * into the requested type.
         */
        public <T> T getParam (Class<T> tClass){
            return JSON.parseObject(param,tClass);
        }

    }

    /**
     * Field names match the snake_case JSON keys, so fastjson maps them without annotations.
     */
    @Data
    public static class OrderStatusNotify {
        private Long order_id;
        private String app_id;
        private String partner_order_code;
        private Integer order_status;
        private String carrier_driver_id;
        private String carrier_lat;
        private String carrier_lng;
        private String carrier_driver_name;
        private String carrier_driver_phone;
        private String description;
        private String error_code;
        private String error_scene;
        private String detail_description;
    }

    @Data
    public static class AbnormalReportNotify{
        private Long order_id;
        private String app_id;
        private String partner_order_code;
        private String carrier_driver_id;
        private String latitude;
        private String longitude;
        private String abnormal_code;
        private String abnormal_desc;
        private String abnormal_report_time;
    }

    @Data
    public static class CookingFinishNotify{
        private Long order_id;
        private String app_id;
        private String partner_order_code;
        private String chain_store_id;
        private String merchant_id;
        /**
         * Held as a Long, while AbnormalReportNotify keeps its report time as a String.
         */
        private Long cooking_finish_time;
    }

    @Data
    public static class ChainstoreStatusNotify{
        private String merchant_id;
        private String chain_store_id;
        private String out_shop_code;
        private String status;
        private String modify_status;
        private String remark;
    }

    @Data
    public static class ChainstoreServiceStatusNotify{
        private String out_shop_code;
        private Long option_type;
        private String basic_goods;
    }
}
