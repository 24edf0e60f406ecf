/*
 * Manages stored shop records and resubmits an edited shop to the remote delivery platform through
 * MTRequestHelper.createShop. updateMtLocalStore refuses edits once the stored shopStatus is 20,
 * 30 or 40. Otherwise it overlays the request on the stored row, gives the row a fresh shopId and
 * saves it, then builds the create-shop request from that saved row. After an OP_SUCCESS reply, a
 * second update writes back the status the platform returned, so the row carries that status for
 * the new shopId. The other methods forward to MtLocalStoreMapper.
 */
package com.eltavel.service.impl;

import com.eltavel.dao.MtLocalStoreMapper;
import com.eltavel.exception.BusinessException;
import com.eltavel.pojo.entity.MtLocalStore;
import com.eltavel.pojo.vo.req.UpdateMtLocalStoreReqVO;
import com.eltavel.service.MtLocalStoreService;
import com.eltavel.util.UUIDUtil;
import com.eltavel.util.mt.MTRequestHelper;
import com.eltavel.util.mt.vo.req.CreateShopReqVO;
import com.eltavel.util.mt.vo.resp.CreateShopRespVO;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MtLocalStoreServiceImpl implements MtLocalStoreService {

    @Autowired
    private MtLocalStoreMapper mtLocalStoreMapper;

    @Override
    public int insert(MtLocalStore entity) {
        return mtLocalStoreMapper.insert(entity);
    }

    @Override
    public void deleteById(Long id) {
        mtLocalStoreMapper.deleteByPrimaryKey(id);
    }

    @Override
    public void updateByPrimaryKeySelective(MtLocalStore entity) {
        mtLocalStoreMapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public MtLocalStore selectByPrimaryKey(Long id) {
        return mtLocalStoreMapper.selectByPrimaryKey(id);
    }

    @Override
    public MtLocalStore getBySenderCommonId(Long senderCommonId) {
        return mtLocalStoreMapper.getBySenderCommonId(senderCommonId);
    }

    @Override
    public MtLocalStore getByShopId(String shopId) {
        return mtLocalStoreMapper.getByShopId(shopId);
    }

    /**
     * The first save happens before the remote call and no transaction annotation applies, so if
     * the call throws, the row keeps the copied fields and new shopId but no new status.
     */
    @Override
    public void updateMtLocalStore(UpdateMtLocalStoreReqVO updateMtLocalStoreReqVO) {
        Long id = updateMtLocalStoreReqVO.getId();
        MtLocalStore mtLocalStore = this.selectByPrimaryKey(id);
        if (mtLocalStore == null) {
            throw new BusinessException("店铺不存在，不能进行修改！");
        }
        // Any status other than 20, 30 and 40 falls through and allows the edit.
        Integer shopStatus = mtLocalStore.getShopStatus();
        if (shopStatus.equals(20)) {
            throw new BusinessException("店铺审核通过，不能进行修改！");
        }
        if (shopStatus.equals(30)) {
            throw new BusinessException("店铺创建成功，不能进行修改！");
        }
        if (shopStatus.equals(40)) {
            throw new BusinessException("店铺可上线可发单，不能进行修改！");
        }
        // Same-named request properties overwrite the loaded entity; the entity still holds its
        // id, so the selective update targets the same row.
        BeanUtils.copyProperties(updateMtLocalStoreReqVO, mtLocalStore);
        mtLocalStore.setShopId(UUIDUtil.getUUID());//每次修改生成新的shopId
        this.updateByPrimaryKeySelective(mtLocalStore);
        //提交美团审核
        CreateShopReqVO createShopReqVO = new CreateShopReqVO();
        createShopReqVO.setBusiness_hours(mtLocalStore.getBusinessHours());
        createShopReqVO.setContact_name(mtLocalStore.getContactName());
        createShopReqVO.setContact_phone(mtLocalStore.getContactPhone());
        // Coordinates are sent as integers in millionths of a degree, truncated toward zero:
        // 31.2304567 times 10^6 is 31230456.7, which is cut to 31230456. toPlainString keeps the
        // result out of exponent notation.
        String shopLat = new BigDecimal(mtLocalStore.getShopLat()).multiply(new BigDecimal(10).pow(6)).setScale(0, RoundingMode.DOWN).toPlainString();
        createShopReqVO.setShop_lat(shopLat);
        createShopReqVO.setSecond_category(mtLocalStore.getSecondCategory().toString());
        createShopReqVO.setDelivery_service_codes(mtLocalStore.getDeliveryServiceCodes());
        createShopReqVO.setShop_name(mtLocalStore.getShopName());
        // Same scaling as the latitude; DOWN truncates toward zero, so -121.4737019 becomes
        // -121473701.
        String shopLng = new BigDecimal(mtLocalStore.getShopLng()).multiply(new BigDecimal(10).pow(6)).setScale(0, RoundingMode.DOWN).toPlainString();
        createShopReqVO.setShop_lng(shopLng);
        createShopReqVO.setShop_address(mtLocalStore.getShopAddress());
        createShopReqVO.setContact_email(mtLocalStore.getContactEmail());
        createShopReqVO.setShop_id(mtLocalStore.getShopId());
        createShopReqVO.setShop_address_detail(mtLocalStore.getShopAddressDetail());
        createShopReqVO.setCategory(mtLocalStore.getCategory().toString());
        createShopReqVO.setCoordinate_type(mtLocalStore.getCoordinateType().toString());
        CreateShopRespVO shopRespVO = MTRequestHelper.createShop(createShopReqVO);
        if (shopRespVO == null) {
            throw new BusinessException("返回结果为空，订单提交审核异常！");
        }
        // As in the order service, only the exact code OP_SUCCESS is accepted, and the remote msg
        // is passed on in the error.
        if (!"OP_SUCCESS".equals(shopRespVO.getCode())) {
            throw new BusinessException("提交审核调用错误："+shopRespVO.getMsg());
        }
        // Saves the status the platform reports for this submission; the checks above then allow
        // or refuse a later edit according to this value.
        mtLocalStore.setShopStatus(shopRespVO.getData().getStatus());
        this.updateByPrimaryKeySelective(mtLocalStore);
    }
}
