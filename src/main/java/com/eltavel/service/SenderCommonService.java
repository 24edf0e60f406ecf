/*
 * Service contract for sender common records per merchant. It covers saving, updating and getting
 * detail for addresses, merchant lists and a page across all merchants, plus review passed and
 * rejected steps for SfMedical and Jd.
 */
package com.eltavel.service;

import com.eltavel.pojo.entity.SenderCommon;
import com.eltavel.pojo.vo.req.FindAllMerchantAddressPageReqVO;
import com.eltavel.pojo.vo.req.GetMerchantAddressDetailReqVO;
import com.eltavel.pojo.vo.req.JdReviewPassedReqVO;
import com.eltavel.pojo.vo.req.JdReviewRejectedReqVO;
import com.eltavel.pojo.vo.req.SaveSenderAddressReqVO;
import com.eltavel.pojo.vo.req.SfMedicalReviewPassedReqVO;
import com.eltavel.pojo.vo.req.SfMedicalReviewRejectedReqVO;
import com.eltavel.pojo.vo.req.UpdateSenderAddressReqVO;
import com.eltavel.pojo.vo.req.UpdateSenderCommonReqVO;
import com.ebaiyihui.framework.page.PageResult;

import java.util.List;
import java.util.Map;

/**
 * 寄件人通用信息表(SenderCommon)表服务接口
 *
 */
public interface SenderCommonService extends BaseService<SenderCommon, Long> {

    void saveSenderAddress(SaveSenderAddressReqVO saveSenderAddressReqVO);

    /**
     * Returns untyped maps, while findByMerchantId returns SenderCommon entities for the same
     * merchant id.
     */
    List<Map<String, Object>> findMerchantAddressList(Long merchantId);

    List<SenderCommon> findByMerchantId(Long merchantId);

    void updateSenderAddress(UpdateSenderAddressReqVO updateSenderAddressReqVO);

    Map<String, Object> getMerchantAddressDetail(GetMerchantAddressDetailReqVO getMerchantAddressDetailReqVO);

    /**
     * Review passed and rejected come in pairs per provider; each takes its own request VO and
     * returns nothing.
     */
    void sfMedicalReviewPassed(SfMedicalReviewPassedReqVO sfMedicalReviewPassedReqVO);

    void sfMedicalReviewRejected(SfMedicalReviewRejectedReqVO sfMedicalReviewRejectedReqVO);

    void jdReviewPassed(JdReviewPassedReqVO jdReviewPassedReqVO);

    void jdReviewRejected(JdReviewRejectedReqVO jdReviewRejectedReqVO);

    PageResult<Map<String, Object>> findAllMerchantAddressPage(FindAllMerchantAddressPageReqVO findAllMerchantAddressPageReqVO);

    /**
     * Takes no filter or paging arguments; for paging, use findAllMerchantAddressPage, which takes
     * a page request VO.
     */
    List<SenderCommon> findAll();

    /**
     * Updates from its own request VO, separate from updateSenderAddress.
     */
    void updateSenderCommon(UpdateSenderCommonReqVO updateSenderCommonReqVO);
}
