package com.eltavel.business.emsx.resp;

import com.eltavel.business.emsx.vo.create.OrderCreateResponseItemVo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

/**
 * @Description: 创建订单返回结果
 */
@Data
@XmlRootElement(name = "responses")
public class OrderExpressCreateResp implements Serializable {

    //是	responses/responseItems/receiveID	订单系统编号
    //是	responses/responseItems/status	1	快递员已接单
    //2	快递员已取件
    //3	快递员取件失败
    //4	快递员配送件中
    //5	快递员已完成配送
    //6	配送异常
    //请根据实际订单状态，显示状态描述
    //是	responses/responseItems/waybillNo	运单号
    //是	responses/responseItems/deliverName	快递员姓名
    //是	responses/responseItems/serviceTel	快递员电话
    //否	responses/responseItems/sendTime	快递员接单时间，定时为空

    private OrderCreateResponseItemVo responseItems;

}
