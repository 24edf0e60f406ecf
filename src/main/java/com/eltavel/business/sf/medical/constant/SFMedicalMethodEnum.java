/*
 * Names the open API methods and pairs each with its endpoint path: value holds the method name
 * and display holds the path. A name-keyed map is filled once at class initialisation, and the
 * static getDisplay(String) looks up a path by name.
 */
package com.eltavel.business.sf.medical.constant;

import java.util.HashMap;
import java.util.Map;

public enum SFMedicalMethodEnum {
    /**
     * Each constant's value equals its own constant name.
     */
    addOrder("addOrder", "/api/open/api/addOrder"),
    freightQuery("freightQuery", "/api/open/api/freightQuery"),
    listOrderRoute("listOrderRoute", "/api/open/api/listOrderRoute"),
    sieveOrder("sieveOrder", "/api/open/api/sieveOrder"),
    cancelThirdOrder("cancelThirdOrder", "/api/open/api/cancelThirdOrder");


    private String value;
    private String display;

    /**
     * Enum constants already exist when the static block runs, so the loop sees all five.
     */
    private static Map<String, SFMedicalMethodEnum> valueMap = new HashMap<String, SFMedicalMethodEnum>();
    static {

        for (SFMedicalMethodEnum __enum : SFMedicalMethodEnum.values()) {
            valueMap.put(__enum.value, __enum);
        }

    }

    public String getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private SFMedicalMethodEnum(String value, String display) {
        this.value = value;
        this.display = display;
    }

    /**
     * Scans the constants linearly, so getDisplay("freightQuery") returns
     * "/api/open/api/freightQuery". An unknown or null name matches nothing and yields null.
     */
    public static String getDisplay(String value) {
        for (SFMedicalMethodEnum __enum : SFMedicalMethodEnum.values()) {
            if (__enum.value.equals(value)) {
                return __enum.display;
            }
        }
        return null;
    }
}
