/*
 * Lists the platform's response states, each with a numeric state, an error code string and a
 * readable description; state 0 means success and 1 to 8 each name a distinct failure. No lookup
 * by state is defined here.
 */
package com.eltavel.business.mt.constants;

public enum MtPlatformCode {

	REQUEST_SUCCESS(0, "request_success", "成功"),
	REQUEST_ERROR(1, "request_error", "服务器异常,未知错误"),
	PARAM_ERROR(2, "param_error", "参数异常,请检查请求中是否缺少必传参数"),
	SIGNATURE_ERROR(3, "signature_error", "签名验证失败"),
	AUTHORITY_ERROR(4, "authority_error", "权限验证失败，请检查外卖或者团购门店是否绑定"),
	APP_AUTH_TOKEN_ERROR(5, "app_auth_token_error", "令牌错误"),
	IP_ERROR(6, "ip_error", "ip不在白名单中"),
	REQUEST_METHOD_ERROR(7, "request_method_error", "http请求方式错误"),
	MYSQL_SYNTAX_ERROR(8, "mysql_syntax_error", "sql语句执行异常");

	private Integer state;
	private String errCode;
	private String errDesc;

	MtPlatformCode(Integer state, String errCode, String errDesc) {
		this.state = state;
		this.errCode = errCode;
		this.errDesc = errDesc;
	}

	public Integer state() {
		return state;
	}

	public String errCode() {
		return errCode;
	}

	public String errDesc() {
		return errDesc;
	}

}
