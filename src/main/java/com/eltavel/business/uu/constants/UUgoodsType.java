/*
 * Translates system goods types into UU goods types. The static table maps 16 system types onto
 * all 10 UU constants, so the mapping is many-to-one. Lookups go through getBySysCode, which first
 * resolves the integer via SysGoodsType.
 */
package com.eltavel.business.uu.constants;

import com.eltavel.business.enums.SysGoodsType;

import java.util.HashMap;
import java.util.Map;

/**
 * UU 物品类型（下单时传 desc 文本）
 */
public enum UUgoodsType {
    FOOD(1, "美食"),
    FLOWERS(2, "鲜花"),
    CAKE(3, "蛋糕"),
    FRESH(4, "生鲜果蔬"),
    MEDICINE(5, "医药"),
    DRINKS(6, "酒水饮料"),
    FILE(7, "文件"),
    DAILY(8, "日用百货"),
    DIGITAL(9, "数码产品"),
    OTHER(10, "其他");

    UUgoodsType(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private final Integer code;
    private final String desc;

    public Integer code() {
        return this.code;
    }

    public String desc() {
        return this.desc;
    }

    private static final Map<SysGoodsType, UUgoodsType> map = new HashMap<>();

    static {
        map.put(SysGoodsType.FOODS, FOOD);
        map.put(SysGoodsType.FLOWER, FLOWERS);
        map.put(SysGoodsType.SWEET, CAKE);
        map.put(SysGoodsType.FRUIT, FRESH);
        map.put(SysGoodsType.FRESH, FRESH);
        map.put(SysGoodsType.MEDICINE, MEDICINE);
        map.put(SysGoodsType.DRINKS, DRINKS);
        // MOTHER_BABY, SUPERMARKET and CLOTHES all map to DAILY, and FRUIT shares FRESH, so a UU
        // type cannot be mapped back to a single system type.
        map.put(SysGoodsType.MOTHER_BABY, DAILY);
        map.put(SysGoodsType.FILE, FILE);
        map.put(SysGoodsType.SUPERMARKET, DAILY);
        map.put(SysGoodsType.CLOTHES, DAILY);
        map.put(SysGoodsType.JEWELRY, OTHER);
        map.put(SysGoodsType.THREE_C, DIGITAL);
        map.put(SysGoodsType.CAR_PARTS, OTHER);
        map.put(SysGoodsType.PETS, OTHER);
        map.put(SysGoodsType.OTHER, OTHER);
    }

    public static UUgoodsType getBySysCode(Integer code) {
        // The key comes from SysGoodsType.getByCode; any key without an entry here, null included,
        // yields null.
        return map.get(SysGoodsType.getByCode(code));
    }
}
