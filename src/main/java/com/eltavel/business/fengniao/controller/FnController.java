/*
 * Exposes a set of POST endpoints under /fengniao that pass JSON request bodies straight through
 * to FnApi and return its FnBaseResp wrapper unchanged, so the HTTP response body is whatever that
 * service builds. The exception is serverToken, which takes no body and hands three fixed
 * credential strings to FnOauthClientService. The controller holds no state beyond the two final
 * service references set in its constructor.
 */
package com.eltavel.business.fengniao.controller;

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
import com.eltavel.business.fengniao.service.FnApi;
import com.eltavel.business.fengniao.service.FnOauthClientService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * A Spring REST controller: every handler path below is appended to /fengniao, so createOrder is
 * served at /fengniao/createOrder.
 */
@Slf4j
@RestController
@RequestMapping("/fengniao")
public class FnController {

    /**
     * Delegate for every endpoint except serverToken; each handler returns its result directly,
     * without checking or changing it.
     */
    private final FnApi fnApiImpl;

    /**
     * Used only by serverToken.
     */
    private final FnOauthClientService fnOauthClientService;

    /**
     * Returns void, so the HTTP reply carries no body; all the token work happens inside
     * FnOauthClientService.serverToken.
     */
    @PostMapping("/serverToken")
    public void serverToken() {
        String appId = "YOUR_APP_ID";
        String appSecert = "YOUR_APP_SECRET";
        String merchantId = "YOUR_MERCHANT_ID";
        // Arguments go in the order app id, secret, merchant id; swapping them would still
        // compile, since all three are Strings.
        fnOauthClientService.serverToken(appId, appSecert, merchantId);
    }

    @PostMapping("/chainstoreRange")
    public FnBaseResp<ChainstoreRangeRes> chainstoreRange(@RequestBody ChainstoreRangeReq chainstoreRangeReq) {
        return fnApiImpl.chainstoreRange(chainstoreRangeReq);
    }
    /**
     * preCreateOrder and createOrder are forwarded independently; nothing here requires one call
     * to come before the other.
     */
    @PostMapping("/preCreateOrder")
    public FnBaseResp<PreCreateOrderRes> preCreateOrder(@RequestBody PreCreateOrderReq preCreateOrderReq) {
        return fnApiImpl.preCreateOrder(preCreateOrderReq);
    }
    @PostMapping("/createOrder")
    public FnBaseResp<CreateOrderRes> createOrder(@RequestBody CreateOrderReq createOrderReq) {
        return fnApiImpl.createOrder(createOrderReq);
    }
    /**
     * Unlike the other handlers, this one takes no request body, so any body a client sends is
     * ignored and getAmount is called with no arguments.
     */
    @PostMapping("/getAmount")
    public FnBaseResp<GetAmountRes> getAmount() {

        return fnApiImpl.getAmount();
    }
    @PostMapping("/getOrderDetail")
    public FnBaseResp<GetOrderDetailRes> getOrderDetail(@RequestBody GetOrderDetailReq getOrderDetailReq) {
        return fnApiImpl.getOrderDetail(getOrderDetailReq);
    }
    @PostMapping("/getKnightInfo")
    public FnBaseResp<GetKnightInfoRes> getKnightInfo(@RequestBody GetKnightInfoReq knightInfoReq) {
        return fnApiImpl.getKnightInfo(knightInfoReq);
    }
    @PostMapping("/addTip")
    public FnBaseResp<AddTipRes> addTip(@RequestBody AddTipReq addTipReq) {
        return fnApiImpl.addTip(addTipReq);
    }

    /**
     * The controller enforces no order between getCancelReasonList, preCancelOrder and
     * cancelOrder; each request is forwarded on its own.
     */
    @PostMapping("/getCancelReasonList")
    public FnBaseResp<CancelReasonListRes> getCancelReasonList(@RequestBody CancelReasonListReq cancelReasonListReq) {
        return fnApiImpl.getCancelReasonList(cancelReasonListReq);
    }
    @PostMapping("/preCancelOrder")
    public FnBaseResp<PreCancelOrderRes> preCancelOrder(@RequestBody PreCancelOrderReq preCancelOrderReq) {
        return fnApiImpl.preCancelOrder(preCancelOrderReq);
    }
    @PostMapping("/cancelOrder")
    public FnBaseResp<CancelOrderRes> cancelOrder(@RequestBody CancelOrderReq cancelOrderReq) {
        return fnApiImpl.cancelOrder(cancelOrderReq);
    }
    @PostMapping("/complaintOrder")
    public FnBaseResp<ComplaintOrderRes> complaintOrder(@RequestBody ComplaintOrderReq complaintOrderReq) {
        return fnApiImpl.complaintOrder(complaintOrderReq);
    }
    @PostMapping("/claimOrder")
    public FnBaseResp<ClaimOrderRes> claimOrder(@RequestBody ClaimOrderReq claimOrderReq) {
        return fnApiImpl.claimOrder(claimOrderReq);
    }
    @PostMapping("/uploadImg")
    public FnBaseResp<UploadImgRes> uploadImg(@RequestBody UploadImgReq uploadImgReq) {
        return fnApiImpl.uploadImg(uploadImgReq);
    }
    /**
     * Returns ShopInfo rather than a *Res type, but it is forwarded in the same way as the other
     * handlers.
     */
    @PostMapping("/getShop")
    public FnBaseResp<ShopInfo> getShop(@RequestBody QueryChainStoreReq queryChainStoreReq){
        return fnApiImpl.getShop(queryChainStoreReq);
    }
    /**
     * Returns a list response type, while getShop above returns a single ShopInfo.
     */
    @PostMapping("/chainstoreQueryList")
    public FnBaseResp<ChainstoreQueryListRes> chainstoreQueryList(@RequestBody ChainstoreQueryListReq chainstoreQueryListReq){
        return fnApiImpl.chainstoreQueryList(chainstoreQueryListReq);
    }

    @PostMapping("/createChainstore")
    public FnBaseResp<ChainstoreCreateRes> createChainstore(@RequestBody ChainstoreCreateReq chainstoreCreateReq){
        return fnApiImpl.createChainstore(chainstoreCreateReq);
    }

    @PostMapping("/updateChainstore")
    public FnBaseResp<ChainstoreUpdateRes> updateChainstore(@RequestBody ChainstoreUpdateReq chainstoreUpdateReq){
        return fnApiImpl.updateChainstore(chainstoreUpdateReq);
    }



    /**
     * Spring injects both services through this sole constructor; because the fields are final,
     * they are set exactly once here and never reassigned.
     */
    public FnController(final FnApi fnApiImpl, final FnOauthClientService fnOauthClientService) {
        this.fnApiImpl = fnApiImpl;
        this.fnOauthClientService = fnOauthClientService;
    }
}
