/*
 * Maps the RouteRequest XML element for XStream, with all four fields written as attributes. The
 * type fields are boxed Integers, so they can stay null.
 */
package com.eltavel.pojo.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Attribute names come from the aliases, not the field names, so checkPhoneNo is written as
 * check_phoneNo.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@XStreamAlias("RouteRequest")
public class SfRouteDto {

    /*
        单号类型
    */
    @XStreamAlias("tracking_type")
    @XStreamAsAttribute
    private Integer trackingType;


    /*
        单号
    */
    @XStreamAlias("tracking_number")
    @XStreamAsAttribute
    private String trackingNumber;


    /*
        路由查询类型
    */
    @XStreamAlias("method_type")
    @XStreamAsAttribute
    private Integer methodType;

    /*
         电话查询
    */
    @XStreamAlias("check_phoneNo")
    @XStreamAsAttribute
    private String checkPhoneNo;


}
