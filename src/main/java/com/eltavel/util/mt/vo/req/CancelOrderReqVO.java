/*
 * Carries the parameters of a delivery-order cancellation request as plain strings: two order
 * identifiers, a reason code with its text, and a timestamp.
 */
package com.eltavel.util.mt.vo.req;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CancelOrderReqVO {
	
	/* 调用创建接口指定的配送单编号 */
	private String delivery_id;
	
	/* 美团配送平台配送单的配送单编号 */
	private String mt_peisong_id;
	
	/* 取消订单的原因编号 */
	private String cancel_reason_id;
	
	/* 取消订单的原因文案 */
	private String cancel_reason;
	
	/* 请求的时间戳 */
	private String timestamp;
	
}
