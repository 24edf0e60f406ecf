package com.eltavel.business.ems.util;

/**
 * EMS 报文 RSA 工具，同 {@link com.eltavel.util.RSAUtils}（encryptContent / decryptContent）
 */
public class RSAUtils extends com.eltavel.util.RSAUtils {
}
