/*
 * Lists the Shansong goods categories with their numeric codes, and maps the system's own goods
 * types onto them. The static map is filled once, when the class loads, and getBySysCode reads it
 * afterwards. Several system types share one target. FOODS and FRUIT both become FRUITS, and
 * DRINKS, SUPERMARKET, CLOTHES, JEWELRY and OTHER all become OTHER.
 */
package com.eltavel.business.shansong.constants;

import com.eltavel.business.enums.SysGoodsType;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品类型
 */
public enum SsGoogsType {
    FILE(1,"文件广告"),
    ELECTRONIC_PRODUCT(3,"电子产品"),
    CAKE(5,"蛋糕"),
    FRUITS(6,"快餐水果"),
    FLOWERS(7,"鲜花绿植"),
    SEAFOOD(8,"海鲜水产"),
    AUTO_PARTS(9,"汽车配件"),
    OTHER(10,"其他"),
    PET(11,"宠物"),
    MOTHER_BABY(12,"母婴"),
    MEDICINE(13,"医药健康"),
    EDUCATION(14,"教育");

    SsGoogsType(Integer code, String desc) {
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

    /**
     * Keyed by system goods type. Each SysGoodsType put below has exactly one Shansong category.
     */
    private static final Map<SysGoodsType, SsGoogsType> map = new HashMap<>();

    static {
        map.put(SysGoodsType.FOODS,FRUITS);
        map.put(SysGoodsType.FLOWER,FLOWERS);
        map.put(SysGoodsType.SWEET,CAKE);
        map.put(SysGoodsType.FRUIT,FRUITS);
        map.put(SysGoodsType.FRESH,SEAFOOD);
        map.put(SysGoodsType.MEDICINE,MEDICINE);
        map.put(SysGoodsType.DRINKS,OTHER);
        map.put(SysGoodsType.MOTHER_BABY,MOTHER_BABY);
        map.put(SysGoodsType.FILE,FILE);
        map.put(SysGoodsType.SUPERMARKET,OTHER);
        map.put(SysGoodsType.CLOTHES,OTHER);
        map.put(SysGoodsType.JEWELRY,OTHER);
        map.put(SysGoodsType.THREE_C,ELECTRONIC_PRODUCT);
        map.put(SysGoodsType.CAR_PARTS,AUTO_PARTS);
        map.put(SysGoodsType.PETS,PET);
        map.put(SysGoodsType.OTHER,OTHER);
    }

    /**
     * Turns the system code into a SysGoodsType, then looks it up in the map. If that type has no
     * entry, the result is null. Example: THREE_C gives ELECTRONIC_PRODUCT, whose code() is 3.
     */
    public static SsGoogsType getBySysCode(Integer code) {
        return map.get(SysGoodsType.getByCode(code));
    }
}
