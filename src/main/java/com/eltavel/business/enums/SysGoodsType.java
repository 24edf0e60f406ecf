/*
 * Enumerates goods categories, each with a numeric code and a Chinese label; getByCode turns a
 * code back into its constant by scanning every constant.
 */
package com.eltavel.business.enums;

import java.util.stream.Stream;

/**
 * @Description 物品枚举类
 */
public enum SysGoodsType {
    FOODS(10,"美食"),
    FLOWER(20,"鲜花"),
    SWEET(30,"甜品"),
    FRUIT(40,"果蔬"),
    FRESH(50,"生鲜水产"),
    MEDICINE(60,"医药"),
    DRINKS(70,"酒水饮料"),
    MOTHER_BABY(80,"母婴"),
    FILE(90,"文件"),
    SUPERMARKET(100,"日用百货"),
    CLOTHES(110,"服装"),
    JEWELRY(120,"珠宝"),
    THREE_C(130,"3c电子产品"),
    CAR_PARTS(140,"汽配"),
    PETS(150,"宠物"),
    OTHER(999,"其它"),
    ;

    private final Integer code;
    private final String desc;

    SysGoodsType(Integer code, String desc) {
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
     * @Description 根据枚举值获取枚举类型
     * @Param [code]
     **/
    public static SysGoodsType getByCode(Integer code) {
        // This is a linear scan that calls equals on each constant's own code, so a null argument
        // matches nothing; null or any unlisted code, for example 35, throws
        // IllegalArgumentException instead of returning null.
        return Stream.of(values()).filter(sysComponent -> sysComponent.code.equals(code)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("无效品类码"));
    }
}
