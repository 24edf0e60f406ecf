-- 美团门店商品分类字典数据，取自 MtGoodsType（一级为三位编码，二级编码 = 一级编码 * 1000 + n）
-- 一级：parent_id 0、parent_code 为空；二级：parent_id 为一级行的 id，parent_code 为一级编码
-- 每次启动执行：只补 dic_mt_category 里没有的编码，重复执行不会重复插入
CREATE TEMPORARY TABLE tmp_dic_mt_category (
  code VARCHAR(32) NOT NULL,
  name VARCHAR(64) NOT NULL,
  parent_code VARCHAR(32) DEFAULT NULL
) DEFAULT CHARSET=utf8mb4;

INSERT INTO tmp_dic_mt_category (code, name, parent_code) VALUES
('110','美食',NULL),
('110001','零食小吃','110'),
('110002','早餐','110'),
('110003','香锅/烤鱼','110'),
('110004','西餐','110'),
('110005','日韩料理','110'),
('110006','海鲜/烧烤','110'),
('110007','快餐/地方菜','110'),
('110008','匹萨','110'),
('120','生活超市',NULL),
('120001','便利店','120'),
('120002','水站/奶站','120'),
('120003','零食/干果','120'),
('120004','五金日用','120'),
('120005','粮油调味','120'),
('120006','文具店','120'),
('120007','酒水/茶行','120'),
('120008','地方特产','120'),
('120009','进口食品','120'),
('120011','超市','120'),
('120012','书店','120'),
('120013','传统百货','120'),
('150','生鲜果蔬',NULL),
('150001','果蔬','150'),
('150002','海鲜水产','150'),
('150003','冷冻速食','150'),
('160','电商',NULL),
('160001','电视购物','160'),
('160002','线上商城','160'),
('180','鲜花绿植',NULL),
('180001','鲜花','180'),
('180002','绿植','180'),
('200','医药健康',NULL),
('200001','OTC','200'),
('240','母婴',NULL),
('240001','孕婴用品','240'),
('250','3C家电',NULL),
('250001','手机数码','250'),
('260','日用品',NULL),
('260002','办公居家用品','260'),
('260003','票务文件','260'),
('270','甜点饮品',NULL),
('270001','蛋糕','270'),
('270002','甜品','270'),
('270003','奶茶果汁','270'),
('270004','咖啡','270'),
('270005','面包/糕点','270'),
('270006','冰淇淋','270'),
('280','美妆',NULL),
('280001','日化美妆','280'),
('330','快递配送',NULL),
('330001','快递包裹','330'),
('210','其他',NULL),
('210001','其他','210');

-- 先一级，再二级（二级按 parent_code 找一级行的 id）
INSERT INTO dic_mt_category (code, name, parent_id, parent_code)
SELECT t.code, t.name, 0, NULL FROM tmp_dic_mt_category t
WHERE t.parent_code IS NULL AND t.code NOT IN (SELECT code FROM dic_mt_category);

INSERT INTO dic_mt_category (code, name, parent_id, parent_code)
SELECT t.code, t.name, (SELECT MIN(p.id) FROM dic_mt_category p WHERE p.code = t.parent_code AND p.parent_id = 0), t.parent_code
FROM tmp_dic_mt_category t
WHERE t.parent_code IS NOT NULL AND t.code NOT IN (SELECT code FROM dic_mt_category);

DROP TEMPORARY TABLE tmp_dic_mt_category;
