/*
 * Wraps the same-city delivery API calls made through SFRequestHelper and keeps a local record of
 * each order created. Each remote call copies the caller's request VO into the helper's own VO by
 * matching property names, then sends it with the configured app id and secret. Only createOrder
 * also writes to the database, saving the caller's request, the full response and the remote order
 * id. A failure while saving is logged and not rethrown, so the caller still gets the remote
 * response. The other methods pass straight through to the mapper.
 */
package com.eltavel.service.impl;

import com.alibaba.fastjson.JSON;
import com.eltavel.dao.SfLocalOrderMapper;
import com.eltavel.pojo.entity.SfLocalOrder;
import com.eltavel.pojo.vo.req.SflCancelOrderReqVO;
import com.eltavel.pojo.vo.req.SflCreateOrderReqVO;
import com.eltavel.pojo.vo.req.SflGetCallbackInfoReqVO;
import com.eltavel.pojo.vo.req.SflListOrderFeedReqVO;
import com.eltavel.pojo.vo.req.SflPrCreateOrderReqVO;
import com.eltavel.service.SfLocalOrderService;
import com.eltavel.util.UUIDUtil;
import com.eltavel.util.sflocal.SFRequestHelper;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description: 顺丰同城相关
 */
@Service
public class SfLocalOrderServiceImpl implements SfLocalOrderService {

    /**
     * Used only by createOrder, to report a local record that could not be saved.
     */
    private static final Logger log = LoggerFactory.getLogger(SfLocalOrderServiceImpl.class);

    /**
     * The same app id and secret from configuration go with every SFRequestHelper call, whatever
     * merchant the request is for.
     */
    @Value("${sf-local.app-id}")
    private String sfAppId;

    @Value("${sf-local.app-secret}")
    private String sfAppSecret;

    @Autowired
    private SfLocalOrderMapper sfLocalOrderMapper;

    @Override
    public int insert(SfLocalOrder entity) {
        return sfLocalOrderMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        sfLocalOrderMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(SfLocalOrder entity) {
        sfLocalOrderMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public SfLocalOrder selectByPrimaryKey(Long id) {
        return sfLocalOrderMapper.selectByPrimaryKey(id);
    }

    @Override
    public PreCreateOrderRespVO prCreateOrder(SflPrCreateOrderReqVO sflPrCreateOrderReqVO) {
        PreCreateOrderReqVO preCreateOrderReqVO = new PreCreateOrderReqVO();
        // Spring's copyProperties copies only properties whose names and types match in both VOs,
        // so any field named differently in the helper VO stays unset.
        BeanUtils.copyProperties(sflPrCreateOrderReqVO, preCreateOrderReqVO);
        // The helper's response is returned as is, with no null check, unlike createOrder.
        PreCreateOrderRespVO preCreateOrderRespVO = SFRequestHelper.preCreateOrder(preCreateOrderReqVO, sfAppId, sfAppSecret);
        return preCreateOrderRespVO;
    }

    @Override
    public CancelOrderRespVO cancelOrder(SflCancelOrderReqVO sflCancelOrderReqVO) {
        CancelOrderReqVO cancelOrderReqVO = new CancelOrderReqVO();
        BeanUtils.copyProperties(sflCancelOrderReqVO, cancelOrderReqVO);
        // Same copy-then-call pattern as prCreateOrder, and the response is returned unchecked.
        CancelOrderRespVO cancelOrderRespVO = SFRequestHelper.cancelOrder(cancelOrderReqVO, sfAppId, sfAppSecret);
        return cancelOrderRespVO;
    }

    @Override
    public ListOrderFeedRespVO listOrderFeed(SflListOrderFeedReqVO sflListOrderFeedReqVO) {
        ListOrderFeedReqVO listOrderFeedReqVO = new ListOrderFeedReqVO();
        BeanUtils.copyProperties(sflListOrderFeedReqVO, listOrderFeedReqVO);
        // Feed results come straight from the helper and are not read from or saved to the local
        // table.
        ListOrderFeedRespVO listOrderFeedRespVO = SFRequestHelper.listOrderFeed(listOrderFeedReqVO, sfAppId, sfAppSecret);
        return listOrderFeedRespVO;
    }

    @Override
    public GetCallbackInfoRespVO getCallbackInfo(SflGetCallbackInfoReqVO sflGetCallbackInfoReqVO) {
        GetCallbackInfoReqVO getCallbackInfoReqVO = new GetCallbackInfoReqVO();
        BeanUtils.copyProperties(sflGetCallbackInfoReqVO, getCallbackInfoReqVO);
        // Same pattern again, and nothing local is read or changed.
        GetCallbackInfoRespVO getCallbackInfoRespVO = SFRequestHelper.getCallbackInfo(getCallbackInfoReqVO, sfAppId, sfAppSecret);
        return getCallbackInfoRespVO;
    }

    @Override
    public CreateOrderRespVO createOrder(SflCreateOrderReqVO sflCreateOrderReqVO) {
        // The merchant id is read from the caller's VO, not the copied one, and is stored only on
        // the local record.
        Long merchantId = sflCreateOrderReqVO.getMerchant_id();
        CreateOrderReqVO createOrderReqVO = new CreateOrderReqVO();
        BeanUtils.copyProperties(sflCreateOrderReqVO, createOrderReqVO);
        CreateOrderRespVO createOrderRespVO = SFRequestHelper.createOrder(createOrderReqVO, sfAppId, sfAppSecret);
        // With no response, nothing is saved and the caller gets null.
        if (createOrderRespVO == null) {
            return null;
        }

        // Any exception while building or inserting the record is caught, including one from a
        // response whose result is null, so saving never blocks the return.
        try {
            SfLocalOrder sfLocalOrder = new SfLocalOrder();
            // viewId is a new UUID string for each order and is separate from the primary key.
            sfLocalOrder.setViewId(UUIDUtil.getUUID());
            // Every newly saved order starts with status 1.
            sfLocalOrder.setStatus(1);
            sfLocalOrder.setMerchantId(merchantId);
            sfLocalOrder.setSfOrderId(createOrderRespVO.getResult().getSf_order_id());
            // The caller's original VO is serialized, so fields that copyProperties skipped still
            // appear in the stored request JSON.
            String reqJsonStr = JSON.toJSONString(sflCreateOrderReqVO);
            sfLocalOrder.setRequest(reqJsonStr);
            String respJsonStr = JSON.toJSONString(createOrderRespVO);
            sfLocalOrder.setResponse(respJsonStr);
            sfLocalOrder.setNotifyUrl(sflCreateOrderReqVO.getNotify_url());
            this.insert(sfLocalOrder);
        } catch (Exception e) {
            // The full response goes into the log so the remote order id can still be found when
            // the row was not saved.
            log.error("save sf local order failed, resp={}", JSON.toJSONString(createOrderRespVO), e);
        }
        // Returned whether or not the local save succeeded.
        return createOrderRespVO;
    }

    /**
     * Finds the row by the remote order id that createOrder stored in sfOrderId.
     */
    @Override
    public SfLocalOrder getBySfOrderId(String sfOrderId) {
        return sfLocalOrderMapper.getBySfOrderId(sfOrderId);
    }
}
