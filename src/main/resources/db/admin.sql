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
