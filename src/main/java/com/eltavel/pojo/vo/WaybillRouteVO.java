/*
 * JAXB binds the XML attributes of one route element onto these fields. FIELD access binds the
 * private fields directly, so no getter annotations are needed.
 */
package com.eltavel.pojo.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

import lombok.Data;

/**
 * 顺丰推送的一个路由节点（SfExpressRequest 的 WaybillRoute 元素）
 */
@Data
@XmlAccessorType(XmlAccessType.FIELD)
public class WaybillRouteVO {

    /**
     * id and acceptTime are kept as text here, unlike the Long and Date types of the route entity,
     * so any conversion must parse them.
     */
    @XmlAttribute(name = "id")
    private String id;

    /**
     * Attribute names are case-sensitive: mailno is all lowercase while acceptTime is camel case.
     */
    @XmlAttribute(name = "mailno")
    private String mailNo;

    @XmlAttribute(name = "orderid")
    private String orderId;

    @XmlAttribute(name = "acceptTime")
    private String acceptTime;

    @XmlAttribute(name = "acceptAddress")
    private String acceptAddress;

    @XmlAttribute(name = "remark")
    private String remark;

    @XmlAttribute(name = "opCode")
    private String opCode;
}
