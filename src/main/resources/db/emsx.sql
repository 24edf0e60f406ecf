-- 新 EMS 医院物流配置（/medical/newEmsMedical 按 hospital_id 查询）
CREATE TABLE IF NOT EXISTS ems_config (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    hospital_id VARCHAR(64) NOT NULL COMMENT '医院id',
    sender_no VARCHAR(64) COMMENT '协议客户号',
    `authorization` VARCHAR(255) COMMENT '授权码',
    signature_key VARCHAR(255) COMMENT '签名密钥',
    api_url VARCHAR(255) COMMENT 'EMS 接口地址',
    sender_name VARCHAR(64) COMMENT '寄件人姓名',
    sender_phone VARCHAR(32) COMMENT '寄件人电话',
    sender_prov VARCHAR(64) COMMENT '寄件人省',
    sender_city VARCHAR(64) COMMENT '寄件人市',
    sender_county VARCHAR(64) COMMENT '寄件人区县',
    sender_address VARCHAR(255) COMMENT '寄件人详细地址',
    status INT COMMENT '0 未配置（停用）',
    UNIQUE KEY uk_ems_config_hospital_id (hospital_id)
);
