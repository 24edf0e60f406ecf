-- 后台（登录、账号、商户、字典）的表

CREATE TABLE IF NOT EXISTS merchant (
  id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键id',
  view_id VARCHAR(64) DEFAULT NULL COMMENT '视图id 唯一编码',
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP COMMENT '创建日期',
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新日期',
  status INT DEFAULT 1 COMMENT '删除码',
  account_id BIGINT DEFAULT NULL COMMENT '所属账号id',
  test_app_id VARCHAR(64) DEFAULT NULL COMMENT '测试环境 appId',
  test_app_secret VARCHAR(64) DEFAULT NULL COMMENT '测试环境 appSecret',
  formal_app_id VARCHAR(64) DEFAULT NULL COMMENT '正式环境 appId',
  formal_app_secret VARCHAR(64) DEFAULT NULL COMMENT '正式环境 appSecret',
  PRIMARY KEY (id),
  KEY idx_merchant_account_id (account_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='商户';

CREATE TABLE IF NOT EXISTS account (
  id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键id',
  view_id VARCHAR(64) DEFAULT NULL COMMENT '视图id 唯一编码',
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP COMMENT '创建日期',
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新日期',
  status INT DEFAULT 1 COMMENT '删除码',
  login_name VARCHAR(64) DEFAULT NULL COMMENT '登录名',
  login_pwd VARCHAR(128) DEFAULT NULL COMMENT '登录密码',
  type INT DEFAULT NULL COMMENT '账号类型 10 普通账户 20 ISV账户',
  id_number VARCHAR(64) DEFAULT NULL COMMENT '证件号',
  PRIMARY KEY (id),
  KEY idx_account_login_name (login_name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='账号';

CREATE TABLE IF NOT EXISTS dic_channel (
  id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键id',
  view_id VARCHAR(64) DEFAULT NULL COMMENT '视图id 唯一编码',
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP COMMENT '创建日期',
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP COMMENT '更新日期',
  status INT DEFAULT 1 COMMENT '删除码',
  channel_name VARCHAR(64) DEFAULT NULL COMMENT '渠道名称',
  channel_desc VARCHAR(255) DEFAULT NULL COMMENT '渠道描述',
  channel_icon VARCHAR(255) DEFAULT NULL COMMENT '渠道图标',
  is_local INT DEFAULT NULL COMMENT '是否是同城渠道',
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='配送方式字典';

CREATE TABLE IF NOT EXISTS merchant_channel_relation (
  merchant_id BIGINT NOT NULL COMMENT '商户id',
  channel_id BIGINT NOT NULL COMMENT '物流渠道字典id',
  KEY idx_mcr_merchant_id (merchant_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='商户已开通的物流渠道';

CREATE TABLE IF NOT EXISTS dic_doc_detail (
  id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键id',
  code VARCHAR(32) NOT NULL COMMENT '行政区划代码',
  name VARCHAR(64) NOT NULL COMMENT '名称',
  parent_code VARCHAR(32) NOT NULL COMMENT '上级行政区划代码，省为 0',
  PRIMARY KEY (id),
  KEY idx_ddd_parent_code (parent_code),
  KEY idx_ddd_name (name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='行政区划字典（省市区）';

CREATE TABLE IF NOT EXISTS dic_mt_category (
  id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键id',
  code VARCHAR(32) NOT NULL COMMENT '分类编码',
  name VARCHAR(64) NOT NULL COMMENT '分类名称',
  parent_id BIGINT NOT NULL DEFAULT 0 COMMENT '上级分类id，一级分类为 0',
  parent_code VARCHAR(32) DEFAULT NULL COMMENT '上级分类编码',
  PRIMARY KEY (id),
  KEY idx_dmc_parent_id (parent_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='美团门店商品分类';

-- 初始后台账号（没有它无法登录，也就无法新建账号）：admin / 123456，viewId 每个库各自生成
INSERT INTO account (view_id, status, login_name, login_pwd, type)
SELECT REPLACE(UUID(), '-', ''), 1, 'admin', '123456', 20 FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM account WHERE login_name = 'admin');
