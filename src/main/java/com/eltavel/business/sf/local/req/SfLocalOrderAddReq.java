package com.eltavel.business.sf.local.req;

import com.eltavel.business.dto.local.OrderAddReqDTO;
import com.eltavel.business.sf.local.constants.SfLocalGoodsType;

import io.jsonwebtoken.lang.Collections;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * Request body for creating a local delivery order. Money fields are whole fen and time fields are
 * epoch seconds.
 */
@Data
public class SfLocalOrderAddReq {
    /**
     * 开发者 id
     */
    private Integer dev_id;
    /**
     * 商家 id（线下 id）
     */
    private String shop_id;
    /**
     * 业务类型（2-跑腿服务）
     */
    private Integer shop_type;
    /**
     * 订单号
     */
    private String shop_order_id;
    /**
     * 平均出餐时间（餐饮必填） 10：10 分钟 20：20 分钟 30：30 分钟
     */
    private Integer shop_preparation_time;
    /**
     * 渠道来源：美团 外卖、 饿了么 、微 信公众号 、其它
     */
    private String order_source;
    /**
     * 订单序列（ULL 类型） 每创建一单新订单，序列要+1，不同订单必须要有不同的序列号，相同订单，序 （status_code=10）
     */
    private Integer order_sequence;
    /**
     * LBS 类型
     * 1-高德
     * 2-百度
     */
    private Integer lbs_type;
    /**
     * 1、商家支付，订单完成给商家入账 ；
     * 1-线上支付
     * 2-到付
     */
    private Integer pay_type;
    /**
     * 收货地用户的配送费（非必需）
     */
    private Integer receive_user_money;
    /**
     * 订单时间戳（秒）
     */
    private Long order_time;
    /**
     * 是否预约配送 0-非预约单 1-预约单
     */
    private Integer is_appoint;
    /**
     * 预约类型（非预约单不传 1- 即刻 2- 预约）
     */
    private Integer appoint_type;
    /**
     * 顾客期望配送时间（秒级时间戳，is_appoint=1 且 appoint_type=2 必填）
     */
    private Integer expect_time;
    /**
     * 骑手取货时间；
     */
    private Integer expect_pickup_time;
    /**
     * 商家出餐时间
     */
    private  Integer shop_expect_time;
    /**
     * 顺丰保价
     * 措施：用户在下单时可以填写货品数量，弹出的弹窗选择是否保价，保费会在支付环节计算，并且会在运费中体现，
     * 提供 用于配送过程中对货物的保障，如若货品损坏可进行相应赔偿。
     * */
    private Integer is_insured;
    /**
     * 直接配送
     * 0-不直接配送
     * 1-需要直接配送
     */
    private Integer is_person_direct;
    /**
     * 骑手配送工具类型（非必需）
     * 1-机动车
     * 2-电动车
     * 3-自行车
     * 4-步行
     */
    private Integer vehicle;
    /**
     * 订单声明价值
     */
    private  Integer declared_value;
    /**
     *小费（以分为单位，餐饮支持） */
    private Integer gratuity_fee;
    /**
     * 备注
     */
    private String remark;
    /**
     * 骑手取货方式
     * 1-正向取货（骑手-商户-客户）
     */
    private Integer rider_pick_method;
    /**
     * 金额是否可见
     * 1-用户侧快递单不可见订单金额，默认为 1
     */
    private Integer return_flag;
    /**
     * 下单推送的时间戳
     */
    private Long push_time;

    /**
     * 版本号
     */
    private Integer version;
    private Receiver receive;
    /**
     * buildDefault never assigns this field.
     */
    private ShopInfo shop;
    private OrderDetail order_detail;

    /**
     * Fills an order request from the DTO. It leaves dev_id, shop_id, order_sequence, expect_time
     * and shop unset, so those stay null unless the caller sets them.
     */
    public static SfLocalOrderAddReq buildDefault(OrderAddReqDTO reqDTO){
        SfLocalOrderAddReq res = new SfLocalOrderAddReq();
        //对接的是跑跑服务接口
        res.setShop_type(2);
        //订单号
        res.setShop_order_id(reqDTO.getOrderId());
        // 平均出餐时间（餐饮必填） 10：10 分钟 20：20 分钟 30：30 分钟
        res.setShop_preparation_time(15);
        //渠道来源：美团 外卖、 饿了么 、微 信公众号 、其它
        res.setOrder_source("其它");
        //LBS 类型
        //1-高德
        //2-百度
        res.setLbs_type(2);
        //1、商家支付，订单完成给商家入账 ；
        //1-线上支付
        //2-到付
        //todo 需要核实，目前是骑手到付配送费给我们公司吗？
        res.setPay_type(1);
        //收货地用户的配送费（非必需）
        res.setReceive_user_money(0);
        //订单时间戳（秒）
        res.setOrder_time(System.currentTimeMillis()/1000);
        //是否预约配送 0-非预约单 1-预约单
        res.setIs_appoint(0);
        Long publish_time = reqDTO.getPublishTime();
        // A non-null publish time turns the order into a booked one: is_appoint becomes 1,
        // appoint_type becomes 2, and the pickup time is set. A null publish time leaves
        // is_appoint at 0 and both other fields null.
        if(Objects.nonNull(publish_time)){
            //预约类型（非预约单不传 1- 即刻 2- 预约）
            res.setAppoint_type(2);
            // The DTO publish time is in milliseconds and the field takes epoch seconds, so
            // 1700000000123 becomes 1700000000. intValue() keeps the result correct only while the
            // seconds value stays below Integer.MAX_VALUE.
            Long temp = publish_time/1000;
            //骑手取货时间；
            res.setExpect_pickup_time(temp.intValue());
            res.setIs_appoint(1);
        }
        //顺丰保价
        res.setIs_insured(0);
        //直接配送
        // 0-不直接配送
        // 1-需要直接配送
        res.setIs_person_direct(0);
        // A missing tip is sent as 0 fen, so the field is never null.
        if(Objects.isNull(reqDTO.getTips())){
            res.setGratuity_fee(0);
        }else{
            //小费（以分为单位，餐饮支持）
            res.setGratuity_fee(reqDTO.getTips().intValue()*100);
        }
        //备注
        res.setRemark(reqDTO.getRemark());

        //骑手取货方式
        //1-正向取货（骑手-商户-客户）
        res.setRider_pick_method(1);
        //金额是否可见
        //1-用户侧快递单不可见订单金额，默认为 1
        res.setReturn_flag(511);
        //下单推送的时间戳
        res.setPush_time(System.currentTimeMillis()/1000);
        //版本号
        res.setVersion(17);
        //订单接收者信息，对于小程序「立即送出」方式的订单，需要改造成对应的收货人信息，其他为发
        // 货 人 信 息 （ SHOP_TYPE= 2 且 SHOP_ID=dada 时ORDER_STATUS=2时，发单前必传RECEIVE 字 段）
        Receiver receiver = new Receiver();
        //接单地提供的名称，如菜鸟驿站、 小明 必须
        receiver.setUser_name(reqDTO.getReceiverName());
        //接单方手机号码 必须
        receiver.setUser_phone(reqDTO.getReceiverPhone());
        //接单地的地址，如被联单描述的 、【收货地】等
        receiver.setUser_address(reqDTO.getToAddress());
        //接单地经度，高德坐标系 必须
        receiver.setUser_lng(reqDTO.getToLng());
        //接单地纬度，高德坐标系 必须
        receiver.setUser_lat(reqDTO.getToLat());
        //接单方所在城市 必须
        receiver.setCity_name(reqDTO.getCityName());

        //订单商品信息
        OrderDetail orderDetail = new OrderDetail();
        String cargoPrice = reqDTO.getTotalPrice();
        // A blank or null total price is sent as 0 instead of failing the parse.
        if(StringUtils.isBlank(cargoPrice)){
            //订单总金额
            orderDetail.setTotal_price(0);
        }else{
            //订单总金额
            BigDecimal price = new BigDecimal(cargoPrice);
            // Converts a yuan string to fen, so "12.34" becomes 1234. intValue() drops anything
            // past two decimals, and a non-numeric string throws NumberFormatException.
            BigDecimal intPrice = new BigDecimal(100).multiply(price);
            orderDetail.setTotal_price(intPrice.intValue());
        }

        // 品类
//        1 服装鞋帽
//        2 美容妆品
//        3 家居家纺
//        4 3c 数码
//        5 果蔬生鲜
//        6 零食
//        7 饮料
//        8 汽车配件
//        99 其它
        orderDetail.setProduct_type(SfLocalGoodsType.getBySysCode(reqDTO.getGoodsTypeCode()).code());
        //重量（g）：请求的 cargoWeight 单位是 kg，与询价一样乘 1000
        orderDetail.setWeight_gram(Objects.isNull(reqDTO.getCargoWeight()) ? null : reqDTO.getCargoWeight() * 1000);
        //产品数量
        orderDetail.setProduct_num(
                Objects.isNull(reqDTO.getCargoNum())?
                    1:
                    reqDTO.getCargoNum().intValue());

        //跑腿没有产品品类 固定为1
        orderDetail.setProduct_type_num(1);
        List<OrderAddReqDTO.ProductInfo> productInfoList = reqDTO.getProductInfoList();
        List<Product> product_detail = new ArrayList<>();
        // Collections.isEmpty treats null as empty, so a missing list produces an empty
        // product_detail rather than null.
        if(!Collections.isEmpty(productInfoList)){
            for(OrderAddReqDTO.ProductInfo info : productInfoList){
                Product product = new Product();
                product.setProduct_name(info.getSkuName());
                // The product number must be a numeric string. A null or non-numeric value throws
                // NumberFormatException and aborts the whole build.
                product.setProduct_id(Integer.parseInt(info.getProductNo()));
                product.setProduct_num(info.getCount());
                product.setProduct_unit(info.getUnit());

                product.setProduct_remark("");
                product.setItem_detail("");
                product_detail.add(product);
            }
        }
        orderDetail.setProduct_detail(product_detail);
        res.setReceive(receiver);
        res.setOrder_detail(orderDetail);
        return res;
    }


    @Data
    public static class ShopInfo {
        /**
         * 发件方名称
         */
        private String shop_name;
        /**
         * 号码
         */
        private String shop_phone;
        /**
         * 地址
         */
        private String shop_address;
        /**
         * 经度
         */
        private String shop_lng;
        /**
         * 纬度
         */
        private String shop_lat;
    }

    @Data
    public static class Receiver {
        /**
         * 接单地提供的名称，如菜鸟驿站、 小明 必须
         */
        private String user_name;
        /**
         * 接单方手机号码 必须
         */
        private String user_phone;
        /**
         * 接单地的地址，如被联单描述的 、【收货地】等
         */
        private String user_address;
        /**
         * 接单地经度，高德坐标系 必须
         */
        private String user_lng;
        /**
         * 接单地纬度，高德坐标系 必须
         */
        private String user_lat;
        /**
         * 接单方所在城市 必须
         */
        private String city_name;

    }

    @Data
    public static class OrderDetail {
        /**
         * 订单总金额
         */
        private Integer total_price;
        /**
         * 产品品类（可根据实际产品设定） 1 服装鞋帽
         * 2 美容妆品
         * 3 家居家纺
         * 4 3c 数码
         * 5 果蔬生鲜
         * 6 零食
         * 7 饮料
         * 8 汽车配件
         * 99 其它
         */
        private Integer product_type;
        /**
         * 收货人代收的配送费
         */
        private Integer user_money;
        /**
         * 商户代收的配送费
         */
        private Integer shop_money;
        /**
         *重量（g）
         */
        private Integer weight_gram;
        /**
         * 体积（升）
         */
        private Integer volume_litre;
        /**
         * 配送费中需要商户支付的部分（非必需）
         * */
        private Integer delivery_money;
        /**
         * 产品数量
         */
        private Integer product_num;
        /**
         * 产品品类数量
         */
        private Integer product_type_num;
        /**
         * 产品详情
         */
        private List<Product> product_detail;
    }

    @Data
    public static class Product {
        /**
         * 产品名称
         */
        private String product_name;
        /**
         * 产品 ID
         */
        private Integer product_id;
        /**
         * 产品数量
         */
        private Integer product_num;
        /**
         * 产品单价
         */
        private Integer product_price;
        /**
         * 产品单位
         */
        private String product_unit;
        /**
         * 备注
         */
        private String product_remark;
        /**
         * 餐饮商品明细（非必需）
         * */
        private String item_detail;
    }

}
