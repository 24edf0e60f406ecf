package com.eltavel.pojo.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/*
    顺丰回单实体类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@XStreamAlias("OrderConfirm")
public class SfOrderConfirmDto {

    /*
       系统客户订单号
    */
    @XStreamAlias("orderid")
    @XStreamAsAttribute
    private String orderid;

    /*
       顺丰运单号
    */
    @XStreamAlias("mailno")
    @XStreamAsAttribute
    private String mailno;

    /*
       处理类型
    */
    @XStreamAlias("dealtype")
    @XStreamAsAttribute
    private Integer dealtype;

    /*
        关务申报批次号
    */
    @XStreamAlias("customs_batchs")
    @XStreamAsAttribute
    private String customsBatchs;

    /*
         代理中转商或渠道商编码
    */
    @XStreamAlias("agent_no")
    @XStreamAsAttribute
    private String agentNo;

    /*
        揽件业务员工号
    */
    @XStreamAlias("consign_emp_code")
    @XStreamAsAttribute
    private String consignEmpCode;


    /*
         原寄地区代码
    */
    @XStreamAlias("source_zone_code")
    @XStreamAsAttribute
    private String sourceZoneCode;

    /*
         运单过程号
    */
    @XStreamAlias("in_process_waybill_no")
    @XStreamAsAttribute
    private String inProcessWaybillNo;



}
