/*
 * Request body for cancelling an express order. ecCompanyId is serialized under its Java name, and
 * the other fields under snake_case keys.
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
public class OrderExpressCancelReq implements Serializable {
    /**
     * 消息类型
     */
    @JsonProperty("msg_type")
    private String msgType;
    /**
     * 对应接口名称
     */
    @JsonProperty("logistics_interface")
    private String logisticsInterface;
    /**
     * 数据摘要
     */
    @JsonProperty("data_digest")
    private String dataDigest;
    /**
     * 电商企业id
     */
    private String ecCompanyId;

}
