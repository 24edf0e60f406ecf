package com.sf.csim.express.service;

/**
 * 替身：顺丰速运 SDK 的服务代码接口（项目只调用 getCode）。
 */
public interface IServiceCodeStandard {

    /** 请求报文中的 serviceCode */
    String getCode();
}
