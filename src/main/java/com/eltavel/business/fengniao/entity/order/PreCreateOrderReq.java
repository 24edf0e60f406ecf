package com.eltavel.business.fengniao.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import com.eltavel.business.dto.local.OrderCalculateReqDTO;
import com.eltavel.business.fengniao.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PreCreateOrderReq {

    /**
     * partner_order_code	是	string	开放平台订单编号	必须唯一
     */
    @JSONField(name = "partner_order_code")
    private String partnerOrderCode;

    /**
     * transport_longitude	是	string	取货经度	火星坐标系
     */
    @JSONField(name = "transport_longitude")
    private String transportLongitude;

    /**
     * transport_latitude	是	string	取货纬度	火星坐标系
     */
    @JSONField(name = "transport_latitude")
    private String transportLatitude;

    /**
     * transport_tel	是	string	取货点联系人电话
     */
    @JSONField(name = "transport_tel")
    private String transportTel;

    /**
     * out_shop_code	是	string	开放平台门店编码	系统预设partner_id和out_shop_code唯一
     */
    @JSONField(name = "out_shop_code")
    private String outShopCode;

    /**
     * chain_store_id	是	long	App开发者门店编号	开发者登录后可在门店列表查询
     */
    @JSONField(name = "chain_store_id")
    private long chainStoreId;

    /**
     * order_source	是	Int	订单来源	 1.美团外卖 2.饿了么 3.其他
     */
    @JSONField(name = "order_source")
    private int orderSource;

    /**
     * service_goods_id	是	String	服务代码	
     * 标准版：1103300000000000002 
     * 拆分版：1103300000000000001
     * 同时支持：1103200000000000004
     * 同时支持保温柜的：1103910000000000010
     */
    @JSONField(name = "service_goods_id")
    private String serviceGoodsId;

    /**
     * base_goods_id是	String	原始服务代码	
     * 标准版：1103300000000000002 
     * 拆分版：1103300000000000001
     * 同时支持：1103200000000000004
     * 同时支持保温柜的：1103910000000000010
     */
    @JSONField(name = "base_goods_id")
    private String baseGoodsId;

    /**
     * 订单类型	1:即时单 2:定时单 3:指定发货
     */
    @JSONField(name = "order_type")
    private int orderType;

    /**
     * 要求送达时间	时间戳 单位毫秒
     */
    @JSONField(name = "require_receive_time")
    private long requireReceiveTime;

    /**
     * 下单时间	时间戳 单位毫秒
     */
    @JSONField(name = "order_add_time")
    private long orderAddTime;

    /**
     * 是否使用优惠券	0:不使用,open_type (1,2) 1:使用，open_type (1,2) 2:不使用,open_type (3) 3:使用,open_type (3)
     */
    @JSONField(name = "use_coupon")
    private int useCoupon;

    /**
     * 期望配送时间	长单必传，下单时间 + 不小于12小时
     */
    @JSONField(name = "expect_fetch_time")
    private long expectFetchTime;

    /**
     * 取货地址
     */
    @JSONField(name = "transport_address")
    private String transportAddress;

    /**
     * 地址来源	1:高德 2:百度 3:腾讯 4:graphhopper
     */
    @JSONField(name = "position_source")
    private int positionSource;

    /**
     * 送货地址
     */
    @JSONField(name = "receiver_address")
    private String receiverAddress;

    /**
     * 送货经度	火星坐标系
     */
    @JSONField(name = "receiver_longitude")
    private String receiverLongitude;

    /**
     * 送货纬度	火星坐标系
     */
    @JSONField(name = "receiver_latitude")
    private String receiverLatitude;

    /**
     * 订单商品总额	单位分
     */
    @JSONField(name = "goods_total_amount_cent")
    private String goodsTotalAmountCent;

    /**
     * 用户实付金额	单位分
     */
    @JSONField(name = "goods_actual_amount_cent")
    private String goodsActualAmountCent;

    /**
     * 订单小费	单位分
     */
    @JSONField(name = "order_tip_amount_cent")
    private long orderTipAmountCent;

    /**
     * 商品总重	保留2位小数 单位kg
     */
    @JSONField(name = "goods_weight")
    private String goodsWeight;

    /**
     * 商品总数
     */
    @JSONField(name = "goods_count")
    private int goodsCount;

    /**
     * 商品明细
     */
    @JSONField(name = "goods_item_list")
    private List<OrderItemOpenapiDTO> goodsItemList;

    public static PreCreateOrderReq buildDefault(OrderCalculateReqDTO dto) {
        PreCreateOrderReq res = new PreCreateOrderReq();
        res.setPartnerOrderCode(dto.getOrderId());
        res.setOrderSource(3);
        Long publishTime = dto.getPublishTime();
        if (Objects.isNull(publishTime)) {
            res.setOrderType(1);
            res.setRequireReceiveTime(System.currentTimeMillis() + 10 * 60 * 1000L);
        } else {
            res.setOrderType(3);
            res.setRequireReceiveTime(publishTime * 1000L);
        }

        res.setOrderAddTime(System.currentTimeMillis());
        res.setUseCoupon(0);
        res.setPositionSource(3);
        res.setReceiverAddress(dto.getToAddress());
        res.setReceiverLongitude(dto.getToLng());
        res.setReceiverLatitude(dto.getToLat());
        res.setGoodsTotalAmountCent(dto.getCargoPrice());
        res.setGoodsActualAmountCent(dto.getCargoPrice());
        String tips = dto.getTips();
        if (StringUtils.isEmpty(tips)) {
            res.setOrderTipAmountCent(0L);
        } else {
            res.setOrderTipAmountCent(new BigDecimal(tips).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue());
        }
        res.setGoodsWeight(dto.getCargoWeight());
        res.setGoodsCount(dto.getCargoNum());
        List<OrderItemOpenapiDTO> goodsItemList = new ArrayList<>();
        List<OrderCalculateReqDTO.ProductInfo> productInfoList = dto.getProductInfoList();
        if (!productInfoList.isEmpty()) {
            for (OrderCalculateReqDTO.ProductInfo info : productInfoList) {
                OrderItemOpenapiDTO temp = new OrderItemOpenapiDTO();
                temp.setItemId(info.getProductNo());
                temp.setItemName(info.getSkuName());
                temp.setItemQuantity(info.getCount());
                String skuPrice = info.getSkuPrice();
                long skuPriceCent = new BigDecimal(skuPrice).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
                temp.setItemAmountCent(skuPriceCent);
                temp.setItemActualAmountCent(skuPriceCent);
                temp.setItemSize(1);
                temp.setItemRemark("");
                goodsItemList.add(temp);
            }
        }
        res.setGoodsItemList(goodsItemList);
        return res;
    }

    @lombok.Generated
    public PreCreateOrderReq() {
    }

    @lombok.Generated
    public String getPartnerOrderCode() {
        return this.partnerOrderCode;
    }

    @lombok.Generated
    public String getTransportLongitude() {
        return this.transportLongitude;
    }

    @lombok.Generated
    public String getTransportLatitude() {
        return this.transportLatitude;
    }

    @lombok.Generated
    public String getTransportTel() {
        return this.transportTel;
    }

    @lombok.Generated
    public String getOutShopCode() {
        return this.outShopCode;
    }

    @lombok.Generated
    public long getChainStoreId() {
        return this.chainStoreId;
    }

    @lombok.Generated
    public int getOrderSource() {
        return this.orderSource;
    }

    @lombok.Generated
    public String getServiceGoodsId() {
        return this.serviceGoodsId;
    }

    @lombok.Generated
    public String getBaseGoodsId() {
        return this.baseGoodsId;
    }

    @lombok.Generated
    public int getOrderType() {
        return this.orderType;
    }

    @lombok.Generated
    public long getRequireReceiveTime() {
        return this.requireReceiveTime;
    }

    @lombok.Generated
    public long getOrderAddTime() {
        return this.orderAddTime;
    }

    @lombok.Generated
    public int getUseCoupon() {
        return this.useCoupon;
    }

    @lombok.Generated
    public long getExpectFetchTime() {
        return this.expectFetchTime;
    }

    @lombok.Generated
    public String getTransportAddress() {
        return this.transportAddress;
    }

    @lombok.Generated
    public int getPositionSource() {
        return this.positionSource;
    }

    @lombok.Generated
    public String getReceiverAddress() {
        return this.receiverAddress;
    }

    @lombok.Generated
    public String getReceiverLongitude() {
        return this.receiverLongitude;
    }

    @lombok.Generated
    public String getReceiverLatitude() {
        return this.receiverLatitude;
    }

    @lombok.Generated
    public String getGoodsTotalAmountCent() {
        return this.goodsTotalAmountCent;
    }

    @lombok.Generated
    public String getGoodsActualAmountCent() {
        return this.goodsActualAmountCent;
    }

    @lombok.Generated
    public long getOrderTipAmountCent() {
        return this.orderTipAmountCent;
    }

    @lombok.Generated
    public String getGoodsWeight() {
        return this.goodsWeight;
    }

    @lombok.Generated
    public int getGoodsCount() {
        return this.goodsCount;
    }

    @lombok.Generated
    public List<OrderItemOpenapiDTO> getGoodsItemList() {
        return this.goodsItemList;
    }

    @lombok.Generated
    public void setPartnerOrderCode(final String partnerOrderCode) {
        this.partnerOrderCode = partnerOrderCode;
    }

    @lombok.Generated
    public void setTransportLongitude(final String transportLongitude) {
        this.transportLongitude = transportLongitude;
    }

    @lombok.Generated
    public void setTransportLatitude(final String transportLatitude) {
        this.transportLatitude = transportLatitude;
    }

    @lombok.Generated
    public void setTransportTel(final String transportTel) {
        this.transportTel = transportTel;
    }

    @lombok.Generated
    public void setOutShopCode(final String outShopCode) {
        this.outShopCode = outShopCode;
    }

    @lombok.Generated
    public void setChainStoreId(final long chainStoreId) {
        this.chainStoreId = chainStoreId;
    }

    @lombok.Generated
    public void setOrderSource(final int orderSource) {
        this.orderSource = orderSource;
    }

    @lombok.Generated
    public void setServiceGoodsId(final String serviceGoodsId) {
        this.serviceGoodsId = serviceGoodsId;
    }

    @lombok.Generated
    public void setBaseGoodsId(final String baseGoodsId) {
        this.baseGoodsId = baseGoodsId;
    }

    @lombok.Generated
    public void setOrderType(final int orderType) {
        this.orderType = orderType;
    }

    @lombok.Generated
    public void setRequireReceiveTime(final long requireReceiveTime) {
        this.requireReceiveTime = requireReceiveTime;
    }

    @lombok.Generated
    public void setOrderAddTime(final long orderAddTime) {
        this.orderAddTime = orderAddTime;
    }

    @lombok.Generated
    public void setUseCoupon(final int useCoupon) {
        this.useCoupon = useCoupon;
    }

    @lombok.Generated
    public void setExpectFetchTime(final long expectFetchTime) {
        this.expectFetchTime = expectFetchTime;
    }

    @lombok.Generated
    public void setTransportAddress(final String transportAddress) {
        this.transportAddress = transportAddress;
    }

    @lombok.Generated
    public void setPositionSource(final int positionSource) {
        this.positionSource = positionSource;
    }

    @lombok.Generated
    public void setReceiverAddress(final String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    @lombok.Generated
    public void setReceiverLongitude(final String receiverLongitude) {
        this.receiverLongitude = receiverLongitude;
    }

    @lombok.Generated
    public void setReceiverLatitude(final String receiverLatitude) {
        this.receiverLatitude = receiverLatitude;
    }

    @lombok.Generated
    public void setGoodsTotalAmountCent(final String goodsTotalAmountCent) {
        this.goodsTotalAmountCent = goodsTotalAmountCent;
    }

    @lombok.Generated
    public void setGoodsActualAmountCent(final String goodsActualAmountCent) {
        this.goodsActualAmountCent = goodsActualAmountCent;
    }

    @lombok.Generated
    public void setOrderTipAmountCent(final long orderTipAmountCent) {
        this.orderTipAmountCent = orderTipAmountCent;
    }

    @lombok.Generated
    public void setGoodsWeight(final String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    @lombok.Generated
    public void setGoodsCount(final int goodsCount) {
        this.goodsCount = goodsCount;
    }

    @lombok.Generated
    public void setGoodsItemList(final List<OrderItemOpenapiDTO> goodsItemList) {
        this.goodsItemList = goodsItemList;
    }

    @lombok.Generated
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PreCreateOrderReq)) return false;
        final PreCreateOrderReq other = (PreCreateOrderReq) o;
        if (!other.canEqual(this)) return false;
        final Object this$partnerOrderCode = this.getPartnerOrderCode();
        final Object other$partnerOrderCode = other.getPartnerOrderCode();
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
        if (this.getChainStoreId() != other.getChainStoreId()) return false;
        if (this.getOrderSource() != other.getOrderSource()) return false;
        final Object this$serviceGoodsId = this.getServiceGoodsId();
        final Object other$serviceGoodsId = other.getServiceGoodsId();
        if (this$serviceGoodsId == null ? other$serviceGoodsId != null : !this$serviceGoodsId.equals(other$serviceGoodsId))
            return false;
        final Object this$baseGoodsId = this.getBaseGoodsId();
        final Object other$baseGoodsId = other.getBaseGoodsId();
        if (this$baseGoodsId == null ? other$baseGoodsId != null : !this$baseGoodsId.equals(other$baseGoodsId))
            return false;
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
        final Object this$goodsTotalAmountCent = this.getGoodsTotalAmountCent();
        final Object other$goodsTotalAmountCent = other.getGoodsTotalAmountCent();
        if (this$goodsTotalAmountCent == null ? other$goodsTotalAmountCent != null : !this$goodsTotalAmountCent.equals(other$goodsTotalAmountCent))
            return false;
        final Object this$goodsActualAmountCent = this.getGoodsActualAmountCent();
        final Object other$goodsActualAmountCent = other.getGoodsActualAmountCent();
        if (this$goodsActualAmountCent == null ? other$goodsActualAmountCent != null : !this$goodsActualAmountCent.equals(other$goodsActualAmountCent))
            return false;
        if (this.getOrderTipAmountCent() != other.getOrderTipAmountCent()) return false;
        final Object this$goodsWeight = this.getGoodsWeight();
        final Object other$goodsWeight = other.getGoodsWeight();
        if (this$goodsWeight == null ? other$goodsWeight != null : !this$goodsWeight.equals(other$goodsWeight))
            return false;
        if (this.getGoodsCount() != other.getGoodsCount()) return false;
        final Object this$goodsItemList = this.getGoodsItemList();
        final Object other$goodsItemList = other.getGoodsItemList();
        if (this$goodsItemList == null ? other$goodsItemList != null : !this$goodsItemList.equals(other$goodsItemList))
            return false;
        return true;
    }

    @lombok.Generated
    protected boolean canEqual(final Object other) {
        return other instanceof PreCreateOrderReq;
    }

    @lombok.Generated
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $partnerOrderCode = this.getPartnerOrderCode();
        result = result * PRIME + ($partnerOrderCode == null ? 43 : $partnerOrderCode.hashCode());
        final Object $transportLongitude = this.getTransportLongitude();
        result = result * PRIME + ($transportLongitude == null ? 43 : $transportLongitude.hashCode());
        final Object $transportLatitude = this.getTransportLatitude();
        result = result * PRIME + ($transportLatitude == null ? 43 : $transportLatitude.hashCode());
        final Object $transportTel = this.getTransportTel();
        result = result * PRIME + ($transportTel == null ? 43 : $transportTel.hashCode());
        final Object $outShopCode = this.getOutShopCode();
        result = result * PRIME + ($outShopCode == null ? 43 : $outShopCode.hashCode());
        final long $chainStoreId = this.getChainStoreId();
        result = result * PRIME + (int) ($chainStoreId >>> 32 ^ $chainStoreId);
        result = result * PRIME + this.getOrderSource();
        final Object $serviceGoodsId = this.getServiceGoodsId();
        result = result * PRIME + ($serviceGoodsId == null ? 43 : $serviceGoodsId.hashCode());
        final Object $baseGoodsId = this.getBaseGoodsId();
        result = result * PRIME + ($baseGoodsId == null ? 43 : $baseGoodsId.hashCode());
        result = result * PRIME + this.getOrderType();
        final long $requireReceiveTime = this.getRequireReceiveTime();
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
        final Object $goodsTotalAmountCent = this.getGoodsTotalAmountCent();
        result = result * PRIME + ($goodsTotalAmountCent == null ? 43 : $goodsTotalAmountCent.hashCode());
        final Object $goodsActualAmountCent = this.getGoodsActualAmountCent();
        result = result * PRIME + ($goodsActualAmountCent == null ? 43 : $goodsActualAmountCent.hashCode());
        final long $orderTipAmountCent = this.getOrderTipAmountCent();
        result = result * PRIME + (int) ($orderTipAmountCent >>> 32 ^ $orderTipAmountCent);
        final Object $goodsWeight = this.getGoodsWeight();
        result = result * PRIME + ($goodsWeight == null ? 43 : $goodsWeight.hashCode());
        result = result * PRIME + this.getGoodsCount();
        final Object $goodsItemList = this.getGoodsItemList();
        result = result * PRIME + ($goodsItemList == null ? 43 : $goodsItemList.hashCode());
        return result;
    }

    @lombok.Generated
    @Override
    public String toString() {
        return "PreCreateOrderReq(partnerOrderCode=" + this.getPartnerOrderCode() + ", transportLongitude=" + this.getTransportLongitude() + ", transportLatitude=" + this.getTransportLatitude() + ", transportTel=" + this.getTransportTel() + ", outShopCode=" + this.getOutShopCode() + ", chainStoreId=" + this.getChainStoreId() + ", orderSource=" + this.getOrderSource() + ", serviceGoodsId=" + this.getServiceGoodsId() + ", baseGoodsId=" + this.getBaseGoodsId() + ", orderType=" + this.getOrderType() + ", requireReceiveTime=" + this.getRequireReceiveTime() + ", orderAddTime=" + this.getOrderAddTime() + ", useCoupon=" + this.getUseCoupon() + ", expectFetchTime=" + this.getExpectFetchTime() + ", transportAddress=" + this.getTransportAddress() + ", positionSource=" + this.getPositionSource() + ", receiverAddress=" + this.getReceiverAddress() + ", receiverLongitude=" + this.getReceiverLongitude() + ", receiverLatitude=" + this.getReceiverLatitude() + ", goodsTotalAmountCent=" + this.getGoodsTotalAmountCent() + ", goodsActualAmountCent=" + this.getGoodsActualAmountCent() + ", orderTipAmountCent=" + this.getOrderTipAmountCent() + ", goodsWeight=" + this.getGoodsWeight() + ", goodsCount=" + this.getGoodsCount() + ", goodsItemList=" + this.getGoodsItemList() + ")";
    }
}
