/*
 * Builds the request body for placing a shop order with a delivery platform, with one snake_case
 * field per request parameter and Lombok generating the accessors and equality methods. The static
 * factory copies the order id, recipient, price, coordinates, publish time and tip from an
 * internal order DTO. It fills every other field it sets with a fixed default.
 */
package com.eltavel.business.mt.req;

import com.eltavel.business.dto.local.OrderAddReqDTO;
import com.eltavel.util.UniqueId;
import lombok.Data;

import java.util.Objects;

/**
 * 美团配送门店下单请求参数
 **/
@Data
public class MtOrderAddByShopReq {
    /*美团配送订单号（用于接单回调）*/
    private Long delivery_id;
    /*外部订单号（String，必填）（限制30字符以内。只能由字母、数字、下划线或中划线组成）*/
    private String order_id;
    /*外部订单来源说明（String，选填）订单来源 默认为：其它*/
    private String outer_order_source_desc;
    /*外部订单来源编码（String，选填）*/
    private String outer_order_source_no;
    /*美团门店外部编码（String，选填）*/
    private String shop_id;
    /*配送服务代码（Str，必填）*/
    private String delivery_service_code;
    /*收货人姓名（String，必填）*/
    private String receiver_name;
    /*收货人地址（String，必填）（格式为：省份城市区县+街道门牌信息）*/
    private String receiver_address;
    /*收货人电话（String，必填）*/
    private String receiver_phone;
    /*收货人备用电话（String，选填）*/
    private String receiver_phone_spare;
    /*收货人地址经度（String，必填）*/
    private String receiver_lng;
    /*收货人地址纬度（String，必填）*/
    private String receiver_lat;
    /*坐标类型（Int，选填）*/
    private Integer coordinate_type;
    /*订单金额（Double，选填）*/
    private Double goods_value;
    /*物品标准高度、宽度、长度（Double 选填）*/
    private Double goods_height;
    /**
     * Width and length share the optional-dimension comment above height and are also
     * kilogram-free Double values.
     */
    private Double goods_width;
    private Double goods_length;
    /*物品重量（数字，选填、单位：千克）*/
    private Double goods_weight;
    /*物品详情（String 选填）*/
    private String goods_detail;
    /*物品取货码（String，选填）*/
    private String goods_pickup_info;
    /*收货码（String，选填）*/
    private String goods_delivery_info;
    /*期望取货时间（Long，必填、格式：10位时间戳）*/
    private Long expected_pickup_time;
    /*期望送达时间（Long，选填、格式：10位时间戳）*/
    private Long expected_delivery_time;
    /*订单类型 （Int，必填） 0：即时单、1：预约单*/
    private Integer order_type;
    /*订单配送序号，表示门店订单取货顺序（Str.选填）*/
    private String poi_seq;
    /*门店订单备注（Str，选填）*/
    private String note;
    /*货到付款金额（Double，选填）*/
    private Double cash_on_delivery;
    /*商家收款金额（Double，选填）*/
    private Double cash_on_pickup;
    /*发票抬头（Str，选填）*/
    private String invoice_title;
    /*订单追加小费（Int，选填）*/
    private Integer tip_amount;
    /*订单取货码开关（Int，选填）*/
    private Integer goods_code_switch;



    /**
     * Expects a non-null DTO whose total price string parses as a double, since Double.parseDouble
     * throws on null or non-numeric text. The receiver address joins city, area and street address
     * with no separator. Java string concatenation turns any null part into the text "null".
     */
    public static MtOrderAddByShopReq buildDefault(OrderAddReqDTO reqDto) {

        MtOrderAddByShopReq res = new MtOrderAddByShopReq();
        /*美团配送订单号（用于接单回调）*/
        Long deliveryId = UniqueId.getId();

        // A new id is drawn on every call, so two builds from the same DTO carry different
        // delivery ids.
        res.setDelivery_id(deliveryId);
        /*外部订单号（String，必填）（限制30字符以内。只能由字母、数字、下划线或中划线组成）*/
        res.setOrder_id(reqDto.getOrderId());
        /*外部订单来源说明（String，选填）订单来源 默认为：其它*/
        res.setOuter_order_source_desc("其它");

        /*外部订单来源编码（String，选填）*/
        res.setOuter_order_source_no("");

        /*配送服务代码（Str，必填）*/
        res.setDelivery_service_code("4012");
        /*收货人姓名（String，必填）*/
        res.setReceiver_name(reqDto.getReceiverName());
        /*收货人地址（String，必填）（格式为：省份城市区县+街道门牌信息）*/
        res.setReceiver_address(reqDto.getCityName() + reqDto.getArea() + reqDto.getToAddress());
        /*收货人电话（String，必填）*/
        res.setReceiver_phone(reqDto.getReceiverPhone());
        /*收货人备用电话（String，选填）*/
        res.setReceiver_phone_spare("");
        /*收货人地址经度（String，必填）*/
        res.setReceiver_lng(reqDto.getToLng());
        /*收货人地址纬度（String，必填）*/
        res.setReceiver_lat(reqDto.getToLat());
        /*订单金额（Double，选填）*/
        res.setGoods_value(Double.parseDouble(reqDto.getTotalPrice()));
        /*物品标准高度、宽度、长度（Double 选填）*/
        res.setGoods_height(0.0);
        // All three dimensions are sent as zero, and the weight below is fixed at 1.0 kg,
        // regardless of the DTO.
        res.setGoods_width(0.0);
        res.setGoods_length(0.0);
        /*物品重量（数字，选填、单位：千克）*/
        res.setGoods_weight(1.0);
        /*物品详情（String 选填）*/
        res.setGoods_detail("");

        /*物品取货码（String，选填）*/
        res.setGoods_pickup_info("");

        /*收货码（String，选填）*/
        res.setGoods_delivery_info("");

        /*期望取货时间（Long，必填、格式：10位时间戳）；无发布时间为即时单，否则为预约单*/
        Long publish_time = reqDto.getPublishTime();
        // The publish time decides the order kind. Null gives an immediate order (type 0) with
        // pickup time 0, and any value gives a reservation (type 1).
        if(Objects.isNull(publish_time)) {
            res.setExpected_pickup_time(0l);
            res.setOrder_type(0);
        } else {
            // The publish time is taken as milliseconds and integer division makes it the 10-digit
            // seconds form, e.g. 1234567890123 becomes 1234567890.
            res.setExpected_pickup_time(publish_time / 1000 );
            res.setOrder_type(1);
        }
        /*期望送达时间（Long，选填、格式：10位时间戳）*/
        res.setExpected_delivery_time(0l);
        /*订单配送序号，表示门店订单取货顺序（Str.选填）*/
        res.setPoi_seq("");
        /*门店订单备注（Str，选填）*/
        res.setNote("");

        /*订单追加小费（Int，选填）*/
        res.setTip_amount(reqDto.getTips());
        /*订单取货码开关（Int，选填）*/
        res.setGoods_code_switch(0);
        // coordinate_type, shop_id, cash_on_delivery, cash_on_pickup and invoice_title are not set
        // here and stay null in the returned object.
        return res;
    }
}
