/*
 * Maps the system's own goods categories onto the delivery provider's goods type codes. The
 * constants carry the provider's numeric code and label, and a static table built at class load
 * translates each SysGoodsType into one of them. Callers pass a system code to getBySysCode and
 * then read code() or desc() from the result.
 */
package com.eltavel.business.sf.local.constants;

import com.eltavel.business.enums.SysGoodsType;

import java.util.HashMap;
import java.util.Map;

/**
 *  顺丰同城配物品类型枚举
 * 快餐（1）药品（2） 百货（3） 脏衣服收（4） 干净衣服派（5） 生鲜（6） 高端饮品（8） 现场勘验（9） 快递（10） 文件（12） 蛋糕（13） 鲜花（14） 数码（15） 服装（16） 汽配（17） 珠宝（18） 披萨（20） 中餐（21） 水产（22） 专人直送（27） 中端饮品（32） 便利店（33） 面包糕点（34）火锅（35）证照（36）外部落地配（41）
 *
 */
public enum SfLocalGoodsType {
    FAST_FOOD(1, "快餐"),
    MEDICINE(2, "药品"),
    MARKET(3, "百货"),
    DIRTY_CLOTHES(4, "脏衣服收"),
    CLEAN_CLOTHES(5, "干净衣服派"),
    FRESH(6, "生鲜"),
    ADVANCED_DRINK(8, "高端饮品"),
    SITE_INSPECTION(9, "现场勘验"),
    EXPRESS_DELIVERY(10, "快递"),
    FILE(12, "文件"),
    CAKE(13, "蛋糕"),
    FLOWERS(14, "鲜花"),
    THREE_C(15, "数码"),
    CLOTHES(16, "服装"),
    CAR_PARTS(17, "汽配"),
    JEWELRY(18, "珠宝"),
    PIZZ(20, "披萨"),
    CHINA_FOOD(21, "中餐"),
    AQUATIC(22, "水产"),
    DIRECT_DELIVERY(27, "专人直送"),
    INTERMEDIATE_DRINK(32, "中端饮品"),
    STORE(33, "便利店"),
    BAKERY(34, "面包糕点"),
    HOT_POT(35, "火锅"),
    LICENSE(36, "证照"),
    EXTERNAL_LANDING(41, "外部落地配"),
    OTHER(99, "其他"),
    ;
    private final Integer code;

    private final String desc;
    /**
     * Keyed by SysGoodsType rather than by raw code, so every lookup first resolves the integer
     * through SysGoodsType.getByCode.
     */
    private static final Map<SysGoodsType, SfLocalGoodsType> map = new HashMap<>();

    static {
        map.put(SysGoodsType.FOODS, FAST_FOOD);
        map.put(SysGoodsType.FLOWER, FLOWERS);
        map.put(SysGoodsType.SWEET, CAKE);
        // FRUIT and FRESH both fold into FRESH, so the mapping is many-to-one and cannot be
        // reversed.
        map.put(SysGoodsType.FRUIT, FRESH);
        map.put(SysGoodsType.FRESH, FRESH);
        map.put(SysGoodsType.MEDICINE, MEDICINE);
        map.put(SysGoodsType.DRINKS, INTERMEDIATE_DRINK);
        // Categories with no matching provider type, here and for PETS, fall back to OTHER (99).
        map.put(SysGoodsType.MOTHER_BABY, OTHER);
        map.put(SysGoodsType.FILE, FILE);
        map.put(SysGoodsType.SUPERMARKET, MARKET);
        map.put(SysGoodsType.CLOTHES, CLOTHES);
        map.put(SysGoodsType.JEWELRY, JEWELRY);
        map.put(SysGoodsType.THREE_C, THREE_C);
        map.put(SysGoodsType.CAR_PARTS, CAR_PARTS);
        map.put(SysGoodsType.PETS, OTHER);
        map.put(SysGoodsType.OTHER, OTHER);

    }


    SfLocalGoodsType(Integer code, String desc) {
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
     * Two-step lookup: the integer becomes a SysGoodsType, then the map gives the provider type;
     * any SysGoodsType not put into the map yields null, which callers must handle.
     */
    public static SfLocalGoodsType getBySysCode(Integer code) {
        return  map.get(SysGoodsType.getByCode(code));
    }
}
