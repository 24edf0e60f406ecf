/*
 * Places local delivery orders and cancels them through MTRequestHelper, and keeps one
 * MtLocalOrder row per placed order through MtLocalOrderMapper. createOrder copies the caller's
 * request into the remote request type and calls createOrderByShop. It rejects a null reply, or
 * any code other than OP_SUCCESS, with BusinessException, and only then inserts a local row
 * carrying the ids from the reply. cancelOrder goes the other way: it loads that row by its local
 * id and reuses the stored mt_peisong_id and delivery id to build the cancel request, so it
 * depends on createOrder having saved them. The remaining methods pass straight through to the
 * mapper.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.MtLocalOrderMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.entity.MtLocalOrder;
import com.eltavel.pojo.vo.req.CancelMtLocalOrderReqVO;
import com.eltavel.pojo.vo.req.CreateMtLocalOrderReqVO;
import com.eltavel.pojo.vo.req.GetMtOrderInfoReqVO;
import com.eltavel.pojo.vo.resp.CancelMtLocalOrderRespVO;
import com.eltavel.pojo.vo.resp.CreateMtLocalOrderRespVO;
import com.eltavel.service.MtLocalOrderService;
import com.eltavel.util.mt.MTRequestHelper;
import com.eltavel.util.mt.vo.CancelOrderVO;
import com.eltavel.util.mt.vo.CreateOrderByShopVO;
import com.eltavel.util.mt.vo.req.CancelOrderReqVO;
import com.eltavel.util.mt.vo.req.CreateOrderByShopReqVO;
import com.eltavel.util.mt.vo.resp.CancelOrderRespVO;
import com.eltavel.util.mt.vo.resp.CreateOrderByShopRespVO;

import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MtLocalOrderServiceImpl implements MtLocalOrderService {

    /**
     * The single data-access dependency; every local read and write in this class goes through it,
     * including the insert in createOrder.
     */
    @Autowired
    private MtLocalOrderMapper mtLocalOrderMapper;

    @Override
    public int insert(MtLocalOrder entity) {
        return mtLocalOrderMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        mtLocalOrderMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(MtLocalOrder entity) {
        mtLocalOrderMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public MtLocalOrder selectByPrimaryKey(Long id) {
        return mtLocalOrderMapper.selectByPrimaryKey(id);
    }

    /**
     * Runs in one transaction that rolls back on any Exception. The remote order is placed before
     * the local insert, so a rollback undoes only the database write and not the remote call
     * already made.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class, BusinessException.class})
    public CreateMtLocalOrderRespVO createOrder(CreateMtLocalOrderReqVO createMtLocalOrderReqVO) {
        // The numeric request fields are turned into strings with toString. The required ones must
        // be non-null; an optional one left out stays null and is not sent.
        CreateOrderByShopReqVO createOrderByShopReqVO = new CreateOrderByShopReqVO();
        createOrderByShopReqVO.setDelivery_id(createMtLocalOrderReqVO.getDeliveryId().toString());
        createOrderByShopReqVO.setOrder_id(createMtLocalOrderReqVO.getOrderId());
        createOrderByShopReqVO.setShop_id(createMtLocalOrderReqVO.getShopId());
        createOrderByShopReqVO.setDelivery_service_code(createMtLocalOrderReqVO.getDeliveryServiceCode().toString());
        createOrderByShopReqVO.setReceiver_name(createMtLocalOrderReqVO.getReceiverName());
        createOrderByShopReqVO.setReceiver_address(createMtLocalOrderReqVO.getReceiverAddress());
        createOrderByShopReqVO.setReceiver_phone(createMtLocalOrderReqVO.getReceiverPhone());
        createOrderByShopReqVO.setReceiver_lng(createMtLocalOrderReqVO.getReceiverLng().toString());
        createOrderByShopReqVO.setReceiver_lat(createMtLocalOrderReqVO.getReceiverLat().toString());
        createOrderByShopReqVO.setCoordinate_type(createMtLocalOrderReqVO.getCoordinateType().toString());
        createOrderByShopReqVO.setGoods_value(createMtLocalOrderReqVO.getGoodsValue().toString());
        createOrderByShopReqVO.setGoods_height(Objects.toString(createMtLocalOrderReqVO.getGoodsHeight(), null));
        createOrderByShopReqVO.setGoods_width(Objects.toString(createMtLocalOrderReqVO.getGoodsWidth(), null));
        createOrderByShopReqVO.setGoods_length(Objects.toString(createMtLocalOrderReqVO.getGoodsLength(), null));
        createOrderByShopReqVO.setGoods_weight(createMtLocalOrderReqVO.getGoodsWeight().toString());
        createOrderByShopReqVO.setGoods_detail(createMtLocalOrderReqVO.getGoodsDetail());
        createOrderByShopReqVO.setGoods_pickup_info(createMtLocalOrderReqVO.getGoodsPickupInfo());
        createOrderByShopReqVO.setGoods_delivery_info(createMtLocalOrderReqVO.getGoodsDeliveryInfo());
        createOrderByShopReqVO.setExpected_pickup_time(Objects.toString(createMtLocalOrderReqVO.getExpectedPickupTime(), null));
        createOrderByShopReqVO.setExpected_delivery_time(Objects.toString(createMtLocalOrderReqVO.getExpectedDeliveryTime(), null));
        createOrderByShopReqVO.setOrder_type(createMtLocalOrderReqVO.getOrderType().toString());
        createOrderByShopReqVO.setPoi_seq(createMtLocalOrderReqVO.getPoiSeq());
        createOrderByShopReqVO.setNote(createMtLocalOrderReqVO.getNote());
        createOrderByShopReqVO.setCash_on_delivery(Objects.toString(createMtLocalOrderReqVO.getCashOnDelivery(), null));
        createOrderByShopReqVO.setCash_on_pickup(Objects.toString(createMtLocalOrderReqVO.getCashOnPickup(), null));
        createOrderByShopReqVO.setInvoice_title(createMtLocalOrderReqVO.getInvoiceTitle());
        // Blocking call to the remote create endpoint. Its reply is checked in two steps below
        // before any local state is written, so a rejected or empty reply leaves no row behind.
        CreateOrderByShopRespVO orderByShopRespVO = MTRequestHelper.createOrderByShop(createOrderByShopReqVO);
        if (orderByShopRespVO == null) {
            throw new BusinessException("返回结果为空，下单异常！");
        }
        // Only the exact code OP_SUCCESS counts as success, and the remote msg is appended so the
        // caller sees the reason. Putting the literal first also keeps a null code from throwing
        // NullPointerException.
        if (!"OP_SUCCESS".equals(orderByShopRespVO.getCode())) {
            throw new BusinessException("调用错误："+orderByShopRespVO.getMsg());
        }
        // The ids are taken from the reply rather than the request; mt_peisong_id comes only from
        // here and is what cancelOrder later sends back.
        CreateOrderByShopVO orderByShopVO = orderByShopRespVO.getData();
        Long deliveryId = orderByShopVO.getDelivery_id();
        String orderId = orderByShopVO.getOrder_id();
        String mtPeisongId = orderByShopVO.getMt_peisong_id();
        //保存本地实体
        MtLocalOrder mtLocalOrder = new MtLocalOrder();
        // Copies every same-named, type-compatible property from the request onto the new entity;
        // the setters that follow overwrite or add the fields this copy cannot supply.
        BeanUtils.copyProperties(createMtLocalOrderReqVO,mtLocalOrder);
        // 请求里的商户ID名为 merchant_id，copyProperties 复制不到 merchantId，回调推送要按它找商户
        mtLocalOrder.setMerchantId(createMtLocalOrderReqVO.getMerchant_id());
        // Every newly created local order starts with status 1.
        mtLocalOrder.setStatus(1);
        mtLocalOrder.setMtPeisongId(mtPeisongId);
        mtLocalOrder.setDeliveryId(deliveryId);
        mtLocalOrder.setOrderId(orderId);
        // this.insert is a plain call within the same object, so it runs inside createOrder's
        // transaction.
        this.insert(mtLocalOrder);
        CreateMtLocalOrderRespVO createMtLocalOrderRespVO = new CreateMtLocalOrderRespVO();
        // zwbyOrderId is the local row's id, read back after the insert; cancelOrder looks orders
        // up by this primary key.
        createMtLocalOrderRespVO.setZwbyOrderId(mtLocalOrder.getId());
        createMtLocalOrderRespVO.setDeliveryId(deliveryId);
        createMtLocalOrderRespVO.setOrderId(orderId);
        return createMtLocalOrderRespVO;
    }

    @Override
    public MtLocalOrder getByOrderId(String orderId) {
        return mtLocalOrderMapper.getByOrderId(orderId);
    }

    @Override
    public MtLocalOrder getMtOrderInfo(GetMtOrderInfoReqVO getMtOrderInfoReqVO) {
        return mtLocalOrderMapper.getMtOrderInfo(getMtOrderInfoReqVO);
    }

    /**
     * Reads the local row but writes nothing to it; only the remote side is changed, and no
     * transaction annotation applies here.
     */
    @Override
    public CancelMtLocalOrderRespVO cancelOrder(CancelMtLocalOrderReqVO cancelMtLocalOrderReqVO) {
        Long id = cancelMtLocalOrderReqVO.getId();
        // An unknown local id fails fast with BusinessException before any remote call is made.
        MtLocalOrder mtLocalOrder = this.selectByPrimaryKey(id);
        if (mtLocalOrder == null) {
            throw new BusinessException("订单不存在！");
        }
        String mtPeisongId = mtLocalOrder.getMtPeisongId();
        Long deliveryId = mtLocalOrder.getDeliveryId();
        CancelOrderReqVO cancelOrderReqVO = new CancelOrderReqVO();
        cancelOrderReqVO.setDelivery_id(String.valueOf(deliveryId));
        cancelOrderReqVO.setMt_peisong_id(mtPeisongId);
        String cancelReasonId = cancelMtLocalOrderReqVO.getCancel_reason_id();
        cancelOrderReqVO.setCancel_reason_id(cancelReasonId);
        String cancelReason = cancelMtLocalOrderReqVO.getCancel_reason();
        cancelOrderReqVO.setCancel_reason(cancelReason);
        // Unix time in whole seconds: integer division drops the milliseconds, so 1700000000999 ms
        // becomes 1700000000.
        Long timestamp = System.currentTimeMillis() / 1000;
        cancelOrderReqVO.setTimestamp(String.valueOf(timestamp));
        CancelOrderRespVO cancelOrderRespVO = MTRequestHelper.cancelOrder(cancelOrderReqVO);
        if (cancelOrderRespVO == null) {
            throw new BusinessException("返回结果为空，取消订单异常！");
        }
        if (!"OP_SUCCESS".equals(cancelOrderRespVO.getCode())) {
            throw new BusinessException("调用错误："+cancelOrderRespVO.getMsg());
        }
        // The response echoes the ids from the remote reply's data, plus the local id the caller
        // passed in, as byOrderId.
        CancelOrderVO cancelOrderVO = cancelOrderRespVO.getData();
        CancelMtLocalOrderRespVO cancelMtLocalOrderRespVO = new CancelMtLocalOrderRespVO();
        cancelMtLocalOrderRespVO.setMt_peisong_id(cancelOrderVO.getMt_peisong_id());
        cancelMtLocalOrderRespVO.setOrder_id(cancelOrderVO.getOrder_id());
        cancelMtLocalOrderRespVO.setDelivery_id(cancelOrderVO.getDelivery_id());
        cancelMtLocalOrderRespVO.setByOrderId(id);
        return cancelMtLocalOrderRespVO;
    }

}
