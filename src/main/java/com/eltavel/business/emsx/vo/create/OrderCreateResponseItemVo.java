package com.eltavel.business.emsx.vo.create;

import java.io.Serializable;

import lombok.Data;

/**
 * 创建订单返回结果 responses/responseItems
 */
@Data
public class OrderCreateResponseItemVo implements Serializable {
	//responses/responseItems/response
	private OrderCreateResponseVo response;
}
