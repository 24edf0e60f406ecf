/*
 * Holds the request body for creating a delivery order and fills it from an internal order DTO.
 * buildDefault copies receiver, price, tip, weight and item data from OrderAddReqDTO. It converts
 * money amounts into whole cents and uses the publish time to choose between an immediate and a
 * scheduled order; every other field keeps its default until a caller sets it. fastjson writes
 * each field under the snake_case name given in its @JSONField annotation. equals, hashCode and
 * toString all cover the same full field set, so a new field must be added to each of them.
 */
package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import com.eltavel.business.dto.local.OrderAddReqDTO;
import com.eltavel.business.fengniao.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 创建订单报文
 */
public class CreateOrderReq {

    /**
     * 合作方订单号
     */
    @JSONField(name = "partner_order_code")
    private String partnerOrderCode;

    /**
     * 发货经度
     */
    @JSONField(name = "transport_longitude")
    private String transportLongitude;

    /**
     * 发货纬度
     */
    @JSONField(name = "transport_latitude")
    private String transportLatitude;

    /**
     * 发货人电话
     */
    @JSONField(name = "transport_tel")
    private String transportTel;

    /**
     * 商家在蜂鸟的门店编号
     */
    @JSONField(name = "out_shop_code")
    private String outShopCode;

    /**
     * 连锁门店编号，两个都是门店编号，看合作商来填
     */
    @JSONField(name = "chain_store_id")
    private String chainStoreId;

    /**
     * 订单来源 2=自动录入 3=其他
     */
    @JSONField(name = "order_source")
    private Integer orderSource;

    /**
     * 蜂鸟门店跑腿套餐编号
     */
    @JSONField(name = "service_goods_id")
    private String serviceGoodsId;

    /**
     * 蜂鸟门店跑腿基础Id
     */
    @JSONField(name = "base_goods_id")
    private String baseGoodsId;

    /**
     * 订单类型，1 即时单 3 预约单
     */
    @JSONField(name = "order_type")
    private int orderType;

    /**
     * 要求最晚送达时间（毫秒级别时间戳）
     */
    @JSONField(name = "require_receive_time")
    private long requireReceiveTime;

    /**
     * 订单提交到合作方的时间（毫秒级别时间戳）
     */
    @JSONField(name = "order_add_time")
    private long orderAddTime;

    /**
     * 鲜豆抵扣
     */
    @JSONField(name = "use_coupon")
    private int useCoupon;

    /**
     * 期望取货时间（时间戳）
     */
    @JSONField(name = "expect_fetch_time")
    private long expectFetchTime;

    /**
     * 发货地址
     */
    @JSONField(name = "transport_address")
    private String transportAddress;

    /**
     * 订单位置的来源,1=百度；2= 高德 3=腾讯
     */
    @JSONField(name = "position_source")
    private int positionSource;

    /**
     * 收货地址
     */
    @JSONField(name = "receiver_address")
    private String receiverAddress;

    /**
     * 收货经度
     */
    @JSONField(name = "receiver_longitude")
    private String receiverLongitude;

    /**
     * 收货纬度
     */
    @JSONField(name = "receiver_latitude")
    private String receiverLatitude;

    /**
     * 订单商品总金额(分)
     */
    @JSONField(name = "goods_total_amount_cent")
    private long goodsTotalAmountCent;

    /**
     * 实际付款金额（分），会影响结算，请谨慎填写（目前用于冒泡计算持单难度系数）等
     */
    @JSONField(name = "goods_actual_amount_cent")
    private long goodsActualAmountCent;

    /**
     * 订单小费金额(分)
     */
    @JSONField(name = "order_tip_amount_cent")
    private long orderTipAmountCent;

    /**
     * 订单商品总重量
     */
    @JSONField(name = "goods_weight")
    private double goodsWeight;

    /**
     * 订单所有商品总数量
     */
    @JSONField(name = "goods_count")
    private int goodsCount;

    /**
     * 商品详细列表
     */
    @JSONField(name = "goods_item_list")
    private List<OrderItemOpenapiDTO> goodsItemList;

    /**
     * 面单号（门店提前在蜂鸟申请调用）
     */
    @JSONField(name = "serial_number")
    private String serialNumber;

    /**
     * 原创建第三方id（例：美团）
     */
    @JSONField(name = "order_source_order_id")
    private String orderSourceOrderId;

    /**
     * 收货人名称
     */
    @JSONField(name = "receiver_name")
    private String receiverName;

    /**
     * 收货人号码
     */
    @JSONField(name = "receiver_primary_phone")
    private String receiverPrimaryPhone;

    /**
     * 收货人备用号码
     */
    @JSONField(name = "receiver_second_phone")
    private String receiverSecondPhone;

    /**
     * 下单人号码
     */
    @JSONField(name = "customer_ext_tel")
    private String customerExtTel;

    /**
     * 订单备注
     */
    @JSONField(name = "order_remark")
    private String orderRemark;

    /**
     * 预下单Id，默认null
     */
    @JSONField(name = "pre_create_order_t_index_id")
    private String preCreateOrderTIndexId;

    /**
     * 商家蜂鸟中心仓ID
     */
    @JSONField(name = "warehouse_id")
    private String warehouseId;

    /**
     * 重要，顾客实际支付运费（单位:分），如果该订单使用了蜂鸟券包，不能按门店结算单上的显示（扣除掉券包的钱），应该填该订单扣除了券包之后实际支付跑腿费的那部分钱，必填！
     */
    @JSONField(name = "actual_delivery_amount_cent")
    private String actualDeliveryAmountCent;

    /**
     * 同城核销PUA订单的核销码
     */
    @JSONField(name = "write_off_code")
    private String writeOffCode;

    /**
     * 接单后取消PUA实时订单的撤单码
     */
    @JSONField(name = "cancel_code")
    private String cancelCode;

    /**
     * 同城核销PUA跨城订单 town_type=2该字段为必传,校验取件码
     */
    @JSONField(name = "fetch_code")
    private String fetchCode;

    /**
     * Builds a request holding only the values derivable from addReqDTO. The sender fields, shop
     * and chain store codes, goods package ids, expectFetchTime, serial number, codes and
     * remaining fields stay null or 0, so a caller must set any of them the receiving side needs.
     * addReqDTO must be non-null, and so must its product list, since both are dereferenced
     * without a check.
     */
    public static CreateOrderReq buildDefault(OrderAddReqDTO addReqDTO) {
        CreateOrderReq res = new CreateOrderReq();
        // Reuses the internal order id as partner_order_code rather than generating a separate
        // one.
        res.setPartnerOrderCode(addReqDTO.getOrderId());
        // Fixed at 3, which the field's comment lists as "other"; 2 would mean automatic entry.
        res.setOrderSource(3);

        // publishTime decides the order type: when it is absent the order is immediate, and when
        // present the order is scheduled and publishTime becomes the delivery deadline.
        Long publishTime = addReqDTO.getPublishTime();
        // Objects.isNull is checked before any unboxing, so a null publishTime never reaches the
        // multiplication in the else branch.
        if (Objects.isNull(publishTime)) {
            res.setOrderType(1);
            // Immediate orders get a latest delivery time of now plus 600000 ms, which is ten
            // minutes; a call at 1000000 ms sets 1600000.
            res.setRequireReceiveTime(System.currentTimeMillis() + 600000L);
        } else {
            res.setOrderType(3);
            // publishTime is treated as seconds and scaled to the millisecond timestamp the field
            // holds, so 1700000000 becomes 1700000000000; the L suffix keeps the product in long
            // arithmetic.
            res.setRequireReceiveTime(publishTime * 1000L);
        }

        // Stamped when the request is built, not when it is sent. For immediate orders this is a
        // second currentTimeMillis call, so it can be a few milliseconds later than the base used
        // for requireReceiveTime.
        res.setOrderAddTime(System.currentTimeMillis());
        // Sent with the deduction flag at 0 for every order built here.
        res.setUseCoupon(0);
        // 3 labels the coordinates as coming from the third source in the field's comment list;
        // the receiver coordinates copied below are sent under that label without conversion.
        res.setPositionSource(3);
        // Receiver name, phone and address are copied as given with no validation, so null values
        // stay null.
        res.setReceiverName(addReqDTO.getReceiverName());
        res.setReceiverPrimaryPhone(addReqDTO.getReceiverPhone());
        res.setReceiverAddress(addReqDTO.getToAddress());
        // Coordinates stay strings, matching the String longitude and latitude fields, so no
        // numeric parsing or rounding happens here.
        res.setReceiverLongitude(addReqDTO.getToLng());
        res.setReceiverLatitude(addReqDTO.getToLat());

        // Prices go through BigDecimal so scaling to cents is exact decimal arithmetic;
        // construction throws when the value is null or cannot be parsed, and the whole build
        // fails.
        BigDecimal totalPrice = new BigDecimal(addReqDTO.getTotalPrice());
        BigDecimal payMoney = new BigDecimal(addReqDTO.getPayMoney());
        // Multiplying by 100 and calling longValue() drops any fraction without rounding: 12.34
        // gives exactly 1234, while 12.345 gives 1234.5 and then 1234.
        res.setGoodsTotalAmountCent(totalPrice.multiply(new BigDecimal(100)).longValue());
        // payMoney goes through the same truncating conversion into the actual amount; nothing
        // here compares it with the total price.
        res.setGoodsActualAmountCent(payMoney.multiply(new BigDecimal(100)).longValue());

        // tips is an Integer, so a null tip is mapped to 0 cents instead of being unboxed.
        Integer tips = addReqDTO.getTips();
        if (Objects.isNull(tips)) {
            res.setOrderTipAmountCent(0L);
        } else {
            // tips * 100 is computed in int and only then widened to long, so the tip is taken as
            // a whole number of currency units: 5 becomes 500 cents.
            res.setOrderTipAmountCent(tips * 100);
        }

        // doubleValue() keeps the fractional part when the weight reaches the double field, so
        // 2.7 is sent as 2.7. The cargo weight must be non-null.
        res.setGoodsWeight(addReqDTO.getCargoWeight().doubleValue());
        // The goods count comes straight from the DTO's cargo number and is not recomputed from
        // the product list, so it can differ from the sum of the item quantities.
        res.setGoodsCount(addReqDTO.getCargoNum());

        // The list is always created, so goods_item_list is never null; an empty product list
        // yields an empty list.
        List<OrderItemOpenapiDTO> goodsItemList = new ArrayList<>();
        List<OrderAddReqDTO.ProductInfo> productInfoList = addReqDTO.getProductInfoList();
        // The isEmpty guard only skips a loop that would do nothing anyway; a null productInfoList
        // throws at this point.
        if (!productInfoList.isEmpty()) {
            for (OrderAddReqDTO.ProductInfo info : productInfoList) {
                // Each ProductInfo maps to exactly one item, appended in the same order as the
                // product list.
                OrderItemOpenapiDTO temp = new OrderItemOpenapiDTO();
                // productNo becomes the item id and skuName the item name, and count is copied as
                // the quantity without checking it.
                temp.setItemId(info.getProductNo());
                temp.setItemName(info.getSkuName());
                temp.setItemQuantity(info.getCount());
                // When StringUtils.isEmpty reports the sku price as empty, both item amounts are
                // left unset and keep whatever default OrderItemOpenapiDTO gives them.
                if (!StringUtils.isEmpty(info.getSkuPrice())) {
                    BigDecimal skuPrice = new BigDecimal(info.getSkuPrice());
                    // Same truncating scaling as the order totals: 9.99 gives 999 cents, and 9.999
                    // gives 999.9 and then 999 as well.
                    long skuPriceLong = skuPrice.multiply(new BigDecimal(100)).longValue();
                    temp.setItemAmountCent(skuPriceLong);
                    // The list amount and the actual amount get the same value, so no per-item
                    // discount is expressed.
                    temp.setItemActualAmountCent(skuPriceLong);
                }
                // Every item is sent with size 1 and an empty remark, whatever the product data
                // says.
                temp.setItemSize(1);
                temp.setItemRemark("");
                goodsItemList.add(temp);
            }
        }
        // Assigned after the loop, so the request holds the fully built list.
        res.setGoodsItemList(goodsItemList);

        return res;
    }

    /**
     * Plain accessors that return the stored values with no copying and no defaults; unset
     * primitive fields read 0 and unset reference fields read null.
     */
    public String getPartnerOrderCode() {
        return this.partnerOrderCode;
    }

    public String getTransportLongitude() {
        return this.transportLongitude;
    }

    public String getTransportLatitude() {
        return this.transportLatitude;
    }

    public String getTransportTel() {
        return this.transportTel;
    }

    public String getOutShopCode() {
        return this.outShopCode;
    }

    public String getChainStoreId() {
        return this.chainStoreId;
    }

    /**
     * orderSource is an Integer and returns null when unset, unlike the primitive int fields,
     * which read 0.
     */
    public Integer getOrderSource() {
        return this.orderSource;
    }

    public String getServiceGoodsId() {
        return this.serviceGoodsId;
    }

    public String getBaseGoodsId() {
        return this.baseGoodsId;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public long getRequireReceiveTime() {
        return this.requireReceiveTime;
    }

    public long getOrderAddTime() {
        return this.orderAddTime;
    }

    public int getUseCoupon() {
        return this.useCoupon;
    }

    /**
     * buildDefault never sets expectFetchTime, so it reads 0 unless a caller sets it.
     */
    public long getExpectFetchTime() {
        return this.expectFetchTime;
    }

    public String getTransportAddress() {
        return this.transportAddress;
    }

    public int getPositionSource() {
        return this.positionSource;
    }

    public String getReceiverAddress() {
        return this.receiverAddress;
    }

    public String getReceiverLongitude() {
        return this.receiverLongitude;
    }

    public String getReceiverLatitude() {
        return this.receiverLatitude;
    }

    public long getGoodsTotalAmountCent() {
        return this.goodsTotalAmountCent;
    }

    public long getGoodsActualAmountCent() {
        return this.goodsActualAmountCent;
    }

    public long getOrderTipAmountCent() {
        return this.orderTipAmountCent;
    }

    /**
     * The weight is a double; equals compares it with Double.compare rather than ==.
     */
    public double getGoodsWeight() {
        return this.goodsWeight;
    }

    public int getGoodsCount() {
        return this.goodsCount;
    }

    /**
     * Returns the internal list itself, so adding or changing items through it alters this request
     * and its hash.
     */
    public List<OrderItemOpenapiDTO> getGoodsItemList() {
        return this.goodsItemList;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public String getOrderSourceOrderId() {
        return this.orderSourceOrderId;
    }

    public String getReceiverName() {
        return this.receiverName;
    }

    public String getReceiverPrimaryPhone() {
        return this.receiverPrimaryPhone;
    }

    public String getReceiverSecondPhone() {
        return this.receiverSecondPhone;
    }

    public String getCustomerExtTel() {
        return this.customerExtTel;
    }

    public String getOrderRemark() {
        return this.orderRemark;
    }

    public String getPreCreateOrderTIndexId() {
        return this.preCreateOrderTIndexId;
    }

    public String getWarehouseId() {
        return this.warehouseId;
    }

    /**
     * Unlike the other cent amounts this is a String, so the cent value is passed and serialized
     * as text; buildDefault never sets it.
     */
    public String getActualDeliveryAmountCent() {
        return this.actualDeliveryAmountCent;
    }

    public String getWriteOffCode() {
        return this.writeOffCode;
    }

    public String getCancelCode() {
        return this.cancelCode;
    }

    public String getFetchCode() {
        return this.fetchCode;
    }

    /**
     * Setters store the argument as given with no validation or conversion; buildDefault relies on
     * them to fill the request.
     */
    public void setPartnerOrderCode(final String partnerOrderCode) {
        this.partnerOrderCode = partnerOrderCode;
    }

    public void setTransportLongitude(final String transportLongitude) {
        this.transportLongitude = transportLongitude;
    }

    public void setTransportLatitude(final String transportLatitude) {
        this.transportLatitude = transportLatitude;
    }

    public void setTransportTel(final String transportTel) {
        this.transportTel = transportTel;
    }

    public void setOutShopCode(final String outShopCode) {
        this.outShopCode = outShopCode;
    }

    public void setChainStoreId(final String chainStoreId) {
        this.chainStoreId = chainStoreId;
    }

    public void setOrderSource(final Integer orderSource) {
        this.orderSource = orderSource;
    }

    public void setServiceGoodsId(final String serviceGoodsId) {
        this.serviceGoodsId = serviceGoodsId;
    }

    public void setBaseGoodsId(final String baseGoodsId) {
        this.baseGoodsId = baseGoodsId;
    }

    public void setOrderType(final int orderType) {
        this.orderType = orderType;
    }

    public void setRequireReceiveTime(final long requireReceiveTime) {
        this.requireReceiveTime = requireReceiveTime;
    }

    public void setOrderAddTime(final long orderAddTime) {
        this.orderAddTime = orderAddTime;
    }

    public void setUseCoupon(final int useCoupon) {
        this.useCoupon = useCoupon;
    }

    public void setExpectFetchTime(final long expectFetchTime) {
        this.expectFetchTime = expectFetchTime;
    }

    public void setTransportAddress(final String transportAddress) {
        this.transportAddress = transportAddress;
    }

    public void setPositionSource(final int positionSource) {
        this.positionSource = positionSource;
    }

    public void setReceiverAddress(final String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverLongitude(final String receiverLongitude) {
        this.receiverLongitude = receiverLongitude;
    }

    public void setReceiverLatitude(final String receiverLatitude) {
        this.receiverLatitude = receiverLatitude;
    }

    public void setGoodsTotalAmountCent(final long goodsTotalAmountCent) {
        this.goodsTotalAmountCent = goodsTotalAmountCent;
    }

    public void setGoodsActualAmountCent(final long goodsActualAmountCent) {
        this.goodsActualAmountCent = goodsActualAmountCent;
    }

    public void setOrderTipAmountCent(final long orderTipAmountCent) {
        this.orderTipAmountCent = orderTipAmountCent;
    }

    public void setGoodsWeight(final double goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setGoodsCount(final int goodsCount) {
        this.goodsCount = goodsCount;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this request.
     */
    public void setGoodsItemList(final List<OrderItemOpenapiDTO> goodsItemList) {
        this.goodsItemList = goodsItemList;
    }

    public void setSerialNumber(final String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setOrderSourceOrderId(final String orderSourceOrderId) {
        this.orderSourceOrderId = orderSourceOrderId;
    }

    public void setReceiverName(final String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPrimaryPhone(final String receiverPrimaryPhone) {
        this.receiverPrimaryPhone = receiverPrimaryPhone;
    }

    public void setReceiverSecondPhone(final String receiverSecondPhone) {
        this.receiverSecondPhone = receiverSecondPhone;
    }

    public void setCustomerExtTel(final String customerExtTel) {
        this.customerExtTel = customerExtTel;
    }

    public void setOrderRemark(final String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setPreCreateOrderTIndexId(final String preCreateOrderTIndexId) {
        this.preCreateOrderTIndexId = preCreateOrderTIndexId;
    }

    public void setWarehouseId(final String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setActualDeliveryAmountCent(final String actualDeliveryAmountCent) {
        this.actualDeliveryAmountCent = actualDeliveryAmountCent;
    }

    public void setWriteOffCode(final String writeOffCode) {
        this.writeOffCode = writeOffCode;
    }

    public void setCancelCode(final String cancelCode) {
        this.cancelCode = cancelCode;
    }

    public void setFetchCode(final String fetchCode) {
        this.fetchCode = fetchCode;
    }

    /**
     * Two requests are equal only when every field matches; fields are compared in declaration
     * order and the check stops at the first difference. Because orderAddTime is stamped with the
     * current time, two requests built from the same DTO are equal only if both were built within
     * the same millisecond.
     */
    @Override
    public boolean equals(final Object o) {
        // The same instance short-circuits to true before any field is read.
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof CreateOrderReq)) return false;
        final CreateOrderReq other = (CreateOrderReq) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain CreateOrderReq,
        // which keeps the relation symmetric in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$partnerOrderCode = this.getPartnerOrderCode();
        final Object other$partnerOrderCode = other.getPartnerOrderCode();
        // Reference fields use a null-safe pattern: two nulls are equal, one null against a value
        // is unequal, and otherwise the value's own equals decides.
        if (this$partnerOrderCode == null ? other$partnerOrderCode != null : !this$partnerOrderCode.equals(other$partnerOrderCode))
            return false;
        final Object this$transportLongitude = this.getTransportLongitude();
        final Object other$transportLongitude = other.getTransportLongitude();
        if (this$transportLongitude == null ? other$transportLongitude != null : !this$transportLongitude.equals(other$transportLongitude))
            return false;
        final Object this$transportLatitude = this.getTransportLatitude();
        final Object other$transportLatitude = other.getTransportLatitude();
        if (this$transportLatitude == null ? other$transportLatitude != null : !this$transportLatitude.equals(other$transportLatitude))
            return false;
        final Object this$transportTel = this.getTransportTel();
        final Object other$transportTel = other.getTransportTel();
        if (this$transportTel == null ? other$transportTel != null : !this$transportTel.equals(other$transportTel))
            return false;
        final Object this$outShopCode = this.getOutShopCode();
        final Object other$outShopCode = other.getOutShopCode();
        if (this$outShopCode == null ? other$outShopCode != null : !this$outShopCode.equals(other$outShopCode))
            return false;
        final Object this$chainStoreId = this.getChainStoreId();
        final Object other$chainStoreId = other.getChainStoreId();
        if (this$chainStoreId == null ? other$chainStoreId != null : !this$chainStoreId.equals(other$chainStoreId))
            return false;
        final Object this$orderSource = this.getOrderSource();
        final Object other$orderSource = other.getOrderSource();
        if (this$orderSource == null ? other$orderSource != null : !this$orderSource.equals(other$orderSource))
            return false;
        final Object this$serviceGoodsId = this.getServiceGoodsId();
        final Object other$serviceGoodsId = other.getServiceGoodsId();
        if (this$serviceGoodsId == null ? other$serviceGoodsId != null : !this$serviceGoodsId.equals(other$serviceGoodsId))
            return false;
        final Object this$baseGoodsId = this.getBaseGoodsId();
        final Object other$baseGoodsId = other.getBaseGoodsId();
        if (this$baseGoodsId == null ? other$baseGoodsId != null : !this$baseGoodsId.equals(other$baseGoodsId))
            return false;
        // Primitive int and long fields compare directly with !=.
        if (this.getOrderType() != other.getOrderType()) return false;
        if (this.getRequireReceiveTime() != other.getRequireReceiveTime()) return false;
        if (this.getOrderAddTime() != other.getOrderAddTime()) return false;
        if (this.getUseCoupon() != other.getUseCoupon()) return false;
        if (this.getExpectFetchTime() != other.getExpectFetchTime()) return false;
        final Object this$transportAddress = this.getTransportAddress();
        final Object other$transportAddress = other.getTransportAddress();
        if (this$transportAddress == null ? other$transportAddress != null : !this$transportAddress.equals(other$transportAddress))
            return false;
        if (this.getPositionSource() != other.getPositionSource()) return false;
        final Object this$receiverAddress = this.getReceiverAddress();
        final Object other$receiverAddress = other.getReceiverAddress();
        if (this$receiverAddress == null ? other$receiverAddress != null : !this$receiverAddress.equals(other$receiverAddress))
            return false;
        final Object this$receiverLongitude = this.getReceiverLongitude();
        final Object other$receiverLongitude = other.getReceiverLongitude();
        if (this$receiverLongitude == null ? other$receiverLongitude != null : !this$receiverLongitude.equals(other$receiverLongitude))
            return false;
        final Object this$receiverLatitude = this.getReceiverLatitude();
        final Object other$receiverLatitude = other.getReceiverLatitude();
        if (this$receiverLatitude == null ? other$receiverLatitude != null : !this$receiverLatitude.equals(other$receiverLatitude))
            return false;
        if (this.getGoodsTotalAmountCent() != other.getGoodsTotalAmountCent()) return false;
        if (this.getGoodsActualAmountCent() != other.getGoodsActualAmountCent()) return false;
        if (this.getOrderTipAmountCent() != other.getOrderTipAmountCent()) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, consistent
        // with the doubleToLongBits hashing in hashCode.
        if (Double.compare(this.getGoodsWeight(), other.getGoodsWeight()) != 0) return false;
        if (this.getGoodsCount() != other.getGoodsCount()) return false;
        final Object this$goodsItemList = this.getGoodsItemList();
        final Object other$goodsItemList = other.getGoodsItemList();
        // The item lists compare element by element in order through List.equals, which delegates
        // to each item's own equals.
        if (this$goodsItemList == null ? other$goodsItemList != null : !this$goodsItemList.equals(other$goodsItemList))
            return false;
        final Object this$serialNumber = this.getSerialNumber();
        final Object other$serialNumber = other.getSerialNumber();
        if (this$serialNumber == null ? other$serialNumber != null : !this$serialNumber.equals(other$serialNumber))
            return false;
        final Object this$orderSourceOrderId = this.getOrderSourceOrderId();
        final Object other$orderSourceOrderId = other.getOrderSourceOrderId();
        if (this$orderSourceOrderId == null ? other$orderSourceOrderId != null : !this$orderSourceOrderId.equals(other$orderSourceOrderId))
            return false;
        final Object this$receiverName = this.getReceiverName();
        final Object other$receiverName = other.getReceiverName();
        if (this$receiverName == null ? other$receiverName != null : !this$receiverName.equals(other$receiverName))
            return false;
        final Object this$receiverPrimaryPhone = this.getReceiverPrimaryPhone();
        final Object other$receiverPrimaryPhone = other.getReceiverPrimaryPhone();
        if (this$receiverPrimaryPhone == null ? other$receiverPrimaryPhone != null : !this$receiverPrimaryPhone.equals(other$receiverPrimaryPhone))
            return false;
        final Object this$receiverSecondPhone = this.getReceiverSecondPhone();
        final Object other$receiverSecondPhone = other.getReceiverSecondPhone();
        if (this$receiverSecondPhone == null ? other$receiverSecondPhone != null : !this$receiverSecondPhone.equals(other$receiverSecondPhone))
            return false;
        final Object this$customerExtTel = this.getCustomerExtTel();
        final Object other$customerExtTel = other.getCustomerExtTel();
        if (this$customerExtTel == null ? other$customerExtTel != null : !this$customerExtTel.equals(other$customerExtTel))
            return false;
        final Object this$orderRemark = this.getOrderRemark();
        final Object other$orderRemark = other.getOrderRemark();
        if (this$orderRemark == null ? other$orderRemark != null : !this$orderRemark.equals(other$orderRemark))
            return false;
        final Object this$preCreateOrderTIndexId = this.getPreCreateOrderTIndexId();
        final Object other$preCreateOrderTIndexId = other.getPreCreateOrderTIndexId();
        if (this$preCreateOrderTIndexId == null ? other$preCreateOrderTIndexId != null : !this$preCreateOrderTIndexId.equals(other$preCreateOrderTIndexId))
            return false;
        final Object this$warehouseId = this.getWarehouseId();
        final Object other$warehouseId = other.getWarehouseId();
        if (this$warehouseId == null ? other$warehouseId != null : !this$warehouseId.equals(other$warehouseId))
            return false;
        final Object this$actualDeliveryAmountCent = this.getActualDeliveryAmountCent();
        final Object other$actualDeliveryAmountCent = other.getActualDeliveryAmountCent();
        // actualDeliveryAmountCent compares as text, so 100 and 0100 are unequal even though they
        // state the same amount.
        if (this$actualDeliveryAmountCent == null ? other$actualDeliveryAmountCent != null : !this$actualDeliveryAmountCent.equals(other$actualDeliveryAmountCent))
            return false;
        final Object this$writeOffCode = this.getWriteOffCode();
        final Object other$writeOffCode = other.getWriteOffCode();
        if (this$writeOffCode == null ? other$writeOffCode != null : !this$writeOffCode.equals(other$writeOffCode))
            return false;
        final Object this$cancelCode = this.getCancelCode();
        final Object other$cancelCode = other.getCancelCode();
        if (this$cancelCode == null ? other$cancelCode != null : !this$cancelCode.equals(other$cancelCode))
            return false;
        final Object this$fetchCode = this.getFetchCode();
        final Object other$fetchCode = other.getFetchCode();
        if (this$fetchCode == null ? other$fetchCode != null : !this$fetchCode.equals(other$fetchCode))
            return false;
        // Reached only when every field has matched.
        return true;
    }

    /**
     * Returns true for any CreateOrderReq, including subclasses; a subclass with extra state would
     * override it to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CreateOrderReq;
    }

    /**
     * Combines the same fields that equals compares, treating nulls and values the same way, so
     * equal requests get equal hashes; a field added to equals must also be added here.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the next field's hash, so field
        // order affects the result and int overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $partnerOrderCode = this.getPartnerOrderCode();
        // A null reference contributes 43 rather than 0, so a null field and a field whose hash is
        // 0 contribute different values.
        result = result * PRIME + ($partnerOrderCode == null ? 43 : $partnerOrderCode.hashCode());
        final Object $transportLongitude = this.getTransportLongitude();
        result = result * PRIME + ($transportLongitude == null ? 43 : $transportLongitude.hashCode());
        final Object $transportLatitude = this.getTransportLatitude();
        result = result * PRIME + ($transportLatitude == null ? 43 : $transportLatitude.hashCode());
        final Object $transportTel = this.getTransportTel();
        result = result * PRIME + ($transportTel == null ? 43 : $transportTel.hashCode());
        final Object $outShopCode = this.getOutShopCode();
        result = result * PRIME + ($outShopCode == null ? 43 : $outShopCode.hashCode());
        final Object $chainStoreId = this.getChainStoreId();
        result = result * PRIME + ($chainStoreId == null ? 43 : $chainStoreId.hashCode());
        final Object $orderSource = this.getOrderSource();
        result = result * PRIME + ($orderSource == null ? 43 : $orderSource.hashCode());
        final Object $serviceGoodsId = this.getServiceGoodsId();
        result = result * PRIME + ($serviceGoodsId == null ? 43 : $serviceGoodsId.hashCode());
        final Object $baseGoodsId = this.getBaseGoodsId();
        result = result * PRIME + ($baseGoodsId == null ? 43 : $baseGoodsId.hashCode());
        // int fields add their value directly, with no folding.
        result = result * PRIME + this.getOrderType();
        final long $requireReceiveTime = this.getRequireReceiveTime();
        // A long folds its high and low halves with XOR, as Long.hashCode does: 0x0000000100000005
        // gives 1 ^ 5 = 4 after the cast to int.
        result = result * PRIME + (int) ($requireReceiveTime >>> 32 ^ $requireReceiveTime);
        final long $orderAddTime = this.getOrderAddTime();
        result = result * PRIME + (int) ($orderAddTime >>> 32 ^ $orderAddTime);
        result = result * PRIME + this.getUseCoupon();
        final long $expectFetchTime = this.getExpectFetchTime();
        result = result * PRIME + (int) ($expectFetchTime >>> 32 ^ $expectFetchTime);
        final Object $transportAddress = this.getTransportAddress();
        result = result * PRIME + ($transportAddress == null ? 43 : $transportAddress.hashCode());
        result = result * PRIME + this.getPositionSource();
        final Object $receiverAddress = this.getReceiverAddress();
        result = result * PRIME + ($receiverAddress == null ? 43 : $receiverAddress.hashCode());
        final Object $receiverLongitude = this.getReceiverLongitude();
        result = result * PRIME + ($receiverLongitude == null ? 43 : $receiverLongitude.hashCode());
        final Object $receiverLatitude = this.getReceiverLatitude();
        result = result * PRIME + ($receiverLatitude == null ? 43 : $receiverLatitude.hashCode());
        final long $goodsTotalAmountCent = this.getGoodsTotalAmountCent();
        result = result * PRIME + (int) ($goodsTotalAmountCent >>> 32 ^ $goodsTotalAmountCent);
        final long $goodsActualAmountCent = this.getGoodsActualAmountCent();
        result = result * PRIME + (int) ($goodsActualAmountCent >>> 32 ^ $goodsActualAmountCent);
        final long $orderTipAmountCent = this.getOrderTipAmountCent();
        result = result * PRIME + (int) ($orderTipAmountCent >>> 32 ^ $orderTipAmountCent);
        // The weight is turned into its bit pattern with doubleToLongBits and then folded like a
        // long, consistent with the Double.compare check in equals.
        final long $goodsWeight = Double.doubleToLongBits(this.getGoodsWeight());
        result = result * PRIME + (int) ($goodsWeight >>> 32 ^ $goodsWeight);
        result = result * PRIME + this.getGoodsCount();
        final Object $goodsItemList = this.getGoodsItemList();
        // The item list's hash comes from List.hashCode over its elements, so changing an item
        // while this request sits in a hash-based collection changes its hash.
        result = result * PRIME + ($goodsItemList == null ? 43 : $goodsItemList.hashCode());
        final Object $serialNumber = this.getSerialNumber();
        result = result * PRIME + ($serialNumber == null ? 43 : $serialNumber.hashCode());
        final Object $orderSourceOrderId = this.getOrderSourceOrderId();
        result = result * PRIME + ($orderSourceOrderId == null ? 43 : $orderSourceOrderId.hashCode());
        final Object $receiverName = this.getReceiverName();
        result = result * PRIME + ($receiverName == null ? 43 : $receiverName.hashCode());
        final Object $receiverPrimaryPhone = this.getReceiverPrimaryPhone();
        result = result * PRIME + ($receiverPrimaryPhone == null ? 43 : $receiverPrimaryPhone.hashCode());
        final Object $receiverSecondPhone = this.getReceiverSecondPhone();
        result = result * PRIME + ($receiverSecondPhone == null ? 43 : $receiverSecondPhone.hashCode());
        final Object $customerExtTel = this.getCustomerExtTel();
        result = result * PRIME + ($customerExtTel == null ? 43 : $customerExtTel.hashCode());
        final Object $orderRemark = this.getOrderRemark();
        result = result * PRIME + ($orderRemark == null ? 43 : $orderRemark.hashCode());
        final Object $preCreateOrderTIndexId = this.getPreCreateOrderTIndexId();
        result = result * PRIME + ($preCreateOrderTIndexId == null ? 43 : $preCreateOrderTIndexId.hashCode());
        final Object $warehouseId = this.getWarehouseId();
        result = result * PRIME + ($warehouseId == null ? 43 : $warehouseId.hashCode());
        final Object $actualDeliveryAmountCent = this.getActualDeliveryAmountCent();
        result = result * PRIME + ($actualDeliveryAmountCent == null ? 43 : $actualDeliveryAmountCent.hashCode());
        final Object $writeOffCode = this.getWriteOffCode();
        result = result * PRIME + ($writeOffCode == null ? 43 : $writeOffCode.hashCode());
        final Object $cancelCode = this.getCancelCode();
        result = result * PRIME + ($cancelCode == null ? 43 : $cancelCode.hashCode());
        final Object $fetchCode = this.getFetchCode();
        result = result * PRIME + ($fetchCode == null ? 43 : $fetchCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order, with the item list rendered through its
        // own toString; the output includes the receiver's name, phone numbers and address as
        // plain text.
        return "CreateOrderReq(partnerOrderCode=" + this.getPartnerOrderCode() + ", transportLongitude=" + this.getTransportLongitude() + ", transportLatitude=" + this.getTransportLatitude() + ", transportTel=" + this.getTransportTel() + ", outShopCode=" + this.getOutShopCode() + ", chainStoreId=" + this.getChainStoreId() + ", orderSource=" + this.getOrderSource() + ", serviceGoodsId=" + this.getServiceGoodsId() + ", baseGoodsId=" + this.getBaseGoodsId() + ", orderType=" + this.getOrderType() + ", requireReceiveTime=" + this.getRequireReceiveTime() + ", orderAddTime=" + this.getOrderAddTime() + ", useCoupon=" + this.getUseCoupon() + ", expectFetchTime=" + this.getExpectFetchTime() + ", transportAddress=" + this.getTransportAddress() + ", positionSource=" + this.getPositionSource() + ", receiverAddress=" + this.getReceiverAddress() + ", receiverLongitude=" + this.getReceiverLongitude() + ", receiverLatitude=" + this.getReceiverLatitude() + ", goodsTotalAmountCent=" + this.getGoodsTotalAmountCent() + ", goodsActualAmountCent=" + this.getGoodsActualAmountCent() + ", orderTipAmountCent=" + this.getOrderTipAmountCent() + ", goodsWeight=" + this.getGoodsWeight() + ", goodsCount=" + this.getGoodsCount() + ", goodsItemList=" + this.getGoodsItemList() + ", serialNumber=" + this.getSerialNumber() + ", orderSourceOrderId=" + this.getOrderSourceOrderId() + ", receiverName=" + this.getReceiverName() + ", receiverPrimaryPhone=" + this.getReceiverPrimaryPhone() + ", receiverSecondPhone=" + this.getReceiverSecondPhone() + ", customerExtTel=" + this.getCustomerExtTel() + ", orderRemark=" + this.getOrderRemark() + ", preCreateOrderTIndexId=" + this.getPreCreateOrderTIndexId() + ", warehouseId=" + this.getWarehouseId() + ", actualDeliveryAmountCent=" + this.getActualDeliveryAmountCent() + ", writeOffCode=" + this.getWriteOffCode() + ", cancelCode=" + this.getCancelCode() + ", fetchCode=" + this.getFetchCode() + ")";
    }
}
