/*
 * Declares the calls to the delivery platform's open API: store range lookup, order quoting and
 * creation, order detail, rider lookup, tipping, cancellation, complaints, claims, image upload
 * and store management. Each call returns its typed payload wrapped in FnBaseResp.
 */
package com.eltavel.business.fengniao.service;

import com.eltavel.business.fengniao.entity.base.FnBaseResp;
import com.eltavel.business.fengniao.entity.order.AddTipReq;
import com.eltavel.business.fengniao.entity.order.AddTipRes;
import com.eltavel.business.fengniao.entity.order.CancelOrderReq;
import com.eltavel.business.fengniao.entity.order.CancelOrderRes;
import com.eltavel.business.fengniao.entity.order.CancelReasonListReq;
import com.eltavel.business.fengniao.entity.order.CancelReasonListRes;
import com.eltavel.business.fengniao.entity.order.ChainstoreRangeReq;
import com.eltavel.business.fengniao.entity.order.ChainstoreRangeRes;
import com.eltavel.business.fengniao.entity.order.ClaimOrderReq;
import com.eltavel.business.fengniao.entity.order.ClaimOrderRes;
import com.eltavel.business.fengniao.entity.order.ComplaintOrderReq;
import com.eltavel.business.fengniao.entity.order.ComplaintOrderRes;
import com.eltavel.business.fengniao.entity.order.CreateOrderReq;
import com.eltavel.business.fengniao.entity.order.CreateOrderRes;
import com.eltavel.business.fengniao.entity.order.GetAmountRes;
import com.eltavel.business.fengniao.entity.order.GetKnightInfoReq;
import com.eltavel.business.fengniao.entity.order.GetKnightInfoRes;
import com.eltavel.business.fengniao.entity.order.GetOrderDetailReq;
import com.eltavel.business.fengniao.entity.order.GetOrderDetailRes;
import com.eltavel.business.fengniao.entity.order.PreCancelOrderReq;
import com.eltavel.business.fengniao.entity.order.PreCancelOrderRes;
import com.eltavel.business.fengniao.entity.order.PreCreateOrderReq;
import com.eltavel.business.fengniao.entity.order.PreCreateOrderRes;
import com.eltavel.business.fengniao.entity.shop.ChainstoreCreateReq;
import com.eltavel.business.fengniao.entity.shop.ChainstoreCreateRes;
import com.eltavel.business.fengniao.entity.shop.ChainstoreQueryListReq;
import com.eltavel.business.fengniao.entity.shop.ChainstoreQueryListRes;
import com.eltavel.business.fengniao.entity.shop.ChainstoreUpdateReq;
import com.eltavel.business.fengniao.entity.shop.ChainstoreUpdateRes;
import com.eltavel.business.fengniao.entity.shop.QueryChainStoreReq;
import com.eltavel.business.fengniao.entity.shop.ShopInfo;
import com.eltavel.business.fengniao.entity.shop.UploadImgReq;
import com.eltavel.business.fengniao.entity.shop.UploadImgRes;

/**
 * 蜂鸟开放平台接口
 */
public interface FnApi {

    FnBaseResp<ChainstoreRangeRes> chainstoreRange(ChainstoreRangeReq chainstoreRangeReq);

    /**
     * Quotes an order before it is placed; the reply gives the distance in meters and the list of
     * available goods quotes.
     */
    FnBaseResp<PreCreateOrderRes> preCreateOrder(PreCreateOrderReq preCreateOrderReq);

    FnBaseResp<CreateOrderRes> createOrder(CreateOrderReq createOrderReq);

    /**
     * Takes no request object, unlike every other call here.
     */
    FnBaseResp<GetAmountRes> getAmount();

    FnBaseResp<GetOrderDetailRes> getOrderDetail(GetOrderDetailReq getOrderDetailReq);

    FnBaseResp<GetKnightInfoRes> getKnightInfo(GetKnightInfoReq knightInfoReq);

    FnBaseResp<AddTipRes> addTip(AddTipReq addTipReq);

    FnBaseResp<CancelReasonListRes> getCancelReasonList(CancelReasonListReq cancelReasonListReq);

    /**
     * Reports the cancel cost in cents (actual_cancel_cost_cent) for an order named by platform
     * order id or partner order code, together with a cancel reason code. It can be called before
     * cancelOrder to learn that cost.
     */
    FnBaseResp<PreCancelOrderRes> preCancelOrder(PreCancelOrderReq preCancelOrderReq);

    FnBaseResp<CancelOrderRes> cancelOrder(CancelOrderReq cancelOrderReq);

    FnBaseResp<ComplaintOrderRes> complaintOrder(ComplaintOrderReq complaintOrderReq);

    FnBaseResp<ClaimOrderRes> claimOrder(ClaimOrderReq claimOrderReq);

    /**
     * The reply type declares no fields, so its data carries nothing typed.
     */
    FnBaseResp<UploadImgRes> uploadImg(UploadImgReq uploadImgReq);

    /**
     * The request can name the store by platform store id, merchant id or outer shop code.
     */
    FnBaseResp<ShopInfo> getShop(QueryChainStoreReq queryChainStoreReq);

    FnBaseResp<ChainstoreQueryListRes> chainstoreQueryList(ChainstoreQueryListReq chainstoreQueryListReq);

    /**
     * The image fields of the request carry hashes of uploaded images, not image bytes; the reply
     * gives the new platform store id.
     */
    FnBaseResp<ChainstoreCreateRes> createChainstore(ChainstoreCreateReq chainstoreCreateReq);

    /**
     * The store is named by chain_store_id. Unlike creation, the request has no settlement fields,
     * and the reply declares no fields.
     */
    FnBaseResp<ChainstoreUpdateRes> updateChainstore(ChainstoreUpdateReq chainstoreUpdateReq);
}
