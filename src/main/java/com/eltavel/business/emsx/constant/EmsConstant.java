/*
 * Holds shared string constants; RESULT_SUCCESS is the literal "T".
 */
package com.eltavel.business.emsx.constant;

public class EmsConstant {

    public static final String RESULT_SUCCESS = "T";

}
