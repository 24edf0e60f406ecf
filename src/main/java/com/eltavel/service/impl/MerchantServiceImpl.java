/*
 * Manages merchant records through MerchantMapper, with thin passthroughs for insert, delete,
 * update and lookup that the higher-level methods reuse. save copies the request, forces status 1
 * and a fresh view id, then inserts. update, getById and the two config generators first load by
 * id and throw BusinessException when the row is missing. getPage runs a PageHelper-paged mapper
 * query and copies the paging figures into a PageResult. getChannel delegates to
 * MerchantThirdChannelService and turns any exception into an error response.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.MerchantMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.entity.Merchant;
import com.eltavel.pojo.vo.req.MerchantPageReqVO;
import com.eltavel.pojo.vo.req.SaveMerchantReqVO;
import com.eltavel.pojo.vo.req.UpdateMerchantReqVO;
import com.eltavel.pojo.vo.resp.MerchantRespVO;
import com.eltavel.business.po.MerchantThirdChannel;
import com.eltavel.service.MerchantService;
import com.eltavel.service.MerchantThirdChannelService;
import com.eltavel.util.UUIDUtil;
import com.ebaiyihui.framework.page.PageResult;
import com.ebaiyihui.framework.response.BaseResponse;
import com.ebaiyihui.framework.utils.UUIDUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 商户信息管理Service实现类
 */
@Service
public class MerchantServiceImpl implements MerchantService {
    private static final Logger log = LoggerFactory.getLogger(MerchantServiceImpl.class);
    @Autowired
    private MerchantMapper merchantMapper;
    @Autowired
    private MerchantThirdChannelService merchantThirdChannelService;

    @Override
    public int insert(Merchant entity) {
        // Returns the mapper's insert result unchanged.
        return merchantMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        merchantMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(Merchant entity) {
        merchantMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public Merchant selectByPrimaryKey(Long id) {
        return merchantMapper.selectByPrimaryKey(id);
    }

    @Override
    public void save(SaveMerchantReqVO saveMerchantReqVO) {
        Merchant merchant = new Merchant();
        // Copies matching properties first, so the status and view id set next override anything
        // the request carried.
        BeanUtils.copyProperties(saveMerchantReqVO, merchant);

        merchant.setStatus(1);
        // Each saved merchant gets a newly generated view id from UUIDUtils.
        merchant.setViewId(UUIDUtils.getUUID());

        insert(merchant);
    }

    @Override
    public void update(UpdateMerchantReqVO updateMerchantReqVO) {
        // Loading first lets a missing id fail with a clear BusinessException instead of an update
        // that touches no row.
        Merchant merchant = selectByPrimaryKey(updateMerchantReqVO.getId());
        if (merchant == null) {
            throw new BusinessException("商户户已删除！");
        }
        // Every matching property of the VO overwrites the loaded value, including null values the
        // VO carries.
        BeanUtils.copyProperties(updateMerchantReqVO,merchant);
        updateByPrimaryKeySelective(merchant);
    }

    @Override
    public PageResult<MerchantRespVO> getPage(MerchantPageReqVO merchantPageReqVO) {
        // 获取分页数据
        Integer pageNum = merchantPageReqVO.getPageNum();
        Integer pageSize = merchantPageReqVO.getPageSize();
        // PageHelper applies the paging to the next query run on this thread, so startPage must
        // stay directly before findByPageReqVO.
        PageHelper.startPage(pageNum, pageSize);
        List<MerchantRespVO> accountRespVOList = merchantMapper.findByPageReqVO(merchantPageReqVO);
        // PageInfo reads the page number, size, total and page count from the list the paged query
        // returned.
        PageInfo<MerchantRespVO> pageInfo = new PageInfo<MerchantRespVO>(accountRespVOList);
        PageResult<MerchantRespVO> pageResult = new PageResult<>();
        pageResult.setPageNum(pageInfo.getPageNum());
        pageResult.setPageSize(pageInfo.getPageSize());
        Long total = pageInfo.getTotal();
        // The long total is narrowed to int, which wraps for totals above Integer.MAX_VALUE.
        pageResult.setTotal(total.intValue());
        pageResult.setTotalPages(pageInfo.getPages());
        pageResult.setContent(accountRespVOList);
        return pageResult;
    }

    @Override
    public MerchantRespVO getById(Long id) {
        Merchant merchant = selectByPrimaryKey(id);
        if (merchant == null) {
            throw new BusinessException("该商户信息不存在！");
        }
        MerchantRespVO merchantRespVO = new MerchantRespVO();
        // Only properties with matching names and types are copied into the response object.
        BeanUtils.copyProperties(merchant,merchantRespVO);
        return  merchantRespVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void generateTestDevelopmentConfig(Long id) {
        Merchant merchant = selectByPrimaryKey(id);
        if (merchant == null) {
            throw new BusinessException("该商户信息不存在！");
        }
        String testAppId = merchant.getTestAppId();
        String testAppSecret = merchant.getTestAppSecret();
        // Generation is refused only when both values already exist. If just one is set, for
        // example an app id with a null secret, both are regenerated.
        if (testAppId != null && testAppSecret != null) {
            throw new BusinessException("测试环境开发配置信息已经生成，不可重复生成！");
        }
        // Each value is a fixed prefix plus a separate UUIDUtil value, so the app id and secret
        // differ from each other.
        merchant.setTestAppId("APPID" + UUIDUtil.getUUID());
        merchant.setTestAppSecret("APPSECRET" + UUIDUtil.getUUID());
        updateByPrimaryKeySelective(merchant);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void generateFormalDevelopmentConfig(Long id) {
        Merchant merchant = selectByPrimaryKey(id);
        if (merchant == null) {
            throw new BusinessException("该商户信息不存在！");
        }
        String formalAppId = merchant.getFormalAppId();
        String formalAppSecret = merchant.getFormalAppSecret();
        // Same rule as the test config, but checked against the formal app id and secret fields.
        if (formalAppId != null && formalAppSecret != null) {
            throw new BusinessException("正式环境开发配置信息已经生成，不可重复生成！");
        }
        merchant.setFormalAppId("APPID" + UUIDUtil.getUUID());
        merchant.setFormalAppSecret("APPSECRET" + UUIDUtil.getUUID());
        updateByPrimaryKeySelective(merchant);
    }

    @Override
    public Long getCountBYAccountId(Long accountId) {
        // Passes the account id straight to the mapper count query.
        return merchantMapper.getCountBYAccountId(accountId);
    }

    @Override
    public BaseResponse<Object> getChannel(Long merchantId) {
        log.info("merchant getChannel param={}", merchantId);
        // Any exception from the channel lookup is logged and becomes the generic error below; a
        // successful lookup returns the list as is, even when it is empty.
        try {
            List<MerchantThirdChannel> merchantThirdChannels = merchantThirdChannelService.getListByMerchantId(merchantId);
            return BaseResponse.success(merchantThirdChannels);
        } catch (Exception e) {
            log.error("merchant getChannel error,e=", e);
        }
        return BaseResponse.error("merchant getChannel error!");
    }
}
