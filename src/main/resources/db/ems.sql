-- EMS 邮政物流客户（/medical/emsMedical 按 row_no、回调按 customer_id 查询）
CREATE TABLE IF NOT EXISTS ems_partner (
    id INT PRIMARY KEY AUTO_INCREMENT,
    customer_id VARCHAR(64) NOT NULL COMMENT 'EMS 客户编号',
    row_no VARCHAR(64) NOT NULL COMMENT '机构物流唯一标识 emsBusinessNO',
    partner_key TEXT COMMENT 'EMS 提供的 RSA 公钥',
    service_id VARCHAR(64) COMMENT '业务编号',
    network_id VARCHAR(64) COMMENT '服务店编号',
    product_id VARCHAR(64) COMMENT '产品编号',
    status INT DEFAULT 1 COMMENT '0 停用',
    UNIQUE KEY uk_ems_partner_customer_id (customer_id),
    UNIQUE KEY uk_ems_partner_row_no (row_no)
);
