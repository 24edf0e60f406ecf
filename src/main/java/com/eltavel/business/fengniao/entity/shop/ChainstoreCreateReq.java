package com.eltavel.business.fengniao.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 创建门店（图片字段为上传后的图片 hash）
 */
@Data
public class ChainstoreCreateReq {

    /**
     * 门店名称
     */
    @JSONField(name = "head_shop_name")
    private String headShopName;

    /**
     * 分店名称
     */
    @JSONField(name = "branch_shop_name")
    private String branchShopName;

    /**
     * 门店类型
     */
    @JSONField(name = "chain_store_type")
    private Integer chainStoreType;

    /**
     * 联系电话
     */
    @JSONField(name = "contact_phone")
    private String contactPhone;

    /**
     * 门店地址
     */
    @JSONField(name = "address")
    private String address;

    /**
     * 经度
     */
    @JSONField(name = "longitude")
    private String longitude;

    /**
     * 纬度
     */
    @JSONField(name = "latitude")
    private String latitude;

    /**
     * 坐标来源
     */
    @JSONField(name = "position_source")
    private Integer positionSource;

    /**
     * 外部门店编码
     */
    @JSONField(name = "out_shop_code")
    private String outShopCode;

    /**
     * 经营品类
     */
    @JSONField(name = "category_id")
    private Integer categoryId;

    /**
     * 店主姓名
     */
    @JSONField(name = "owner_name")
    private String ownerName;

    /**
     * 店主身份证号
     */
    @JSONField(name = "owner_id_num")
    private String ownerIdNum;

    /**
     * 手持证件照
     */
    @JSONField(name = "handheld_licence_pic_hash")
    private String handheldLicencePicHash;

    /**
     * 身份证正面照
     */
    @JSONField(name = "owner_id_pic_front_hash")
    private String ownerIdPicFrontHash;

    /**
     * 身份证反面照
     */
    @JSONField(name = "owner_id_pic_back_hash")
    private String ownerIdPicBackHash;

    /**
     * 统一社会信用代码
     */
    @JSONField(name = "credit_code")
    private String creditCode;

    /**
     * 营业执照
     */
    @JSONField(name = "business_licence_pic_hash")
    private String businessLicencePicHash;

    /**
     * 食品经营许可证
     */
    @JSONField(name = "food_license_pic_hash")
    private String foodLicensePicHash;

    /**
     * 第二类医疗器械经营备案凭证
     */
    @JSONField(name = "second_medical_equipment_license_pic_hash")
    private String secondMedicalEquipmentLicensePicHash;

    /**
     * 医疗机构执业许可证
     */
    @JSONField(name = "medical_institution_license_pic_hash")
    private String medicalInstitutionLicensePicHash;

    /**
     * 医疗器械经营许可证
     */
    @JSONField(name = "medical_equipment_license_pic_hash")
    private String medicalEquipmentLicensePicHash;

    /**
     * 药品经营许可证
     */
    @JSONField(name = "medicine_license_pic_hash")
    private String medicineLicensePicHash;

    /**
     * 烟草专卖零售许可证
     */
    @JSONField(name = "tabacoo_license_pic_hash")
    private String tabacooLicensePicHash;

    /**
     * 运费结算方式
     */
    @JSONField(name = "settlement_model")
    private String settlementModel;

    /**
     * 结算账户
     */
    @JSONField(name = "settlement_account_id")
    private String settlementAccountId;
}
