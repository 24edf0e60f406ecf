package com.eltavel.pojo.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 顺丰订单查询Dto
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@XStreamAlias("OrderSearch")
public class SfOrderSearchDto {

    /*
         客户订单号
    */
    @XStreamAlias("orderid")
    @XStreamAsAttribute
    private String orderid;
}
