/*
 * Maps the system's goods categories onto Dada's business and cargo type codes. getBySysCode first
 * turns an integer into a SysGoodsType via SysGoodsType.getByCode, then reads the table filled in
 * the static block. The mapping is many-to-one: FRUIT and FRESH both give FRESH_FRUIT (13), and
 * JEWELRY, PETS and OTHER all give OTHER (5).
 */
package com.eltavel.business.dada.contants;

import com.eltavel.business.enums.SysGoodsType;

import java.util.HashMap;
import java.util.Map;

/**
 * 达达业务类型（门店 business、订单 cargo_type）
 */
public enum DadaGoodsType {
    FOOD_SNACK(1, "食品小吃"),
    DRINK(2, "饮料"),
    FLOWER(3, "鲜花绿植"),
    OTHER(5, "其他"),
    PRINT(8, "文印票务"),
    FRESH_FRUIT(13, "水果生鲜"),
    MEDICINE(20, "医药"),
    CAKE(21, "蛋糕"),
    CLOTHES(26, "服装"),
    CAR_PARTS(27, "汽修零配"),
    DIGITAL(28, "数码家电"),
    SUPERMARKET(31, "超市"),
    MOTHER_BABY(55, "母婴"),
    ;

    private final Integer code;

    private final String desc;

    /**
     * Written only in the static block; any SysGoodsType without an entry here makes getBySysCode
     * return null.
     */
    private static final Map<SysGoodsType, DadaGoodsType> map = new HashMap<>();

    static {
        map.put(SysGoodsType.FOODS, FOOD_SNACK);
        map.put(SysGoodsType.FLOWER, FLOWER);
        map.put(SysGoodsType.SWEET, CAKE);
        map.put(SysGoodsType.FRUIT, FRESH_FRUIT);
        map.put(SysGoodsType.FRESH, FRESH_FRUIT);
        map.put(SysGoodsType.MEDICINE, MEDICINE);
        map.put(SysGoodsType.DRINKS, DRINK);
        map.put(SysGoodsType.MOTHER_BABY, MOTHER_BABY);
        map.put(SysGoodsType.FILE, PRINT);
        map.put(SysGoodsType.SUPERMARKET, SUPERMARKET);
        map.put(SysGoodsType.CLOTHES, CLOTHES);
        // Categories with no Dada counterpart fall back to OTHER, code 5.
        map.put(SysGoodsType.JEWELRY, OTHER);
        map.put(SysGoodsType.THREE_C, DIGITAL);
        map.put(SysGoodsType.CAR_PARTS, CAR_PARTS);
        map.put(SysGoodsType.PETS, OTHER);
        map.put(SysGoodsType.OTHER, OTHER);
    }

    DadaGoodsType(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer code() {
        return code;
    }

    public String desc() {
        return desc;
    }

    /**
     * 根据系统品类码获取达达业务类型
     */
    public static DadaGoodsType getBySysCode(Integer code) {
        return map.get(SysGoodsType.getByCode(code));
    }
}
