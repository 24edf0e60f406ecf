/*
 * Before a handler runs, reads the JSON request body and takes merchantId and channelType from it.
 * It then loads the matching MerchantThirdChannel rows and puts them into RequestHolder as a map
 * keyed by channel type. postHandle and afterCompletion both clear RequestHolder. afterCompletion
 * also runs when the handler threw, which is the case where postHandle is skipped. A body with no
 * merchantId passes through without anything being stored.
 */
package com.eltavel.common.interceptor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.exception.BusinessException;
import com.eltavel.service.impl.MerchantThirdChannelServiceImpl;
import com.eltavel.util.RequestHolder;
import com.eltavel.util.SpringContextUtil;
import com.google.common.base.Joiner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 身份信息注入
 *
 */
public class MtcInterceptor extends HandlerInterceptorAdapter {
    private static final Logger log = LoggerFactory.getLogger(MtcInterceptor.class);


    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        JSON json = getJsonData(request);
        Long merchantId;
        String channelType = "";
        if (json instanceof JSONObject) {
            log.info("get param is JsonObject!");
            JSONObject jsonObject = JSONObject.parseObject(json.toJSONString());
            merchantId = jsonObject.getLong("merchantId");
            channelType = jsonObject.getString("channelType");
        } else {
            log.info("get param is JSONArray!");
            JSONArray jsonArray = JSONArray.parseArray(json.toJSONString());
            // For an array body the merchant id comes from the first element alone, and an empty
            // array fails here with an index error.
            merchantId = jsonArray .getJSONObject(0).getLong("merchantId");
            List<String> strings=new ArrayList<>();
            // Channel types are collected from the last element to the first and joined with #, so
            // [{channelType:A},{channelType:B}] gives "B#A". An element without channelType adds
            // null, which makes the Joiner throw NullPointerException.
            for (int i = jsonArray.size()-1; i >=0; i--) {
                strings.add(jsonArray.getJSONObject(i).getString("channelType"));
            }
            channelType = Joiner.on("#").join(strings);
        }
        log.info("MtcInterceptor 拦截器获取 merchantId={},channelType={}", merchantId, channelType);
        // 仅在带有商户号的请求中注入身份信息；渠道类型为空或 UNKNOW 时注入该商户全部渠道
        if (ObjectUtils.allNotNull(merchantId)) {
            MerchantThirdChannelServiceImpl service = SpringContextUtil.getBean(MerchantThirdChannelServiceImpl.class);
            List<MerchantThirdChannel> mtc = new ArrayList<>();
            if(StringUtils.isBlank(channelType) || "UNKNOW".equals(channelType)){
                mtc.addAll( service.getListByMerchantId(merchantId));
            }else{

                // Splitting on # turns the joined value back into separate types, e.g. "B#A" into
                // [B, A]; a single type gives a one-element array.
                String[] s = channelType.split("#");
                mtc.addAll( service.getByMerchantIdAndTypes(merchantId, s));
            }



            // An empty result for a request that did carry a merchant id stops it with
            // BusinessException.
            if (CollectionUtils.isEmpty(mtc)) {
                throw new BusinessException("物流平台身份信息查询异常，请检查！");
            }
            // If two rows share a channel type the first one wins, so duplicate types do not
            // throw.
            Map<String, MerchantThirdChannel> map = mtc.stream().collect(Collectors.toMap(MerchantThirdChannel::getType, e -> e, (k1, k2) -> k1));

            RequestHolder.add(map);
            log.info(" Map<String,MerchantThirdChannel> map={}",map);
            return true;
        }

        return true;
    }


    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
        RequestHolder.remove();
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
        RequestHolder.remove();
    }


    /**
     * Reads the body line by line and joins the lines without separators. It returns a JSONObject
     * when the text parses to an object, and otherwise hands the text to JSONArray.parseArray.
     */
    public JSON getJsonData(HttpServletRequest request) throws IOException {
        // 输入流
        BufferedReader streamReader = new BufferedReader(new InputStreamReader(request.getInputStream(), "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String inputStr;
        while (ObjectUtils.allNotNull(inputStr = streamReader.readLine())) {
            sb.append(inputStr);
        }

        String s = sb.toString();
        Object obj = JSON.parse(s);
        if (obj instanceof JSONObject) {
            return JSONObject.parseObject(s);
        }

        return JSONArray.parseArray(s);
    }
}
