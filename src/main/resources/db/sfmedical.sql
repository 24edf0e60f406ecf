-- 顺丰医药：v2 订单与回调地址、v1 下单记录与路由推送配置
CREATE TABLE IF NOT EXISTS `sf_medical_order` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `view_id` varchar(64) DEFAULT NULL,
  `status` int DEFAULT NULL,
  `merchant_id` bigint DEFAULT NULL,
  `mail_no` varchar(64) DEFAULT NULL,
  `fail_msg` varchar(512) DEFAULT NULL,
  `bsp_order_no` varchar(255) DEFAULT NULL,
  `order_date` datetime DEFAULT NULL,
  `pay_method` varchar(255) DEFAULT NULL,
  `express_type` varchar(255) DEFAULT NULL,
  `patient_name` varchar(255) DEFAULT NULL,
  `patient_phone` varchar(255) DEFAULT NULL,
  `patient_identity_card_no` varchar(255) DEFAULT NULL,
  `src_name` varchar(255) DEFAULT NULL,
  `src_phone` varchar(255) DEFAULT NULL,
  `src_province` varchar(255) DEFAULT NULL,
  `src_city` varchar(255) DEFAULT NULL,
  `src_district` varchar(255) DEFAULT NULL,
  `src_address` varchar(255) DEFAULT NULL,
  `dest_name` varchar(255) DEFAULT NULL,
  `dest_phone` varchar(255) DEFAULT NULL,
  `dest_province` varchar(255) DEFAULT NULL,
  `dest_city` varchar(255) DEFAULT NULL,
  `dest_district` varchar(255) DEFAULT NULL,
  `dest_address` varchar(255) DEFAULT NULL,
  `parcel_weighs` varchar(255) DEFAULT NULL,
  `packages_no` int DEFAULT NULL,
  `depositum_info` varchar(255) DEFAULT NULL,
  `depositum_no` varchar(255) DEFAULT NULL,
  `remark` varchar(255) DEFAULT NULL,
  `monthly_card` varchar(255) DEFAULT NULL,
  `statement_value` bigint DEFAULT NULL,
  `pack_standard_money` bigint DEFAULT NULL,
  `pack_individuation_money` bigint DEFAULT NULL,
  `collection_money` bigint DEFAULT NULL,
  `collection_no` varchar(255) DEFAULT NULL,
  `src_company` varchar(255) DEFAULT NULL,
  `sign_flag` tinyint(1) DEFAULT NULL,
  `product_code` varchar(255) DEFAULT NULL,
  `hospital_code` varchar(255) DEFAULT NULL,
  `notify_url` varchar(512) DEFAULT NULL,
  `call_flag` varchar(255) DEFAULT NULL,
  `send_start_time` varchar(255) DEFAULT NULL,
  `take_medicine_identity_name` varchar(255) DEFAULT NULL,
  `take_medicine_identity_value` varchar(255) DEFAULT NULL,
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`),
  KEY `idx_bsp_order_no` (`bsp_order_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='顺丰医药订单';

CREATE TABLE IF NOT EXISTS `sf_medical_callback_url` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `merchant_id` bigint DEFAULT NULL,
  `notify_url` varchar(512) DEFAULT NULL,
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`),
  UNIQUE KEY `uk_merchant_id` (`merchant_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='医药配送回调url配置';

CREATE TABLE IF NOT EXISTS `business_order_record` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `business_id` varchar(64) DEFAULT NULL,
  `mch_id` varchar(64) DEFAULT NULL,
  `request` text,
  `response` text,
  `main_no` varchar(64) DEFAULT NULL,
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`),
  KEY `idx_business_id` (`business_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='商户下单记录';

CREATE TABLE IF NOT EXISTS `route_push_config` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `mch_id` varchar(64) DEFAULT NULL,
  `push_url` varchar(512) DEFAULT NULL,
  `create_time` datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (`id`),
  UNIQUE KEY `uk_mch_id` (`mch_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='商户路由推送地址配置';
