/*
 * Holds the cancel-order result, which JAXB binds from XML whose root element is responses.
 */
package com.eltavel.business.emsx.resp;

import com.eltavel.business.emsx.vo.cancel.OrderItemsVo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

/**
 * @Description: 取消订单返回结果
 */
@Data
@XmlRootElement(name = "responses")
public class OrderExpressCancelResp implements Serializable {

    /**
     * Bound from the responseItems element directly under that root.
     */
    private OrderItemsVo responseItems;

}
