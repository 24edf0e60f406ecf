/*
 * Request body for creating an express order. It carries the order payload string, a digest
 * computed over the payload, the message type and the customer ID. Jackson's @JsonProperty maps
 * three of these fields to snake_case keys.
 */
package com.eltavel.business.emsx.req;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class OrderExpressCreateReq implements Serializable {

    /**
     * 请求内容json串 否 order的xml报文字符串
     */
    @JsonProperty("logistics_interface")
    private String logisticsInterface;

    /**
     * 组合字符串规则：json根据参数名称排序后为“k1=v1&k2=v2...”,其中value若为json格式。则先压缩为一行。
     * 然后用appSecretKey（钥匙码32位）加密。
     * 加密算法：array(
     * ‘logistics_interface’=>$params[‘logistics_interface’],
     * ‘msg_type’=>$params[‘msg_type’],
     * ‘logistics_interface_type’=>”XML”,
     * ‘ec_company_id’=>$params[‘ec_company_id’]
     * ）
     * c=md5(phpSerialize($array).appSecretKey).
     */
    @JsonProperty("data_digest")
    private String dataDigest;

    /**
     * 消息报文的业务类型，取值范围：UPDATE、ORDER_NO
     */
    @JsonProperty("msg_type")
    private String msgType;

    /**
     * 申请电子运单的客户ID（即就是ems给用户分配的客户编码）
     */
    private String ecCompanyId;

}
