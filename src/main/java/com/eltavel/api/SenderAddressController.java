/*
 * Admin endpoints for merchant sender addresses and for the store records tied to them for Meituan
 * and SF local delivery, plus review approve or reject actions for SF medical, JD and SF local
 * delivery. Each request body is validated by @Validated, then routed to one of four services.
 * Save and update of a full address first check that the merchant id in the common part matches
 * the Meituan store part and that the merchant exists. The single-record updates first load the
 * row by id. The query and review endpoints delegate directly, and every handler returns a success
 * BaseResponse when no exception is thrown.
 */
package com.eltavel.api;

import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.entity.Merchant;
import com.eltavel.pojo.entity.MtLocalStore;
import com.eltavel.pojo.entity.SenderCommon;
import com.eltavel.pojo.entity.SfLocalStore;
import com.eltavel.pojo.vo.req.FindAllMerchantAddressPageReqVO;
import com.eltavel.pojo.vo.req.GetMerchantAddressDetailReqVO;
import com.eltavel.pojo.vo.req.JdReviewPassedReqVO;
import com.eltavel.pojo.vo.req.JdReviewRejectedReqVO;
import com.eltavel.pojo.vo.req.SaveMtLocalStoreReqVO;
import com.eltavel.pojo.vo.req.SaveSenderAddressReqVO;
import com.eltavel.pojo.vo.req.SaveSenderCommonReqVO;
import com.eltavel.pojo.vo.req.SfLocalReviewPassedReqVO;
import com.eltavel.pojo.vo.req.SfLocalReviewRejectedReqVO;
import com.eltavel.pojo.vo.req.SfMedicalReviewPassedReqVO;
import com.eltavel.pojo.vo.req.SfMedicalReviewRejectedReqVO;
import com.eltavel.pojo.vo.req.UpdateMtLocalStoreReqVO;
import com.eltavel.pojo.vo.req.UpdateSenderAddressReqVO;
import com.eltavel.pojo.vo.req.UpdateSenderCommonReqVO;
import com.eltavel.pojo.vo.req.UpdateSfLocalStoreReqVO;
import com.eltavel.service.MerchantService;
import com.eltavel.service.MtLocalStoreService;
import com.eltavel.service.SenderCommonService;
import com.eltavel.service.SfLocalStoreService;
import com.ebaiyihui.framework.page.PageResult;
import com.ebaiyihui.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 发件人地址相关接口
 */
@Slf4j
@RestController
@Api(tags = "发件人地址相关接口")
@RequestMapping("/manage/sender/address")
public class SenderAddressController {

    /**
     * Service for the common sender address. Saves and updates of the whole address, address
     * queries and the SF medical and JD review actions all go through it.
     */
    @Autowired
    private SenderCommonService senderCommonService;
    /**
     * Used only to confirm that a merchant exists before a full address is saved or updated.
     */
    @Autowired
    private MerchantService merchantService;
    /**
     * Loads and updates the Meituan local store record for the single-store update endpoint.
     */
    @Autowired
    private MtLocalStoreService mtLocalStoreService;
    /**
     * Handles the SF local store record update and its review pass or reject actions.
     */
    @Autowired
    private SfLocalStoreService sfLocalStoreService;

    @ApiOperation("保存商户地址信息")
    @PostMapping("/save")
    public BaseResponse save(@RequestBody @Validated SaveSenderAddressReqVO saveSenderAddressReqVO) {
        SaveSenderCommonReqVO senderCommonReqVO = saveSenderAddressReqVO.getSaveSenderCommonReqVO();
        // The common part and the Meituan store part each carry a merchant id, and both must name
        // the same merchant. For example, 5 and 5 pass, while 5 and 6 throw BusinessException
        // before any lookup or write. equals is called on the common part's id, so that id must be
        // non-null.
        Long cMerchantId = senderCommonReqVO.getMerchantId();
        SaveMtLocalStoreReqVO mtLocalStoreReqVO = saveSenderAddressReqVO.getSaveMtLocalStoreReqVO();
        Long mtLocalStoreMerchantId = mtLocalStoreReqVO.getMerchantId();
        if (!cMerchantId.equals(mtLocalStoreMerchantId)) {
            throw new BusinessException("MerchantId不一致，参数校验不通过！");
        }
        // The existence check runs only after the id match, and the save only after both checks,
        // so a request that fails either check never reaches saveSenderAddress.
        Merchant merchant = merchantService.selectByPrimaryKey(cMerchantId);
        if (merchant == null) {
            throw new BusinessException("商户不存在，参数校验不通过！");
        }
        senderCommonService.saveSenderAddress(saveSenderAddressReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("更新商户地址信息")
    @PostMapping("/update")
    public BaseResponse update(@RequestBody @Validated UpdateSenderAddressReqVO updateSenderAddressReqVO) {
        UpdateSenderCommonReqVO updateSenderCommonReqVO = updateSenderAddressReqVO.getUpdateSenderCommonReqVO();
        // Same two checks and order as save, applied to the update VOs, before updateSenderAddress
        // is called.
        Long cMerchantId = updateSenderCommonReqVO.getMerchantId();
        UpdateMtLocalStoreReqVO updateMtLocalStoreReqVO = updateSenderAddressReqVO.getUpdateMtLocalStoreReqVO();
        Long mtLocalStoreMerchantId = updateMtLocalStoreReqVO.getMerchantId();
        if (!cMerchantId.equals(mtLocalStoreMerchantId)) {
            throw new BusinessException("MerchantId不一致，参数校验不通过！");
        }
        Merchant merchant = merchantService.selectByPrimaryKey(cMerchantId);
        if (merchant == null) {
            throw new BusinessException("商户不存在，参数校验不通过！");
        }
        senderCommonService.updateSenderAddress(updateSenderAddressReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("查询商户地址信息")
    @GetMapping("/findMerchantAddressList")
    public BaseResponse<List<Map<String, Object>>> findMerchantAddressList(@RequestParam Long merchantId) {
        List<Map<String, Object>> mapList = senderCommonService.findMerchantAddressList(merchantId);
        return BaseResponse.success(mapList);
    }

    @ApiOperation("查询商户地址详情")
    @PostMapping("/getMerchantAddressDetail")
    public BaseResponse<Map<String, Object>> getMerchantAddressDetail(@RequestBody @Validated GetMerchantAddressDetailReqVO getMerchantAddressDetailReqVO) {
        Map<String, Object> merchantAddressDetailMap = senderCommonService.getMerchantAddressDetail(getMerchantAddressDetailReqVO);
        return BaseResponse.success(merchantAddressDetailMap);
    }

    @ApiOperation("顺丰医疗配送-审核通过接口")
    @PostMapping("/sfMedicalReviewPassed")
    public BaseResponse sfMedicalReviewPassed(@RequestBody @Validated SfMedicalReviewPassedReqVO sfMedicalReviewPassedReqVO) {
        // No checks are made here beyond bean validation of the body. The two SF medical and two
        // JD review endpoints below all hand the VO straight to SenderCommonService.
        senderCommonService.sfMedicalReviewPassed(sfMedicalReviewPassedReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("顺丰医疗配送-拒绝审核接口")
    @PostMapping("/sfMedicalReviewRejected")
    public BaseResponse sfMedicalReviewRejected(@RequestBody @Validated SfMedicalReviewRejectedReqVO sfMedicalReviewRejectedReqVO) {
        senderCommonService.sfMedicalReviewRejected(sfMedicalReviewRejectedReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("京东配送-审核通过接口")
    @PostMapping("/jdReviewPassed")
    public BaseResponse jdReviewPassed(@RequestBody @Validated JdReviewPassedReqVO jdReviewPassedReqVO) {
        senderCommonService.jdReviewPassed(jdReviewPassedReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("京东配送-拒绝审核接口")
    @PostMapping("/jdReviewRejected")
    public BaseResponse jdReviewRejected(@RequestBody @Validated JdReviewRejectedReqVO jdReviewRejectedReqVO) {
        senderCommonService.jdReviewRejected(jdReviewRejectedReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("查询所有商户地址信息")
    @PostMapping("/findAllMerchantAddressList")
    public BaseResponse<PageResult<Map<String, Object>>> findAllMerchantAddressPage(@RequestBody @Validated FindAllMerchantAddressPageReqVO findAllMerchantAddressPageReqVO){
        PageResult<Map<String, Object>> page = senderCommonService.findAllMerchantAddressPage(findAllMerchantAddressPageReqVO);
        return BaseResponse.success(page);
    }

    @ApiOperation("更新公共地址参数信息")
    @PostMapping("/updateSenderCommon")
    public BaseResponse updateSenderCommon(@RequestBody @Validated UpdateSenderCommonReqVO updateSenderCommonReqVO) {
        // Loading the row by id first means a deleted or unknown id raises BusinessException
        // instead of reaching updateSenderCommon. The next two endpoints follow the same pattern
        // for their store tables.
        Long senderCommonId = updateSenderCommonReqVO.getId();
        SenderCommon senderCommon = senderCommonService.selectByPrimaryKey(senderCommonId);
        if(senderCommon == null){
            throw new BusinessException("数据已删除，更新失败！");
        }
        senderCommonService.updateSenderCommon(updateSenderCommonReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("更新美团同城店铺信息")
    @PostMapping("/updateMtLocalStore")
    public BaseResponse updateMtLocalStore(@RequestBody @Validated UpdateMtLocalStoreReqVO updateMtLocalStoreReqVO) {
        Long mtLocalStoreId = updateMtLocalStoreReqVO.getId();
        // Existence check against the Meituan store table, keyed by the VO's id.
        MtLocalStore mtLocalStore = mtLocalStoreService.selectByPrimaryKey(mtLocalStoreId);
        if(mtLocalStore == null){
            throw new BusinessException("数据已删除，更新失败！");
        }
        mtLocalStoreService.updateMtLocalStore(updateMtLocalStoreReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("更新顺丰同城店铺信息")
    @PostMapping("/updateSfLocalStore")
    public BaseResponse updateSfLocalStore(@RequestBody @Validated UpdateSfLocalStoreReqVO updateSfLocalStoreReqVO) {
        Long sfLocalStoreId = updateSfLocalStoreReqVO.getId();
        // Existence check against the SF local store table, keyed by the VO's id.
        SfLocalStore sfLocalStore = sfLocalStoreService.selectByPrimaryKey(sfLocalStoreId);
        if(sfLocalStore == null){
            throw new BusinessException("数据已删除，更新失败！");
        }
        sfLocalStoreService.updateSfLocalStore(updateSfLocalStoreReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("顺丰同城配送-审核通过接口")
    @PostMapping("/sfLocalReviewPassed")
    public BaseResponse sfLocalReviewPassed(@RequestBody @Validated SfLocalReviewPassedReqVO sfLocalReviewPassedReqVO) {
        // SF local review actions go to SfLocalStoreService, unlike the SF medical and JD reviews,
        // which go to SenderCommonService.
        sfLocalStoreService.sfLocalReviewPassed(sfLocalReviewPassedReqVO);
        return BaseResponse.success();
    }

    @ApiOperation("顺丰同城配送-拒绝审核接口")
    @PostMapping("/sfLocalReviewRejected")
    public BaseResponse sfLocalReviewRejected(@RequestBody @Validated SfLocalReviewRejectedReqVO sfLocalReviewRejectedReqVO) {
        sfLocalStoreService.sfLocalReviewRejected(sfLocalReviewRejectedReqVO);
        return BaseResponse.success();
    }
}
