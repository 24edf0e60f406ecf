/*
 * Manages channel records under /manage/dic/channel and the set of channels opened for a merchant,
 * delegating every operation to DicChannelService. Write endpoints take validated request bodies
 * or a required id, call the service and answer with an empty success response, so any failure
 * surfaces only as an exception from the service. Reads return the service result as response
 * data; the paged query returns DicChannel entities as they are, not a separate response object.
 */
package com.eltavel.api;

import com.eltavel.pojo.entity.DicChannel;
import com.eltavel.pojo.vo.req.DicChannelPageReqVO;
import com.eltavel.pojo.vo.req.MerchantOpenedChannelRespVO;
import com.eltavel.pojo.vo.req.SaveDicChannelReqVO;
import com.eltavel.pojo.vo.req.UpdateDicChannelReqVO;
import com.eltavel.pojo.vo.req.UpdateMerchantOpenedChannelReqVO;
import com.eltavel.service.DicChannelService;
import com.ebaiyihui.framework.page.PageResult;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "渠道管理")
@RequestMapping("/manage/dic/channel")
public class DicChannelController {
    private static final Logger log = LoggerFactory.getLogger(DicChannelController.class);

    @Autowired
    private DicChannelService dicChannelService;

    @ApiOperation("保存渠道信息")
    @PostMapping("/save")
    public BaseResponse save(@RequestBody @Validated SaveDicChannelReqVO saveDicChannelReqVO) {
        dicChannelService.save(saveDicChannelReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("删除渠道信息")
    @PostMapping("/deleteById")
    public BaseResponse deleteById(@RequestParam Long id) {
        dicChannelService.deleteById(id);
        return BaseResponse.success();
    }

    @ApiOperation("修改渠道信息")
    @PostMapping("/update")
    public BaseResponse update(@RequestBody @Validated UpdateDicChannelReqVO updateDicChannelReqVO) {
        dicChannelService.update(updateDicChannelReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("分页查询")
    @PostMapping("/getPage")
    public BaseResponse<PageResult> getPage(@RequestBody @Validated DicChannelPageReqVO dicChannelPageReqVO) {
        PageResult<DicChannel> pageRet = dicChannelService.getPage(dicChannelPageReqVO);
        return BaseResponse.success(pageRet);
    }

    @ApiOperation("查询商户开通的渠道")
    @GetMapping("/findMerchantOpenedChannel")
    public BaseResponse findMerchantOpenedChannel(@RequestParam Long merchantId) {
        List<MerchantOpenedChannelRespVO> merchantOpenedChannelRespVOList = dicChannelService.findMerchantOpenedChannel(merchantId);
        return BaseResponse.success(merchantOpenedChannelRespVOList);
    }

    @ApiOperation("更新商户开通的渠道")
    @PostMapping("/updateMerchantOpenedChannel")
    public BaseResponse updateMerchantOpenedChannel(@RequestBody @Validated UpdateMerchantOpenedChannelReqVO updateMerchantOpenedChannelReqVO) {
        dicChannelService.updateMerchantOpenedChannel(updateMerchantOpenedChannelReqVO);
        return BaseResponse.success();
    }
}
