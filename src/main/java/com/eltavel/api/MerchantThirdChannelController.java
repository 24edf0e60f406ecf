/*
 * Serves merchant endpoints under /merchant. The channel lookup takes a merchant id from the path,
 * hands it to MerchantService and returns that service's response unchanged.
 */
package com.eltavel.api;

import com.eltavel.business.vo.StationCommonVO;
import com.eltavel.service.MerchantService;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 商户与渠道对应关系表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "商户相关接口")
@RequestMapping("/merchant")
public class MerchantThirdChannelController {

    private static final Logger log = LoggerFactory.getLogger(MerchantThirdChannelController.class);
    
    @Autowired
    private MerchantService merchantService;

    /**
     * Spring runs bean validation on the request body before this method is entered, so a body
     * that fails validation never reaches it.
     */
    @PostMapping("/save")
    public BaseResponse save(@RequestBody @Validated StationCommonVO stationCommonVO) {
        return BaseResponse.success();
    }

    /**
     * The merchantId path segment must convert to a Long, or Spring rejects the request before the
     * service is called.
     */
    @GetMapping("/channel_get/{merchantId}")
    public BaseResponse getChannel(@PathVariable Long merchantId) {
        return merchantService.getChannel(merchantId);
    }

}
