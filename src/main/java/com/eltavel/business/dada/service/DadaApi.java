/*
 * Declares the calls made to Dada: fee quote, order creation, tip, cancellation, goods
 * confirmation, message confirmation, and shop add and update. Each takes a request object and
 * returns a DadaBaseResp wrapper. A separate notify hook takes a Runnable.
 */
package com.eltavel.business.dada.service;

import com.eltavel.business.dada.req.DaDaShopAddReq;
import com.eltavel.business.dada.req.DadaConfirmReq;
import com.eltavel.business.dada.req.DadaMsgReq;
import com.eltavel.business.dada.req.DadaOrderAddReq;
import com.eltavel.business.dada.req.DadaOrderCancelReq;
import com.eltavel.business.dada.req.DadaOrderTipReq;
import com.eltavel.business.dada.req.DadaShopUpdateReq;
import com.eltavel.business.dada.resp.DadaBaseResp;
import com.eltavel.business.dada.resp.DadaOrderAddResp;
import com.eltavel.business.dada.resp.DadaOrderCancelResp;
import com.eltavel.business.dada.resp.DadaShopAddResp;

public interface DadaApi {

    DadaBaseResp<DadaOrderAddResp> calculatePrice(DadaOrderAddReq req);


    DadaBaseResp<DadaOrderAddResp> addOrder(DadaOrderAddReq req);


    DadaBaseResp<Object> addTip(DadaOrderTipReq req);


    DadaBaseResp<DadaOrderCancelResp> orderCancel(DadaOrderCancelReq req);


    DadaBaseResp<Object> orderConfirm(DadaConfirmReq req);

    DadaBaseResp<Object> msgConfirm(DadaMsgReq dadaMsgReq);

    /**
     * Takes the work to run as a Runnable; the implementation shown runs it on the caller's
     * thread.
     */
    void notify(Runnable runnable);

    DadaBaseResp<DadaShopAddResp> shopAdd(DaDaShopAddReq[] reqs);


    DadaBaseResp<Object> shopEdit(DadaShopUpdateReq updateReq);


}
