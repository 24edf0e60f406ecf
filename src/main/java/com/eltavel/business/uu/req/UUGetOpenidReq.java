/*
 * Request carrying a user's mobile number, validation code, location and signature fields. Lombok
 * equality also compares inherited UUBaseReq state because callSuper is true.
 */
package com.eltavel.business.uu.req;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UUGetOpenidReq extends UUBaseReq{
	
	private String user_mobile; // 用户手机号
	
	private String validate_code; // 验证码
	
	private String city_name; // 用户下单城市
	
	private String county_name; // 用户下单区县
	
	private String reg_ip; // 用户注册IP
	
	private String sign; // 加密签名
	
	private String nonce_str; // 随机字符串
	
	private String timestamp; // 时间戳，以秒计算
	

}
