/*
 * Holds a single city name; Lombok generates accessors, equals, hashCode and toString.
 */
package com.eltavel.business.uu.model;

import lombok.Data;

@Data
public class CityList {
    private String CityName;
}
