/*
 * Receives route push callbacks at POST /sfmedical/callback. Spring binds the JSON body to a
 * WaybillRouteVo, the method logs it, and the service's string result becomes the raw response
 * body.
 */
package com.eltavel.business.sf.medical.controller;

import com.eltavel.business.sf.medical.service.SfMedicalService2;
import com.eltavel.pojo.vo.sfmedical.WaybillRouteVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 顺丰的回调接口
 */
@RestController
@Api(tags = "顺丰医疗的回调接口")
@RequestMapping("/sfmedical")
public class SfMedicalCallbackController {
    private final static Logger log = LoggerFactory.getLogger(SfMedicalCallbackController.class);
    @Autowired
    private SfMedicalService2 sfMedicalService2;


    @ApiOperation("路由回调")
    @PostMapping("/callback")
    public String callback(@RequestBody WaybillRouteVo waybillRouteVo){
        // @RequestBody is required by default, so a missing body is rejected before this line and
        // toString is not called on null.
        log.info(waybillRouteVo.toString());
        // Whatever text the service returns is sent back unchanged, so the reply format is set by
        // the service alone.
        return sfMedicalService2.callback(waybillRouteVo);
    }

}
