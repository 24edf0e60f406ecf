-- 顺丰同城直连接口：下单记录与商户的回调地址

CREATE TABLE IF NOT EXISTS sf_local_order (
  id bigint NOT NULL AUTO_INCREMENT,
  view_id varchar(64) DEFAULT NULL,
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  update_time datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  status int DEFAULT NULL,
  merchant_id bigint DEFAULT NULL,
  sf_order_id varchar(64) DEFAULT NULL COMMENT '顺丰订单号',
  request text COMMENT '商户的下单请求',
  response text COMMENT '顺丰的下单应答',
  notify_url varchar(500) DEFAULT NULL COMMENT '商户接收订单消息的地址',
  PRIMARY KEY (id),
  KEY idx_sf_local_order_sf_order_id (sf_order_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='顺丰同城订单';

CREATE TABLE IF NOT EXISTS sf_local_callback_url (
  id bigint NOT NULL AUTO_INCREMENT,
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  update_time datetime DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  status int DEFAULT 1,
  merchant_id bigint NOT NULL,
  notify_url varchar(500) DEFAULT NULL,
  PRIMARY KEY (id),
  KEY idx_sf_local_callback_url_merchant_id (merchant_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='商户接收顺丰同城订单消息的地址';
