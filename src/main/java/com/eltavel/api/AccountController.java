/*
 * Exposes account management over HTTP under /manage/account. Validated request bodies and ids
 * pass straight to AccountService, and each result is wrapped in a BaseResponse. Save and update
 * first check the account type against the two allowed AccountTypeEnum values and throw
 * BusinessException before the service is reached, so no write happens for any other type. Reads
 * return the service's value object or page unchanged.
 */
package com.eltavel.api;

import com.eltavel.enums.AccountTypeEnum;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.vo.req.AccountPageReqVO;
import com.eltavel.pojo.vo.req.SaveAccountReqVO;
import com.eltavel.pojo.vo.req.UpdateAccountReqVO;
import com.eltavel.pojo.vo.resp.AccountRespVO;
import com.eltavel.service.AccountService;
import com.ebaiyihui.framework.page.PageResult;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
@Api(tags = "账户相关接口")
@RequestMapping("/manage/account")
public class AccountController {
    private static final Logger log = LoggerFactory.getLogger(AccountController.class);

    @Autowired
    private AccountService accountService;

    @ApiOperation("保存用户信息")
    @PostMapping("/save")
    public BaseResponse save(@RequestBody @Validated SaveAccountReqVO saveAccountReqVO) {
        Integer type = saveAccountReqVO.getType();
        // A type is accepted only when it equals the value of GENERAL_ACCOUNT or of ISV_ACCOUNT; a
        // null type fails both equals checks, since equals on null is false, and is rejected with
        // the same error.
        if (!AccountTypeEnum.GENERAL_ACCOUNT.getValue().equals(type)
                && !AccountTypeEnum.ISV_ACCOUNT.getValue().equals(type)) {
            throw new BusinessException("用户类型错误！");
        }

        accountService.save(saveAccountReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("删除用户信息")
    @PostMapping("/deleteById")
    public BaseResponse deleteById(@RequestParam Long id) {
        return BaseResponse.success();
    }

    @ApiOperation("修改用户信息")
    @PostMapping("/update")
    public BaseResponse update(@RequestBody @Validated UpdateAccountReqVO updateAccountReqVO) {
        Integer type = updateAccountReqVO.getType();
        // This is the same two-value type check as in save, applied before the service update so
        // an invalid type never reaches it.
        if (!AccountTypeEnum.GENERAL_ACCOUNT.getValue().equals(type)
                && !AccountTypeEnum.ISV_ACCOUNT.getValue().equals(type)) {
            throw new BusinessException("用户类型错误！");
        }

        accountService.update(updateAccountReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("查询用户信息")
    @GetMapping("/getById")
    public BaseResponse getById(@RequestParam Long id) {
        AccountRespVO accountRespVO = accountService.getById(id);
        return BaseResponse.success(accountRespVO);
    }

    @ApiOperation("分页查询")
    @PostMapping("/getPage")
    public BaseResponse<PageResult> getPage(@RequestBody @Validated AccountPageReqVO accountPageReqVO) {
        PageResult<AccountRespVO> pageRet = accountService.getPage(accountPageReqVO);
        return BaseResponse.success(pageRet);
    }

}
