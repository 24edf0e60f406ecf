-- 达达城市编码字典（CityCodeService.getCityCodeByName 按城市名称查询）
CREATE TABLE IF NOT EXISTS `dic_dada_city` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `city_name` varchar(64) NOT NULL COMMENT '城市名称（带“市”）',
  `city_code` varchar(16) NOT NULL COMMENT '达达城市编码',
  PRIMARY KEY (`id`),
  UNIQUE KEY `uk_dic_dada_city_name` (`city_name`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='达达城市编码';

INSERT IGNORE INTO `dic_dada_city` (`city_name`, `city_code`) VALUES
  ('北京市', '010'), ('上海市', '021'), ('广州市', '020'), ('深圳市', '0755'), ('杭州市', '0571'),
  ('成都市', '028'), ('武汉市', '027'), ('南京市', '025'), ('天津市', '022'), ('重庆市', '023');
