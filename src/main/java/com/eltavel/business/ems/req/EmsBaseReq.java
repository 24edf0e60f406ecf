package com.eltavel.business.ems.req;

import com.eltavel.pojo.vo.ems.EmsRequestBaseVO;

/**
 * EMS 请求公共参数：产品编号、服务店编号、业务编号（即 {@link EmsRequestBaseVO}）
 */
public class EmsBaseReq extends EmsRequestBaseVO {
}
