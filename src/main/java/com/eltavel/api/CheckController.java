/*
 * Serves a heartbeat at /check_health with no path prefix, returning whatever BaseResponse
 * SfMedicalService.checkHealth produces; the controller adds no status of its own, so the health
 * answer depends entirely on that service call.
 */
package com.eltavel.api;

import com.eltavel.service.SfMedicalService;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "心跳")
public class CheckController {
    private static final Logger log = LoggerFactory.getLogger(CheckController.class);

    @Autowired
    private SfMedicalService sfMedicalService;

    @ApiOperation("心跳")
    @GetMapping("/check_health")
    public BaseResponse checkHealth() {
        return sfMedicalService.checkHealth();
    }

}
