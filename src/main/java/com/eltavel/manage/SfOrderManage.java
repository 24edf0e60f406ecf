/*
 * Drives SF's XML order service for applying, searching, confirming or cancelling, filtering and
 * route queries. Each public method builds a request DTO and hands it to call. call wraps it with
 * XStream in a Request envelope, signs and posts it, and returns the Body element or throws
 * BusinessException. Apply, confirm and filter work on SfOrderEntity rows found by business id
 * with status VALID, writing one log row through saveLog when a log object exists. Route stores
 * nodes not seen before, and fail turns exceptions inside each try into an error BaseResponse.
 */
package com.eltavel.manage;

import com.eltavel.enums.SfOrderStateCodeEnum;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.dto.ApplyOrderDto;
import com.eltavel.pojo.dto.ConfirmOrderDto;
import com.eltavel.pojo.dto.FilterOrderDto;
import com.eltavel.pojo.dto.OrderSearchDto;
import com.eltavel.pojo.dto.RouteDto;
import com.eltavel.pojo.dto.SfApplyOrderDto;
import com.eltavel.pojo.dto.SfOrderConfirmDto;
import com.eltavel.pojo.dto.SfOrderFilterDto;
import com.eltavel.pojo.dto.SfOrderFilterOptionDto;
import com.eltavel.pojo.dto.SfOrderSearchDto;
import com.eltavel.pojo.dto.SfRouteDto;
import com.eltavel.pojo.entity.SfOrderEntity;
import com.eltavel.pojo.entity.SfOrderOperatorLogEntity;
import com.eltavel.pojo.entity.SfWaybillRouteEntity;
import com.eltavel.pojo.vo.ApplyOrderVO;
import com.eltavel.pojo.vo.ConfirmOrderVO;
import com.eltavel.pojo.vo.FilterOrderVO;
import com.eltavel.pojo.vo.RouteResponseVO;
import com.eltavel.pojo.vo.SearchOrderVO;
import com.eltavel.service.SfOrderOperatorLogService;
import com.eltavel.service.SfOrderService;
import com.eltavel.service.SfWaybillRouteService;
import com.eltavel.util.HttpUtils;
import com.ebaiyihui.framework.response.BaseResponse;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.naming.NoNameCoder;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.StringReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 顺丰订单业务：下单、查询、确认（取消）、筛单、路由，调用顺丰 XML 接口
 */
@Slf4j
@Service
public class SfOrderManage {

    /** 操作类型：1下单 2确认 3取消 4筛单 */
    private static final int TYPE_APPLY = 1;
    /**
     * Operator log type values; cancel and confirm share the OrderConfirmService call but are
     * logged with different types.
     */
    private static final int TYPE_CONFIRM = 2;
    private static final int TYPE_CANCEL = 3;
    private static final int TYPE_FILTER = 4;
    /** 操作返回状态：1成功 0失败 */
    private static final int SUCCESS = 1;
    /**
     * Operator log status values passed to saveLog.
     */
    private static final int FAIL = 0;
    /** 订单状态：1有效 0已取消 */
    private static final int VALID = 1;
    /**
     * Order row status; only VALID rows are looked up, so a row cancelled to 0 no longer blocks a
     * new application.
     */
    private static final int CANCELLED = 0;
    /** 处理类型：2取消 */
    private static final int DEAL_CANCEL = 2;
    /** 确认结果：2成功 */
    private static final int RES_SUCCESS = 2;
    /** 筛单结果：3不可收派 */
    private static final int FILTER_REFUSED = 3;

    /**
     * Endpoint, client code and checkword come from sf-order properties; the checkword is never
     * sent, only mixed into the verify code.
     */
    @Value("${sf-order.url}")
    private String url;

    @Value("${sf-order.client-code}")
    private String clientCode;

    @Value("${sf-order.checkword}")
    private String checkword;

    @Autowired
    private SfOrderService sfOrderService;

    @Autowired
    private SfOrderOperatorLogService sfOrderOperatorLogService;

    @Autowired
    private SfWaybillRouteService sfWaybillRouteService;

    /**
     * 申请顺丰订单：同一订单号已有有效订单时不再下单
     */
    public BaseResponse<ApplyOrderVO> applySfOrder(ApplyOrderDto dto) {
        // The duplicate check asks only for status VALID, so an earlier order cancelled to 0 is
        // ignored and a new one may be applied.
        if (sfOrderService.getByBusinessIdAndStatus(VALID, dto.getOrderId()) != null) {
            return BaseResponse.error("该订单已申请顺丰订单，请勿重复申请");
        }
        // Positional constructor: argument order must match SfApplyOrderDto's parameter list, and
        // since most arguments are strings a swap would still compile.
        SfApplyOrderDto order = new SfApplyOrderDto(dto.getOrderId(), dto.getSenderCompany(), dto.getSenderName(),
                dto.getSenderTel(), dto.getSenderMobile(), dto.getSenderProvince(), dto.getSenderCity(),
                dto.getSenderCounty(), dto.getSenderAddress(), dto.getReceiverName(), dto.getReceiverTel(),
                dto.getReceiverMobile(), dto.getReceiverProvince(), dto.getReceiverCity(), dto.getReceiverCounty(),
                dto.getReceiverAddress(), dto.getIsUnifiedWaybillNo(), dto.getRemark(), dto.getCargo());
        // The log starts without an order id because the order row is inserted only after SF
        // answers.
        SfOrderOperatorLogEntity operatorLog = newLog(TYPE_APPLY, null);
        try {
            // A reply without OrderResponse makes first return null and getAttribute throw; the
            // catch logs FAIL and returns the generic failure text.
            Element resp = first(call("OrderService", order, operatorLog), "OrderResponse");
            SfOrderEntity entity = new SfOrderEntity();
            entity.setBusinessId(dto.getOrderId());
            entity.setMailNo(resp.getAttribute("mailno"));
            entity.setOriginCode(resp.getAttribute("origincode"));
            entity.setDestCode(resp.getAttribute("destcode"));
            entity.setStatus(VALID);
            sfOrderService.insert(entity);
            // The log is linked to the new row and saved only after insert succeeds. If insert
            // throws, the catch still saves the log, with SF's request and response, as FAIL.
            operatorLog.setOrderId(entity.getId());
            saveLog(operatorLog, SUCCESS);
            ApplyOrderVO vo = new ApplyOrderVO();
            vo.setOrderId(entity.getBusinessId());
            vo.setMailNo(entity.getMailNo());
            vo.setOriginCode(entity.getOriginCode());
            vo.setDestCode(entity.getDestCode());
            return BaseResponse.success(vo);
        } catch (Exception e) {
            saveLog(operatorLog, FAIL);
            return fail("顺丰下单", e);
        }
    }

    /**
     * 查询顺丰订单
     */
    public BaseResponse<SearchOrderVO> searchOrder(OrderSearchDto dto) {
        try {
            // No log object is passed, so searching never writes an operator log.
            Element resp = first(call("OrderSearchService", new SfOrderSearchDto(dto.getOrderId()), null), "OrderResponse");
            SearchOrderVO vo = new SearchOrderVO();
            vo.setOrderId(resp.getAttribute("orderid"));
            vo.setMailNo(resp.getAttribute("mailno"));
            vo.setOriginCode(resp.getAttribute("origincode"));
            vo.setDestCode(resp.getAttribute("destcode"));
            vo.setOrderState(resp.getAttribute("order_state"));
            vo.setOrderStateDesc(SfOrderStateCodeEnum.getDisplay(vo.getOrderState()));
            return BaseResponse.success(vo);
        } catch (Exception e) {
            return fail("顺丰订单查询", e);
        }
    }

    /**
     * 确认或取消顺丰订单：只处理本系统下过的有效订单，取消成功后订单置为已取消
     */
    public BaseResponse<ConfirmOrderVO> confirmOrder(ConfirmOrderDto dto) {
        SfOrderEntity order = sfOrderService.getByBusinessIdAndStatus(VALID, dto.getOrderId());
        if (order == null) {
            return BaseResponse.error("顺丰订单不存在或已取消");
        }
        SfOrderConfirmDto confirm = new SfOrderConfirmDto();
        confirm.setOrderid(order.getBusinessId());
        // A non-blank mail number from the caller wins; a blank or null one falls back to the
        // number stored at application time.
        confirm.setMailno(StringUtils.isNotBlank(dto.getMailNo()) ? dto.getMailNo() : order.getMailNo());
        confirm.setDealtype(dto.getDealType());
        // Deal type 2 is a cancel and is logged as type 3; any other value is sent to SF as given
        // and logged as a confirm.
        boolean cancel = DEAL_CANCEL == dto.getDealType();
        SfOrderOperatorLogEntity operatorLog = newLog(cancel ? TYPE_CANCEL : TYPE_CONFIRM, order.getId());
        try {
            Element resp = first(call("OrderConfirmService", confirm, operatorLog), "OrderConfirmResponse");
            ConfirmOrderVO vo = new ConfirmOrderVO();
            vo.setOrderId(resp.getAttribute("orderid"));
            vo.setMailNo(resp.getAttribute("mailno"));
            // A missing or non-numeric res_status makes Integer.valueOf throw, which the catch
            // reports as a failure.
            vo.setResStatus(Integer.valueOf(resp.getAttribute("res_status")));
            // Any status other than 2, for example 1, returns an error that still carries the
            // parsed VO, and the order row is left unchanged.
            if (RES_SUCCESS != vo.getResStatus()) {
                saveLog(operatorLog, FAIL);
                return new BaseResponse<>(BaseResponse.ERROR, "订单号与运单号不匹配", vo);
            }
            // Only a successful cancel changes the stored row; a successful confirm keeps it
            // VALID.
            if (cancel) {
                order.setStatus(CANCELLED);
                sfOrderService.update(order);
            }
            saveLog(operatorLog, SUCCESS);
            return BaseResponse.success(vo);
        } catch (Exception e) {
            saveLog(operatorLog, FAIL);
            return fail("顺丰订单确认", e);
        }
    }

    /**
     * 顺丰筛单：不可收派时返回失败；订单号对应本系统有效订单时记下筛单结果
     */
    public BaseResponse<FilterOrderVO> filterOrder(FilterOrderDto dto) {
        SfOrderFilterOptionDto option = new SfOrderFilterOptionDto();
        // The sender's tel and full address go into the option, but for the receiver only tel and
        // region; the receiver's detailed address goes to SfOrderFilterDto directly.
        option.setJTel(dto.getSenderTel());
        option.setProvince(dto.getSenderProvince());
        option.setCity(dto.getSenderCity());
        option.setCounty(dto.getSenderCounty());
        option.setJAddress(dto.getSenderAddress());
        option.setDTel(dto.getReceiverTel());
        option.setDProvince(dto.getReceiverProvince());
        option.setDCity(dto.getReceiverCity());
        option.setDCounty(dto.getReceiverCounty());
        SfOrderFilterDto filter = new SfOrderFilterDto(dto.getFilterType(), dto.getOrderId(), dto.getReceiverAddress(), option);
        // A blank order id skips the lookup; with no matching VALID row, no log is created and
        // nothing is stored.
        SfOrderEntity order = StringUtils.isBlank(dto.getOrderId()) ? null
                : sfOrderService.getByBusinessIdAndStatus(VALID, dto.getOrderId());
        SfOrderOperatorLogEntity operatorLog = order == null ? null : newLog(TYPE_FILTER, order.getId());
        try {
            Element resp = first(call("OrderFilterService", filter, operatorLog), "OrderFilterResponse");
            FilterOrderVO vo = new FilterOrderVO();
            vo.setOrderId(resp.getAttribute("orderid"));
            vo.setFilterResult(Integer.valueOf(resp.getAttribute("filter_result")));
            vo.setOriginCode(resp.getAttribute("origincode"));
            vo.setDestCode(resp.getAttribute("destcode"));
            vo.setRemark(resp.getAttribute("remark"));
            // Only result 3 counts as refused; any other value returns success.
            boolean refused = FILTER_REFUSED == vo.getFilterResult();
            if (order != null) {
                // The filter result is stored even when refused, and the log status follows it:
                // FAIL for 3, SUCCESS otherwise.
                order.setFilterResult(vo.getFilterResult());
                sfOrderService.update(order);
                saveLog(operatorLog, refused ? FAIL : SUCCESS);
            }
            if (refused) {
                return new BaseResponse<>(BaseResponse.ERROR, "顺丰不可收派：" + vo.getRemark(), vo);
            }
            return BaseResponse.success(vo);
        } catch (Exception e) {
            // operatorLog may be null here; saveLog ignores null.
            saveLog(operatorLog, FAIL);
            return fail("顺丰筛单", e);
        }
    }

    /**
     * 查询顺丰路由，新的路由节点存入 sf_waybill_route
     */
    public BaseResponse<List<RouteResponseVO>> route(RouteDto dto) {
        SfRouteDto request = new SfRouteDto(dto.getTrackingType(), dto.getTrackingNumber(), dto.getMethodType(), dto.getCheckPhoneNo());
        try {
            List<RouteResponseVO> list = new ArrayList<>();
            // getElementsByTagName searches all descendants of Body, so every RouteResponse is
            // read, each nested Route giving one VO with the response's mailno and orderid.
            NodeList responses = call("RouteService", request, null).getElementsByTagName("RouteResponse");
            for (int i = 0; i < responses.getLength(); i++) {
                Element response = (Element) responses.item(i);
                NodeList routes = response.getElementsByTagName("Route");
                for (int j = 0; j < routes.getLength(); j++) {
                    Element route = (Element) routes.item(j);
                    RouteResponseVO vo = new RouteResponseVO();
                    vo.setMailNo(response.getAttribute("mailno"));
                    vo.setOrderId(response.getAttribute("orderid"));
                    vo.setAcceptTime(route.getAttribute("accept_time"));
                    vo.setAcceptAddress(route.getAttribute("accept_address"));
                    vo.setRemark(route.getAttribute("remark"));
                    vo.setOpCode(route.getAttribute("opcode"));
                    list.add(vo);
                    // Nodes are stored while the list is built; the returned list still includes
                    // nodes stored by earlier queries, since only storage skips them.
                    saveRoute(Long.valueOf(route.getAttribute("id")), vo);
                }
            }
            return BaseResponse.success(list);
        } catch (Exception e) {
            return fail("顺丰路由查询", e);
        }
    }

    /**
     * 按顺丰路由节点ID存路由，已存过的不再存
     */
    private void saveRoute(Long id, RouteResponseVO vo) throws Exception {
        // The SF route node id is the primary key, so querying the same waybill twice inserts each
        // node once.
        if (sfWaybillRouteService.queryById(id) != null) {
            return;
        }
        SfWaybillRouteEntity entity = new SfWaybillRouteEntity();
        entity.setId(id);
        entity.setMailNo(vo.getMailNo());
        entity.setOrderId(vo.getOrderId());
        // accept_time must match yyyy-MM-dd HH:mm:ss. A ParseException here ends the whole route
        // query as a failure, while nodes inserted before it stay stored.
        entity.setAcceptTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(vo.getAcceptTime()));
        entity.setAcceptAddress(vo.getAcceptAddress());
        entity.setRemark(vo.getRemark());
        entity.setOpCode(vo.getOpCode());
        sfWaybillRouteService.insert(entity);
    }

    /**
     * 调用顺丰 XML 接口：报文为 Request(service, Head=客户编码, Body=业务元素)，
     * 校验码为 Base64(MD5(报文 + 校验码密钥))，以表单 xml、verifyCode 提交。
     * 返回 Head 为 OK 时的 Body 元素，否则抛出带顺丰错误码和信息的业务异常
     */
    private Element call(String service, Object body, SfOrderOperatorLogEntity operatorLog) throws Exception {
        // A new XStream per call. NoNameCoder keeps underscores in names as they are instead of
        // XStream's default doubled underscore, and processAnnotations applies the DTO's
        // annotations before toXML.
        XStream xStream = new XStream(new DomDriver("UTF-8", new NoNameCoder()));
        xStream.processAnnotations(body.getClass());
        String xml = "<Request service=\"" + service + "\" lang=\"zh-CN\"><Head>" + clientCode + "</Head><Body>"
                + xStream.toXML(body) + "</Body></Request>";
        // The digest covers the exact posted text plus the checkword, so the two must stay
        // identical. The 16 MD5 bytes Base64-encode to 24 characters, as Base64(MD5(X + K)) for
        // envelope X and checkword K.
        String verifyCode = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5")
                .digest((xml + checkword).getBytes(StandardCharsets.UTF_8)));
        if (operatorLog != null) {
            operatorLog.setRequest(xml);
        }
        log.info("顺丰{}请求：{}", service, xml);
        // Both fields are URL-encoded as UTF-8 and joined into one form body.
        String response = HttpUtils.postForm(url, "xml=" + URLEncoder.encode(xml, StandardCharsets.UTF_8)
                + "&verifyCode=" + URLEncoder.encode(verifyCode, StandardCharsets.UTF_8));
        log.info("顺丰{}返回：{}", service, response);
        if (operatorLog != null) {
            operatorLog.setResponse(response);
        }
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(response))).getDocumentElement();
        // Head text must be exactly OK. Any other value reads the ERROR element, whose code
        // attribute and text become the exception's code and message.
        if (!"OK".equals(first(root, "Head").getTextContent())) {
            Element error = first(root, "ERROR");
            throw new BusinessException(error.getAttribute("code"), error.getTextContent());
        }
        // Callers then look up their own response element inside this Body.
        return first(root, "Body");
    }

    private static Element first(Element parent, String name) {
        // Returns the first matching descendant, or null when there is none; callers then fail on
        // use, inside their try.
        return (Element) parent.getElementsByTagName(name).item(0);
    }

    /**
     * Creates an unsaved log; only saveLog persists it.
     */
    private static SfOrderOperatorLogEntity newLog(int type, Long orderId) {
        SfOrderOperatorLogEntity operatorLog = new SfOrderOperatorLogEntity();
        operatorLog.setType(type);
        operatorLog.setOrderId(orderId);
        return operatorLog;
    }

    /**
     * A null log is a no-op, which is how search, route and unmatched filters skip logging.
     */
    private void saveLog(SfOrderOperatorLogEntity operatorLog, int status) {
        if (operatorLog == null) {
            return;
        }
        operatorLog.setStatus(status);
        sfOrderOperatorLogService.insert(operatorLog);
    }

    private static <T> BaseResponse<T> fail(String action, Exception e) {
        // A BusinessException, such as one built from SF's ERROR element, passes its message to
        // the caller and is logged without stack. Other exceptions are logged with stack, and the
        // caller gets the action plus 失败, for example 顺丰筛单失败.
        if (e instanceof BusinessException) {
            log.warn("{}失败：{}", action, e.getMessage());
            return BaseResponse.error(e.getMessage());
        }
        log.error("{}异常", action, e);
        return BaseResponse.error(action + "失败");
    }
}
