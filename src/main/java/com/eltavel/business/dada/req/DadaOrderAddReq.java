/*
 * Builds the order-creation request body for the Dada service. The fields are serialized by
 * fastjson, and `@JSONField` fixes the snake_case key for each one. Two `buildDefault` overloads
 * fill a fresh instance, one from an `OrderAddReqDTO` and one from an `OrderCalculateReqDTO`. Each
 * applies the same fixed defaults and converts the caller's product list into `DadaProductModel`
 * entries. Neither overload sets `shop_no`, `city_code` or `callback`, so those stay null in the
 * result.
 */
package com.eltavel.business.dada.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.eltavel.business.dada.contants.DadaGoodsType;
import com.eltavel.business.dto.local.OrderAddReqDTO;
import com.eltavel.business.dto.local.OrderCalculateReqDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.util.CollectionUtils;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DadaOrderAddReq {
    /**
     * 商户编号
     */
    @JSONField(name = "shop_no")
    private String shop_no;
    /**
     * 订单编号
     */
    @JSONField(name = "origin_id")
    private String origin_id;
    /**
     * 城市代码
     */
    @JSONField(name = "city_code")
    private String city_code;
    /**
     * 订单金额
     */
    @JSONField(name = "cargo_price")
    private BigDecimal cargo_price;
    /**
     * Both builders set this to 0.
     */
    @JSONField(name = "is_prepay")
    private Integer is_prepay;
    /**
     * 收件人姓名
     */
    @JSONField(name = "receiver_name")
    private String receiver_name;
    /**
     * 收件人地址
     */
    @JSONField(name = "receiver_address")
    private String receiver_address;
    /**
     * 收件人纬度
     */
    @JSONField(name = "receiver_lat")
    private String receiver_lat;
    /**
     * 收件人经度
     */
    @JSONField(name = "receiver_lng")
    private String receiver_lng;
    private String callback;

    /**
     * 收件人手机号
     */
    @JSONField(name = "receiver_phone")
    private String receiver_phone;
    /**
     * 收件人座机
     */
    @JSONField(name = "receiver_tel")
    private String receiver_tel;
    /**
     * 小费
     */
    private String tips;
    /**
     * 商品类型
     */
    @JSONField(name = "cargo_type")
    private Integer cargo_type;

    /**
     * 订单备注
     */
    private String info;
    /**
     * 订单重量
     */
    @JSONField(name = "cargo_weight")
    private String cargo_weight;
    /**
     * 订单商品数量
     */
    @JSONField(name = "cargo_num")
    private Integer cargo_num;
    /**
     * 发票抬头
     */
    @JSONField(name = "invoice_title")
    private String invoice_title;
    /**
     * 第三方订单标签名称
     */
    @JSONField(name = "origin_mark")
    private String origin_mark;

    /**
     * 第三方订单编号组合 ，例如：["MM0001"]
     */
    @JSONField(name = "origin_mark_no")
    private String origin_mark_no;
    /**
     * 是否需要保价  0-不保价  1-保价
     */
    @JSONField(name = "is_use_insurance")
    private Integer is_use_insurance;
    /**
     * 是否需要完成码  0-不需要   1-需要
     */
    @JSONField(name = "is_finish_code_needed")
    private Integer is_finish_code_needed;
    /**
     * 延迟发布订单时间
     */
    @JSONField(name = "delay_publish_time")
    private Integer delay_publish_time;
    /**
     * 订单是否需要直接配送回收  ( 字段属于特殊业务" 物品回收 "的订单使用)
     * 非回收物品的订单不需要特别设置 此字段 按照默认操作接口即可
     * 0-普通流程   1-需求直接配送订单
     */
    @JSONField(name = "is_direct_delivery")
    private Integer is_direct_delivery;
    /**
     * 订单详细列表 ，内容{sku_name,src_product_no,count unit}  详细列表
     */
    @JSONField(name = "product_list")
    private List<DadaProductModel> product_list;
    /**
     * Both builders set this to an empty string.
     */
    @JSONField(name = "pick_up_pos")
    private String pick_up_pos;


    /**
     * Copies the order fields and fixes the flags: no prepay, no insurance, finish code required
     * and no direct delivery. Tips, weight and delay are always non-null in the result.
     */
    public static DadaOrderAddReq buildDefault(OrderAddReqDTO orderDTO){
            DadaOrderAddReq res = new DadaOrderAddReq();
            res.setOrigin_id(orderDTO.getOrderId());
            // Building a `BigDecimal` from a null total throws `NullPointerException`, whatever
            // the getter's type.
            res.setCargo_price(new BigDecimal(orderDTO.getTotalPrice()));
            res.setIs_prepay(0);
            res.setReceiver_name(orderDTO.getReceiverName());
            // The parts are joined with no separator, and a null part appears as the literal text
            // "null".
            res.setReceiver_address(orderDTO.getCityName()+orderDTO.getArea()+orderDTO.getToAddress());
            res.setReceiver_lat(orderDTO.getToLat());
            res.setReceiver_lng(orderDTO.getToLng());
            res.setReceiver_phone(orderDTO.getReceiverPhone());
            res.setReceiver_tel("");
            // A null tip becomes "0"; otherwise the tip is stringified, so 5 becomes "5".
            String tips = Objects.isNull(orderDTO.getTips())?"0":String.valueOf(orderDTO.getTips());
            res.setTips(tips);
            res.setCargo_type(DadaGoodsType.getBySysCode(orderDTO.getGoodsTypeCode()).code());
            res.setInfo(orderDTO.getRemark());
            // Concatenating with "" turns 2.5 into "2.5", but turns null into the text "null".
            res.setCargo_weight(orderDTO.getCargoWeight()+"");
            res.setCargo_num(orderDTO.getCargoNum());
            res.setInvoice_title("");
            res.setOrigin_mark("");
            res.setOrigin_mark_no(orderDTO.getOriginNo());
            res.setIs_use_insurance(0);
            res.setIs_finish_code_needed(1);
            // Defaults to 0 so that the field is present even when no publish time is given.
            res.setDelay_publish_time(0);
            Long publishTime = orderDTO.getPublishTime();
            if(Objects.nonNull(publishTime)){
                // Uses integer division, which truncates: 90500 becomes 90. `intValue` then
                // narrows the result, and a quotient beyond the `int` range wraps around.
                Long temp = publishTime/1000;
                res.setDelay_publish_time(temp.intValue());
            }
            res.setIs_direct_delivery(0);
            List<OrderAddReqDTO.ProductInfo> productInfoList = orderDTO.getProductInfoList();
            // The product list is always non-null: it is empty when the input list is null or
            // empty. Entries keep the input order, one model per `ProductInfo`.
            List<DadaProductModel> productModelList = new ArrayList<>();
            if(!CollectionUtils.isEmpty(productInfoList)){
                for (OrderAddReqDTO.ProductInfo info : productInfoList) {
                    DadaProductModel model = new DadaProductModel();
                    model.setSku_name(info.getSkuName());
                    model.setCount(info.getCount());
                    model.setUnit(info.getUnit());
                    model.setSrc_product_no(info.getProductNo());
                    productModelList.add(model);
                }
            }
            res.setProduct_list(productModelList);
            res.setPick_up_pos("");
            return res;
    }
    /**
     * Mirrors the other overload with three differences. Tips and weight are passed through
     * unconverted, so a null stays null. `delay_publish_time` has no 0 default, so it stays null
     * when there is no publish time.
     */
    public static DadaOrderAddReq buildDefault(OrderCalculateReqDTO orderDTO){
        DadaOrderAddReq res = new DadaOrderAddReq();
        res.setOrigin_id(orderDTO.getOrderId());
        // A null `cargoPrice` makes this constructor throw `NullPointerException`.
        res.setCargo_price(new BigDecimal(orderDTO.getCargoPrice()));
        res.setIs_prepay(0);
        res.setReceiver_name(orderDTO.getReceiverName());
        res.setReceiver_address(orderDTO.getCityName()+orderDTO.getArea()+orderDTO.getToAddress());
        res.setReceiver_lat(orderDTO.getToLat());
        res.setReceiver_lng(orderDTO.getToLng());
        res.setReceiver_phone(orderDTO.getReceiverPhone());
        res.setReceiver_tel("");
        res.setTips(orderDTO.getTips());
        // Goods type is resolved the same way as in the other overload, so both paths give the
        // same `cargo_type` for the same system code.
        res.setCargo_type(DadaGoodsType.getBySysCode(orderDTO.getGoodsTypeCode()).code());
        res.setInfo(orderDTO.getRemark());
        res.setCargo_weight(orderDTO.getCargoWeight());
        res.setCargo_num(orderDTO.getCargoNum());
        res.setInvoice_title("");
        res.setOrigin_mark("");
        res.setOrigin_mark_no(orderDTO.getOriginNo());
        res.setIs_use_insurance(0);
        res.setIs_finish_code_needed(1);
        Long publishTime = orderDTO.getPublishTime();
        if(Objects.nonNull(publishTime)){
            // Same truncating division and int narrowing as the other overload.
            Long temp = publishTime/1000;
            res.setDelay_publish_time(temp.intValue());
        }
        res.setIs_direct_delivery(0);
        List<OrderCalculateReqDTO.ProductInfo> productInfoList = orderDTO.getProductInfoList();
        // Always non-null here too; an absent source list yields an empty `product_list`.
        List<DadaProductModel> productModelList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(productInfoList)){
            for (OrderCalculateReqDTO.ProductInfo info : productInfoList) {
                DadaProductModel model = new DadaProductModel();
                model.setSku_name(info.getSkuName());
                model.setCount(info.getCount());
                model.setUnit(info.getUnit());
                model.setSrc_product_no(info.getProductNo());
                productModelList.add(model);
            }
        }
        res.setProduct_list(productModelList);
        res.setPick_up_pos("");
        return res;
    }

    /**
     * 订单详细列表 ，内容{sku_name,src_product_no,count unit}  详细列表
     */
    @Data
    public static class DadaProductModel {
        private String sku_name;
        private String src_product_no;
        private Integer count;
        private String unit;
    }


}
