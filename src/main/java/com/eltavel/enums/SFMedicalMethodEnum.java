/*
 * Names five remote API methods and pairs each with its request path. The static map and
 * getDisplay(String) both work from method name to entry. getDisplay scans values() and returns
 * the matching path, or null when no name matches.
 */
package com.eltavel.enums;

import java.util.HashMap;
import java.util.Map;

public enum SFMedicalMethodEnum {

    addOrder("addOrder","/api/open/api/addOrder"),
    freightQuery("freightQuery","/api/open/api/freightQuery"),
    listOrderRoute("listOrderRoute","/api/open/api/listOrderRoute"),
    sieveOrder("sieveOrder","/api/open/api/sieveOrder"),
    cancelThirdOrder("cancelThirdOrder","/api/open/api/cancelThirdOrder");

    private String value;
    private String display;

    /**
     * Keyed by method name, which for every constant here equals the constant's own name.
     */
    private static Map<String, SFMedicalMethodEnum> valueMap = new HashMap();

    static {
        for (SFMedicalMethodEnum item : SFMedicalMethodEnum.values()) {
            valueMap.put(item.value, item);
        }
    }

    public String getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    SFMedicalMethodEnum(String value, String display) {
        this.value = value;
        this.display = display;
    }
    /**
     * Overloads the instance getter by taking a name. It compares with equals on the stored name,
     * so "sieveOrder" returns "/api/open/api/sieveOrder", while an unknown name or null matches
     * nothing and returns null.
     */
    public static String getDisplay(String value) {
        SFMedicalMethodEnum[] enums = SFMedicalMethodEnum.values();
        for (SFMedicalMethodEnum sfMedicalMethodEnum : enums) {
            if(sfMedicalMethodEnum.value.equals(value)){
                return sfMedicalMethodEnum.display;
            }
        }
        return null;
    }


}
