/*
 * Manages a merchant's sender address: a SenderCommon row plus the rows linked to it by its id,
 * which are two SenderAddressChannel rows, one MtLocalStore and one SfLocalStore. Saving inserts
 * SenderCommon first, then builds its linked rows from that id. The MT store is then sent to
 * MTRequestHelper.createShop, and the status it returns is written back. Update methods first
 * reject edits once a review is marked passed, then rewrite the rows and resubmit the MT store.
 * Review methods only set status and reason fields on SenderCommon. The list methods return maps
 * keyed "senderCommon", "mtLocalStore", "sfLocalStore" and "senderAddressChannelList".
 */
package com.eltavel.service.impl;

import com.eltavel.dao.SenderCommonMapper;
import com.eltavel.enums.JdReviewStatusEnum;
import com.eltavel.enums.SfLocalReviewStatusEnum;
import com.eltavel.enums.SfMedicalReviewStatusEnum;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.entity.MtLocalStore;
import com.eltavel.pojo.entity.SenderAddressChannel;
import com.eltavel.pojo.entity.SenderCommon;
import com.eltavel.pojo.entity.SfLocalStore;
import com.eltavel.pojo.vo.req.FindAllMerchantAddressPageReqVO;
import com.eltavel.pojo.vo.req.GetMerchantAddressDetailReqVO;
import com.eltavel.pojo.vo.req.JdReviewPassedReqVO;
import com.eltavel.pojo.vo.req.JdReviewRejectedReqVO;
import com.eltavel.pojo.vo.req.SaveMtLocalStoreReqVO;
import com.eltavel.pojo.vo.req.SaveSenderAddressReqVO;
import com.eltavel.pojo.vo.req.SaveSenderCommonReqVO;
import com.eltavel.pojo.vo.req.SfLocalStoreReqVO;
import com.eltavel.pojo.vo.req.SfMedicalReviewPassedReqVO;
import com.eltavel.pojo.vo.req.SfMedicalReviewRejectedReqVO;
import com.eltavel.pojo.vo.req.UpdateMtLocalStoreReqVO;
import com.eltavel.pojo.vo.req.UpdateSenderAddressReqVO;
import com.eltavel.pojo.vo.req.UpdateSenderCommonReqVO;
import com.eltavel.pojo.vo.req.UpdateSfLocalStoreReqVO;
import com.eltavel.service.MtLocalStoreService;
import com.eltavel.service.SenderAddressChannelService;
import com.eltavel.service.SenderCommonService;
import com.eltavel.service.SfLocalStoreService;
import com.eltavel.util.UUIDUtil;
import com.eltavel.util.mt.MTRequestHelper;
import com.eltavel.util.mt.vo.req.CreateShopReqVO;
import com.eltavel.util.mt.vo.resp.CreateShopRespVO;
import com.ebaiyihui.framework.page.PageResult;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring singleton with no mutable state of its own; every method works only through the four
 * injected collaborators and the static MTRequestHelper call.
 */
@Service
public class SenderCommonServiceImpl implements SenderCommonService {

    @Autowired
    private SenderCommonMapper senderCommonMapper;
    @Autowired
    private MtLocalStoreService mtLocalStoreService;
    @Autowired
    private SenderAddressChannelService senderAddressChannelService;
    @Autowired
    private SfLocalStoreService sfLocalStoreService;

    /**
     * Delegates to the mapper. saveSenderAddress reads the SenderCommon id right after this call,
     * so the mapper insert must fill in the generated id on the entity.
     */
    @Override
    public int insert(SenderCommon entity) {
        return senderCommonMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        senderCommonMapper.deleteByPrimaryKey(id);
    }

    /**
     * Shared by every update path in this class; what reaches the database is decided by the
     * mapper's selective statement.
     */
    @Override
    public void updateByPrimaryKeySelective(SenderCommon entity) {
        senderCommonMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public SenderCommon selectByPrimaryKey(Long id) {
        return senderCommonMapper.selectByPrimaryKey(id);
    }

    /**
     * BusinessException is thrown here without a throws clause, so it is unchecked, and Spring's
     * default rollback undoes every insert below when the MT call fails. The remote createShop
     * call itself lies outside the database transaction and is not undone.
     */
    @Override
    @Transactional
    public void saveSenderAddress(SaveSenderAddressReqVO saveSenderAddressReqVO) {

        // All three nested request objects are required. Spring's BeanUtils.copyProperties rejects
        // a null source, so a missing one aborts the whole save.
        SaveSenderCommonReqVO senderCommonReqVO = saveSenderAddressReqVO.getSaveSenderCommonReqVO();
        SenderCommon senderCommon = new SenderCommon();
        // Copies properties that match by name and type. Status and viewId are set afterwards, so
        // they override anything the request carried.
        BeanUtils.copyProperties(senderCommonReqVO, senderCommon);
        // 数据状态：0=无效，1=有效
        senderCommon.setStatus(1);
        senderCommon.setViewId(UUIDUtil.getUUID());
        // Must run before the linked rows are built, since each of them stores
        // senderCommon.getId().
        insert(senderCommon);

        // 配送渠道【顺丰医疗】
        SenderAddressChannel sfSenderAddressChannel = new SenderAddressChannel();
        // Both channels are created enabled for every new address. Each one gets its own viewId,
        // unrelated to the parent's.
        sfSenderAddressChannel.setViewId(UUIDUtil.getUUID());
        sfSenderAddressChannel.setStatus(1);
        sfSenderAddressChannel.setChannelName("顺丰医疗配送");
        sfSenderAddressChannel.setSenderCommonId(senderCommon.getId());
        sfSenderAddressChannel.setEnabled(1);
        senderAddressChannelService.insert(sfSenderAddressChannel);

        // 配送渠道【京东】
        SenderAddressChannel jdSenderAddressChannel = new SenderAddressChannel();
        jdSenderAddressChannel.setViewId(UUIDUtil.getUUID());
        jdSenderAddressChannel.setStatus(1);
        jdSenderAddressChannel.setChannelName("京东物流");
        jdSenderAddressChannel.setSenderCommonId(senderCommon.getId());
        jdSenderAddressChannel.setEnabled(1);
        senderAddressChannelService.insert(jdSenderAddressChannel);

        // 美团门店信息&提交审核
        SaveMtLocalStoreReqVO mtLocalStoreReqVO = saveSenderAddressReqVO.getSaveMtLocalStoreReqVO();
        MtLocalStore mtLocalStore = new MtLocalStore();
        BeanUtils.copyProperties(mtLocalStoreReqVO, mtLocalStore);
        mtLocalStore.setStatus(1);
        // 商户门店id
        mtLocalStore.setShopId(UUIDUtil.getUUID());
        mtLocalStore.setViewId(UUIDUtil.getUUID());
        mtLocalStore.setSenderCommonId(senderCommon.getId());
        // Coordinates, contact details and address come from the sender request and overwrite any
        // like-named values copied from the store request at the copyProperties call above.
        mtLocalStore.setShopLng(senderCommonReqVO.getSenderLng());
        mtLocalStore.setShopLat(senderCommonReqVO.getSenderLat());
        // 坐标类型
        mtLocalStore.setCoordinateType(senderCommonReqVO.getCoordinateType());
        // 联系人名称
        mtLocalStore.setContactName(senderCommonReqVO.getSenderName());
        // 联系人电话
        mtLocalStore.setContactPhone(senderCommonReqVO.getSenderMobile());
        // 邮箱
        mtLocalStore.setContactEmail(senderCommonReqVO.getSenderEmail());
        // 详细地址
        mtLocalStore.setShopAddress(senderCommonReqVO.getSenderDetailedAddress());
        // Inserted before the remote call so the row exists even though its final shop status is
        // only known afterwards. The update at the end then writes that status.
        mtLocalStoreService.insert(mtLocalStore);

        // 顺丰同城信息
        SfLocalStoreReqVO sfLocalStoreReqVO = saveSenderAddressReqVO.getSfLocalStoreReqVO();
        SfLocalStore sfLocalStore = new SfLocalStore();
        BeanUtils.copyProperties(sfLocalStoreReqVO, sfLocalStore);
        sfLocalStore.setViewId(UUIDUtil.getUUID());
        sfLocalStore.setStatus(1);
        // The initial SF shop status is the literal 10 here, while updateSenderAddress resets it
        // through SfLocalReviewStatusEnum.PENDING.
        sfLocalStore.setShopStatus(10);
        sfLocalStore.setWhetherDockSystem(1);
        sfLocalStore.setSenderCommonId(senderCommon.getId());
        sfLocalStoreService.insert(sfLocalStore);

        // 调用美团API提交审核
        CreateShopReqVO createShopReqVO = new CreateShopReqVO();
        createShopReqVO.setBusiness_hours(mtLocalStore.getBusinessHours());
        // 联系人名称
        createShopReqVO.setContact_name(mtLocalStore.getContactName());
        // 联系人电话
        createShopReqVO.setContact_phone(mtLocalStore.getContactPhone());
        // 纬度，单位：微度（百万分之一度），只保留整数部分。
        // 例如29.518888传入29518888。
        String shopLat = new BigDecimal(mtLocalStore.getShopLat()).multiply(new BigDecimal(10).pow(6)).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
        createShopReqVO.setShop_lat(shopLat);
        // getSecondCategory, getCategory and getCoordinateType are dereferenced with toString(),
        // so a null in any of them throws and rolls the save back.
        createShopReqVO.setSecond_category(mtLocalStore.getSecondCategory().toString());
        // 配送服务代码
        createShopReqVO.setDelivery_service_codes(mtLocalStore.getDeliveryServiceCodes());
        // 门店名称。
        createShopReqVO.setShop_name(mtLocalStore.getShopName());
        // 经度，单位：微度（百万分之一度），只保留整数部分。
        String shopLng = new BigDecimal(mtLocalStore.getShopLng()).multiply(new BigDecimal(10).pow(6)).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
        createShopReqVO.setShop_lng(shopLng);
        createShopReqVO.setShop_address(mtLocalStore.getShopAddress());
        // 邮箱
        createShopReqVO.setContact_email(mtLocalStore.getContactEmail());
        // 商户门店id
        createShopReqVO.setShop_id(mtLocalStore.getShopId());
        createShopReqVO.setShop_address_detail(mtLocalStore.getShopAddressDetail());
        createShopReqVO.setCategory(mtLocalStore.getCategory().toString());
        // 坐标类型
        createShopReqVO.setCoordinate_type(mtLocalStore.getCoordinateType().toString());

        // Synchronous remote call. A null response and a non-OP_SUCCESS code are both turned into
        // BusinessException, which rolls back all rows written above.
        CreateShopRespVO createShopRespVO = MTRequestHelper.createShop(createShopReqVO);
        if (createShopRespVO == null) {
            throw new BusinessException("返回结果为空，订单提交审核异常！");
        }
        if (!"OP_SUCCESS".equals(createShopRespVO.getCode())) {
            throw new BusinessException("提交审核调用错误：" + createShopRespVO.getMsg());
        }
        // 门店状态以接口返回为准
        mtLocalStore.setShopStatus(createShopRespVO.getData().getStatus());
        mtLocalStoreService.updateByPrimaryKeySelective(mtLocalStore);

    }

    /**
     * Builds one map per SenderCommon row of the merchant. That costs one query for the list plus
     * three per row, so ten addresses mean thirty-one queries. With no rows, an empty list is
     * returned rather than null.
     */
    @Override
    public List<Map<String, Object>> findMerchantAddressList(Long merchantId) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        List<SenderCommon> senderCommonList = findByMerchantId(merchantId);
        if (senderCommonList != null && senderCommonList.size() > 0) {
            for (SenderCommon senderCommon : senderCommonList) {
                Long senderCommonId = senderCommon.getId();
                Map<String, Object> map = new HashMap<>();
                map.put("senderCommon", senderCommon);
                // The linked rows are looked up by SenderCommon id. Whatever those lookups return,
                // including null, is put into the map as is.
                MtLocalStore mtLocalStore = mtLocalStoreService.getBySenderCommonId(senderCommonId);
                map.put("mtLocalStore", mtLocalStore);
                SfLocalStore sfLocalStore = sfLocalStoreService.getBySenderCommonId(senderCommonId);
                map.put("sfLocalStore", sfLocalStore);
                List<SenderAddressChannel> senderAddressChannelList = senderAddressChannelService.findBySenderCommonId(senderCommonId);
                map.put("senderAddressChannelList", senderAddressChannelList);
                mapList.add(map);
            }
        }
        return mapList;
    }

    @Override
    public List<SenderCommon> findByMerchantId(Long merchantId) {
        return senderCommonMapper.findByMerchantId(merchantId);
    }

    /**
     * The guards run in this order: MT shop status, SF medical status, JD status, and later the SF
     * local store status. The first that matches throws, and the transaction undoes any writes
     * already made.
     */
    @Override
    @Transactional
    public void updateSenderAddress(UpdateSenderAddressReqVO updateSenderAddressReqVO) {

        UpdateSenderCommonReqVO updateSenderCommonReqVO = updateSenderAddressReqVO.getUpdateSenderCommonReqVO();
        // 美团商户门店
        UpdateMtLocalStoreReqVO updateMtLocalStoreReqVO = updateSenderAddressReqVO.getUpdateMtLocalStoreReqVO();

        // 判断美团门店状态是否允许修改
        Long id = updateMtLocalStoreReqVO.getId();
        // The store is loaded by the id in the request. A missing row or a null shopStatus ends in
        // a NullPointerException, not a BusinessException.
        MtLocalStore mtLocalStore = mtLocalStoreService.selectByPrimaryKey(id);
        Integer shopStatus = mtLocalStore.getShopStatus();
        // 【审核通过】的门店不能修改
        if (shopStatus.equals(20)) {
            throw new BusinessException("店铺审核通过，不能进行修改！");
        }
        if (shopStatus.equals(30)) {
            throw new BusinessException("店铺创建成功，不能进行修改！");
        }
        if (shopStatus.equals(40)) {
            throw new BusinessException("店铺可上线可发单，不能进行修改！");
        }

        // 顺丰医疗配送、京东状态
        Long senderCommonId = updateSenderCommonReqVO.getId();
        SenderCommon senderCommon = selectByPrimaryKey(senderCommonId);
        Integer sfMedicalStatus = senderCommon.getSfMedicalStatus();
        // The enum value is the receiver of equals, so a null sfMedicalStatus or jdStatus counts
        // as not passed and is let through.
        if (SfMedicalReviewStatusEnum.PASSED.getValue().equals(sfMedicalStatus)) {
            throw new BusinessException("顺丰医疗配送审核通过，不能进行修改！");
        }
        Integer jdStatus = senderCommon.getJdStatus();
        if (JdReviewStatusEnum.PASSED.getValue().equals(jdStatus)) {
            throw new BusinessException("京东配送审核通过，不能进行修改！");
        }

        // 更新 寄件配置
        BeanUtils.copyProperties(updateSenderCommonReqVO, senderCommon);
        // 数据状态：0-无效，1-有效
        senderCommon.setStatus(1);
        // The viewId is regenerated on every update, so any viewId held from an earlier read no
        // longer matches this row.
        senderCommon.setViewId(UUIDUtil.getUUID());
        updateByPrimaryKeySelective(senderCommon);

        // 更新 美团配置
        BeanUtils.copyProperties(updateMtLocalStoreReqVO, mtLocalStore);
        // 商户门店id
        mtLocalStore.setShopId(UUIDUtil.getUUID());
        mtLocalStore.setSenderCommonId(senderCommon.getId());
        mtLocalStore.setShopLng(updateSenderCommonReqVO.getSenderLng());
        mtLocalStore.setShopLat(updateSenderCommonReqVO.getSenderLat());
        // 坐标类型
        mtLocalStore.setCoordinateType(updateSenderCommonReqVO.getCoordinateType());
        // 联系人名称
        mtLocalStore.setContactName(updateSenderCommonReqVO.getSenderName());
        // 联系人电话
        mtLocalStore.setContactPhone(updateSenderCommonReqVO.getSenderMobile());
        // 邮箱
        mtLocalStore.setContactEmail(updateSenderCommonReqVO.getSenderEmail());
        // 详细地址
        mtLocalStore.setShopAddress(updateSenderCommonReqVO.getSenderDetailedAddress());
        mtLocalStoreService.updateByPrimaryKeySelective(mtLocalStore);

        // 已审核通过的顺丰同城门店不能修改
        UpdateSfLocalStoreReqVO updateSfLocalStoreReqVO = updateSenderAddressReqVO.getUpdateSfLocalStoreReqVO();
        Long sfLocalStoreId = updateSfLocalStoreReqVO.getId();
        SfLocalStore sfLocalStore = sfLocalStoreService.selectByPrimaryKey(sfLocalStoreId);
        if (SfLocalReviewStatusEnum.PASSED.getValue().equals(sfLocalStore.getShopStatus())) {
            throw new BusinessException("顺丰同城店铺已通过审核，当前修改操作失败！");
        }

        // 调用美团API提交审核
        CreateShopReqVO createShopReqVO = new CreateShopReqVO();
        createShopReqVO.setBusiness_hours(mtLocalStore.getBusinessHours());
        // 联系人名称
        createShopReqVO.setContact_name(mtLocalStore.getContactName());
        // 联系人电话
        createShopReqVO.setContact_phone(mtLocalStore.getContactPhone());
        // 纬度，单位：微度（百万分之一度），只保留整数部分。
        // 例如29.518888传入29518888。
        String shopLat = new BigDecimal(mtLocalStore.getShopLat()).multiply(new BigDecimal(10).pow(6)).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
        createShopReqVO.setShop_lat(shopLat);
        createShopReqVO.setSecond_category(mtLocalStore.getSecondCategory().toString());
        // 配送服务代码
        createShopReqVO.setDelivery_service_codes(mtLocalStore.getDeliveryServiceCodes());
        // 门店名称。
        createShopReqVO.setShop_name(mtLocalStore.getShopName());
        // 经度，单位：微度（百万分之一度），只保留整数部分。
        String shopLng = new BigDecimal(mtLocalStore.getShopLng()).multiply(new BigDecimal(10).pow(6)).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
        createShopReqVO.setShop_lng(shopLng);
        createShopReqVO.setShop_address(mtLocalStore.getShopAddress());
        // 邮箱
        createShopReqVO.setContact_email(mtLocalStore.getContactEmail());
        // 商户门店id
        createShopReqVO.setShop_id(mtLocalStore.getShopId());
        createShopReqVO.setShop_address_detail(mtLocalStore.getShopAddressDetail());
        createShopReqVO.setCategory(mtLocalStore.getCategory().toString());
        // 坐标类型
        createShopReqVO.setCoordinate_type(mtLocalStore.getCoordinateType().toString());
        // Same request building and response checks as in saveSenderAddress. The SF update below
        // runs only after the remote call succeeds.
        CreateShopRespVO createShopRespVO = MTRequestHelper.createShop(createShopReqVO);
        if (createShopRespVO == null) {
            throw new BusinessException("返回结果为空，订单提交审核异常！");
        }
        if (!"OP_SUCCESS".equals(createShopRespVO.getCode())) {
            throw new BusinessException("提交审核调用错误：" + createShopRespVO.getMsg());
        }
        // 门店状态以接口返回为准
        mtLocalStore.setShopStatus(createShopRespVO.getData().getStatus());
        mtLocalStoreService.updateByPrimaryKeySelective(mtLocalStore);

        // 更新 顺丰同城配置
        BeanUtils.copyProperties(updateSfLocalStoreReqVO, sfLocalStore);
        // 数据状态：0=无效，1=有效
        sfLocalStore.setViewId(UUIDUtil.getUUID());
        sfLocalStore.setStatus(1);
        // 审核状态重置为待审核
        sfLocalStore.setShopStatus(SfLocalReviewStatusEnum.PENDING.getValue());
        // 对接系统
        sfLocalStore.setWhetherDockSystem(1);
        sfLocalStoreService.updateByPrimaryKeySelective(sfLocalStore);

    }

    /**
     * Each of the three ids is used as given for its own lookup, and there are four queries in
     * all. The channels are fetched by senderCommonId, while the two stores come from their own
     * ids.
     */
    @Override
    public Map<String, Object> getMerchantAddressDetail(GetMerchantAddressDetailReqVO getMerchantAddressDetailReqVO) {

        Long senderCommonId = getMerchantAddressDetailReqVO.getSenderCommonId();
        Long mtLocalStoreId = getMerchantAddressDetailReqVO.getMtLocalStoreId();
        Long sfLocalStoreId = getMerchantAddressDetailReqVO.getSfLocalStoreId();

        Map<String, Object> map = new HashMap<>();

        SenderCommon senderCommon = selectByPrimaryKey(senderCommonId);
        map.put("senderCommon", senderCommon);
        MtLocalStore mtLocalStore = mtLocalStoreService.selectByPrimaryKey(mtLocalStoreId);
        map.put("mtLocalStore", mtLocalStore);
        List<SenderAddressChannel> senderAddressChannelList = senderAddressChannelService.findBySenderCommonId(senderCommonId);
        map.put("senderAddressChannelList", senderAddressChannelList);
        SfLocalStore sfLocalStore = sfLocalStoreService.selectByPrimaryKey(sfLocalStoreId);
        map.put("sfLocalStore", sfLocalStore);

        return map;
    }

    /**
     * A single selective update of one row. A missing row is reported as already deleted rather
     * than as a NullPointerException.
     */
    @Override
    public void sfMedicalReviewPassed(SfMedicalReviewPassedReqVO sfMedicalReviewPassedReqVO) {

        Long senderCommonId = sfMedicalReviewPassedReqVO.getSenderCommonId();
        SenderCommon senderCommon = selectByPrimaryKey(senderCommonId);
        if (senderCommon == null) {
            throw new BusinessException("数据已删除，审核失败！");
        }
        // 顺丰医疗配送-审核通过
        senderCommon.setSfMedicalStatus(SfMedicalReviewStatusEnum.PASSED.getValue());
        // The hospital code and secret key are stored as supplied by the reviewer, in the same
        // write that marks the review passed.
        senderCommon.setSfMedicalHospitalCode(sfMedicalReviewPassedReqVO.getSfMedicalHospitalCode());
        senderCommon.setSfMedicalSecretKey(sfMedicalReviewPassedReqVO.getSfMedicalSecretKey());
        // 顺丰医疗配送-驳回原因
        senderCommon.setSfMedicalRejectReason(null);
        updateByPrimaryKeySelective(senderCommon);
    }

    /**
     * The REJECTED value and the reason are written together in one update. Passing this status no
     * longer blocks the update methods.
     */
    @Override
    public void sfMedicalReviewRejected(SfMedicalReviewRejectedReqVO sfMedicalReviewRejectedReqVO) {

        Long senderCommonId = sfMedicalReviewRejectedReqVO.getSenderCommonId();
        SenderCommon senderCommon = selectByPrimaryKey(senderCommonId);
        if (senderCommon == null) {
            throw new BusinessException("数据已删除，审核失败！");
        }
        // 顺丰医疗配送-驳回
        senderCommon.setSfMedicalStatus(SfMedicalReviewStatusEnum.REJECTED.getValue());
        // 顺丰医疗配送-驳回原因
        senderCommon.setSfMedicalRejectReason(sfMedicalReviewRejectedReqVO.getRejectReason());
        updateByPrimaryKeySelective(senderCommon);
    }

    /**
     * Changes only jdStatus. Any earlier jdRejectReason stays in the row.
     */
    @Override
    public void jdReviewPassed(JdReviewPassedReqVO jdReviewPassedReqVO) {

        Long senderCommonId = jdReviewPassedReqVO.getSenderCommonId();
        SenderCommon senderCommon = selectByPrimaryKey(senderCommonId);
        if (senderCommon == null) {
            throw new BusinessException("数据已删除，审核失败！");
        }
        // 京东配送-审核通过
        senderCommon.setJdStatus(JdReviewStatusEnum.PASSED.getValue());
        updateByPrimaryKeySelective(senderCommon);
    }

    /**
     * Any rejection reason, including null, goes straight from the request into jdRejectReason.
     */
    @Override
    public void jdReviewRejected(JdReviewRejectedReqVO jdReviewRejectedReqVO) {

        Long senderCommonId = jdReviewRejectedReqVO.getSenderCommonId();
        SenderCommon senderCommon = selectByPrimaryKey(senderCommonId);
        if (senderCommon == null) {
            throw new BusinessException("数据已删除，审核失败！");
        }
        // 京东配送-驳回
        senderCommon.setJdStatus(JdReviewStatusEnum.REJECTED.getValue());
        // 京东配送-驳回原因
        senderCommon.setJdRejectReason(jdReviewRejectedReqVO.getRejectReason());
        updateByPrimaryKeySelective(senderCommon);
    }

    /**
     * PageHelper.startPage pages only the next MyBatis query on this thread, so findAll must come
     * right after it. The per-row lookups in the loop then run without paging.
     */
    @Override
    public PageResult<Map<String, Object>> findAllMerchantAddressPage(FindAllMerchantAddressPageReqVO findAllMerchantAddressPageReqVO) {

        List<Map<String, Object>> mapList = new ArrayList<>();

        PageHelper.startPage(findAllMerchantAddressPageReqVO.getPageNum(), findAllMerchantAddressPageReqVO.getPageSize());
        List<SenderCommon> senderCommonList = findAll();
        // PageInfo reads the page number, size and total that PageHelper attached to the list.
        // With pageNum 2, pageSize 10 and 25 rows, it gives rows 11 to 20 and 3 pages.
        PageInfo<SenderCommon> pageInfo = new PageInfo(senderCommonList);
        if (senderCommonList != null && senderCommonList.size() > 0) {
            for (SenderCommon senderCommon : senderCommonList) {
                Long senderCommonId = senderCommon.getId();
                Map<String, Object> map = new HashMap<>();
                map.put("senderCommon", senderCommon);
                MtLocalStore mtLocalStore = mtLocalStoreService.getBySenderCommonId(senderCommonId);
                map.put("mtLocalStore", mtLocalStore);
                SfLocalStore sfLocalStore = sfLocalStoreService.getBySenderCommonId(senderCommonId);
                map.put("sfLocalStore", sfLocalStore);
                List<SenderAddressChannel> senderAddressChannelList = senderAddressChannelService.findBySenderCommonId(senderCommonId);
                map.put("senderAddressChannelList", senderAddressChannelList);
                mapList.add(map);
            }
        }

        PageResult<Map<String, Object>> pageResult = new PageResult<>();
        pageResult.setPageNum(pageInfo.getPageNum());
        pageResult.setPageSize(pageInfo.getPageSize());
        Long total = pageInfo.getTotal();
        // The long total is narrowed with intValue, which is exact while the row count fits in an
        // int.
        pageResult.setTotal(total.intValue());
        pageResult.setTotalPages(pageInfo.getPages());
        pageResult.setContent(mapList);

        return pageResult;
    }

    /**
     * Unfiltered. findAllMerchantAddressPage depends on this being the first query issued after
     * startPage.
     */
    @Override
    public List<SenderCommon> findAll() {
        return senderCommonMapper.findAll();
    }

    @Override
    public void updateSenderCommon(UpdateSenderCommonReqVO updateSenderCommonReqVO) {

        // 判断是否存在
        Long senderCommonId = updateSenderCommonReqVO.getId();
        SenderCommon senderCommon = selectByPrimaryKey(senderCommonId);
        if (senderCommon == null) {
            throw new BusinessException("数据已删除，更新操作失败！");
        }

        // 顺丰医疗配送、京东配送是否允许修改
        Integer sfMedicalStatus = senderCommon.getSfMedicalStatus();
        if (SfMedicalReviewStatusEnum.PASSED.getValue().equals(sfMedicalStatus)) {
            throw new BusinessException("顺丰医疗配送审核通过，不能进行修改！");
        }
        Integer jdStatus = senderCommon.getJdStatus();
        if (JdReviewStatusEnum.PASSED.getValue().equals(jdStatus)) {
            throw new BusinessException("京东配送审核通过，不能进行修改！");
        }

        // 美团店铺状态是否允许修改
        MtLocalStore mtLocalStore = mtLocalStoreService.getBySenderCommonId(senderCommonId);
        Integer mtShopStatus = mtLocalStore.getShopStatus();
        // 【审核通过】的门店不能修改
        if (mtShopStatus.equals(20)) {
            throw new BusinessException("美团店铺审核通过，不能进行修改！");
        }
        if (mtShopStatus.equals(30)) {
            throw new BusinessException("美团店铺创建成功，不能进行修改！");
        }
        if (mtShopStatus.equals(40)) {
            throw new BusinessException("美团店铺可上线可发单，不能进行修改！");
        }

        // 更新 寄件配置
        BeanUtils.copyProperties(updateSenderCommonReqVO, senderCommon);
        updateByPrimaryKeySelective(senderCommon);

        // 更新 美团商户门店
        mtLocalStore.setShopId(UUIDUtil.getUUID());
        mtLocalStore.setSenderCommonId(senderCommon.getId());
        mtLocalStore.setShopLng(updateSenderCommonReqVO.getSenderLng());
        mtLocalStore.setShopLat(updateSenderCommonReqVO.getSenderLat());
        // 坐标类型
        mtLocalStore.setCoordinateType(updateSenderCommonReqVO.getCoordinateType());
        // 联系人名称
        mtLocalStore.setContactName(updateSenderCommonReqVO.getSenderName());
        // 联系人电话
        mtLocalStore.setContactPhone(updateSenderCommonReqVO.getSenderMobile());
        // 邮箱
        mtLocalStore.setContactEmail(updateSenderCommonReqVO.getSenderEmail());
        // 详细地址
        mtLocalStore.setShopAddress(updateSenderCommonReqVO.getSenderDetailedAddress());
        // Written before the remote call, and written again with the returned status once the call
        // succeeds.
        mtLocalStoreService.updateByPrimaryKeySelective(mtLocalStore);

        // 调用美团API提交审核
        CreateShopReqVO createShopReqVO = new CreateShopReqVO();
        createShopReqVO.setBusiness_hours(mtLocalStore.getBusinessHours());
        // 联系人名称
        createShopReqVO.setContact_name(mtLocalStore.getContactName());
        // 联系人电话
        createShopReqVO.setContact_phone(mtLocalStore.getContactPhone());
        // 纬度，单位：微度（百万分之一度），只保留整数部分。
        // 例如29.518888传入29518888。
        String shopLat = new BigDecimal(mtLocalStore.getShopLat()).multiply(new BigDecimal(10).pow(6)).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
        createShopReqVO.setShop_lat(shopLat);
        createShopReqVO.setSecond_category(mtLocalStore.getSecondCategory().toString());
        // 配送服务代码
        createShopReqVO.setDelivery_service_codes(mtLocalStore.getDeliveryServiceCodes());
        // 门店名称。
        createShopReqVO.setShop_name(mtLocalStore.getShopName());
        // 经度，单位：微度（百万分之一度），只保留整数部分。
        String shopLng = new BigDecimal(mtLocalStore.getShopLng()).multiply(new BigDecimal(10).pow(6)).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
        createShopReqVO.setShop_lng(shopLng);
        createShopReqVO.setShop_address(mtLocalStore.getShopAddress());
        // 邮箱
        createShopReqVO.setContact_email(mtLocalStore.getContactEmail());
        // 商户门店id
        createShopReqVO.setShop_id(mtLocalStore.getShopId());
        createShopReqVO.setShop_address_detail(mtLocalStore.getShopAddressDetail());
        createShopReqVO.setCategory(mtLocalStore.getCategory().toString());
        // 坐标类型
        createShopReqVO.setCoordinate_type(mtLocalStore.getCoordinateType().toString());
        // Same response rules as the other submissions, though the null-response message names the
        // MT store instead of an order.
        CreateShopRespVO createShopRespVO = MTRequestHelper.createShop(createShopReqVO);
        if (createShopRespVO == null) {
            throw new BusinessException("返回结果为空，美团门店信息提交审核异常！");
        }
        if (!"OP_SUCCESS".equals(createShopRespVO.getCode())) {
            throw new BusinessException("提交审核调用错误：" + createShopRespVO.getMsg());
        }
        // 门店状态以接口返回为准
        mtLocalStore.setShopStatus(createShopRespVO.getData().getStatus());
        mtLocalStoreService.updateByPrimaryKeySelective(mtLocalStore);

    }
}
