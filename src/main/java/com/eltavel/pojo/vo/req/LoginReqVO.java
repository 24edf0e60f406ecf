package com.eltavel.pojo.vo.req;

import lombok.Data;

/**
 * 登录 Request
 */
@Data
public class LoginReqVO {
    /**
     * 登录名
     */
    private String loginName;
    /**
     * 密码
     */
    private String password;
    /**
     * 用户输入的验证码
     */
    private String verificationCode;
    /**
     * getImage 返回的加密验证码
     */
    private String encrypt;
}
