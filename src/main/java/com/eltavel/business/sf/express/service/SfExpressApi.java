/*
 * Declares four courier calls, each taking one request object and returning a typed response
 * wrapped in SfExpressBaseResp, plus a hook that is handed a task to run. The checked
 * UnsupportedEncodingException on the four calls lets an implementation that encodes and signs its
 * payload pass encoding failures up to callers.
 */
package com.eltavel.business.sf.express.service;

import com.eltavel.business.sf.express.req.SfExpressCancelOrderReq;
import com.eltavel.business.sf.express.req.SfExpressCreateOrderReq;
import com.eltavel.business.sf.express.req.SfExpressDeliverFeeReq;
import com.eltavel.business.sf.express.req.SfExpressFilterOrderReq;
import com.eltavel.business.sf.express.resp.SfExpressBaseResp;
import com.eltavel.business.sf.express.resp.SfExpressCancelOrderResp;
import com.eltavel.business.sf.express.resp.SfExpressCreateOrderResp;
import com.eltavel.business.sf.express.resp.SfExpressDeliverFeeResp;
import com.eltavel.business.sf.express.resp.SfExpressFilterOrderResp;

import java.io.UnsupportedEncodingException;

public interface SfExpressApi {

    SfExpressBaseResp<SfExpressFilterOrderResp> filterOrder(SfExpressFilterOrderReq sfExpressFilterOrderReq) throws UnsupportedEncodingException;

    SfExpressBaseResp<SfExpressDeliverFeeResp> getDeliverFee(SfExpressDeliverFeeReq sfExpressDeliverFeeReq) throws UnsupportedEncodingException;

    SfExpressBaseResp<SfExpressCreateOrderResp> createOrder(SfExpressCreateOrderReq sfExpressCreateOrderReq) throws UnsupportedEncodingException;

    SfExpressBaseResp<SfExpressCancelOrderResp> cancelOrder(SfExpressCancelOrderReq sfExpressCancelOrderReq) throws UnsupportedEncodingException;

    /**
     * Takes a task to run; the shown implementation runs it at once, with no queue or thread of
     * its own.
     */
    void callback(Runnable runnable);

}
