package com.eltavel.business.emsx.resp;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

/**
 * @Description: 订单可用性筛选返回结果
 */
@Data
@XmlRootElement(name = "response")
public class OrderControlResp implements Serializable {
    //是否可收寄：true、false
    private Boolean success;
    //错误信息
    private String errorMsg;
}
