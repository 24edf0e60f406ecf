package com.eltavel.business.emsx.vo.estimate;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 预估费用返回信息
 * 
 * @Title: OrderMessageVo.java 
 * @Package com.eltavel.business.emsx.vo.estimate 
 */
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class OrderMessageVo implements Serializable {

	// 错误代码
	private String errorcode;
	// 错误信息
	private String errorname;
	// 费用合计
	private String totalFee;
	// 重量
	private String weight;

	// 标准价格
	private String standardFee;
	// 实际费用
	private String realFee;
	// 折扣率
	private String discRate;
	// 保险费
	private String BXF;
	// 报价费
	private String BJF;
	// 月结费
	private String YGF;
	// 笔高费
	private String BGF;
	// 附加费
	private String FJF;
	// 核重费
	private String HZF;

}
