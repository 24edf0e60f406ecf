/*
 * Lists the platform's goods categories as one flat enum, in which three-digit codes are top-level
 * categories and six-digit codes are their subcategories, each subcategory code being its parent
 * code times 1000 plus an index. A static map links each system goods type to a top-level
 * category, and getBySysCode resolves a numeric system code through SysGoodsType.getByCode and
 * that map. getSecondType then narrows a top-level category to the subcategory chosen as its
 * default.
 */
package com.eltavel.business.mt.constants;

import com.eltavel.business.enums.SysGoodsType;

import java.util.HashMap;
import java.util.Map;

public enum MtGoodsType {

	/**
	 * Each top-level constant overrides getSecondType in its own body to name a default
	 * subcategory; FOOD picks FOOD_SEVEN, whose code 110007 is 110 * 1000 + 7.
	 */
	FOOD(110, "美食"){
		@Override
		public MtGoodsType getSecondType(){
			return FOOD_SEVEN;
		}
	},
		/**
		 * Subcategory constants have no body, so getSecondType on them falls back to the base
		 * method and returns the constant itself.
		 */
		FOOD_ONE(110001, "零食小吃"),
		FOOD_TWO(110002, "早餐"),
		FOOD_THREE(110003, "香锅/烤鱼"),
		FOOD_FOUR(110004, "西餐"),
		FOOD_FIVE(110005, "日韩料理"),
		FOOD_SIX(110006, "海鲜/烧烤"),
		FOOD_SEVEN(110007, "快餐/地方菜"),
		FOOD_EIGHT(110008, "匹萨"),
	SUPERMARKET(120, "生活超市"){
		@Override
		public MtGoodsType getSecondType(){
			return SUPERMARKET_ELEVEN;
		}
	},
		SUPERMARKET_ONE(120001, "便利店"),
		SUPERMARKET_TWO(120002, "水站/奶站"),
		SUPERMARKET_THREE(120003, "零食/干果"),
		SUPERMARKET_FOUR(120004, "五金日用"),
		SUPERMARKET_FIVE(120005, "粮油调味"),
		SUPERMARKET_SIX(120006, "文具店"),
		SUPERMARKET_SEVEN(120007, "酒水/茶行"),
		SUPERMARKET_EIGHT(120008, "地方特产"),
		SUPERMARKET_NINE(120009, "进口食品"),
		SUPERMARKET_ELEVEN(120011, "超市"),
		SUPERMARKET_TWLEVE(120012, "书店"),
		SUPERMARKET_THIRTEEN(120013, "传统百货"),
	FRUIT(150, "生鲜果蔬"){
		@Override
		public MtGoodsType getSecondType(){
			return FRUIT_ONE;
		}
	},
		FRUIT_ONE(150001, "果蔬"),
		FRUIT_TWO(150002, "海鲜水产"),
		FRUIT_THREE(150003, "冷冻速食"),
	E_COMMERCE(160, "电商"){
		@Override
		public MtGoodsType getSecondType(){
			return E_COMMERCE_TWO;
		}
	},
		E_COMMERCE_ONE(160001, "电视购物"),
		E_COMMERCE_TWO(160002, "线上商城"),
	FLOWERS(180, "鲜花绿植"){
		@Override
		public MtGoodsType getSecondType(){
			return FLOWERS_ONE;
		}
	},
		FLOWERS_ONE(180001, "鲜花"),
		FLOWERS_TWO(180002, "绿植"),
	MEDICINE(200, "医药健康"){
		@Override
		public MtGoodsType getSecondType(){
			return MEDICINE_ONE;
		}
	},
		MEDICINE_ONE(200001, "OTC"),
	MOTHER_BABY(240, "母婴"){
		@Override
		public MtGoodsType getSecondType(){
			return MOTHER_BABY_ONE;
		}
	},
		MOTHER_BABY_ONE(240001, "孕婴用品"),
	SC_APPLIANCES(250, "3C家电"){
		@Override
		public MtGoodsType getSecondType(){
			return SC_APPLIANCES_ONE;
		}
	},
		SC_APPLIANCES_ONE(250001, "手机数码"),
	DAILY_NECESSITIES(260, "日用品"){
		@Override
		public MtGoodsType getSecondType(){
			return DAILY_NECESSITIES_THREE;
		}
	},
		DAILY_NECESSITIES_TWO(260002, "办公居家用品"),
		DAILY_NECESSITIES_THREE(260003, "票务文件"),
	DESSERT_DRINK(270, "甜点饮品"){
		@Override
		public MtGoodsType getSecondType(){
			return DESSERT_DRINK_ONE;
		}
	},
		DESSERT_DRINK_ONE(270001, "蛋糕"),
		DESSERT_DRINK_TWO(270002, "甜品"),
		DESSERT_DRINK_THREE(270003, "奶茶果汁"),
		DESSERT_DRINK_FOUR(270004, "咖啡"),
		DESSERT_DRINK_FIVE(270005, "面包/糕点"),
		DESSERT_DRINK_SIX(270006, "冰淇淋"),
	MAKEUPS(280, "美妆"){
		@Override
		public MtGoodsType getSecondType(){
			return MAKEUPS_ONE;
		}
	},
		MAKEUPS_ONE(280001, "日化美妆"),
	EXPRESS_DELIVERY(330, "快递配送"){
		@Override
		public MtGoodsType getSecondType(){
			return EXPRESS_DELIVERY_ONE;
		}
	},
		EXPRESS_DELIVERY_ONE(330001, "快递包裹"),
	OTHER(210, "其他"){
		@Override
		public MtGoodsType getSecondType(){
			return OTHER_ONE;
		}
	},
		OTHER_ONE(210001, "其他");

	public Integer code(){return code;}
	public String desc(){return desc;}
	private final Integer code;
	private final String desc;

	MtGoodsType(Integer code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * 系统物品种类与美团的映射
	 */
	private static final Map<SysGoodsType, MtGoodsType> map = new HashMap<SysGoodsType, MtGoodsType>();
	static {
		// The static block runs after every constant is created, so none of these values is null;
		// several system types share one target, e.g. SWEET and DRINKS both give DESSERT_DRINK,
		// and only top-level constants are stored.
		map.put(SysGoodsType.FOODS, FOOD);
		map.put(SysGoodsType.FLOWER, FLOWERS);
		map.put(SysGoodsType.SWEET, DESSERT_DRINK);
		map.put(SysGoodsType.FRUIT, FRUIT);
		map.put(SysGoodsType.FRESH, OTHER);
		map.put(SysGoodsType.MEDICINE, MEDICINE);
		map.put(SysGoodsType.DRINKS, DESSERT_DRINK);
		map.put(SysGoodsType.MOTHER_BABY, MOTHER_BABY);
		map.put(SysGoodsType.FILE, EXPRESS_DELIVERY);
		map.put(SysGoodsType.SUPERMARKET, SUPERMARKET);
		map.put(SysGoodsType.CLOTHES, EXPRESS_DELIVERY);
		map.put(SysGoodsType.JEWELRY, OTHER);
		map.put(SysGoodsType.THREE_C, SC_APPLIANCES);
		map.put(SysGoodsType.CAR_PARTS, OTHER);
		map.put(SysGoodsType.PETS, OTHER);
		map.put(SysGoodsType.OTHER, OTHER);
	}

	/**
	 * If getByCode yields a type not put into the map, or null, the result is null, because no
	 * null key is stored, so callers must check it.
	 */
	public static MtGoodsType getBySysCode(Integer code) {
		return map.get(SysGoodsType.getByCode(code));
	}

	/**
	 * Every top-level constant overrides this, and the map holds only top-level constants, so a
	 * non-null result of getBySysCode always yields a subcategory here.
	 */
	public MtGoodsType getSecondType(){
		return this;
	}
}
