/*
 * Builds a delivery pre-create request from an order calculation DTO. The static buildDefault
 * copies receiver, cargo and note fields from the DTO and fills fixed codes for source, service,
 * coordinates, sizes and payment. It derives the pickup time and order type from publishTime, and
 * serializes the product list into a JSON goods detail. GoodInfo is the per-product entry in that
 * list.
 */
package com.eltavel.business.mt.req;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.business.dto.local.OrderCalculateReqDTO;
import com.eltavel.util.UniqueId;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import org.springframework.util.CollectionUtils;

/**
 * 美团配送预下单入参
 */
@Data
public class MtPreCreateReq {

    /**
     * Fields keep snake_case names, so the Lombok accessors (getDelivery_id and so on) and the
     * serialized JSON keys take exactly these names.
     */
    private Long delivery_id;

    private String order_id;

    private String outer_order_source_desc;

    private String outer_order_source_no;

    private String shop_id;

    private String delivery_service_code;

    private String receiver_name;
    private String receiver_address;
    private String receiver_phone;
    private String receiver_lng;
    private String receiver_lat;

    private Integer coordinate_type;

    private Integer pay_type_code;

    private String goods_value;

    private Double goods_height;
    private Double goods_width;
    private Double goods_length;
    private String goods_weight;

    private String goods_detail;

    private String goods_pickup_info;

    private String goods_delivery_info;

    private Long expected_pickup_time;

    private Long expected_delivery_time;

    private Integer order_type;

    private String note;


    /**
     * Each call draws a new id from UniqueId, so two calls for the same order get different
     * delivery ids.
     */
    public static MtPreCreateReq buildDefault(OrderCalculateReqDTO reqDto){
        MtPreCreateReq res  = new MtPreCreateReq();
        // 生成唯一订单编号
        Long deliveryId = UniqueId.getId();
        res.setDelivery_id(deliveryId);
        res.setOrder_id(reqDto.getOrderId());
        res.setOuter_order_source_desc("其它");
        res.setOuter_order_source_no("");

        res.setDelivery_service_code("100005");
        Long publishTime = reqDto.getPublishTime();
        // A null publishTime means immediate delivery: order_type 0 and both times 0. Otherwise
        // publishTime is read as milliseconds and cut to seconds by integer division, e.g. 5500
        // becomes 5, with order_type 1.
        if (Objects.isNull(publishTime)){
            // 预计取货时间 取货时限通过此字段控制，他传入的时间是秒 若不传，立即配送
            res.setOrder_type(0);
            res.setExpected_delivery_time(0L);
            res.setExpected_pickup_time(0L);
        }else {
            res.setExpected_pickup_time(publishTime/1000);
            res.setExpected_delivery_time(0L);
            res.setOrder_type(1);
        }


        res.setReceiver_name(reqDto.getReceiverName());
        res.setReceiver_address(reqDto.getToAddress());
        res.setReceiver_phone(reqDto.getReceiverPhone());
        res.setReceiver_lng(reqDto.getToLng());
        res.setReceiver_lat(reqDto.getToLat());
        // Coordinate type, the three sizes and the pay type are fixed at 0, while weight and value
        // pass through unchanged as strings.
        res.setCoordinate_type(0);
        res.setGoods_height(0d);
        res.setGoods_width(0d);
        res.setGoods_length(0d);
        res.setGoods_weight(reqDto.getCargoWeight());
        res.setGoods_value(reqDto.getCargoPrice());
        res.setPay_type_code(0);

        List<OrderCalculateReqDTO.ProductInfo> productInfoList = reqDto.getProductInfoList();
        List<MtPreCreateReq.GoodInfo> detail = new ArrayList<>();
        // A null or empty product list still gives a goods_detail holding an object with an empty
        // goods array.
        if (!CollectionUtils.isEmpty(productInfoList)){
            for (OrderCalculateReqDTO.ProductInfo info : productInfoList){
                MtPreCreateReq.GoodInfo temp = new MtPreCreateReq.GoodInfo();
                temp.setGoodCount(info.getCount());
                temp.setGoodName(info.getSkuName());
                temp.setGoodPrice(info.getSkuPrice());
                temp.setGoodUnit(info.getUnit());
                temp.setGoodUnitCode(10011);
                detail.add(temp);
            }
        }


        // fastjson names each GoodInfo key from its getter, so the keys are goodCount, goodName,
        // goodPrice, goodUnit and goodUnitCode.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goods",detail);
        res.setGoods_detail(JSON.toJSONString(jsonObject));
        // Applies the same publishTime rule again, so pickup time and order type match the values
        // set above, and expected_delivery_time keeps the 0 from that earlier branch.
        Long publish_time = reqDto.getPublishTime();
        if (Objects.isNull(publish_time)){
            // 预计取货时间 取货时限通过此字段控制，他传入的时间是秒 若不传，立即配送
            res.setExpected_pickup_time(0L);
            res.setOrder_type(0);
        }else {
            res.setExpected_pickup_time(publish_time/1000);
            res.setOrder_type(1);
        }

        res.setNote(reqDto.getRemark());
        return res;
    }



    /**
     * One entry of the goods array; buildDefault always sets goodUnitCode to 10011.
     */
    @Data
    public static class GoodInfo {
        private Integer goodCount; // 商品数
        private String goodName; // 商品名
        private String goodPrice; // 商品总价（商品数量 * 商品单价 单价）
        private String goodUnit; // 商品单位 斤 个
        private Integer goodUnitCode; // 商品单位 斤 个 然后type 固定 10011;


    }
}
