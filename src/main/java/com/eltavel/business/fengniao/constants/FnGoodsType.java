/*
 * Maps the system's goods categories onto the two-level category codes of the 蜂鸟即配 delivery API.
 * First-level constants carry codes 1 to 10 and override getSecondType to name one default child.
 * Second-level codes are the parent code followed by an index, such as 21, 29, 210 and 225. Those
 * constants keep the base getSecondType, which returns the constant itself. getBySysCode converts
 * a system code through SysGoodsType and a static map, and getByCode resolves a raw API code.
 */
package com.eltavel.business.fengniao.constants;

import com.eltavel.business.enums.SysGoodsType;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * @Title: FnGoodsType
 * @Description: 蜂鸟即配商品品类
 */
public enum FnGoodsType {
  /**
   * * 一级品类：中餐
   */
  CHINESE_FOOD(1, "中餐") {
    // The constant-specific body makes each first-level constant an anonymous subclass; only these
    // ten constants override getSecondType.
    @Override
    public FnGoodsType getSecondType() {
      return CHINESE_FOOD_ONE;
    }
  },
  /**
   * * 二级品类：特色菜系
   */
  CHINESE_FOOD_ONE(11, "特色菜系"),
  /**
   * * 二级品类：快餐便当
   */
  CHINESE_FOOD_TWO(12, "快餐便当"),
  /**
   * * 二级品类：夜宵烧烤
   */
  CHINESE_FOOD_THREE(13, "夜宵烧烤"),
  /**
   * * 二级品类：香锅火锅
   */
  CHINESE_FOOD_FOUR(14, "香锅火锅"),
  /**
   * * 一级品类：西餐
   */
  WESTERN_FOOD(2, "西餐") {
    @Override
    public FnGoodsType getSecondType() {
      // The default child for 西餐 is 225 其他西餐, not the first listed child 21.
      return WESTERN_FOOD_TWENTY_FIVE;
    }
  },
  /**
   * * 二级品类：披萨
   */
  WESTERN_FOOD_ONE(21, "披萨"),
  /**
   * * 二级品类：意面
   */
  WESTERN_FOOD_TWO(22, "意面"),
  /**
   * * 二级品类：沙拉
   */
  WESTERN_FOOD_THREE(23, "沙拉"),
  /**
   * * 二级品类：三明治
   */
  WESTERN_FOOD_FOUR(24, "三明治"),
  /**
   * * 二级品类：泰国菜
   */
  WESTERN_FOOD_FIVE(25, "泰国菜"),
  /**
   * * 二级品类：印度菜
   */
  WESTERN_FOOD_SIX(26, "印度菜"),
  /**
   * * 二级品类：新加坡菜
   */
  WESTERN_FOOD_SEVEN(27, "新加坡菜"),
  /**
   * * 二级品类：越南菜
   */
  WESTERN_FOOD_EIGHT(28, "越南菜"),
  /**
   * * 二级品类：马来西亚菜
   */
  WESTERN_FOOD_NINE(29, "马来西亚菜"),
  /**
   * * 二级品类：日本料理
   */
  WESTERN_FOOD_TEN(210, "日本料理"),
  /**
   * * 二级品类：日式简餐
   */
  WESTERN_FOOD_ELEVEN(211, "日式简餐"),
  /**
   * * 二级品类：日式烧烤
   */
  WESTERN_FOOD_TWELVE(212, "日式烧烤"),
  /**
   * * 二级品类：刺身寿司
   */
  WESTERN_FOOD_THIRTEEN(213, "刺身寿司"),

  /**
   * * 二级品类：韩式简餐
   */
  WESTERN_FOOD_FOURTEEN(214, "韩式简餐"),
  /**
   * * 二级品类：韩国料理
   */
  WESTERN_FOOD_FIVETEEN(215, "韩国料理"),
  /**
   * * 二级品类：韩国炸鸡
   */
  WESTERN_FOOD_SIXTEEN(216, "韩国炸鸡"),
  /**
   * * 二级品类：韩式烤肉
   */
  WESTERN_FOOD_SEVENTEEN(217, "韩式烤肉"),
  /**
   * * 二级品类：焗饭
   */
  WESTERN_FOOD_EIGHTEEN(218, "焗饭"),
  /**
   * * 二级品类：牛排
   */
  WESTERN_FOOD_NINETEEN(219, "牛排"),
  /**
   * * 二级品类：西班牙菜
   */
  WESTERN_FOOD_TWENTY(220, "西班牙菜"),
  /**
   * * 二级品类：意大利菜
   */
  WESTERN_FOOD_TWENTY_ONE(221, "意大利菜"),
  /**
   * * 二级品类：法国菜
   */
  WESTERN_FOOD_TWENTY_TWO(222, "法国菜"),
  /**
   * * 二级品类：墨西哥菜
   */
  WESTERN_FOOD_TWENTY_THREE(223, "墨西哥菜"),
  /**
   * * 二级品类：中亚/中东菜
   */
  WESTERN_FOOD_TWENTY_FOUR(224, "中亚/中东菜"),
  /**
   * * 二级品类：其他西餐
   */
  WESTERN_FOOD_TWENTY_FIVE(225, "其他西餐"),

  /**
   * * 一级品类：甜品饮品
   */
  SWEET_DRINKS(3, "甜品饮品") {
    @Override
    public FnGoodsType getSecondType() {
      // The default child for 甜品饮品 is 33 蛋糕, the third child, not the first.
      return SWEET_DRINKS_THREE;
    }
  },
  /**
   * * 二级品类：冰淇淋
   */
  SWEET_DRINKS_ONE(31, "冰淇淋"),
  /**
   * * 二级品类：面包
   */
  SWEET_DRINKS_TWO(32, "面包"),
  /**
   * * 二级品类：蛋糕
   */
  SWEET_DRINKS_THREE(33, "蛋糕"),
  /**
   * * 二级品类：中西糕点
   */
  SWEET_DRINKS_FOUR(34, "中西糕点"),
  /**
   * * 二级品类：奶茶果汁
   */
  SWEET_DRINKS_FIVE(35, "奶茶果汁"),
  /**
   * * 二级品类：咖啡
   */
  SWEET_DRINKS_SIX(36, "咖啡"),
  /**
   * * 二级品类：其他甜品饮品
   */
  SWEET_DRINKS_SEVEN(37, "其他甜品饮品"),

  /**
   * * 一级品类：水果
   */
  FRUIT(4, "水果") {
    @Override
    public FnGoodsType getSecondType() {
      return FRUIT_ONE;
    }
  },
  /**
   * * 二级品类：水果店
   */
  FRUIT_ONE(41, "水果店"),
  /**
   * * 二级品类：果切
   */
  FRUIT_TWO(42, "果切"),
  /**
   * * 二级品类：水果捞
   */
  FRUIT_THREE(43, "水果捞"),

  /**
   * * 一级品类：厨房生鲜
   */
  KITCHEN_FRESH(5, "厨房生鲜") {
    @Override
    public FnGoodsType getSecondType() {
      return KITCHEN_FRESH_ONE;
    }
  },
  /**
   * * 二级品类：社区生鲜店
   */
  KITCHEN_FRESH_ONE(51, "社区生鲜店"),
  /**
   * * 二级品类：海鲜水产
   */
  KITCHEN_FRESH_TWO(52, "海鲜水产"),
  /**
   * * 二级品类：肉禽蛋品
   */
  KITCHEN_FRESH_THREE(53, "肉禽蛋品"),
  /**
   * * 二级品类：火锅烤串食材
   */
  KITCHEN_FRESH_FOUR(54, "火锅烤串食材"),

  /**
   * * 一级品类：商店超市
   */
  SUPERMARKET(6, "商店超市") {
    @Override
    public FnGoodsType getSecondType() {
      return SUPERMARKET_ONE;
    }
  },
  /**
   * * 二级品类：大型超市
   */
  SUPERMARKET_ONE(61, "大型超市"),
  /**
   * * 二级品类：便利店
   */
  SUPERMARKET_TWO(62, "便利店"),
  /**
   * * 二级品类：宠物超市
   */
  SUPERMARKET_THREE(63, "宠物超市"),
  /**
   * * 二级品类：休闲零食
   */
  SUPERMARKET_FOUR(64, "休闲零食"),
  /**
   * * 二级品类：饮料冰品
   */
  SUPERMARKET_FIVE(65, "饮料冰品"),
  /**
   * * 二级品类：冷冻速食
   */
  SUPERMARKET_SIX(66, "冷冻速食"),
  /**
   * * 二级品类：水站
   */
  SUPERMARKET_SEVEN(67, "水站"),
  /**
   * * 二级品类：名酒坊
   */
  SUPERMARKET_EIGHT(68, "名酒坊"),
  /**
   * * 二级品类：奶站
   */
  SUPERMARKET_NINE(69, "奶站"),
  /**
   * * 二级品类：粮油副食
   */
  SUPERMARKET_TEN(610, "粮油副食"),
  /**
   * * 二级品类：茶行
   */
  SUPERMARKET_ELEVEN(611, "茶行"),
  /**
   * * 二级品类：3C电器
   */
  SUPERMARKET_TWELVE(612, "3C电器"),
  /**
   * * 二级品类：日用百货
   */
  SUPERMARKET_THIRTEEN(613, "日用百货"),
  /**
   * * 二级品类：美妆个护
   */
  SUPERMARKET_FOURTEEN(614, "美妆个护"),
  /**
   * * 二级品类：母婴
   */
  SUPERMARKET_FIVETEEN(615, "母婴"),
  /**
   * * 二级品类：服装鞋包
   */
  SUPERMARKET_SIXTEEN(616, "服装鞋包"),
  /**
   * * 二级品类：其他商店
   */
  SUPERMARKET_SEVENTEEN(617, "其他商店"),

  /**
   * * 一级品类：鲜花绿植
   */
  FLOWER(7, "鲜花绿植") {
    @Override
    public FnGoodsType getSecondType() {
      return FLOWER_ONE;
    }
  },
  /**
   * * 二级品类：鲜花
   */
  FLOWER_ONE(71, "鲜花"),
  /**
   * * 二级品类：绿植
   */
  FLOWER_TWO(72, "绿植"),

  /**
   * * 一级品类：医药健康
   */
  MEDICINE(8, "医药健康") {
    @Override
    public FnGoodsType getSecondType() {
      return MEDICINE_ONE;
    }
  },
  /**
   * * 二级品类：药店
   */
  MEDICINE_ONE(81, "药店"),
  /**
   * * 二级品类：眼镜店
   */
  MEDICINE_TWO(82, "眼镜店"),
  /**
   * * 二级品类：成人用品
   */
  MEDICINE_THREE(83, "成人用品"),
  /**
   * * 二级品类：医院诊所
   */
  MEDICINE_FOUR(84, "医院诊所"),

  /**
   * * 一级品类：企业行政
   */
  ADMINISTRATION(9, "企业行政") {
    @Override
    public FnGoodsType getSecondType() {
      return ADMINISTRATION_ONE;
    }
  },
  /**
   * * 二级品类：企业行政
   */
  ADMINISTRATION_ONE(91, "企业行政"),

  /**
   * * 一级品类：其他
   */
  OTHER(10, "其他") {
    @Override
    public FnGoodsType getSecondType() {
      return OTHER_ONE;
    }
  },
  /**
   * * 二级品类：其他
   */
  OTHER_ONE(101, "其他");



  /**
   * Stored as a boxed Integer, so getByCode compares with equals. Codes reach 617, beyond the
   * small-value Integer cache, so comparing with == would not match reliably.
   */
  private final Integer code;

  private final String desc;

  /**
   * Many-to-one: SWEET and DRINKS both give SWEET_DRINKS, and JEWELRY, CAR_PARTS and OTHER all
   * give OTHER.
   */
  private static final Map<SysGoodsType, FnGoodsType> map = new HashMap<>();

  static {
    // Values mix levels: FOODS maps to the first-level CHINESE_FOOD, while SUPERMARKET maps to the
    // second-level SUPERMARKET_ONE. Calling getSecondType on any value in this map ends at a
    // second-level constant. For example, CHINESE_FOOD gives 11, and SUPERMARKET_ONE stays 61.
    map.put(SysGoodsType.FOODS, CHINESE_FOOD);
    map.put(SysGoodsType.FLOWER, FLOWER);
    map.put(SysGoodsType.SWEET, SWEET_DRINKS);
    map.put(SysGoodsType.FRUIT, FRUIT);
    map.put(SysGoodsType.FRESH, KITCHEN_FRESH);
    map.put(SysGoodsType.MEDICINE, MEDICINE);
    map.put(SysGoodsType.DRINKS, SWEET_DRINKS);
    map.put(SysGoodsType.MOTHER_BABY, SUPERMARKET_FIVETEEN);
    map.put(SysGoodsType.FILE, ADMINISTRATION);
    map.put(SysGoodsType.SUPERMARKET, SUPERMARKET_ONE);
    map.put(SysGoodsType.CLOTHES, SUPERMARKET_SIXTEEN);
    map.put(SysGoodsType.JEWELRY, OTHER);
    map.put(SysGoodsType.THREE_C, SUPERMARKET_TWELVE);
    map.put(SysGoodsType.CAR_PARTS, OTHER);
    map.put(SysGoodsType.PETS, SUPERMARKET_THREE);
    map.put(SysGoodsType.OTHER, OTHER);
  }

  public Integer code() {
    return code;
  }

  public String desc() {
    return desc;
  }

  FnGoodsType(Integer code, String desc) {
    this.code = code;
    this.desc = desc;
  }

  /**
   * Codes are unique across both levels, so the first match is the only one. getByCode(212) gives
   * WESTERN_FOOD_TWELVE and getByCode(2) gives WESTERN_FOOD. An unknown code or null throws
   * IllegalArgumentException.
   */
  public static FnGoodsType getByCode(Integer code) {
    return Stream.of(values())
        .filter(e -> e.code.equals(code))
        .findFirst()
        .orElseThrow(() -> new IllegalArgumentException("无效蜂鸟即配品类码"));
  }

  /**
   * 根据系统品类码获取蜂鸟品类
   * @param code
   * @return
   */
  public static FnGoodsType getBySysCode(Integer code){
    // A SysGoodsType value with no entry in the map yields null.
    return map.get(SysGoodsType.getByCode(code));
  }

  /**
   * 获取次级分类
   * @return
   */
  public FnGoodsType getSecondType(){
    // Base case for the constants without a body: a second-level constant is its own second type,
    // so FLOWER_TWO returns FLOWER_TWO.
    return this;
  }
}
