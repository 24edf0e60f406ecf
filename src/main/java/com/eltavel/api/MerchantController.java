/*
 * Handles merchant management under /manage/merchant; each endpoint validates its request and
 * delegates to MerchantService. Saving and updating first require that the referenced account
 * exists. Saving also limits general-type accounts to one merchant. The two generate endpoints
 * have the service create development configuration for a merchant's test or formal environment.
 */
package com.eltavel.api;

import com.eltavel.enums.AccountTypeEnum;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.entity.Account;
import com.eltavel.pojo.vo.req.MerchantPageReqVO;
import com.eltavel.pojo.vo.req.SaveMerchantReqVO;
import com.eltavel.pojo.vo.req.UpdateMerchantReqVO;
import com.eltavel.pojo.vo.resp.MerchantRespVO;
import com.eltavel.service.AccountService;
import com.eltavel.service.MerchantService;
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

/**
 * 商户相关接口
 */
@RestController
@Api(tags = "商户相关接口")
@RequestMapping("/manage/merchant")
public class MerchantController {

    private static final Logger log = LoggerFactory.getLogger(MerchantController.class);

    @Autowired
    private MerchantService merchantService;

    @Autowired
    private AccountService accountService;

    @ApiOperation("保存商户信息")
    @PostMapping("/save")
    public BaseResponse save(@RequestBody @Validated SaveMerchantReqVO saveMerchantReqVO) {
        // The account is loaded first because its type decides whether the one-merchant limit
        // applies.
        Long accountId = saveMerchantReqVO.getAccountId();
        Account account = accountService.selectByPrimaryKey(accountId);
        if (account == null) {
            throw new BusinessException("accountId：" + accountId + " 对应的用户不存在！");
        }
        // Only GENERAL_ACCOUNT is limited: once its count is 1, a second save is refused. Other
        // account types may create any number of merchants.
        if (AccountTypeEnum.GENERAL_ACCOUNT.getValue().equals(account.getType())) {
            Long count = merchantService.getCountBYAccountId(accountId);
            if (count > 0) {
                throw new BusinessException("普通用户只能创建一个商户！");
            }
        }
        merchantService.save(saveMerchantReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("删除商户信息")
    @PostMapping("/deleteById")
    public BaseResponse deleteById(@RequestParam Long id) {
        return BaseResponse.success();
    }

    @ApiOperation("修改商户信息")
    @PostMapping("/update")
    public BaseResponse update(@RequestBody @Validated UpdateMerchantReqVO updateMerchantReqVO) {
        // Unlike save, update checks only that the account exists; no merchant count is checked.
        Long accountId = updateMerchantReqVO.getAccountId();
        Account account = accountService.selectByPrimaryKey(accountId);
        if (account == null) {
            throw new BusinessException("accountId：" + accountId + " 对应的用户不存在！");
        }

        merchantService.update(updateMerchantReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("查询商户信息")
    @GetMapping("/getById")
    public BaseResponse getById(@RequestParam Long id) {
        // Returns whatever the service yields for the id; this method does no existence check.
        MerchantRespVO merchantRespVO = merchantService.getById(id);
        return BaseResponse.success(merchantRespVO);
    }

    @ApiOperation("分页查询")
    @PostMapping("/getPage")
    public BaseResponse<PageResult> getPage(@RequestBody @Validated MerchantPageReqVO merchantPageReqVO) {
        // Paging parameters come in the validated request body, and the service builds the
        // PageResult.
        PageResult<MerchantRespVO> pageResult = merchantService.getPage(merchantPageReqVO);
        return BaseResponse.success(pageResult);
    }

    @ApiOperation("生成测试环境开发配置信息")
    @PostMapping("/generateTestDevelopmentConfig")
    public BaseResponse generateTestDevelopmentConfig(@RequestParam Long id) {
        // Throws BusinessException when id is null, so the service never receives a null id.
        if (id == null) {
            throw new BusinessException("id不能为空！");
        }
        merchantService.generateTestDevelopmentConfig(id);
        return BaseResponse.success();
    }

    @ApiOperation("生成正式环境开发配置信息")
    @PostMapping("/generateFormalDevelopmentConfig")
    public BaseResponse generateFormalDevelopmentConfig(@RequestParam Long id) {
        // Same null guard as the test-environment endpoint, then delegates to the
        // formal-environment generator.
        if (id == null) {
            throw new BusinessException("id不能为空！");
        }
        merchantService.generateFormalDevelopmentConfig(id);
        return BaseResponse.success();
    }


}
