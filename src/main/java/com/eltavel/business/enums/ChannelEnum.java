/*
 * Channel types. valueOf is case-sensitive, so ems and EMS are distinct constants.
 */
package com.eltavel.business.enums;

/**
 * @Description: 渠道类型
 */
public enum ChannelEnum {

    dada,
    sf_tc,
    uu,
    mt_local,
    ss,
    feng_niao,
    sf_express,
    sf_medical,
    ems,
    emsx,
    EMS;
}
