/*
 * Contract for enums exposing an Integer value and a display name.
 */
package com.eltavel.enums;

/**
 * 枚举基础接口：取值与展示名
 */
public interface IBaseEnum {

    Integer getValue();

    String getDisplay();
}
