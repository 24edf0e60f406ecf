/*
 * Holds one sharing result, external number, order id and receipt status, with Lombok accessors
 * and builder.
 */
package com.eltavel.business.emsx.vo.business.result;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Status is a primitive, so an unset one reads 0.
 */
@Data
@Builder
@AllArgsConstructor
@ToString
@NoArgsConstructor
public class BusinessSharingResult implements Serializable {
	/**
	 * 外部订单号
	 */
	private String outSharingNo;
	/**
	 *  中邮订单编号
	 */
	private String orderId;
	/**
	 * 中邮回执状态  0-未收到回执 1-成功 2失败
	 */
	private int status;

}
