/*
 * Holds the message envelope fields. Jackson maps each field to a snake_case JSON key. Lombok adds
 * @XmlTransient to every generated getter, so JAXB binding leaves these properties out of XML.
 */
package com.eltavel.business.emsx.req;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;

import lombok.Data;
import lombok.Getter;

@Data
public class ApplyReq implements Serializable {

    /**
     * 消息类型
     */
    @JsonProperty("msg_type")
    @Getter(onMethod_ = @XmlTransient)
    private String msgType;
    /**
     * 唯一的消息标识
     */
    @JsonProperty("msg_id")
    @Getter(onMethod_ = @XmlTransient)
    private String msgId;
    /**
     * 发送方
     */
    @JsonProperty("from_code")
    @Getter(onMethod_ = @XmlTransient)
    private  String fromCode;
    /**
     * 数据摘要
     */
    @JsonProperty("data_digest")
    @Getter(onMethod_ = @XmlTransient)
    private String dataDigest;
    /**
     * 物流接口类型
     */
    @JsonProperty("logistics_interface")
    @Getter(onMethod_ = @XmlTransient)
    private String logisticsInterface;

}
