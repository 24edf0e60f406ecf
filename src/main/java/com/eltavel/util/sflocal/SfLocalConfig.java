/*
 * Holds the base prefix that SFRequestHelper puts before every endpoint path.
 */
package com.eltavel.util.sflocal;

public class SfLocalConfig {

	/**
	 * 接口请求的前缀
	 */
	public static String INTERFACE_PREFIX;

}
