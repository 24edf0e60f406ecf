-- 公共表（订单、门店、渠道凭证等），各业务的表见同目录其它文件

-- 三方物流订单（同城与快递各渠道共用；order 为保留字）
CREATE TABLE IF NOT EXISTS `order` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `order_id` varchar(64) DEFAULT NULL COMMENT '业务方订单号',
  `organ_id` varchar(255) DEFAULT NULL COMMENT '渠道侧订单号（如达达 origin_id、EMS 邮件号）',
  `delivery_no` varchar(64) DEFAULT NULL COMMENT '三方配送单号',
  `merchant_id` bigint DEFAULT NULL,
  `station_channel_id` bigint NOT NULL DEFAULT 0,
  `type` varchar(32) DEFAULT NULL COMMENT '渠道类型 ChannelEnum',
  `request` text,
  `response` text,
  `call_back` varchar(512) DEFAULT NULL COMMENT '业务方回调地址',
  `status` int DEFAULT 1 COMMENT '1 有效 0 待确认',
  `order_status` int DEFAULT NULL COMMENT '渠道订单状态',
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  `update_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`),
  KEY `idx_order_order_id` (`order_id`),
  KEY `idx_order_delivery_no` (`delivery_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='三方物流订单';

-- 订单状态流转
CREATE TABLE IF NOT EXISTS `order_status` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `order_id` varchar(64) DEFAULT NULL,
  `delivery_no` varchar(64) DEFAULT NULL,
  `order_status` int DEFAULT NULL,
  `status` int DEFAULT NULL,
  `response` text,
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  `update_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`),
  KEY `idx_order_status_order_id` (`order_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='订单状态流转';

-- 渠道回调消息
CREATE TABLE IF NOT EXISTS `callback_msg` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `view_id` bigint DEFAULT NULL,
  `msg_id` varchar(128) DEFAULT NULL COMMENT '渠道订单号或门店号',
  `channel_type` varchar(32) DEFAULT NULL,
  `msg` text,
  `status` int DEFAULT 1,
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`),
  KEY `idx_callback_msg_msg_id` (`msg_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='渠道回调消息';

-- 公共门店
CREATE TABLE IF NOT EXISTS `station_common` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `station_common_id` bigint NOT NULL,
  `merchant_id` bigint DEFAULT NULL,
  `name` varchar(128) DEFAULT NULL,
  `contact_name` varchar(64) DEFAULT NULL,
  `phone` varchar(32) DEFAULT NULL,
  `province` varchar(64) DEFAULT NULL,
  `city` varchar(64) DEFAULT NULL,
  `area` varchar(64) DEFAULT NULL,
  `address` varchar(255) DEFAULT NULL,
  `lng` varchar(32) DEFAULT NULL,
  `lat` varchar(32) DEFAULT NULL,
  `coordinate_source` varchar(32) DEFAULT NULL,
  `is_shop` int DEFAULT 1,
  `status` int DEFAULT 1,
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  `update_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`),
  UNIQUE KEY `uk_station_common_id` (`station_common_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='公共门店';

-- 门店在各物流渠道的门店
CREATE TABLE IF NOT EXISTS `station_channel` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `station_channel_id` bigint NOT NULL,
  `station_common_id` bigint DEFAULT NULL,
  `merchant_id` bigint DEFAULT NULL,
  `type` varchar(32) DEFAULT NULL COMMENT '渠道类型 ChannelEnum',
  `origin_shop_id` varchar(128) DEFAULT NULL COMMENT '渠道侧门店编号',
  `goods_type` int DEFAULT NULL,
  `logistics_type` varchar(16) DEFAULT NULL COMMENT 'TC 同城 / EXPRESS 快递',
  `status` int DEFAULT 1,
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  `update_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`),
  UNIQUE KEY `uk_station_channel_id` (`station_channel_id`),
  KEY `idx_station_channel_common` (`station_common_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='门店物流渠道';

-- 商户在各物流渠道的身份信息
CREATE TABLE IF NOT EXISTS `merchant_third_channel` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `merchant_id` bigint DEFAULT NULL,
  `type` varchar(32) DEFAULT NULL COMMENT '渠道类型 ChannelEnum',
  `app_id` varchar(128) DEFAULT NULL,
  `app_secret` text,
  `third_merchant_id` varchar(128) DEFAULT NULL COMMENT '渠道侧商户号',
  `account_third_channel_id` bigint DEFAULT NULL,
  `status` int DEFAULT 1,
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  `update_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`),
  KEY `idx_mtc_merchant` (`merchant_id`, `type`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='商户-第三方物流渠道';

-- 账号的物流渠道（名称、图标、应用密钥）
CREATE TABLE IF NOT EXISTS `account_third_channel` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `type` varchar(32) DEFAULT NULL COMMENT '渠道类型 ChannelEnum',
  `type_name` varchar(64) DEFAULT NULL,
  `icon_url` varchar(512) DEFAULT NULL,
  `app_key` varchar(128) DEFAULT NULL,
  `app_secret` varchar(512) DEFAULT NULL,
  `account_id` bigint DEFAULT NULL,
  `status` int DEFAULT 1,
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  `update_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='子账号-第三方物流渠道';
