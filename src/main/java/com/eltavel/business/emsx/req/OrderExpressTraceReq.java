/*
 * Serializable request bean for an express trace message: sender, receiver, province and batch
 * identifiers, serial number and send time, plus a typed message body with its digest.
 */
package com.eltavel.business.emsx.req;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Lombok supplies getters, setters, equals, hashCode, a builder and both constructors.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class OrderExpressTraceReq implements Serializable {

    private String sendID;          //发件人代号
    private String proviceNo;       //省份代号
    private String msgKind;         //信息类别
    private String serialNo;        //流水号
    private String sendDate;        //发送时间
    private String receiveID;       //收件人代号
    private String batchNo;         //批次号
    private String dataType;        //数据类别
    private String dataDigest;      //数据摘要
    private String msgBody;         //信息体
}
