-- 京东物流
CREATE TABLE IF NOT EXISTS jd_order_record (
  id int NOT NULL AUTO_INCREMENT,
  merchant_id varchar(64) DEFAULT NULL COMMENT '商户ID',
  order_id varchar(100) DEFAULT NULL COMMENT '商家订单号',
  customer_code varchar(64) DEFAULT NULL COMMENT '商家编码',
  jd_request text COMMENT '京东接单请求',
  jd_response text COMMENT '京东接单应答',
  status int DEFAULT NULL COMMENT '1 成功（resultCode 100），0 失败',
  order_status int DEFAULT 10 COMMENT '订单状态，见 JdOrderStatusEnum',
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  update_time datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_jd_order_record_order_id (order_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='京东接单记录';

CREATE TABLE IF NOT EXISTS jd_callback_url (
  id bigint NOT NULL AUTO_INCREMENT,
  merchant_id varchar(64) NOT NULL COMMENT '商户ID',
  notify_url varchar(500) DEFAULT NULL COMMENT '回调地址',
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  update_time datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_jd_callback_url_merchant_id (merchant_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='京东物流回调地址';
