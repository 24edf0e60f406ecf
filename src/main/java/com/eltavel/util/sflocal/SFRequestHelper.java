/*
 * Offers static calls for order pre-creation, creation, cancellation, order feed query and
 * callback detail query against the same-city delivery open API. Each one serializes the request
 * VO with fastjson and sends it through the shared proxy to SfLocalConfig.INTERFACE_PREFIX plus a
 * fixed path. It then rejects a null or empty reply and maps the reply to its response VO with
 * Gson. INTERFACE_PREFIX must be set before any call, since every URL starts with it.
 */
package com.eltavel.util.sflocal;

import com.alibaba.fastjson.JSON;
import com.eltavel.exception.BusinessException;
import com.eltavel.util.sflocal.vo.req.CancelOrderReqVO;
import com.eltavel.util.sflocal.vo.req.CreateOrderReqVO;
import com.eltavel.util.sflocal.vo.req.GetCallbackInfoReqVO;
import com.eltavel.util.sflocal.vo.req.ListOrderFeedReqVO;
import com.eltavel.util.sflocal.vo.req.PreCreateOrderReqVO;
import com.eltavel.util.sflocal.vo.resp.CancelOrderRespVO;
import com.eltavel.util.sflocal.vo.resp.CreateOrderRespVO;
import com.eltavel.util.sflocal.vo.resp.GetCallbackInfoRespVO;
import com.eltavel.util.sflocal.vo.resp.ListOrderFeedRespVO;
import com.eltavel.util.sflocal.vo.resp.PreCreateOrderRespVO;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SFRequestHelper {
	private final static Logger log = LoggerFactory.getLogger(SFRequestHelper.class);

	/**
	 * A single static instance is shared by every method and every caller of this class.
	 */
	private static final SFApiProxy sfApiProxy = new SFApiProxy();

	public static PreCreateOrderRespVO preCreateOrder(PreCreateOrderReqVO preCreateOrderReqVO, String appId,
			String appSecret) {
		// The same serialized string is both signed and posted, so the signature matches the exact
		// body sent.
		String jsonReqStr = JSON.toJSONString(preCreateOrderReqVO);
		String callResp = null;
		try {
			callResp = sfApiProxy.callApi(SfLocalConfig.INTERFACE_PREFIX + "/open/api/external/precreateorder", jsonReqStr, appId, appSecret);

			// A null or empty reply counts as a failure. Because this throw is inside the try, the
			// generic catch below wraps it again, so the final message is the call-failed text
			// followed by this empty-result text.
			if (callResp == null || "".equals(callResp)) {
				throw new BusinessException("顺丰同城急送预创建订单返回结果为空，调用失败！");
			}
		} catch (UnsupportedEncodingException e) {
			// An encoding failure from signing's getBytes("utf-8") gets its own message and is
			// logged at info level before being rethrown.
			log.info(e.getMessage());
			throw new BusinessException("顺丰同城急送签名编码异常！" + e.getMessage());
		} catch (Exception e) {
			// Any other failure from the proxy, including the empty-reply exception above, is
			// rethrown with the original message appended.
			log.info(e.getMessage());
			throw new BusinessException("顺丰同城急送预创建订单调用失败！" + e.getMessage());
		}
		// Parsing runs outside the try, so malformed JSON surfaces as Gson's own exception rather
		// than BusinessException. No field of the reply is checked here.
		Gson gson = new Gson();
		PreCreateOrderRespVO preCreateOrderRespVO = gson.fromJson(callResp, PreCreateOrderRespVO.class);
		return preCreateOrderRespVO;
	}

	public static CreateOrderRespVO createOrder(CreateOrderReqVO createOrderReqVO, String appId, String appSecret) {
		String jsonReqStr = JSON.toJSONString(createOrderReqVO);
		String callResp = null;
		try {
			// This is the same flow as preCreateOrder; only the path, the response type and the
			// failure texts differ.
			callResp = sfApiProxy.callApi(SfLocalConfig.INTERFACE_PREFIX + "/open/api/external/createorder", jsonReqStr, appId, appSecret);

			if (callResp == null || "".equals(callResp)) {
				throw new BusinessException("顺丰同城急送创建订单返回结果为空，调用失败！");
			}
		} catch (UnsupportedEncodingException e) {
			log.info(e.getMessage());
			throw new BusinessException("顺丰同城急送签名编码异常！" + e.getMessage());
		} catch (Exception e) {
			log.info(e.getMessage());
			throw new BusinessException("顺丰同城急送创建订单调用失败！" + e.getMessage());
		}
		Gson gson = new Gson();
		CreateOrderRespVO createOrderRespVO = gson.fromJson(callResp, CreateOrderRespVO.class);
		return createOrderRespVO;
	}

	public static CancelOrderRespVO cancelOrder(CancelOrderReqVO cancelOrderReqVO, String appId, String appSecret) {
		String jsonReqStr = JSON.toJSONString(cancelOrderReqVO);
		String callResp = null;
		try {
			// The cancel call uses cancel-specific texts in both catches, whereas preCreateOrder
			// and createOrder share one encoding-error message.
			callResp = sfApiProxy.callApi(SfLocalConfig.INTERFACE_PREFIX + "/open/api/external/cancelorder", jsonReqStr, appId, appSecret);

			if (callResp == null || "".equals(callResp)) {
				throw new BusinessException("顺丰同城急送取消订单返回结果为空，调用失败！");
			}
		} catch (UnsupportedEncodingException e) {
			log.info(e.getMessage());
			throw new BusinessException("顺丰同城急送取消订单签名编码异常！" + e.getMessage());
		} catch (Exception e) {
			log.info(e.getMessage());
			throw new BusinessException("顺丰同城急送取消订单调用失败！" + e.getMessage());
		}
		Gson gson = new Gson();
		CancelOrderRespVO cancelOrderRespVO = gson.fromJson(callResp, CancelOrderRespVO.class);
		return cancelOrderRespVO;
	}

	public static ListOrderFeedRespVO listOrderFeed(ListOrderFeedReqVO listOrderFeedReqVO, String appId, String appSecret) {
		String jsonReqStr = JSON.toJSONString(listOrderFeedReqVO);
		String callResp = null;
		try {
			// The order feed query returns any non-empty body, parsed as is.
			callResp = sfApiProxy.callApi(SfLocalConfig.INTERFACE_PREFIX + "/open/api/external/listorderfeed", jsonReqStr, appId, appSecret);

			if (callResp == null || "".equals(callResp)) {
				throw new BusinessException("顺丰同城急送订单查询返回结果为空，调用失败！");
			}
		} catch (UnsupportedEncodingException e) {
			log.info(e.getMessage());
			throw new BusinessException("顺丰同城急送订单查询签名编码异常！" + e.getMessage());
		} catch (Exception e) {
			log.info(e.getMessage());
			throw new BusinessException("顺丰同城急送订单查询调用失败！" + e.getMessage());
		}
		Gson gson = new Gson();
		ListOrderFeedRespVO listOrderFeedRespVO = gson.fromJson(callResp, ListOrderFeedRespVO.class);
		return listOrderFeedRespVO;
	}

	public static GetCallbackInfoRespVO getCallbackInfo(GetCallbackInfoReqVO getCallbackInfoReqVO, String appId, String appSecret) {
		String jsonReqStr = JSON.toJSONString(getCallbackInfoReqVO);
		String callResp = null;
		try {
			// The callback detail query follows the same pattern with its own path and messages.
			callResp = sfApiProxy.callApi(SfLocalConfig.INTERFACE_PREFIX + "/open/api/external/getcallbackinfo", jsonReqStr, appId, appSecret);

			if (callResp == null || "".equals(callResp)) {
				throw new BusinessException("顺丰同城急送回调详情查询返回结果为空，调用失败！");
			}
		} catch (UnsupportedEncodingException e) {
			log.info(e.getMessage());
			throw new BusinessException("顺丰同城急送回调详情查询签名编码异常！" + e.getMessage());
		} catch (Exception e) {
			log.info(e.getMessage());
			throw new BusinessException("顺丰同城急送回调详情查询调用失败！" + e.getMessage());
		}
		Gson gson = new Gson();
		GetCallbackInfoRespVO getCallbackInfoRespVO = gson.fromJson(callResp, GetCallbackInfoRespVO.class);
		return getCallbackInfoRespVO;
	}

	public static void main(String[] args) {
	}
}
