/*
 * Holds one city's name and its code as plain private strings.
 */
package com.eltavel.business.dada.resp;

/**
 * @Description 达达城市信息
 **/
public class DadaCityResp {
   private String cityName;
   private String cityCode;
}
