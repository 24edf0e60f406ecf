/*
 * Models the envelope of a message sent to the receiving hub: sender and receiver IDs, interface
 * code, serial number, send time, batch, payload type, signature and the payload itself as one
 * string.
 */
package com.eltavel.business.emsx.vo.waybill;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@ApiModel("参数信息")
@NoArgsConstructor
@Builder
public class WayBillVo  implements Serializable {

    /**
     * required = true only marks the field in the Swagger docs; nothing here enforces it.
     */
    @ApiModelProperty(name="sendID", value = "发送方标识(XX系统)",required = true)
    private String sendID;


    @ApiModelProperty(name="proviceNo",value = "数据生产的省公司代码(对不能确定的省份取99)")
    private String proviceNo;

    /**
     * 见接口定义
     */
    @ApiModelProperty(name="msgKind",value = "接口编码（XXX_ SCJDZT_TRACE）",required = true)
    private String msgKind;


    /**
     * serialNo is unique only within one msgKind, so pair it with msgKind to identify a message.
     */
    @ApiModelProperty(name="serialNo",value = "消息唯一序列号(相对于消息类别的唯一流水号，对于本类消息，是一个不重复的ID值，不同类别的消息，该值会重复)",required = true)
    private String serialNo;

    /**
     * sendDate is kept as a fourteen-digit string; its format is not checked here.
     */
    @ApiModelProperty(name="sendDate",value = "消息发送日期时间(格式：YYYYMMDDHHMMSS)",required = true,example = "20191111151501")
    private String sendDate;

    @ApiModelProperty(name="receiveID",value = "代表接收方标识(SCJDZT：四川寄递中台)",required = true,example = "SCJDZT")
    private String receiveID;

    @ApiModelProperty(name="batchNo",value = "批次号")
    private String batchNo;

    /**
     * 见接口定义
     */
    @ApiModelProperty(name="dataType",value = "数据类型(1-JSON,2-XML,3-压缩后的Byte[])",required = true)
    private String dataType;

    /**
     * 见接口定义
     */
    @ApiModelProperty(name="dataDigest",value = "签名")
    private String dataDigest;

    /**
     * 见接口定义
     */
    @ApiModelProperty(name="msgBody",value = "参数正文",required = true)
    private String msgBody;
}
