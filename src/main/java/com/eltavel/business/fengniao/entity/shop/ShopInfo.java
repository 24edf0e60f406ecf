/*
 * Holds one shop record for JSON exchange through fastjson. Each field carries a @JSONField name
 * that maps it to a snake_case key, and each has a plain getter and setter pair. Every field is a
 * String, so identifiers, status codes, coordinates and image hashes all travel as text, and any
 * parsing or range checking is left to the code that reads them. There is no constructor,
 * validation or derived state, so an instance holds whatever the parser or caller last set.
 */
package com.eltavel.business.fengniao.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Relies on the implicit no-argument constructor, which fastjson needs in order to create an
 * instance before it calls the setters.
 */
public class ShopInfo {

    /**
     * Because the type is String, any leading zeros or non-digit characters in the JSON string
     * value are kept unchanged.
     */
    @JSONField(name = "chain_store_id")
    private String chainStoreId;

    /**
     * name and branch_name are separate keys, and nothing here joins them into one display string.
     */
    @JSONField(name = "name")
    private String name;

    @JSONField(name = "branch_name")
    private String branchName;

    /**
     * Holds the status in code form, while its readable text goes in statusDesc; nothing in this
     * class keeps the two in step.
     */
    @JSONField(name = "status")
    private String status;

    @JSONField(name = "status_desc")
    private String statusDesc;

    /**
     * modifyStatus and modifyStatusDesc form a second code/text pair, which is set independently
     * of status.
     */
    @JSONField(name = "modify_status")
    private String modifyStatus;

    @JSONField(name = "modify_status_desc")
    private String modifyStatusDesc;

    @JSONField(name = "merchant_id")
    private String merchantId;

    @JSONField(name = "contact_phone")
    private String contactPhone;

    @JSONField(name = "address")
    private String address;

    /**
     * Longitude and latitude are kept as text, so callers that need numbers must parse them and
     * handle null or malformed values themselves.
     */
    @JSONField(name = "longitude")
    private String longitude;

    @JSONField(name = "latitude")
    private String latitude;

    /**
     * position_source is stored as given, and nothing here links it to the coordinate fields.
     */
    @JSONField(name = "position_source")
    private String positionSource;

    /**
     * out_shop_code is a separate key from chain_store_id; both are plain strings and nothing here
     * checks them for uniqueness.
     */
    @JSONField(name = "out_shop_code")
    private String outShopCode;

    @JSONField(name = "category_id")
    private String categoryId;

    @JSONField(name = "owner_name")
    private String ownerName;

    /**
     * Stored and returned exactly as given, with no masking in the getter, so anything that logs
     * or serializes this object includes it.
     */
    @JSONField(name = "owner_id_num")
    private String ownerIdNum;

    /**
     * From here down to the tobacco licence key, each *_pic_hash field is an opaque string; this
     * class neither computes nor checks a hash.
     */
    @JSONField(name = "handheld_licence_pic_hash")
    private String handheldLicencePicHash;

    @JSONField(name = "owner_id_pic_front_hash")
    private String ownerIdPicFrontHash;

    @JSONField(name = "owner_id_pic_back_hash")
    private String ownerIdPicBackHash;

    @JSONField(name = "credit_code")
    private String creditCode;

    @JSONField(name = "business_licence_pic_hash")
    private String businessLicencePicHash;

    @JSONField(name = "food_license_pic_hash")
    private String foodLicensePicHash;

    @JSONField(name = "second_medical_equipment_license_pic_hash")
    private String secondMedicalEquipmentLicensePicHash;

    @JSONField(name = "medical_institution_license_pic_hash")
    private String medicalInstitutionLicensePicHash;

    @JSONField(name = "medical_equipment_license_pic_hash")
    private String medicalEquipmentLicensePicHash;

    @JSONField(name = "medicine_license_pic_hash")
    private String medicineLicensePicHash;

    /**
     * The JSON key comes from the annotation, so the Java field can be renamed without changing
     * the wire name tabacoo_license_pic_hash.
     */
    @JSONField(name = "tabacoo_license_pic_hash")
    private String tabacooLicensePicHash;

    /**
     * settlement_model and settlement_account_id are independent strings; no rule here requires
     * one to be set when the other is.
     */
    @JSONField(name = "settlement_model")
    private String settlementModel;

    @JSONField(name = "settlement_account_id")
    private String settlementAccountId;

    /**
     * The getters and setters below pass values straight through with no copy, trim or null check,
     * and under fastjson's default settings a null field is left out when the object is
     * serialized.
     */
    public String getChainStoreId() {
        return chainStoreId;
    }

    public void setChainStoreId(String chainStoreId) {
        this.chainStoreId = chainStoreId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getModifyStatus() {
        return modifyStatus;
    }

    public void setModifyStatus(String modifyStatus) {
        this.modifyStatus = modifyStatus;
    }

    public String getModifyStatusDesc() {
        return modifyStatusDesc;
    }

    public void setModifyStatusDesc(String modifyStatusDesc) {
        this.modifyStatusDesc = modifyStatusDesc;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPositionSource() {
        return positionSource;
    }

    public void setPositionSource(String positionSource) {
        this.positionSource = positionSource;
    }

    public String getOutShopCode() {
        return outShopCode;
    }

    public void setOutShopCode(String outShopCode) {
        this.outShopCode = outShopCode;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerIdNum() {
        return ownerIdNum;
    }

    public void setOwnerIdNum(String ownerIdNum) {
        this.ownerIdNum = ownerIdNum;
    }

    public String getHandheldLicencePicHash() {
        return handheldLicencePicHash;
    }

    public void setHandheldLicencePicHash(String handheldLicencePicHash) {
        this.handheldLicencePicHash = handheldLicencePicHash;
    }

    public String getOwnerIdPicFrontHash() {
        return ownerIdPicFrontHash;
    }

    public void setOwnerIdPicFrontHash(String ownerIdPicFrontHash) {
        this.ownerIdPicFrontHash = ownerIdPicFrontHash;
    }

    public String getOwnerIdPicBackHash() {
        return ownerIdPicBackHash;
    }

    public void setOwnerIdPicBackHash(String ownerIdPicBackHash) {
        this.ownerIdPicBackHash = ownerIdPicBackHash;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getBusinessLicencePicHash() {
        return businessLicencePicHash;
    }

    public void setBusinessLicencePicHash(String businessLicencePicHash) {
        this.businessLicencePicHash = businessLicencePicHash;
    }

    public String getFoodLicensePicHash() {
        return foodLicensePicHash;
    }

    public void setFoodLicensePicHash(String foodLicensePicHash) {
        this.foodLicensePicHash = foodLicensePicHash;
    }

    public String getSecondMedicalEquipmentLicensePicHash() {
        return secondMedicalEquipmentLicensePicHash;
    }

    public void setSecondMedicalEquipmentLicensePicHash(String secondMedicalEquipmentLicensePicHash) {
        this.secondMedicalEquipmentLicensePicHash = secondMedicalEquipmentLicensePicHash;
    }

    public String getMedicalInstitutionLicensePicHash() {
        return medicalInstitutionLicensePicHash;
    }

    public void setMedicalInstitutionLicensePicHash(String medicalInstitutionLicensePicHash) {
        this.medicalInstitutionLicensePicHash = medicalInstitutionLicensePicHash;
    }

    public String getMedicalEquipmentLicensePicHash() {
        return medicalEquipmentLicensePicHash;
    }

    public void setMedicalEquipmentLicensePicHash(String medicalEquipmentLicensePicHash) {
        this.medicalEquipmentLicensePicHash = medicalEquipmentLicensePicHash;
    }

    public String getMedicineLicensePicHash() {
        return medicineLicensePicHash;
    }

    public void setMedicineLicensePicHash(String medicineLicensePicHash) {
        this.medicineLicensePicHash = medicineLicensePicHash;
    }

    public String getTabacooLicensePicHash() {
        return tabacooLicensePicHash;
    }

    public void setTabacooLicensePicHash(String tabacooLicensePicHash) {
        this.tabacooLicensePicHash = tabacooLicensePicHash;
    }

    public String getSettlementModel() {
        return settlementModel;
    }

    public void setSettlementModel(String settlementModel) {
        this.settlementModel = settlementModel;
    }

    public String getSettlementAccountId() {
        return settlementAccountId;
    }

    public void setSettlementAccountId(String settlementAccountId) {
        this.settlementAccountId = settlementAccountId;
    }
}
