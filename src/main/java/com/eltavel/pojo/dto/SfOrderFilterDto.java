/*
 * Maps the OrderFilter XML element for XStream. The three scalar fields are written as attributes,
 * and the option object is nested inside as a child element.
 */
package com.eltavel.pojo.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates the accessors and both constructors, and the all-args parameters follow field
 * declaration order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@XStreamAlias("OrderFilter")
public class SfOrderFilterDto {


    /*
         筛单类型
    */
    @XStreamAlias("filter_type")
    @XStreamAsAttribute
    private Integer filterType;


    /*
         客户订单号
    */
    @XStreamAlias("orderid")
    @XStreamAsAttribute
    private String orderid;

    /*
         收方地址
    */
    @XStreamAlias("d_address")
    @XStreamAsAttribute
    private String dAddress;



    /**
     * This field has no XStreamAsAttribute, so the option DTO becomes a nested child element named
     * by this field alias.
     */
    @XStreamAlias("OrderFilterOption")
    private SfOrderFilterOptionDto sfOrderFilterOptionDto;



}
