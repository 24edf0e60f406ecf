/*
 * JAXB mapping for a logistics route callback: a <Request> root whose <Body> element holds
 * repeated <WaybillRoute> elements, each bound to a WaybillRouteVO.
 */
package com.eltavel.util;

import com.eltavel.pojo.vo.WaybillRouteVO;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description 顺丰物流信息回调使用接收对象
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Request")
public class SfExpressRequest implements Serializable{
    private static final long serialVersionUID = 5186046990467439361L;

    @XmlElement(name = "Body")
    private Body Body;

    @Data
    @EqualsAndHashCode
    @ToString
    @XmlAccessorType(XmlAccessType.NONE)
    public static class Body {
        @XmlElement(name = "WaybillRoute")
        private List<WaybillRouteVO> waybillRouteVOList;
    }

    public Body getBody() {
        return Body;
    }

    public void setBody(Body body) {
        Body = body;
    }

}
