/*
 * Request body for an order control message. Three fields map to snake_case JSON keys, while
 * ecCompanyId keeps its Java name.
 */
package com.eltavel.business.emsx.req;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class OrderControlReq implements Serializable {
    /**
     * 对应接口名
     */
    @JsonProperty("logistics_interface")
    private String logisticsInterface;
    /**
     * 数据摘要
     */
    @JsonProperty("data_digest")
    private String dataDigest;
    /**
     * 消息类型
     */
    @JsonProperty("msg_type")
    private String msgType;
    /**
     * 电商企业id
     */
    private String ecCompanyId;
}
